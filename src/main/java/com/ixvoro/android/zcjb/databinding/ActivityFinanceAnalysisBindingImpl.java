/*
 * Concrete binding for activity_finance_analysis. The static table assigns eight ids the indices 1
 * to 8, mapBindings fills a 9-slot array while walking the inflated tree, and the private
 * constructor casts slots into the parent's fields, keeping slot 0 as the root LinearLayout. No
 * variables or observable fields are bound. The dirty flag only signals a pending rebind:
 * invalidateAll sets bit 0 and schedules a rebind, and executeBindings clears the flag.
 */
package com.ixvoro.android.zcjb.databinding;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

@SuppressWarnings("unchecked")
public class ActivityFinanceAnalysisBindingImpl extends ActivityFinanceAnalysisBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only eight ids are listed, starting at 1 because slot 0 is the root; the highest index,
        // 8, makes the array size 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.filterView, 2);
        sViewsWithIds.put(R.id.yearView, 3);
        sViewsWithIds.put(R.id.monthView, 4);
        sViewsWithIds.put(R.id.incomeView, 5);
        sViewsWithIds.put(R.id.outcomeView, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityFinanceAnalysisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 must stay one more than the largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFinanceAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is the array slot for the index given in sViewsWithIds, in the parent's
        // parameter order; for instance, toolbar is slot 1 and viewPager is slot 8.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, so setting 0x1L marks everything for rebinding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True until the first executeBindings, since the field starts as all ones and
                // invalidateAll sets it to 1.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id yields true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear share the lock with invalidateAll, so once cleared, hasPendingBindings
        // returns false until the next invalidation.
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
