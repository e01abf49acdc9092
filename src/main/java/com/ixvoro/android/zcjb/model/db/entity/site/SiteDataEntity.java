/*
 * Holds one site's counts for one day (sent, valid and invalid signs, arrived, problem, kept and
 * illegally used) plus an id, the date and a time-zone id, all filled in through plain setters.
 */
package com.ixvoro.android.zcjb.model.db.entity.site;

import java.util.Date;

/**
 * A site's counts of one day (SiteDataResBean).
 */
public class SiteDataEntity {

    private String id;
    private Date date;
    /**
     * The counts are primitive long, so unlike the boxed counts in EmpDispatchEntity they start at
     * 0 and can never be null.
     */
    private long sendQuantity;
    private long validSignQuantity;
    private long invalidSignQuantity;
    private long arriveQuantity;
    private long problemQuantity;
    private long keepedWareQuantity;
    private long illegalUsedQuantity;
    /**
     * java.util.Date is an instant with no zone of its own, so the zone id is kept beside it.
     */
    private String timeZoneId;

    public void setId(String id) {
        this.id = id;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setSendQuantity(long sendQuantity) {
        this.sendQuantity = sendQuantity;
    }

    public void setValidSignQuantity(long validSignQuantity) {
        this.validSignQuantity = validSignQuantity;
    }

    public void setInvalidSignQuantity(long invalidSignQuantity) {
        this.invalidSignQuantity = invalidSignQuantity;
    }

    public void setArriveQuantity(long arriveQuantity) {
        this.arriveQuantity = arriveQuantity;
    }

    public void setProblemQuantity(long problemQuantity) {
        this.problemQuantity = problemQuantity;
    }

    public void setKeepedWareQuantity(long keepedWareQuantity) {
        this.keepedWareQuantity = keepedWareQuantity;
    }

    public void setIllegalUsedQuantity(long illegalUsedQuantity) {
        this.illegalUsedQuantity = illegalUsedQuantity;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }
}
