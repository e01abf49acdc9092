/*
 * Connects the record list screen to RequestService: each public method starts one request and
 * turns its callback into a value posted on one of the event fields. The fetch posts the response,
 * which may be null, or the error message. Delete and revoke post back the list position the
 * caller supplied on success, so the view can drop that row, and post an error text otherwise.
 * cancelRequests simply passes through to the service's disposeAll; no field here tracks requests
 * in flight.
 */
package com.ixvoro.android.zcjb.activity.goodsApply.applyList

import androidx.lifecycle.ViewModel
import com.ixvoro.android.zcjb.model.bean.BizResponse
import com.ixvoro.android.zcjb.model.bean.request.ApplyMaterialsRecordReq
import com.ixvoro.android.zcjb.model.bean.request.ApplyOperationMaterialsReq
import com.ixvoro.android.zcjb.model.bean.response.ApplyMaterialsRecordRes
import com.ixvoro.android.zcjb.service.RequestService
import com.ixvoro.android.zcjb.util.SingleLiveEvent

/**
 * 物料申请 ViewModel
 *
 * 负责申请记录列表的加载与操作（删除/撤回）
 */
class ApplyMaterialsViewModel : ViewModel() {

    /**
     * One service instance backs every call here, and it is the same instance cancelRequests asks
     * to dispose.
     */
    private val service = RequestService()

    // ---- 记录列表 LiveData ----
    val recordResult = SingleLiveEvent<ApplyMaterialsRecordRes>()
    val recordError = SingleLiveEvent<String>()

    // ---- 操作结果 LiveData ----
    val deleteSuccess = SingleLiveEvent<Int>()   // position
    val deleteError = SingleLiveEvent<String>()
    val revokeSuccess = SingleLiveEvent<Int>()   // position
    val revokeError = SingleLiveEvent<String>()

    /**
     * 拉取申请记录列表
     */
    fun fetchRecords(req: ApplyMaterialsRecordReq) {
        service.getApplyMaterialsRecord(req, object : RequestService.ResultCallback<ApplyMaterialsRecordRes> {
            override fun onSuccess(result: ApplyMaterialsRecordRes?) {
                // result is nullable and is posted as is, so observers receive null if the service
                // reports success without a body.
                recordResult.postValue(result)
            }

            override fun onFailure(errorCode: String, errorMsg: String) {
                recordError.postValue(errorMsg)
            }
        })
    }

    /**
     * 删除材料单
     *
     * @param req      操作请求
     * @param position 列表项位置，成功后回传
     */
    fun deleteMaterials(req: ApplyOperationMaterialsReq, position: Int) {
        service.removeGoodsApply(req, object : RequestService.ResultCallback<BizResponse> {
            override fun onSuccess(result: BizResponse?) {
                // A response that arrives but is null or has success false counts as a failure
                // with a fixed message, so the row stays in the list.
                if (result != null && result.success) {
                    deleteSuccess.postValue(position)
                } else {
                    deleteError.postValue("删除失败！")
                }
            }

            override fun onFailure(errorCode: String, errorMsg: String) {
                // Failures reported by the service forward only its message; errorCode is dropped.
                deleteError.postValue(errorMsg)
            }
        })
    }

    /**
     * 撤回材料单
     *
     * @param req      操作请求
     * @param position 列表项位置
     */
    fun revokeMaterials(req: ApplyOperationMaterialsReq, position: Int) {
        service.withdrawGoodsApply(req, object : RequestService.ResultCallback<BizResponse> {
            override fun onSuccess(result: BizResponse?) {
                if (result != null && result.success) {
                    revokeSuccess.postValue(position)
                } else {
                    revokeError.postValue("撤回失败！")
                }
            }

            override fun onFailure(errorCode: String, errorMsg: String) {
                // Same split as delete: the service message on failure, a fixed text when the
                // response is null or unsuccessful.
                revokeError.postValue(errorMsg)
            }
        })
    }

    fun cancelRequests() {
        service.disposeAll()
    }
}
