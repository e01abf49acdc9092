package com.ixvoro.android.zcjb.model.bean.request;

/**
 * description 作废明细详情请求类
 */
public class InvalidDetailReqBean {

    /**
     * Primitive longs, so both default to 0 when not set.
     */
    public long startTime;//开始时间
    public long endTime;//结束时间
}
