/*
 * Abstract base of a binding whose layout maps no child views, so it holds nothing beyond what
 * ViewDataBinding keeps from the component and root.
 */
package com.ixvoro.android.training.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Common fragment layout: no view of it is bound.
 */
public abstract class FragmentCommonBinding extends ViewDataBinding {

    protected FragmentCommonBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
