/*
 * Wraps QueryPayResultData with a success flag, message and code; data may be null.
 */
package com.ixvoro.android.zcjb.model.bean.response

class QueryPayResultResp {

    var data: QueryPayResultData? = null
    var success: Boolean = false
    var message: String = ""
    var code: String = ""

}
