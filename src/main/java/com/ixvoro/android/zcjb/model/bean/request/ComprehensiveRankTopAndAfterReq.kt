package com.ixvoro.android.zcjb.model.bean.request

/**
 * @Description:综合业务评级 请求参数 Req
 */
data class ComprehensiveRankTopAndAfterReq (
    val siteId : Long
)
