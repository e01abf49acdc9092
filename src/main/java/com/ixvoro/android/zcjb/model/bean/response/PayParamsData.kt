/*
 * Carries payment parameters. Amount and poundage are nullable Doubles, so a missing value stays
 * distinct from zero, while every text field defaults to empty.
 */
package com.ixvoro.android.zcjb.model.bean.response

class PayParamsData {

    var amount: Double? = null
    var appId: String = ""
    var nonceStr: String = ""
    var orderId: String = ""
    var paramPackage: String = ""
    var partnerId: String = ""
    var poundage: Double? = null
    var prepayId: String = ""
    var prepayStr: String = ""
    var sign: String = ""
    var timestamp: String = ""

}
