package com.ixvoro.android.zcjb.model.bean.request

import com.blankj.utilcode.util.GsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * @Description: 提交创建申领数据 请求参数，
 */
class SubmitCreateGoodsApplyReq {
    var isCreditDeducted = false
    var totalAmount: String = ""
    var applyCause: String = ""
    /**
     * Defaults to CREATE_SUBMIT unless a caller assigns a different event.
     */
    var event: String = "CREATE_SUBMIT"
    var details: MutableList<SubmitCreateGoodsApplyDetail>? = null

    /**
     * This request as a JSON body, made the way BaseRepository.toJsonBody makes one.
     */
    fun toJsonBody(): RequestBody {
        return RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(this))
    }
}
