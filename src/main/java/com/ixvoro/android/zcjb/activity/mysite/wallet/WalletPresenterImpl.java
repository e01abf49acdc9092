/*
 * Runs the wallet screen's two network calls, fetching a sales man's record and unbinding one, and
 * reports results to the view passed in at construction. Each call checks connectivity first, then
 * subscribes on an IO thread and delivers results on the Android main thread, so the view can
 * update widgets directly. A response with success set goes to the success callback; otherwise its
 * message goes to the error callback. A transport failure sends a fixed server-error message.
 */
package com.ixvoro.android.zcjb.activity.mysite.wallet;

import com.ixvoro.android.netstate.NetStateHelper;
import com.ixvoro.android.zcjb.model.bean.request.UniteReqModel;
import com.ixvoro.android.zcjb.model.bean.response.BaseResModel;
import com.ixvoro.android.zcjb.model.bean.response.SalesManResModel;
import com.ixvoro.android.zcjb.service.ApiClient;

import rx.Subscriber;

public class WalletPresenterImpl implements WalletContract.WalletPresenter {

    WalletContract.WalletView view;

    public WalletPresenterImpl(WalletContract.WalletView view){
        this.view = view;
    }

    @Override
    public void querySalesMan(String userid) {
        // With no connection, no request is made and the view gets a check-your-network message
        // instead.
        if (!NetStateHelper.isConnected()) {
            view.showError("请检查你的网络");
            return;
        }
        ApiClient.getSalesManApi().getSalesMan(userid)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError("服务器异常");
                    }

                    @Override
                    public void onNext(Object response) {
                        // The raw Subscriber receives Object, so the response is cast to the model
                        // this API is expected to return. A response of another type fails here
                        // with ClassCastException.
                        BaseResModel<SalesManResModel> o = (BaseResModel<SalesManResModel>) response;
                        handleResponse(o);
                    }

                    public void handleResponse(BaseResModel<SalesManResModel> model){
                        if(model.success){
                            view.showSalesMan(model.data);
                        }else{
                            view.showError(model.message);
                        }
                    }
                });
    }

    @Override
    public void untie(UniteReqModel reqModel) {
        // Before the request, a missing connection is reported through showError, as failures
        // during the request are, not through showUntieError.
        if (!NetStateHelper.isConnected()) {
            view.showError("请检查你的网络");
            return;
        }
        ApiClient.getSalesManApi().verifyBinding(reqModel)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError("服务器异常");
                    }

                    @Override
                    public void onNext(Object response) {
                        BaseResModel<Boolean> o = (BaseResModel<Boolean>) response;
                        handleResponse(o);
                    }

                    public void handleResponse(BaseResModel<Boolean> model){
                        // Only the success flag is read, and the Boolean payload is ignored.
                        if(model.success){
                            view.onUntieSuccess();
                        }else{
                            view.showUntieError(model.message);
                        }
                    }
                });
    }

    @Override
    public void refresh() {

    }
}
