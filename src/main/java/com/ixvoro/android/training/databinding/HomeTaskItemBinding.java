/*
 * Abstract binding for a home row under the task header whose single TextView is exposed as
 * content; the binding itself never writes to that view.
 */
package com.ixvoro.android.training.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Home placeholder row under the task header.
 */
public abstract class HomeTaskItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView content;

    protected HomeTaskItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }
}
