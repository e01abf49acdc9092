/*
 * Wraps a reply whose vo field holds six count values.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

public class OperationResModel extends BizResponse {
  public OperationSubModel vo;
}
