/*
 * Builds the course layout's binding. mapBindings walks the root view into an array of five slots:
 * index 0 is the root LinearLayout, and 1 to 4 are the views whose ids viewIdMap lists. The
 * private constructor casts those slots into the abstract class's fields. The layout binds no
 * variables, so the dirty-flag methods only track whether a rebind is pending, and executeBindings
 * merely clears the flag.
 */
package com.ixvoro.android.training.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvoro.android.training.R;

public class ActivityCourseBindingImpl extends ActivityCourseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Each value is a slot in the bindings array and must match the cast index in the private
        // constructor, e.g. viewPager is read from bindings[4].
        viewIdMap.put(R.id.tabLayout, 1);
        viewIdMap.put(R.id.container, 2);
        viewIdMap.put(R.id.refreshLayout, 3);
        viewIdMap.put(R.id.viewPager, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 counts the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private ActivityCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (SwipeRefreshLayout) bindings[3]
            , (ViewPager) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then tags the root view with this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks flag 0, the only flag, as pending; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, since no variables are declared.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags under the lock ends the pending state that
            // hasPendingBindings reports. With no variables there is nothing else to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
