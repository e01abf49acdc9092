/*
 * Bundles one goods application's deliver bills, applied materials, log entries and header. Each
 * starts null and cannot be set from outside.
 */
package com.ixvoro.android.zcjb.model.bean.response

class GoodsApplyDetailRespData {
    var deliverBillVOS: List<DeliverBillVOS>? = null
        private set
    var materialApplyDetailVOS: List<MaterialApplyDetailVOS>? = null
        private set
    var materialApplyLogVOS: List<MaterialApplyLogVOS>? = null
        private set
    var materialApplyVO: MaterialApplyVO? = null
        private set
}
