/*
 * Abstract holder for the course search screen's views: back icon, type spinner, search input and
 * result text, result list, and an empty-state panel. A subclass fills it once from the mapped
 * view tree.
 */
package com.ixvoro.android.training.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CourseSearchLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final LinearLayout homeQueryLayout;
    @NonNull
    public final RelativeLayout noDataLayout;
    @NonNull
    public final ImageView noDataImage;
    @NonNull
    public final TextView noDataText;
    /**
     * The view whose child is the included no-network layout; that included binding is kept by the
     * subclass, not here.
     */
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout searchDataLayout;
    @NonNull
    public final TextView searchDataText;
    @NonNull
    public final EditText searchInput;
    /**
     * Filled from R.id.spinner; the subclass passes it as the last argument.
     */
    @NonNull
    public final Spinner spinner;

    /**
     * Only subclasses call this; _localFieldCount goes to ViewDataBinding, and the subclass passes
     * 0, so nothing here is observed.
     */
    protected CourseSearchLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView backIcon,
            LinearLayout homeQueryLayout, RelativeLayout noDataLayout, ImageView noDataImage, TextView noDataText,
            LinearLayout containerLayout, RecyclerView recyclerView, LinearLayout searchDataLayout,
            TextView searchDataText, EditText searchInput, Spinner spinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.homeQueryLayout = homeQueryLayout;
        this.noDataLayout = noDataLayout;
        this.noDataImage = noDataImage;
        this.noDataText = noDataText;
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
        this.searchDataLayout = searchDataLayout;
        this.searchDataText = searchDataText;
        this.searchInput = searchInput;
        this.spinner = spinner;
    }
}
