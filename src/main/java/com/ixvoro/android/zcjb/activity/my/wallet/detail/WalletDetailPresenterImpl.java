/*
 * Fetches the wallet balance for WalletDetailActivity and reports the result to its view.
 * loadBalance checks connectivity first, then subscribes to the balance request on the io
 * scheduler. It handles results on the Android main thread, so the view methods run on the UI
 * thread. A response with success set goes to showBalance with its data; a false flag or a stream
 * error goes to showError with a message.
 */
package com.ixvoro.android.zcjb.activity.my.wallet.detail;

import com.ixvoro.android.netstate.NetStateHelper;
import com.ixvoro.android.zcjb.model.bean.response.BaseResModel;
import com.ixvoro.android.zcjb.model.bean.response.WalletBalanceDetailResModel;
import com.ixvoro.android.zcjb.service.ApiClient;

import rx.Subscriber;

public class WalletDetailPresenterImpl implements WalletDetailContract.WalletDetailPresenter {

    private WalletDetailContract.WalletDetailView view;

    public WalletDetailPresenterImpl(WalletDetailContract.WalletDetailView view) {
        this.view = view;
    }

    @Override
    public void loadBalance() {
        // With no connection, no request is made and the view gets the error at once, which also
        // hides its waiting indicator.
        if (!NetStateHelper.isConnected()) {
            view.showError("请检查您的网络");
            return;
        }

        ApiClient.getWalletApi().getBalanceInfo()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError("网络异常");
                    }

                    @Override
                    public void onNext(Object obj) {
                        // The subscriber is raw, so the item is cast to BaseResModel, whose data
                        // holds the balance model.
                        BaseResModel<WalletBalanceDetailResModel> resModel = (BaseResModel) obj;
                        handleResponse(resModel);
                    }

                    void handleResponse(BaseResModel<WalletBalanceDetailResModel> resModel) {
                        if (resModel.success) {
                            view.showBalance(resModel.data);
                        } else {
                            view.showError(resModel.message);
                        }
                    }
                });
    }

    @Override
    public void refresh() {

    }

}
