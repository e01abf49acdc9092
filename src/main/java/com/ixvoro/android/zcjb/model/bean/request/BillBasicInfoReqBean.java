/*
 * Request body naming one bill of one customer to look up.
 */
package com.ixvoro.android.zcjb.model.bean.request;

/**
 * 功能：查询运单基本信息请求类
 */
public class BillBasicInfoReqBean extends BaseReqBean {

    public String customerCode;
    public String billCode;

}
