/*
 * Declares the three text views of the dialog_intercept_login layout and the entry points that
 * create its binding. Both inflate overloads inflate that layout through the library with the
 * default component, and bind attaches to a view already inflated from it. A concrete subclass
 * supplies the views found in the inflated tree through the protected constructor.
 */
package com.test.sdklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.test.sdklibrary.R;

/**
 * Binds the dialog that asks for the agreement before a login.
 */
public abstract class DialogInterceptLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtCancel;
    @NonNull
    public final TextView txtConfirm;
    @NonNull
    public final TextView txtMsg;

    /**
     * localFieldCount is the number of observed fields the subclass tracks; the subclass shown
     * here passes 0.
     */
    protected DialogInterceptLoginBinding(Object bindingComponent, View root, int localFieldCount, TextView txtCancel, TextView txtConfirm, TextView txtMsg) {
        super(bindingComponent, root, localFieldCount);
        this.txtCancel = txtCancel;
        this.txtConfirm = txtConfirm;
        this.txtMsg = txtMsg;
    }

    @NonNull
    public static DialogInterceptLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogInterceptLoginBinding>inflateInternal(inflater, R.layout.dialog_intercept_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInterceptLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, layout params are not generated from a container and the view is
        // attached nowhere.
        return ViewDataBinding.<DialogInterceptLoginBinding>inflateInternal(inflater, R.layout.dialog_intercept_login, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogInterceptLoginBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from dialog_intercept_login.
        return (DialogInterceptLoginBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_intercept_login);
    }
}
