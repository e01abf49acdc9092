/*
 * Fetches the bills list for a WantSendBestSiteBillsListReq and hands the outcome back through two
 * LiveData objects, the bill response and the shared request state. requestBills checks
 * connectivity, sets LOADING, sends the request as a JSON body and lets a BizResponseObserver set
 * either the response with SUCCESS or null with ERROR. All writes use setValue, so the method and
 * the observer callbacks must run on the main thread.
 */
package com.ixvoro.android.zcjb.activity.wantSendBest

import androidx.lifecycle.MutableLiveData
import com.ixvoro.android.netstate.NetStateHelper
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseRepository
import com.ixvoro.android.zcjb.activity.base.kotlin.BizResponseObserver
import com.ixvoro.android.zcjb.model.bean.request.WantSendBestSiteBillsListReq
import com.ixvoro.android.zcjb.model.bean.response.WantSendBestSiteBillsListResp
import com.wjx.android.wanandroidmvvm.common.state.ResultCode
import com.wjx.android.wanandroidmvvm.common.state.ResultState
import io.reactivex.disposables.Disposable

class WantSendBestRepository(private val state: MutableLiveData<ResultState>) :
    BaseRepository() {

    // Returns the shared request-state LiveData
    fun getCompositeDisposable(): MutableLiveData<ResultState> = state
    fun requestBills(wantSendBestSiteBillsListReq: WantSendBestSiteBillsListReq,
        wantSendBestSiteBillsListResp: MutableLiveData<WantSendBestSiteBillsListResp>) {
        // When offline only NETWORK_ERROR is set; no request is made and the bills LiveData keeps
        // its earlier value.
        if (!NetStateHelper.isConnected()) {
            state.setValue(ResultState(ResultCode.NETWORK_ERROR))
            return
        }
        state.setValue(ResultState(ResultCode.LOADING))
        s9ApiService.searchWantSendBestSiteBills(toJsonBody(wantSendBestSiteBillsListReq))
            .compose(schedulerTransformer())
            .subscribe(object :
                BizResponseObserver<WantSendBestSiteBillsListResp>() {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }



                override fun handleResponse(resp: WantSendBestSiteBillsListResp) {
                    super.handleResponse(resp)
                    if (resp.success) {
                        wantSendBestSiteBillsListResp.setValue(resp)
                        getCompositeDisposable().setValue(ResultState(ResultCode.SUCCESS))
                    } else {
                        wantSendBestSiteBillsListResp.setValue(null)
                        // The failure text is the fixed prefix followed by errorMessageCN; a null
                        // errorMessageCN is appended as "null" by string concatenation.
                        getCompositeDisposable().setValue(ResultState(ResultCode.ERROR, "请求失败：" + resp.errorMessageCN))
                    }
                }


                // Covers failures of the call itself; e.message.toString() turns a missing message
                // into "null".
                override fun onError(e: Throwable) {
                    wantSendBestSiteBillsListResp.setValue(null)
                    getCompositeDisposable().setValue(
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
