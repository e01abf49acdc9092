/*
 * One customer's shipment spread over weight intervals, with the total sent and the average
 * weight.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

/**
 * 功能：客户出件分布返回
 */
public class CustomerOutDistributionResModel {

    public String cusName;
    public int sendNum;
    public double avgWeight;
    public List<CustomerOutDistributionResItemModel> dataList;

    public static class CustomerOutDistributionResItemModel {

        public String weightInterval;
        public double percent;
        public int sendNum;

        /**
         * Excluded from JSON, so it is never read from the server reply; its value is set on the
         * client.
         */
        @JsonIgnore
        public int color;
    }
}
