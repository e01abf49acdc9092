/*
 * Holds the two LiveData outputs of the comprehensive-rank screen and passes each request to a
 * ComprehensiveRankRepository built with the shared netResultState. A caller observes
 * scoreAndStarLiveData or topAndAfterLiveData and starts loading through the matching request
 * method.
 */
package com.ixvoro.android.zcjb.activity.performance.comprehensiveRank

import androidx.lifecycle.MutableLiveData
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseRepository
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseViewModel
import com.ixvoro.android.zcjb.model.bean.request.ComprehensiveRankScoreAndStarReq
import com.ixvoro.android.zcjb.model.bean.request.ComprehensiveRankTopAndAfterReq
import com.ixvoro.android.zcjb.model.bean.response.ComprehensiveRankScoreAndStarResp
import com.ixvoro.android.zcjb.model.bean.response.ComprehensiveRankTopAndAfterResp

class ComprehensiveRankViewModel: BaseViewModel(){

    /**
     * Both are typed as nullable, so observers must handle a null value.
     */
    val scoreAndStarLiveData= MutableLiveData<ComprehensiveRankScoreAndStarResp?>()
    val topAndAfterLiveData= MutableLiveData<ComprehensiveRankTopAndAfterResp?>()

    override fun createRepository(): BaseRepository {
        return ComprehensiveRankRepository(netResultState);
    }

    /**
     * The cast relies on repository being the object createRepository returned; the loader is
     * handed the LiveData field itself to fill, so observers of that field get the result.
     */
    fun requestScoreAndStar(comprehensiveRankScoreAndStarReq: ComprehensiveRankScoreAndStarReq){
        (repository as ComprehensiveRankRepository).loadScoreAndStar(comprehensiveRankScoreAndStarReq,scoreAndStarLiveData)
    }

    fun requestTopAndAfter(comprehensiveRankTopAndAfterReq: ComprehensiveRankTopAndAfterReq){
        (repository as ComprehensiveRankRepository).loadTopAndAfter(comprehensiveRankTopAndAfterReq,topAndAfterLiveData)
    }

}
