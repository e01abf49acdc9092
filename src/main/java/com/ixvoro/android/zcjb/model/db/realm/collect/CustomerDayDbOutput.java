/*
 * A Realm-persisted record of one customer's sent count for a day, the previous day's count and a
 * growth rate, plus a time-zone string; each setter just stores its value.
 */
package com.ixvoro.android.zcjb.model.db.realm.collect;

import io.realm.RealmObject;

/**
 * A customer's sending on one day against the day before (CustomerDayCollectResBean).
 */
public class CustomerDayDbOutput extends RealmObject {

    private String timeZone;
    private String customerCode;
    private String customerName;
    private long sendQuantity;
    private long yesterdaySendQuantity;
    /**
     * The growth rate is stored as given; nothing here derives it from the two counts.
     */
    private float growthRate;

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setSendQuantity(long sendQuantity) {
        this.sendQuantity = sendQuantity;
    }

    public void setYesterdaySendQuantity(long yesterdaySendQuantity) {
        this.yesterdaySendQuantity = yesterdaySendQuantity;
    }

    public void setGrowthRate(float growthRate) {
        this.growthRate = growthRate;
    }
}
