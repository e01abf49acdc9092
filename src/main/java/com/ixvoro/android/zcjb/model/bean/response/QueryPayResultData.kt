/*
 * Holds a payment query result. Its numeric fields are nullable, so a missing value stays distinct
 * from zero, and its text fields default to empty.
 */
package com.ixvoro.android.zcjb.model.bean.response

class QueryPayResultData {

    var actualFee: Double? = null
    var amount: Double? = null
    var dealType: Int? = null
    var orderid: String = ""
    var payStatus: Int? = null
    var payStatusDesc: String = ""
    var procedureFee: Double? = null
    var serialnumber: String = ""
    var createtime: String = ""

}
