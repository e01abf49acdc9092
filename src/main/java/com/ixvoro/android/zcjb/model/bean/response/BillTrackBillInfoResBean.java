package com.ixvoro.android.zcjb.model.bean.response;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 功能：查询运单详细返回的运单信息
 */
public class BillTrackBillInfoResBean {

    /**
     * 1.发件人姓名
     */
    @JsonProperty("sendman")
    public String sendMan;

    /**
     * 2.发件人手机
     */
    @JsonProperty("sendmanmobile")
    public String sendManMobile;

    /**
     * 3.发件人固话
     */
    @JsonProperty("sendmanphone")
    public String sendManPhone;

    /**
     * 4.发件人地址
     */
    @JsonProperty("sendmanaddress")
    public String sendManAddress;

    /**
     * 5.收件人姓名
     */
    @JsonProperty("acceptman")
    public String acceptMan;

    /**
     * 6.收件人手机
     */
    @JsonProperty("acceptmanmobile")
    public String acceptManMobile;

    /**
     * 7.收件人固话
     */
    @JsonProperty("acceptmanphone")
    public String acceptManPhone;

    /**
     * 8.收件人地址
     */
    @JsonProperty("acceptmanaddress")
    public String acceptManAddress;
}
