/*
 * One site's count, share percent and chart points; num starts at 0 and the list starts empty.
 */
package com.ixvoro.android.zcjb.view.bean;

import java.util.LinkedList;
import java.util.List;

public class SiteCompareUIBean {
    public String siteCode;
    public String siteName;
    // 投件量
    public long num = 0;
    // 占总量的百分比
    public float percent;
    public List<ChartUIBean> chartUIBeanList = new LinkedList<>();
}
