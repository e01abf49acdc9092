/*
 * Wraps a single apply code as a request parameter.
 */
package com.ixvoro.android.zcjb.model.bean.request

class ApplyOperationMaterialsReq(
    var applyCode: String
)
