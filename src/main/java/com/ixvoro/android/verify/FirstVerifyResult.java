package com.ixvoro.android.verify;

/**
 * The reply of api/captcha/verify/first to a right answer, passed on in the VerifyResult.
 */
public class FirstVerifyResult {

    public String hint;

    public String description;
}
