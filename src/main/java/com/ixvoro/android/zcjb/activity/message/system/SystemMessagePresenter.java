/*
 * Connects the system message view to RequestService. Each request method makes one service call
 * whose callback sends success to the matching view method and any failure message to showError.
 * The view given at construction receives every callback. requestApplyDetail returns the apply
 * code from its own request along with the result, so the view does not have to remember which
 * item was tapped.
 */
package com.ixvoro.android.zcjb.activity.message.system;

import com.ixvoro.android.zcjb.model.bean.request.GoodsApplyDetailReq;
import com.ixvoro.android.zcjb.model.bean.request.SystemMessageReqModel;
import com.ixvoro.android.zcjb.model.bean.response.GoodsApplyDetailResp;
import com.ixvoro.android.zcjb.model.bean.response.SystemMessageResModel;
import com.ixvoro.android.zcjb.service.RequestService;

/**
 * Owns its own RequestService instance. refresh() disposes every request that service has started.
 */
public class SystemMessagePresenter implements SystemMessageContract.Presenter {


  private SystemMessageContract.View view;
  private RequestService service;

  public SystemMessagePresenter(SystemMessageContract.View view) {
    this.view = view;
    service = new RequestService();
  }


  @Override
  public void refresh() {
    // The field is read once into a local, and the null check guards the disposeAll call.
    RequestService service = this.service;
    if (service != null) {
      service.disposeAll();
    }
  }

  public void requestMessages(SystemMessageReqModel reqModel) {
    service.getSystemNotices(reqModel, new RequestService.ResultCallback<SystemMessageResModel>() {
      @Override
      public void onSuccess(SystemMessageResModel resultData) {
        view.showMessages(resultData);
      }

      @Override
      public void onFailure(String code, String message) {
        // The failure code is dropped; only the message reaches the view.
        view.showError(message);
      }
    });
  }

  public void requestApplyDetail(GoodsApplyDetailReq applyReq) {
    service.getGoodsApplyDetail(applyReq, new RequestService.ResultCallback<GoodsApplyDetailResp>() {
      @Override
      public void onSuccess(GoodsApplyDetailResp resultData) {
        view.showApplyDetail(resultData, applyReq.getApplyCode());
      }

      @Override
      public void onFailure(String code, String message) {
        view.showError(message);
      }
    });
  }
}
