/*
 * A courier's dispatch detail response built on BizResponse; the month total comes from the
 * totalSignCount key and the chart points from the list key, both null if missing.
 */
package com.ixvoro.android.zcjb.view.bean;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 快递员派件详情bean
 */
public class DispatchDetailActivityUIBean extends BizResponse{

    public String courierCode;

    public String courierName;

    /**
     * 当月派件量
     */
    @JsonProperty("totalSignCount")
    public Long courierDispatchMonthTotal;

    @JsonProperty("list")
    public List<ChartUIBean> dispatchDetail;
}
