/*
 * Searches express records that are waiting to be taken and publishes the response into a LiveData
 * supplied by the ViewModel, while progress goes into the shared state. After a connectivity check
 * it sets LOADING, sends the request as a JSON body and lets a BizResponseObserver set either the
 * response with SUCCESS or null with ERROR. Every write uses setValue, which LiveData allows only
 * on the main thread, so requestExpress and the observer callbacks have to run there.
 */
package com.ixvoro.android.zcjb.activity.waitTake

import androidx.lifecycle.MutableLiveData
import com.ixvoro.android.netstate.NetStateHelper
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseRepository
import com.ixvoro.android.zcjb.activity.base.kotlin.BizResponseObserver
import com.ixvoro.android.zcjb.model.bean.request.WaitTakeExpressRecordReq
import com.ixvoro.android.zcjb.model.bean.response.WaitTakeExpressResp
import com.wjx.android.wanandroidmvvm.common.state.ResultCode
import com.wjx.android.wanandroidmvvm.common.state.ResultState
import io.reactivex.disposables.Disposable

class WaitTakeExpressRepository(private val state: MutableLiveData<ResultState>) :
    BaseRepository() {

    // Returns the shared request-state LiveData
    fun getCompositeDisposable(): MutableLiveData<ResultState> = state
    fun requestExpress(waitTakeRecordReq: WaitTakeExpressRecordReq, waitTakeRecordData: MutableLiveData<WaitTakeExpressResp>) {
        if (!NetStateHelper.isConnected()) {
            // When offline no request is sent, and the result LiveData is left unchanged.
            state.setValue(ResultState(ResultCode.NETWORK_ERROR))
            return
        }
        state.setValue(ResultState(ResultCode.LOADING))
        s9ApiService.searchWaitTakeExpress(toJsonBody(waitTakeRecordReq))
            .compose(schedulerTransformer())
            .subscribe(object :
                BizResponseObserver<WaitTakeExpressResp>() {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }



                override fun handleResponse(resp: WaitTakeExpressResp) {
                    super.handleResponse(resp)
                    if (resp.success) {
                        waitTakeRecordData.setValue(resp)
                        getCompositeDisposable().setValue(ResultState(ResultCode.SUCCESS))
                    } else {
                        waitTakeRecordData.setValue(null)
                        // A failed response is reported as the fixed prefix joined to the server's
                        // msg field.
                        getCompositeDisposable().setValue(ResultState(ResultCode.ERROR, "请求失败：" + resp.msg))
                    }
                }


                override fun onError(e: Throwable) {
                    waitTakeRecordData.setValue(null)
                    getCompositeDisposable().setValue(
                        ResultState(
                            ResultCode.ERROR,
                            e.message.toString()
                        )
                    )
                }

                // Results were already set in handleResponse.
                override fun onComplete() {

                }

            })
    }
}
