/*
 * Entry of DispatchListActivityUIBean's volist; JSON keys validSignCount, totalSignCount and
 * inValidSignCount fill the day, month and day-sign totals, which stay null when a key is absent.
 */
package com.ixvoro.android.zcjb.view.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 快递员派件信息bean
 */
public class CourierDispatchInfoUIBean {

    public long id;

    public String courierCode;

    public int siteId;

    /**
     * 快递员姓名
     */
    @JsonProperty("name")
    public String courierName;

    /**
     * 当日派件总量
     */
    @JsonProperty("validSignCount")
    public Long courierDispatchDayTotal;

    /**
     * 当月派件总量
     */
    @JsonProperty("totalSignCount")
    public Long courierDispatchMonthTotal;

    /**
     * 最近一日签收率
     */
    public double courierDispatchRate1Day;

    /**
     * 当日签收总数
     */
    @JsonProperty("inValidSignCount")
    public Long courierSignDayTotal;



}
