/*
 * Holds typed references to the list, toolbar and refresh text of the
 * activity_uc_network_detection layout. Its inflate and bind entry points resolve to that layout
 * through the default binding component.
 */
package com.test.sdklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.test.sdklibrary.R;

/**
 * Binds the server line detection screen.
 */
public abstract class ActivityUcNetworkDetectionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvRefresh;

    /**
     * The subclass passes the three views by position in this order, so a new view needs a
     * matching change in both signatures.
     */
    protected ActivityUcNetworkDetectionBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, Toolbar toolbar, TextView tvRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvRefresh = tvRefresh;
    }

    @NonNull
    public static ActivityUcNetworkDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the root is added to the given parent during inflation.
        return ViewDataBinding.<ActivityUcNetworkDetectionBinding>inflateInternal(inflater, R.layout.activity_uc_network_detection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUcNetworkDetectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach getRoot() itself.
        return ViewDataBinding.<ActivityUcNetworkDetectionBinding>inflateInternal(inflater, R.layout.activity_uc_network_detection, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUcNetworkDetectionBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from activity_uc_network_detection.
        return (ActivityUcNetworkDetectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_uc_network_detection);
    }
}
