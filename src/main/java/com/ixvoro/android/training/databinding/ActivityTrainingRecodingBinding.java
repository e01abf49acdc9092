/*
 * Abstract holder for the tab strip and pager of the recording screen, filled once by a subclass
 * from the mapped view tree.
 */
package com.ixvoro.android.training.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityTrainingRecodingBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Only subclasses call this, passing the two views after mapBindings has found them;
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ActivityTrainingRecodingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout,
            ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
