/*
 * A customer's waybill with every value, including times and the weights site1Weight, site2Weight
 * and centerWeight, held as strings, so callers must parse any they need as numbers.
 */
package com.ixvoro.android.zcjb.view.bean;

public class CustomerBillUIBean {
    public String customerCode;
    public String id;
    // 寄件人姓名
    public String sendName;
    public String receiveName;
    // 始发地址
    public String scanDestAddress;
    // 目的地址
    public String recordDestAddress;
    // 签收时间
    public String signTime;
    // 签收地址
    public String signDestAddress;
    // 重量
    public String site1Weight;
    // 重量
    public String site2Weight;
    public String centerWeight;

    public String firstSendTime;

    public String transType;

    public String lastUpdateTime;
}
