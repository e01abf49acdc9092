/*
 * Request body for a site's withheld items over a time range, asking for page 1 with up to 9999
 * rows.
 */
package com.ixvoro.android.zcjb.model.bean.request;

import org.joda.time.DateTime;

public class YesterdayWithholdReqModel {

    /*网点编号*/
    public String sitecode;

    /*开始时间*/
    public DateTime fromtime;

    /*结束时间*/
    public DateTime totime;

    /*查询取回件的第几页*/
    public int pagenumber = 1;

    /*每个分页想取回多少条数据*/
    public int objectsperpage = 9999;
}
