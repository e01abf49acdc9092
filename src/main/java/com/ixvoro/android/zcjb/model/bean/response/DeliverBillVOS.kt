/*
 * Describes one deliver bill by code, count and a check flag, all read-only from outside.
 */
package com.ixvoro.android.zcjb.model.bean.response

class DeliverBillVOS {
    val deliverBillCode: String = ""
    var deliverBillNum: Int = 0
        private set
    var isCheckRec = false
        private set
}
