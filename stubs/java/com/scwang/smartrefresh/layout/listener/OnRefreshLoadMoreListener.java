package com.scwang.smartrefresh.layout.listener;

/**
 * Stand-in for SmartRefreshLayout 1.1.x's listener.OnRefreshLoadMoreListener (the library is not
 * served here): refresh plus load-more, called when the user pulls up at the end of the content.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
