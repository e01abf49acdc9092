/*
 * Fills ActivityDeliverOrderBinding's view fields from a seven-slot array built by mapBindings. A
 * static table assigns six view ids to slots 1 to 6, and slot 0 is the root ConstraintLayout. The
 * constructor casts the slots into the superclass, tags the root and calls invalidateAll. The
 * dirty flag is the only state; it is guarded by the instance lock and set, cleared and tested by
 * the overridden ViewDataBinding methods.
 */
package com.ixvoro.android.zcjb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.recyclerview.BestRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityDeliverOrderBindingImpl extends ActivityDeliverOrderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so the binding is pending from construction. The constructor's
     * invalidateAll then sets it to 1.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags under the lock. No views are updated afterwards, because the layout
            // has no expressions.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so no field change ever triggers a
        // rebind.
        return false;
    }

    static {
        // Slot numbers are the indexes read in the private constructor: smlRefresh goes to slot 5,
        // which becomes refreshLayout, and brvList goes to slot 6, which becomes recordList.
        sViewsWithIds.put(R.id.tb_deliver_order, 1);
        sViewsWithIds.put(R.id.btn_add_deliver_order, 2);
        sViewsWithIds.put(R.id.tv_deliver_data_tips, 3);
        sViewsWithIds.put(R.id.ll_deliver_record, 4);
        sViewsWithIds.put(R.id.smlRefresh, 5);
        sViewsWithIds.put(R.id.brvList, 6);
    }

    public ActivityDeliverOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the highest slot (6) plus the root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityDeliverOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Matches the superclass parameter order: bindings[6] becomes recordList, [2] becomes
        // addButton, [4] becomes recordLayout, [5] becomes refreshLayout, [1] becomes toolbar and
        // [3] becomes tipsText. A wrong type here throws ClassCastException.
        super(bindingComponent, root, 0, (BestRecyclerView) bindings[6], (Button) bindings[2], (LinearLayout) bindings[4], (SmartRefreshLayout) bindings[5], (Toolbar) bindings[1], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the layout tag that mapping used. setRootTag then records this binding on the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The only flag bit. Any nonzero value makes hasPendingBindings return true.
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
        // Returns true for any id and keeps nothing.
        return true;
    }
}
