/*
 * Query by year, month and site name, with an optional boxed date.
 */
package com.ixvoro.android.zcjb.model.bean.request;

/**
 * 指标看板接口请求类
 */
public class IndexesReqModel {
    public String queryYear;
    public String queryMonth;
    public String siteName;
    public Long queryDate;
}
