/*
 * Connects a pager tab layout to its binding. mapBindings places the view with id courseTabTv in
 * slot 1 and the root in slot 0 of a two-element array. The private constructor passes slot 1 up
 * as the title and keeps slot 0 as the root LinearLayout, then calls invalidateAll. That call sets
 * the only dirty bit and requests a rebind, which then just clears the bit, since nothing is bound
 * to data.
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

public class CourseTabTextLayoutBindingImpl extends CourseTabTextLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.courseTabTv, 1);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public CourseTabTextLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 2 covers slot 0 for the root and slot 1 for courseTabTv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }
    private CourseTabTextLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so any change notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swapped and reset under the lock, so hasPendingBindings reports false once this pass has
        // run.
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
