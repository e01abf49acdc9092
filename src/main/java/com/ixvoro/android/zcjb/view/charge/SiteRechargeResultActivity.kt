/*
 * Shows the result of a site balance recharge. launch puts a state code, amount strings and a
 * JSON-serialized payment request into a Bundle. initData either renders a finished success or
 * failure view straight away or, for the processing state, queries the order's pay result through
 * PayMethodViewModel, whose LiveData observer in onCreate turns payStatus into a RechargeResult
 * and calls renderState. From the processing layout the user can query again or pay again. Paying
 * again sets pendingRequery, so onResume clears the shown result and queries the order once more.
 */
package com.ixvoro.android.zcjb.view.charge

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.databinding.ActivitySiteRechargeResultBinding
import com.ixvoro.android.zcjb.model.bean.response.PayParamsResp
import com.ixvoro.android.zcjb.model.bean.response.QueryPayResultResp
import com.ixvoro.android.zcjb.util.ToastUtil
import com.ixvoro.android.zcjb.view.base.BaseActivity
import com.ixvoro.android.zcjb.view.manager.ActivityNavigator
import com.ixvoro.android.zcjb.view.my.site.balance.SiteBalanceActivity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.g

class SiteRechargeResultActivity : BaseActivity() {
    lateinit var mBinding: ActivitySiteRechargeResultBinding

    override fun reload() {
        TODO("Not yet implemented")
    }

    /**
     * Current outcome on screen. Null means no query result has been applied yet, and the observer
     * uses that to choose between its first-result and later-result branches.
     */
    var rechargeResult: RechargeResult? = null
    /**
     * Set only by startQuery. The query button and onResume read its orderId, and pay-again hands
     * it to PayHelper.
     */
    var payRequest: PayParamsResp? = null
        private set
    private lateinit var payVVM: PayMethodViewModel
    /**
     * Set once pay-again starts a payment. onResume uses it up once, so coming back from the
     * payment flow triggers one fresh query.
     */
    private var pendingRequery: Boolean = false

    companion object Launcher {
        /**
         * State codes shared by launch, RechargeResult and renderState. initData falls back to -1
         * when "state" is missing, which matches none of them.
         */
        val successState = 0
        val failedState = 1
        val processingState = 2

        @JvmOverloads
        fun launch(state: Int, chargeAmount: String = "", actualAmount: String = "", rateAmount: String = "", resp: PayParamsResp? = null) {
            val bundle = Bundle()
            bundle.putInt("state", state)
            bundle.putString("chargeAmount", chargeAmount)
            bundle.putString("actualAmount", actualAmount)
            bundle.putString("rateAmount", rateAmount)
            bundle.putString("payRequest", GsonUtils.toJson(resp))
            ActivityNavigator.instance.open(SiteRechargeResultActivity::class.java)
                    .withExtras(bundle)
                    .start()
        }
    }

    /**
     * Shared stateless listener for the balance button on the finished layout.
     */
    private object BalanceClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            ActivityNavigator.instance.open(SiteBalanceActivity::class.java).start()
        }
    }

    class RechargeResult(val state: Int,
                         val chargeAmount: String = "",
                         val actualAmount: String = "",
                         val rateAmount: String = ""
    ) {
        /**
         * An unknown state yields an empty title.
         */
        val title: String = when (state) {
            successState -> "付款成功"
            failedState -> "付款失败"
            processingState -> "支付结果确认中..."
            else -> ""
        }

        /**
         * Every state other than success, processing included, gets the failure text. renderState
         * shows it only in the finished layout.
         */
        val description: String = if (state == successState) {
            "预计10分钟内到账，充值成功后将会收到系统通知，可在App交易记录和 协和系统 中查询交易记录"
        } else {
            "付款失败请稍后再试"
        }
    }

    override fun initData(data: Bundle?) {
        if (data == null) {
            return
        }
        val state = data.getInt("state", -1)
        if (state == processingState) {
            val request = data.getString("payRequest")
            // A missing payRequest is parsed from an empty string. If parsing gives null,
            // startQuery stores null and sends no query.
            this@SiteRechargeResultActivity.startQuery(GsonUtils.fromJson(request ?: "", PayParamsResp::class.java))
        } else {
            // For success and failure the amounts come straight from the extras, with null strings
            // replaced by empty ones. Any other state leaves rechargeResult null, so renderState
            // only clears the heading.
            rechargeResult = when (state) {
                successState, failedState -> RechargeResult(state,
                        data.getString("chargeAmount") ?: "",
                        data.getString("actualAmount") ?: "",
                        data.getString("rateAmount") ?: "")
                processingState -> RechargeResult(state)
                else -> null
            }
            this@SiteRechargeResultActivity.renderState(state)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderState(state: Int) {
        mBinding.tvStateDesc.text = rechargeResult?.title

        if (state == successState || state == failedState) {
            mBinding.llProcessing.visibility = View.GONE
            mBinding.llFinish.visibility = View.VISIBLE

            // The "¥" prefix is added here, so callers pass bare amounts. A null result prints
            // "¥null" because of string templating.
            mBinding.tvChargeAmount.text = "¥${rechargeResult?.chargeAmount}"
            mBinding.tvActualAmount.text = "¥${rechargeResult?.actualAmount}"
            mBinding.tvRateAmount.text = "¥${rechargeResult?.rateAmount}"
            mBinding.tvStateDescDetail.text = rechargeResult?.description

            // Success uses the dark text colour and the success icon. Failure turns both texts red
            // and uses the failed icon.
            if (state == successState) {
                mBinding.tvStateDesc.setTextColor(Color.parseColor("#333333"))
                mBinding.tvStateDescDetail.setTextColor(Color.parseColor("#333333"))
                mBinding.ivStateIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_charge_success))
            } else {
                mBinding.tvStateDescDetail.setTextColor(Color.parseColor("#D23D38"))
                mBinding.tvStateDesc.setTextColor(Color.parseColor("#D23D38"))
                mBinding.ivStateIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_charge_failed))
            }

            mBinding.btnViewBalance.setOnClickListener(BalanceClickListener)
        } else if (state == processingState) {
            mBinding.tvStateDesc.setTextColor(Color.parseColor("#333333"))
            mBinding.tvStateDescDetail.setTextColor(Color.parseColor("#333333"))
            mBinding.ivStateIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_charge_processing))
            mBinding.llProcessing.visibility = View.VISIBLE
            mBinding.llFinish.visibility = View.GONE

            // The result of this query arrives through the observer registered in onCreate, not
            // here.
            mBinding.btnQuery.setOnClickListener {
                showWaiting()
                payRequest?.data?.let { payVVM.queryPayResult(it.orderId) }
            }

            mBinding.btnPayAgain.setOnClickListener {
                ToastUtil.show("正在发起支付")
                //再次发起支付
                val helper = PayHelper(this@SiteRechargeResultActivity, PayGateway(), object : PayHelper.PayCallback {
                    override fun onResult(resp: QueryPayResultResp) {
                        val amount = g.a(resp.data?.amount ?: 0.0, true, 2, true)
                        val actualFee = g.a(resp.data?.actualFee ?: 0.0, true, 2, true)
                        val procedureFee = g.a(resp.data?.procedureFee ?: 0.0, true, 2, true)
                        rechargeResult = RechargeResult(successState, amount, actualFee, procedureFee)
                        renderState(successState)
                    }

                    override fun onError(code: Int, message: String, request: PayParamsResp?) {
                        val amount = g.a( request?.data?.amount?:0.0, true,2, true)
                        val actualFee = g.a( (request?.data?.amount?:0.0)- (request?.data?.poundage?:0.0), true,2, true)
                        val poundageFee = g.a( request?.data?.poundage?:0.0, true,2, true)
                        when (code) {
                            3000 -> {
                                rechargeResult = RechargeResult(failedState, amount, actualFee, poundageFee)
                                renderState(failedState)
                            }
                        }
                    }

                })
                // pendingRequery is set right after startPay, so the next onResume queries this
                // order again.
                helper.startPay(this@SiteRechargeResultActivity, payRequest)
                //标记再次支付
                pendingRequery = true
            }
        }
    }

    /**
     * Stores the request for the query button, pay-again and onResume before querying. A null
     * request or null data skips the query.
     */
    private fun startQuery(request: PayParamsResp?) {
        this.payRequest = request
        val response = request?.data
        showWaiting()
        response?.let {
            payVVM.queryPayResult(it.orderId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_site_recharge_result)
        mBinding.title.toolbar.title = "充值"
        setupToolbar(mBinding.title.toolbar)

        // Scoped to this activity, so the observer below receives each result that queryPayResult
        // posts to queryPayResultData.
        payVVM = ViewModelProvider(this)[PayMethodViewModel::class.java]

        payVVM.queryPayResultData.observe(this) {
            hideWaiting()
            // A null emission keeps whatever rechargeResult and layout are already shown.
            if (it == null) {
                ToastUtil.showError("请返回充值记录确认支付结果")
                return@observe
            }

            val payResult = it.data?.payStatus ?: -1
            // With no result yet, every status is mapped, including processing and a missing
            // status. Once a result exists, a later query chooses success (3001 or 4000) or
            // failure and leaves a still-processing order (2000) as shown, so the screen never
            // goes back to processing.
            if (this.rechargeResult == null) {
                // Example: payStatus 4000 maps to success, and 2000 maps to processing with no
                // amounts. A missing data or payStatus becomes -1, then a null state and null
                // result, so renderState(-1) only clears the heading.
                val state = when (payResult) {
                    3001, 4000 -> successState
                    -1 -> null
                    2000 -> processingState
                    else -> {
                        failedState
                    }
                }

                this.rechargeResult = if (state == null) {
                    null
                } else if (state == successState || state == failedState) {
                    // The amounts are nullable values turned into text with toString, so a missing
                    // field shows as "null".
                    RechargeResult(state,
                            it.data?.amount.toString(),
                            it.data?.actualFee.toString(),
                            it.data?.procedureFee.toString()
                    )
                } else {
                    RechargeResult(state)
                }
                this@SiteRechargeResultActivity.renderState(this@SiteRechargeResultActivity.rechargeResult?.state ?: -1)
            } else {
                if (payResult == 3001 || payResult == 4000) {
                    this@SiteRechargeResultActivity.rechargeResult = RechargeResult(successState,
                            it.data?.amount.toString(),
                            it.data?.actualFee.toString(),
                            it.data?.procedureFee.toString())
                    this@SiteRechargeResultActivity.renderState(successState)
                } else if (payResult != 2000) {
                    this@SiteRechargeResultActivity.rechargeResult = RechargeResult(failedState,
                            it.data?.amount.toString(),
                            it.data?.actualFee.toString(),
                            it.data?.procedureFee.toString())
                    this@SiteRechargeResultActivity.renderState(failedState)
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingRequery) {
            pendingRequery = false
            // Clearing the result sends the next observer emission through the first-result
            // branch. That way a status still at 2000 re-renders the processing layout instead of
            // being ignored.
            rechargeResult = null
            payRequest?.data?.let {
                payVVM.queryPayResult(it.orderId)
            }
        }
    }
}
