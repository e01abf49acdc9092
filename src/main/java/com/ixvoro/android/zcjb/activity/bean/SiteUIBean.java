/*
 * Display strings for one site: name, number, owning site, responsible person, type and phone.
 */
package com.ixvoro.android.zcjb.activity.bean;

public class SiteUIBean {
    public String siteName;
    public String siteNum;
    public String siteBelong;
    public String siteResponsiblePerson;
    public String siteType;
    public String phone;
}
