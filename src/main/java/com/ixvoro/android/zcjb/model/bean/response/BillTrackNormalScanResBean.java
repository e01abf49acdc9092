package com.ixvoro.android.zcjb.model.bean.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.joda.time.DateTime;

/**
 * 功能：查询运单详细返回的正常包裹
 */
public class BillTrackNormalScanResBean {

    /**
     * 1.流程详述
     */
    @JsonProperty("trackdetail")
    public String trackDetail;

    /**
     * 2.扫描流程
     */
    @JsonProperty("scantype")
    public String scanType;

    /**
     * 3.扫描时间
     */
    @JsonProperty("scantime")
    public DateTime scanTime;

    /**
     * 4.重量
     */
    @JsonProperty("weight")
    public double weight;

    /**
     * 5.数据来源
     */
    @JsonProperty("datasource")
    public String dataSource;

}
