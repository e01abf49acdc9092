/*
 * Fills ActivityElectronicSheetRecordBinding's six view fields from a seven-slot array built by
 * mapBindings, with a ConstraintLayout root in slot 0. The constructor casts the slots into the
 * superclass, tags the root and schedules a first rebind. The dirty flag is guarded by the
 * instance lock; invalidateAll sets it and executeBindings clears it without updating views.
 */
package com.ixvoro.android.zcjb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.zcjb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityElectronicSheetRecordBindingImpl extends ActivityElectronicSheetRecordBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so the binding is pending from creation. Only whether it is zero is tested.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags atomically. No expressions follow.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so no change is reported.
        return false;
    }

    static {
        // Slots must match the casts in the private constructor: ll_electronic_sheet_title (slot
        // 3) and ll_electronic_sheet_record (slot 4) are both LinearLayouts, so a swapped index
        // would pass the cast and put the wrong view in each field.
        sViewsWithIds.put(R.id.tb_electronic_sheet, 1);
        sViewsWithIds.put(R.id.tv_electronic_sheet_site, 2);
        sViewsWithIds.put(R.id.ll_electronic_sheet_title, 3);
        sViewsWithIds.put(R.id.ll_electronic_sheet_record, 4);
        sViewsWithIds.put(R.id.smlRefresh, 5);
        sViewsWithIds.put(R.id.rv_record, 6);
    }

    public ActivityElectronicSheetRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the highest slot (6) plus the root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityElectronicSheetRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] becomes titleLayout, [4] becomes recordLayout, [6] becomes rvRecord, [5]
        // becomes refreshLayout, [1] becomes tbElectronicSheet and [2] becomes
        // tvElectronicSheetSite.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (LinearLayout) bindings[4], (RecyclerView) bindings[6], (SmartRefreshLayout) bindings[5], (Toolbar) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the tag that mapping read. setRootTag then records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The single flag bit; any nonzero value marks a pending pass.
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
        // Returns true for any id without storing the value.
        return true;
    }
}
