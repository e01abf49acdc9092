/*
 * Reply carrying a bindCode, an expireTime and a siteCode as plain strings with getters and
 * setters.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

public class TogetherExpressQrCodeResp extends BizResponse {

    private String bindCode;
    /**
     * Kept as the raw string sent; no date parsing or expiry check happens here.
     */
    private String expireTime;
    private String siteCode;

    public String getBindCode() {
        return bindCode;
    }

    public void setBindCode(String bindCode) {
        this.bindCode = bindCode;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }
}
