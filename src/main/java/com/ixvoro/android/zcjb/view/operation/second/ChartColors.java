package com.ixvoro.android.zcjb.view.operation.second;

import android.graphics.Color;

/**
 * Series colours of the site comparison and the customer distribution charts, used in turn.
 */
public class ChartColors {
    public static final int[] colors = {
            Color.parseColor("#EF655F"), Color.parseColor("#57D1C2"), Color.parseColor("#FEE280"),
            Color.parseColor("#6FF9FE"), Color.parseColor("#F27E5A"), Color.parseColor("#1E88E5"),
            Color.parseColor("#8E24AA"), Color.parseColor("#43A047")};
}
