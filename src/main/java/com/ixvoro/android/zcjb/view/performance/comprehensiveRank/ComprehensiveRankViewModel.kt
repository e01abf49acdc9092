/*
 * Gives the overall-ranking screen two LiveData streams, one for score and star data and one for
 * top and bottom performers. It supplies the base class with a ComprehensiveRankRepository that
 * shares the network result state. Each fetch method passes a request and the matching LiveData to
 * that repository, and the screen observes the results through the two getters.
 */
package com.ixvoro.android.zcjb.view.performance.comprehensiveRank

import androidx.lifecycle.MutableLiveData
import com.ixvoro.android.zcjb.model.bean.request.ComprehensiveRankScoreAndStarReq
import com.ixvoro.android.zcjb.model.bean.request.ComprehensiveRankTopAndAfterReq
import com.ixvoro.android.zcjb.model.bean.response.ComprehensiveRankScoreAndStarResp
import com.ixvoro.android.zcjb.model.bean.response.ComprehensiveRankTopAndAfterResp
import com.ixvoro.android.zcjb.view.base.kotlin.BaseRepository
import com.ixvoro.android.zcjb.view.base.kotlin.BaseViewModel

class ComprehensiveRankViewModel : BaseViewModel() {

    /**
     * Exposed as mutable through getScoreAndStarLiveData, so any holder of the getter can post to
     * it.
     */
    private var scoreAndStarLiveData =
        MutableLiveData<ComprehensiveRankScoreAndStarResp>()

    private var topAndAfterLiveData =
        MutableLiveData<ComprehensiveRankTopAndAfterResp>()

    fun getScoreAndStarLiveData(): MutableLiveData<ComprehensiveRankScoreAndStarResp> {
        return scoreAndStarLiveData
    }

    fun getTopAndAfterLiveData(): MutableLiveData<ComprehensiveRankTopAndAfterResp> {
        return topAndAfterLiveData
    }


    /**
     * Passing _netResultState lets the repository report request state through the base view
     * model.
     */
    override fun createRepository(): BaseRepository {
        return ComprehensiveRankRepository(_netResultState)
    }

    /**
     * Casts the base repository to the type createRepository returns. Its result is expected to
     * arrive in scoreAndStarLiveData.
     */
    fun fetchScoreAndStar(comprehensiveRankScoreAndStarReq: ComprehensiveRankScoreAndStarReq) {
        val repository = repository as ComprehensiveRankRepository
        repository.fetchScoreAndStar(comprehensiveRankScoreAndStarReq, scoreAndStarLiveData)
    }

    fun fetchTopAndAfter(comprehensiveRankTopAndAfterReq: ComprehensiveRankTopAndAfterReq) {
        val repository = repository as ComprehensiveRankRepository
        repository.fetchTopAndAfter(comprehensiveRankTopAndAfterReq, topAndAfterLiveData)
    }


}
