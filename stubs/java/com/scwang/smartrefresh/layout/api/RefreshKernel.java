package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

/**
 * Stand-in for SmartRefreshLayout 1.1.x's api.RefreshKernel (the library is not served here):
 * the handle that util.DesignUtil (src/main/java/com/scwang/smartrefresh/layout/util/DesignUtil.java) gets
 * the refresh layout from.
 */
public interface RefreshKernel {

    @NonNull
    RefreshLayout getRefreshLayout();
}
