package com.ixvoro.android.training.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A status tab of the learning record: its title and an underline shown while selected.
 */
public abstract class CourseTabTextUnderlineLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView courseTabTv;
    @NonNull
    public final View view;

    protected CourseTabTextUnderlineLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView courseTabTv, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseTabTv = courseTabTv;
        this.view = view;
    }
}
