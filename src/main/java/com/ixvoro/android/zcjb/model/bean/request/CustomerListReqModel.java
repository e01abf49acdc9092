package com.ixvoro.android.zcjb.model.bean.request;

/**
 * 功能：客户列表
 */
public class CustomerListReqModel {

    /*网点名称*/
    public String siteName;

    /*客户名称或者电话*/
    public String nameOrPhone;

    /*客户代码*/
    public String customerCode;
}
