/*
 * Binds the player-alter layout by finding its views once and keeping a one-bit dirty state that
 * drives the rebind cycle. The public constructor calls mapBindings to walk the inflated root into
 * a five-slot array, and the private constructor casts those slots into the base fields.
 * invalidateAll marks the state dirty and schedules a pass. executeBindings only clears the flag,
 * since no view here receives a bound value, and hasPendingBindings reads that same flag under the
 * object lock.
 */
package com.ixvoro.android.training.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.training.R;

public class ActivityTrainingPlayerAlterBindingImpl extends ActivityTrainingPlayerAlterBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot 0 is the root; each id here names the slot mapBindings fills, so R.id.view lands in
        // bindings[1] and becomes the base field view, and R.id.alterClick lands in bindings[4].
        viewIdMap.put(R.id.view, 1);
        viewIdMap.put(R.id.titleImageView, 2);
        viewIdMap.put(R.id.textDescription, 3);
        viewIdMap.put(R.id.alterClick, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityTrainingPlayerAlterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 must cover slot 0 plus the four mapped ids; no layouts are included, so
        // includedLayouts stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private ActivityTrainingPlayerAlterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order: bindings[4]
        // becomes alterClick and bindings[1] becomes view.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (View) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the marker used while mapping; setRootTag then stores
        // this binding on the root so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first scheduled pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag and stands for the whole layout; any nonzero value means a
                // pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Tested under the same lock that executeBindings uses to reset the flag, so the read
            // never interleaves with the reset.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variableId as handled without storing the value; no field here holds a
        // variable.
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
            // Copy and reset happen together under the lock, so an invalidation arriving mid-pass
            // sets a fresh bit instead of being lost.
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
