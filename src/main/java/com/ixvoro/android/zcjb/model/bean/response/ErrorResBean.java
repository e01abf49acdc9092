/*
 * Holds the fields of an error reply: the messages, a numeric code, an exception type and a
 * request id.
 */
package com.ixvoro.android.zcjb.model.bean.response;

public class ErrorResBean {
    public String errormessage;
    public int errorcode;
    public String message;
    public String exceptiontype;
    public String requestid;
}
