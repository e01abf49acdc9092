/*
 * Public-field bean for one recharge record's detail, with amounts as doubles and the creation
 * date kept as a string.
 */
package com.ixvoro.android.zcjb.model.bean.response;

public class RechargeRecordDetailResBean {
    public int dealType;
    public int payStatus;
    public double actualFee;
    public double amount;
    public double procedureFee;
    public String createDate;
    public String payStatusDesc;
    public String orderId;
    public String serialnumber;
}
