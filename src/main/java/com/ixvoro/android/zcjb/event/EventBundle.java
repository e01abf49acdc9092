/*
 * Pairs a payload typed only as Object with an EventEnum tag, so readers must cast the payload
 * based on type.
 */
package com.ixvoro.android.zcjb.event;

public class EventBundle {
    public final Object payload;
     public final EventEnum type;

    public EventBundle(Object payload, EventEnum type) {
        this.payload = payload;
        this.type = type;
    }
}
