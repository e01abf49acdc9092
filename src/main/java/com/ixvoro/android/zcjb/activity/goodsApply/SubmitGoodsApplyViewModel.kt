/*
 * Holds the submit result for the create-goods screen and forwards submissions to
 * SubmitGoodsApplyRepository. That repository writes loading and error status into netResultState
 * and the response into submitResp.
 */
package com.ixvoro.android.zcjb.activity.goodsApply

import androidx.lifecycle.MutableLiveData
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseRepository
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseViewModel
import com.ixvoro.android.zcjb.model.bean.request.SubmitCreateGoodsApplyReq
import com.ixvoro.android.zcjb.model.bean.response.SubmitGoodsApplyResp

class SubmitGoodsApplyViewModel : BaseViewModel() {

    val submitResp = MutableLiveData<SubmitGoodsApplyResp>()

    override fun createRepository(): BaseRepository {
        // The repository writes loading and error states into netResultState, the LiveData
        // screens observe.
        return SubmitGoodsApplyRepository(netResultState)
    }

    /**
     * The cast relies on createRepository returning a SubmitGoodsApplyRepository.
     */
    fun submitGoodsApply(submitCreateGoodsApplyReq: SubmitCreateGoodsApplyReq) {
        (repository as SubmitGoodsApplyRepository).submitGoodsApply(submitCreateGoodsApplyReq,submitResp)
    }

}
