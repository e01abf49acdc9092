package com.ixvoro.android.zcjb.util.wheel;

/**
 * An entry a WheelPicker shows: its two names and its code.
 */
public interface WheelItem {
    String getNameOne();

    String getNameTwo();

    String getStringCode();
}
