/*
 * Mutable request holder: amount, deal type and names default null, while both IDs default empty.
 */
package com.ixvoro.android.zcjb.model.bean.request

class PayParamsReq {
    var amount: Double? = null
    var dealType: Int? = null
    var siteName: String? = null
    var userName: String? = null
    var userId: String = ""
    var siteId: String = ""
}
