/*
 * Describes one applied material line, nesting child lines of the same type so that lines form a
 * tree.
 */
package com.ixvoro.android.zcjb.model.bean.response

class MaterialApplyDetailVOS {
    var children: List<MaterialApplyDetailVOS>? = null
        private set
    val materialCode: String = ""
    val materialName: String = ""
    val modelStandard: String = ""
    val measureUnitName: String = ""
    val minimumPurchase: String = ""
    var salePrice: Double = 0.toDouble()
        private set
    var salePriceAmount: Double = 0.toDouble()
        private set
    /**
     * Amounts are strings while prices are Doubles, so parse the amounts before doing arithmetic.
     */
    val applyAmount: String = ""
    val checkAmount: String = ""
    val attachment: String = ""
    /**
     * Only these two flags have public setters.
     */
    var assistMaterial: Boolean = false
    var majorMaterial: Boolean = false
}
