/*
 * Response whose public data field holds a RechargeRecordItemWrapper, which in turn holds the
 * recharge item list.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

public class RechargeRecord extends BizResponse {
    public RechargeRecordItemWrapper data;
}
