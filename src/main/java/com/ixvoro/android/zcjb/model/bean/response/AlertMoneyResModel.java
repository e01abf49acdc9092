/*
 * Response whose data wraps a single alertMoney double inside an inner MoneyInfo object.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

/**
 * 账户预警金额Model
 */

public class AlertMoneyResModel extends BizResponse {
    public MoneyInfo data;

    public class MoneyInfo {
        public double alertMoney;
    }
}
