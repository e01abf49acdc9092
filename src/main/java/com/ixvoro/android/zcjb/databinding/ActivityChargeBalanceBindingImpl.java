/*
 * Maps the inflated view tree of the charge balance screen onto typed view fields. It has no data
 * variables and no expressions. A static table gives each view id a slot in the array that
 * mapBindings fills. The private constructor casts those slots, passes them to the superclass,
 * tags the root and schedules a first rebind. The dirty flag is the only mutable state, and it is
 * read and written under the instance lock: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.ixvoro.android.zcjb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.zcjb.R;

public class ActivityChargeBalanceBindingImpl extends ActivityChargeBalanceBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so the binding counts as pending from creation. The shown
     * methods only test whether it is zero.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ScrollView scrollRoot;

    static {
        // Each slot must match a cast in the private constructor: tb_charge goes to slot 1, and
        // bindings[1] is passed on as the Toolbar. A new view needs an id here, a larger array
        // size and a matching super argument.
        sViewsWithIds.put(R.id.tb_charge, 1);
        sViewsWithIds.put(R.id.cl_account_title, 2);
        sViewsWithIds.put(R.id.tv_charge_account_title, 3);
        sViewsWithIds.put(R.id.tv_charge_account, 4);
        sViewsWithIds.put(R.id.tv_charge_site_title, 5);
        sViewsWithIds.put(R.id.tv_charge_site, 6);
        sViewsWithIds.put(R.id.ll_charge_pay_method_title, 7);
        sViewsWithIds.put(R.id.cl_charge_wechat_container, 8);
        sViewsWithIds.put(R.id.iv_charge_wechat_icon, 9);
        sViewsWithIds.put(R.id.tv_charge_wechat_title, 10);
        sViewsWithIds.put(R.id.tv_charge_wechat_tips, 11);
        sViewsWithIds.put(R.id.rb_charge_wechat_choose, 12);
        sViewsWithIds.put(R.id.tv_divider_one, 13);
        sViewsWithIds.put(R.id.cl_charge_alipay_container, 14);
        sViewsWithIds.put(R.id.iv_charge_alipay_icon, 15);
        sViewsWithIds.put(R.id.tv_charge_alipay_title, 16);
        sViewsWithIds.put(R.id.tv_charge_alipay_tips, 17);
        sViewsWithIds.put(R.id.rb_charge_alipay_choose, 18);
        sViewsWithIds.put(R.id.tv_divider_two, 19);
        sViewsWithIds.put(R.id.cl_charge_alipay_scan_container, 20);
        sViewsWithIds.put(R.id.iv_charge_alipay_scan_icon, 21);
        sViewsWithIds.put(R.id.tv_charge_alipay_scan_title, 22);
        sViewsWithIds.put(R.id.tv_charge_alipay_scan_tips, 23);
        sViewsWithIds.put(R.id.rb_charge_alipay_scan_choose, 24);
        sViewsWithIds.put(R.id.ll_charge_pay_method_tips, 25);
        sViewsWithIds.put(R.id.cl_charge_money_container, 26);
        sViewsWithIds.put(R.id.tv_charge_money_title, 27);
        sViewsWithIds.put(R.id.et_charge_money, 28);
        sViewsWithIds.put(R.id.iv_charge_money_input_clear, 29);
        sViewsWithIds.put(R.id.tv_divider_three, 30);
        sViewsWithIds.put(R.id.cl_charge_money_calcu_container, 31);
        sViewsWithIds.put(R.id.tv_charge_real_money_title, 32);
        sViewsWithIds.put(R.id.tv_charge_real_money_rmb, 33);
        sViewsWithIds.put(R.id.tv_charge_real_money, 34);
        sViewsWithIds.put(R.id.tv_charge_fee_money_title, 35);
        sViewsWithIds.put(R.id.tv_charge_fee_money_rmb, 36);
        sViewsWithIds.put(R.id.tv_charge_fee_money, 37);
        sViewsWithIds.put(R.id.tv_divider_four, 38);
        sViewsWithIds.put(R.id.btn_charge_money_submit, 39);
    }

    public ActivityChargeBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 40 is one more than the highest slot, 39, because slot 0 holds the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private ActivityChargeBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, slot 39 (the submit button) comes first as the Button, and slot 28 is the only
        // EditText. A cast that does not match the inflated view's type throws ClassCastException.
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0, (Button) bindings[39], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[31], (ConstraintLayout) bindings[26], (ConstraintLayout) bindings[8], (EditText) bindings[28], (ImageView) bindings[15], (ImageView) bindings[21], (ImageView) bindings[29], (ImageView) bindings[9], (LinearLayout) bindings[25], (LinearLayout) bindings[7], (RadioButton) bindings[18], (RadioButton) bindings[24], (RadioButton) bindings[12], (Toolbar) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[23], (TextView) bindings[22], (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[37], (TextView) bindings[36], (TextView) bindings[35], (TextView) bindings[27], (TextView) bindings[34], (TextView) bindings[33], (TextView) bindings[32], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[38], (TextView) bindings[13], (TextView) bindings[30], (TextView) bindings[19]);
        // Slot 0 is the root view that mapBindings recorded; here it is a ScrollView.
        this.scrollRoot = (ScrollView) bindings[0];
        // Clears the layout tag that mapBindings read to find the root. setRootTag then stores
        // this binding on the root view.
        this.scrollRoot.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass. Because executeBindings only clears flags, the views
        // stay as they were inflated.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit used, and any nonzero value means a pass is pending.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Reads and clears the flags in one locked step. No view updates follow, so a pass
            // only makes hasPendingBindings return false.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId and stores nothing, because this class has no variable
        // fields.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (count 0), so this always reports no
        // change.
        return false;
    }
}
