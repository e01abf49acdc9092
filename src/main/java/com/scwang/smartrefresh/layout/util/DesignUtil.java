/*
 * Hooks a refresh layout up to the AppBarLayout children of an enclosing CoordinatorLayout.
 * checkCoordinatorLayout turns off load-more while content does not fill the view, then
 * wrapperCoordinatorLayout registers an offset listener on each AppBarLayout child, so the
 * callback learns whether the bar is fully expanded and whether load-more may run.
 */
package com.scwang.smartrefresh.layout.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener;

public class DesignUtil {

    /**
     * 关联CoordinatorLayout中的AppBarLayout与刷新布局
     *
     * @param parent   CoordinatorLayout
     * @param kernel 核心接口
     * @param callback AppBarLayout偏移变化时的回调
     */
    public static void checkCoordinatorLayout(View parent, RefreshKernel kernel, CoordinatorLayoutListener callback) {
        // Any Throwable is caught and ignored, so a failure here never reaches the caller, and
        // steps already done stay done.
        try {
            if (parent instanceof CoordinatorLayout) {
                kernel.getRefreshLayout().setEnableLoadMoreWhenContentNotFull(false);
                wrapperCoordinatorLayout((ViewGroup) parent, kernel.getRefreshLayout(), callback);
            }
        } catch (Throwable e) {
        }
    }


    /**
     * 挂载偏移变化的监听器
     */
    private static void wrapperCoordinatorLayout(ViewGroup parent, final RefreshLayout content, final CoordinatorLayoutListener callback) {
        int count = parent.getChildCount();
        // Walks the children from last to first and attaches a listener to every AppBarLayout
        // found, not just one; other children are ignored.
        for (int i = count - 1; i >= 0; i--) {
            View view = parent.getChildAt(i);
            if (view instanceof AppBarLayout) {
                ((AppBarLayout) view).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                        // First flag: offset 0, bar fully expanded. Second: content.isEnableLoadMore() and fully
                        // collapsed, e.g. range 200, offset -200 sums to 0.
                        callback.onCoordinatorUpdate(verticalOffset >= 0, content.isEnableLoadMore() && ((verticalOffset + layout.getTotalScrollRange()) <= 0));
                    }
                });
            }
        }
    }

}
