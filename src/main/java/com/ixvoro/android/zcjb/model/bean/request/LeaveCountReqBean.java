/*
 * Time-range request whose type defaults to site unless overwritten.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class LeaveCountReqBean {
    public String type = "site";// 类型
    public long startTimeDate;
    public long endTimeDate;
}
