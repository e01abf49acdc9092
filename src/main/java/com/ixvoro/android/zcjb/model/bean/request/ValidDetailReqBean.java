/*
 * Start and end time range as two public primitive long fields.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class ValidDetailReqBean {
    public long startTime;
    public long endTime;
}
