/*
 * Binds fragment_partial_rank with no variables and no observed fields. The constructor walks the
 * tree once with mapBindings, placing each view named in sViewsWithIds in a numbered slot, and
 * casts the slots into the parent's six fields. Pending work is a single dirty bit guarded by
 * synchronized(this): invalidateAll sets it and schedules a rebind, hasPendingBindings reports it
 * and executeBindings clears it.
 */
package com.ixvoro.android.zcjb.databinding;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

@SuppressWarnings("unchecked")
public class FragmentPartialRankBindingImpl extends FragmentPartialRankBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1 because slot 0 is the root. For example,
        // R.id.partialRankNextMonth maps to 3, so bindings[3] becomes the first constructor
        // argument, partialRankNextMonth.
        sViewsWithIds.put(R.id.partialRankPreviousMonth, 1);
        sViewsWithIds.put(R.id.tvPartialRankDate, 2);
        sViewsWithIds.put(R.id.partialRankNextMonth, 3);
        sViewsWithIds.put(R.id.tabPartialRank, 4);
        sViewsWithIds.put(R.id.refreshPartialRank, 5);
        sViewsWithIds.put(R.id.rvPartialRank, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentPartialRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 covers the root plus six ids. A seventh id needs an eighth slot, or mapBindings
        // has nowhere to put it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPartialRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order. For
        // example, bindings[5] goes third as the SmartRefreshLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root, which must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag set during inflation, then setRootTag records this binding on the root
        // so bind can return it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only defined flag, so it stands for a full rebind, and requestRebind
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass, because the constructor
            // calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields exist to report on, so this returns false for any id.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags in one locked step so a concurrent invalidateAll is not lost.
        // With no expressions in the layout, nothing is applied to the views.
        long dirtyFlags = 0;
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
