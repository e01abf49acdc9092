package com.ixvoro.android.zcjb.model.bean.request;

/**
 * One page of the site's customers, filtered by name or phone.
 */
public class CustomerListReq {

    private String cusNameOrPhone;
    private int offset;

    public void setCusNameOrPhone(String cusNameOrPhone) {
        this.cusNameOrPhone = cusNameOrPhone;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
