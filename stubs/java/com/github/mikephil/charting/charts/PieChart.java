package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart 3.0.x: a pie chart. Slices take their share of the whole in the
 * data set's colours, with the formatted values inside or outside them (in percent when
 * setUsePercentValues is on), an optional hole with centre text, and the selected slice moved
 * out. A selection's x is the index of its slice.
 */
public class PieChart extends PieRadarChartBase<PieData> {
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    /**
     * Fixed at 50 in this stub, which has no setHoleRadius; in MPAndroidChart that setter changes
     * the size of the hole.
     */
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private boolean mDrawEntryLabels = true;
    private float[] mDrawAngles = new float[0];
    private float[] mAbsoluteAngles = new float[0];
    private float mRadius;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Whether the values handed to the formatter are percentages of the whole. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    /** Radius of the light ring around the hole, in percent of the pie radius (0 for none). */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    /** Whether the entry labels are written on the slices. */
    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /** The end angle of each slice, counted from the rotation angle, in degrees. */
    public float[] getAbsoluteAngles() {
        return mAbsoluteAngles;
    }

    @Override
    protected void onDataChanged() {
        calcAngles();
    }

    private void calcAngles() {
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        int count = set == null ? 0 : set.getEntryCount();
        float sum = count == 0 ? 0f : mData.getYValueSum();
        mDrawAngles = new float[count];
        mAbsoluteAngles = new float[count];
        for (int i = 0; i < count; i++) {
            mDrawAngles[i] = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f;
            mAbsoluteAngles[i] = (i == 0 ? 0f : mAbsoluteAngles[i - 1]) + mDrawAngles[i];
        }
    }

    private boolean isSliceHighlighted(int index) {
        if (!valuesToHighlight()) return false;
        for (Highlight h : mIndicesToHighlight) {
            if (h != null && (int) h.getX() == index) return true;
        }
        return false;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        calcAngles();
        IPieDataSet set = mData.getDataSet();
        float[] legend = computeLegendOffsets();
        RectF area = new RectF(getPaddingLeft() + legend[0] + dp(mExtraOffsets[0]),
                getPaddingTop() + legend[1] + dp(mExtraOffsets[1]),
                getWidth() - getPaddingRight() - legend[2] - dp(mExtraOffsets[2]),
                getHeight() - getPaddingBottom() - legend[3] - dp(mExtraOffsets[3]));
        float shift = dp(set.getSelectionShift());
        boolean outside = set.isDrawValuesEnabled() && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        mRadius = Math.max(1f, (Math.min(area.width(), area.height()) / 2f - shift) / (outside ? 1.3f : 1f));
        mCenterX = area.centerX();
        mCenterY = area.centerY();
        float rotation = getRotationAngle();
        float spaceAngle = (float) Math.toDegrees(dp(set.getSliceSpace()) / mRadius);

        float start = rotation;
        for (int i = 0; i < mDrawAngles.length; i++) {
            float sweep = mDrawAngles[i] * mPhaseY;
            if (sweep > 0f) {
                float r = mRadius + (set.isHighlightEnabled() && isSliceHighlighted(i) ? shift : 0f);
                RectF box = new RectF(mCenterX - r, mCenterY - r, mCenterX + r, mCenterY + r);
                float gap = mDrawAngles.length > 1 && sweep > spaceAngle ? spaceAngle : 0f;
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(i));
                canvas.drawArc(box, start + gap / 2f, sweep - gap, true, mPaint);
            }
            start += sweep;
        }

        if (mDrawHole) {
            mPaint.setStyle(Paint.Style.FILL);
            if (mTransparentCircleRadiusPercent > mHoleRadiusPercent) {
                mPaint.setColor(Color.argb(100, 255, 255, 255));
                canvas.drawCircle(mCenterX, mCenterY, mRadius * mTransparentCircleRadiusPercent / 100f, mPaint);
            }
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(mCenterX, mCenterY, mRadius * mHoleRadiusPercent / 100f, mPaint);
        }
        drawValues(canvas, set, rotation, outside);
        if (mDrawCenterText && mCenterText.length() > 0) {
            String[] lines = mCenterText.toString().split("\n");
            mTextPaint.setTextSize(dp(12f));
            float lineHeight = mTextPaint.getFontSpacing();
            float y = mCenterY - lineHeight * (lines.length - 1) / 2f + lineHeight / 3f;
            for (String line : lines) {
                drawCenteredText(canvas, line, mCenterX, y, 12f, Color.BLACK);
                y += lineHeight;
            }
        }
        drawLegend(canvas);
    }

    private void drawValues(Canvas canvas, IPieDataSet set, float rotation, boolean outside) {
        float sum = mData.getYValueSum();
        float textSize = dp(set.getValueTextSize());
        float innerRadius = mDrawHole ? (mRadius + mRadius * mHoleRadiusPercent / 100f) / 2f : mRadius * 0.6f;
        for (int i = 0; i < mDrawAngles.length; i++) {
            PieEntry e = set.getEntryForIndex(i);
            double middle = Math.toRadians(rotation + (mAbsoluteAngles[i] - mDrawAngles[i] / 2f) * mPhaseY);
            float cos = (float) Math.cos(middle);
            float sin = (float) Math.sin(middle);
            if (set.isDrawValuesEnabled() && mDrawAngles[i] > 0f) {
                float value = mUsePercentValues && sum != 0f ? Math.abs(e.getY()) / sum * 100f : e.getY();
                String text = formatValue(set, value, e, 0);
                if (outside) {
                    float from = mRadius * set.getValueLinePart1OffsetPercentage() / 100f;
                    float bendX = mCenterX + cos * mRadius * 1.12f;
                    float bendY = mCenterY + sin * mRadius * 1.12f;
                    float endX = bendX + (cos >= 0f ? 1f : -1f) * mRadius * 0.12f;
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(dp(1f));
                    mPaint.setColor(set.getValueLineColor());
                    canvas.drawLine(mCenterX + cos * from, mCenterY + sin * from, bendX, bendY, mPaint);
                    canvas.drawLine(bendX, bendY, endX, bendY, mPaint);
                    mTextPaint.setTextSize(textSize);
                    mTextPaint.setColor(set.getValueTextColor());
                    mTextPaint.setTextAlign(cos >= 0f ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    canvas.drawText(text, endX + (cos >= 0f ? 1f : -1f) * dp(2f), bendY + textSize / 3f, mTextPaint);
                } else {
                    drawCenteredText(canvas, text, mCenterX + cos * innerRadius, mCenterY + sin * innerRadius + textSize / 3f,
                            set.getValueTextSize(), set.getValueTextColor());
                }
            }
            if (mDrawEntryLabels && e.getLabel() != null && mDrawAngles[i] > 0f) {
                float y = mCenterY + sin * innerRadius + textSize / 3f + (set.isDrawValuesEnabled() && !outside ? textSize : 0f);
                // Entry labels always use a size of 10 and white here, with no setter to change
                // them; MPAndroidChart offers setEntryLabelColor and setEntryLabelTextSize for
                // this.
                drawCenteredText(canvas, e.getLabel(), mCenterX + cos * innerRadius, y, 10f, Color.WHITE);
            }
        }
    }

    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        IPieDataSet set = mData.getDataSet();
        int index = (int) highlight.getX();
        return set == null || index < 0 || index >= set.getEntryCount() ? null : set.getEntryForIndex(index);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        if (set == null || mRadius <= 0f || Math.hypot(x - mCenterX, y - mCenterY) > mRadius) return null;
        float angle = ((angleForPoint(x, y) - getRotationAngle()) % 360f + 360f) % 360f;
        for (int i = 0; i < mAbsoluteAngles.length; i++) {
            // Slice end angles are scaled by the animation phase here, so during a grow animation
            // a touch maps only to the part of each slice drawn so far; MPAndroidChart compares
            // the touch against the unscaled absolute angles.
            if (angle < mAbsoluteAngles[i] * mPhaseY) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        IPieDataSet set = mData.getDataSet();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            labels.add(set.getEntryForIndex(i).getLabel());
            colors.add(set.getColor(i));
        }
    }
}
