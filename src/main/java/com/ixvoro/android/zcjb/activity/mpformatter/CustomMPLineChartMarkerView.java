/*
 * Draws a highlight marker on an MPAndroidChart line chart: a rounded box in the highlight color
 * with a small triangular arrow, holding the touched entry's Y value with two decimals and a unit
 * suffix. The chart calls refreshContent with the selected entry to update the text, then calls
 * draw with the point's position. draw puts the box above the point, or below it when there is not
 * enough room above, and then renders the inflated layout inside the box.
 */
package com.ixvoro.android.zcjb.activity.mpformatter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixvoro.android.zcjb.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;

public class CustomMPLineChartMarkerView extends MarkerView {
    private final TextView tvContent;
    private DecimalFormat format;
    private int markerWidth;
    private int markerHeight;
    /**
     * Suffix added to every value; the one-argument constructor keeps "kg" and the two-argument
     * one replaces it.
     */
    private String unit = "kg";

    private final int highlightColor = 0xFFFD9138;
    /**
     * These initializers run after the MarkerView constructor, so getResources is usable here;
     * dpToPx truncates to whole pixels.
     */
    private final int markerOffsetY = dpToPx(5);
    /**
     * Negative, so in both branches of draw it pulls the box 4 dp back toward the point.
     */
    private final float arrowOffset = dpToPx(-4);
    private final int arrowWidth = dpToPx(10);
    private final float cornerRadius = dpToPx(2);

    public CustomMPLineChartMarkerView(Context context) {
        super(context, R.layout.layout_for_custom_marker_view);
        tvContent = findViewById(R.id.tvContent);

        // Read once here; draw uses half of markerHeight in its vertical offsets but reads its own
        // width and height on every call.
        markerWidth = getWidth();
        markerHeight = getHeight();
        // Two decimals with thousands grouping: 1234.5 becomes "1,234.50", shown as "1,234.50kg"
        // with the default unit.
        format = new DecimalFormat("###,###,##0.00");
    }

    public CustomMPLineChartMarkerView(Context context, String _unit) {
        this(context);
        this.unit = _unit;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The text is set before the base refresh, so any re-measuring done there sees the new
        // value.
        tvContent.setText(format.format(e.getY()) + unit);
        super.refreshContent(e, highlight);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // Without an attached chart view, the base marker drawing is used and no box or arrow is
        // painted.
        if (getChartView() == null) {  // 特殊情况直接画出来就可以了
            super.draw(canvas, posX, posY);
            return;
        }

        Paint bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(highlightColor);

        Paint arrowPaint = new Paint();
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setAntiAlias(true);
        arrowPaint.setColor(highlightColor);

        float width = getWidth();
        float height = getHeight();

        int saveId = canvas.save();    // 保存画布状态
        canvas.translate(posX, posY);  // 平移

        Path path = new Path();
        RectF rect;

        // 超过了界面高度，靠近顶部
        if (posY < markerOffsetY + height + arrowOffset + markerHeight / 2f) { // 高到看不见的地方去了呀
            // Moves the origin to the bottom edge of the box; in the example the box then spans 16
            // to 46 px below the point.
            canvas.translate(0, markerOffsetY + height + arrowOffset + markerHeight / 2f);

            // The arrow tip sits markerOffsetY above the box top, and its base lies inside the
            // box, where the rectangle drawn next covers it.
            path.moveTo(0, -(markerOffsetY + height));
            path.lineTo(arrowWidth / 2f, -(height - cornerRadius));
            path.lineTo(-(arrowWidth / 2f), -(height - cornerRadius));
            path.lineTo(0, -(markerOffsetY + height));

            rect = new RectF(-(width / 2f), -height, width / 2f, 0);
            canvas.drawPath(path, arrowPaint);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, bgPaint);

            // 移到标记框左上角再绘制内容
            canvas.translate(-width / 2f, -height);
        } else {
            // Moves the origin to the top edge of the box, placing the box above the point by the
            // same offset as the other branch.
            canvas.translate(0, -height - markerOffsetY - arrowOffset - markerHeight / 2f);

            // Mirror of the other branch: the tip sits markerOffsetY below the box bottom and the
            // base lies inside the box.
            path.moveTo(0, markerOffsetY + height);
            path.lineTo(arrowWidth / 2f, height - cornerRadius);
            path.lineTo(-(arrowWidth / 2f), height - cornerRadius);
            path.lineTo(0, markerOffsetY + height);

            rect = new RectF(-(width / 2f), 0, width / 2f, height);
            canvas.drawPath(path, arrowPaint);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, bgPaint);

            // Shifts to the box's left edge so the inflated content is drawn from the box's
            // top-left corner.
            canvas.translate(-(width / 2f), 0);
        }

        // View.draw renders the inflated layout at the translated origin, before the saved canvas
        // state is restored.
        draw(canvas);
        canvas.restoreToCount(saveId); // 还原状态，不然下次绘制会错乱
    }

    /**
     * Converts density-independent pixels to pixels using the display metrics; the int cast drops
     * any fraction.
     */
    private int dpToPx(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
