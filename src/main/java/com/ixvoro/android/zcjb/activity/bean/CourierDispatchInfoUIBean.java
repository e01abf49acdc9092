/*
 * Holds one courier's sign counts for Jackson; the JSON keys, not the field names, decide which
 * count lands in which field.
 */
package com.ixvoro.android.zcjb.activity.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CourierDispatchInfoUIBean {
    public long id;
    public int siteId;
    public String courierCode;
    @JsonProperty("name")
    public String courierName;
    /**
     * Boxed Long, so it stays null when the key is absent.
     */
    @JsonProperty("validSignCount")
    public Long courierDispatchDayTotal;
    @JsonProperty("inValidSignCount")
    public Long courierSignDayTotal;
    public double courierDispatchRate1Day;
    @JsonProperty("totalSignCount")
    public Long courierDispatchMonthTotal;
}
