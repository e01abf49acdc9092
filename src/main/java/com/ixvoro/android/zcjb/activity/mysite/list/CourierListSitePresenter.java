/*
 * Fetches the salesmen bound to a site and reports the outcome to its view. With no network it
 * reports an error at once and sends nothing. Otherwise the request runs on the IO scheduler and
 * the response is handled on the Android main thread. A successful response passes its data to
 * showSalesMen. An unsuccessful response passes the server's message to showError, and a transport
 * failure passes a fixed message.
 */
package com.ixvoro.android.zcjb.activity.mysite.list;

import com.ixvoro.android.netstate.NetStateHelper;
import com.ixvoro.android.zcjb.model.bean.response.BaseResModel;
import com.ixvoro.android.zcjb.model.bean.response.SalesManResModel;
import com.ixvoro.android.zcjb.service.ApiClient;

import java.util.List;

import rx.Subscriber;

public class CourierListSitePresenter implements CourierListContract.Presenter {
    CourierListContract.View view;

    public CourierListSitePresenter(CourierListContract.View view) {
        this.view = view;
    }

    @Override
    public void loadSalesMen(String siteCode) {
        // No request is made when offline, and the view only receives the error.
        if (!NetStateHelper.isConnected()) {
            view.showError("请检查你的网络");
            return;
        }

        // Work and unsubscription run on the IO scheduler, while callbacks are delivered on the
        // main thread so the view can touch widgets and its Realm directly.
        ApiClient.getSalesManApi()
                .listBoundSalesMen(siteCode)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResModel<List<SalesManResModel>>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure maps to the same fixed message, and the Throwable itself
                        // is dropped.
                        view.showError("服务器异常");
                    }

                    @Override
                    public void onNext(BaseResModel<List<SalesManResModel>> listBaseResModel) {
                        handleResponse(listBaseResModel);
                    }

                    public void handleResponse(BaseResModel<List<SalesManResModel>> listBaseResModel) {
                        // The success flag alone picks the branch, and data is passed on
                        // unchecked.
                        if (listBaseResModel.success) {
                            view.showSalesMen(listBaseResModel.data);
                        } else {
                            view.showError(listBaseResModel.message);
                        }
                    }
                });
    }

    @Override
    public void refresh() {

    }
}
