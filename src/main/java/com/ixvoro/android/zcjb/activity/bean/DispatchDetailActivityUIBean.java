/*
 * Response body for one courier's dispatch detail that inherits the BizResponse fields; Jackson
 * maps totalSignCount and list onto these differently named fields.
 */
package com.ixvoro.android.zcjb.activity.bean;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class DispatchDetailActivityUIBean extends BizResponse {
    @JsonProperty("totalSignCount")
    public Long courierDispatchMonthTotal;
    @JsonProperty("list")
    public List<ChartUIBean> dispatchDetail;
    public String courierCode;
    public String courierName;
}
