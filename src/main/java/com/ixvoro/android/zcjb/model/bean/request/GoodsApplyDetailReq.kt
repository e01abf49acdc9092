package com.ixvoro.android.zcjb.model.bean.request

/**
 * @Description: 获取申领单详情，请求参数 req
 */
class GoodsApplyDetailReq {
    /**
     * Starts as an empty string, never null, until a code is assigned.
     */
    var applyCode: String = ""
}
