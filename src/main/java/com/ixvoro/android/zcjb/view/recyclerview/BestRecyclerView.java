/*
 * Extends RecyclerView so that it accepts only a BindingAdapter and asks a listener for the next
 * page when scrolling stops at the end of the list. Every scroll listener is wrapped in a
 * ScrollListenerWrapper, which records the last visible position, runs the load-more check and
 * then forwards each event to the wrapped listener. The constructor registers one wrapper with no
 * delegate, so the check runs even when callers add no listeners. The load-more state lives in the
 * adapter: startLoadMore marks a page load as running, and the adapter's data and error setters
 * clear it.
 */
package com.ixvoro.android.zcjb.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.BounceInterpolator;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

public class BestRecyclerView extends RecyclerView {
    private boolean animationEnabled = false;
    /**
     * Called only when the adapter reports it can load more and is not already loading; null turns
     * the request off.
     */
    OnLoadMoreListener loadMoreListener = null;
    /**
     * The inner adapter, kept separately because getAdapter may return the animation wrapper while
     * the load-more flags live here.
     */
    private BindingAdapter bindingAdapter;
    /**
     * Wrappers created by addOnScrollListener, searched by removeOnScrollListener to find the one
     * that holds a given listener.
     */
    private final List<ScrollListenerWrapper> scrollWrappers = new ArrayList<>();

    public BestRecyclerView(Context context) {
        this(context, null);
    }

    public BestRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BestRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Registers a wrapper with no delegate so end-of-list detection works without any caller
        // listener.
        addOnScrollListener(null);
        setVerticalScrollBarEnabled(true);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    @Override
    public void addOnScrollListener(OnScrollListener listener) {
        // Every listener, including null, is wrapped so the load-more check runs alongside it.
        ScrollListenerWrapper wrapper = new ScrollListenerWrapper(listener);
        scrollWrappers.add(wrapper);
        super.addOnScrollListener(wrapper);
    }

    @Override
    public void removeOnScrollListener(OnScrollListener listener) {
        // Callers pass their own listener, not the wrapper, so the matching wrapper is found by
        // its delegate; the method returns right after removal instead of continuing the loop.
        for (ScrollListenerWrapper wrapper : scrollWrappers) {
            if (listener != null && wrapper.delegate == listener) {
                scrollWrappers.remove(wrapper);
                super.removeOnScrollListener(wrapper);
                return;
            }
        }
        // No wrapper matched, for a null listener or one not added here, so the argument goes to
        // RecyclerView unchanged.
        super.removeOnScrollListener(listener);
    }

    public void setOnLoadMoreLister(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Any other adapter type is rejected because the load-more check calls BindingAdapter
        // methods.
        if (!(adapter instanceof BindingAdapter)) {
            throw new IllegalArgumentException("adapter type error, should use BindingAdapter");
        }
        bindingAdapter = (BindingAdapter) adapter;
        // With animation on, the BindingAdapter is wrapped in a slide-in adapter, so getAdapter
        // returns the wrapper while bindingAdapter stays the inner one.
        if (animationEnabled) {
            SlideInBottomAnimationAdapter slideInLeftAnimationAdapter = new SlideInBottomAnimationAdapter(bindingAdapter);
            slideInLeftAnimationAdapter.setDuration(1000);
            slideInLeftAnimationAdapter.setInterpolator(new BounceInterpolator());
            slideInLeftAnimationAdapter.setFirstOnly(false);
            super.setAdapter(slideInLeftAnimationAdapter);
        } else {
            super.setAdapter(bindingAdapter);
        }
    }

    private class ScrollListenerWrapper extends OnScrollListener {
        /**
         * The last visible adapter position from the latest onScrolled; it stays unchanged when
         * the layout manager is neither of the types checked there.
         */
        private int lastVisiblePosition;
        private OnScrollListener delegate;

        public ScrollListenerWrapper(OnScrollListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Request the next page once scrolling stops on the last item of a list with at least 50 entries
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && lastVisiblePosition + 1 == getAdapter().getItemCount()
                    && getAdapter().getItemCount() >= 50) {
                // Example: 60 items with the footer on give a count of 61, so the check fires when
                // position 60 is last visible. startLoadMore runs before the listener, so later
                // idle events skip the request until setData, appendData or setErrorState clears
                // the flag.
                if (loadMoreListener != null && bindingAdapter.canLoadMore() && !bindingAdapter.isLoadingMore()) {
                    bindingAdapter.startLoadMore();
                    loadMoreListener.onLoadMore();
                }
            }
            // The wrapped listener gets the event after the load-more check; a null delegate
            // belongs to the constructor's internal wrapper.
            if (delegate != null) {
                delegate.onScrollStateChanged(recyclerView, newState);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Only the position is recorded here; the load-more decision waits for the idle state
            // in onScrollStateChanged.
            if (getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            } else if (getLayoutManager() instanceof GridLayoutManager) {
                GridLayoutManager layoutManager = (GridLayoutManager) getLayoutManager();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
            if (delegate != null) {
                delegate.onScrolled(recyclerView, dx, dy);
            }
        }
    }
}
