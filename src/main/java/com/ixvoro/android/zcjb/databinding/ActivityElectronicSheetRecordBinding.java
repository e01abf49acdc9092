/*
 * Declares the typed view fields of the electronic sheet record screen, which
 * ActivityElectronicSheetRecordBindingImpl fills. The protected constructor forwards the binding
 * component, root and observable-field count to ViewDataBinding, then stores each view.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityElectronicSheetRecordBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout recordLayout;
    @NonNull
    public final RecyclerView rvRecord;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvElectronicSheetSite;
    @NonNull
    public final Toolbar tbElectronicSheet;
    @NonNull
    public final LinearLayout titleLayout;

    /**
     * Several parameter names differ from the fields they set: recordList goes to rvRecord,
     * toolbar to tbElectronicSheet and siteText to tvElectronicSheetSite. Callers must follow this
     * parameter order, which begins with titleLayout then recordLayout, both LinearLayouts, so
     * swapping them would not fail a cast.
     */
    protected ActivityElectronicSheetRecordBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout titleLayout, LinearLayout recordLayout, RecyclerView recordList, SmartRefreshLayout refreshLayout, Toolbar toolbar, TextView siteText) {
        super(bindingComponent, root, localFieldCount);
        this.titleLayout = titleLayout;
        this.recordLayout = recordLayout;
        this.rvRecord = recordList;
        this.refreshLayout = refreshLayout;
        this.tbElectronicSheet = toolbar;
        this.tvElectronicSheetSite = siteText;
    }
}
