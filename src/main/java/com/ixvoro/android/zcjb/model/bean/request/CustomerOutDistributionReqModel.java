package com.ixvoro.android.zcjb.model.bean.request;

import org.joda.time.DateTime;

/**
 * 功能：客户出件情况查询条件
 */
public class CustomerOutDistributionReqModel {

    /**
     * 1.客户代码
     */
    public String cusCode;

    /**
     * 2.开始时间
     */
    public DateTime beginDate;

    /**
     * 3.结束时间
     */
    public DateTime endDate;
}
