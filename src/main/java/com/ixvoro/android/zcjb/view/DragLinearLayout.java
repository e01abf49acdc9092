/*
 * Builds a ViewDragHelper callback during construction. The callback lets a drag capture only
 * children whose tag is the string "drag_tag". It holds their left edge at 0 and clamps their top
 * between the top padding and the bottom of the layout.
 */
package com.ixvoro.android.zcjb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.customview.widget.ViewDragHelper;

public class DragLinearLayout extends LinearLayout {


    public DragLinearLayout(Context context) {
        this(context, null);
    }

    public DragLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initDragCallback();
    }

    private void initDragCallback() {
        ViewDragHelper.Callback callback = new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // The tag is compared with equals, so a child with a null tag or any other tag
                // value is never captured.
                return "drag_tag".equals(child.getTag());
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                final int topBound = getPaddingTop();
                // In a 600 px layout with 20 px top padding and a 100 px child, a requested top of
                // 550 becomes 500 and a requested top of -10 becomes 20.
                final int bottomBound = getHeight() - child.getHeight() ;
                return Math.min(Math.max(top, topBound), bottomBound);
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Returning 0 holds the child's left edge at the layout's left on every drag,
                // whatever the horizontal motion.
                return 0;
            }
        };
    }
}
