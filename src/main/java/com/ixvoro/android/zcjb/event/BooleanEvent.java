/*
 * Carries one boolean value, fixed at construction and read through getFlag.
 */
package com.ixvoro.android.zcjb.event;

public class BooleanEvent {

    private boolean flag;

    public BooleanEvent(boolean type) {
        this.flag = type;
    }

    public boolean getFlag() {
        return flag;
    }
}
