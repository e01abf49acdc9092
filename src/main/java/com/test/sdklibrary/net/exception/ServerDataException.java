/*
 * Login error that carries a message from the server. code() is always "-1", and message() returns
 * the exception message, which is null when the no-argument constructor was used.
 */
package com.test.sdklibrary.net.exception;

public class ServerDataException extends UcLoginException {

    public ServerDataException() {
        super();
    }

    public ServerDataException(String errorMessage) {
        super(errorMessage);
    }

    @Override
    public String message() {
        return getMessage();
    }

    @Override
    public String code() {
        return "-1";
    }
}
