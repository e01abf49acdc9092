/*
 * Request body carrying the site code for a customer balance query.
 */
package com.ixvoro.android.zcjb.model.bean.request;

/**
 * 功能：客户余额请求类
 */
public class BalanceReqBean extends BaseReqBean {

    public String siteCode;
}
