/*
 * Time range given as two primitive longs, both 0 until set.
 */
package com.ixvoro.android.zcjb.model.bean.request;

/**
 * description: 罚款明细统计请求参数实体
 */
public class FineDetailReqBean {
    public long startTimeDate;
    public long endTimeDate;
}
