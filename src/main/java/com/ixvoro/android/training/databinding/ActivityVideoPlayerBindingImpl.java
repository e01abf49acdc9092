/*
 * Binds the video player screen by finding fourteen views by id plus the root, then handing them
 * to the base class in one constructor call. The public constructor maps the inflated root into a
 * fifteen-slot array; the private one casts each slot to the view type expected and schedules the
 * first pass. The one-bit dirty flag only marks that a pass is due; executeBindings clears it
 * without touching any view.
 */
package com.ixvoro.android.training.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.training.R;
import com.ixvoro.android.training.view.base.MyPlayer;

public class ActivityVideoPlayerBindingImpl extends ActivityVideoPlayerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot 0 is the root, so ids fill slots 1 to 14, and 1 + 14 gives the size 15 used in
        // mapBindings. R.id.playerView, for example, fills bindings[1] and is cast to MyPlayer.
        viewIdMap.put(R.id.playerView, 1);
        viewIdMap.put(R.id.titleView, 2);
        viewIdMap.put(R.id.classType, 3);
        viewIdMap.put(R.id.classSco, 4);
        viewIdMap.put(R.id.viewerNumberIv, 5);
        viewIdMap.put(R.id.viewerNumberTv, 6);
        viewIdMap.put(R.id.time, 7);
        viewIdMap.put(R.id.icCollection, 8);
        viewIdMap.put(R.id.top, 9);
        viewIdMap.put(R.id.courseDetail, 10);
        viewIdMap.put(R.id.goTestBtn, 11);
        viewIdMap.put(R.id.goQuestionnaireLl, 12);
        viewIdMap.put(R.id.goQuestionnaireTv, 13);
        viewIdMap.put(R.id.goQuestionnaireBtn, 14);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityVideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
    }
    private ActivityVideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's parameter order, so the first view argument is
        // bindings[4] from R.id.classSco, not bindings[1]. Each cast must match the view type in
        // the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (ImageView) bindings[8]
            , (MyPlayer) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            );
        // The root must be a LinearLayout; its mapping tag is cleared before setRootTag records
        // this binding on the root view.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single whole-layout flag; requestRebind then schedules executeBindings.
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
        // Returns true for any variableId and keeps no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together under the lock keeps an invalidation made during the pass
        // from being lost.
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
