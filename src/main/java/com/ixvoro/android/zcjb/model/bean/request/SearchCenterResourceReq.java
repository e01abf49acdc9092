/*
 * Holds one center code behind a getter and setter.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class SearchCenterResourceReq {
    private String centerCode;

    public String getCenterCode() {
        return centerCode;
    }

    public void setCenterCode(String centerCode) {
        this.centerCode = centerCode;
    }
}
