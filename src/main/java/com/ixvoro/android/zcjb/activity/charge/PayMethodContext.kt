/*
 * Runs one payment at a time for an activity. Parameters come from PayMethodViewModel or startPay
 * and go to the PayMethodStrategy with a PayHandler, whose messages lead either to queryOrder or
 * straight to a cancel or error report. Query results are mapped to PayResultListener calls. A
 * non-empty orderId marks a payment awaiting its outcome; reset clears it and cancels the
 * strategy, so later cancel, error or query results for that payment are ignored. The observers
 * are bound to the activity passed at construction.
 */
package com.ixvoro.android.zcjb.activity.charge

import android.os.Handler
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.ixvoro.android.zcjb.model.bean.response.PayParamsResp
import com.ixvoro.android.zcjb.model.bean.response.QueryPayResultResp
import java.lang.ref.WeakReference

class PayMethodContext(
    activity: AppCompatActivity,
    private val payMethodStrategy: PayMethodStrategy,
    val onPayResultListener: PayResultListener
) {

    private val handler = PayHandler(this)
    var payParams: PayParamsResp? = null
    var orderId = ""
    private val viewModel: PayMethodViewModel

    init {
        viewModel = ViewModelProvider(activity).get(PayMethodViewModel::class.java)
        // A value already held by the ViewModel belongs to an earlier context and is not started
        // again.
        var replayedParams = viewModel.payParamsLiveData.value
        viewModel.payParamsLiveData.observe(activity, {
            val stale = replayedParams
            replayedParams = null
            // Only the first delivery is checked, by reference against the value held at
            // construction; replayedParams is cleared before the check, so later values always
            // pass.
            if (stale != null && it === stale) return@observe
            // PayRequester posts null on any failure, which lands here as
            // CODE_GET_PAY_PARAMS_ERROR.
            if (it == null || it.data == null) {
                //支付失败
                payParams = null
                onPayResultListener.onPayResult(CODE_GET_PAY_PARAMS_ERROR, "获取支付参数失败", null)
            } else {
                orderId = it.data!!.orderId
                payParams = it
                payMethodStrategy.pay(activity, handler, it)
            }
        })
        viewModel.queryPayResultLiveData.observe(activity, {
            // Results arriving with no payment pending, such as after reset, are dropped.
            if (orderId.isEmpty()) return@observe
            reset()
            if (it == null) {
                onPayResultListener.onPayResult(CODE_QUERY_ERROR, "查询失败", payParams)
            } else {
                val payStatus = it.data!!.payStatus
                // 3001 or 4000 go to onQueryResult; 2000 and 3000 report STATE_PAY_SUCCESS or
                // STATE_PAY_CANCEL with payStatusDesc; other values give no callback. reset
                // already emptied orderId, so further queries wait for a new payment.
                if (payStatus == 3001 || payStatus == 4000) {
                    onPayResultListener.onQueryResult(it)
                } else if (payStatus == 2000) {
                    onPayResultListener.onPayResult(STATE_PAY_SUCCESS, it.data!!.payStatusDesc, payParams)
                } else if (payStatus == 3000) {
                    onPayResultListener.onPayResult(STATE_PAY_CANCEL, it.data!!.payStatusDesc, payParams)
                }
            }
        })

        viewModel.netResultState.observe(activity, ResultStateObserver())
    }

    fun recharge(payType: Int, amount: String) {
        viewModel.payByMethod(payType, amount)
    }

    /**
     * Skips the ViewModel request; missing parameters return silently, unlike the observer path,
     * which reports an error.
     */
    fun startPay(activity: AppCompatActivity, payParamsResp: PayParamsResp?) {
        if (payParamsResp == null || payParamsResp.data == null) return
        orderId = payParamsResp.data!!.orderId
        payParams = payParamsResp
        payMethodStrategy.pay(activity, handler, payParamsResp)
    }

    private fun reset() {
        orderId = ""
        payMethodStrategy.cancel()
    }

    fun queryOrder() {
        if (orderId.isEmpty()) return
        viewModel.queryPayResult(orderId)
    }

    /**
     * The no-arg Handler binds to the creating thread's Looper. The WeakReference keeps queued
     * messages from holding the context alive; once it is gone they are dropped.
     */
    class PayHandler(payMethodContext: PayMethodContext) : Handler() {

        private val contextRef = WeakReference(payMethodContext)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val payMethodContext = contextRef.get() ?: return
            when (msg.what) {
                PayMethodContext.STATE_SUCCESS -> payMethodContext!!.queryOrder()
                PayMethodContext.STATE_CANCEL -> {
                    if (payMethodContext!!.orderId.isEmpty()) return
                    payMethodContext.reset()
                    val message = msg.obj as String
                    payMethodContext.onPayResultListener.onPayResult(STATE_PAY_CANCEL, message, payMethodContext.payParams)
                }
                PayMethodContext.STATE_ERROR -> {
                    if (payMethodContext!!.orderId.isEmpty()) return
                    payMethodContext.reset()
                    val message = msg.obj as String
                    payMethodContext.onPayResultListener.onPayResult(CODE_PAY_ERROR, message, payMethodContext.payParams)
                }
                PayMethodContext.QUERY_ORDER -> payMethodContext!!.queryOrder()
                // Delays the query by 1000 ms by way of QUERY_ORDER.
                PayMethodContext.QUERY_ORDER_DELAY -> sendEmptyMessageDelayed(QUERY_ORDER, 1000)
            }
        }
    }

    interface PayResultListener {
        fun onPayResult(code: Int, message: String, payParams: PayParamsResp?)
        fun onQueryResult(result: QueryPayResultResp)
    }

    companion object {
        /**
         * Handler what values and listener codes travel separately, so STATE_ERROR and
         * CODE_PAY_ERROR sharing 21 do not clash.
         */
        private const val STATE_SUCCESS = 17
        const val STATE_CANCEL = 18
        const val STATE_ERROR = 21
        private const val QUERY_ORDER = 20
        private const val QUERY_ORDER_DELAY = 19
        const val CODE_PAY_ERROR = 21
        const val CODE_QUERY_ERROR = 20
        const val CODE_GET_PAY_PARAMS_ERROR = 21
        const val STATE_PAY_SUCCESS = 2000
        const val STATE_PAY_CANCEL = 3000
    }
}
