/*
 * Arrival totals as text plus chart points for hub and home site, using activity.bean's
 * ChartUIBean.
 */
package com.ixvoro.android.zcjb.view.bean;

import com.ixvoro.android.zcjb.activity.bean.ChartUIBean;

import java.util.List;

public class ArriveChartActivityUIBean {
    //中转到件总量
    public String centerArriveAmount;
    //本部到件总量
    public String siteArriveAmount;
    public List<ChartUIBean> siteArriveDetail;
    public List<ChartUIBean> centerArriveDetail;
}
