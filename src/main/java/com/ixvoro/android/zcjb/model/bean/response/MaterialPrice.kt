/*
 * Carries a single sale price, which is zero by default and read-only from outside.
 */
package com.ixvoro.android.zcjb.model.bean.response

/**
 * 获取当前物资的价格
 */
class MaterialPrice {
    var salePrice: Double = 0.toDouble()
        private set
}
