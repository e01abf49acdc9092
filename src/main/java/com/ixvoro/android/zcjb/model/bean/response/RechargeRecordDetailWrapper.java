/*
 * Response whose data field carries a single RechargeRecordDetailResBean.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

public class RechargeRecordDetailWrapper extends BizResponse {
    public RechargeRecordDetailResBean data;
}
