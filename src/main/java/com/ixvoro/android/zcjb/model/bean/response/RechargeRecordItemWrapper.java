/*
 * Middle layer of the recharge list, which callers reach as RechargeRecord.data.data.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import java.util.List;

public class RechargeRecordItemWrapper {
    public List<RechargeRecordItem> data;
}
