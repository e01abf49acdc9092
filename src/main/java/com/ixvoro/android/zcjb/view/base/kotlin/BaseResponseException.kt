/*
 * Turns a BizResponse into an unchecked exception carrying its success flag, both codes and the CN
 * error message.
 */
package com.ixvoro.android.zcjb.view.base.kotlin

import com.ixvoro.android.zcjb.model.bean.BizResponse

/**
 * No message reaches RuntimeException, so getMessage is null; read the copied fields instead.
 */
class BaseResponseException(baseResponse: BizResponse) : RuntimeException() {
    var errorCode: String? = null
    var code: String? = null
    var errorMessageCN: String? = null
    var isSuccess: Boolean = false
    init {
        isSuccess = baseResponse.success
        errorCode = baseResponse.errorCode
        code = baseResponse.code
        errorMessageCN = baseResponse.errorMessageCN
    }
}
