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
   * A separate RequestService from the superclass; refresh below disposes only this one and does
   * not call super.refresh.
   */
  private RequestService service3;
  private NonOaListContract.ListView2 view3;

  public NonOaListPresenter(NonOaListContract.ListView2 view) {
    super(view);
    this.view3 = view;
    this.service3 = new RequestService();
  }

  public void loadList(NonOaListReqModel req) {
    service3.getNonOaList(req, new RequestService.ResultCallback<NonOaListResModel>() {
      @Override
      public void onSuccess(NonOaListResModel res) {
        // The response is passed on unchecked, including null; the view checks it.
        view3.showList(res);
      }

      @Override
      public void onFailure(String code, String msg) {
        AppUtils.showToast(msg);
        // Without this call the refresh indicator would keep spinning after a failed load.
        view3.hideLoading();
      }
    });
  }

  @Override
  public void refresh() {
    if (service3 != null) {
      service3.disposeAll();
    }
  }
}
