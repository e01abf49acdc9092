/*
 * Generic response envelope holding a code, several message variants, a success flag and a payload
 * of type T.
 */
package com.test.sdklibrary.net.model.base;

public class BizResponse<T> {

    public String code;

    public String message;

    public String messageCN;

    public String multiMessage;

    public T data;

    public boolean success;

}
