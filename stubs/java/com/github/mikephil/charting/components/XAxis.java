/*
 * Keeps the label side, TOP by default; the library's enum also has BOTH_SIDED, TOP_INSIDE and
 * BOTTOM_INSIDE.
 */
package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart 3.0.x: the horizontal axis. */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP,
        BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }
}
