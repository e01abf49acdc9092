/*
 * Holds typed references to the thirteen views of the activity_uc_login layout, so the login
 * screen reaches them without lookups. Its inflate and bind entry points all resolve to that same
 * layout through the default binding component. The constructor only stores the views it is
 * handed; the subclass decides which view goes to which field.
 */
package com.test.sdklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.test.sdklibrary.R;

/**
 * Binds the account login screen: the account and password fields, the buttons and the agreement line.
 */
public abstract class ActivityUcLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final TextView btnWechatLogin;
    @NonNull
    public final CheckBox cbShowPwd;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etUserName;
    @NonNull
    public final ImageView ivAgreement;
    @NonNull
    public final ImageView ivEnvironment;
    @NonNull
    public final LinearLayout llAgreement;
    @NonNull
    public final TextView tvAccountType;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvMiniProgram;
    @NonNull
    public final TextView tvNetworkDetection;
    @NonNull
    public final TextView tvSwitchAccount;

    /**
     * Parameter order matters: the subclass passes its looked-up views by position, so adding or
     * reordering a view means changing this signature and the subclass call together.
     * localFieldCount is the number of observed fields, which the subclass passes as 0.
     */
    protected ActivityUcLoginBinding(Object bindingComponent, View root, int localFieldCount, Button btnLogin, TextView btnWechatLogin, CheckBox cbShowPwd, EditText etPassword, EditText etUserName, ImageView ivAgreement, ImageView ivEnvironment, LinearLayout llAgreement, TextView tvAccountType, TextView tvAgreement, TextView tvMiniProgram, TextView tvNetworkDetection, TextView tvSwitchAccount) {
        super(bindingComponent, root, localFieldCount);
        this.btnLogin = btnLogin;
        this.btnWechatLogin = btnWechatLogin;
        this.cbShowPwd = cbShowPwd;
        this.etPassword = etPassword;
        this.etUserName = etUserName;
        this.ivAgreement = ivAgreement;
        this.ivEnvironment = ivEnvironment;
        this.llAgreement = llAgreement;
        this.tvAccountType = tvAccountType;
        this.tvAgreement = tvAgreement;
        this.tvMiniProgram = tvMiniProgram;
        this.tvNetworkDetection = tvNetworkDetection;
        this.tvSwitchAccount = tvSwitchAccount;
    }

    @NonNull
    public static ActivityUcLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityUcLoginBinding>inflateInternal(inflater, R.layout.activity_uc_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUcLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout params are applied and the caller must
        // add the root itself.
        return ViewDataBinding.<ActivityUcLoginBinding>inflateInternal(inflater, R.layout.activity_uc_login, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view; the cast holds only if that view was inflated from
     * activity_uc_login.
     */
    public static ActivityUcLoginBinding bind(@NonNull View view) {
        return (ActivityUcLoginBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_uc_login);
    }
}
