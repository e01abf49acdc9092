/*
 * One row of the recharge list. Here amount is a String, unlike the double amount in
 * RechargeRecordDetailResBean.
 */
package com.ixvoro.android.zcjb.model.bean.response;

public class RechargeRecordItem {
    public String amount;
    public String createDate;
    public String orderId;
    public String payStatusDesc;
    public int dealType;
    public int payStatus;
}
