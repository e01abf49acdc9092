package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which is not served here: the
 * base of the chart views. It keeps the data, legend, marker and listener it is given, draws the
 * "no data" text when it has nothing to show, and turns a tap into a selected value: the listener
 * gets onValueSelected with the entry and its highlight, or onNothingSelected.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    private String mNoDataText = "No chart data available.";
    private Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private boolean mTouchEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    private OnChartValueSelectedListener mSelectionListener;
    protected IMarker mMarker;
    protected Highlight[] mIndicesToHighlight;
    /** Extra room around the chart in dp: left, top, right, bottom. */
    protected final float[] mExtraOffsets = new float[4];
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float mDownX;
    private float mDownY;
    private float mLastX;
    private float mLastY;
    private boolean mMoved;

    private final List<String> mLegendLabels = new ArrayList<>();
    private final List<Integer> mLegendColors = new ArrayList<>();
    private float[] mLegendX = new float[0];
    private float[] mLegendY = new float[0];
    private float mLegendLineHeight;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        onDataChanged();
        invalidate();
    }

    /** Called after new data is set. */
    protected void onDataChanged() {
    }

    public T getData() {
        return mData;
    }

    /** Drops the data and the selection; the chart shows its "no data" text. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** Whether a tap selects the value under it. */
    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** The marker drawn at the selected value. */
    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    /** Extra room around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
    }

    public void animateX(int durationMillis) {
        animatePhase(true, durationMillis, Easing.EasingOption.Linear);
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        animatePhase(false, durationMillis, easing);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animatePhase(true, durationMillisX, Easing.EasingOption.Linear);
        animatePhase(false, durationMillisY, Easing.EasingOption.Linear);
    }

    /** Grows the drawn values from nothing to full along x (the values drawn) or y (their size). */
    private void animatePhase(final boolean alongX, int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(Easing.getEasingFunctionFromOption(easing));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float phase = (Float) animation.getAnimatedValue();
                if (alongX) {
                    mPhaseX = phase;
                } else {
                    mPhaseY = phase;
                }
                postInvalidate();
            }
        });
        animator.start();
    }

    /** Animates a float from {@code from} to {@code to}, handing each step to {@code step}. */
    protected void animateValue(float from, float to, int durationMillis, TimeInterpolator interpolator,
                                ValueAnimator.AnimatorUpdateListener step) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(durationMillis);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(step);
        animator.start();
    }

    /**
     * Selects the value at x of data set {@code dataSetIndex} (for a pie, x is the slice index)
     * and tells the listener; an index out of range clears the selection.
     */
    public void highlightValue(float x, float y, int dataSetIndex) {
        if (mData == null || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()) {
            highlightValue(null);
        } else {
            highlightValue(new Highlight(x, y, dataSetIndex));
        }
    }

    /** Shows these values as selected, without telling the listener; null clears the selection. */
    public void highlightValues(Highlight[] highlights) {
        mIndicesToHighlight = highlights == null || highlights.length == 0 ? null : highlights;
        invalidate();
    }

    private void highlightValue(Highlight highlight) {
        Entry entry = highlight == null || mData == null ? null : getEntryForHighlight(highlight);
        if (entry == null) {
            mIndicesToHighlight = null;
            if (mSelectionListener != null) mSelectionListener.onNothingSelected();
        } else {
            mIndicesToHighlight = new Highlight[]{highlight};
            if (mSelectionListener != null) mSelectionListener.onValueSelected(entry, highlight);
        }
        invalidate();
    }

    protected boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    /** The entry a highlight points at, or null. */
    protected abstract Entry getEntryForHighlight(Highlight highlight);

    /** The value under the pixel (x, y), or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** A finger moved from (lastX, lastY) to (x, y) after the tap distance was passed. */
    protected void onDrag(float lastX, float lastY, float x, float y) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDownY = mLastY = y;
                mMoved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mMoved && Math.hypot(x - mDownX, y - mDownY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mMoved = true;
                }
                if (mMoved) onDrag(mLastX, mLastY, x, y);
                mLastX = x;
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    performTap(x, y);
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    /** A tap selects the value under it; a tap beside the values or on the selected value unselects. */
    private void performTap(float x, float y) {
        if (!mHighlightPerTapEnabled) return;
        Highlight h = getHighlightByTouchPoint(x, y);
        if (h != null && valuesToHighlight() && h.equalTo(mIndicesToHighlight[0])) h = null;
        highlightValue(h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                mTextPaint.setTextSize(dp(12f));
                mTextPaint.setColor(Color.rgb(247, 189, 51));
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        if (getWidth() == 0 || getHeight() == 0) return;
        drawChart(canvas);
    }

    /** Draws the data; called only when there is some. */
    protected abstract void drawChart(Canvas canvas);

    /** Fills the legend's labels and colours, one pair per item. */
    protected abstract void collectLegend(List<String> labels, List<Integer> colors);

    /**
     * Lays out the legend and returns the room it takes beside the values, in px: left, top,
     * right, bottom.
     */
    protected float[] computeLegendOffsets() {
        float[] offsets = new float[4];
        mLegendLabels.clear();
        mLegendColors.clear();
        if (!mLegend.isEnabled() || mData == null) return offsets;
        collectLegend(mLegendLabels, mLegendColors);
        int n = mLegendLabels.size();
        mLegendX = new float[n];
        mLegendY = new float[n];
        if (n == 0) return offsets;
        applyLegendPaint();
        float form = dp(mLegend.getFormSize());
        float toText = dp(mLegend.getFormToTextSpace());
        float xSpace = dp(mLegend.getXEntrySpace());
        float ySpace = dp(mLegend.getYEntrySpace());
        float xOffset = dp(mLegend.getXOffset());
        float yOffset = dp(mLegend.getYOffset());
        mLegendLineHeight = Math.max(form, mTextPaint.getFontSpacing());
        float[] widths = new float[n];
        float maxWidth = 0f;
        for (int i = 0; i < n; i++) {
            String label = mLegendLabels.get(i);
            widths[i] = form + (label == null || label.isEmpty() ? 0f : toText + mTextPaint.measureText(label));
            maxWidth = Math.max(maxWidth, widths[i]);
        }
        Legend.LegendHorizontalAlignment hAlign = mLegend.getHorizontalAlignment();
        boolean top = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float height;
        if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            height = n * mLegendLineHeight + (n - 1) * ySpace;
            float x = hAlign == Legend.LegendHorizontalAlignment.LEFT ? xOffset
                    : hAlign == Legend.LegendHorizontalAlignment.RIGHT ? getWidth() - xOffset - maxWidth
                    : (getWidth() - maxWidth) / 2f;
            float y = top ? yOffset : getHeight() - yOffset - height;
            for (int i = 0; i < n; i++) {
                mLegendX[i] = x;
                mLegendY[i] = y + i * (mLegendLineHeight + ySpace);
            }
            if (!mLegend.isDrawInsideEnabled()) {
                if (hAlign == Legend.LegendHorizontalAlignment.LEFT) offsets[0] = maxWidth + xOffset;
                else if (hAlign == Legend.LegendHorizontalAlignment.RIGHT) offsets[2] = maxWidth + xOffset;
                else offsets[top ? 1 : 3] = height + yOffset;
            }
            return offsets;
        }
        // Horizontal: items in rows that fit the width.
        float available = getWidth() - 2 * xOffset;
        List<int[]> rows = new ArrayList<>();
        int start = 0;
        float rowWidth = 0f;
        for (int i = 0; i < n; i++) {
            float w = widths[i] + (i > start ? xSpace : 0f);
            if (i > start && rowWidth + w > available) {
                rows.add(new int[]{start, i});
                start = i;
                rowWidth = widths[i];
            } else {
                rowWidth += w;
            }
        }
        rows.add(new int[]{start, n});
        height = rows.size() * mLegendLineHeight + (rows.size() - 1) * ySpace;
        float y = top ? yOffset : getHeight() - yOffset - height;
        for (int[] row : rows) {
            float width = 0f;
            for (int i = row[0]; i < row[1]; i++) width += widths[i] + (i > row[0] ? xSpace : 0f);
            float x = hAlign == Legend.LegendHorizontalAlignment.LEFT ? xOffset
                    : hAlign == Legend.LegendHorizontalAlignment.RIGHT ? getWidth() - xOffset - width
                    : (getWidth() - width) / 2f;
            for (int i = row[0]; i < row[1]; i++) {
                mLegendX[i] = x;
                mLegendY[i] = y;
                x += widths[i] + xSpace;
            }
            y += mLegendLineHeight + ySpace;
        }
        if (!mLegend.isDrawInsideEnabled()) offsets[top ? 1 : 3] = height + yOffset;
        return offsets;
    }

    private void applyLegendPaint() {
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    /** Draws the legend laid out by the last {@link #computeLegendOffsets()}. */
    protected void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled() || mLegendLabels.isEmpty()) return;
        applyLegendPaint();
        float form = dp(mLegend.getFormSize());
        float toText = dp(mLegend.getFormToTextSpace());
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < mLegendLabels.size(); i++) {
            float centerY = mLegendY[i] + mLegendLineHeight / 2f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mLegendColors.get(i));
            if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(mLegendX[i] + form / 2f, centerY, form / 2f, mPaint);
            } else {
                canvas.drawRect(mLegendX[i], centerY - form / 2f, mLegendX[i] + form, centerY + form / 2f, mPaint);
            }
            String label = mLegendLabels.get(i);
            if (label != null && !label.isEmpty()) {
                canvas.drawText(label, mLegendX[i] + form + toText, centerY - (fm.ascent + fm.descent) / 2f, mTextPaint);
            }
        }
    }

    /** The text for a value: the data set's formatter, or a plain number. */
    protected String formatValue(IDataSet<? extends Entry> set, float value, Entry entry, int dataSetIndex) {
        IValueFormatter formatter = set.getValueFormatter();
        if (formatter == null) {
            float range = Math.abs(set.getYMax() - set.getYMin());
            formatter = new DefaultValueFormatter(range >= 10f || range == 0f && Math.abs(value) >= 10f ? 0 : 1);
        }
        return formatter.getFormattedValue(value, entry, dataSetIndex, mViewPortHandler);
    }

    /** Draws text centred on x with its baseline at y. */
    protected void drawCenteredText(Canvas canvas, String text, float x, float y, float sizeDp, int color) {
        if (text == null || text.isEmpty()) return;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dp(sizeDp));
        mTextPaint.setColor(color);
        canvas.drawText(text, x, y, mTextPaint);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
