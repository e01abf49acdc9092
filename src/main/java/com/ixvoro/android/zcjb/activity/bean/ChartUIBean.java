/*
 * Holds one chart point; Jackson maps JSON signObjName to xValue and signCount to yValue.
 */
package com.ixvoro.android.zcjb.activity.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ChartUIBean {
    @JsonProperty("signObjName")
    public String xValue;
    @JsonProperty("signCount")
    public float yValue;
    public double avgWeight;

    public ChartUIBean() {
    }

    /**
     * Leaves avgWeight at its default 0.0.
     */
    public ChartUIBean(String xValue, float yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }
}
