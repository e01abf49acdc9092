/*
 * Unchecked base type for login errors. Each subclass supplies a code string and a display
 * message, separate from the standard getMessage.
 */
package com.test.sdklibrary.net.exception;

public abstract class UcLoginException extends RuntimeException {
    public UcLoginException() {
        super();
    }

    public UcLoginException(String message) {
        super(message);
    }

    public abstract String code();

    public abstract String message();

}
