/*
 * Exposes partial-rank scores to the UI by building a PartialRankRepository wired to the base
 * class's netResultState, handing it the scoreData LiveData on each load, and letting observers
 * read both.
 */
package com.ixvoro.android.zcjb.activity.performance.partialRank

import androidx.lifecycle.MutableLiveData
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseRepository
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseViewModel
import com.ixvoro.android.zcjb.model.bean.request.PartialRankScoreReq
import com.ixvoro.android.zcjb.model.bean.response.PartialRankScoreResp

class PartialRankViewModel : BaseViewModel() {
    /**
     * Reused across loads; each load overwrites it with the response or with null.
     */
    private var scoreData: MutableLiveData<PartialRankScoreResp?> = MutableLiveData()

    fun getScoreData(): MutableLiveData<PartialRankScoreResp?> {
        return scoreData
    }

    /**
     * Passes netResultState so that the repository's LOADING, SUCCESS and ERROR states reach
     * observers of this ViewModel.
     */
    override fun createRepository(): BaseRepository {
        return PartialRankRepository(netResultState)
    }

    /**
     * 查分
     */
    fun loadPartialRankScore(partialRankScoreReq: PartialRankScoreReq) {
        (repository as PartialRankRepository).loadPartialRankScore(partialRankScoreReq, scoreData)
    }
}
