/*
 * Abstract binding for a group header of the task search results that exposes its one TextView as
 * textView; the binding sets no text on it.
 */
package com.ixvoro.android.training.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Group header of the task search results.
 */
public abstract class SearchTextItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    protected SearchTextItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
