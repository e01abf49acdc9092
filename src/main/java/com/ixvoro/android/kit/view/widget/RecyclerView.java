package com.ixvoro.android.kit.view.widget;

import android.content.Context;

/**
 * The kit's RecyclerView, built in code by its screens.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public RecyclerView(Context context) {
        super(context);
    }
}
