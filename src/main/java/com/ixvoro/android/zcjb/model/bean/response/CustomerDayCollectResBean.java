/*
 * Daily per-customer collection counts from the server, with today's and yesterday's totals and
 * the query time. Each CustomerDayInfo row can turn itself into a CustomerDayDbOutput for local
 * storage. The null-safe getters feed both the stored counts and the growth rate.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.db.realm.collect.CustomerDayDbOutput;
import com.ixvoro.android.zcjb.util.ChartDataUtils;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * 功能：客户日下发量
 */
public class CustomerDayCollectResBean {

    /*customercollectdatas 1.客户每日派件集合*/
    public List<CustomerDayInfo> customercollectdatas;

    /*totalsendquantity 2.今日包裹总量*/
    public Long totalsendquantity;

    /*yesterdaytotalsendquantity 3.昨日包裹总量*/
    public Long yesterdaytotalsendquantity;

    /*querytime 4.最近一次查询的时间*/
    public DateTime querytime;

    /**
     * Counts start at 0L, but JSON can still set them to null, so reads go through the getters
     * below.
     */
    public static class CustomerDayInfo {

        /*1.客户代码*/
        public String customercode;

        /*2.客户名称*/
        public String customername;

        /*3.今日派件量*/
        public Long sendquantity = 0L;

        /*4.昨日派件量*/
        public Long yesterdaysendquantity = 0L;

        /**
         * Returns 0 when the count was sent as null.
         */
        public long getSendquantity() {
            if (sendquantity == null) {
                return 0;
            }
            return sendquantity;
        }

        public long getYesterdaysendquantity() {
            if (yesterdaysendquantity == null) {
                return 0;
            }
            return yesterdaysendquantity;
        }

        /**
         * Builds a new storage object each call. Growth is computed from today's and yesterday's
         * counts after null becomes 0. For example, today null and yesterday 8 pass 0 and 8 to
         * ChartDataUtils.growthRatePercent.
         */
        public CustomerDayDbOutput toDBCustomerDayOutputObject() {
            CustomerDayDbOutput customerDayDbOutput = new CustomerDayDbOutput();
            // Stores the default time zone ID in effect at conversion time along with the row.
            customerDayDbOutput.setTimeZone(DateTimeZone.getDefault().getID());
            customerDayDbOutput.setCustomerCode(customercode);
            customerDayDbOutput.setCustomerName(customername);
            customerDayDbOutput.setSendQuantity(getSendquantity());
            customerDayDbOutput.setYesterdaySendQuantity(getYesterdaysendquantity());
            customerDayDbOutput.setGrowthRate(ChartDataUtils.growthRatePercent(getSendquantity(), getYesterdaysendquantity()));
            return customerDayDbOutput;
        }
    }
}
