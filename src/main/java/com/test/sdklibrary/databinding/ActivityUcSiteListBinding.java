/*
 * Holds typed references to the site list, its choose button, the two state panels and the user
 * name of the activity_uc_site_list layout. Its inflate and bind entry points resolve to that
 * layout through the default binding component.
 */
package com.test.sdklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.test.sdklibrary.R;

/**
 * Binds the site choice screen: the site list and the no-site view.
 */
public abstract class ActivityUcSiteListBinding extends ViewDataBinding {
    @NonNull
    public final Button btnChoose;
    @NonNull
    public final LinearLayout llChooseSystem;
    @NonNull
    public final LinearLayout llNoSystem;
    /**
     * recycleView is a ListView, not a RecyclerView, so it takes a ListAdapter.
     */
    @NonNull
    public final ListView recycleView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvUserName;

    /**
     * The subclass passes the six views by position in this order. Reordering either side would
     * swap same-typed views, such as the two LinearLayouts, without any error, so both sides must
     * change together.
     */
    protected ActivityUcSiteListBinding(Object bindingComponent, View root, int localFieldCount, Button btnChoose, LinearLayout llChooseSystem, LinearLayout llNoSystem, ListView recycleView, Toolbar toolbar, TextView tvUserName) {
        super(bindingComponent, root, localFieldCount);
        this.btnChoose = btnChoose;
        this.llChooseSystem = llChooseSystem;
        this.llNoSystem = llNoSystem;
        this.recycleView = recycleView;
        this.toolbar = toolbar;
        this.tvUserName = tvUserName;
    }

    @NonNull
    public static ActivityUcSiteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityUcSiteListBinding>inflateInternal(inflater, R.layout.activity_uc_site_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUcSiteListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the root itself.
        return ViewDataBinding.<ActivityUcSiteListBinding>inflateInternal(inflater, R.layout.activity_uc_site_list, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUcSiteListBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from activity_uc_site_list.
        return (ActivityUcSiteListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_uc_site_list);
    }
}
