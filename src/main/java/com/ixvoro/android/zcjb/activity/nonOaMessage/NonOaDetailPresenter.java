/*
 * Fetches one non-OA notice and, when the response carries data, marks that notice read on the
 * server and passes the response to the view. Failures of the detail call show the server message
 * as a toast, while the read call ignores both outcomes. refresh disposes all requests of the
 * shared RequestService.
 */
package com.ixvoro.android.zcjb.activity.nonOaMessage;

import com.ixvoro.android.zcjb.model.bean.request.NonOaDetailReqModel;
import com.ixvoro.android.zcjb.model.bean.request.NonOaReadReqModel;
import com.ixvoro.android.zcjb.model.bean.response.NonOaDetailResModel;
import com.ixvoro.android.zcjb.model.bean.response.NonOaReadResModel;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.AppUtils;

/**
 * Description：非oa消息详情presenter
 */
public class NonOaDetailPresenter implements NonOaContract.DetailPresenterContract {

  private RequestService service;
  private NonOaContract.DetailView view;

  NonOaDetailPresenter(NonOaContract.DetailView view) {
    this.view = view;
    this.service = new RequestService();
  }

  public void loadDetail(NonOaDetailReqModel req) {
    service.getNonOaDetail(req, new RequestService.ResultCallback<NonOaDetailResModel>() {
      @Override
      public void onSuccess(NonOaDetailResModel res) {
        // A null response or data body is dropped without feedback, so the view keeps whatever it
        // showed before.
        if (res != null && res.data != null) {
          // The read request is sent before the view is updated, and its result is not awaited.
          markRead(res.data.id);
          view.showDetail(res);
        }
      }

      @Override
      public void onFailure(String code, String msg) {
        AppUtils.showToast(msg);
      }
    });
  }

  private void markRead(int id) {
    NonOaReadReqModel ids = new NonOaReadReqModel();
    // The read request takes an id array, here holding only this notice.
    ids.ids = new int[]{id};
    service.markNonOaRead(ids, new RequestService.ResultCallback<NonOaReadResModel>() {
      @Override
      public void onSuccess(NonOaReadResModel nonOaReadResModel) {

      }

      @Override
      public void onFailure(String code, String msg) {

      }
    });
  }

  @Override
  public void refresh() {
    if (service != null) {
      service.disposeAll();
    }
  }
}
