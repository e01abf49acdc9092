/*
 * Fetches score data for the partial rank screen. fetchScore hands the request and scoreResult to
 * the PartialRankRepository built by createRepository with netResultState.
 */
package com.ixvoro.android.zcjb.view.performance.partialRank

import androidx.lifecycle.MutableLiveData
import com.ixvoro.android.zcjb.model.bean.request.PartialRankScoreReq
import com.ixvoro.android.zcjb.model.bean.response.PartialRankScoreResp
import com.ixvoro.android.zcjb.view.base.kotlin.BaseRepository
import com.ixvoro.android.zcjb.view.base.kotlin.BaseViewModel

class PartialRankViewModel : BaseViewModel(){

    val scoreResult = MutableLiveData<PartialRankScoreResp>()

    override fun createRepository(): BaseRepository {
        return PartialRankRepository(netResultState)
    }

    /**
     * The cast holds only because createRepository returns a PartialRankRepository.
     */
    fun fetchScore(partialRankScoreReq: PartialRankScoreReq){
        (repository as PartialRankRepository).requestScore(partialRankScoreReq,scoreResult)
    }


}
