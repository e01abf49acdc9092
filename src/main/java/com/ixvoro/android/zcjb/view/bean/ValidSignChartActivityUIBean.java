package com.ixvoro.android.zcjb.view.bean;

import java.util.List;

import org.joda.time.DateTime;

public class ValidSignChartActivityUIBean {

    //运输部 累积签收数量
    public long validSignDayAmount;
    //相比上一天的环比  对于有二级站的，表示 时间三点之前的 累积签收数量
    public float dayIncreaseRate;
    //本月签收总量
    public long validSignMonthAmount;
    //相比上一个月的环比  对于有二级站的，表示 时间三点之前的 累积签收数量
    public float monthIncreaseRate;
    //本年签收总量
    public long validSignYearAmount;
    //十五天的平均数据
    public long validSignDayAverageAmount;


    //有二级站的数据
    public boolean hasSecondSite = false;
    /**
     * Chart points; null until assigned, while the numeric totals default to 0 and hasSecondSite
     * to false.
     */
    public List<ChartUIBean> validSignDetail;
    public DateTime selectedDateTime;
}
