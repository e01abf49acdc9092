package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.activity.bean.SiteUIBean;

/**
 * Holds a site's profile fields and maps some of them to a SiteUIBean.
 */
public class SiteInfoResBean {
    public String city;
    public String dispatchrange;
    public String modifydate;
    public String notdispatchrange;
    public String phone;
    public String principal;
    public String province;
    public String sitecode;
    public String sitename;
    public String superiorsite;
    public String type;

    /**
     * Copies code, name, superior site, type, principal and phone. City, province, the dispatch
     * ranges and the modify date are left out of the UI bean.
     */
    public SiteUIBean toSiteUiBean() {
        SiteUIBean siteUIBean = new SiteUIBean();
        siteUIBean.siteNum = sitecode;
        siteUIBean.siteName = sitename;
        siteUIBean.siteBelong = superiorsite;
        siteUIBean.siteType = type;
        siteUIBean.siteResponsiblePerson = principal;
        siteUIBean.phone = phone;

        return siteUIBean;
    }
}
