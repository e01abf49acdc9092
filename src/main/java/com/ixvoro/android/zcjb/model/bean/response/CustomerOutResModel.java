/*
 * One customer's shipment summary: count, province count, average weight and destination shares.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import java.util.List;

/**
 * 功能：客户发件返回
 */
public class CustomerOutResModel {

    public String cusCode;

    public String cusName;

    public int sendNum;

    public int provinceCount;

    public double avgWeight;

    public List<CusDestRatioResModel> dataList;
}
