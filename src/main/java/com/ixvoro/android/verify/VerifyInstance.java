package com.ixvoro.android.verify;

/**
 * One captcha instance handed out by api/captcha/init; its id names the image and the answer.
 */
public class VerifyInstance {

    public String id;
}
