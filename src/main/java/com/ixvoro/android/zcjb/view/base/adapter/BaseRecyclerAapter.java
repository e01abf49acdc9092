/*
 * Generic RecyclerView adapter that holds a list of items and leaves holder creation to subclasses
 * through createItemViewHolder. Binding casts each holder to V and passes it the item at that
 * position; a null list counts as zero items.
 */
package com.ixvoro.android.zcjb.view.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAapter<D, V extends BaseViewHolder>
        extends RecyclerView.Adapter {
    protected final LayoutInflater inflater;
    private List<D> items;

    public BaseRecyclerAapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }


    /**
     * Stores the caller's list itself, not a copy, and refreshes every row.
     */
    public void setItems(List<D> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Null input is ignored, and the list is created on first append so adding before setItems
     * works.
     */
    public void addItems(List<D> items) {
        if (items == null) {
            return;
        }

        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public V createHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((V) holder).bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public abstract V createItemViewHolder(ViewGroup parent, int viewType);
}
