/*
 * Fetches two comprehensive-rank results from s9ApiService and publishes them through LiveData:
 * the score and star data, and the top and bottom entries. Each load checks connectivity, marks
 * the shared status LiveData as LOADING and sends the request as a JSON body. It then writes both
 * a result LiveData supplied by the caller and a ResultState into the shared status. Both loads
 * share the one status LiveData, so observers see whichever status was written last. Values are
 * set with setValue, so the loads and their callbacks must run on the main thread.
 */
package com.ixvoro.android.zcjb.activity.performance.comprehensiveRank

import androidx.lifecycle.MutableLiveData
import com.ixvoro.android.netstate.NetStateHelper
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseRepository
import com.ixvoro.android.zcjb.activity.base.kotlin.BizResponseObserver
import com.ixvoro.android.zcjb.model.bean.BizResponse
import com.ixvoro.android.zcjb.model.bean.request.ComprehensiveRankScoreAndStarReq
import com.ixvoro.android.zcjb.model.bean.request.ComprehensiveRankTopAndAfterReq
import com.ixvoro.android.zcjb.model.bean.response.ComprehensiveRankScoreAndStarResp
import com.ixvoro.android.zcjb.model.bean.response.ComprehensiveRankTopAndAfterResp
import com.wjx.android.wanandroidmvvm.common.state.ResultCode
import com.wjx.android.wanandroidmvvm.common.state.ResultState
import io.reactivex.disposables.Disposable

/**
 * The status LiveData comes from the caller and is the only status channel for both loads.
 */
class ComprehensiveRankRepository(state: MutableLiveData<ResultState>) : BaseRepository() {
    private val state = state

    /**
     * Every status write in this class goes through this getter.
     */
    fun getCompositeDisposable(): MutableLiveData<ResultState> {
        return state
    }

    /**
     * 综合排名查分和排星
     */
    fun loadScoreAndStar(
        comprehensiveRankScoreAndStarReq: ComprehensiveRankScoreAndStarReq,
        scoreAndStarData: MutableLiveData<ComprehensiveRankScoreAndStarResp?>
    ) {
        // Offline calls stop here with NETWORK_ERROR, so LOADING is never shown and the result
        // LiveData keeps its previous value.
        if(!NetStateHelper.isConnected()){
            getCompositeDisposable().value = ResultState(ResultCode.NETWORK_ERROR)
            return
        }

        // LOADING is set before subscribing so observers can show progress until SUCCESS or ERROR
        // replaces it.
        getCompositeDisposable().value = ResultState(ResultCode.LOADING)

        s9ApiService.getComprehensiveRankScoreAndStar(toJsonBody(comprehensiveRankScoreAndStarReq))
            .compose(schedulerTransformer())
            .subscribe(object : BizResponseObserver<BizResponse?>() {
                override fun onSubscribe(d: Disposable) {
                    // Hands the subscription to addDisposable in BaseRepository so it is tracked
                    // with the repository's other subscriptions.
                    addDisposable(d)
                }

                override fun onNext(o: Any) {
                    // An item that is not a ComprehensiveRankScoreAndStarResp fails this cast with
                    // ClassCastException.
                    handleResult(o as ComprehensiveRankScoreAndStarResp)
                }

                fun handleResult(resp: ComprehensiveRankScoreAndStarResp) {
                    // Calls the base class handling directly, because calling this object's
                    // handleResponse would loop back into handleResult. The data is set before the
                    // status, so status observers that react to SUCCESS already find the response
                    // stored.
                    super.handleResponse(resp)
                    if (resp.success) {
                        scoreAndStarData.value = resp
                        getCompositeDisposable().value = ResultState(ResultCode.SUCCESS)
                    } else {
                        scoreAndStarData.value = null
                        // On failure the data is cleared and the message is errorMessage followed
                        // directly by msg, with no separator.
                        getCompositeDisposable().value = ResultState(
                            ResultCode.ERROR,
                            resp.errorMessage + resp.msg
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    // Transport or parse errors also clear the data; a throwable with no message
                    // gives the text "null", because toString is called on the nullable message.
                    scoreAndStarData.value = null
                    getCompositeDisposable().value = ResultState(
                        ResultCode.ERROR,
                        e.message.toString()
                    )
                }

                override fun onComplete() {
                }

                override fun handleResponse(response: BizResponse?) {
                    // Sends responses delivered this way into the same handling as onNext.
                    handleResult(response as ComprehensiveRankScoreAndStarResp)
                }
            })
    }

    /**
     * 综合排名靠前和靠后
     */
    fun loadTopAndAfter(
        comprehensiveRankTopAndAfterReq: ComprehensiveRankTopAndAfterReq,
        topAndAfterData: MutableLiveData<ComprehensiveRankTopAndAfterResp?>
    ) {
        // Same connectivity guard as loadScoreAndStar; since the status LiveData is shared, this
        // overwrites any status left by the other load.
        if(!NetStateHelper.isConnected()){
            getCompositeDisposable().value = ResultState(ResultCode.NETWORK_ERROR)
            return
        }

        getCompositeDisposable().value = ResultState(ResultCode.LOADING)

        s9ApiService.searchComprehensiveRankTopAndAfter(toJsonBody(comprehensiveRankTopAndAfterReq))
            .compose(schedulerTransformer())
            .subscribe(object : BizResponseObserver<BizResponse?>() {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(o: Any) {
                    handleResult(o as ComprehensiveRankTopAndAfterResp)
                }

                fun handleResult(resp: ComprehensiveRankTopAndAfterResp) {
                    super.handleResponse(resp)
                    if (resp.success) {
                        topAndAfterData.value = resp
                        getCompositeDisposable().value = ResultState(ResultCode.SUCCESS)
                    } else {
                        topAndAfterData.value = null
                        // Unlike loadScoreAndStar, failure reports a fixed message instead of the
                        // server's errorMessage and msg.
                        getCompositeDisposable().value = ResultState(ResultCode.ERROR, "请求失败")
                    }
                }

                override fun onError(e: Throwable) {
                    topAndAfterData.value = null
                    getCompositeDisposable().value = ResultState(
                        ResultCode.ERROR,
                        e.message.toString()
                    )
                }

                override fun onComplete() {
                }

                override fun handleResponse(response: BizResponse?) {
                    // Sends responses delivered this way into the same handling as onNext.
                    handleResult(response as ComprehensiveRankTopAndAfterResp)
                }
            })
    }
}
