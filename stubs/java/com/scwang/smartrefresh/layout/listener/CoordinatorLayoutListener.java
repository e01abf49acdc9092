package com.scwang.smartrefresh.layout.listener;

/**
 * Stand-in for SmartRefreshLayout 1.1.x's listener.CoordinatorLayoutListener (the library is not
 * served here): the callback util.DesignUtil (src/main/java/com/scwang/smartrefresh/layout/util/DesignUtil.java)
 * reports AppBarLayout offsets to.
 */
public interface CoordinatorLayoutListener {

    void onCoordinatorUpdate(boolean enableRefresh, boolean enableLoadMore);
}
