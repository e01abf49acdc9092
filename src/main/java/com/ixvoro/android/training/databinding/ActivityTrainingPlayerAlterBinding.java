/*
 * Abstract holder for the four views of the player-alter screen; a subclass finds them in the
 * inflated tree and passes them to the constructor, which stores them once so callers reach each
 * view without further lookups.
 */
package com.ixvoro.android.training.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTrainingPlayerAlterBinding extends ViewDataBinding {
    @NonNull
    public final TextView alterClick;
    @NonNull
    public final TextView textDescription;
    @NonNull
    public final ImageView titleImageView;
    @NonNull
    public final View view;

    /**
     * Called only from a subclass once the view tree has been mapped; _localFieldCount goes to
     * ViewDataBinding, and the subclass passes 0 because nothing observable is tracked.
     */
    protected ActivityTrainingPlayerAlterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView alterClick,
            TextView textDescription, ImageView titleImageView, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alterClick = alterClick;
        this.textDescription = textDescription;
        this.titleImageView = titleImageView;
        this.view = view;
    }
}
