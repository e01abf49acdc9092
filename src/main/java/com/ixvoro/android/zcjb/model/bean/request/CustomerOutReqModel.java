package com.ixvoro.android.zcjb.model.bean.request;

import org.joda.time.DateTime;

/**
 * 功能：客户发件查询条件
 */
public class CustomerOutReqModel {

    /**
     * 1.开始时间
     */
    public DateTime beginDate;

    /**
     * 2.结束时间
     */
    public DateTime endDate;

    /**
     * 3.页号
     */
    public int page = 1;

    /**
     * 4.每页条数
     */
    public int pageSize = 50;
}
