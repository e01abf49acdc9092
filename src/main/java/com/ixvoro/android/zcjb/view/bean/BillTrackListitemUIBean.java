/*
 * One tracking event: date text, time text and detail message.
 */
package com.ixvoro.android.zcjb.view.bean;

public class BillTrackListitemUIBean {
    public String dateDate;

    public String dateTime;

    public String detailInfo;
}
