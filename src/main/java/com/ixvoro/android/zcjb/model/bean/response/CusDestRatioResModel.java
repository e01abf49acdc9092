package com.ixvoro.android.zcjb.model.bean.response;

/**
 * 功能：客户出件目的地比例
 */
public class CusDestRatioResModel {

    /* 目的地*/
    public String dest;

    /* 百分比*/
    public double ratio;

    /* 发件数量*/
    public int quantity;
}
