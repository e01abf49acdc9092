/*
 * Holds three double target values, named for fourteen, eighteen and twenty, exposed through plain
 * getters and setters.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class TodaySignRateUpdateReq {

    /**
     * Primitive doubles default to 0.0, so a target that is never set is sent as zero rather than
     * left out.
     */
    private double fourteenSignTarget;
    private double eighteenSignTarget;
    private double twentySignTarget;

    public double getFourteenSignTarget() {
        return fourteenSignTarget;
    }

    public void setFourteenSignTarget(double fourteenSignTarget) {
        this.fourteenSignTarget = fourteenSignTarget;
    }

    public double getEighteenSignTarget() {
        return eighteenSignTarget;
    }

    public void setEighteenSignTarget(double eighteenSignTarget) {
        this.eighteenSignTarget = eighteenSignTarget;
    }

    public double getTwentySignTarget() {
        return twentySignTarget;
    }

    public void setTwentySignTarget(double twentySignTarget) {
        this.twentySignTarget = twentySignTarget;
    }
}
