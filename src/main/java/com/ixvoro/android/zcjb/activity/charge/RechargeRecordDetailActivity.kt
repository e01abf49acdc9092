/*
 * Shows one recharge transaction in detail. It takes the order id from the launch bundle and adds
 * the stored user's site and user ids to build the request. The response then fills the amount,
 * status, payment-method, fee and time views. The waiting indicator is shown just before the
 * request and hidden in both the success and the failure callback. The detail is fetched once, and
 * refreshData does nothing.
 */
package com.ixvoro.android.zcjb.activity.charge

import android.graphics.Color
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.base.BaseActivity
import com.ixvoro.android.zcjb.config.SPConfig
import com.ixvoro.android.zcjb.databinding.ActivityRechargeRecordDetailBinding
import com.ixvoro.android.zcjb.model.bean.request.RechargeRecordDetailReqModel
import com.ixvoro.android.zcjb.model.bean.response.RechargeRecordDetailWrapper
import com.ixvoro.android.zcjb.service.RequestService
import com.ixvoro.android.zcjb.util.AppUtils
import com.blankj.utilcode.util.NumberUtils

class RechargeRecordDetailActivity : BaseActivity() {

    /**
     * Held for the activity's lifetime, so the instance that issues the request is the same one
     * that disposeAll is called on in onDestroy.
     */
    private val service = RequestService()

    lateinit var binding: ActivityRechargeRecordDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recharge_record_detail)
        binding.title.toolbar.setTitle("交易记录详情")
        setupToolbar(binding.title.toolbar)
    }

    override fun initData(parms: Bundle?) {
        // The key matches the one RechargeRecordsActivity puts in its row-click bundle. A missing
        // bundle or key yields null, and then no request is made.
        val orderId = parms?.getString("orderId")
        orderId?.apply {
            loadDetail(this)
        }
    }

    private fun loadDetail(orderId: String) {
        val req = RechargeRecordDetailReqModel()
        req.orderId = orderId
        val user = SPConfig.getInstance().currentUser
        // Without a stored current user, the request is skipped entirely: no waiting indicator
        // appears and the views stay unfilled.
        user?.apply {
            req.siteId = this.id
            req.userId = this.q9UserId

            showWaiting()
            service.getRechargeDetail(req, object : RequestService.ResultCallback<RechargeRecordDetailWrapper> {
                // A null body or null data still fills every view: amounts fall back to 0.0 and
                // the text views receive null. The total gets a minus prefix and two fraction
                // digits, so an amount of 12.5 shows as -12.50.
                override fun onSuccess(body: RechargeRecordDetailWrapper?) {
                    //金额
                    binding.tvTotalAmount.text = "-%s".format(NumberUtils.format(body?.data?.amount ?: 0.0, true, 2, true))
                    //状态
                    binding.tvPayState.text = body?.data?.payStatusDesc
                    // Uses the same status-to-colour mapping as the list rows in
                    // RechargeRecordsActivity, so a record keeps its status colour on both
                    // screens. Null and unknown codes fall to the else colour.
                    when (body?.data?.payStatus) {
                        2000 -> {
                            binding.tvPayState.setTextColor(Color.parseColor("#d23a37"))
                        }
                        4000 -> {
                            binding.tvPayState.setTextColor(Color.parseColor("#eab648"))
                        }
                        else -> {
                            binding.tvPayState.setTextColor(Color.parseColor("#333333"))
                        }
                    }

                    //支付方式
                    val actionName = when (body?.data?.dealType) {
                        3 -> "微信扫码支付"
                        2 -> "支付宝扫码支付"
                        5 -> "支付宝支付"
                        else -> ""
                    }
                    // actionName is empty for any dealType other than 3, 2 or 5, including null,
                    // which leaves the payment-method view blank.
                    binding.tvPayInfo.text = actionName
                    //支付金额
                    binding.tvActualAmount.text = "¥ %s".format(NumberUtils.format(body?.data?.actualFee ?: 0.0, true, 2, true))
                    //服务费用
                    binding.tvRateAmount.text = "¥ %s".format(NumberUtils.format(body?.data?.procedureFee ?: 0.0, true, 2, true))
                    //交易时间
                    binding.tvCreateTime.text = body?.data?.createDate

                    // The indicator is hidden only after every view has been written.
                    hideWaiting()
                }

                // The views are left as they were; only the indicator is cleared and the message
                // is shown.
                override fun onFailure(code: String?, message: String?) {
                    hideWaiting()
                    AppUtils.showToast(message)
                }

            })
        }
    }

    override fun refreshData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        service.disposeAll()
    }
}
