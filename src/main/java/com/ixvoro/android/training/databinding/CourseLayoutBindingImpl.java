/*
 * Binds the course list layout and its included no-network layout. mapBindings fills fourteen
 * slots: the root and its container, the included binding in slot 2, and eleven views by id.
 * Unlike the other screens, the included binding is registered as observable local field 0, so a
 * change it reports with fieldId TrainingConstants.NONE sets dirty bit 0x1L and triggers a rebind.
 * Bit 0x2L marks the whole layout. executeBindings resets both bits and runs the child's pass; no
 * view here receives a bound value.
 */
package com.ixvoro.android.training.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.ixvoro.android.training.R;
import com.ixvoro.android.training.TrainingConstants;
import com.google.android.material.tabs.TabLayout;

public class CourseLayoutBindingImpl extends CourseLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        // Fourteen slots match the mapBindings call. The include inside the view at slot 1 goes to
        // slot 2 as a no_network_layout binding, and slots 3 to 13 come from the ids below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts.setIncludes(1, 
            new String[] {"no_network_layout"},
            new int[] {2},
            new int[] {R.layout.no_network_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.backIv, 3);
        viewIdMap.put(R.id.homeQueryLl, 4);
        viewIdMap.put(R.id.searchTv, 5);
        viewIdMap.put(R.id.tabLayoutType, 6);
        viewIdMap.put(R.id.refreshLayout, 7);
        viewIdMap.put(R.id.no_data, 8);
        viewIdMap.put(R.id.noDataIv, 9);
        viewIdMap.put(R.id.noDataTv, 10);
        viewIdMap.put(R.id.tabLayoutViewPager, 11);
        viewIdMap.put(R.id.tabLayout, 12);
        viewIdMap.put(R.id.viewPager, 13);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout containerLayout;

    public CourseLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }
    private CourseLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the included binding, which
        // onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[8]
            , (ImageView) bindings[9]
            , (TextView) bindings[10]
            , (NoNetworkLayoutBinding) bindings[2]
            , (SwipeRefreshLayout) bindings[7]
            , (TextView) bindings[5]
            , (TabLayout) bindings[12]
            , (TabLayout) bindings[6]
            , (LinearLayout) bindings[11]
            , (ViewPager) bindings[13]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is the view holding the include; it is kept privately here instead of passing it
        // to the base class.
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2L), the whole-layout flag; bit 0 is left for changes
                // reported by the included binding.
                mDirtyFlags = 0x2L;
        }
        noNetworkBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only when the local bits are clear, so a pending child pass still counts as
        // pending here.
        if (noNetworkBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same owner.
        noNetworkBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is watched; any other id returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onNoNetworkChanged((NoNetworkLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onNoNetworkChanged(NoNetworkLayoutBinding NoNetwork, int fieldId) {
        // Only a change reported with TrainingConstants.NONE counts. It ORs in 0x1L and returns
        // true so the framework schedules a rebind; any other fieldId is ignored.
        if (fieldId == TrainingConstants.NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Both bits are cleared at once, so a pass caused by the included layout and one
            // caused by invalidateAll look the same from here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included layout's pending pass inside this one.
        executeBindingsOn(noNetworkBinding);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): noNetwork
        flag 1 (0x2L): null
    flag mapping end*/
}
