/*
 * Site list row of six display strings, including siteBelong and siteResponsiblePerson.
 */
package com.ixvoro.android.zcjb.view.bean;

public class SiteUIBean {
    public String siteNum;
    public String siteName;
    public String siteType;
    //归属
    public String siteBelong;
    public String siteResponsiblePerson;
    public String phone;
}
