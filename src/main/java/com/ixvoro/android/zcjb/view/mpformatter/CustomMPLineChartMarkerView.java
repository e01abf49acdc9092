/*
 * Draws an MPAndroidChart marker as an orange rounded box with a small triangular arrow pointing
 * at the highlighted point, showing the entry's Y value followed by a unit. The constructor
 * converts the dp sizes once and caches the text view. refreshContent sets the text before the
 * chart draws the marker. draw then decides whether the box sits above or below the point, paints
 * the shapes on a translated canvas and lets the inflated layout render on top of the box.
 */
package com.ixvoro.android.zcjb.view.mpformatter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixvoro.android.zcjb.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;

public class CustomMPLineChartMarkerView extends MarkerView {


    private final TextView contentText;

    private int markerWidth;

    /**
     * Read once at construction; half of it is added to the vertical distance between the point
     * and the box in draw.
     */
    private int markerHeight;

    /**
     * Groups thousands and keeps two decimals, so 1234.5 shows as "1,234.50".
     */
    private DecimalFormat formatter;

    private final float arrowOffset;     // 偏差值
    private final float cornerRadius;    // 圆角半径
    private final int color = 0xFFFD9138;   // 颜色

    // 箭头以及箭头与矩形的间隔
    private final int arrowGap;
    private final int arrowWidth;

    /**
     * Appended directly after the number with no space; the two-argument constructor replaces it.
     */
    private String unit = "kg";

    public CustomMPLineChartMarkerView(Context context) {
        super(context, R.layout.layout_for_custom_marker_view);
        arrowGap = dpToPx(5);
        arrowWidth = dpToPx(10);
        arrowOffset = dpToPx(-4);
        cornerRadius = dpToPx(2);

        contentText = findViewById(R.id.tvContent);
        markerWidth = getWidth();
        markerHeight = getHeight();

        formatter = new DecimalFormat("###,###,##0.00");
    }

    public CustomMPLineChartMarkerView(Context context, String unit) {
        this(context);
        this.unit = unit;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void refreshContent(Entry e, Highlight highlight) {
        // The text is set before super.refreshContent, which measures and lays out the marker, so
        // the new text width counts toward getWidth() in draw.
        contentText.setText(formatter.format(e.getY()) + unit);
        super.refreshContent(e, highlight);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // 设置背景色
        Paint bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(color);

        // 设置箭头画笔
        Paint arrowPaint = new Paint();
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setAntiAlias(true);
        arrowPaint.setColor(color);

        // Without a chart there is nothing to size against, so the default MarkerView drawing is
        // used.
        if (getChartView() == null) {
            super.draw(canvas, posX, posY);
            return;
        }

        // 获取宽高
        float width = getWidth();
        float height = getHeight();

        int cp = canvas.save();
        // 移动坐标系原点
        canvas.translate(posX, posY);

        // 绘制path
        Path path = new Path();
        // The total offset is D = height + arrowGap + arrowOffset + markerHeight / 2. At density 2
        // with height and markerHeight both 40px, D = 40 + 10 - 8 + 20 = 62. A point at y 50
        // therefore gets the box below it with the arrow pointing up; otherwise the box goes
        // above.
        if (posY < height + arrowGap + arrowOffset + markerHeight / 2.0F) {
            canvas.translate(0, height + arrowGap + arrowOffset + markerHeight / 2.0F);
            path.moveTo(0, -(height + arrowGap));
            // The arrow base sits cornerRadius inside the box edge and is drawn first, so the
            // rounded corner leaves no gap under the base.
            path.lineTo(arrowWidth / 2.0F, -(height - cornerRadius));
            path.lineTo(-arrowWidth / 2.0F, -(height - cornerRadius));
            path.lineTo(0, -(height + arrowGap));
            // 矩形区域
            RectF rect = new RectF(-width / 2, -height, width / 2, 0);
            // 绘制三角形
            canvas.drawPath(path, arrowPaint);
            // 绘制圆角矩形
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, bgPaint);
            // 移动到矩形左上角
            canvas.translate(-width / 2, -height);
        } else {
            // Mirrors the branch above: the origin moves up by D, the box spans 0 to height, and
            // the arrow tip lies below it at height + arrowGap.
            canvas.translate(0, -(height + arrowGap + arrowOffset + markerHeight / 2.0F));
            path.moveTo(0, height + arrowGap);
            path.lineTo(arrowWidth / 2.0F, height - cornerRadius);
            path.lineTo(-arrowWidth / 2.0F, height - cornerRadius);
            path.lineTo(0, height + arrowGap);
            // 矩形区域
            RectF rect = new RectF(-width / 2, 0, width / 2, height);
            // 绘制三角形
            canvas.drawPath(path, arrowPaint);
            // 绘制圆角矩形
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, bgPaint);
            // 移动到矩形左上角
            canvas.translate(-width / 2, 0);
        }
        // Renders the inflated layout (the text) with its top-left at the box's top-left;
        // restoreToCount then removes every translation.
        draw(canvas);

        canvas.restoreToCount(cp);

    }

    /**
     * dp转px
     *
     * @param dpValue 值
     * @return 像素值
     */
    private int dpToPx(int dpValue) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The float is truncated toward zero, so 5dp at density 1.5 gives 7px rather than 7.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, dm);
    }
}
