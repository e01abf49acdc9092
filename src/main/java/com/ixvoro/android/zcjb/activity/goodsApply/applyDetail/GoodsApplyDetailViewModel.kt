/*
 * Holds the LiveData that an apply-detail screen observes and forwards each request to
 * GoodsApplyDetailRepository, which createRepository builds around netResultState. Every call
 * casts repository to that class, so createRepository must keep returning it. fetchDetail fills
 * detailData. applyMaterials calls withdrawGoodsApply and fills applyData. operateMaterials calls
 * deleteGoodsApply and fills operateData.
 */
package com.ixvoro.android.zcjb.activity.goodsApply.applyDetail

import androidx.lifecycle.MutableLiveData
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseRepository
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseViewModel
import com.ixvoro.android.zcjb.model.bean.BizResponse
import com.ixvoro.android.zcjb.model.bean.request.ApplyOperationMaterialsReq
import com.ixvoro.android.zcjb.model.bean.request.GoodsApplyDetailReq
import com.ixvoro.android.zcjb.model.bean.response.GoodsApplyDetailResp

class GoodsApplyDetailViewModel : BaseViewModel() {
    val detailData = MutableLiveData<GoodsApplyDetailResp>()
    /**
     * Typed as nullable, so observers of this and applyData must handle a null BizResponse.
     */
    val operateData = MutableLiveData<BizResponse?>()
    val applyData = MutableLiveData<BizResponse?>()
    override fun createRepository(): BaseRepository {
        return GoodsApplyDetailRepository(netResultState)
    }

    fun fetchDetail(goodsApplyDetailReq: GoodsApplyDetailReq){
        (repository as GoodsApplyDetailRepository).loadGoodsApplyDetail(goodsApplyDetailReq, detailData)
    }

    fun applyMaterials(applyOperationMaterialsReq: ApplyOperationMaterialsReq) {
        (repository as GoodsApplyDetailRepository).withdrawGoodsApply(applyOperationMaterialsReq,applyData)
    }

    fun operateMaterials(applyOperationMaterialsReq: ApplyOperationMaterialsReq){
        (repository as GoodsApplyDetailRepository).deleteGoodsApply(applyOperationMaterialsReq,operateData)
    }
}
