/*
 * Public-field view of one site, with a numeric id and type, names, contact details and region
 * names. The primitive fields read 0 or false when they are not set.
 */
package com.ixvoro.android.zcjb.model.bean.response;

public class SiteVO {

    public long id;

    public String siteCode;

    public String siteName;

    public int siteType;

    /**
     * 负责人
     */
    public String principal;

    public String phone;

    public String provinceName;

    public String cityName;

    public String countyName;

    /**
     * 上级网点名称
     */
    public String superiorSiteName;

    /**
     * 是否直营
     */
    public boolean directSale;
}
