package com.ixvoro.android.zcjb.model.bean.request

/**
 * @Description: 创建申领接口 请求参数 Req
 */
data class CreateGoodsApplyReq(
    val applyDate: String
)
