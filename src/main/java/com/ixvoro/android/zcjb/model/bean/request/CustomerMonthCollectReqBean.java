package com.ixvoro.android.zcjb.model.bean.request;

import java.util.List;

/**
 * 功能：客户月下发量
 */
public class CustomerMonthCollectReqBean extends BaseReqBean {

    /*网点编号*/
    public String sitecode;

    /*待查询的月日期"yyyy-MM"*/
    public String searchmonthdate;

    /*分类客户编号集合*/
    public List customercodelist;
}
