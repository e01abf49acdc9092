/*
 * Time-range request for one id, with a type that defaults to customer.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class CustomerChartReqModel {
    public String type = "customer";
    public long id;
    public long startTimeDate;
    public long endTimeDate;
}
