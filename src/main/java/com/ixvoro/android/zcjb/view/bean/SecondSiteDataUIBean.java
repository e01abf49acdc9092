/*
 * Second-level site comparison: a SiteCompareUIBean, a site list, per-site items and totalNum,
 * with both lists starting empty. Each item holds a site's count, percent, line color as an int,
 * and code.
 */
package com.ixvoro.android.zcjb.view.bean;

import java.util.LinkedList;
import java.util.List;

public class SecondSiteDataUIBean {
    public SiteCompareUIBean uiBean;
    public List<SiteUIBean> siteList = new LinkedList<>();
    public List<SecondSiteItemUIBean> secondSiteList = new LinkedList<>();
    public long totalNum;

    public static class SecondSiteItemUIBean {
        // 二级站名字
        public String siteName;
        // 投件量
        public long num;
        // 投件百分比
        public float percent;
        // 对应折线图的颜色
        public int color;
        // 二级站code
        public String siteCode;
    }
}
