/*
 * Wraps a reply whose data object holds one notice's id, topic, content and time.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

public class NonOaDetailResModel extends BizResponse {
  public NonOaDetail data;


  /**
   * Non-static inner class: each instance needs an enclosing outer object.
   */
  public class NonOaDetail {
    public int id;
    public String content;
    public String topic;
    public String recTime;
  }
}
