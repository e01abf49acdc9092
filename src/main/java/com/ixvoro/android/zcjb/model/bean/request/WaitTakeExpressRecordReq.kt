package com.ixvoro.android.zcjb.model.bean.request

/* 待取件统计表单参数 */
data class WaitTakeExpressRecordReq(
        //网点id
        val siteId: Long,
        //统计周期
        val type: String,
        //排序
        val sort: String,
        //开始时间
        val startTimeDate: Long,
        //结束时间
        val endTimeDate: Long,
        val today: Boolean
)
