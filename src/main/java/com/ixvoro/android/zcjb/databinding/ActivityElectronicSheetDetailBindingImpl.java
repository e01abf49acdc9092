/*
 * Maps the inflated view tree of the electronic sheet detail screen onto typed view fields, with
 * no variables or expressions. A static table places eleven view ids in slots 1 to 11 of a 12-slot
 * array that mapBindings fills. The private constructor casts those slots, passes them to the
 * superclass, tags the ConstraintLayout root and calls invalidateAll. A dirty flag, guarded by the
 * instance lock, is the only state: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings tests it.
 */
package com.ixvoro.android.zcjb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.zcjb.R;

public class ActivityElectronicSheetDetailBindingImpl extends ActivityElectronicSheetDetailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets all bits, so a pass is pending from the start.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Takes and clears the flags in one locked step. There is nothing to bind, so this
            // only ends the pending state.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this returns false.
        return false;
    }

    static {
        // These slots must agree with the casts: cv_electronic_sheet is slot 2 and is the only
        // CardView, passed first to the superclass.
        sViewsWithIds.put(R.id.tb_electronic_sheet, 1);
        sViewsWithIds.put(R.id.cv_electronic_sheet, 2);
        sViewsWithIds.put(R.id.tv_electronic_sheet_store_title, 3);
        sViewsWithIds.put(R.id.tv_electronic_sheet_store, 4);
        sViewsWithIds.put(R.id.tv_electronic_sheet_customer_title, 5);
        sViewsWithIds.put(R.id.tv_electronic_sheet_customer, 6);
        sViewsWithIds.put(R.id.tv_electronic_sheet_num_title, 7);
        sViewsWithIds.put(R.id.tv_electronic_sheet_num, 8);
        sViewsWithIds.put(R.id.tv_electronic_sheet_detail_send, 9);
        sViewsWithIds.put(R.id.tv_electronic_sheet_detail_recycle, 10);
        sViewsWithIds.put(R.id.tv_electronic_sheet_detail_record, 11);
    }

    public ActivityElectronicSheetDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the highest slot (11) plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityElectronicSheetDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the superclass parameter order, not slot order. After the CardView and Toolbar,
        // the TextViews are passed in descending slot order from 6 down to 3, except that slots 11
        // to 7 sit between 5 and 4. A type mismatch throws ClassCastException.
        super(bindingComponent, root, 0, (CardView) bindings[2], (Toolbar) bindings[1], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag used for mapping. setRootTag then stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The only flag bit; any nonzero value means pending.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variableId with true and ignores the value.
        return true;
    }
}
