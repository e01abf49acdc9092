/*
 * Builds payment parameters from an amount and the current user, then routes them by deal type to
 * one of three PayRequester calls that all report into payParamsLiveData. queryPayResult feeds
 * queryPayResultLiveData instead.
 */
package com.ixvoro.android.zcjb.activity.charge

import androidx.lifecycle.MutableLiveData
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseRepository
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseViewModel
import com.ixvoro.android.zcjb.config.AppPrefs
import com.ixvoro.android.zcjb.model.bean.request.PayParamsReq
import com.ixvoro.android.zcjb.model.bean.response.PayParamsResp
import com.ixvoro.android.zcjb.model.bean.response.QueryPayResultResp

class PayMethodViewModel : BaseViewModel() {

    val payParamsLiveData = MutableLiveData<PayParamsResp?>()

    val queryPayResultLiveData = MutableLiveData<QueryPayResultResp?>()

    override fun createRepository(): BaseRepository {
        // The PayRequester casts below hold because this is the only repository this ViewModel
        // creates; netResultState is handed to it.
        return PayRequester(netResultState)
    }

    fun payByMethod(dealType: Int, payAmount: String) {
        val payParamsReq = PayParamsReq()
        payParamsReq.dealType = dealType
        // Throws NumberFormatException for a non-numeric amount; "12.50" becomes 12.5.
        payParamsReq.amount = payAmount.toDouble()
        val userBean = AppPrefs.getInstance().currentUser
        payParamsReq.userId = userBean.q9UserId.toString()
        payParamsReq.userName = userBean.userName
        payParamsReq.siteId = userBean.siteCode
        payParamsReq.siteName = userBean.siteName

        //按支付类型发起请求
        when (dealType) {
            2 -> {
                (repository as PayRequester).requestPay(payParamsReq, payParamsLiveData)
            }
            3 -> {
                (repository as PayRequester).requestPayAsync(payParamsReq, payParamsLiveData)
            }
            5 -> {
                (repository as PayRequester).requestPayRetry(payParamsReq, payParamsLiveData)
            }
        }
    }

    fun queryPayResult(orderId: String) {
        (repository as PayRequester).queryPayResult(orderId, queryPayResultLiveData)
    }
}
