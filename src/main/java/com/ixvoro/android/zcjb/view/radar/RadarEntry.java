/*
 * Holds a named numeric value; only the value is read back, through getValue.
 */
package com.ixvoro.android.zcjb.view.radar;

public class RadarEntry {
    private String name;
    private double value;

    public RadarEntry(String name, double value){
        this.name = name;
        this.value = value;
    }

    public double getValue() {
        return value;
    }
}
