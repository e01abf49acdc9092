/*
 * Abstract holder for the course list screen's views: back icon, search entry, two tab strips,
 * refresh container, pager and an empty-state panel. It also holds the binding of the included
 * no-network layout. A subclass supplies them already mapped; the constructor stores each one and
 * registers the included binding as contained.
 */
package com.ixvoro.android.training.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class CourseLayoutBinding extends ViewDataBinding {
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
     * A binding object for the included layout rather than a view; the subclass also watches it as
     * local field 0.
     */
    @NonNull
    public final NoNetworkLayoutBinding noNetworkBinding;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView searchText;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TabLayout tabTypeLayout;
    @NonNull
    public final LinearLayout tabViewPagerLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameter order differs from slot order in the subclass; tabTypeLayout, for example, comes
     * from R.id.tabLayoutType while tabLayout comes from R.id.tabLayout.
     */
    protected CourseLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView backIcon,
            LinearLayout homeQueryLayout, RelativeLayout noDataLayout, ImageView noDataImage, TextView noDataText,
            NoNetworkLayoutBinding noNetworkBinding, SwipeRefreshLayout refreshLayout, TextView searchText,
            TabLayout tabLayout, TabLayout tabTypeLayout, LinearLayout tabViewPagerLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.homeQueryLayout = homeQueryLayout;
        this.noDataLayout = noDataLayout;
        this.noDataImage = noDataImage;
        this.noDataText = noDataText;
        this.noNetworkBinding = noNetworkBinding;
        // Registered here, right after assignment, so the included binding is handled as part of
        // this binding from the start.
        setContainedBinding(this.noNetworkBinding);
        this.refreshLayout = refreshLayout;
        this.searchText = searchText;
        this.tabLayout = tabLayout;
        this.tabTypeLayout = tabTypeLayout;
        this.tabViewPagerLayout = tabViewPagerLayout;
        this.viewPager = viewPager;
    }
}
