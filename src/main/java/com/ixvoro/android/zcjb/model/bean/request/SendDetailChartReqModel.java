/*
 * Time-range request for one id, with type defaulting to site.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class SendDetailChartReqModel {
    public String type = "site";// 类型
    public long id;
    public long startTimeDate;
    public long endTimeDate;
}
