/*
 * Holds one day's assessment figures for a site in fields that can only be written: two whole
 * counts, two rates and an average time as doubles, and the day as a Date.
 */
package com.ixvoro.android.zcjb.model.db.entity.assessment.site;

import java.util.Date;

/**
 * A site's assessment figures of one day (SiteAssessmentResBean).
 */
public class SiteAssessmentEntity {

    /**
     * setDate stores the Date object itself, so later changes to that object show here too.
     */
    private Date date;
    private int dispatchTotal;
    private int timeSignTotal;
    private double time1400SignRate;
    private double timeSignRate;
    private double signAverageTime;

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDispatchTotal(int dispatchTotal) {
        this.dispatchTotal = dispatchTotal;
    }

    public void setTimeSignTotal(int timeSignTotal) {
        this.timeSignTotal = timeSignTotal;
    }

    public void setTime1400SignRate(double time1400SignRate) {
        this.time1400SignRate = time1400SignRate;
    }

    public void setTimeSignRate(double timeSignRate) {
        this.timeSignRate = timeSignRate;
    }

    public void setSignAverageTime(double signAverageTime) {
        this.signAverageTime = signAverageTime;
    }
}
