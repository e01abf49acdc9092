/*
 * Carries the changed values of one invited customer, keyed by cusCode; every field can only be
 * written, through its setter.
 */
package com.ixvoro.android.zcjb.model.bean.request;

/**
 * An invited customer's data as the site changes it.
 */
public class InviteCustomerModifyInfoReq {

    private String cusCode;
    private String cusName;
    /**
     * The price and both quantities are text, so they pass as typed, with no number checks here.
     */
    private String mdPrice;
    private String minBuyQuantity;
    private String maxDayQuantity;
    private String remark;

    public void setCusCode(String cusCode) {
        this.cusCode = cusCode;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public void setMdPrice(String mdPrice) {
        this.mdPrice = mdPrice;
    }

    public void setMinBuyQuantity(String minBuyQuantity) {
        this.minBuyQuantity = minBuyQuantity;
    }

    public void setMaxDayQuantity(String maxDayQuantity) {
        this.maxDayQuantity = maxDayQuantity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
