/*
 * Builds a pay-parameters request from an amount and the stored user, sends it through the
 * PayMethodRepository method for its deal type, and exposes the answers in two LiveData fields; a
 * separate call looks up an order's payment result.
 */
package com.ixvoro.android.zcjb.view.charge

import androidx.lifecycle.MutableLiveData
import com.ixvoro.android.zcjb.config.SPConfig
import com.ixvoro.android.zcjb.model.bean.request.PayParamsReq
import com.ixvoro.android.zcjb.model.bean.response.PayParamsResp
import com.ixvoro.android.zcjb.model.bean.response.QueryPayResultResp
import com.ixvoro.android.zcjb.view.base.kotlin.BaseRepository
import com.ixvoro.android.zcjb.view.base.kotlin.BaseViewModel

class PayMethodViewModel : BaseViewModel() {
    val payParamsResult = MutableLiveData<PayParamsResp>()
    val queryPayResultData = MutableLiveData<QueryPayResultResp>()

    /**
     * Hands the shared netResultState to the repository; later calls cast repository back to
     * PayMethodRepository.
     */
    public override fun createRepository(): BaseRepository {
        return PayMethodRepository(netResultState)
    }

    fun requestPay(dealType: Int, payAmount: String) {
        val payParamsReq = PayParamsReq()
        payParamsReq.dealType = dealType
        payParamsReq.amount = payAmount.toDouble()
        val userBean = SPConfig.getInstance().userBean
        payParamsReq.userId = userBean.q9UserId.toString()
        payParamsReq.userName = userBean.userName
        payParamsReq.siteId = userBean.siteCode
        payParamsReq.siteName = userBean.siteName
        // Only deal types 2, 3 and 5 send a request; any other value builds it and returns
        // silently.
        when (dealType) {
            2 -> {
                (repository as PayMethodRepository).payType2(payParamsReq, payParamsResult)
            }
            3 -> {
                (repository as PayMethodRepository).payType3(payParamsReq, payParamsResult)
            }
            5 -> {
                (repository as PayMethodRepository).payType5(payParamsReq, payParamsResult)
            }
        }
    }

    fun queryPayResult(orderId: String) {
        (repository as PayMethodRepository).queryPayResult(orderId, queryPayResultData)
    }

}
