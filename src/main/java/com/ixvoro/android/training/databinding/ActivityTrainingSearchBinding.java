/*
 * Abstract holder for the training search screen's views: the input and button, the result list,
 * and an empty-state panel with image and text. A subclass supplies the mapped views to the
 * constructor.
 */
package com.ixvoro.android.training.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityTrainingSearchBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout noDataLayout;
    @NonNull
    public final ImageView noDataImage;
    @NonNull
    public final TextView noDataText;
    /**
     * Parent of the included no-network layout; the subclass clears its tag after mapping.
     */
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView searchButton;
    @NonNull
    public final EditText searchInput;

    /**
     * Field names differ from the view ids; for example searchInput is filled from R.id.searchTv
     * and noDataLayout from R.id.no_data, as mapped by the subclass.
     */
    protected ActivityTrainingSearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RelativeLayout noDataLayout,
            ImageView noDataImage, TextView noDataText, LinearLayout containerLayout, RecyclerView recyclerView, TextView searchButton,
            EditText searchInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataLayout = noDataLayout;
        this.noDataImage = noDataImage;
        this.noDataText = noDataText;
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
        this.searchButton = searchButton;
        this.searchInput = searchInput;
    }
}
