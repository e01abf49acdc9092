/*
 * Subscribes a request only when NetStateHelper reports a connection; otherwise it shows a toast
 * and returns, and the subscriber gets no callbacks.
 */
package com.ixvoro.android.zcjb.util;

import com.ixvoro.android.netstate.NetStateHelper;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetworkSubscribeUtils {

    /**
     * 在网络可用时进行请求
     *
     * @param observable 请求前的Observable
     * @param subscriber 请求完成的回调
     */
    public static final void subscribeIfNetworkAvailable(Observable observable, Subscriber subscriber) {
        if (!NetStateHelper.isConnected()) {
            AppUtils.showToast("请检查你的网络");
            return;
        }
        // Work and unsubscription run on RxJava io threads, while results reach the subscriber on
        // the Android main thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
