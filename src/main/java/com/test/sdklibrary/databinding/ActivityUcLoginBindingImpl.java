/*
 * Finds the login screen's views once by id and passes them to the base class. It then tracks only
 * a single dirty flag, since nothing in the layout is bound to data. invalidateAll marks the
 * binding dirty and asks for a rebind, executeBindings only clears the flag, and
 * hasPendingBindings reports whether the flag is still set.
 */
package com.test.sdklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.test.sdklibrary.R;

/**
 * The views of activity_uc_login looked up by id; no variables or observed fields.
 */
public class ActivityUcLoginBindingImpl extends ActivityUcLoginBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
     * views take slots 1 to 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set, so hasPendingBindings is true until executeBindings first runs.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.btn_login, 1);
        sViewsWithIds.put(R.id.btn_wechat_login, 2);
        sViewsWithIds.put(R.id.cb_show_pwd, 3);
        sViewsWithIds.put(R.id.et_password, 4);
        sViewsWithIds.put(R.id.et_user_name, 5);
        sViewsWithIds.put(R.id.iv_agreement, 6);
        sViewsWithIds.put(R.id.iv_environment, 7);
        sViewsWithIds.put(R.id.ll_agreement, 8);
        sViewsWithIds.put(R.id.tv_account_type, 9);
        sViewsWithIds.put(R.id.tv_agreement, 10);
        sViewsWithIds.put(R.id.tv_mini_program, 11);
        sViewsWithIds.put(R.id.tv_network_detection, 12);
        sViewsWithIds.put(R.id.tv_switch_account, 13);
    }

    public ActivityUcLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: 13 id-mapped views plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityUcLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException. The slot numbers follow the order of the static map.
        super(bindingComponent, root, 0, (Button) bindings[1], (TextView) bindings[2], (CheckBox) bindings[3], (EditText) bindings[4], (EditText) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (LinearLayout) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding, which lets DataBindingUtil.getBinding find it from that
        // view; the root layout's own tag is cleared just before.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
