/*
 * Names a warehouse by id and name; both are read-only and start empty.
 */
package com.ixvoro.android.zcjb.model.bean.response

class DefaultWarehouses {
    val warehouseId = ""
    val warehouseName = ""
}
