/*
 * Request for one order id, given together with a user id and a site id.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class RechargeRecordDetailReqModel {
    public long userId;
    public long siteId;
    public String orderId;
}
