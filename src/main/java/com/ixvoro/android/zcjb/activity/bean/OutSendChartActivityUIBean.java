/*
 * Out-send chart state: a count string, the selected date, a second-site flag defaulting to false,
 * and chart points.
 */
package com.ixvoro.android.zcjb.activity.bean;

import java.util.List;

import org.joda.time.DateTime;

public class OutSendChartActivityUIBean {
    public String dispatchCount;
    public DateTime selectedDateTime;

    public boolean hasSecondSite = false;
    public List<ChartUIBean> outSendChart;


}
