package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart 3.0.x: one pie slice, its value (y) and its label. */
public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
