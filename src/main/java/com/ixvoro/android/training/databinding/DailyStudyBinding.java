/*
 * Holds the single title TextView of the daily-task reminder card.
 */
package com.ixvoro.android.training.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Daily-task reminder card: the task title.
 */
public abstract class DailyStudyBinding extends ViewDataBinding {
    @NonNull
    public final TextView text;

    /**
     * Keeps the view a subclass hands in.
     */
    protected DailyStudyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }
}
