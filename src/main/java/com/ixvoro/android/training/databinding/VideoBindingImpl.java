/*
 * Binds the video page layout to VideoBinding. Each view id is mapped to a slot, the views found
 * in those slots go to the base constructor, and the root frame is tagged with this binding. No
 * variables are declared, so invalidateAll, requestRebind and executeBindings only set and clear
 * one dirty bit.
 */
package com.ixvoro.android.training.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.training.R;

public class VideoBindingImpl extends VideoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots 1 to 8 match the base constructor's parameter order, from videoView to
        // fullScreenText, and slot 0 holds the root.
        viewIdMap.put(R.id.videoView, 1);
        viewIdMap.put(R.id.playButton, 2);
        viewIdMap.put(R.id.backButton, 3);
        viewIdMap.put(R.id.controllerLayout, 4);
        viewIdMap.put(R.id.currentTimeText, 5);
        viewIdMap.put(R.id.progressBar, 6);
        viewIdMap.put(R.id.endTimeText, 7);
        viewIdMap.put(R.id.fullScreenText, 8);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public VideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    private VideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (VideoView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        // Unlike the list rows, this root must be a FrameLayout; any other root type makes this
        // cast throw.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts any variable id and ignores the value, since the layout has nothing to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock, so an invalidateAll from
        // another thread is not lost in between. After that there is no view to update.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
