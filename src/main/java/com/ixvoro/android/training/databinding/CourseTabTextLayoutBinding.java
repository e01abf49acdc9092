/*
 * Holds the title TextView of one learning record pager tab.
 */
package com.ixvoro.android.training.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A tab of the learning record pager: its title.
 */
public abstract class CourseTabTextLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView courseTabTv;

    /**
     * Stores the one view a subclass passes in.
     */
    protected CourseTabTextLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView courseTabTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseTabTv = courseTabTv;
    }
}
