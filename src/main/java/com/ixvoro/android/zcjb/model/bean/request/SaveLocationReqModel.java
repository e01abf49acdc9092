/*
 * Location report for a user and site, with coordinates held as strings and the source preset.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class SaveLocationReqModel {
    public long userId;
    public long siteId;
    public String userName;
    public String siteName;
    public String longitude;
    public String latitude;
    public String sourceFrom = "zcjb-android";
}
