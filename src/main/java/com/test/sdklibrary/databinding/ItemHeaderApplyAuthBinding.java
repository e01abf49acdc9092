/*
 * Declares the binding of the item_header_apply_auth layout: its root LinearLayout, exposed as
 * llRoot, and the tvName text view. The static inflate overloads create it through the
 * data-binding library with the default component, and bind wraps a view already inflated from
 * that layout. The generated subclass passes the views found in the tree to the protected
 * constructor.
 */
package com.test.sdklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.test.sdklibrary.R;

/**
 * Binds the apply-for-authorisation footer of the site list; its root is llRoot.
 */
public abstract class ItemHeaderApplyAuthBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final TextView tvName;

    /**
     * In the subclass, llRoot receives slot 0 of the mapped array, which is the root view itself.
     */
    protected ItemHeaderApplyAuthBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout llRoot, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.llRoot = llRoot;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemHeaderApplyAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemHeaderApplyAuthBinding>inflateInternal(inflater, R.layout.item_header_apply_auth, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHeaderApplyAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemHeaderApplyAuthBinding>inflateInternal(inflater, R.layout.item_header_apply_auth, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHeaderApplyAuthBinding bind(@NonNull View view) {
        return (ItemHeaderApplyAuthBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_header_apply_auth);
    }
}
