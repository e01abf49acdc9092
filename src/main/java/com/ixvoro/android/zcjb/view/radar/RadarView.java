/*
 * Draws a radar chart from a list of entries on each onDraw: grid rings, one spoke per entry, then
 * the values as a filled and outlined polygon. One shared Path is rebuilt by polygon for every
 * shape, so each build must be drawn before the next one starts.
 */
package com.ixvoro.android.zcjb.view.radar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 雷达图: one axis per entry, starting straight up and going clockwise, with four rings for 25%,
 * 50%, 75% and 100% of the largest value (at least 100). The entries' values are joined into a
 * filled polygon.
 */
public class RadarView extends View {

    private static final int RINGS = 4;

    /**
     * Holds its own copy of the entry references, so changes to the caller's list show only after
     * setDataList is called again.
     */
    private final List<RadarEntry> dataList = new ArrayList<>();
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.parseColor("#DDDDDD"));
        gridPaint.setStrokeWidth(density);
        areaPaint.setStyle(Paint.Style.FILL);
        // Same hue as the outline with an alpha prefix, so the grid drawn first shows through the
        // filled area.
        areaPaint.setColor(Color.parseColor("#66F47E56"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#F47E56"));
        linePaint.setStrokeWidth(2 * density);
    }

    public void setDataList(List<RadarEntry> entries) {
        dataList.clear();
        if (entries != null) {
            dataList.addAll(entries);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = dataList.size();
        // Fewer than three points make no polygon, so nothing is drawn for zero, one or two
        // entries.
        if (count < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Example: a 400 by 300 view gives a centre of 200,150 and a radius of 150 × 0.85 = 127.5.
        float radius = Math.min(cx, cy) * 0.85f;
        // Starting at 100 keeps the scale fixed while every value is at most 100, and keeps the
        // divisor above zero.
        double max = 100;
        for (RadarEntry entry : dataList) {
            max = Math.max(max, entry.getValue());
        }
        for (int ring = 1; ring <= RINGS; ring++) {
            // With a radius of 127.5 the rings are 31.875, 63.75, 95.625 and 127.5.
            polygon(cx, cy, radius * ring / RINGS, count, null, 0);
            canvas.drawPath(path, gridPaint);
        }
        for (int i = 0; i < count; i++) {
            canvas.drawLine(cx, cy, x(cx, radius, i, count), y(cy, radius, i, count), gridPaint);
        }
        polygon(cx, cy, radius, count, dataList, max);
        canvas.drawPath(path, areaPaint);
        canvas.drawPath(path, linePaint);
    }

    /** Fills path with the ring of the given radius, or with the values' polygon when given. */
    private void polygon(float cx, float cy, float radius, int count, List<RadarEntry> values, double max) {
        path.reset();
        for (int i = 0; i < count; i++) {
            // Negative values are drawn at the centre. Example: value 50 on radius 127.5 gives
            // 63.75 with max 100, or 31.875 with max 200.
            float r = values == null ? radius : (float) (radius * Math.max(0, values.get(i).getValue()) / max);
            float px = x(cx, r, i, count);
            float py = y(cy, r, i, count);
            if (i == 0) {
                path.moveTo(px, py);
            } else {
                path.lineTo(px, py);
            }
        }
        path.close();
    }

    /**
     * Angle 0 points straight up and grows clockwise because screen y runs downward; with four
     * entries, entry 1 sits at the right.
     */
    private static float x(float cx, float r, int i, int count) {
        return (float) (cx + r * Math.sin(2 * Math.PI * i / count));
    }

    private static float y(float cy, float r, int i, int count) {
        return (float) (cy - r * Math.cos(2 * Math.PI * i / count));
    }
}
