/*
 * A generic response envelope with message, status code, paging counts and a typed data payload.
 */
package com.ixvoro.android.zcjb.model.bean.response;

public class S9BaseResModel<T> {
    public String msg;
    public T data;
    public int code;
    /**
     * 总页数
     */
    public int pageCount;
    /**
     * 总数
     */
    public int sum;
    public int page;
    /**
     * The code value that marks a successful response.
     */
    public static final int SUCCESS_CODE = 100;
}
