/*
 * Binds the course search layout and an included no-network layout. mapBindings walks the root
 * into thirteen slots: root, container, the included binding in slot 2, and ten views by id. The
 * included binding is kept privately and takes part in every lifecycle step: invalidated with this
 * binding, counted by hasPendingBindings, given the same lifecycle owner, and run at the end of
 * executeBindings. This binding's single dirty bit only records that a pass is due.
 */
package com.ixvoro.android.training.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.training.R;

public class CourseSearchLayoutBindingImpl extends CourseSearchLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        // Thirteen slots match mapBindings. The include inside the view at slot 1 fills slot 2
        // with a binding built from R.layout.no_network_layout.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        includedLayouts.setIncludes(1, 
            new String[] {"no_network_layout"},
            new int[] {2},
            new int[] {R.layout.no_network_layout});
        viewIdMap = new SparseIntArray();
        // Field names do not match ids: R.id.searchTv in slot 6 becomes searchInput, R.id.noData
        // in slot 10 becomes noDataLayout, and R.id.homeQueryLl in slot 5 becomes homeQueryLayout.
        viewIdMap.put(R.id.backIv, 3);
        viewIdMap.put(R.id.spinner, 4);
        viewIdMap.put(R.id.homeQueryLl, 5);
        viewIdMap.put(R.id.searchTv, 6);
        viewIdMap.put(R.id.searchDataLl, 7);
        viewIdMap.put(R.id.searchDataTv, 8);
        viewIdMap.put(R.id.recyclerView, 9);
        viewIdMap.put(R.id.noData, 10);
        viewIdMap.put(R.id.noDataIv, 11);
        viewIdMap.put(R.id.noDataTv, 12);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final NoNetworkLayoutBinding noNetworkBinding;

    public CourseSearchLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }
    private CourseSearchLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base parameter order, so bindings[3] comes first and bindings[4],
        // the spinner, comes last.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[10]
            , (ImageView) bindings[11]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[9]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (EditText) bindings[6]
            , (Spinner) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The included binding comes from slot 2 and is registered as contained before the first
        // invalidateAll touches it.
        this.noNetworkBinding = (NoNetworkLayoutBinding) bindings[2];
        setContainedBinding(this.noNetworkBinding);
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the child ensures the included layout is refreshed in the same pass.
        noNetworkBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending included layout makes this binding report pending even when its own flag is
        // clear.
        if (noNetworkBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included layout on the same lifecycle owner.
        noNetworkBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The child's pass runs after the local flag is reset, inside this binding's pass.
        executeBindingsOn(noNetworkBinding);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
