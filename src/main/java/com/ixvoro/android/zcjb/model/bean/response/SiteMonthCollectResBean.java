/*
 * Carries a query time and two MonthCountResBean blocks, sitesenddata and sitedispdata, each
 * holding this month's and last month's average quantity as nullable Doubles.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import org.joda.time.DateTime;

public class SiteMonthCollectResBean {

    public DateTime querytime;
    public MonthCountResBean sitesenddata;
    public MonthCountResBean sitedispdata;

    public static class MonthCountResBean {

        public Double monthavgquantity;
        public Double lastmonthavgquantity;

        /**
         * Returns 0 when the field is null, so reading a missing average never throws on unboxing.
         */
        public double getMonthavgquantity() {
            return monthavgquantity == null ? 0 : monthavgquantity;
        }

        public double getLastmonthavgquantity() {
            return lastmonthavgquantity == null ? 0 : lastmonthavgquantity;
        }
    }
}
