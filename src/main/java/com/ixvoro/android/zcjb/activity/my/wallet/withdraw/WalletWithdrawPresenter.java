/*
 * Fetches wallet account info and submits withdraw requests through ApiClient's wallet API,
 * passing results to the View it was built with. Both calls check connectivity first, run the
 * network work on the io scheduler and deliver on the Android main thread, so View callbacks can
 * update widgets. A response whose success flag is false is shown as an error with its message.
 */
package com.ixvoro.android.zcjb.activity.my.wallet.withdraw;

import com.ixvoro.android.androidlibs.common.json.JsonUtils;
import com.ixvoro.android.netstate.NetStateHelper;
import com.ixvoro.android.zcjb.model.bean.request.WalletWithdrawReqModel;
import com.ixvoro.android.zcjb.model.bean.response.BaseResModel;
import com.ixvoro.android.zcjb.model.bean.response.WalletAccountResModel;
import com.ixvoro.android.zcjb.model.bean.response.WalletWithdrawResModel;
import com.ixvoro.android.zcjb.service.ApiClient;

import rx.Subscriber;

public class WalletWithdrawPresenter implements WalletWithdrawContract.Presenter{

    /**
     * Every callback goes to this view, which is given once in the constructor.
     */
    private WalletWithdrawContract.View view;

    public WalletWithdrawPresenter(WalletWithdrawContract.View view) {
        this.view = view;
    }

    @Override
    public void withdraw(WalletWithdrawReqModel reqModel) {
        // Without a connection, the view gets an error at once and no request is made.
        if (!NetStateHelper.isConnected()) {
            view.showError("请检查您的网络");
            return;
        }

        // The request model is passed to withdrawPay as a JSON string built by JsonUtils.toJson.
        ApiClient.getWalletApi().withdrawPay(JsonUtils.toJson(reqModel))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResModel<WalletWithdrawResModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed observable reaches onError and ends in showError.
                        view.showError("");
                    }

                    @Override
                    public void onNext(BaseResModel<WalletWithdrawResModel> resModel) {
                        // The success flag decides between delivering the data and reporting the
                        // server's message.
                        if (resModel.success)
                            view.onWithdrawResult(resModel.data);
                        else
                            view.showError(resModel.message);
                    }
                });
    }

    @Override
    public void loadAccount() {
        if (!NetStateHelper.isConnected()) {
            view.showError("请检查您的网络");
            return;
        }

        ApiClient.getWalletApi().getUserInfo()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResModel<WalletAccountResModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError("");
                    }

                    @Override
                    public void onNext(BaseResModel<WalletAccountResModel> resModel) {
                        // The same split as in withdraw: data goes to showAccountInfo, otherwise
                        // the message goes to showError.
                        if (resModel.success)
                            view.showAccountInfo(resModel.data);
                        else
                            view.showError(resModel.message);
                    }
                });
    }

    @Override
    public void refresh() {

    }
}
