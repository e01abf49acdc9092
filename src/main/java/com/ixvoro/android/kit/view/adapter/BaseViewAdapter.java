/*
 * Adapts a list of items to a RecyclerView using plain inflated views. Each row comes from the
 * layout id returned by getLayoutId and is wrapped in the nested ViewHolder. On bind, listeners
 * for click and long click go on the row view before the subclass's bindView runs. Subclasses can
 * replace inflation by overriding inflateViewHolder, as a TextView-only adapter might, while
 * keeping the item list and change notifications handled here.
 */
package com.ixvoro.android.kit.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通的 RecyclerView.Adapter 快速设置。
 * 如果需要用到 DataBinding，请使用 BaseBindingAdapter。
 *
 * @param <T> 自定义 item 数据类型
 */
public abstract class BaseViewAdapter<T>
        extends RecyclerView.Adapter {
    private List<T> items = new ArrayList<>();
    private int layoutId;
    private boolean clickEnabled = true;
    private boolean longClickEnabled = true;

    public BaseViewAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    @NonNull
    public ViewHolder createHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType is ignored, so every row uses the same layout; subclasses can override
        // getLayoutId or inflateViewHolder to change it.
        return inflateViewHolder(viewGroup, getLayoutId());
    }

    protected ViewHolder inflateViewHolder(ViewGroup parent, int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(layoutId, parent, false);
        return wrapView(view);
    }

    protected ViewHolder wrapView(View view) {
        return new ViewHolder(view);
    }

    /**
     * Called on each bind, so a recycled holder's listeners are replaced and report the position
     * from the latest bind.
     */
    private void setListeners(final ViewHolder holder, final int position) {
        if (clickEnabled) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(holder, position);
                }
            });
        }

        if (longClickEnabled) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return onItemLongClick(holder, position);
                }
            });
        }
    }

    public void onItemClick(ViewHolder holder, int item) {
    }

    public boolean onItemLongClick(ViewHolder holder, int item) {
        // false leaves the long press unconsumed; return true to consume it.
        return false;
    }

    public void bindHolder(@NonNull ViewHolder holder, int position) {
        setListeners(holder, position);
        bindView(holder, position);
    }

    public abstract void bindView(ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<T> getItems() {
        // Returns the live internal list; changing it directly does not notify the RecyclerView.
        return items;
    }

    public T getItem(int position) {
        // Out-of-range positions yield null rather than an exception.
        return position >= 0 && position < getItemCount() ? items.get(position) : null;
    }

    public void setItems(List<T> list) {
        // Captures the old size before clearing so all old rows are reported removed: 2 old items
        // and a list of 6 give remove(0, 2) then insert(0, 6). A null list just empties the
        // adapter.
        int count = items.size();
        items.clear();
        notifyItemRangeRemoved(0, count);

        if (list != null) {
            items.addAll(list);
            notifyItemRangeInserted(0, items.size());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Safe to cast because createHolder, the only source of holders, returns this ViewHolder
        // type.
        bindHolder((ViewHolder) viewHolder, i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
