/*
 * Dispatch count as text with chart points, a second-site flag defaulting to false and the
 * selected date.
 */
package com.ixvoro.android.zcjb.view.bean;

import java.util.List;

import org.joda.time.DateTime;

public class OutSendChartActivityUIBean {

    public String dispatchCount;
    public List<ChartUIBean> outSendChart;
    public boolean hasSecondSite = false;
    public DateTime selectedDateTime;
}
