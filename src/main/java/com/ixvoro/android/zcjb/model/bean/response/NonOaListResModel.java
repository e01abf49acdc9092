/*
 * Wraps a list reply with the unread count at top level and the total and rows nested under data.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

import java.util.List;

public class NonOaListResModel extends BizResponse {

  public int unreadCount;
  public NonOaBody data;

  public class NonOaBody {
    public int total;
    public List<NonOaItem> rows;
  }
}
