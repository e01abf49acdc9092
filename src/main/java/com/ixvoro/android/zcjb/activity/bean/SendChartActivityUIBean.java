/*
 * Send chart screen values: day, month and year totals, two increase rates, a daily average, the
 * selected time and chart points.
 */
package com.ixvoro.android.zcjb.activity.bean;

import java.util.List;

import org.joda.time.DateTime;

public class SendChartActivityUIBean {
    public long sendDayAmount;
    public long sendMonthAmount;
    public long sendYearAmount;
    public double dayIncreaseRate;
    public double monthIncreaseRate;
    public long sendDayAverageAmount;

    public DateTime selectedTime;
    public boolean hasSecondSite = false;
    public List<ChartUIBean> sendDetail;
}
