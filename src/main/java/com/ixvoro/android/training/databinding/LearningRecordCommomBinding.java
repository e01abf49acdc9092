/*
 * Abstract base for the learning record binding; it captures no child views and keeps only what
 * ViewDataBinding stores from the component and root.
 */
package com.ixvoro.android.training.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Learning record layout: no view of it is bound.
 */
public abstract class LearningRecordCommomBinding extends ViewDataBinding {

    protected LearningRecordCommomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
