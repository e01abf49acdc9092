/*
 * Carries the start and end of a time range as longs.
 */
package com.ixvoro.android.zcjb.model.bean.request;

/**
 * description: 结余统计请求参数实体
 */
public class BalanceCategoryReqModel {
    public long startTimeDate;
    public long endTimeDate;
}
