/*
 * Mutable request holder for one order ID, empty until assigned.
 */
package com.ixvoro.android.zcjb.model.bean.request

class QueryPayResultReq {
    var orderId: String = ""
}
