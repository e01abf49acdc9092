package com.ixvoro.android.zcjb.model.bean.request;

import org.joda.time.DateTime;

/**
 * 功能：客户对账查询列表请求
 */
public class CusReconciliationReqBean {

    /* 开始时间 */
    public DateTime beginDate;

    /* 结束时间 */
    public DateTime endDate;

    /*每页返回数据条数*/
    public int objectsPerPage = 50;

    /*当前页码*/
    public int pageNumber;
}
