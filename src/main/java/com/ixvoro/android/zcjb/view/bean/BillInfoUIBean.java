package com.ixvoro.android.zcjb.view.bean;

/**
 * Waybill details held as display strings, including the amounts and the weight.
 */
public class BillInfoUIBean {
    // 寄件人
    public String sender;
    //收件人
    public String consignee;
    //运费或回单费
    public String freight;
    //代收货款
    public String collection;
    //运费是否到付
    public String freightCollect;
    //代垫费用
    public String supportValue;
    //重量
    public String weight;
}
