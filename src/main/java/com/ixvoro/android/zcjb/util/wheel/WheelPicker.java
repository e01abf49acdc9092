/*
 * A custom View that draws a list of WheelItems as a vertical wheel that the user can drag or
 * fling. All position state lives in offset, in pixels: onTouchEvent changes it while dragging and
 * starts the Scroller on release, computeScroll moves offset along the Scroller's path, and settle
 * snaps it to a whole row and reports any new position to the listener. setData stops motion and
 * resets both offset and the selection to the first entry.
 */
package com.ixvoro.android.zcjb.util.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of WheelItems: drag or fling it, and the entry that comes to rest in the middle
 * is the selected one. Five rows show at a time.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, WheelItem item, int position);
    }

    /**
     * The middle row plus two above and two below; onMeasure asks for this many rows of height.
     */
    private static final int VISIBLE_ROWS = 5;

    private final List<WheelItem> data = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * 40dp in pixels, for example 120 at density 3; a settled offset is always a multiple of this.
     */
    private final int rowHeight;

    private OnItemSelectedListener listener;
    private VelocityTracker velocityTracker;
    /** Pixels scrolled from the first entry; the middle row shows entry offset / rowHeight. */
    private int offset;
    private float lastY;
    /**
     * The index last reported; settle compares against it so the listener fires only on a change.
     */
    private int selectedPosition;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        rowHeight = (int) (40 * density);
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(density);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows these entries, the first one in the middle. */
    public void setData(List<WheelItem> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        // Stops any running fling so computeScroll cannot keep moving the new list along the old
        // path.
        scroller.forceFinished(true);
        offset = 0;
        selectedPosition = 0;
        invalidate();
    }

    public List<WheelItem> getData() {
        // Returns the internal list itself, so changes made through it show on the next draw
        // without resetting offset or selection.
        return data;
    }

    public int getCurrentItemPosition() {
        return selectedPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows plus padding, for example 600 px at 120 px a row, unless the parent's
        // spec forces another size.
        int height = resolveSize(rowHeight * VISIBLE_ROWS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerY = getHeight() / 2;
        int centerX = getWidth() / 2;
        // The two lines frame the middle row, half a row above and below the centre.
        canvas.drawLine(0, centerY - rowHeight / 2f, getWidth(), centerY - rowHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + rowHeight / 2f, getWidth(), centerY + rowHeight / 2f, linePaint);
        if (data.isEmpty()) {
            return;
        }
        // Index of the entry nearest the middle, rounded down; for example, offset 250 with 120-px
        // rows gives 2.
        int first = offset / rowHeight;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Moves the baseline so the text is centred vertically on y instead of resting on it.
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        // Draws one extra row beyond the visible ones on each side so entries scrolling in are not
        // cut off; with first = 2 this covers i from -1 to 5, and indices outside the list are
        // skipped.
        for (int i = first - VISIBLE_ROWS / 2 - 1; i <= first + VISIBLE_ROWS / 2 + 1; i++) {
            if (i < 0 || i >= data.size()) {
                continue;
            }
            // Entry i sits i rows below the centre, moved up by offset; for example, i = 3, offset
            // 250 and 120-px rows give centerY + 110.
            float y = centerY + i * rowHeight - offset;
            // Only the row within half a row of the centre is drawn in the dark colour.
            boolean middle = Math.abs(y - centerY) < rowHeight / 2f;
            textPaint.setColor(middle ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            canvas.drawText(label(data.get(i)), centerX, y + baseline, textPaint);
        }
    }

    private static String label(WheelItem item) {
        String one = item.getNameOne() == null ? "" : item.getNameOne();
        // An empty second name gives just the first name, and a null first name becomes empty.
        return TextUtils.isEmpty(item.getNameTwo()) ? one : one + " " + item.getNameTwo();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data, touches are consumed but change nothing.
        if (data.isEmpty()) {
            return true;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up raises offset; clamp keeps it between 0 and the last entry's
                // offset.
                offset = clamp(offset + (int) (lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second, capped at the system's maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    // The velocity is negated because a downward finger must scroll toward smaller
                    // offsets; the fling stays between 0 and maxOffset.
                    scroller.fling(0, offset, 0, -velocity, 0, 0, 0, maxOffset());
                    // Moves the fling's end point to the nearest row, so the wheel stops on an
                    // entry.
                    int end = snap(scroller.getFinalY());
                    scroller.setFinalY(end);
                } else {
                    // Too slow to fling, so it animates to the nearest row instead; for example,
                    // from 250 to 240 with 120-px rows.
                    scroller.startScroll(0, offset, 0, snap(offset) - offset);
                }
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // While the Scroller is moving, offset follows it, and once it reaches its end settle
        // fixes the final row.
        if (scroller.computeScrollOffset()) {
            offset = clamp(scroller.getCurrY());
            invalidate();
            if (scroller.isFinished()) {
                settle();
            }
        } else if (!scroller.isFinished()) {
            settle();
        }
    }

    /** Tells the listener when the wheel rests on another entry than before. */
    private void settle() {
        scroller.forceFinished(true);
        offset = snap(offset);
        // After snap the offset is a whole number of rows, so the division gives the exact index.
        int position = offset / rowHeight;
        // With an empty list, position 0 fails the size check, so the listener is not called.
        if (position != selectedPosition && position < data.size()) {
            selectedPosition = position;
            if (listener != null) {
                listener.onItemSelected(this, data.get(position), position);
            }
        }
        invalidate();
    }

    private int snap(int value) {
        // Rounds to the nearest row before clamping: 250/120 ≈ 2.08 gives 240, and 300/120 = 2.5
        // rounds up to 360.
        return clamp(Math.round(value / (float) rowHeight) * rowHeight);
    }

    private int clamp(int value) {
        return Math.max(0, Math.min(maxOffset(), value));
    }

    private int maxOffset() {
        // The offset of the last entry; it is 0 for empty or one-entry lists, so clamp never
        // allows a negative offset.
        return Math.max(0, (data.size() - 1) * rowHeight);
    }
}
