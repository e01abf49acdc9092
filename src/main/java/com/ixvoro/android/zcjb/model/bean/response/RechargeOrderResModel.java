package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

/**
 * A business response describing one recharge order: amounts and fees, pay status as a code and as
 * text, serial number, deal type and order id.
 */
public class RechargeOrderResModel extends BizResponse {
    public double procedureFee;
    public double amount;
    public double actualFee;
    public int payStatus;
    public long createTime;
    public String payStatusDesc;
    public String serialnumber;
    public int dealType;
    public String orderId;
}
