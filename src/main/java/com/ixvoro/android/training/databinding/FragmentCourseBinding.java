/*
 * Abstract binding for the course page that holds the list, the empty-state container and that
 * container's message text as public fields. Subclasses fill these fields through the constructor.
 */
package com.ixvoro.android.training.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A page of courses or learning records: the list and the view shown when it is empty.
 */
public abstract class FragmentCourseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout noDataLayout;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final TextView emptyText;

    protected FragmentCourseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, LinearLayout noDataLayout, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.noDataLayout = noDataLayout;
        // emptyLayout is the same LinearLayout object as noDataLayout, not a second view, so a
        // change made through either name shows through both.
        this.emptyLayout = noDataLayout;
        this.emptyText = emptyText;
    }
}
