package com.ixvoro.android.zcjb.model.bean.request;

import org.joda.time.DateTime;

/**
 * 功能：客户未签条件
 */
public class UnsignReqModel {

    /**
     * 1.日期
     */
    public DateTime snapshotDate;
    /**
     * 2.开始创建时间
     */
    public DateTime startCreatedDate;
}
