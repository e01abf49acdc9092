/*
 * Holds the response of a material-apply record list. Each entry of data is one record with
 * string-typed totals and a details list of MaterialsDetail nodes.
 */
package com.ixvoro.android.zcjb.model.bean.response

import com.ixvoro.android.zcjb.model.bean.BizResponse

class ApplyMaterialsRecordRes : BizResponse() {
    var data: ArrayList<ApplyMaterialsDetailRes>? = null

    class ApplyMaterialsDetailRes {
        var code: String? = null
        var applyStatusId: String? = null
        var applyStatusName: String? = null
        var applyTypeTotalNumber: String? = null
        var applyTotalNumber: String? = null
        var checkTotalAmount: Int? = null
        var shipmentsTotalNumber: String? = null
        var totalAmount: String? = null
        var details: ArrayList<MaterialsDetail>? = null
    }

    class MaterialsDetail {
        var attachment: String? = null
        /**
         * Each node can hold further MaterialsDetail nodes, so a record's details form a tree.
         */
        var children: ArrayList<MaterialsDetail>? = null
    }
}
