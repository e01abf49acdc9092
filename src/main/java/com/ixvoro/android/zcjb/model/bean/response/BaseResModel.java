/*
 * Generic wrapper holding a success flag, a message and a payload of type T.
 */
package com.ixvoro.android.zcjb.model.bean.response;

public class BaseResModel<T> {
    public boolean success;
    public String message;
    public T data;
}
