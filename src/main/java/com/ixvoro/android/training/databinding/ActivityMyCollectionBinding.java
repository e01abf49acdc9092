/*
 * Holds typed references to five views of the collection layout: a no-data text, the
 * pull-to-refresh layout, the RecyclerView, a no-data LinearLayout and a bottom LinearLayout. The
 * generated implementation finds these views and passes them to the constructor, and as final
 * fields they never change afterwards.
 */
package com.ixvoro.android.training.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * My collection: the count line, the pull-to-refresh list, and the views for no data and a failed request.
 */
public abstract class ActivityMyCollectionBinding extends ViewDataBinding {
    @NonNull
    public final TextView noDataText;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout noDataLayout;
    @NonNull
    public final LinearLayout bottomView;

    /**
     * The view arguments arrive in the order of the implementation's binding array slots 1 to 5.
     */
    protected ActivityMyCollectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView noDataText, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, LinearLayout noDataLayout, LinearLayout bottomView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataText = noDataText;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.noDataLayout = noDataLayout;
        this.bottomView = bottomView;
    }
}
