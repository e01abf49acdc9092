package com.ixvoro.android.zcjb.view.bean;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 派件员派件页面bean
 */
public class DispatchListActivityUIBean extends BizResponse{
    /**
     * 最近一日本部签收率
     */
    public double siteDispatchDayRate;

    /**
     * 当日签收总量
     */
    @JsonProperty("validSignTotalCount")
    public Long  siteDispatchDayTotal;

    /**
     * 当日签收无效量
     */
    @JsonProperty("invalidSignTotalCount")
    public Long siteSignDayTotal;

    /**
     * 最近一日本部派件
     */
    @JsonProperty("volist")
    public List<CourierDispatchInfoUIBean> courierDispatchInfoList;
}
