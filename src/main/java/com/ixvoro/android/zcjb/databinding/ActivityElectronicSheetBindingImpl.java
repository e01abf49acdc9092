/*
 * Fills ActivityElectronicSheetBinding's three view fields from a four-slot array built by
 * mapBindings, with a LinearLayout root in slot 0. The constructor casts the slots, tags the root
 * and requests a first rebind. A dirty flag under the instance lock tracks pending passes, and
 * executeBindings clears it without touching any view.
 */
package com.ixvoro.android.zcjb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.zcjb.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityElectronicSheetBindingImpl extends ActivityElectronicSheetBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so the binding is pending from creation. Only zero versus nonzero is tested.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flags atomically. There are no expressions, so nothing else happens.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observable-field count is 0, so no change is ever reported.
        return false;
    }

    static {
        // btn_electronic_sheet_invite takes slot 1, and the constructor casts it to TextView for
        // inviteText.
        sViewsWithIds.put(R.id.btn_electronic_sheet_invite, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
    }

    public ActivityElectronicSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 covers slots 1 to 3 plus the root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityElectronicSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes inviteText, [3] becomes fragmentContainer and [2] becomes tabLayout,
        // following the superclass parameter order.
        super(bindingComponent, root, 0, (TextView) bindings[1], (FrameLayout) bindings[3], (TabLayout) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the mapping tag, then setRootTag ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The single flag bit; any nonzero value means pending.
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
        // Returns true for every id and stores nothing.
        return true;
    }
}
