/*
 * Wires WantSendBestRepository to the inherited netResultState and exposes billsLiveData to a
 * screen. loadBills passes each request and that LiveData to the repository, which fills it with
 * the response or sets it to null.
 */
package com.ixvoro.android.zcjb.activity.wantSendBest

import androidx.lifecycle.MutableLiveData
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseRepository
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseViewModel
import com.ixvoro.android.zcjb.model.bean.request.WantSendBestSiteBillsListReq
import com.ixvoro.android.zcjb.model.bean.response.StopSendInterceptCountResp
import com.ixvoro.android.zcjb.model.bean.response.WantSendBestSiteBillsListResp

/**
 * Bill results go to billsLiveData. Loading and error states go to netResultState through the
 * repository built below.
 */
class WantSendBestViewModel : BaseViewModel() {
    private var billsLiveData: MutableLiveData<WantSendBestSiteBillsListResp> = MutableLiveData()
    private var interceptCountLiveData: MutableLiveData<StopSendInterceptCountResp> = MutableLiveData()

    fun getBillsLiveData(): MutableLiveData<WantSendBestSiteBillsListResp> = billsLiveData
    override fun createRepository(): BaseRepository = WantSendBestRepository(netResultState)

    /**
     * Must run on the main thread because the repository uses setValue; the cast succeeds only
     * while repository is the WantSendBestRepository that createRepository returns.
     */
    fun loadBills(wantSendBestSiteBillsListReq: WantSendBestSiteBillsListReq) {
        (repository as WantSendBestRepository).requestBills(wantSendBestSiteBillsListReq, billsLiveData)

    }

}
