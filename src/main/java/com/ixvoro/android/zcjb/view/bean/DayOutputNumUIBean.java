/*
 * Day output count and its change percent, held in a field named present.
 */
package com.ixvoro.android.zcjb.view.bean;

public class DayOutputNumUIBean {
    public long outputNum;
    /**
     * 环比百分比 上涨为正
     */
    public float present;
}
