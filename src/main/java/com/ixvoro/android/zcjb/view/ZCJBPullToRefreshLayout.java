/*
 * Switches a pull-to-refresh layout between its own content and two status views: a no-data tip
 * and a network-failure tip. Each status view is inflated and added on first use and then reused.
 * Showing a status view hides every other child, and showContentView makes every non-status child
 * visible again and hides both status views. A retry tap in the failure view is forwarded to the
 * registered TryAgainListener.
 */
package com.ixvoro.android.zcjb.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.refresh.PullToRefreshLayout;

public class ZCJBPullToRefreshLayout extends PullToRefreshLayout {

    private View noDataView;
    private View netFailView;
    TryAgainListener tryAgainListener;

    public ZCJBPullToRefreshLayout(Context context) {
        super(context);
    }

    public ZCJBPullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ZCJBPullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 无数据布局
    public void showNoDataView() {
        if (noDataView == null) {
            // Inflated with attachToRoot false so it gets this layout's params, then added once;
            // later calls reuse the same view.
            noDataView = LayoutInflater.from(getContext()).inflate(R.layout.view_no_data_tip, this, false);
            addView(noDataView);
        }
        // Hides every other child, including the network-failure view if it exists, so only one
        // status view is visible.
        for (int i = 0; i < this.getChildCount(); i++) {
            if (this.getChildAt(i) != noDataView) {
                this.getChildAt(i).setVisibility(View.GONE);
            }
        }
        if (noDataView.getVisibility() == View.GONE) {
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    // 无网络布局
    public void showNetFailView() {
        if (netFailView == null) {
            netFailView = LayoutInflater.from(getContext()).inflate(R.layout.view_net_fail_tip, this, false);
            addView(netFailView);
            // The span from 5 to 9 covers the last four characters, 再來一次, after the comma and the
            // space. The text is appended to whatever the TextView already shows, and only once,
            // because it sits inside the first-use branch.
            String text = "別灰心， 再來一次";
            final TextView tvTryAgain = (TextView) netFailView.findViewById(R.id.view_net_net_fail_tip_tryTv);
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#65C5BA")), 5, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTryAgain.append(spannableString);
            tvTryAgain.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a listener set after the view
                    // is created still receives the tap.
                    if (tryAgainListener != null) {
                        tryAgainListener.tryAgainClick();
                    }
                }
            });
        }
        for (int i = 0; i < this.getChildCount(); i++) {
            if (this.getChildAt(i) != netFailView) {
                this.getChildAt(i).setVisibility(View.GONE);
            }
        }
        if (netFailView.getVisibility() == View.GONE) {
            netFailView.setVisibility(View.VISIBLE);
        }
    }

    // 隐藏无网络布局
    public void hideNetFailView() {

        // Only the failure view is hidden; other children stay hidden until showContentView or
        // showNoDataView is called.
        if (netFailView != null && netFailView.getParent() != null) {
            netFailView.setVisibility(View.GONE);
        }
    }

    // 有数据布局
    public void showContentView() {
        for (int i = 0; i < this.getChildCount(); i++) {
            // Status views are skipped here and hidden separately below, so content children
            // become visible whatever state they were in.
            if (this.getChildAt(i) != netFailView && this.getChildAt(i) != noDataView) {
                this.getChildAt(i).setVisibility(View.VISIBLE);
            }
        }
        if (netFailView != null && netFailView.getVisibility() == View.VISIBLE) {
            netFailView.setVisibility(View.GONE);
        }
        if (noDataView != null && noDataView.getVisibility() == View.VISIBLE) {
            noDataView.setVisibility(View.GONE);
        }
    }

    /**
     * Holds a single listener; a new call replaces the previous one.
     */
    public void setTryAgainClickListener(TryAgainListener tryAgainClickListener) {
        this.tryAgainListener = tryAgainClickListener;
    }


    public interface TryAgainListener {
        void tryAgainClick();
    }

}
