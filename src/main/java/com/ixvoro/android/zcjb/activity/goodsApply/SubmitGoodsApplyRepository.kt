/*
 * Sends a filled-in goods application to the server and reports the result through two LiveData
 * objects: the shared state passed to the constructor and the response holder the caller supplies.
 * submitGoodsApply checks connectivity, writes LOADING and posts the request body. It then ends in
 * SUCCESS or ERROR and clears the response holder on any failure.
 */
package com.ixvoro.android.zcjb.activity.goodsApply

import androidx.lifecycle.MutableLiveData
import com.ixvoro.android.netstate.NetStateHelper
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseRepository
import com.ixvoro.android.zcjb.activity.base.kotlin.BizResponseObserver
import com.ixvoro.android.zcjb.model.bean.request.SubmitCreateGoodsApplyReq
import com.ixvoro.android.zcjb.model.bean.response.SubmitGoodsApplyResp
import com.wjx.android.wanandroidmvvm.common.state.ResultCode
import com.wjx.android.wanandroidmvvm.common.state.ResultState
import io.reactivex.disposables.Disposable

/**
 * state is the view model's netResultState, so every status written here reaches the screen
 * observing it.
 */
class SubmitGoodsApplyRepository(val state: MutableLiveData<ResultState>) : BaseRepository() {
    fun submitGoodsApply(
        submitCreateGoodsApplyReq: SubmitCreateGoodsApplyReq,
        submitGoodsApplyResp: MutableLiveData<SubmitGoodsApplyResp>
    ) {
        if (!NetStateHelper.isConnected()) {
            state.value = ResultState(ResultCode.NETWORK_ERROR)
            return
        }
        state.value = ResultState(ResultCode.LOADING)
        // The request goes out as the JSON body built by the request's toJsonBody.
        s9ApiService.createGoodsApply(submitCreateGoodsApplyReq.toJsonBody())
            .compose(schedulerTransformer())
            .subscribe(object :BizResponseObserver<SubmitGoodsApplyResp>(){
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onComplete() {

                }

                override fun handleResponse(resp: SubmitGoodsApplyResp) {
                    super.handleResponse(resp)
                    if (resp.success) {
                        submitGoodsApplyResp.value = resp
                        state.value = ResultState(ResultCode.SUCCESS)
                    } else {
                        submitGoodsApplyResp.value = null
                        // A null or blank server message falls back to a fixed failure text, so a
                        // response whose message is only spaces still shows a readable error.
                        state.value = ResultState(ResultCode.ERROR, resp.message.takeIf { !it.isNullOrBlank() } ?: "未知原因提交失败")

                    }
                }

                override fun onError(e: Throwable) {
                    submitGoodsApplyResp.value = null
                    // Transport errors report e.message as text, which is "null" when the
                    // throwable carries no message.
                    state.value = ResultState(ResultCode.ERROR, e.message.toString())
                }
            })
    }


}
