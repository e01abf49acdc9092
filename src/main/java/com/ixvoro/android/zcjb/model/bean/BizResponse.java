/*
 * Holds a response's success flag, two codes and two message strings as public fields; toString
 * lists all five in declaration order and quotes each string.
 */
package com.ixvoro.android.zcjb.model.bean;

public class BizResponse {
    public boolean success;
    public String errorCode;
    public String code;
    public String errorMessageCN;
    public String message;

    @Override
    public String toString() {
        return "BizResponse{" +
                "success=" + success +
                ", errorCode='" + errorCode + '\'' +
                ", code='" + code + '\'' +
                ", errorMessageCN='" + errorMessageCN + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
