/*
 * One chart point whose label and bar height Jackson reads from signObjName and signCount; the
 * no-argument constructor lets Jackson create it.
 */
package com.ixvoro.android.zcjb.view.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ChartUIBean {
    /**
     * 投件量（几号几点）
     */
    @JsonProperty("signObjName")
    public String xValue;
    /**
     * 投件柱体高度
     */
    @JsonProperty("signCount")
    public float yValue;
    /**
     * 票均重
     */
    public double avgWeight;


    public ChartUIBean() {
    }

    public ChartUIBean(String xValue, float yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }
}
