/*
 * Groups per-site entries, per-second-site shares with a display color, a total, and one
 * comparison bean; both lists start empty.
 */
package com.ixvoro.android.zcjb.activity.bean;

import java.util.LinkedList;
import java.util.List;

public class SecondSiteDataUIBean {
    public static class SecondSiteItemUIBean {
        public String siteCode;
        public String siteName;
        public float percent;
        public long num;
        public int color;
    }

    public List<SiteUIBean> siteList = new LinkedList<>();
    public List<SecondSiteItemUIBean> secondSiteList = new LinkedList<>();
    public long totalNum;
    /**
     * Not created here, so it is null until assigned.
     */
    public SiteCompareUIBean uiBean;
}
