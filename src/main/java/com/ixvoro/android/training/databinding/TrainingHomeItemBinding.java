/*
 * Abstract binding for a home header row that exposes its title TextView; callers, not the
 * binding, decide what that view shows.
 */
package com.ixvoro.android.training.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Home header row (my tasks, latest courses).
 */
public abstract class TrainingHomeItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    protected TrainingHomeItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
}
