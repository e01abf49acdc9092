/*
 * One site's number and share for comparison, with chart points; num starts at 0 and the list
 * starts empty.
 */
package com.ixvoro.android.zcjb.activity.bean;

import java.util.LinkedList;
import java.util.List;

public class SiteCompareUIBean {
    public String siteCode;
    public String siteName;
    public long num = 0L;
    public float percent;
    public List<ChartUIBean> chartUIBeanList = new LinkedList<>();
}
