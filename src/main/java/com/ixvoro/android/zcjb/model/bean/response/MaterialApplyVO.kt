/*
 * Holds an application's header: the applier, cause, status, total and three dates for apply,
 * audit and deliver.
 */
package com.ixvoro.android.zcjb.model.bean.response

class MaterialApplyVO {

    val code: String = ""
    val applierId = ""
    val applierName = ""
    val applyCause: String = ""
    val applyStatusId: String = ""
    val applyStatusName: String = ""
    /**
     * Each of these dates stays null unless it is filled.
     */
    var applyDate: Long? = null
        private set
    var auditDate: Long? = null
        private set
    var deliverDate: Long? = null
        private set
    var isDeleted: Boolean = false
        private set
    var totalAmount: Double = 0.toDouble()
        private set
}
