package com.ixvoro.android.zcjb.model.bean.request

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
}
