/*
 * Loads three pieces of data used to create a goods application: the apply form info, the site's
 * warehouses and the site info, each with one request through s9ApiService. The three fetch
 * methods share one flow. Each stops early with NETWORK_ERROR when NetStateHelper reports no
 * connection, otherwise writes LOADING, then subscribes and pushes the result into the
 * MutableLiveData the caller passes in. Every status goes into the state LiveData given to the
 * constructor, so one observer sees loading and errors from all three calls. The calls do not
 * depend on each other, and each overwrites state with its own latest status.
 */
package com.ixvoro.android.zcjb.activity.goodsApply

import androidx.lifecycle.MutableLiveData
import com.ixvoro.android.netstate.NetStateHelper
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseRepository
import com.ixvoro.android.zcjb.activity.base.kotlin.BizResponseObserver
import com.ixvoro.android.zcjb.model.bean.response.CreateGoodsApplyResp
import com.ixvoro.android.zcjb.model.bean.response.CreateGoodsSiteInfoResp
import com.ixvoro.android.zcjb.model.bean.response.CreateGoodsSiteWarehourseResp
import com.wjx.android.wanandroidmvvm.common.state.ResultCode
import com.wjx.android.wanandroidmvvm.common.state.ResultState
import io.reactivex.disposables.Disposable

class CreateGoodsApplyRepository(val state: MutableLiveData<ResultState>) :BaseRepository() {



    /**
     * Fills createGoodsApplyResp with the response when its success flag is true and with null
     * otherwise, then reports the outcome in state.
     */
    fun fetchCreateGoodsApply(createGoodsApplyResp: MutableLiveData<CreateGoodsApplyResp>) {
        // Without a connection no request is made and createGoodsApplyResp keeps its previous
        // value.
        if (!NetStateHelper.isConnected()) {
            state.value = ResultState(ResultCode.NETWORK_ERROR)
            return
        }
        state.value = ResultState(ResultCode.LOADING)
        s9ApiService.getCreateGoodsApplyInfo()
            .compose(schedulerTransformer())
            .subscribe(object : BizResponseObserver<CreateGoodsApplyResp>() {
                override fun onSubscribe(d: Disposable) {
                    // The subscription is handed to BaseRepository through addDisposable rather
                    // than kept in this method.
                    addDisposable(d)
                }
                override fun onComplete() {

                }
                override fun handleResponse(resp: CreateGoodsApplyResp) {
                    super.handleResponse(resp)
                    if (resp.success) {
                        createGoodsApplyResp.value = resp
                       state.value = ResultState(ResultCode.SUCCESS)
                    } else {
                        // Null is written before ERROR, so an observer of the response sees the
                        // cleared value first; a null server message ends up as the text null
                        // after the prefix through the string template.
                        createGoodsApplyResp.value = null
                        state.value = ResultState(ResultCode.ERROR, "请求失败：${resp.message}")
                    }
                }
                override fun onError(e: Throwable) {
                    createGoodsApplyResp.value = null
                    // e.message.toString() turns a missing message into the text "null" rather
                    // than an empty string.
                    state.value = ResultState(ResultCode.ERROR, e.message.toString())
                }
            })
    }

    fun fetchSiteWarehouse(siteWarehourseResp: MutableLiveData<CreateGoodsSiteWarehourseResp>) {
        if (!NetStateHelper.isConnected()) {
            state.value = ResultState(ResultCode.NETWORK_ERROR)
            return
        }
        state.value = ResultState(ResultCode.LOADING)
        s9ApiService.getCreateGoodsSiteWarehouse()
            .compose(schedulerTransformer())
            .subscribe(object : BizResponseObserver<CreateGoodsSiteWarehourseResp>() {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onComplete() {

                }

                override fun handleResponse(resp: CreateGoodsSiteWarehourseResp) {
                    super.handleResponse(resp)
                    // On success only siteWarehourseResp is set; state is not written in this
                    // branch, so it keeps the value written before the request.
                    if (resp.success) {
                        siteWarehourseResp.value = resp

                    } else {
                        siteWarehourseResp.value = null
                        state.value = ResultState(ResultCode.ERROR, "请求失败：${resp.message}")
                    }
                }

                override fun onError(e: Throwable) {
                    siteWarehourseResp.value = null
                    state.value = ResultState(ResultCode.ERROR, e.message.toString())
                }
            })
    }
    /**
     * Same flow as fetchCreateGoodsApply, for site info, including SUCCESS on a successful
     * response.
     */
    fun fetchSiteInfo(siteInfoResp: MutableLiveData<CreateGoodsSiteInfoResp>) {
        if (!NetStateHelper.isConnected()) {
            state.value = ResultState(ResultCode.NETWORK_ERROR)
            return
        }
        state.value = ResultState(ResultCode.LOADING)
        s9ApiService.getCreateGoodsSiteInfo()
            .compose(schedulerTransformer())
            .subscribe(object : BizResponseObserver<CreateGoodsSiteInfoResp>() {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onComplete() {

                }

                override fun handleResponse(resp: CreateGoodsSiteInfoResp) {
                    super.handleResponse(resp)
                    if (resp.success) {
                        siteInfoResp.value = resp
                        state.value = ResultState(ResultCode.SUCCESS)
                    } else {
                        siteInfoResp.value = null
                        state.value = ResultState(ResultCode.ERROR, "请求失败：${resp.message}")
                    }
                }

                override fun onError(e: Throwable) {
                    siteInfoResp.value = null
                    state.value = ResultState(ResultCode.ERROR, e.message.toString())
                }
            })
    }
}
