/*
 * Invalid-sign day, month, year and average counts with chart points; unsignYesterdayAmount starts
 * at Long.MIN_VALUE, so an unset value differs from zero.
 */
package com.ixvoro.android.zcjb.view.bean;

import java.util.List;

import org.joda.time.DateTime;

public class InValidSignChartActivityUIBean {
    //本部的数据
    public long inValidSignDayAmount;
    public long inValidSignMonthAmount;
    public long inValidSignYearAmount;
    public long inValidSignDayAverageAmount;
    public List<ChartUIBean> inValidSignDetail;

    //有第二部的数据
    public boolean hasSecondSite;
    public DateTime selectedDateTime;
    public long unsignYesterdayAmount = Long.MIN_VALUE;
}
