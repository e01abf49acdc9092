package com.ixvoro.android.zcjb.model.bean.request

/**
 * @Description:分项评级得分 请求参数 Req
 */
data class PartialRankScoreReq(
    val fromDate: Long,
    val indicator: String,
    val siteId: Long,
    val toDate: Long
)
