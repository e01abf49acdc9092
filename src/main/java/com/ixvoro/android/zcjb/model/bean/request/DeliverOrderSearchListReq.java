/*
 * Request holding a single site type code behind a getter and setter.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class DeliverOrderSearchListReq {
    private String siteTypeCode;

    public String getSiteTypeCode() {
        return siteTypeCode;
    }

    public void setSiteTypeCode(String siteCode) {
        this.siteTypeCode = siteCode;
    }
}
