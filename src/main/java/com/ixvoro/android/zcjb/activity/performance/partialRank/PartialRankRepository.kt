/*
 * Loads partial-rank scores from s9ApiService and reports them through two LiveData objects: one
 * passed in per call for the response, and a status LiveData given at construction. A load checks
 * connectivity, posts LOADING and sends the request as a JSON body. On a result it posts either
 * the response with SUCCESS or null with ERROR. Every write uses postValue, so the load and its
 * callbacks may run off the main thread. The values reach observers later on the main thread, and
 * a quick run of posts may deliver only the last one.
 */
package com.ixvoro.android.zcjb.activity.performance.partialRank

import androidx.lifecycle.MutableLiveData
import com.ixvoro.android.netstate.NetStateHelper
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseRepository
import com.ixvoro.android.zcjb.activity.base.kotlin.BizResponseObserver
import com.ixvoro.android.zcjb.model.bean.BizResponse
import com.ixvoro.android.zcjb.model.bean.request.PartialRankScoreReq
import com.ixvoro.android.zcjb.model.bean.response.PartialRankScoreResp
import com.wjx.android.wanandroidmvvm.common.state.ResultCode
import com.wjx.android.wanandroidmvvm.common.state.ResultState
import io.reactivex.disposables.Disposable

class PartialRankRepository(state: MutableLiveData<ResultState>) : BaseRepository() {
    private val state = state

    fun getCompositeDisposable(): MutableLiveData<ResultState> {
        return state
    }

    /**
     * 查询分项排名得分
     */
    fun loadPartialRankScore(
        partialRankScoreReq: PartialRankScoreReq,
        partialRankScoreData: MutableLiveData<PartialRankScoreResp?>
    ) {
        // With no connection the load ends with NETWORK_ERROR before LOADING is posted, and the
        // score LiveData is left untouched.
        if(!NetStateHelper.isConnected()){
            getCompositeDisposable().postValue(ResultState(ResultCode.NETWORK_ERROR))
            return
        }

        getCompositeDisposable().postValue(ResultState(ResultCode.LOADING))

        s9ApiService.getPartialRankScore(toJsonBody(partialRankScoreReq))
            .compose(schedulerTransformer())
            .subscribe(object : BizResponseObserver<BizResponse?>() {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(o: Any) {
                    handleResult(o as PartialRankScoreResp)
                }

                fun handleResult(resp: PartialRankScoreResp) {
                    // Calls the base class handling directly, because calling this object's
                    // handleResponse would recurse back into handleResult.
                    super.handleResponse(resp)
                    if (resp.success) {
                        // The data is posted before the status, so both reach the main thread in
                        // that order.
                        partialRankScoreData.postValue(resp)
                        getCompositeDisposable().postValue(ResultState(ResultCode.SUCCESS))
                    } else {
                        partialRankScoreData.postValue(null)
                        // The error text is errorMessage followed directly by msg, with no
                        // separator.
                        getCompositeDisposable().postValue(
                            ResultState(
                                ResultCode.ERROR,
                                resp.errorMessage + resp.msg
                            )
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    // Errors clear the score data; a throwable without a message gives the text
                    // "null".
                    partialRankScoreData.postValue(null)
                    getCompositeDisposable().postValue(
                        ResultState(
                            ResultCode.ERROR,
                            e.message.toString()
                        )
                    )
                }

                override fun onComplete() {
                }

                override fun handleResponse(response: BizResponse?) {
                    handleResult(response as PartialRankScoreResp)
                }
            })
    }
}
