package com.ixvoro.android.zcjb.model.bean.request;

/**
 * description 问题明细查询类
 */
public class ProblemDetailReqBean {
    /**
     * Primitive longs, so 0 when not set.
     */
    public long startTime;//开始日期
    public long endTime;//结束日期
}
