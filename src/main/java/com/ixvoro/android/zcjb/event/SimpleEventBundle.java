/*
 * EventBundle subtype that adds nothing; construction passes straight to the parent.
 */
package com.ixvoro.android.zcjb.event;

public class SimpleEventBundle extends EventBundle {
    public SimpleEventBundle(Object payload, EventEnum type) {
        super(payload, type);
    }
}
