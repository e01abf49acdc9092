/*
 * Serves as the concrete binding for the settings layout. It gathers the root ScrollView and
 * thirteen views with ids into an array and passes each once to the parent in field order. Its
 * only state is one dirty-flag word under the object lock. invalidateAll sets flag 0 and requests
 * a rebind, hasPendingBindings reports any set bit, and executeBindings resets the word without
 * changing any view.
 */
package com.ixvoro.android.zcjb.databinding;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

@SuppressWarnings("unchecked")
public class FragmentMySettingBindingImpl extends FragmentMySettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 13 are given in the order listed here, from the name text at 1 to the logout
        // button at 13; slot 0 is kept for the root.
        sViewsWithIds.put(R.id.tvMySettingName, 1);
        sViewsWithIds.put(R.id.tvMySettingAccount, 2);
        sViewsWithIds.put(R.id.llMySettingInvite, 3);
        sViewsWithIds.put(R.id.rlMyTogetherExpress, 4);
        sViewsWithIds.put(R.id.rlMySkillClassroom, 5);
        sViewsWithIds.put(R.id.rlMyBestCollege, 6);
        sViewsWithIds.put(R.id.rlMyBestPay, 7);
        sViewsWithIds.put(R.id.tvMyBestPayStatus, 8);
        sViewsWithIds.put(R.id.rlMyHelp, 9);
        sViewsWithIds.put(R.id.rlMyPrivate, 10);
        sViewsWithIds.put(R.id.rlMyReport, 11);
        sViewsWithIds.put(R.id.rlMyAbout, 12);
        sViewsWithIds.put(R.id.btnMySettingLoginOut, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is the root plus the thirteen views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's alphabetical field order, not slot order. For example,
        // btnMySettingLoginOut comes first and takes slot 13, and tvMySettingName comes last and
        // takes slot 1. Two RelativeLayout slots swapped here would compile but give rows the
        // wrong names.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root ScrollView, held here but not exposed by the parent.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so the all-ones start value narrows to flag 0 (0x1).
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
        // Any variableId is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered (count 0), so this always answers that nothing
        // rebinds.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The read and reset happen under the lock, so an invalidateAll during a pass is kept
            // for the next one.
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
