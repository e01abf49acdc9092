/*
 * Payment channel contract: pay starts paying and reports through the handler, and
 * PayMethodContext calls cancel when a payment concludes.
 */
package com.ixvoro.android.zcjb.activity.charge

import androidx.appcompat.app.AppCompatActivity
import com.ixvoro.android.zcjb.model.bean.response.PayParamsResp

interface PayMethodStrategy {
    fun pay(activity: AppCompatActivity, handler: PayMethodContext.PayHandler, payParamsResp: PayParamsResp)
    fun cancel()
}
