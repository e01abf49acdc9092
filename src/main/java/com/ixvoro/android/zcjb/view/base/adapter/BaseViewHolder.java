/*
 * Base row holder; subclasses fill their view from one item of type D in bindData.
 */
package com.ixvoro.android.zcjb.view.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<D> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(D item);
}
