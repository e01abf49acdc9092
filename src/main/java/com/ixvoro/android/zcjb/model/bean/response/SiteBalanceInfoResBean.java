/*
 * Site balance info parsed into public fields, which toSiteBalanceUIBean copies into the
 * screen-side SiteBalanceUIBean.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.activity.bean.SiteBalanceUIBean;

import org.joda.time.DateTime;

public class SiteBalanceInfoResBean {
    public Boolean isopen;
    public String sitetypecode;
    public String settlementcentername;
    public Boolean isdirectsale;
    public Boolean isallowcharge;
    public Double confirmmoney;
    public String sitetypename;
    public Double alertmoney;
    public String accountnum;
    public DateTime startdate;
    public String sitename;
    public String sitecode;

    /**
     * Maps a null isopen to false, so callers get a primitive boolean without a
     * NullPointerException; for example, a missing key yields false. getIsallowcharge applies the
     * same rule to isallowcharge.
     */
    public boolean getIsopen() {
        return isopen == null ? false : isopen;
    }

    public void setIsopen(Boolean isopen) {
        this.isopen = isopen;
    }

    public boolean getIsallowcharge() {
        return isallowcharge == null ? false : isallowcharge;
    }

    public void setIsallowcharge(Boolean isallowcharge) {
        this.isallowcharge = isallowcharge;
    }

    /**
     * Builds a fresh UI bean on each call. isOpen goes through getIsopen, so null becomes false,
     * but isDirect takes the raw Boolean and can stay null. isallowcharge, confirmmoney,
     * alertmoney, sitetypecode and settlementcentername are not carried over.
     */
    public SiteBalanceUIBean toSiteBalanceUIBean() {
        SiteBalanceUIBean bean = new SiteBalanceUIBean();
        bean.account = accountnum;
        bean.siteCode = sitecode;
        bean.siteName = sitename;
        bean.isOpen = getIsopen();
        bean.openAccountTime = startdate;
        bean.siteType = sitetypename;
        bean.isDirect = isdirectsale;
        return bean;
    }
}
