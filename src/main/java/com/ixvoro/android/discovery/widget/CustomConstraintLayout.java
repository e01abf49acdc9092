/*
 * A ConstraintLayout whose children's touch handling can be switched off at run time through
 * setShouldIntercept.
 */
package com.ixvoro.android.discovery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public class CustomConstraintLayout extends ConstraintLayout {

    /**
     * Starts false, so touches reach the children as usual until it is set.
     */
    private boolean shouldIntercept = false;

    public CustomConstraintLayout(Context context) {
        super(context);
    }

    public CustomConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setShouldIntercept(boolean shouldIntercept) {
        this.shouldIntercept = shouldIntercept;
    }

    // When set, touch events are kept from reaching the children.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!shouldIntercept) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // Returning true routes the gesture to this layout's own onTouchEvent and sends the
            // children a cancel.
            return true;
        }
    }
}
