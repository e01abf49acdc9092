/*
 * A LinearLayout whose constructors all end in setupDragHelper, which builds a ViewDragHelper
 * callback for vertical-only dragging of children tagged "drag_tag".
 */
package com.ixvoro.android.zcjb.view.widget;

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
        setupDragHelper();
    }

    private void setupDragHelper() {
        new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only children whose tag equals the string "drag_tag" can be picked up; a null
                // tag fails the equals check.
                return "drag_tag".equals(child.getTag());
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                final int topBound = getPaddingTop();
                final int bottomBound = getHeight() - child.getHeight();

                // Example: with height 500, child height 100 and top padding 10, a proposed top of
                // -5 clamps to 10 and 450 clamps to 400.
                return Math.min(Math.max(top, topBound), bottomBound);
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Always 0, which pins the child's left edge at the layout's left.
                return 0;
            }
        };
    }
}
