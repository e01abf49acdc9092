package com.ixvoro.android.verify;

/**
 * The captcha server's reply: {success, code, message, data}.
 */
public class VerifyResponse<T> {

    public boolean success;

    public String code;

    public String message;

    public T data;
}
