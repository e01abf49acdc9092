/*
 * Item decoration that reserves a gap above every row except the first and draws a drawable below
 * each visible row. getItemOffsets takes the gap from dividerHeight, while onDraw sizes each drawn
 * divider from the drawable's intrinsic height and spans it across the list's width inside its
 * padding.
 */
package com.ixvoro.android.zcjb.view.recyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemDivider extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private int dividerHeight;

    public RecyclerItemDivider(Drawable divider, int dividerHeight) {
        this.divider = divider;
        this.dividerHeight = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider != null) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            View child;
            RecyclerView.LayoutParams params;
            for (int i = 0; i < parent.getChildCount(); i++) {
                child = parent.getChildAt(i);
                params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The divider starts just below the child's bottom margin, which is the gap
                // reserved above the next row.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        } else {
            // With no drawable, the base decoration is used and nothing extra is drawn.
            super.onDraw(c, parent, state);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (dividerHeight != 0) {
            int itemPosition = parent.getChildPosition(view);
            // Position 0 gets no top offset, so no gap appears above the first row.
            if (itemPosition != 0) {
                outRect.top = dividerHeight;
            }
        } else {
            // A zero height falls back to the base decoration, which adds no offset.
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
