package com.ixvoro.android.zcjb.model.bean.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 功能：查询运单详细返回数据对象
 */
public class BillTrackComplexResBean {

    /**
     * 1.运单号
     */
    @JsonProperty("billcode")
    public String billCode;

    /**
     * 2.异常包裹列表
     */
    @JsonProperty("problemscanlist")
    public List<BillTrackProblemScanResBean> problemScanList;

    /**
     * 3.正常包裹列表
     */
    @JsonProperty("normalscanlist")
    public List<BillTrackNormalScanResBean> normalScanList;

    /**
     * 4.运单信息
     */
    @JsonProperty("billinfolist")
    public List<BillTrackBillInfoResBean> billInfoList;

    /**
     * 5.计费重量
     */
    @JsonProperty("chargedweight")
    public double chargedWeight;

    /**
     * 6.保价
     */
    @JsonProperty("insurevalue")
    public double insureValue;

    /**
     * 7.运费
     */
    @JsonProperty("freight")
    public double freight;

    /**
     * 8.代收货款
     */
    @JsonProperty("codcharge")
    public double codCharge;

    /**
     * 9.到付
     */
    @JsonProperty("freightcollect")
    public double freightCollect;
}
