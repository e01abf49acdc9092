package com.ixvoro.android.discovery.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLinearLayoutManager extends LinearLayoutManager {
    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public CustomLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Swallows the IndexOutOfBoundsException that laying out the children may throw.
    @Override
    public void c(RecyclerView.o recycler, RecyclerView.u state) {
        // Once the exception is caught, the rest of this layout pass is skipped and the children
        // may stay partly laid out.
        try {
            super.c(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
