/*
 * Pairs a station id with a target user id, both plain strings.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class UniteReqModel {
    public String stationid;
    public String targetuserid;
}
