package com.ixvoro.android.zcjb.view.radar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Radar chart of the capability analysis: one axis per entry, starting at the top and going
 * clockwise, with the entry's value (0..100) as the share of the radius. Four grid rings mark
 * 25, 50, 75 and 100.
 */
public class RadarView extends View {
    private static final int RINGS = 4;

    private final List<RadarEntry> dataList = new ArrayList<>();
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.parseColor("#DDDDDD"));
        gridPaint.setStrokeWidth(2);
        areaPaint.setStyle(Paint.Style.FILL);
        areaPaint.setColor(Color.parseColor("#66EF655F"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#EF655F"));
        linePaint.setStrokeWidth(4);
    }

    public void setDataList(List<RadarEntry> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = dataList.size();
        if (count < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.85f;
        for (int ring = 1; ring <= RINGS; ring++) {
            canvas.drawPath(polygon(cx, cy, radius * ring / RINGS, null), gridPaint);
        }
        for (int i = 0; i < count; i++) {
            double angle = angle(i, count);
            canvas.drawLine(cx, cy, cx + (float) (radius * Math.sin(angle)), cy - (float) (radius * Math.cos(angle)), gridPaint);
        }
        Path area = polygon(cx, cy, radius, dataList);
        canvas.drawPath(area, areaPaint);
        canvas.drawPath(area, linePaint);
    }

    private static double angle(int i, int count) {
        return 2 * Math.PI * i / count;
    }

    /** The polygon through each axis at radius times the entry's share (or the full radius). */
    private Path polygon(float cx, float cy, float radius, List<RadarEntry> values) {
        int count = dataList.size();
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            double share = values == null ? 1 : Math.max(0, Math.min(100, values.get(i).getValue())) / 100;
            double angle = angle(i, count);
            float x = cx + (float) (radius * share * Math.sin(angle));
            float y = cy - (float) (radius * share * Math.cos(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
