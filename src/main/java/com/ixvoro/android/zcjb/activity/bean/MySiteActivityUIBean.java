/*
 * String fields describing one site for display: identity, type, superior site, contact, covered
 * and excluded districts, and address.
 */
package com.ixvoro.android.zcjb.activity.bean;

public class MySiteActivityUIBean {
    public String siteName;
    public String siteCode;
    public String type;
    public String superiorsite;
    public String responseName;
    public String phoneNumber;
    public String responseDistrict;
    public String notResponseDistrict;
    public String address;
}
