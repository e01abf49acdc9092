package com.test.sdklibrary.net.exception;

/**
 * A failure the server reported in its reply (success false), with its code and Chinese message.
 */
public class ServiceAlertException extends UcLoginException {

    private final String code;

    private final String messageCN;

    public ServiceAlertException(String code, String messageCN) {
        super(messageCN);
        this.code = code;
        this.messageCN = messageCN;
    }

    @Override
    public String code() {
        return code;
    }

    @Override
    public String message() {
        return messageCN;
    }
}
