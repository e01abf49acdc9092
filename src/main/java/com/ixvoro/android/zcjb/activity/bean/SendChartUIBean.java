/*
 * One named entry with a count and an average weight.
 */
package com.ixvoro.android.zcjb.activity.bean;

public class SendChartUIBean {
    public String name;
    public int count;
    public double avgWeight;
}
