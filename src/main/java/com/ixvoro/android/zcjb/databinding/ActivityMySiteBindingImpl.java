/*
 * Finds the views of the activity_my_site layout and hands them to the abstract parent. A static
 * table gives fifteen view ids slots 1 to 15. The public constructor has mapBindings fill a
 * sixteen-entry array from the root using that table, and the private constructor casts entries
 * into the parent's fields, tags the root and calls invalidateAll. The layout declares no
 * variables or observed fields, so mDirtyFlags is only set by invalidateAll and cleared by
 * executeBindings, and nothing is written to the views.
 */
package com.ixvoro.android.zcjb.databinding;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

@SuppressWarnings("unchecked")
public class ActivityMySiteBindingImpl extends ActivityMySiteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root CoordinatorLayout, so ids start at 1; for example,
        // mapBindings places the view with id logoutBtn in bindings[15], and the constructor casts
        // that entry to Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collapsingToolbar, 1);
        sViewsWithIds.put(R.id.tvHeaderSiteName, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tvSiteName, 4);
        sViewsWithIds.put(R.id.tvSiteNameTitle, 5);
        sViewsWithIds.put(R.id.tvSiteCode, 6);
        sViewsWithIds.put(R.id.tvSuperiorSite, 7);
        sViewsWithIds.put(R.id.tvSiteLevel, 8);
        sViewsWithIds.put(R.id.tvPrincipalPhone, 9);
        sViewsWithIds.put(R.id.tvPrincipal, 10);
        sViewsWithIds.put(R.id.tvPhone, 11);
        sViewsWithIds.put(R.id.tvProvinceCity, 12);
        sViewsWithIds.put(R.id.rlResponseDistrict, 13);
        sViewsWithIds.put(R.id.rlNotResponseDistrict, 14);
        sViewsWithIds.put(R.id.logoutBtn, 15);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityMySiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 is the root plus the fifteen ids in the table; a slot number at or above
        // this count would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMySiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from an array slot to the type the parent declares at that
        // position; the order follows the parent constructor's parameter list rather than the slot
        // numbers, and local field count 0 means no observables are registered.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (android.widget.Button) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 is the root itself; its tag is cleared, and setRootTag then stores this binding
        // on the root view so the binding can later be retrieved from that view.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets the only dirty bit under the lock, then requests a rebind, which calls executeBindings
     * on a later pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads mDirtyFlags under the same lock the writers use; it stays true from construction
        // until the first executeBindings because the field starts with every bit set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, any id is accepted, the value is dropped and true is
        // reported.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch means no observed field is mapped, so every change notification returns
        // false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one synchronized block so a call to invalidateAll during
        // the pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
