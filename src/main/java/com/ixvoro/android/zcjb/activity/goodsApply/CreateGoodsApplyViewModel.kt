/*
 * Forwards the goods-application screen's three requests (create application, site warehouse, site
 * info) to CreateGoodsApplyRepository. Each request has its own LiveData, which is handed to the
 * repository on every call and exposed through a matching getter. Shared progress and errors go
 * through netResultState, which the repository receives when it is created.
 */
package com.ixvoro.android.zcjb.activity.goodsApply

import androidx.lifecycle.MutableLiveData
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseRepository
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseViewModel
import com.ixvoro.android.zcjb.model.bean.response.CreateGoodsApplyResp
import com.ixvoro.android.zcjb.model.bean.response.CreateGoodsSiteInfoResp
import com.ixvoro.android.zcjb.model.bean.response.CreateGoodsSiteWarehourseResp

/**
 * 申请创建界面ViewModel
 */
class CreateGoodsApplyViewModel : BaseViewModel() {
    /**
     * Each holder only receives values written by the repository call that is passed this holder.
     */
    private val createApplyResult = MutableLiveData<CreateGoodsApplyResp>()
    private val siteWarehouseResult = MutableLiveData<CreateGoodsSiteWarehourseResp>()
    private val siteInfoResult = MutableLiveData<CreateGoodsSiteInfoResp>()

    /**
     * Every load method casts repository to CreateGoodsApplyRepository, so this factory must keep
     * returning that type.
     */
    override fun createRepository(): BaseRepository {
        return CreateGoodsApplyRepository(netResultState)
    }

    fun createApply() {
        (repository as CreateGoodsApplyRepository).fetchCreateGoodsApply(createApplyResult)
    }

    fun getCreateApplyResult(): MutableLiveData<CreateGoodsApplyResp> {
        return createApplyResult
    }

    fun getSiteWarehouseResult(): MutableLiveData<CreateGoodsSiteWarehourseResp> {
        return siteWarehouseResult
    }

    /**
     * 获取站点仓库信息
     */
    fun loadSiteWarehouse() {
        (repository as CreateGoodsApplyRepository).fetchSiteWarehouse(siteWarehouseResult)
    }

    fun getSiteInfoResult(): MutableLiveData<CreateGoodsSiteInfoResp> {
        return siteInfoResult
    }

    /**
     * 获取站点信息
     */
    fun loadSiteInfo() {
        (repository as CreateGoodsApplyRepository).fetchSiteInfo(siteInfoResult)
    }
}
