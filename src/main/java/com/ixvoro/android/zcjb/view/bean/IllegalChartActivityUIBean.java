/*
 * Three amounts as text, each with its own chart points; like the arrival bean it uses
 * activity.bean's ChartUIBean.
 */
package com.ixvoro.android.zcjb.view.bean;

import com.ixvoro.android.zcjb.activity.bean.ChartUIBean;

import java.util.List;

public class IllegalChartActivityUIBean {
    //长途非法 数据
    public String embezzledAmount;
    public List<ChartUIBean> embezzledDetail;
    //长途机遇挪用数据
    public String embezzleAmount;
    public List<ChartUIBean> embezzleDetail;
    //未认领金额数据
    public String unusedAmount;
    public List<ChartUIBean> unusedDetail;

}
