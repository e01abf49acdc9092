package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart 3.0.x: the description of a chart; only whether it is on is kept. */
public class Description extends ComponentBase {
}
