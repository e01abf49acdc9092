/*
 * Abstract holder for the single text view of a course search type-name item, set once by a
 * subclass.
 */
package com.ixvoro.android.training.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseSearchTypeNameItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;

    /**
     * Stores the one view a subclass passes after mapping; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected CourseSearchTypeNameItemLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }
}
