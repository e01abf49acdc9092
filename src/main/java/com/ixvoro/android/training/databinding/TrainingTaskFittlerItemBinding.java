/*
 * Gives typed access to a filter entry's two views, the row container and its name text. A
 * subclass finds them and passes them to the protected constructor, and callers set the text and
 * listen on the container directly.
 */
package com.ixvoro.android.training.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A state of the status filter.
 */
public abstract class TrainingTaskFittlerItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final TextView nameText;

    protected TrainingTaskFittlerItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout itemLayout, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.nameText = nameText;
    }
}
