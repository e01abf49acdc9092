/*
 * Holds one mutable reason string for a goods application.
 */
package com.ixvoro.android.zcjb.model.bean.entity

data class CreateGoodsApplyReasonEntity(
    var reason: String
)
