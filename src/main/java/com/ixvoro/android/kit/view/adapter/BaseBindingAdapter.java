/*
 * Adapts a list of items to a RecyclerView in which every row is inflated from one layout through
 * DataBinding. RecyclerView calls onCreateViewHolder, which goes through createHolder,
 * inflateHolder and wrapBinding to produce a BindingHolder. On each bind, bindHolder first
 * attaches click and long-click listeners to the binding root and then hands the binding to the
 * subclass's bindBinding. The adapter owns the item list; setItems replaces it and appendItems
 * adds to its end, and each raises range notifications so RecyclerView can animate the change.
 */
package com.ixvoro.android.kit.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 基于 DataBinding 的 RecyclerView.Adapter 快速设置。
 *
 * @param <T> DataBinding 生成的类
 * @param <V> 自定义 item 数据类型
 */
public abstract class BaseBindingAdapter<T extends ViewDataBinding, V>
        extends RecyclerView.Adapter {
    /**
     * Owned by the adapter; callers' lists are copied in with addAll, so later changes to a
     * caller's list do not reach the adapter.
     */
    private List<V> items = new ArrayList<>();
    private int layoutId;
    private boolean clickEnabled = true;
    private boolean longClickEnabled = true;

    public BaseBindingAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    public BindingHolder<T> createHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType is ignored, so every row uses the layout passed to the constructor.
        return inflateHolder(viewGroup, layoutId);
    }

    protected BindingHolder<T> inflateHolder(ViewGroup parent, int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row view itself; passing parent
        // still lets the layout params from the XML apply.
        T binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        return wrapBinding(binding);
    }

    protected BindingHolder<T> wrapBinding(T binding) {
        return new BindingHolder<>(binding);
    }

    /**
     * Runs on every bind, replacing any listeners left by an earlier bind of a recycled holder.
     * The position handed to the callbacks is the one from that bind.
     */
    private void setListeners(final BindingHolder<T> holder, final int position) {
        if (clickEnabled) {
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(holder.binding, position);
                }
            });
        }

        if (longClickEnabled) {
            holder.binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return onItemLongClick(holder.binding, position);
                }
            });
        }
    }

    public void onItemClick(T binding, int item) {
    }

    /**
     * Returning false leaves the long press unconsumed; subclasses return true to consume it.
     */
    public boolean onItemLongClick(T binding, int item) {
        return false;
    }

    public void bindHolder(@NonNull BindingHolder<T> holder, int position) {
        setListeners(holder, position);
        bindBinding(holder.binding, position);
    }

    public abstract void bindBinding(T binding, int position);

    public V getItem(int position) {
        // Returns null for out-of-range positions, e.g. -1 or getItemCount(), instead of throwing.
        return position >= 0 && position < getItemCount() ? items.get(position) : null;
    }

    public void setItems(List<V> list) {
        // The old size is captured before clearing so the removal notice covers every old row: 3
        // old items and a new list of 5 give remove(0, 3) followed by insert(0, 5). A null list
        // only clears.
        int count = items.size();
        items.clear();
        notifyItemRangeRemoved(0, count);

        if (list != null) {
            items.addAll(list);
            notifyItemRangeInserted(0, items.size());
        }
    }

    public void addItems(V... list) {
        appendItems(Arrays.asList(list));
    }

    public void appendItems(List<V> list) {
        // The count before adding is the insert start: 4 items plus 2 appended give
        // notifyItemRangeInserted(4, 2). Null or empty lists change nothing.
        int count = getItemCount();
        if (list != null && !list.isEmpty()) {
            items.addAll(list);
            notifyItemRangeInserted(count, items.size() - count);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only returns createHolder's BindingHolder.
        bindHolder((BindingHolder<T>) viewHolder, i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public static class BindingHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final T binding;

        BindingHolder(T binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
