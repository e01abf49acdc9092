/*
 * Wraps four server calls, three that create a payment order and one that reads an order's pay
 * result, in one pattern. Without a network connection it posts null plus NETWORK_ERROR and skips
 * the server. Otherwise the call runs through schedulerTransformer, its Disposable goes to
 * addDisposable, and the outcome is posted to the caller's LiveData. A successful response is
 * posted as is. An unsuccessful one, or an error, posts null and an ERROR ResultState to state.
 * Because postValue is used, these methods may be called from any thread.
 */
package com.ixvoro.android.zcjb.activity.charge

import androidx.lifecycle.MutableLiveData
import com.ixvoro.android.netstate.NetStateHelper
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseRepository
import com.ixvoro.android.zcjb.model.bean.request.PayParamsReq
import com.ixvoro.android.zcjb.model.bean.response.PayParamsResp
import com.ixvoro.android.zcjb.model.bean.response.QueryPayResultResp
import com.wjx.android.wanandroidmvvm.common.state.ResultCode
import com.wjx.android.wanandroidmvvm.common.state.ResultState
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class PayRequester(val state: MutableLiveData<ResultState>): BaseRepository() {
    /**
     * Requests a payment order from createAlipayQrcodePayment. The result LiveData receives a
     * value on every path, null on any failure, while state is written only on failure.
     */
    fun requestPay(payParamsReq: PayParamsReq, payParamsResp: MutableLiveData<PayParamsResp?>) {
        if (!NetStateHelper.isConnected()) {
            // postValue delivers later on the main thread, and if two values are posted before
            // delivery, observers see only the last one.
            payParamsResp.postValue(null)
            state.postValue(ResultState(ResultCode.NETWORK_ERROR))
            return
        }
        s9ApiService.createAlipayQrcodePayment(toJsonBody(payParamsReq))
                .compose(schedulerTransformer())
                .subscribe(object : Observer<Any> {
                    // The subscription is handed to BaseRepository's addDisposable as soon as it
                    // starts.
                    override fun onSubscribe(d: Disposable) { addDisposable(d) }
                    override fun onNext(t: Any) = onResponse(t as PayParamsResp)
                    private fun onResponse(response: PayParamsResp) {
                        // success decides between the response and null, and the server's message
                        // becomes the error text.
                        if (response.success) {
                            payParamsResp.postValue(response)
                        } else {
                            payParamsResp.postValue(null)
                            state.postValue(ResultState(ResultCode.ERROR, response.message))
                        }
                    }

                    override fun onError(e: Throwable) {
                        payParamsResp.postValue(null)
                        // e.message.toString() yields the text "null" when the exception has no
                        // message, giving ResultState(ERROR, "null").
                        state.postValue(ResultState(ResultCode.ERROR, e.message.toString()))
                    }
                    override fun onComplete() {}
                })
    }

    /**
     * Same flow, calling createWxpayOnlinePayment.
     */
    fun requestPayAsync(payParamsReq: PayParamsReq, payParamsResp: MutableLiveData<PayParamsResp?>) {
        if (!NetStateHelper.isConnected()) {
            payParamsResp.postValue(null)
            state.postValue(ResultState(ResultCode.NETWORK_ERROR))
            return
        }
        s9ApiService.createWxpayOnlinePayment(toJsonBody(payParamsReq))
                .compose(schedulerTransformer())
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) { addDisposable(d) }
                    override fun onNext(t: Any) = onResponse(t as PayParamsResp)
                    private fun onResponse(response: PayParamsResp) {
                        if (response.success) {
                            payParamsResp.postValue(response)
                        } else {
                            payParamsResp.postValue(null)
                            state.postValue(ResultState(ResultCode.ERROR, response.message))
                        }
                    }

                    override fun onError(e: Throwable) {
                        payParamsResp.postValue(null)
                        state.postValue(ResultState(ResultCode.ERROR, e.message.toString()))
                    }
                    override fun onComplete() {}
                })
    }

    /**
     * Same flow, calling createAlipayOnlinePayment.
     */
    fun requestPayRetry(payParamsReq: PayParamsReq, payParamsResp: MutableLiveData<PayParamsResp?>) {
        if (!NetStateHelper.isConnected()) {
            payParamsResp.postValue(null)
            state.postValue(ResultState(ResultCode.NETWORK_ERROR))
            return
        }
        s9ApiService.createAlipayOnlinePayment(toJsonBody(payParamsReq))
                .compose(schedulerTransformer())
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) { addDisposable(d) }
                    override fun onNext(t: Any) = onResponse(t as PayParamsResp)
                    private fun onResponse(response: PayParamsResp) {
                        if (response.success) {
                            payParamsResp.postValue(response)
                        } else {
                            payParamsResp.postValue(null)
                            state.postValue(ResultState(ResultCode.ERROR, response.message))
                        }
                    }

                    override fun onError(e: Throwable) {
                        payParamsResp.postValue(null)
                        state.postValue(ResultState(ResultCode.ERROR, e.message.toString()))
                    }
                    override fun onComplete() {}
                })
    }

    /**
     * Reads the pay result of orderId from getPayOrderResult and posts it into queryPayResultResp
     * in the same way, with null standing for any failure.
     */
    fun queryPayResult(orderId: String, queryPayResultResp: MutableLiveData<QueryPayResultResp?>) {
        if (!NetStateHelper.isConnected()) {
            // Posting null still notifies observers, so a waiting caller always gets an answer.
            queryPayResultResp.postValue(null)
            state.postValue(ResultState(ResultCode.NETWORK_ERROR))
            return
        }
        s9ApiService.getPayOrderResult(orderId)
                .compose(schedulerTransformer())
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) { addDisposable(d) }
                    override fun onNext(t: Any) = onResponse(t as QueryPayResultResp)
                    private fun onResponse(response: QueryPayResultResp) {
                        if (response.success) {
                            queryPayResultResp.postValue(response)
                        } else {
                            queryPayResultResp.postValue(null)
                            state.postValue(ResultState(ResultCode.ERROR, response.message))
                        }
                    }

                    override fun onError(e: Throwable) {
                        queryPayResultResp.postValue(null)
                        state.postValue(ResultState(ResultCode.ERROR, e.message.toString()))
                    }
                    override fun onComplete() {}
                })
    }
}
