package com.ixvoro.android.zcjb.model.bean.response;

/**
 * 功能：客户对账查询列表返回
 */
public class CusReconciliationResBean {

    /* 客户名字*/
    public String cusName;

    /* 客户ID*/
    public long cusId;

    /* 未处理签收单数*/
    public int outCount;

    /* 已处理金额*/
    public double money;
}
