/*
 * Returns a list of MaterialVO items with a purchase amount and a count, both zero by default.
 */
package com.ixvoro.android.zcjb.model.bean.response

import com.ixvoro.android.zcjb.model.bean.BizResponse

class CreateGoodsApplyResp : BizResponse() {
    var data: List<MaterialVO>? = null
    var purchaseLocalMoney: Double = 0.toDouble()
    var purchaseLocalCount: Long = 0
}
