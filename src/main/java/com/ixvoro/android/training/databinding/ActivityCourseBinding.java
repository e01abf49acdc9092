/*
 * Holds typed references to four views of the course layout: the tab strip, a LinearLayout
 * container, the pull-to-refresh layout and the pager. The generated implementation finds these
 * views and passes them to the constructor. Because the fields are final, they stay fixed after
 * that.
 */
package com.ixvoro.android.training.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Course centre: a tab per knowledge point over a pager of course lists, and the view shown when the request fails.
 */
public abstract class ActivityCourseBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The view arguments arrive in the order of the implementation's binding array slots 1 to 4.
     */
    protected ActivityCourseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, LinearLayout container, SwipeRefreshLayout refreshLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.viewPager = viewPager;
    }
}
