/*
 * Abstract binding for a home row under the course header that exposes its one text view as
 * content; nothing in the binding writes to that view.
 */
package com.ixvoro.android.training.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Home placeholder row under the course header.
 */
public abstract class HomeCourseItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView content;

    protected HomeCourseItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }
}
