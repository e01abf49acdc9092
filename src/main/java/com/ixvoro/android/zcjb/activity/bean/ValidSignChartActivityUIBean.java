/*
 * Valid-sign chart values: day, month and year counts, two float increase rates, a daily average,
 * a second-site flag, the selected date and chart points.
 */
package com.ixvoro.android.zcjb.activity.bean;

import java.util.List;

import org.joda.time.DateTime;

public class ValidSignChartActivityUIBean {
    public long validSignDayAmount;
    public long validSignMonthAmount;
    public long validSignYearAmount;
    public float dayIncreaseRate;
    public float monthIncreaseRate;
    public long validSignDayAverageAmount;

    public boolean hasSecondSite = false;
    public DateTime selectedDateTime;
    public List<ChartUIBean> validSignDetail;

}
