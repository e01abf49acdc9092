/*
 * Holds a tag string and a Joda DateTime given at construction; getTime returns the time.
 */
package com.ixvoro.android.zcjb.event;

import org.joda.time.DateTime;

public class DateTimeEvent {

    private String tag;
    private DateTime time;

    public DateTimeEvent(String tag, DateTime time) {
        this.tag = tag;
        this.time = time;
    }

    public DateTime getTime() {
        return time;
    }
}
