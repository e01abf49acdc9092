/*
 * Wraps PayParamsData with a success flag, message and code; data may be null.
 */
package com.ixvoro.android.zcjb.model.bean.response

class PayParamsResp {

    var data: PayParamsData? = null
    var success: Boolean = false
    var message: String = ""
    var code: String = ""

}
