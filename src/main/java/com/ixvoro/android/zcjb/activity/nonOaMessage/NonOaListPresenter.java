/*
 * Extends the system message presenter to fetch pages of non-OA messages through its own
 * RequestService and pass each response to the list view.
 */
package com.ixvoro.android.zcjb.activity.nonOaMessage;

import com.ixvoro.android.zcjb.activity.oa.system_msg.SystemMsgPresenter;
import com.ixvoro.android.zcjb.model.bean.request.NonOaListReqModel;
import com.ixvoro.android.zcjb.model.bean.response.NonOaListResModel;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.AppUtils;

/**
 * Description：非oa消息列表presenter
 */
public class NonOaListPresenter extends SystemMsgPresenter implements NonOaListContract.ListPresenterContract {
  /**
   * Kept apart from whatever the parent holds, and refresh below disposes only this service.
   */
  private RequestService listService;
  private NonOaListContract.ListView listView;

  public NonOaListPresenter(NonOaListContract.ListView view) {
    super(view);
    this.listView = view;
    this.listService = new RequestService();
  }

  public void loadList(NonOaListReqModel req) {
    listService.getNonOaList(req, new RequestService.ResultCallback<NonOaListResModel>() {
      @Override
      public void onSuccess(NonOaListResModel res) {
        // The response is forwarded as is, including null; the view decides what to do with it.
        listView.showList(res);
      }

      @Override
      public void onFailure(String code, String msg) {
        AppUtils.showToast(msg);
        // On failure the refresh indicator still has to stop, since showList, which normally stops
        // it, is not called.
        listView.hideLoading();
      }
    });
  }

  @Override
  public void refresh() {
    if (listService != null) {
      listService.disposeAll();
    }
  }
}
