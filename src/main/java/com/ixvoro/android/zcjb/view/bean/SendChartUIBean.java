/*
 * Named count with its average weight, for one chart entry.
 */
package com.ixvoro.android.zcjb.view.bean;

public class SendChartUIBean {
    public String name;
    public int count;

    public double avgWeight;
}
