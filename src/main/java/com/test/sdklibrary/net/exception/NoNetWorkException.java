/*
 * Login error for a missing network, with the fixed code "-1" and a fixed user message that does
 * not depend on the exception's own message.
 */
package com.test.sdklibrary.net.exception;

public class NoNetWorkException extends UcLoginException {

    @Override
    public String code() {
        return "-1";
    }

    @Override
    public String message() {
        return "网络不可用";
    }

}
