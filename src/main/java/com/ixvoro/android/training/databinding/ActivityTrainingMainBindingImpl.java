/*
 * Builds the home screen binding. The public constructor asks mapBindings for a seven-slot array
 * keyed by viewIdMap. The private constructor casts slots 1 to 6 into the superclass's Banner,
 * entry texts, refresh layout and list, and keeps slot 0 as the root LinearLayout. A single dirty
 * bit tracks pending work: invalidateAll sets it and requests a rebind, hasPendingBindings reports
 * it, and executeBindings clears it under the same lock.
 */
package com.ixvoro.android.training.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvoro.android.training.R;
import com.youth.banner.Banner;

public class ActivityTrainingMainBindingImpl extends ActivityTrainingMainBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Index 5 is the SwipeRefreshLayout and 6 the RecyclerView, matching the casts in the
        // private constructor.
        viewIdMap.put(R.id.banner, 1);
        viewIdMap.put(R.id.collectionEntry, 2);
        viewIdMap.put(R.id.learnRecordEntry, 3);
        viewIdMap.put(R.id.courseCenterEntry, 4);
        viewIdMap.put(R.id.swipeRefreshLayout, 5);
        viewIdMap.put(R.id.recyclerView, 6);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityTrainingMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is six mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private ActivityTrainingMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is registered for change tracking, which is
        // why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (Banner) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (SwipeRefreshLayout) bindings[5]
            , (RecyclerView) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variable fields exist in this binding, so the value is not kept; true is returned for
        // any id.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
