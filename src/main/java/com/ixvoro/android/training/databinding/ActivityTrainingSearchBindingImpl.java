/*
 * Binds the training search layout, which embeds a no-network layout through an include.
 * mapBindings walks the root into nine slots: views by id, plus the included layout's own binding
 * in slot 2. Every lifecycle call is forwarded to that child. invalidateAll invalidates both,
 * hasPendingBindings reports pending if either is dirty, setLifecycleOwner passes the owner down,
 * and executeBindings clears this flag, then runs the child's pass. No view here receives a bound
 * value.
 */
package com.ixvoro.android.training.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.training.R;

public class ActivityTrainingSearchBindingImpl extends ActivityTrainingSearchBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        // Nine slots match the array passed to mapBindings. The include inside the view at slot 1
        // is tagged no_network_layout; its binding goes to slot 2, built from
        // R.layout.no_network_layout.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(1, 
            new String[] {"no_network_layout"},
            new int[] {2},
            new int[] {R.layout.no_network_layout});
        viewIdMap = new SparseIntArray();
        // Slots 3 to 8 come from ids; names differ from fields, so R.id.searchTv in slot 3 becomes
        // searchInput and R.id.searchBtn in slot 4 becomes searchButton.
        viewIdMap.put(R.id.searchTv, 3);
        viewIdMap.put(R.id.searchBtn, 4);
        viewIdMap.put(R.id.no_data, 5);
        viewIdMap.put(R.id.noDataIv, 6);
        viewIdMap.put(R.id.noDataTv, 7);
        viewIdMap.put(R.id.recyclerView, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final NoNetworkLayoutBinding noNetworkBinding;

    public ActivityTrainingSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    private ActivityTrainingSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the view holding the include and becomes containerLayout; slots 0 and 2 are
        // taken here instead of by the base class.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[4]
            , (EditText) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The included binding is registered as contained, so the framework handles it as part of
        // this binding.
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
        // Invalidating the child too makes the next pass refresh the included layout as well.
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
        // The child is checked only when this binding's own flag is clear, so a pending include
        // still reports true.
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
        // Passes the same owner down so the included layout follows the same lifecycle as this
        // one.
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
        // The child's pass runs inside this one, after the local flag has been reset.
        executeBindingsOn(noNetworkBinding);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
