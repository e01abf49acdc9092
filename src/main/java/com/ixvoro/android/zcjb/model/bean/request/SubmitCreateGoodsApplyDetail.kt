/*
 * Holds one line of a goods application submission as mutable fields, with numeric values kept as
 * strings that default empty. Entries nest through children, and SubmitCreateGoodsApplyReq.details
 * holds a list of them that its toJsonBody serializes with Gson.
 */
package com.ixvoro.android.zcjb.model.bean.request

/**
 * @Description: 提交创建申领 信息
 */
class SubmitCreateGoodsApplyDetail {
    // 选为代购商品数据
    var materialId: String = ""
    var materialCode: String = ""
    var materialName: String = ""
    var materialCategoryCode: String = ""
    var modelStandard: String = ""
    var measureUnitName: String = ""
    var minimumPurchase: String = ""
    var applyAmount: String = ""
    var salePrice: String = ""
    var salePriceAmount: String = ""
    var limitedWarehouseId: String = ""
    var limitedWarehouseName: String = ""
    var auxiliarySetId: String = ""
    var isOnCredit: Boolean = false
    var creditDays: String = ""


    // 整套商品数据
    var materialClassify: String = ""
    var allocationRati: String = ""
    /**
     * Starts null rather than empty; each child is again a full detail entry and can nest further.
     */
    var children: MutableList<SubmitCreateGoodsApplyDetail>? = null
}
