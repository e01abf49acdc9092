/*
 * Declares the detail screen pair for non-OA messages: a refreshable presenter with no further
 * methods and a view that renders one detail response.
 */
package com.ixvoro.android.zcjb.activity.nonOaMessage;

import com.ixvoro.android.zcjb.activity.base.Refreshable;
import com.ixvoro.android.zcjb.model.bean.response.NonOaDetailResModel;

/**
 * Description：非oa消息contract
 */
public interface NonOaContract {
  /**
   * 详情presenter
   */
  interface DetailPresenterContract extends Refreshable {
  }

  /**
   * 详情view
   */
  interface DetailView {
    void showDetail(NonOaDetailResModel res);
  }
}
