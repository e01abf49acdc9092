/*
 * Reply adding yesterdayFee and yesterdayFine as strings to the BizResponse fields.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

public class YesterdayFeeFineResBean extends BizResponse {

    public String yesterdayFee;
    public String yesterdayFine;

}
