/*
 * Abstract binding for the failed-request layout that exposes a LinearLayout as noNetworkLayout;
 * in the subclass shown, that field is the layout's root itself rather than a child view.
 */
package com.ixvoro.android.training.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shown when a request fails.
 */
public abstract class NoNetworkLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout noNetworkLayout;

    protected NoNetworkLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout noNetworkLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noNetworkLayout = noNetworkLayout;
    }
}
