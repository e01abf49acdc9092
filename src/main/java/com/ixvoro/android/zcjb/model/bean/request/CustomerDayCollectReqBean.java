/*
 * Request body asking for per-customer daily counts at one site.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class CustomerDayCollectReqBean extends BaseReqBean {

    /*网点编号*/
    public String sitecode;

    /*待查询的日期*/
    public String searchdate;

    /*分类客户编号集合*/
    public String customercodelist;
}
