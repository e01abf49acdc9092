/*
 * Inflates the layout from getLayoutRes through data binding and keeps the generated binding for
 * subclasses; with no layout, or when inflation throws, BestFragment supplies the view instead.
 */
package com.ixvoro.android.kit.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class BindingFragment<T extends ViewDataBinding> extends BestFragment {
    /**
     * Null before onCreateView, and when no layout is set or inflation fails.
     */
    protected T binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            if (getLayoutRes() > 0) { // Generate ViewDataBinding object
                this.binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
            }
        } catch (Exception e) {
            logError(e);
        }
        return this.binding != null ? this.binding.getRoot() : super.onCreateView(inflater, container, savedInstanceState);
    }
}
