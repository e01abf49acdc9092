/*
 * Connects the personal centre layout to its binding. mapBindings collects the eleven id-mapped
 * views plus the root into a twelve-slot array. The private constructor casts slots 1 to 11 into
 * the superclass fields in parameter order and keeps slot 0 as the root LinearLayout.
 * invalidateAll then sets bit 0x1 and requests a rebind. Dirty state lives in mDirtyFlags, guarded
 * by synchronized blocks so invalidation from one thread and execution on another see a consistent
 * value.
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

import com.ixvoro.android.training.R;

public class ActivityTrainingCenterBindingImpl extends ActivityTrainingCenterBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot numbers run 1 to 11 in the same order as the superclass parameters, so userNameText
        // lands in slot 1 and myCollectionText in slot 11.
        viewIdMap.put(R.id.userNameText, 1);
        viewIdMap.put(R.id.creditRankText, 2);
        viewIdMap.put(R.id.finishedCourseCountText, 3);
        viewIdMap.put(R.id.examCountText, 4);
        viewIdMap.put(R.id.passRateText, 5);
        viewIdMap.put(R.id.learningTimeText, 6);
        viewIdMap.put(R.id.courseLayout, 7);
        viewIdMap.put(R.id.myTaskLayout, 8);
        viewIdMap.put(R.id.myTaskText, 9);
        viewIdMap.put(R.id.myCollectionLayout, 10);
        viewIdMap.put(R.id.myCollectionText, 11);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityTrainingCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: index 0 for the root plus the 11 ids above, the highest being 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }
    private ActivityTrainingCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[11]
            );
        // The root is cast to LinearLayout, so changing the layout's top-level element to another
        // type would throw ClassCastException here.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means an invalidateAll arriving
        // afterwards sets a fresh bit instead of being lost.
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
