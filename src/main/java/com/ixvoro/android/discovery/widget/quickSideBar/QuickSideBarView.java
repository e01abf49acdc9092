/*
 * Stacks a list of letters evenly over the view's height and turns touches into letter picks.
 * dispatchTouchEvent maps the finger's y to a slot index. When the slot changes, it stores the
 * index in choose, tells the listener the letter, index and slot centre y, and redraws so onDraw
 * highlights that slot. Lifting or cancelling clears choose and reports the touch as ended. The
 * listener is optional and each call to it checks for null.
 */
package com.ixvoro.android.discovery.widget.quickSideBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixvoro.android.discovery.widget.quickSideBar.listener.QuickSideBarTouchListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The A-Z side bar of a list: the letters stacked top to bottom; touching or sliding over a letter
 * reports it to the listener.
 */
public class QuickSideBarView extends View {
    /**
     * Default letters are A to Z, then #. They are held in a mutable ArrayList.
     */
    private List<String> letters = new ArrayList<>(Arrays.asList("A B C D E F G H I J K L M N O P Q R S T U V W X Y Z #".split(" ")));
    private QuickSideBarTouchListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted letter, or -1 when none is highlighted.
     */
    private int choose = -1;

    public QuickSideBarView(Context context) {
        this(context, null);
    }

    public QuickSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnQuickSideBarTouchListener(QuickSideBarTouchListener listener) {
        this.listener = listener;
    }

    public List<String> getLetters() {
        return letters;
    }

    public void setLetters(List<String> letters) {
        // The list is copied, so later changes to the caller's list do not reach the bar.
        this.letters = new ArrayList<>(letters);
        invalidate();
    }

    private float itemHeight() {
        // Slot height per letter, e.g. 540 px over 27 letters gives 20 px. With no letters it
        // returns 0, which the touch code treats as nothing to pick.
        return letters.isEmpty() ? 0 : (float) getHeight() / letters.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? Color.parseColor("#1E88E5") : Color.DKGRAY);
            // The baseline sits three quarters down the slot, e.g. 15 px into a 20 px slot.
            canvas.drawText(letters.get(i), getWidth() / 2f, itemHeight * i + itemHeight * 0.75f, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float y = event.getY();
        float itemHeight = itemHeight();
        // Truncation picks the slot under the finger, e.g. y 45 with 20 px slots gives index 2. An
        // index past the last letter, as when sliding below the bar, is ignored further down.
        int index = itemHeight == 0 ? -1 : (int) (y / itemHeight);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (listener != null) {
                    listener.onLetterTouching(false);
                }
                invalidate();
                break;
            default:
                // Only a change of slot notifies the listener, so sliding within one letter does
                // not repeat the callback.
                if (index != choose && index >= 0 && index < letters.size()) {
                    choose = index;
                    if (listener != null) {
                        listener.onLetterChanged(letters.get(index), index, itemHeight * index + itemHeight / 2);
                    }
                    invalidate();
                }
                // On ACTION_DOWN the touching report comes after the letter pick above, so the
                // listener gets the letter first.
                if (event.getAction() == MotionEvent.ACTION_DOWN && listener != null) {
                    listener.onLetterTouching(true);
                }
                break;
        }
        // Consumes every event, so the whole gesture, including moves and the final up, keeps
        // reaching this view.
        return true;
    }
}
