/*
 * Draws axes, grid and bar or line series into one x window that a drag slides along; unlike the
 * library it never zooms on touch and always shows the whole y range of each axis.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart 3.0.x: the base of the charts with an x axis and two y axes (bar,
 * line, combined). It draws grid, axes with their formatted labels, bars, lines and values, shows a
 * window of the x range (setVisibleXRange, setScaleMinima, moveViewToX) that a drag moves, and
 * maps a tap to the entry nearest in x.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean mDragEnabled = true;
    /**
     * These scale, pinch and double-tap flags are stored but nothing reads them, so a touch never
     * zooms here, while in the library they turn on pinch and double-tap zoom.
     */
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoom;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mDrawGridBackground = true;
    protected boolean mDrawBarShadow;
    protected boolean mDrawValueAboveBar = true;
    private float mScaleMinX = 1f;
    private float mVisibleXRangeMin = 0f;
    private float mVisibleXRangeMax = Float.MAX_VALUE;
    /** x value at the left edge of the shown window. */
    private float mViewLeftX = -Float.MAX_VALUE;

    // Layout of the last draw.
    private final RectF mContent = new RectF();
    private float mXMin;
    private float mXMax;
    private float mVisibleRange = 1f;
    private float[] mLeftRange = {0f, 1f};
    private float[] mRightRange = {0f, 1f};

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Whether a drag moves the shown window along x. */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    /** Whether the area of the values gets a light grey background. */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Zooms in so that 1/scaleX of the x range shows (the y range always shows whole). */
    public void setScaleMinima(float scaleX, float scaleY) {
        // scaleY is ignored here; the library also applies it as the minimum y scale.
        mScaleMinX = Math.max(1f, scaleX);
        invalidate();
    }

    /** Limits the width of the shown window to between minXRange and maxXRange x units. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        mVisibleXRangeMin = minXRange;
        mVisibleXRangeMax = maxXRange;
        invalidate();
    }

    /** Moves the shown window so that it starts at x (or ends at the last value). */
    public void moveViewToX(float xValue) {
        mViewLeftX = xValue;
        invalidate();
    }

    /** Room added left and right of the data along x, in x units. */
    protected float getXPadding() {
        return 0f;
    }

    /** Draws the series, their values and the selection inside the content area. */
    protected abstract void drawData(Canvas canvas);

    // ---- layout ----

    private float[] yRange(YAxis axis) {
        YAxis.AxisDependency own = axis.getAxisDependency();
        YAxis.AxisDependency other = own == YAxis.AxisDependency.LEFT ? YAxis.AxisDependency.RIGHT : YAxis.AxisDependency.LEFT;
        float min = mData.getYMin(own);
        float max = mData.getYMax(own);
        if (min == Float.MAX_VALUE) {
            min = mData.getYMin(other);
            max = mData.getYMax(other);
        }
        if (min == Float.MAX_VALUE) {
            min = 0f;
            max = 0f;
        }
        return axis.calculate(min, max);
    }

    private float labelWidth(YAxis axis, float[] range) {
        if (!axis.isEnabled()) return 0f;
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0f;
        for (float v : axis.computeLabels(range[0], range[1])) {
            width = Math.max(width, mTextPaint.measureText(axis.getValueFormatter().getFormattedValue(v, axis)));
        }
        return width + 2 * dp(axis.getXOffset());
    }

    private void layoutChart() {
        float padding = getXPadding();
        float[] xRange = mXAxis.calculate(mData.getXMin() - padding, mData.getXMax() + padding);
        mXMin = xRange[0];
        mXMax = xRange[1];
        mLeftRange = yRange(mAxisLeft);
        mRightRange = yRange(mAxisRight);

        float[] legend = computeLegendOffsets();
        float min = dp(8f);
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        float xLabels = mXAxis.isEnabled() ? mTextPaint.getFontSpacing() + dp(mXAxis.getYOffset()) : 0f;
        boolean xOnTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        mContent.set(
                getPaddingLeft() + legend[0] + dp(mExtraOffsets[0]) + Math.max(min, labelWidth(mAxisLeft, mLeftRange)),
                getPaddingTop() + legend[1] + dp(mExtraOffsets[1]) + min + (xOnTop ? xLabels : 0f),
                getWidth() - getPaddingRight() - legend[2] - dp(mExtraOffsets[2]) - Math.max(min, labelWidth(mAxisRight, mRightRange)),
                getHeight() - getPaddingBottom() - legend[3] - dp(mExtraOffsets[3]) - min / 2f - (xOnTop ? 0f : xLabels));
        mViewPortHandler.getContentRect().set(mContent);

        float total = mXMax - mXMin;
        float visible = total / mScaleMinX;
        if (visible > mVisibleXRangeMax) visible = mVisibleXRangeMax;
        if (visible < mVisibleXRangeMin) visible = Math.min(mVisibleXRangeMin, total);
        mVisibleRange = visible > 0f ? visible : total;
        mViewLeftX = Math.max(mXMin, Math.min(mXMax - mVisibleRange, mViewLeftX));
    }

    protected float xToPixel(float x) {
        return mContent.left + (x - mViewLeftX) / mVisibleRange * mContent.width();
    }

    protected float yToPixel(float y, YAxis.AxisDependency axis) {
        float[] range = axis == YAxis.AxisDependency.RIGHT ? mRightRange : mLeftRange;
        return mContent.bottom - (y - range[0]) / (range[1] - range[0]) * mContent.height();
    }

    private boolean isVisibleX(float x, float margin) {
        return x >= mViewLeftX - margin && x <= mViewLeftX + mVisibleRange + margin;
    }

    // ---- drawing ----

    @Override
    protected void drawChart(Canvas canvas) {
        layoutChart();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        float[] xLabels = mXAxis.computeLabels(mViewLeftX, mViewLeftX + mVisibleRange);
        drawGrid(canvas, xLabels);
        drawData(canvas);
        drawAxes(canvas, xLabels);
        drawLegend(canvas);
    }

    private void drawGrid(Canvas canvas, float[] xLabels) {
        mPaint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            setLine(mXAxis.getGridColor(), mXAxis.getGridLineWidth());
            for (float v : xLabels) {
                float x = xToPixel(v);
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) continue;
            float[] range = axis == mAxisLeft ? mLeftRange : mRightRange;
            if (axis.isDrawGridLinesEnabled()) {
                setLine(axis.getGridColor(), axis.getGridLineWidth());
                for (float v : axis.computeLabels(range[0], range[1])) {
                    float y = yToPixel(v, axis.getAxisDependency());
                    canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
                }
            }
            if (axis.isDrawZeroLineEnabled() && range[0] <= 0f && range[1] >= 0f) {
                setLine(axis.getZeroLineColor(), 1f);
                float y = yToPixel(0f, axis.getAxisDependency());
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
        }
    }

    private void setLine(int color, float widthDp) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(dp(widthDp));
    }

    private void drawAxes(Canvas canvas, float[] xLabels) {
        if (mXAxis.isEnabled()) {
            boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
            float lineY = top ? mContent.top : mContent.bottom;
            if (mXAxis.isDrawAxisLineEnabled()) {
                setLine(mXAxis.getAxisLineColor(), 1f);
                canvas.drawLine(mContent.left, lineY, mContent.right, lineY, mPaint);
            }
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float baseline = top ? lineY - dp(mXAxis.getYOffset()) - fm.descent : lineY + dp(mXAxis.getYOffset()) - fm.ascent;
            for (float v : xLabels) {
                drawCenteredText(canvas, mXAxis.getValueFormatter().getFormattedValue(v, mXAxis), xToPixel(v), baseline,
                        mXAxis.getTextSize(), mXAxis.getTextColor());
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) continue;
            boolean left = axis == mAxisLeft;
            float lineX = left ? mContent.left : mContent.right;
            if (axis.isDrawAxisLineEnabled()) {
                setLine(axis.getAxisLineColor(), 1f);
                canvas.drawLine(lineX, mContent.top, lineX, mContent.bottom, mPaint);
            }
            float[] range = left ? mLeftRange : mRightRange;
            mTextPaint.setTextSize(dp(axis.getTextSize()));
            mTextPaint.setColor(axis.getTextColor());
            mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float x = left ? lineX - dp(axis.getXOffset()) : lineX + dp(axis.getXOffset());
            for (float v : axis.computeLabels(range[0], range[1])) {
                float y = yToPixel(v, axis.getAxisDependency()) - (fm.ascent + fm.descent) / 2f;
                canvas.drawText(axis.getValueFormatter().getFormattedValue(v, axis), x, y, mTextPaint);
            }
        }
    }

    /** Draws the bar sets of {@code data}; their data set indexes start at {@code firstIndex}. */
    protected void drawBars(Canvas canvas, BarData data, int firstIndex) {
        float half = data.getBarWidth() / 2f;
        List<IBarDataSet> sets = data.getDataSets();
        int save = canvas.save();
        canvas.clipRect(mContent);
        for (int s = 0; s < sets.size(); s++) {
            IBarDataSet set = sets.get(s);
            YAxis.AxisDependency axis = set.getAxisDependency();
            float base = yToPixel(Math.max(0f, (axis == YAxis.AxisDependency.RIGHT ? mRightRange : mLeftRange)[0]), axis);
            // Every visible bar is drawn whatever mPhaseX is, so an x animation does not grow the
            // bars here; the library's renderer draws only the first share of entries given by the
            // x phase.
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (!isVisibleX(e.getX(), 1f)) continue;
                float left = xToPixel(e.getX() - half);
                float right = xToPixel(e.getX() + half);
                mPaint.setStyle(Paint.Style.FILL);
                if (mDrawBarShadow) {
                    // The shadow is a fixed translucent black; the library paints it in the data
                    // set's bar shadow colour.
                    mPaint.setColor(Color.argb(40, 0, 0, 0));
                    canvas.drawRect(left, mContent.top, right, mContent.bottom, mPaint);
                }
                mPaint.setColor(set.getColor(i));
                float y = yToPixel(e.getY() * mPhaseY, axis);
                canvas.drawRect(left, Math.min(y, base), right, Math.max(y, base), mPaint);
                if (isHighlighted(firstIndex + s, e)) {
                    // The selected bar is darkened with a fixed translucent black; the library
                    // overlays the data set's highlight colour with its highlight alpha.
                    mPaint.setColor(Color.argb(90, 0, 0, 0));
                    canvas.drawRect(left, Math.min(y, base), right, Math.max(y, base), mPaint);
                }
            }
        }
        canvas.restoreToCount(save);
        for (int s = 0; s < sets.size(); s++) {
            IBarDataSet set = sets.get(s);
            if (!set.isDrawValuesEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (!isVisibleX(e.getX(), 0f)) continue;
                float y = yToPixel(e.getY() * mPhaseY, set.getAxisDependency());
                boolean up = e.getY() >= 0f;
                float offset = mDrawValueAboveBar ? dp(4f) : -dp(set.getValueTextSize()) - dp(2f);
                float baseline = up ? y - offset : y + offset + dp(set.getValueTextSize());
                drawCenteredText(canvas, formatValue(set, e.getY(), e, firstIndex + s), xToPixel(e.getX()), baseline,
                        set.getValueTextSize(), set.getValueTextColor());
            }
        }
        drawMarkerFor(canvas, data.getDataSets(), firstIndex);
    }

    /** Draws the line sets of {@code data}; their data set indexes start at {@code firstIndex}. */
    protected void drawLines(Canvas canvas, LineData data, int firstIndex) {
        List<ILineDataSet> sets = data.getDataSets();
        int save = canvas.save();
        canvas.clipRect(mContent);
        for (int s = 0; s < sets.size(); s++) {
            ILineDataSet set = sets.get(s);
            // Each set becomes one straight polyline in its first colour; the library's line modes
            // such as cubic or stepped, filled areas and dashed lines are not drawn here.
            int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            Path path = new Path();
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xToPixel(e.getX());
                float y = yToPixel(e.getY() * mPhaseY, set.getAxisDependency());
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            setLine(set.getColor(0), set.getLineWidth());
            canvas.drawPath(path, mPaint);
            if (valuesToHighlight()) {
                for (Highlight h : mIndicesToHighlight) {
                    if (h == null || h.getDataSetIndex() != firstIndex + s) continue;
                    Entry e = nearestEntry(set, h.getX());
                    if (e == null) continue;
                    // Both indicator lines are always drawn 1dp wide; the library uses the set's
                    // highlight line width and lets the horizontal and vertical indicators be
                    // switched off.
                    setLine(set.getHighLightColor(), 1f);
                    float x = xToPixel(e.getX());
                    float y = yToPixel(e.getY() * mPhaseY, set.getAxisDependency());
                    canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
                    canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
                }
            }
        }
        canvas.restoreToCount(save);
        for (int s = 0; s < sets.size(); s++) {
            ILineDataSet set = sets.get(s);
            int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            float radius = dp(set.getCircleRadius());
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                if (!isVisibleX(e.getX(), 0f)) continue;
                float x = xToPixel(e.getX());
                float y = yToPixel(e.getY() * mPhaseY, set.getAxisDependency());
                mPaint.setStyle(Paint.Style.FILL);
                // Circles are drawn for every set here; the library skips them when the set's
                // circles are disabled.
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, radius / 2f, mPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    drawCenteredText(canvas, formatValue(set, e.getY(), e, firstIndex + s), x, y - radius - dp(3f),
                            set.getValueTextSize(), set.getValueTextColor());
                }
            }
        }
        drawMarkerFor(canvas, data.getDataSets(), firstIndex);
    }

    private boolean isHighlighted(int dataSetIndex, Entry e) {
        if (!valuesToHighlight()) return false;
        for (Highlight h : mIndicesToHighlight) {
            if (h != null && h.getDataSetIndex() == dataSetIndex && h.getX() == e.getX()) return true;
        }
        return false;
    }

    /** Draws the marker at the selected value when it belongs to one of {@code sets}. */
    private void drawMarkerFor(Canvas canvas, List<? extends IDataSet<? extends Entry>> sets, int firstIndex) {
        if (mMarker == null || !valuesToHighlight()) return;
        for (Highlight h : mIndicesToHighlight) {
            if (h == null) continue;
            int index = h.getDataSetIndex() - firstIndex;
            if (index < 0 || index >= sets.size()) continue;
            IDataSet<? extends Entry> set = sets.get(index);
            Entry e = nearestEntry(set, h.getX());
            if (e == null || !isVisibleX(e.getX(), 0f)) continue;
            mMarker.refreshContent(e, h);
            mMarker.draw(canvas, xToPixel(e.getX()), yToPixel(e.getY() * mPhaseY, set.getAxisDependency()));
        }
    }

    // ---- selection ----

    private static Entry nearestEntry(IDataSet<? extends Entry> set, float x) {
        Entry best = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) best = e;
        }
        return best;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(highlight.getDataSetIndex());
        return set == null ? null : nearestEntry(set, highlight.getX());
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || !mContent.contains(x, y)) return null;
        float xValue = mViewLeftX + (x - mContent.left) / mContent.width() * mVisibleRange;
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) continue;
            Entry e = nearestEntry(set, xValue);
            if (e == null) continue;
            float dx = Math.abs(xToPixel(e.getX()) - x);
            float dy = Math.abs(yToPixel(e.getY(), set.getAxisDependency()) - y);
            if (dx < bestDx || dx == bestDx && dy < bestDy) {
                bestDx = dx;
                bestDy = dy;
                best = new Highlight(e.getX(), e.getY(), s);
            }
        }
        return best;
    }

    @Override
    protected void onDrag(float lastX, float lastY, float x, float y) {
        if (!mDragEnabled || mContent.width() <= 0f || mVisibleRange >= mXMax - mXMin) return;
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        mViewLeftX -= (x - lastX) / mContent.width() * mVisibleRange;
        mViewLeftX = Math.max(mXMin, Math.min(mXMax - mVisibleRange, mViewLeftX));
        invalidate();
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            labels.add(set.getLabel());
            colors.add(set.getColor(0));
        }
    }
}
