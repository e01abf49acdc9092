/*
 * Binds the course or record row: viewIdMap gives each of twelve child ids a slot from 1 to 12,
 * mapBindings fills a 13-slot array with those views plus the root at 0, and the private
 * constructor casts them in slot order into the base constructor. It then ties root to this
 * binding and schedules a rebind that only clears the dirty flag.
 */
package com.ixvoro.android.training.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.training.R;

public class TrainingMainCollectionItemBindingImpl extends TrainingMainCollectionItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot numbers here must line up with the casts below; for example, R.id.cover goes to
        // slot 2, which is passed as the cover argument and so fills cover, courseImage and
        // coverImage.
        viewIdMap.put(R.id.contentLayout, 1);
        viewIdMap.put(R.id.cover, 2);
        viewIdMap.put(R.id.typeTag, 3);
        viewIdMap.put(R.id.title, 4);
        viewIdMap.put(R.id.desc, 5);
        viewIdMap.put(R.id.date, 6);
        viewIdMap.put(R.id.creditLabel, 7);
        viewIdMap.put(R.id.credit, 8);
        viewIdMap.put(R.id.countLayout, 9);
        viewIdMap.put(R.id.count, 10);
        viewIdMap.put(R.id.collect, 11);
        viewIdMap.put(R.id.footerLayout, 12);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public TrainingMainCollectionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is the twelve mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }
    private TrainingMainCollectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order; swapping two slots of the same
        // type would still compile yet hand a view to the wrong group of fields.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[12]
            );
        // The row's root must be a LinearLayout, or this cast throws ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The dirty flags go from the initializer's -1L to 0x1L, and the first rebind is
        // requested.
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
        // Always false, because the local field count passed to the base class is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The pass only takes and zeroes the flags under the lock, leaving all twelve views
            // untouched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
