/*
 * Holds a warehouse's id, code and name, plus its logistics center, all as read-only strings.
 */
package com.ixvoro.android.zcjb.model.bean.response

class WarehouseVO {

    val centerId: String = "" //物流中心id
    val centerName: String = "" //物流中心名
    val id: String = ""
    val warehouseCode: String = ""
    val warehouseName: String = ""

}
