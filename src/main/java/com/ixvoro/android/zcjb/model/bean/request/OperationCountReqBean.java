/*
 * Start and end time as primitive longs, 0 until set.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class OperationCountReqBean {
    public long startTime;
    public long endTime;
}
