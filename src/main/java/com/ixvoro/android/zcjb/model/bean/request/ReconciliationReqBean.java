package com.ixvoro.android.zcjb.model.bean.request;

/**
 * 功能：客户对账列表请求
 */
public class ReconciliationReqBean {

    /* 客户名称 */
    public String code;
}
