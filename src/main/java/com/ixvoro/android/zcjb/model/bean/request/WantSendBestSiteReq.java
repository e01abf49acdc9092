/*
 * Holds two string filters, siteNameLike and siteCodeLike, read and written through getters and
 * setters; both start null until set.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class WantSendBestSiteReq {

    private String siteNameLike;
    private String siteCodeLike;

    public String getSiteNameLike() {
        return siteNameLike;
    }

    public void setSiteNameLike(String siteNameLike) {
        this.siteNameLike = siteNameLike;
    }

    public String getSiteCodeLike() {
        return siteCodeLike;
    }

    public void setSiteCodeLike(String siteCodeLike) {
        this.siteCodeLike = siteCodeLike;
    }

}
