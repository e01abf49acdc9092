/*
 * Time-range request whose type field starts as site.
 */
package com.ixvoro.android.zcjb.model.bean.request;

/**
 * description: 发件明细统计请求参数实体
 */
public class OutgoingDetailReqBean {
    public String type = "site";// 类型
    public long startTimeDate;
    public long endTimeDate;
}
