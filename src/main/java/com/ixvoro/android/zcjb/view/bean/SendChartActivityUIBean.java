/*
 * Arrival counts for day, month, year and fifteen-day average, with day and month change rates,
 * chart points, the selected time and a second-site flag defaulting to false.
 */
package com.ixvoro.android.zcjb.view.bean;

import java.util.List;

import org.joda.time.DateTime;

public class SendChartActivityUIBean {
    //到件总量
    public long sendDayAmount;
    //相比上一天的环比
    public double dayIncreaseRate;
    //本月到件总量
    public long sendMonthAmount;
    //相比上一个月的环比
    public double monthIncreaseRate;
    //本年到件总量
    public long sendYearAmount;
    //十五天的平均数据
    public long sendDayAverageAmount;
    public boolean hasSecondSite = false;


    public List<ChartUIBean> sendDetail;
    public DateTime selectedTime;
}
