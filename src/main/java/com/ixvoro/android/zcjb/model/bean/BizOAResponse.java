/*
 * Holds a response's code and message strings, and renders both as one line in toString.
 */
package com.ixvoro.android.zcjb.model.bean;

public class BizOAResponse {

    public String code;
    public String msg;

    @Override
    public String toString() {
        return "BizResponse{" +
                ", code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
