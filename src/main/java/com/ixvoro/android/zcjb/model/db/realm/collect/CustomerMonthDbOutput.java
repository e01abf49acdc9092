/*
 * A Realm-persisted record comparing one customer's month of sending with the month before:
 * totals, daily averages, a growth rate and a time-zone string, each set through a plain setter.
 */
package com.ixvoro.android.zcjb.model.db.realm.collect;

import io.realm.RealmObject;

/**
 * A customer's sending in one month against the month before (CustomerMonthCollectResBean).
 */
public class CustomerMonthDbOutput extends RealmObject {

    private String customerCode;
    private String customerName;
    private long monthSendQuantity;
    /**
     * Averages are double while totals are long, so an average keeps its fraction while a total
     * stays whole.
     */
    private double monthAvgSendQuantity;
    private long lastMonthSendQuantity;
    private double lastMonthAvgSendQuantity;
    /**
     * A float, like the day record's growth rate; it is stored as given, not worked out from the
     * totals here.
     */
    private float growthRate;
    private String timeZone;

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setMonthSendQuantity(long monthSendQuantity) {
        this.monthSendQuantity = monthSendQuantity;
    }

    public void setMonthAvgSendQuantity(double monthAvgSendQuantity) {
        this.monthAvgSendQuantity = monthAvgSendQuantity;
    }

    public void setLastMonthSendQuantity(long lastMonthSendQuantity) {
        this.lastMonthSendQuantity = lastMonthSendQuantity;
    }

    public void setLastMonthAvgSendQuantity(double lastMonthAvgSendQuantity) {
        this.lastMonthAvgSendQuantity = lastMonthAvgSendQuantity;
    }

    public void setGrowthRate(float growthRate) {
        this.growthRate = growthRate;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
