/*
 * Holds a start and an end time as primitive longs.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class OutSendReqBean {
    public long startTime;
    public long endTime;
}
