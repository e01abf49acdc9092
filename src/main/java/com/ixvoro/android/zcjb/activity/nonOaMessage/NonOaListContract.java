/*
 * Defines the non-OA list screen by reusing the system message contracts: the presenter side
 * extends the system message view contract, and the view adds rendering a list response and
 * stopping the loading indicator.
 */
package com.ixvoro.android.zcjb.activity.nonOaMessage;

import com.ixvoro.android.zcjb.activity.oa.system_msg.SystemMsgContract;
import com.ixvoro.android.zcjb.model.bean.response.NonOaListResModel;

/**
 * Description：非oa消息contract
 */
public interface NonOaListContract {
  /**
   * 列表presenter
   */
  interface ListPresenterContract extends SystemMsgContract.SystemMsgView {
  }

  /**
   * 列表view
   */
  interface ListView extends SystemMsgContract.SystemMsgResultView {
    void showList(NonOaListResModel res);

    void hideLoading();
  }
}
