/*
 * Monthly per-customer collection counts from the server, with this month's total and the query
 * time. Each CustomerMonthCollectData row holds this month's and last month's totals and averages.
 * Its null-safe getters feed toDBCustomerMonthOutputObject, which builds the object stored
 * locally.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.db.realm.collect.CustomerMonthDbOutput;
import com.ixvoro.android.zcjb.util.ChartDataUtils;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * 功能：客户月下发量
 */
public class CustomerMonthCollectResBean {

    private static final String TAG = "CustomerMonthCollectResBean";

    /*customercollectdatas 1.客户月派件集合*/
    public List<CustomerMonthCollectData> customercollectdatas;

    /*monthtotalsendquantity 2.客户本月派件量*/
    public Long monthtotalsendquantity;

    /*querytime 3.客户最近一次查询的时间*/
    public DateTime querytime;

    /**
     * All four numbers are boxed and default to zero, but JSON can set them to null, so every read
     * in the conversion uses the getters.
     */
    public static class CustomerMonthCollectData {

        /*1.客户代码*/
        public String customercode;

        /*2.客户名称*/
        public String customername;

        /*3.本月的派件量*/
        public Long monthsendquantity = 0L;

        /*4.本月的平均派件量*/
        public Double monthavgsendquantity = 0.0;

        /*5.上月的派件量*/
        public Long lastmonthsendquantity = 0L;

        /*6.上月的平均派件量*/
        public Double lastmonthavgsendquantity = 0.0;

        /**
         * Null becomes 0. The two long getters and the two double getters below follow the same
         * rule.
         */
        public long getMonthsendquantity() {
            if (monthsendquantity == null) {
                return 0;
            }
            return monthsendquantity;
        }

        /**
         * A null average returns 0, which widens to 0.0.
         */
        public double getMonthavgsendquantity() {
            if (monthavgsendquantity == null) {
                return 0;
            }
            return monthavgsendquantity;
        }

        public long getLastmonthsendquantity() {
            if (lastmonthsendquantity == null) {
                return 0;
            }
            return lastmonthsendquantity;
        }

        public double getLastmonthavgsendquantity() {
            if (lastmonthavgsendquantity == null) {
                return 0;
            }
            return lastmonthavgsendquantity;
        }

        /**
         * Copies code, name and all four numbers with null replaced by zero, then records the
         * default time zone ID in effect at conversion.
         */
        public CustomerMonthDbOutput toDBCustomerMonthOutputObject() {
            CustomerMonthDbOutput customerMonthDbOutput = new CustomerMonthDbOutput();
            customerMonthDbOutput.setCustomerCode(customercode);
            customerMonthDbOutput.setCustomerName(customername);
            customerMonthDbOutput.setMonthSendQuantity(getMonthsendquantity());
            customerMonthDbOutput.setMonthAvgSendQuantity(getMonthavgsendquantity());
            customerMonthDbOutput.setLastMonthSendQuantity(getLastmonthsendquantity());
            customerMonthDbOutput.setLastMonthAvgSendQuantity(getLastmonthavgsendquantity());
            // Growth compares the monthly averages, not the totals. For example, averages null and
            // 12.5 pass 0.0 and 12.5.
            customerMonthDbOutput.setGrowthRate(ChartDataUtils.growthRatePercent(getMonthavgsendquantity(), getLastmonthavgsendquantity()));
            customerMonthDbOutput.setTimeZone(DateTimeZone.getDefault().getID());
            return customerMonthDbOutput;
        }
    }
}
