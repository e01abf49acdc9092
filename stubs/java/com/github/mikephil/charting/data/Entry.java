package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which is not served here:
 * one point of a chart, an x position and a y value.
 */
public class Entry {
    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    @Override
    public String toString() {
        return "Entry x: " + x + " y: " + y;
    }
}
