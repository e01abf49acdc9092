/*
 * Binds MyCustomerActivity's toolbar, tab layout and pager from the given root view and clears
 * them on unbind. Each lookup uses a required-view helper that fails if the id is missing or the
 * view has another type, so the activity can use these fields right after ButterKnife.bind.
 */
package com.ixvoro.android.zcjb.view.customer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.google.android.material.tabs.TabLayout;

public class MyCustomerActivity_ViewBinding implements Unbinder {
    private MyCustomerActivity target;

    @UiThread
    public MyCustomerActivity_ViewBinding(MyCustomerActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_my_customer_toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_my_customer_tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_my_customer_viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCustomerActivity target = this.target;
        // Throws on a second call, since the first one has already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
