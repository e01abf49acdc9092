/*
 * Runs the list and count requests for stop-send intercept items and posts each result into a
 * LiveData the caller supplies. Both methods first cancel their previous request of the same kind,
 * then check connectivity, then subscribe through the scheduler transformer. A list request moves
 * stateLiveData to LOADING and then to SUCCESS or ERROR, with null in the list LiveData on
 * failure. A count request touches stateLiveData only when offline; on failure it posts null and
 * shows a toast.
 */
package com.ixvoro.android.zcjb.activity.stopSendIntercept

import androidx.lifecycle.MutableLiveData
import com.ixvoro.android.netstate.NetStateHelper
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseRepository
import com.ixvoro.android.zcjb.activity.base.kotlin.BizResponseObserver
import com.ixvoro.android.zcjb.model.bean.request.StopSendInterceptCountReq
import com.ixvoro.android.zcjb.model.bean.request.StopSendInterceptListReq
import com.ixvoro.android.zcjb.model.bean.response.StopSendInterceptCountResp
import com.ixvoro.android.zcjb.model.bean.response.StopSendInterceptListResp
import com.blankj.utilcode.util.ToastUtils
import com.wjx.android.wanandroidmvvm.common.state.ResultCode
import com.wjx.android.wanandroidmvvm.common.state.ResultState
import io.reactivex.disposables.Disposable

class StopSendInterceptRepository(val stateLiveData: MutableLiveData<ResultState>) :
    BaseRepository() {
    // The list request still in flight; a newer request disposes it, so its late answer is dropped.
    private var listDisposable: Disposable? = null
    // Likewise the count request, so an earlier day's counts cannot overwrite the titles late.
    private var countDisposable: Disposable? = null

    fun loadStopSendInterceptList(
        stopSendInterceptListReq: StopSendInterceptListReq,
        listLiveData: MutableLiveData<StopSendInterceptListResp?>
    ) {
        // Disposing comes before the connectivity check, so an offline call still stops the
        // previous answer from landing after the NETWORK_ERROR state.
        listDisposable?.dispose()
        // When offline, listLiveData keeps its last value and only the state changes.
        if (!NetStateHelper.isConnected()) {
            stateLiveData.setValue(ResultState(ResultCode.NETWORK_ERROR))
            return
        }
        // MutableLiveData.setValue must run on the main thread, so callers have to start requests
        // from it.
        stateLiveData.setValue(ResultState(ResultCode.LOADING))
        s9ApiService.searchStopSendInterceptDetail(toJsonBody(stopSendInterceptListReq))
            .compose(schedulerTransformer())
            .subscribe(object : BizResponseObserver<StopSendInterceptListResp>() {
                override fun onSubscribe(d: Disposable) {
                    // Kept here so the next call can cancel this request, and also handed to the
                    // base class's addDisposable.
                    listDisposable = d
                    addDisposable(d)
                }

                override fun handleResponse(resp: StopSendInterceptListResp) {
                    super.handleResponse(resp)
                    // A reply that arrives but has success false is treated like a failure: the
                    // list is cleared and the server message is shown in the ERROR state.
                    if (resp.success) {
                        listLiveData.value = resp
                        stateLiveData.setValue(ResultState(ResultCode.SUCCESS))
                    } else {
                        listLiveData.value = null
                        stateLiveData.setValue(
                            ResultState(
                                ResultCode.ERROR,
                                "请求失败：" + resp.message
                            )
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    // If the throwable has no message, toString turns the null into the text
                    // "null" for the state.
                    listLiveData.value = null
                    stateLiveData.setValue(
                        ResultState(
                            ResultCode.ERROR,
                            e.message.toString()
                        )
                    )
                }

                override fun onComplete() {}
            })
    }

    fun loadStopSendInterceptCount(
        stopSendInterceptCountReq: StopSendInterceptCountReq,
        countLiveData: MutableLiveData<StopSendInterceptCountResp?>
    ) {
        countDisposable?.dispose()
        // Offline is the only case where a count request reports through the shared state
        // LiveData.
        if (!NetStateHelper.isConnected()) {
            stateLiveData.setValue(ResultState(ResultCode.NETWORK_ERROR))
            return
        }
        s9ApiService.getStopSendInterceptCount(toJsonBody(stopSendInterceptCountReq))
            .compose(schedulerTransformer())
            .subscribe(object : BizResponseObserver<StopSendInterceptCountResp>() {
                override fun onSubscribe(d: Disposable) {
                    countDisposable = d
                    addDisposable(d)
                }

                override fun handleResponse(resp: StopSendInterceptCountResp) {
                    super.handleResponse(resp)
                    // No SUCCESS state is posted here, so a count reply does not end a list
                    // request's LOADING state.
                    if (resp.success) {
                        countLiveData.value = resp
                    } else {
                        countLiveData.value = null
                        ToastUtils.showShort(resp.message)
                    }
                }

                override fun onError(e: Throwable) {
                    // A null count tells observers that no counts are available.
                    countLiveData.value = null
                    ToastUtils.showShort(e.message)
                }

                override fun onComplete() {}
            })
    }
}
