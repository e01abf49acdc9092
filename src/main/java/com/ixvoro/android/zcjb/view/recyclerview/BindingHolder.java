/*
 * Wraps a data binding as a RecyclerView view holder so adapters can reach the bound views. create
 * inflates the layout with the parent's context and layout params but passes attachToParent false,
 * leaving attachment to RecyclerView.
 */
package com.ixvoro.android.zcjb.view.recyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingHolder extends RecyclerView.ViewHolder {

    private ViewDataBinding binding;

    public BindingHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static BindingHolder create(ViewGroup parent, int layoutRes) {
        return new BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutRes, parent, false));
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
