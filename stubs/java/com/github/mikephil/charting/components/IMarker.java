package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** Stand-in for MPAndroidChart 3.0.x: what a chart draws at its highlighted value. */
public interface IMarker {
    /** Called with the highlighted value before each {@link #draw}. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker for the value at pixel (posX, posY). */
    void draw(Canvas canvas, float posX, float posY);
}
