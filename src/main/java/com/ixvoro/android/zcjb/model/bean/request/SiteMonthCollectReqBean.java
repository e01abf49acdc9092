package com.ixvoro.android.zcjb.model.bean.request;

/**
 * 功能：网点月下发量
 */
public class SiteMonthCollectReqBean extends BaseReqBean {

    //sitecode 网点编号
    public String sitecode;

    //searchmonthdate 待查询的月日期 "yyyy-MM"
    public String searchmonthdate;
}
