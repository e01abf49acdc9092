/*
 * Sends the registration requests for WalletRegisterActivity and reports results to its view.
 * requestCode and register follow the same steps: check connectivity, serialize the request model
 * to JSON with JsonUtils, subscribe to the wallet API call on the io scheduler and observe on the
 * Android main thread. A response whose success flag is set goes to showCodeSent or
 * showRegisterSuccess. A false flag passes the server message to showError, and a stream error
 * shows a fixed network message.
 */
package com.ixvoro.android.zcjb.activity.my.wallet.register;

import com.ixvoro.android.androidlibs.common.json.JsonUtils;
import com.ixvoro.android.netstate.NetStateHelper;
import com.ixvoro.android.zcjb.model.bean.request.WalletRegisterReqModel;
import com.ixvoro.android.zcjb.model.bean.request.WalletRegisterVerifyReqModel;
import com.ixvoro.android.zcjb.model.bean.response.BaseResModel;
import com.ixvoro.android.zcjb.model.bean.response.WalletAccountResModel;
import com.ixvoro.android.zcjb.service.ApiClient;

import rx.Observer;

public class WalletRegisterPresenterImpl implements WalletRegisterContract.WalletRegisterPresenter {

    /**
     * Callbacks reach this view on the main thread because of observeOn, so the view can update
     * widgets directly.
     */
    private WalletRegisterContract.WalletRegisterView view;

    public WalletRegisterPresenterImpl(WalletRegisterContract.WalletRegisterView view) {
        this.view = view;
    }

    /**
     * The activity calls this after checking the phone number and starting its countdown; each
     * failure path here goes to showError, which ends that countdown.
     */
    public void requestCode(WalletRegisterVerifyReqModel verifyReqModel) {
        if (!NetStateHelper.isConnected()) {
            view.showError("请检查您的网络");
            return;
        }

        // The API takes the request as a JSON string rather than as an object.
        String reqString = JsonUtils.toJson(verifyReqModel);

        ApiClient.getWalletApi().sendSms(reqString)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError("网络异常");
                    }

                    @Override
                    public void onNext(Object obj) {
                        // Only the success flag and message are read, so the response data is left
                        // untyped here.
                        BaseResModel resModel = (BaseResModel) obj;
                        handleResponse(resModel);
                    }

                    void handleResponse(BaseResModel resModel) {
                        if (resModel.success) {
                            view.showCodeSent();
                        } else {
                            view.showError(resModel.message);
                        }
                    }
                });
    }

    @Override
    public void refresh() {

    }

    /**
     * The activity calls this after its input checks pass, with both password fields already
     * hashed.
     */
    public void register(WalletRegisterReqModel registerReqModel) {
        if (!NetStateHelper.isConnected()) {
            view.showError("请检查您的网络");
            return;
        }

        String reqString = JsonUtils.toJson(registerReqModel);

        ApiClient.getWalletApi().phoneRegister(reqString)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError("网络异常");
                    }

                    @Override
                    public void onNext(Object obj) {
                        // The raw cast carries WalletAccountResModel data, which
                        // showRegisterSuccess receives as the new account.
                        BaseResModel<WalletAccountResModel> resModel = (BaseResModel) obj;
                        handleResponse(resModel);
                    }

                    void handleResponse(BaseResModel<WalletAccountResModel> resModel) {
                        if (resModel.success) {
                            view.showRegisterSuccess(resModel.data);
                        } else {
                            view.showError(resModel.message);
                        }
                    }
                });
    }

}
