package com.ixvoro.android.zcjb.model.bean.request

/**
 * Page size falls back to 20 when objectsPerPage is omitted.
 */
class ApplyMaterialsRecordReq(
    var applyDateBegin: String, // 申领起始日期
    var applyDateEnd: String, // 申领截止日期
    var pageNumber: Int,  // 页码
    var uniformQuery: String?, // 统一查询匹配字段
    var applyStatusMark: String, // 状态标志
    var objectsPerPage: Int = 20 // 每页数据数
)
