/*
 * Generic RecyclerView adapter that keeps a list of items and leaves view holder creation to
 * subclasses. onBindViewHolder casts each holder to V and passes it the item at that position.
 */
package com.ixvoro.android.zcjb.activity.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAapter<D, V extends BaseViewHolder>
        extends RecyclerView.Adapter {

    protected final LayoutInflater inflater;
    /**
     * This stays null until setItems or addItems is called, and the item count is 0 until then.
     */
    private List<D> items;

    public BaseRecyclerAapter(@NonNull Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<D> items) {
        // The list is kept by reference, not copied; passing null brings the item count back to 0.
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<D> items) {
        if (items == null) {
            return;
        }

        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        // Appends into the same list object that was given to setItems, if one was.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public V newViewHolder(@NonNull ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public abstract V buildViewHolder(@NonNull ViewGroup parent, int viewType);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    /**
     * The cast is unchecked; holders come from buildViewHolder, so they are of type V.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((V) holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

}
