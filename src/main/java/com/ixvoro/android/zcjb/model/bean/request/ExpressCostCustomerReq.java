package com.ixvoro.android.zcjb.model.bean.request;

/**
 * The site whose customers are asked for.
 */
public class ExpressCostCustomerReq {

    private long siteId;

    public void setSiteId(long siteId) {
        this.siteId = siteId;
    }
}
