/*
 * Shows the outcome of a site recharge payment and lets the user re-check or retry one that is
 * still pending. A finished result arrives as a state code plus amount strings. A pending one
 * arrives as a JSON pay-params payload, whose order id is queried through PayMethodViewModel. The
 * observer set up in onCreate maps the returned payStatus into a ChargeResult and calls
 * renderState, which switches between the finished and processing layouts and wires the buttons.
 * Starting a payment sets pendingRefresh, which makes onResume clear the result and query the
 * order again.
 */
package com.ixvoro.android.zcjb.activity.charge

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.base.BaseActivity
import com.ixvoro.android.zcjb.activity.login.LoginActivity
import com.ixvoro.android.zcjb.activity.manager.ActivityStack
import com.ixvoro.android.zcjb.activity.my.site.balance.SiteBalanceActivity
import com.ixvoro.android.zcjb.config.AppPrefs
import com.ixvoro.android.zcjb.databinding.ActivitySiteRechargeResultBinding
import com.ixvoro.android.zcjb.log.DevLog
import com.ixvoro.android.zcjb.model.bean.response.PayParamsResp
import com.ixvoro.android.zcjb.model.bean.response.QueryPayResultResp
import com.ixvoro.android.zcjb.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NumberUtils
import com.umeng.analytics.MobclickAgent

class SiteRechargeResultActivity : BaseActivity() {
    /**
     * Assigned in onCreate; renderState and the observer both use it, so neither may run before
     * that.
     */
    lateinit var binding: ActivitySiteRechargeResultBinding
    private lateinit var payMethodViewModel: PayMethodViewModel
    /**
     * Result currently on screen; null means no result yet, and that decides which branch of the
     * pay-result observer runs.
     */
    var chargeResult: ChargeResult? = null
    /**
     * Pay parameters of the pending order; only handlePayParams assigns it, and its order id feeds
     * every pay-result query in this screen.
     */
    var payParamsResp: PayParamsResp? = null
        private set
    /**
     * Set when a payment is started from the processing screen and consumed by onResume to trigger
     * one re-query.
     */
    private var pendingRefresh = false
    /**
     * Read from the launching intent; when true, a successful recharge ends the session instead of
     * returning to the balance screen.
     */
    var isLockSite=false
        private set
    /**
     * Reads the keys that launch writes. A pending state restores the pay params and starts a
     * query, leaving drawing to the observer. Success or failure is rebuilt from the stored amount
     * strings and drawn at once. Any other code gives a null result.
     */
    override fun initData(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            val state = it.getInt("state", -1)
            if (state == StateProcessing) {
                val request = it.getString("payRequest") ?: ""
                val resp = GsonUtils.fromJson(request, PayParamsResp::class.java)
                handlePayParams(resp)
            } else {
                chargeResult = when (state) {
                    StateSuccess, StateFailed -> {
                        ChargeResult(
                            state,
                            it.getString("chargeAmount") ?: "",
                            it.getString("actualAmount") ?: "",
                            it.getString("rateAmount") ?: ""
                        )
                    }

                    StateProcessing -> {
                        ChargeResult(state)
                    }

                    else -> {
                        null
                    }
                }
                // For an unknown code chargeResult is null, so renderState only clears the title
                // text.
                renderState(state)
            }
        }
    }

    override fun refreshData() {

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_site_recharge_result)
        if (intent.hasExtra("isLockSite")) {
            isLockSite = intent.getBooleanExtra("isLockSite", false)
        }
        binding.title.toolbar.title = "充值"
        setupToolbar(binding.title.toolbar)
        payMethodViewModel = ViewModelProvider(this).get(PayMethodViewModel::class.java)

        // Each pay-result response lands here after handlePayParams, the query button or onResume;
        // the waiting dialog is closed first, so a null response also closes it.
        payMethodViewModel.queryPayResultLiveData.observe(this, Observer {
            hideWaiting()
            if (it == null) {
                AppUtils.showToast("请返回充值记录确认支付结果")
                return@Observer
            }

            // A missing data block yields -1.
            val payStatus = it.data?.payStatus ?: -1
            val chargeAmount = it.data?.amount.toString()
            val actualAmount = it.data?.actualFee.toString()
            val rateAmount = it.data?.procedureFee.toString()

            // Both branches treat 2000 as processing and 3001 or 4000 as success. They differ only
            // on -1, which leaves a fresh screen without a result but turns an existing one into a
            // failure. For example, payStatus 4000 builds a success result carrying the three
            // amount strings.
            if (this.chargeResult == null) {
                this.chargeResult = when (payStatus) {
                    -1 -> null
                    2000 -> ChargeResult(StateProcessing)
                    3001, 4000 -> ChargeResult(
                        state = StateSuccess,
                        chargeAmount = chargeAmount,
                        actualAmount = actualAmount,
                        rateAmount = rateAmount
                    )
                    else -> ChargeResult(
                        state = StateFailed,
                        chargeAmount = chargeAmount,
                        actualAmount = actualAmount,
                        rateAmount = rateAmount
                    )
                }
                // With -1 the result is null and renderState receives -1, so neither layout is
                // switched.
                renderState(chargeResult?.state ?: -1)
            } else {
                // Once a result exists, 2000 stays processing and any status other than 3001 or
                // 4000 renders as failed.
                if (payStatus == 3001 || payStatus == 4000) {
                    chargeResult = ChargeResult(
                        StateSuccess,
                        chargeAmount = chargeAmount, actualAmount = actualAmount, rateAmount = rateAmount
                    )
                    renderState(StateSuccess)
                } else if (payStatus == 2000) {
                    chargeResult = ChargeResult(StateProcessing)
                    renderState(StateProcessing)
                } else {
                    this.chargeResult =
                        ChargeResult(
                            StateFailed,
                            chargeAmount = chargeAmount,
                            actualAmount = actualAmount,
                            rateAmount = rateAmount
                        )
                    renderState(StateFailed)
                }
            }
        })
    }


    @SuppressLint("SetTextI18n")
    private fun renderState(state: Int) {
        // The title text comes from chargeResult, not from the state argument, so callers assign
        // chargeResult before rendering.
        binding.tvStateDesc.text = chargeResult?.stateText
        // Finished states hide the processing block and show each amount with a yuan sign prefix.
        if (state == StateSuccess || state == StateFailed) {
            binding.llProcessing.visibility = View.GONE
            binding.llFinish.visibility = View.VISIBLE
            binding.tvChargeAmount.text = "\u00A5" + chargeResult?.chargeAmount
            binding.tvActualAmount.text = "\u00A5" + chargeResult?.actualAmount
            binding.tvRateAmount.text = "\u00A5" + chargeResult?.rateAmount
            binding.tvStateDescDetail.text = chargeResult?.stateDesc
            if (state == StateSuccess) {
                binding.tvStateDesc.setTextColor(Color.parseColor("#333333"))
                binding.tvStateDescDetail.setTextColor(Color.parseColor("#333333"))
                binding.ivState.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_charge_success))
                // The lock notice is toggled only on success; a failure render leaves its
                // visibility as it was.
                if (isLockSite) {
                    binding.tvStateDescLockDetail.visibility = View.VISIBLE
                } else {
                    binding.tvStateDescLockDetail.visibility = View.GONE
                }
            } else {
                binding.tvStateDescDetail.setTextColor(Color.parseColor("#D23D38"))
                binding.tvStateDesc.setTextColor(Color.parseColor("#D23D38"))
                binding.ivState.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_charge_failed))
            }
            // The listener captures the state it was drawn with, and a later render replaces it.
            binding.btnFinish.setOnClickListener {
                // A locked site that paid successfully is logged out. Prefs and the analytics
                // profile are cleared and the login screen is started, then each activity held by
                // the stack is finished.
                if (isLockSite&&state == StateSuccess) {
                    // 充值完成，登出，跳转登录页面
                    DevLog.info("UserBean", "充值完成登出")
                    AppPrefs.getInstance().logout()
                    AppPrefs.getInstance().setEnterApp(false)
                    AppPrefs.trimReceivedMessages()
                    MobclickAgent.onProfileSignOff()
                    ActivityStack.jump().findActivity(LoginActivity::class.java).launchMode(5).start()
                    val stack = ActivityStack.getInstance()
                    val activities = stack.activities
                    for (activity in activities) {
                        activity.finish()
                    }
                    return@setOnClickListener
                }
                // Otherwise the user goes back to the site balance screen.
                ActivityStack.jump().findActivity(SiteBalanceActivity::class.java).start()
            }
        } else if (state == StateProcessing) {
            binding.tvStateDesc.setTextColor(Color.parseColor("#333333"))
            binding.tvStateDescDetail.setTextColor(Color.parseColor("#333333"))
            binding.ivState.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_charge_processing))
            binding.llProcessing.visibility = View.VISIBLE
            binding.llFinish.visibility = View.GONE
            // Re-queries the stored order id; the observer in onCreate handles the answer.
            binding.btnQuery.setOnClickListener {
                showWaiting()
                payParamsResp?.data?.let { data -> payMethodViewModel.queryPayResult(data.orderId) }
            }
            binding.btnPay.setOnClickListener {
                AppUtils.showToast("正在发起支付")
                // Pays through the Alipay strategy; this listener builds results directly instead
                // of going through the view model.
                val payContext = PayMethodContext(this, AlipayStrategy(), object : PayMethodContext.PayResultListener {
                    override fun onQueryResult(resp: QueryPayResultResp) {
                        // Each amount is formatted to two decimals, with a missing value counted
                        // as 0.0.
                        val chargeAmount = NumberUtils.format(resp.data?.amount ?: 0.0, true, 2, true)
                        val actualAmount = NumberUtils.format(resp.data?.actualFee ?: 0.0, true, 2, true)
                        val rateAmount = NumberUtils.format(resp.data?.procedureFee ?: 0.0, true, 2, true)

                        chargeResult = ChargeResult(StateSuccess, chargeAmount, actualAmount, rateAmount)
                        renderState(StateSuccess)
                    }

                    override fun onPayResult(status: Int, message: String, resp: PayParamsResp?) {

                        val chargeAmount = NumberUtils.format(resp?.data?.amount ?: 0.0, true, 2, true)
                        // The paid-in amount is amount minus poundage. For example, amount 100.0
                        // and poundage 0.6 give 99.40, with a fee of 0.60.
                        val actualAmount = NumberUtils.format((resp?.data?.amount ?: 0.0) - (resp?.data?.poundage
                            ?: 0.0), true, 2, true)
                        val rateAmount = NumberUtils.format(resp?.data?.poundage ?: 0.0, true, 2, true)

                        // Only status 3000 is acted on here and shown as failed; other statuses
                        // leave the screen as it is.
                        if (status == 3000) {
                            chargeResult = ChargeResult(StateFailed, chargeAmount, actualAmount, rateAmount)
                            renderState(StateFailed)
                        }
                    }
                })
                payContext.startPay(this, payParamsResp)
                // Set after startPay so that returning to this screen triggers one fresh query.
                pendingRefresh = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 发起支付后回到本页时重新查询支付结果
        if (pendingRefresh) {
            pendingRefresh = false
            // Clearing the result routes the next response through the first observer branch,
            // where status -1 leaves no result instead of a failure.
            this.chargeResult = null
            payParamsResp?.data?.let { data -> payMethodViewModel.queryPayResult(data.orderId) }
        }
    }

    /**
     * Stores the params and shows the waiting dialog before querying, so the observer's
     * hideWaiting closes it.
     */
    private fun handlePayParams(it: PayParamsResp?) {
        payParamsResp = it
        val data = payParamsResp?.data
        showWaiting()
        data?.let { data ->
            payMethodViewModel.queryPayResult(data.orderId)
        }
    }

    /**
     * Snapshot of one outcome; both texts are fixed from the state at construction.
     */
    class ChargeResult(
        val state: Int,
        val chargeAmount: String = "",
        val actualAmount: String = "",
        val rateAmount: String = ""
    ) {
        val stateText: String
        val stateDesc: String

        init {
            stateText = when (state) {
                StateSuccess -> "付款成功"
                StateFailed -> "付款失败"
                StateProcessing -> "支付结果确认中..."
                else -> ""
            }
            // Every non-success state, processing included, gets the failure description;
            // renderState only shows it for finished states.
            stateDesc = if (state == StateSuccess) {
                "预计10分钟内到账，充值成功后将会收到系统通知，可在App交易记录和 协和系统 中查询交易记录"
            } else {
                "付款失败请稍后再试"
            }
        }
    }

    /**
     * The state codes are private; the read-only properties below expose them to callers of
     * launch.
     */
    companion object {

        private const val StateSuccess = 0
        private const val StateFailed = 1
        private const val StateProcessing = 2

        val SuccessState: Int
            get() = StateSuccess

        val FailedState: Int
            get() = StateFailed

        val ProcessingState: Int
            get() = StateProcessing

        /**
         * Starts this screen with the state and amounts as extras. The pay params travel as JSON
         * under payRequest, which initData turns back into a PayParamsResp for the processing
         * state.
         */
        @JvmOverloads
        fun launch(
            state: Int,
            chargeAmount: String = "",
            actualAmount: String = "",
            rateAmount: String = "",
            isLockSite: Boolean = false,
            payParamsResp: PayParamsResp? = null
        ) {
            val bundle = Bundle()
            bundle.putInt("state", state)
            bundle.putString("chargeAmount", chargeAmount)
            bundle.putString("actualAmount", actualAmount)
            bundle.putString("rateAmount", rateAmount)
            bundle.putString("payRequest", GsonUtils.toJson(payParamsResp))
            // Stored among the extras, which onCreate reads back through the intent.
            bundle.putBoolean("isLockSite",isLockSite)
            ActivityStack.jump().findActivity(SiteRechargeResultActivity::class.java).extras(bundle).start()
        }
    }
}
