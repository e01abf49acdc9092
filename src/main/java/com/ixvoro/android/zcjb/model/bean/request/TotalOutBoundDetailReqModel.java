/*
 * Start and end time as primitive longs, each zero until assigned.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class TotalOutBoundDetailReqModel {
    public long startTimeDate;
    public long endTimeDate;
}
