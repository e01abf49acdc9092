/*
 * Figures for an invalid-sign chart screen: day, month and year counts, a daily average,
 * yesterday's unsigned count, the selected date and the chart points.
 */
package com.ixvoro.android.zcjb.activity.bean;

import java.util.List;

import org.joda.time.DateTime;

public class InValidSignChartActivityUIBean {
    //昨日未签收记录数
    public long unsignYesterdayAmount = Long.MIN_VALUE;
    //本日无效签收记录数
    public long inValidSignDayAmount;
    //本月无效签收记录数
    public long inValidSignMonthAmount;
    //本年无效签收记录数
    public long inValidSignYearAmount;
    //平均无效签收记录数
    public long inValidSignDayAverageAmount;

    public DateTime selectedDateTime;
    public List<ChartUIBean> inValidSignDetail;
    public boolean hasSecondSite;
}
