/*
 * Binds a row whose root LinearLayout holds five text views and three buttons. Each view is found
 * once through an ID table and given to ItemWantSendBestSiteExpressRecordBinding as a field. No
 * variables, listeners or observed fields exist here, so only a dirty flag is managed. The
 * constructor sets it and requests a rebind, and executeBindings clears it without writing any
 * view. All flag access is synchronized on this instance.
 */
package com.ixvoro.android.zcjb.databinding;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

@SuppressWarnings("unchecked")
public class ItemWantSendBestSiteExpressRecordBindingImpl extends ItemWantSendBestSiteExpressRecordBinding  {

    /**
     * Null because there are no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The five text views take slots 1 to 5 and the three buttons take slots 6 to 8; with the
        // root at slot 0, mapBindings needs 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvWantSendBestItemBillCode, 1);
        sViewsWithIds.put(R.id.tvWantSendBestItemInnerStatus, 2);
        sViewsWithIds.put(R.id.tvWantSendBestItemAddress, 3);
        sViewsWithIds.put(R.id.tvWantSendBestItemEmployeeName, 4);
        sViewsWithIds.put(R.id.tvWantSendBestItemContactStatus, 5);
        sViewsWithIds.put(R.id.btnWantSendBestItemChangeExpress, 6);
        sViewsWithIds.put(R.id.btnWantSendBestItemChangeEmployee, 7);
        sViewsWithIds.put(R.id.btnWantSendBestItemDetail, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemWantSendBestSiteExpressRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemWantSendBestSiteExpressRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent's alphabetical parameters, not slot order. For
        // example, the first argument is bindings[7], the view with ID
        // btnWantSendBestItemChangeEmployee, which matches the parent's first parameter of that
        // name.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root layout, then setRootTag stores this binding on the root so
        // later lookups from the view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it makes hasPendingBindings true until
                // executeBindings runs.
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
        // Returns true for every variable ID without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this switch never matches and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are reset and nothing else happens, since there are no expressions to
            // apply.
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
