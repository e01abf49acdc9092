package com.ixvoro.android.zcjb.model.bean.request;

import com.fasterxml.jackson.annotation.JsonIgnore;

import org.joda.time.DateTime;

/**
 * 功能：网点出件分布查询条件
 */
public class SiteOutDistributionReqModel {

    /**
     * 1.开始时间
     */
    public DateTime beginDate;

    /**
     * 2.结束时间
     */
    public DateTime endDate;

    /**
     * 3.开始重量
     */
    public double beginWeight;

    /**
     * 4.结束重量
     */
    public double endWeight;

    /**
     * 5.签收区域（省）
     */
    public String signProvince;

    /**
     * 6.选择时间
     */
    @JsonIgnore
    public DateTime selectTime;

}
