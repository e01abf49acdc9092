/*
 * Four nullable request fields, all null until the caller assigns them.
 */
package com.ixvoro.android.zcjb.model.bean.request

class RealNameRelationReq {
    var employeeId: String? = null
    var associatId: Long? = null
    var customerId: String? = null
    var provideType: String? = null
}
