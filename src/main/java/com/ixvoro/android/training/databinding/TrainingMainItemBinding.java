/*
 * Gives typed access to the eight views of a training task row: the cover and status tag images,
 * title, knowledge point, date, credit, and a study count with its container. A subclass finds
 * these views and passes them to the protected constructor. Code that fills a row reads the fields
 * directly.
 */
package com.ixvoro.android.training.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A task row of the training home: cover, status tag, title, knowledge point, dates, credit and study count.
 */
public abstract class TrainingMainItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cover;
    @NonNull
    public final ImageView typeTag;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView desc;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView credit;
    @NonNull
    public final LinearLayout countLayout;
    @NonNull
    public final TextView count;

    /**
     * The views arrive already found in the inflated layout. _localFieldCount is the number of
     * observed fields, and the subclass passes 0.
     */
    protected TrainingMainItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView cover, ImageView typeTag, TextView title, TextView desc, TextView date, TextView credit, LinearLayout countLayout, TextView count) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.typeTag = typeTag;
        this.title = title;
        this.desc = desc;
        this.date = date;
        this.credit = credit;
        this.countLayout = countLayout;
        this.count = count;
    }
}
