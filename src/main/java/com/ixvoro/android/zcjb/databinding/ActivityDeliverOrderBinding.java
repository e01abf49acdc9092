/*
 * Declares the typed view fields of the deliver order screen, which
 * ActivityDeliverOrderBindingImpl fills from its mapped bindings array. The protected constructor
 * forwards the binding component, root and observable-field count to ViewDataBinding, then stores
 * each view in a final field.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.zcjb.view.recyclerview.BestRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityDeliverOrderBinding extends ViewDataBinding {
    @NonNull
    public final Button addButton;
    @NonNull
    public final BestRecyclerView recordList;
    @NonNull
    public final LinearLayout recordLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tipsText;

    /**
     * Subclasses must pass views in this parameter order, which is not the field declaration
     * order: recordList comes first, although addButton is declared first. The impl passes
     * bindings[6] (brvList) here as the BestRecyclerView.
     */
    protected ActivityDeliverOrderBinding(Object bindingComponent, View root, int localFieldCount, BestRecyclerView recordList, Button addButton, LinearLayout recordLayout, SmartRefreshLayout refreshLayout, Toolbar toolbar, TextView tipsText) {
        super(bindingComponent, root, localFieldCount);
        this.recordList = recordList;
        this.addButton = addButton;
        this.recordLayout = recordLayout;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.tipsText = tipsText;
    }
}
