/*
 * Holder base whose subclasses show one item in bind, which BaseRecyclerAapter calls for each
 * bound position.
 */
package com.ixvoro.android.zcjb.activity.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 与BaseRecyclerAapter配合使用的ViewHolder
 */

public abstract class BaseViewHolder<D> extends RecyclerView.ViewHolder {

    public abstract void bind(D data);

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

}
