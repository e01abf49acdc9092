/*
 * Holds a string tag and a Joda DateTime, both fixed at construction and returned unchanged by
 * their getters.
 */
package com.ixvoro.android.zcjb.event;

import org.joda.time.DateTime;

public class TimedTagEvent {

    private String tag;
    private DateTime time;

    public TimedTagEvent(String tag, DateTime time) {
        this.tag = tag;
        this.time = time;
    }

    public String getTag() {
        return tag;
    }

    public DateTime getTime() {
        return time;
    }
}
