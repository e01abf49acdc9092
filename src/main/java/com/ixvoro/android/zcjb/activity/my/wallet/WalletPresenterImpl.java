/*
 * Runs each wallet request through the same steps: a connectivity check that reports "请检查您的网络"
 * without calling the server, a call on ApiClient.getWalletApi(), and a Subscriber whose onNext
 * checks the success flag. Request bodies are turned into JSON strings with JsonUtils before the
 * call. The subscribe helper moves the network work to the io scheduler and delivers callbacks on
 * the Android main thread, where the WalletView is called. onCompleted is empty in each
 * subscriber, so results come only from onNext or onError.
 */
package com.ixvoro.android.zcjb.activity.my.wallet;

import com.ixvoro.android.androidlibs.common.json.JsonUtils;
import com.ixvoro.android.netstate.NetStateHelper;
import com.ixvoro.android.zcjb.model.bean.request.BindAlipayReqModel;
import com.ixvoro.android.zcjb.model.bean.request.BindWeixinReqModel;
import com.ixvoro.android.zcjb.model.bean.response.BaseResModel;
import com.ixvoro.android.zcjb.model.bean.response.BindAlipayResModel;
import com.ixvoro.android.zcjb.model.bean.response.BindWeixinResModel;
import com.ixvoro.android.zcjb.model.bean.response.WalletAccountResModel;
import com.ixvoro.android.zcjb.service.ApiClient;

import rx.Observable;
import rx.Subscriber;

/**
 * Wallet screen presenter: loads the wallet account, fetches the Alipay authorisation string and
 * binds WeChat or Alipay through WalletApi. Every request ends in one WalletView call.
 */
public class WalletPresenterImpl implements WalletContract.WalletPresenter {

    /**
     * Set once in the constructor; each callback reports back into this view.
     */
    private WalletContract.WalletView view;

    public WalletPresenterImpl(WalletContract.WalletView view) {
        this.view = view;
    }

    /**
     * 钱包账户信息；未注册（无数据）时清空账户
     */
    public void fetchAccount() {
        // When offline, no request is made and the error text is the only callback.
        if (!NetStateHelper.isConnected()) {
            view.showError("请检查您的网络");
            return;
        }
        subscribe(ApiClient.getWalletApi().getUserInfo(), new Subscriber<BaseResModel<WalletAccountResModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showError("网络异常");
            }

            @Override
            public void onNext(BaseResModel<WalletAccountResModel> resModel) {
                // Both a false flag and null data clear the account, while a transport failure
                // only shows "网络异常" and leaves the account as it was.
                if (resModel.success && resModel.data != null) {
                    view.showAccount(resModel.data);
                } else {
                    view.clearAccount();
                }
            }
        });
    }

    /**
     * 绑定微信，code 为微信授权返回的 code
     */
    public void bindWeixin(String code) {
        if (!NetStateHelper.isConnected()) {
            view.showError("请检查您的网络");
            return;
        }
        BindWeixinReqModel reqModel = new BindWeixinReqModel();
        // The code goes into weixincode, and the model is sent as a JSON string.
        reqModel.weixincode = code;
        subscribe(ApiClient.getWalletApi().bindWeixin(JsonUtils.toJson(reqModel)), new Subscriber<BaseResModel<BindWeixinResModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showError("网络异常");
            }

            @Override
            public void onNext(BaseResModel<BindWeixinResModel> resModel) {
                if (resModel.success) {
                    // A successful reply passes data on even if it is null; only the flag is
                    // checked.
                    view.onWeixinBound(resModel.data);
                } else {
                    view.showError(resModel.message);
                }
            }
        });
    }

    /**
     * 获取支付宝授权签名串；连接失败时交给页面一个 null
     */
    public void requestAlipayAuthInfo() {
        if (!NetStateHelper.isConnected()) {
            view.showError("请检查您的网络");
            return;
        }
        subscribe(ApiClient.getWalletApi().getAlipayAuthSign(), new Subscriber<BaseResModel<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A transport failure reaches the page as authAlipay(null) rather than as an error
                // message, unlike the offline case, which shows "请检查您的网络".
                view.authAlipay(null);
            }

            @Override
            public void onNext(BaseResModel<String> resModel) {
                if (resModel.success) {
                    view.authAlipay(resModel.data);
                } else {
                    view.showError(resModel.message);
                }
            }
        });
    }

    /**
     * 绑定支付宝
     */
    public void bindAlipay(BindAlipayReqModel reqModel) {
        if (!NetStateHelper.isConnected()) {
            view.showError("请检查您的网络");
            return;
        }
        subscribe(ApiClient.getWalletApi().bindAlipay(JsonUtils.toJson(reqModel)), new Subscriber<BaseResModel<BindAlipayResModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showError("网络异常");
            }

            @Override
            public void onNext(BaseResModel<BindAlipayResModel> resModel) {
                // As with WeChat, the flag alone decides; a failed reply shows the server message
                // as it came.
                if (resModel.success) {
                    view.onAlipayBound(resModel.data);
                } else {
                    view.showError(resModel.message);
                }
            }
        });
    }

    private <T> void subscribe(Observable<T> observable, Subscriber<T> subscriber) {
        // Both the request and its unsubscription run on io, and results are observed on the main
        // thread so the WalletView calls happen there.
        observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void refresh() {

    }
}
