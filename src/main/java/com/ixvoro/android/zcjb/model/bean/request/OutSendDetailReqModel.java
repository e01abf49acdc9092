/*
 * Time-range request with containOneSite defaulting to true.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class OutSendDetailReqModel {
    public long startTimeDate;
    public long endTimeDate;
    public boolean containOneSite = true;
}
