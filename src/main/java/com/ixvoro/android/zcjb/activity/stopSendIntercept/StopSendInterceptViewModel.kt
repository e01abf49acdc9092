/*
 * Holds the LiveData that the screen observes for the intercept list and the counts, and passes
 * each request to the repository with the matching LiveData. The repository receives the base
 * class's netResultState, so request progress and errors appear there.
 */
package com.ixvoro.android.zcjb.activity.stopSendIntercept

import androidx.lifecycle.MutableLiveData
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseRepository
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseViewModel
import com.ixvoro.android.zcjb.model.bean.request.StopSendInterceptCountReq
import com.ixvoro.android.zcjb.model.bean.request.StopSendInterceptListReq
import com.ixvoro.android.zcjb.model.bean.response.StopSendInterceptCountResp
import com.ixvoro.android.zcjb.model.bean.response.StopSendInterceptListResp

class StopSendInterceptViewModel : BaseViewModel() {
    val listLiveData = MutableLiveData<StopSendInterceptListResp?>()
    val countLiveData = MutableLiveData<StopSendInterceptCountResp?>()

    override fun createRepository(): BaseRepository {
        // Passing netResultState links the repository's state changes to this view model's
        // observers.
        return StopSendInterceptRepository(netResultState)
    }

    fun requestStopSendInterceptList(stopSendInterceptListReq: StopSendInterceptListReq) {
        (repository as StopSendInterceptRepository).loadStopSendInterceptList(
            stopSendInterceptListReq, listLiveData
        )
    }

    fun requestStopSendInterceptCount(stopSendInterceptCountReq: StopSendInterceptCountReq) {
        (repository as StopSendInterceptRepository).loadStopSendInterceptCount(
            stopSendInterceptCountReq, countLiveData
        )
    }
}
