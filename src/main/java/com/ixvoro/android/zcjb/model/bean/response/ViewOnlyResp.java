package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

/**
 * Gateway envelope of the view-only screens' calls: the payload in data, with the page count and
 * the row total for paged lists.
 */
public class ViewOnlyResp<T> extends BizResponse {
    public T data;
    public int totalPage;
    public int total;
}
