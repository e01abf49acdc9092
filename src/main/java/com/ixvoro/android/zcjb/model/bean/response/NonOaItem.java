/*
 * One row of a list reply: id, read flag, topic and time.
 */
package com.ixvoro.android.zcjb.model.bean.response;

public class NonOaItem {
  public int noticeMsgId;
  public boolean readStatus;
  public String topic;
  public String recTime;
}
