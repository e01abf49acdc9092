package com.ixvoro.android.zcjb.model.bean.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.joda.time.DateTime;

/**
 * 功能：查询运单详细返回的异常包裹
 */
public class BillTrackProblemScanResBean {

    /**
     * 1.问题件类型
     */
    @JsonProperty("problemtype")
    public String problemType;

    /**
     * 2.问题原因
     */
    @JsonProperty("problemcause")
    public String problemCause;

    /**
     * 3.登记日期
     */
    @JsonProperty("registerdate")
    public DateTime registerDate;

    /**
     * 4.登记网点
     */
    @JsonProperty("registersitename")
    public String registerSiteName;

    /**
     * 5.指定下发网点
     */
    @JsonProperty("destinationname")
    public String destinationName;

    /**
     * 6.快件反馈日期
     */
    @JsonProperty("reversiondate")
    public DateTime reversionDate;

    /**
     * 7.快件反馈内容
     */
    @JsonProperty("reversion")
    public String reversion;

}
