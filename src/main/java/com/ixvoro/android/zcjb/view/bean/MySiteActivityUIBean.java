/*
 * A site's profile, every field a display string, including the responseDistrict,
 * notResponseDistrict and superiorsite values.
 */
package com.ixvoro.android.zcjb.view.bean;

public class MySiteActivityUIBean {
    public String siteCode;
    public String siteName;
    public String type;
    public String address;
    public String phoneNumber;
    public String responseDistrict;
    public String notResponseDistrict;
    public String responseName;
    public String superiorsite;
}
