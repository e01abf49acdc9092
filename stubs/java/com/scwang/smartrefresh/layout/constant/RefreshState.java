package com.scwang.smartrefresh.layout.constant;

/** Stand-in for SmartRefreshLayout 1.1.x's RefreshState: what the layout is doing now. */
public enum RefreshState {
    None, Refreshing, Loading
}
