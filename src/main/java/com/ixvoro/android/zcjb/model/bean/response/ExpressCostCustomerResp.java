/*
 * Maps the reply's customers array to CustomersDTO rows, which serve as WheelItem entries: the
 * customer name is the first text, the second text is empty, and cusCode is the code. Unlike the
 * other rows, both fields have setters, so a row can be built in code as well as by Jackson.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixvoro.android.zcjb.util.wheel.WheelItem;

import java.util.List;

/**
 * The site's customers that the express cost can be filtered by.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExpressCostCustomerResp extends BizResponse {

    @JsonProperty("customers")
    private List<CustomersDTO> customers;

    public List<CustomersDTO> getCustomers() {
        return customers;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CustomersDTO implements WheelItem {
        @JsonProperty("cusCode")
        private String cusCode;
        @JsonProperty("cusName")
        private String cusName;

        public void setCusCode(String cusCode) {
            this.cusCode = cusCode;
        }

        public void setCusName(String cusName) {
            this.cusName = cusName;
        }

        @Override
        public String getNameOne() {
            return cusName;
        }

        @Override
        public String getNameTwo() {
            // Empty, not null, so joining both texts gives the name alone.
            return "";
        }

        @Override
        public String getStringCode() {
            return cusCode;
        }
    }
}
