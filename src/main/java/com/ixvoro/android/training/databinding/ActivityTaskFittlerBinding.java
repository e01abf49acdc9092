/*
 * Holds the status filter panel's views: the list of states, the reset button and the finish
 * button. A subclass locates the three views once and hands them to the constructor, so callers
 * reach them directly instead of looking them up by id.
 */
package com.ixvoro.android.training.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Status filter panel: the list of states and the reset and finish buttons.
 */
public abstract class ActivityTaskFittlerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView cleanAllButton;
    @NonNull
    public final TextView finishButton;

    /**
     * The subclass passes the views in the order its id map assigns, with the list first. Swapping
     * the two TextView arguments would still compile but would wire the wrong button.
     */
    protected ActivityTaskFittlerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView cleanAllButton, TextView finishButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.cleanAllButton = cleanAllButton;
        this.finishButton = finishButton;
    }
}
