/*
 * Time-range request scoped to a site code, with type preset to customer.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class CustomerOutBoundCountReqModel {
    public String type = "customer";
    public String siteCode;
    public long startTimeDate;
    public long endTimeDate;
}
