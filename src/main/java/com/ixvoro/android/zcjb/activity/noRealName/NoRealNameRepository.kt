/*
 * Fetches the no-real-name dispatch details through s9ApiService and reports progress through the
 * state LiveData that the view model passes in. Each call first checks connectivity and then posts
 * LOADING. It finally posts SUCCESS with the response, or ERROR with a message, and writes the
 * payload, or null on failure, into the LiveData the caller supplies.
 */
package com.ixvoro.android.zcjb.activity.noRealName

import androidx.lifecycle.MutableLiveData
import com.ixvoro.android.netstate.NetStateHelper
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseRepository
import com.ixvoro.android.zcjb.activity.base.kotlin.BizResponseObserver
import com.ixvoro.android.zcjb.model.bean.response.NoRealNameResp
import com.wjx.android.wanandroidmvvm.common.state.ResultCode
import com.wjx.android.wanandroidmvvm.common.state.ResultState
import io.reactivex.disposables.Disposable

class NoRealNameRepository(val state: MutableLiveData<ResultState>) : BaseRepository() {
    fun requestNoRealName(noRealNameResp: MutableLiveData<NoRealNameResp?>) {
        // Without a connection no request is made and the data LiveData is left untouched; only
        // NETWORK_ERROR is posted.
        if (!NetStateHelper.isConnected()) {
            state.value = ResultState(ResultCode.NETWORK_ERROR)
            return
        }
        state.value = ResultState(ResultCode.LOADING)
        s9ApiService.getNoRealNameDispatchDetail()
                .compose(schedulerTransformer())
                .subscribe(
                        object : BizResponseObserver<NoRealNameResp>() {
                            override fun onSubscribe(d: Disposable) {
                                // Hands the subscription to the base repository's disposable
                                // tracking.
                                addDisposable(d)
                            }

                            override fun handleResponse(resp: NoRealNameResp) {
                                super.handleResponse(resp)
                                // A response with success false counts as a failure: the payload
                                // is set to null, so the screen keeps its previous rows, and the
                                // server message is prefixed for display.
                                if (resp.success) {
                                    noRealNameResp.value = resp
                                    state.value = ResultState(ResultCode.SUCCESS)
                                } else {
                                    noRealNameResp.value = null
                                    state.value =
                                            ResultState(
                                                    ResultCode.ERROR,
                                                    "请求失败：" + resp.message
                                            )
                                }
                            }

                            override fun onError(e: Throwable) {
                                noRealNameResp.value = null
                                state.value = ResultState(ResultCode.ERROR, e.message.toString())
                            }

                            override fun onComplete() {}
                        }
                )
    }
}
