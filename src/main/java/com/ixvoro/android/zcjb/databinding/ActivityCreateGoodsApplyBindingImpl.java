/*
 * Maps the inflated view tree of the create goods apply screen onto typed view fields, with no
 * variables or expressions. A static table gives eleven view ids their slots, and mapBindings
 * fills a 12-element array from them. The private constructor casts each slot into the superclass
 * fields, tags the root and requests a first rebind. A single dirty flag, guarded by the instance
 * lock, is set by invalidateAll, cleared by executeBindings and tested by hasPendingBindings.
 */
package com.ixvoro.android.zcjb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityCreateGoodsApplyBindingImpl extends ActivityCreateGoodsApplyBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so the binding is pending even before invalidateAll runs. Only zero versus
     * nonzero matters.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // These slot numbers must match the casts below. For example, smlRefresh takes slot 4 and
        // is cast to SmartRefreshLayout, and sv_create_goods_apply takes slot 2 and is cast to
        // SearchView.
        sViewsWithIds.put(R.id.tb_create_goods_apply, 1);
        sViewsWithIds.put(R.id.sv_create_goods_apply, 2);
        sViewsWithIds.put(R.id.tv_create_goods_apply_title_divider, 3);
        sViewsWithIds.put(R.id.smlRefresh, 4);
        sViewsWithIds.put(R.id.brvList, 5);
        sViewsWithIds.put(R.id.tv_create_goods_apply_divider, 6);
        sViewsWithIds.put(R.id.tv_create_goods_apply_amount_title, 7);
        sViewsWithIds.put(R.id.tv_create_goods_apply_amount, 8);
        sViewsWithIds.put(R.id.btn_create_goods_apply_next, 9);
        sViewsWithIds.put(R.id.tv_create_goods_apply_count_title, 10);
        sViewsWithIds.put(R.id.tv_create_goods_apply_count, 11);
    }

    public ActivityCreateGoodsApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the highest slot (11) plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityCreateGoodsApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the superclass parameter order: brvList (slot 5) comes first as the
        // RecyclerView and the next button (slot 9) comes second. A type mismatch fails here with
        // ClassCastException. 0 observable fields are tracked.
        super(bindingComponent, root, 0, (RecyclerView) bindings[5], (Button) bindings[9], (SmartRefreshLayout) bindings[4], (SearchView) bindings[2], (Toolbar) bindings[1], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the layout tag used during mapping. setRootTag then attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit, and any nonzero value marks a pending pass.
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
    protected void executeBindings() {
        synchronized (this) {
            // Takes and resets the flags atomically. There is nothing to bind, so this only clears
            // the pending state.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variableId and returns true without storing the value.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a change is never reported.
        return false;
    }
}
