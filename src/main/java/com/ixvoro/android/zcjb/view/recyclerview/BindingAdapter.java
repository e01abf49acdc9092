/*
 * Base adapter that binds rows through data binding and shows one placeholder row in place of the
 * list while loading, failing or empty, with an optional footer row after the data.
 * getItemViewType and getItemCount test the same flags in the same order, so the chosen
 * placeholder and the row count stay in step. createHolder inflates the layout for a view type and
 * records each special holder in holderTypes, and bindHolder reads that record to decide how to
 * bind. Subclasses supply bindItem and may override reload, onBindEmpty, onItemClick and
 * onItemLongClick, while callers feed rows through setData and appendData.
 */
package com.ixvoro.android.zcjb.view.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.databinding.EmptyViewBinding;
import com.ixvoro.android.zcjb.databinding.ErrorViewBinding;
import com.ixvoro.android.zcjb.databinding.FooterViewBinding;
import com.ixvoro.android.zcjb.databinding.LoadingLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BindingAdapter<T extends ViewDataBinding, V> extends RecyclerView.Adapter {

    /**
     * Layout for regular rows, inflated for view type 0.
     */
    private int layoutRes;
    private List<V> data = new ArrayList<>();
    /**
     * -1 means no custom layout, so the built-in view is used and bound by default code instead of
     * a callback.
     */
    private int emptyLayoutRes = -1;
    private int errorLayoutRes = -1;
    private int footerLayoutRes = -1;
    private int loadingLayoutRes = -1;
    private boolean itemClickEnabled = true;
    private boolean itemLongClickEnabled = true;
    /**
     * When set while there is no data and no page load running, the loading placeholder takes
     * precedence over the error and empty rows.
     */
    private boolean loadingEnabled = false;
    private boolean errorState = false;
    /**
     * Whether the last setData or appendData reported more pages; it drives the footer text and
     * canLoadMore.
     */
    private boolean hasMore  = false;
    private boolean loadMoreEnabled = false;
    /**
     * True from startLoadMore until setData, appendData or setErrorState; it blocks duplicate
     * requests and keeps the loading placeholder from replacing a list being paged.
     */
    private boolean loadingMore = false;
    private EmptyCallback emptyCallback;
    private ErrorCallback errorCallback;
    private FooterCallback footerCallback;
    private LoadingCallback loadingCallback;
    /**
     * Maps each special holder to its type, since bindHolder is not given the view type; regular
     * holders are never stored and read back as 0.
     */
    private HashMap<BindingHolder, Integer> holderTypes = new HashMap<>();


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BindingHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    public BindingAdapter(int layoutId) {
        this.layoutRes = layoutId;
    }

    public void setItemClickEnabled(boolean itemClickEnabled) {
        this.itemClickEnabled = itemClickEnabled;
    }


    // View types: -3 loading, -2 error, -1 empty, 1 footer, 0 regular item
    @Override
    public int getItemViewType(int position) {
        if (loadingEnabled && !loadingMore && isEmpty()) {
            return -3;
        } else if (errorState) {
            return -2;
        } else if (data.isEmpty()) {
            return -1;
        } else {
            // Example: three items with load-more on give four rows; position 3 is the footer (1),
            // and positions 0 to 2 get type 0 from super.
            if (loadMoreEnabled && position == getItemCount() - 1) {
                return 1;
            }
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        // Each placeholder state is a single row; otherwise one extra row holds the footer when
        // load-more is on.
        if (loadingEnabled && !loadingMore && isEmpty()) {
           return 1;
        } else if (errorState) {
          return 1;
        } else if (data.isEmpty()) {
          return 1;
        } else {
            return loadMoreEnabled ? (data.size() + 1) : data.size();
        }
    }

    public BindingHolder createHolder(ViewGroup parent, int typeId) {
        BindingHolder holder = null;
        if (typeId != 0 ) {
            if (typeId == -1) {
                // Uses the custom layout set through setEmptyView, otherwise the built-in empty
                // view.
                holder = BindingHolder.create(parent, emptyLayoutRes == -1 ? R.layout.empty_view : emptyLayoutRes);
                holderTypes.put(holder, -1);
            }
            if (typeId== -2) {
                holder = BindingHolder.create(parent, errorLayoutRes == -1 ? R.layout.error_view : errorLayoutRes);
                holderTypes.put(holder, -2);
            }
            if (typeId == 1) {
                holder = BindingHolder.create(parent, footerLayoutRes == -1 ? R.layout.footer_view : footerLayoutRes);
                holderTypes.put(holder, 1);
            }
            if(typeId == -3) {
                holder = BindingHolder.create(parent, loadingLayoutRes == -1 ? R.layout.loading_layout : loadingLayoutRes);
                holderTypes.put(holder, -3);
            }
        } else {
            // Regular rows are not recorded in holderTypes, so getHolderType returns 0 for them.
            holder = BindingHolder.create(parent, layoutRes);
        }
        return  holder;
    }

    public void bindHolder(BindingHolder holder, int position) {
        // Each special row returns early, so bindItem and the click listeners run only for regular
        // rows.
        if (getHolderType(holder) == -1) {
            if (emptyLayoutRes != -1) {
                // A custom empty layout is bound by the callback from setEmptyView, while the
                // default layout goes to onBindEmpty.
                emptyCallback.onBind(holder.getBinding());
            } else {
                onBindEmpty((EmptyViewBinding) holder.getBinding());
            }
            return;
        } else if (getHolderType(holder) == -2) {
            if (errorLayoutRes != -1) {
                errorCallback.onBind(holder.getBinding());
            } else {
                // Clicking the default error view calls reload through onErrorRetry.
                com.jakewharton.rxbinding.view.RxView.clicks(((ErrorViewBinding) holder.getBinding()).errorLayout)
                        .subscribe((rx.functions.Action1<Void>) v -> onErrorRetry(v));
            }
            return;
        } else if (getHolderType(holder) == 1) {
            if (footerLayoutRes != -1) {
                footerCallback.onBind(holder.getBinding());
            } else {
                FooterViewBinding footerViewBinding = (FooterViewBinding) holder.getBinding();
                // The bar is hidden first and shown again only while more pages remain, so a
                // reused footer does not keep an earlier state.
                footerViewBinding.progressBar.setVisibility(View.GONE);
                if (hasMore) {
                    footerViewBinding.progressBar.setVisibility(View.VISIBLE);
                    footerViewBinding.footerText.setText("正在加载更多");
                    // Accent color for the loading state; the end-of-list text uses the c_999999
                    // color.
                    footerViewBinding.footerText.setTextColor(footerViewBinding.footerText.getContext().getResources().getColor(R.color.colorAccent));
                } else {
                    footerViewBinding.footerText.setText("---------------没有更多了---------------");
                    footerViewBinding.footerText.setTextColor(footerViewBinding.footerText.getContext().getResources().getColor(R.color.c_999999));
                }
            }
            return;
        } else if (getHolderType(holder) == -3) {
            if (loadingLayoutRes != -1) {
                loadingCallback.onBind(holder.getBinding());
            } else {
                ((LoadingLayoutBinding) holder.getBinding()).tipText.setText("玩命加载中");
            }
            return;
        }
        // Unchecked cast: the binding inflated from layoutRes is taken to be of type T.
        bindItem((T)holder.getBinding(), position);
        bindListeners(holder, position);
    }

    /**
     * Called when the default error view is clicked; it is empty here so subclasses can fetch
     * again.
     */
    public void reload() {

    }

    public void onBindEmpty(EmptyViewBinding emptyViewBinding) {

    }

    private void onErrorRetry(Void v) {
        reload();
    }

    private void bindListeners(BindingHolder holder, int position) {
        if (itemClickEnabled) {
            // The position is captured at bind time, so click handlers receive the position the
            // row had when it was bound.
            com.jakewharton.rxbinding.view.RxView.clicks(holder.getBinding().getRoot()).subscribe((rx.functions.Action1<Void>) v -> dispatchItemClick(holder, position, v));
        }
        if (itemLongClickEnabled) {
            com.jakewharton.rxbinding.view.RxView.longClicks(holder.getBinding().getRoot()).subscribe((rx.functions.Action1<Void>) v -> dispatchItemLongClick(holder, position, v));
        }
    }

    private void dispatchItemClick(BindingHolder holder, int position, Void v) {
        onItemClick((T) holder.getBinding(), position);
    }

    private void dispatchItemLongClick(BindingHolder holder, int position, Void v) {
        onItemLongClick((T) holder.getBinding(), position);
    }

    public abstract void bindItem(T t, int i);

    public void onItemClick(T t, int i) {

    }

    public void onItemLongClick(T t, int i) {

    }


    public List<V> getData() {
        return data;
    }

    @Nullable
    public V getItem(int position) {
        // Out-of-range positions, such as the footer's, return null instead of throwing.
        if (position < 0 || position >= data.size()) {
            return null;
        }

        return data.get(position);
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }

    /**
     * Replaces all rows and ends any page load; a null list leaves the adapter empty, so the empty
     * placeholder shows.
     */
    public void setData(boolean hasMore, List<V> data) {
        loadingMore = false;
        this.hasMore = hasMore;
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds a page and ends the page load; hasMore and the redraw still apply when the list is null
     * or empty.
     */
    public void appendData(boolean hasMore, List<V> data) {
        loadingMore = false;
        this.hasMore = hasMore;
        if (data != null && !data.isEmpty()) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * BestRecyclerView calls this before notifying its listener, so further idle events do not
     * request the same page.
     */
    void startLoadMore() {
        loadingMore = true;
    }

    /**
     * Also clears loadingMore so a failed page load can be retried; while set, the error row
     * replaces the whole list.
     */
    public void setErrorState(boolean isError) {
        loadingMore = false;
        this.errorState = isError;
        notifyDataSetChanged();
    }

    boolean canLoadMore() {
        // Requires existing data, so the first page comes through setData and not through
        // load-more.
        return !data.isEmpty() && hasMore && !errorState;
    }

    boolean isLoadingMore() {
        return loadingMore;
    }

    /**
     * Changes the row count by one for the footer; returns this for chaining.
     */
    public BindingAdapter<T,V> setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        return this;
    }

    /**
     * Once a layout is set here, the callback binds every empty row in place of onBindEmpty.
     */
    public BindingAdapter<T, V> setEmptyView(int layoutRes, EmptyCallback emptyCallback) {
        this.emptyLayoutRes = layoutRes;
        this.emptyCallback = emptyCallback;
        return this;
    }

    public int getHolderType(BindingHolder binding) {
        // Holders missing from the map, which are the regular rows, count as type 0.
        if (holderTypes.get(binding) != null) {
            return holderTypes.get(binding);
        } else {
            return 0;
        }
    }

    public interface EmptyCallback {
        void onBind(ViewDataBinding binding);
    }

    public interface ErrorCallback {
        void onBind(ViewDataBinding binding);
    }

    public interface FooterCallback {
        void onBind(ViewDataBinding binding);
    }

    public interface LoadingCallback {
        void onBind(ViewDataBinding binding);
    }
}
