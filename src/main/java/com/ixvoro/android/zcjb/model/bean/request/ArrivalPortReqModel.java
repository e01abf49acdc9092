/*
 * Request holding a start and an end time as long values.
 */
package com.ixvoro.android.zcjb.model.bean.request;

/**
 * 到港滞留报表计量单位统计接口请求类
 */
public class ArrivalPortReqModel {
    public long startTime;
    public long endTime;
}
