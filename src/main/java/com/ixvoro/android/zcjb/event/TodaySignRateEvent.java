/*
 * Pairs a TodaySignRateResp with a Joda DateTime, both fixed at construction with no setters; the
 * getters return the same references, and neither argument is checked for null.
 */
package com.ixvoro.android.zcjb.event;

import com.ixvoro.android.zcjb.model.bean.response.TodaySignRateResp;

import org.joda.time.DateTime;

public class TodaySignRateEvent {

    private TodaySignRateResp response;

    private DateTime time;

    public TodaySignRateEvent(TodaySignRateResp response, DateTime time) {
        this.response = response;
        this.time = time;
    }

    public TodaySignRateResp getResponse() {
        return response;
    }

    public DateTime getTime() {
        return time;
    }
}
