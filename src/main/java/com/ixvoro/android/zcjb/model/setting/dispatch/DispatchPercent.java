package com.ixvoro.android.zcjb.model.setting.dispatch;

/**
 * The sign-rate target (percent) the site has set for its couriers.
 */
public class DispatchPercent {

    private final double percent;

    public DispatchPercent(double percent) {
        this.percent = percent;
    }

    public double getPercent() {
        return percent;
    }
}
