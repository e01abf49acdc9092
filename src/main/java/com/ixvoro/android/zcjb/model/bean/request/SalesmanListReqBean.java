package com.ixvoro.android.zcjb.model.bean.request;

/**
 * description 业务员分析页列表类
 */
public class SalesmanListReqBean {
    /**
     * Both bounds default to 0 when not set.
     */
    public long endTime;//结束时间
    public long startTime;//开始时间
}
