package com.ixvoro.android.zcjb.activity.todaySignRate

import androidx.lifecycle.MutableLiveData
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseRepository
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseViewModel
import com.ixvoro.android.zcjb.model.bean.request.TodaySignRateUpdateReq
import com.ixvoro.android.zcjb.model.bean.response.TodaySignRateTargetResp
import com.ixvoro.android.zcjb.model.bean.response.TodaySignRateUpdateResp

/**
 * One LiveData per request. Both requests report loading, success and errors through
 * netResultState, which is handed to the repository, so a screen observes a single shared state.
 */
class TodaySignRateModel : BaseViewModel() {
    private var targetLiveData = MutableLiveData<TodaySignRateTargetResp>()
    private var updateLiveData = MutableLiveData<TodaySignRateUpdateResp>()

    fun getTargetLiveData(): MutableLiveData<TodaySignRateTargetResp> = targetLiveData
    fun getUpdateLiveData(): MutableLiveData<TodaySignRateUpdateResp> = updateLiveData

    override fun createRepository(): BaseRepository = TodaySignRateRepository(netResultState)

    /**
     * The result lands in targetLiveData. It is set to null on any failure, so observers must
     * handle null.
     */
    fun loadTarget() {
        (repository as TodaySignRateRepository).requestTarget(targetLiveData)
    }

    /**
     * The result lands in updateLiveData, which is null on failure. Progress shares the same state
     * LiveData as loadTarget, so overlapping calls overwrite each other's status.
     */
    fun updateSignRate(todaySignRateUpdateReq: TodaySignRateUpdateReq) {
        (repository as TodaySignRateRepository).requestUpdate(todaySignRateUpdateReq, updateLiveData)
    }
}
