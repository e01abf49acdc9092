/*
 * Carries a start and end time pair as two primitive long fields.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class StayCountReqBean {
    public long startTime;
    public long endTime;
}
