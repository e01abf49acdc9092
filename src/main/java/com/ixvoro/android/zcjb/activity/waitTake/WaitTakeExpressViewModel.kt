/*
 * Builds its repository around the inherited netResultState and forwards each loadExpress call to
 * it, with expressLiveData as the target, so a screen reads results from getExpressLiveData and
 * progress from the shared state.
 */
package com.ixvoro.android.zcjb.activity.waitTake

import androidx.lifecycle.MutableLiveData
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseRepository
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseViewModel
import com.ixvoro.android.zcjb.model.bean.request.WaitTakeExpressRecordReq
import com.ixvoro.android.zcjb.model.bean.response.WaitTakeExpressResp

/**
 * Single-request ViewModel. Express results flow into expressLiveData and progress flows into
 * netResultState through the repository.
 */
class WaitTakeExpressViewModel : BaseViewModel() {
    private var expressLiveData: MutableLiveData<WaitTakeExpressResp> = MutableLiveData()
    fun getExpressLiveData(): MutableLiveData<WaitTakeExpressResp> = expressLiveData
    override fun createRepository(): BaseRepository = WaitTakeExpressRepository(netResultState)
    /**
     * Must be called on the main thread, because the repository writes with setValue.
     */
    fun loadExpress(waitTakeRecordReq: WaitTakeExpressRecordReq) {
        (repository as WaitTakeExpressRepository).requestExpress(waitTakeRecordReq, expressLiveData)
    }
}
