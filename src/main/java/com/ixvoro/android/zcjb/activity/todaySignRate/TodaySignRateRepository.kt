/*
 * Runs two network calls, one fetching the sign-rate target and one saving an updated target, and
 * publishes each outcome into LiveData owned by the caller. Each method checks connectivity, posts
 * LOADING into the shared state, then calls s9ApiService through schedulerTransformer and a
 * BizResponseObserver that writes the result LiveData first and the state second. All writes use
 * postValue, so these methods may be called off the main thread, and observers receive the latest
 * values later on the main thread. The error text differs: the target call uses a fixed message,
 * while the update call passes on the server's errorMessageCN.
 */
package com.ixvoro.android.zcjb.activity.todaySignRate

import androidx.lifecycle.MutableLiveData
import com.ixvoro.android.netstate.NetStateHelper
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseRepository
import com.ixvoro.android.zcjb.activity.base.kotlin.BizResponseObserver
import com.ixvoro.android.zcjb.model.bean.request.TodaySignRateUpdateReq
import com.ixvoro.android.zcjb.model.bean.response.TodaySignRateTargetResp
import com.ixvoro.android.zcjb.model.bean.response.TodaySignRateUpdateResp
import com.wjx.android.wanandroidmvvm.common.state.ResultCode
import com.wjx.android.wanandroidmvvm.common.state.ResultState
import io.reactivex.disposables.Disposable

/**
 * Every request reports its progress into state, which is the ViewModel's netResultState. Each
 * result LiveData receives either the full response or null, never a partial value.
 */
class TodaySignRateRepository(private val state: MutableLiveData<ResultState>) :
    BaseRepository() {

    // Returns the shared request-state LiveData
    fun getCompositeDisposable(): MutableLiveData<ResultState> = state
    fun requestTarget(todaySignRateTargetResp: MutableLiveData<TodaySignRateTargetResp>) {
        // With no connection only the state changes: no request is made and the result LiveData
        // keeps whatever it held before.
        if (!NetStateHelper.isConnected()) {
            state.postValue(ResultState(ResultCode.NETWORK_ERROR))
            return
        }
        state.postValue(ResultState(ResultCode.LOADING))
        s9ApiService.getSignRateTarget()
            .compose(schedulerTransformer())
            .subscribe(object :
                BizResponseObserver<TodaySignRateTargetResp>() {

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }



                override fun handleResponse(resp: TodaySignRateTargetResp) {
                    super.handleResponse(resp)
                    // A response whose success flag is false still arrives here rather than in
                    // onError, and it becomes a null result plus an ERROR state.
                    if (resp.success) {
                        todaySignRateTargetResp.postValue(resp)
                        getCompositeDisposable().postValue(ResultState(ResultCode.SUCCESS))
                    } else {
                        todaySignRateTargetResp.postValue(null)
                        getCompositeDisposable().postValue(ResultState(ResultCode.ERROR, "请求失败"))
                    }
                }


                // Covers failures of the call itself; e.message.toString() turns a missing message
                // into the text "null".
                override fun onError(e: Throwable) {
                    todaySignRateTargetResp.postValue(null)
                    getCompositeDisposable().postValue(
                        ResultState(
                            ResultCode.ERROR,
                            e.message.toString()
                        )
                    )
                }

                // Nothing is left to do here because handleResponse has already published both the
                // result and the state.
                override fun onComplete() {

                }
            })
    }

    /**
     * Follows the same flow as requestTarget, except that the request object is serialized with
     * toJsonBody and sent as the call body.
     */
    fun requestUpdate(todaySignRateUpdateReq: TodaySignRateUpdateReq,
        todaySignRateUpdateResp: MutableLiveData<TodaySignRateUpdateResp>) {
        if (!NetStateHelper.isConnected()) {
            state.postValue(ResultState(ResultCode.NETWORK_ERROR))
            return
        }
        state.postValue(ResultState(ResultCode.LOADING))
        s9ApiService.saveSignRateTarget(toJsonBody(todaySignRateUpdateReq))
            .compose(schedulerTransformer())
            .subscribe(object :
                BizResponseObserver<TodaySignRateUpdateResp>() {

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }



                override fun handleResponse(resp: TodaySignRateUpdateResp) {
                    super.handleResponse(resp)
                    if (resp.success) {
                        todaySignRateUpdateResp.postValue(resp)
                        getCompositeDisposable().postValue(ResultState(ResultCode.SUCCESS))
                    } else {
                        todaySignRateUpdateResp.postValue(null)
                        getCompositeDisposable().postValue(ResultState(ResultCode.ERROR, resp.errorMessageCN))
                    }
                }


                override fun onError(e: Throwable) {
                    todaySignRateUpdateResp.postValue(null)
                    getCompositeDisposable().postValue(
                        ResultState(
                            ResultCode.ERROR,
                            e.message.toString()
                        )
                    )
                }

                override fun onComplete() {

                }
            })
    }
}
