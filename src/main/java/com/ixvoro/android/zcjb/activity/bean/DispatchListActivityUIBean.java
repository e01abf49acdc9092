/*
 * Site-level response extending BizResponse; Jackson fills the day totals and the per-courier list
 * from the keys named in the annotations.
 */
package com.ixvoro.android.zcjb.activity.bean;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class DispatchListActivityUIBean extends BizResponse {
    @JsonProperty("invalidSignTotalCount")
    public Long siteSignDayTotal;
    @JsonProperty("validSignTotalCount")
    public Long siteDispatchDayTotal;
    @JsonProperty("volist")
    public List<CourierDispatchInfoUIBean> courierDispatchInfoList;
    /**
     * Unannotated, so it is bound only from a key of the same name.
     */
    public double siteDispatchDayRate;
}
