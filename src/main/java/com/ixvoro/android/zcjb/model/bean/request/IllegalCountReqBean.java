package com.ixvoro.android.zcjb.model.bean.request;

/**
 * 功能：违规查询数量接口请求对象
 */
public class IllegalCountReqBean {

    /*开始时间*/
    public long startTime;
    /*结束时间*/
    public long endTime;
}
