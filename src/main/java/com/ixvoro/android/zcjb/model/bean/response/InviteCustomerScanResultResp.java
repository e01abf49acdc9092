/*
 * Holds the result of scanning a customer invitation, with one Data object of customer and
 * purchase settings. The data field has no @JsonProperty, so Jackson binds it through getData and
 * setData under the name "data". Every value in Data is a String, including prices and quantities,
 * so callers parse any number themselves. Data is Serializable, which lets it be written with Java
 * serialization apart from this response wrapper.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

import java.io.Serializable;

public class InviteCustomerScanResultResp extends BizResponse {

    /**
     * A missing "data" key leaves this field null, so callers must check it before reading any
     * customer field.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        /**
         * 唯一识别码
         */
        private String uniqueIdentifier;

        /**
         * 客户id
         */
        private String cusId;

        /**
         * 客户编号
         */
        private String cusCode;

        /**
         * wxPhone
         */
        private String wxPhone;

        /**
         * cusName
         */
        private String cusName;

        /**
         * mdPrice: MD价格
         */
        private String mdPrice;

        /**
         * minBuyQuantity: 最小购买数量
         */
        private String minBuyQuantity;

        /**
         * maxDayQuantity: 日最大购买量
         */
        private String maxDayQuantity;

        /**
         * remark
         */
        private String remark;

        /**
         * cusType
         */
        private String cusType;

        /**
         * operationType
         */
        private String operationType;

        public String getUniqueIdentifier() {
            return uniqueIdentifier;
        }

        public void setUniqueIdentifier(String uniqueIdentifier) {
            this.uniqueIdentifier = uniqueIdentifier;
        }

        /**
         * The customer id is kept as a String here, while the electronic sheet rows hold cusId as
         * a Long. Comparing the two requires a conversion.
         */
        public String getCusId() {
            return cusId;
        }

        public void setCusId(String cusId) {
            this.cusId = cusId;
        }

        public String getCusCode() {
            return cusCode;
        }

        public void setCusCode(String cusCode) {
            this.cusCode = cusCode;
        }

        public String getWxPhone() {
            return wxPhone;
        }

        public void setWxPhone(String wxPhone) {
            this.wxPhone = wxPhone;
        }

        public String getCusName() {
            return cusName;
        }

        public void setCusName(String cusName) {
            this.cusName = cusName;
        }

        /**
         * The price arrives as text and is returned exactly as sent. Parsing, for example with new
         * BigDecimal(getMdPrice()), fails on null or non-numeric input.
         */
        public String getMdPrice() {
            return mdPrice;
        }

        public void setMdPrice(String mdPrice) {
            this.mdPrice = mdPrice;
        }

        /**
         * This quantity is a String too, so a value of "10" must be parsed before it can be
         * compared with a purchase count.
         */
        public String getMinBuyQuantity() {
            return minBuyQuantity;
        }

        public void setMinBuyQuantity(String minBuyQuantity) {
            this.minBuyQuantity = minBuyQuantity;
        }

        public String getMaxDayQuantity() {
            return maxDayQuantity;
        }

        public void setMaxDayQuantity(String maxDayQuantity) {
            this.maxDayQuantity = maxDayQuantity;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCusType() {
            return cusType;
        }

        public void setCusType(String cusType) {
            this.cusType = cusType;
        }

        /**
         * The operation type is returned as raw text; this class maps it to no fixed set of
         * values.
         */
        public String getOperationType() {
            return operationType;
        }

        public void setOperationType(String operationType) {
            this.operationType = operationType;
        }
    }
}
