/*
 * Sends three goods-application requests (load detail, withdraw, delete) to s9ApiService and
 * publishes each outcome through two LiveData objects: the shared state given to the constructor
 * and a response LiveData passed to each call. Each method first checks connectivity. It then
 * serializes the request with toJsonBody, applies schedulerTransformer and subscribes an anonymous
 * BizResponseObserver whose Disposable is handed to addDisposable. On a business failure or a
 * transport error, the response LiveData is set to null before the ERROR state is posted, so an
 * observer reacting to ERROR already finds the response cleared.
 */
package com.ixvoro.android.zcjb.activity.goodsApply.applyDetail

import androidx.lifecycle.MutableLiveData
import com.ixvoro.android.netstate.NetStateHelper
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseRepository
import com.ixvoro.android.zcjb.activity.base.kotlin.BizResponseObserver
import com.ixvoro.android.zcjb.model.bean.BizResponse
import com.ixvoro.android.zcjb.model.bean.request.ApplyOperationMaterialsReq
import com.ixvoro.android.zcjb.model.bean.request.GoodsApplyDetailReq
import com.ixvoro.android.zcjb.model.bean.response.GoodsApplyDetailResp
import com.wjx.android.wanandroidmvvm.common.state.ResultCode
import com.wjx.android.wanandroidmvvm.common.state.ResultState
import io.reactivex.disposables.Disposable

/**
 * A BaseRepository that reports progress through a state LiveData
 * supplied by the caller. Each request sets either NETWORK_ERROR, or LOADING followed by SUCCESS
 * or ERROR.
 */
class GoodsApplyDetailRepository(private val state: MutableLiveData<ResultState>) :
    BaseRepository() {
    /**
     * Returns the same constructor-supplied object. The callbacks write through this getter and
     * the methods write through state directly, so both reach one LiveData.
     */
    val stateLiveData: MutableLiveData<ResultState>
        get() = state

    /**
     * Loads one application's detail. resp receives the parsed GoodsApplyDetailResp only when
     * success is true and data is non-null; otherwise it is set to null.
     */
    fun loadGoodsApplyDetail(req: GoodsApplyDetailReq, resp: MutableLiveData<GoodsApplyDetailResp>) {
        // The offline case returns before any request and leaves resp untouched, so a previously
        // loaded detail stays visible.
        if (!NetStateHelper.isConnected()) {
            state.value = ResultState(ResultCode.NETWORK_ERROR)
            return
        }
        // Assigning value uses LiveData.setValue, which must run on the main thread, so these
        // methods must be called from it.
        state.value = ResultState(ResultCode.LOADING)
        s9ApiService.getGoodsApplyDetail(toJsonBody(req))
            .compose(schedulerTransformer())
            .subscribe(object : BizResponseObserver<BizResponse>() {
                // Empty because the final state is already set by handleDetail or onError, so
                // completion changes nothing.
                override fun onComplete() {}
                override fun handleResponse(response: BizResponse) {
                    // Both entry points funnel into handleDetail, which requires the emitted
                    // object to be a GoodsApplyDetailResp; any other BizResponse subtype throws at
                    // the cast.
                    handleDetail(response as GoodsApplyDetailResp)
                }

                override fun onNext(o: Any) {
                    handleDetail(o as GoodsApplyDetailResp)
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                fun handleDetail(response: GoodsApplyDetailResp) {
                    // handleDetail is not an override, so super here calls BizResponseObserver's
                    // handleResponse, running the base handling before this class's own checks.
                    super.handleResponse(response)
                    // Both conditions must hold. For example, success=true with data=null still
                    // takes the ERROR branch and clears resp.
                    if (response.success && response.data != null) {
                        resp.value = response
                        stateLiveData
                            .setValue(ResultState(ResultCode.SUCCESS))
                    } else {
                        resp.value = null
                        stateLiveData.setValue(
                            ResultState(ResultCode.ERROR,
                                if (response.message.isNullOrBlank()) "未知错误" else response.message)
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    resp.value = null
                    // toString on a null message yields the text "null", so the ERROR state always
                    // carries a non-null string.
                    stateLiveData.setValue(ResultState(ResultCode.ERROR, e.message.toString()))
                }
            })
    }



    /**
     * Withdraws an application. Unlike the detail load, only success is checked, and resp receives
     * the BizResponse as is.
     */
    fun withdrawGoodsApply(req: ApplyOperationMaterialsReq, resp: MutableLiveData<BizResponse?>) {
        if (!NetStateHelper.isConnected()) {
            state.value = ResultState(ResultCode.NETWORK_ERROR)
            return
        }
        state.value = ResultState(ResultCode.LOADING)
        s9ApiService.withdrawGoodsApply(toJsonBody(req))
            .compose(schedulerTransformer())
            .subscribe(object : BizResponseObserver<BizResponse>() {
                override fun onComplete() {}
                // onNext routes into the overridden handleResponse below, so both delivery paths
                // share one success/error branch.
                override fun onNext(o: Any) {
                    handleResponse(o as BizResponse)
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                //数据加载成功回调
                override fun handleResponse(response: BizResponse) {
                    super.handleResponse(response)
                    if (response!!.success) {
                        //回调接口成功
                        resp.setValue(response)
                        stateLiveData
                            .setValue(ResultState(ResultCode.SUCCESS))
                    } else {
                        //业务错误
                        resp.value = null
                        stateLiveData.setValue(
                            ResultState(ResultCode.ERROR,
                                if (response.message.isNullOrBlank()) "未知错误" else response.message)
                        )
                    }
                }

                //数据加载失败回调
                override fun onError(e: Throwable) {
                    resp.value = null
                    stateLiveData.setValue(ResultState(ResultCode.ERROR, e.message.toString()))
                }
            })
    }

    /**
     * Follows the same flow as withdrawGoodsApply but calls removeGoodsApply. resp is cleared on
     * either a business or a transport failure.
     */
    fun deleteGoodsApply(req: ApplyOperationMaterialsReq, resp: MutableLiveData<BizResponse?>) {
        if (!NetStateHelper.isConnected()) {
            state.value = ResultState(ResultCode.NETWORK_ERROR)
            return
        }
        state.value = ResultState(ResultCode.LOADING)
        s9ApiService.removeGoodsApply(toJsonBody(req))
            .compose(schedulerTransformer())
            .subscribe(object : BizResponseObserver<BizResponse>() {
                override fun onComplete() {}
                override fun onNext(o: Any) {
                    handleResponse(o as BizResponse)
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                //数据加载成功回调
                override fun handleResponse(response: BizResponse) {
                    super.handleResponse(response)
                    // Here success alone decides the outcome; a response whose message is set but
                    // whose success is true still counts as SUCCESS.
                    if (response.success) {
                        //回调接口成功
                        resp.value = response
                        stateLiveData
                            .setValue(ResultState(ResultCode.SUCCESS))
                    } else {
                        //业务错误
                        resp.setValue(null)
                        stateLiveData.setValue(
                            ResultState(ResultCode.ERROR,
                                if (response.message.isNullOrBlank()) "未知错误" else response.message)
                        )
                    }
                }

                //数据加载失败回调
                override fun onError(e: Throwable) {
                    resp.value = null
                    stateLiveData.setValue(ResultState(ResultCode.ERROR, e.message.toString()))
                }
            })
    }
}
