/*
 * Takes a recharge amount, checks it as it is typed, shows the fee and net amount for the chosen
 * payment method, and starts the payment. A text filter limits what can be entered, and a text
 * watcher sends each change to onAmountChanged, which turns the submit button on or off and fills
 * in the fee labels for the current payType. The three radio listeners set payType, work out the
 * fee again and uncheck the other two buttons. Submitting checks the amount, then either opens the
 * QR screen or builds a PayMethodContext for Alipay or WeChat. The activity keeps that context in
 * paymentTask and asks it for the order result in onResume and initData.
 */
package com.ixvoro.android.zcjb.activity.charge

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.base.BaseActivity
import com.ixvoro.android.zcjb.activity.manager.ActivityStack
import com.ixvoro.android.zcjb.config.AppPrefs
import com.ixvoro.android.zcjb.config.WxConfig
import com.ixvoro.android.zcjb.databinding.ActivityChargeBalanceBinding
import com.ixvoro.android.zcjb.model.bean.request.PayParamsReq
import com.ixvoro.android.zcjb.model.bean.response.PayParamsResp
import com.ixvoro.android.zcjb.model.bean.response.QueryPayResultResp
import com.ixvoro.android.zcjb.util.AppUtils
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.ixvoro.android.zcjb.util.NumberFormatUtils
import com.blankj.utilcode.util.GsonUtils
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 充值页面
 */
class ChargeBalanceActivity : BaseActivity() {

    /**
     * Set in onCreate before initView and bindListeners run, since both use it straight away.
     */
    lateinit var binding: ActivityChargeBalanceBinding

    /** 是否锁定网点 */
    var isLockSite = false
        /**
         * Only initView writes it, from the "isLockSite" extra; it is passed on unchanged to the
         * QR screen and every result screen.
         */
        private set

    /**
     * Null until a WeChat or Alipay payment starts. It stays set after the result, so each later
     * onResume queries that order again until a new submit replaces it.
     */
    private var paymentTask: PayMethodContext? = null

    /** 当前充值方式：2 支付宝扫码，3 微信，5 支付宝 */
    var payType: Int = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_charge_balance)
        setContentView(binding.root)

        // initView calls disableSubmit before the text watcher is attached, so the screen opens
        // with the empty-amount state.
        initView()
        bindListeners()
        initExtras()
    }

    /** 初始化基础UI */
    private fun initView() {
        binding.tbCharge.setTitle("充值")
        setupToolbar(binding.tbCharge)

        // Account and site labels come from the current user in AppPrefs and are not refreshed
        // later.
        binding.tvChargeAccount.text = AppPrefs.getInstance().currentUser.userName
        binding.tvChargeSite.text = AppPrefs.getInstance().currentUser.siteName

        // The amount field starts empty, so submitting is off until a positive amount is typed.
        disableSubmit()

        // Without the extra, isLockSite keeps its default of false.
        if (intent.hasExtra("isLockSite")) {
            isLockSite = intent.getBooleanExtra("isLockSite", false)
        }
    }

    /** 禁用提交按钮 */
    private fun disableSubmit() {
        // The fee block and divider are hidden together with the button state, so fee figures are
        // visible only while a positive amount is entered.
        binding.ivChargeMoneyInputClear.visibility = View.GONE
        binding.clChargeMoneyCalcuContainer.visibility = View.GONE
        binding.tvDividerFour.visibility = View.GONE
        binding.btnChargeMoneySubmit.background = ContextCompat.getDrawable(this, R.drawable.bg_solid_gray)
        binding.btnChargeMoneySubmit.setTextColor(ContextCompat.getColor(this, R.color.settlement_type_unselected_text_color))
        binding.btnChargeMoneySubmit.isEnabled = false
    }

    /** 启用提交按钮并计算手续费 */
    private fun enableSubmit(amount: Double) {
        binding.ivChargeMoneyInputClear.visibility = View.VISIBLE
        binding.clChargeMoneyCalcuContainer.visibility = View.VISIBLE
        binding.tvDividerFour.visibility = View.VISIBLE
        binding.btnChargeMoneySubmit.background = ContextCompat.getDrawable(this, R.drawable.bg_solid_primary)
        binding.btnChargeMoneySubmit.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.btnChargeMoneySubmit.isEnabled = true

        // Pay types 2 and 3 use a 0.3% rate and type 5 uses 0.6%. For example, 100 with WeChat
        // gives a fee of 0.30 and 99.70 received. Any other payType leaves the fee labels showing
        // their old text.
        when (payType) {
            2, 3 -> showFees(amount, 0.003)
            5 -> showFees(amount, 0.006)
        }
    }

    /** 计算并显示手续费 */
    private fun showFees(money: Double, rate: Double) {
        var fees = NumberFormatUtils.multiplyAndRound(money, rate, 2)
        // The fee has a floor of 0.01. A 1.00 charge at 0.003 works out to below a cent, so it
        // shows a fee of 0.01 and 0.99 received.
        if (fees < 0.01) {
            fees = 0.01
        }
        binding.tvChargeFeeMoney.text = NumberFormatUtils.formatTwoDecimals(fees)
        val realMoney = NumberFormatUtils.subtractAndRound(money, fees, 2)
        // An amount of 0.01 has a fee equal to the whole amount, so the net is 0.00; startPayment
        // later refuses it because the net is not above zero.
        binding.tvChargeRealMoney.text = if (realMoney < 0) "0.00" else NumberFormatUtils.formatTwoDecimals(realMoney)
    }

    /** 输入校验器 */
    private fun createAmountFilter(): InputFilter {
        // Returning "" drops the typed input and returning source accepts it. The check treats the
        // input as placed at the cursor position within the current text.
        return InputFilter { source, start, end, dest, dstart, dend ->
            val inputKey = source.toString()
            // The check runs only when the field already has text. For an empty field, everything
            // except a lone "." is accepted without checks.
            val editable = binding.etChargeMoney.text
            if (editable.isNotEmpty()) {
                // newText is the text this edit would produce: dest with the range dstart to dend
                // replaced by the typed characters.
                val newText = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length)
                // Rejects an edit that leaves more than two digits after the dot: "12.345" has the
                // dot at index 2, below 6 - 3 = 3; "12.34" is still accepted.
                val newDotIndex = newText.indexOf(".")
                if (newDotIndex != -1 && newDotIndex < newText.length - 3) {
                    return@InputFilter ""
                }
                val newMoney = newText.toDoubleOrNull() ?: return@InputFilter ""
                // The upper bound is inclusive: "99999.99" is kept, and "100000" is refused with a
                // toast.
                if (newMoney > 99999.99) {
                    AppUtils.showToast("最大充值金额为99999.99,小数点后最多保留2位")
                    return@InputFilter ""
                }
            } else if (inputKey == ".") {
                // This stops the amount from starting with a dot.
                return@InputFilter ""
            }
            // Returning source unchanged keeps the edit as typed.
            source
        }
    }

    /** 绑定事件监听器 */
    private fun bindListeners() {
        // Assigning the array replaces any input filters the layout declared for this field.
        binding.etChargeMoney.filters = arrayOf(createAmountFilter())
        binding.etChargeMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every change, including the clear button's setText(""), reaches onAmountChanged
                // here. This path does not trim the text, while the radio listeners do.
                onAmountChanged(s.toString())
            }
        })

        // Each listener unchecks the other two buttons by hand so only one stays selected. Those
        // uncheck events arrive with isChecked false and do nothing. Running onAmountChanged again
        // updates the fee for the new rate.
        binding.rbChargeWechatChoose.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                payType = 3
                onAmountChanged(binding.etChargeMoney.text.toString().trim())
                binding.rbChargeAlipayChoose.isChecked = false
                binding.rbChargeAlipayScanChoose.isChecked = false
            }
        }
        // Tapping anywhere on the row checks its radio button, which runs the listener above.
        binding.llChargeWechat.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                binding.rbChargeWechatChoose.isChecked = true
            }
        })

        binding.rbChargeAlipayChoose.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                payType = 5
                onAmountChanged(binding.etChargeMoney.text.toString().trim())
                binding.rbChargeWechatChoose.isChecked = false
                binding.rbChargeAlipayScanChoose.isChecked = false
            }
        }
        binding.llChargeAlipay.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                binding.rbChargeAlipayChoose.isChecked = true
            }
        })

        binding.rbChargeAlipayScanChoose.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                payType = 2
                onAmountChanged(binding.etChargeMoney.text.toString().trim())
                binding.rbChargeAlipayChoose.isChecked = false
                binding.rbChargeWechatChoose.isChecked = false
            }
        }
        binding.llChargeAlipayScan.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                binding.rbChargeAlipayScanChoose.isChecked = true
            }
        })

        // Clearing the field triggers the watcher, which hides this icon again through
        // disableSubmit.
        binding.ivChargeMoneyInputClear.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                binding.etChargeMoney.setText("")
            }
        })

        binding.btnChargeMoneySubmit.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                startPayment()
            }
        })
    }

    /** 金额变化时更新按钮状态 */
    private fun onAmountChanged(amount: String) {
        // An empty field, or an amount such as "0" or "0.00", turns submitting off. Any positive
        // value turns it on and works out the fee.
        if (amount.isEmpty()) {
            disableSubmit()
        } else {
            if (amount.toDouble() <= 0) {
                disableSubmit()
            } else {
                enableSubmit(amount.toDouble())
            }
        }
    }

    /** 检查支付宝是否安装 */
    fun isAlipayInstalled(context: Context): Boolean {
        // The check passes when some installed app can handle the alipays scheme URI.
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        return intent.resolveActivity(context.packageManager) != null
    }

    /** 开始支付 —— 根据 payType 分发 */
    private fun startPayment() {
        // The bounds are checked again here, even though the filter and button state already limit
        // them. The net amount is read back from its label, so it reflects the last showFees run.
        val amount = binding.etChargeMoney.text.toString().toDouble()
        if (amount <= 0) {
            AppUtils.showToast("充值金额必须大于0")
            return
        }
        if (amount > 99999.99) {
            AppUtils.showToast("充值金额不能大于99999.99元")
            return
        }
        val realMoney = binding.tvChargeRealMoney.text.toString().toDouble()
        if (realMoney <= 0) {
            AppUtils.showToast("到账金额必须大于0")
            return
        }
        // 重置上一次的支付任务
        if (paymentTask != null) {
            // Before a new payment task is built, every ViewModel held by this activity is cleared
            // along with the old task.
            viewModelStore.clear()
            paymentTask = null
        }

        when (payType) {
            2 -> {
                // The QR flow sends the request as JSON under "payRequest" with dealType 2. No
                // paymentTask is created for it, so onResume has nothing to query.
                val request = PayParamsReq()
                request.amount = binding.etChargeMoney.text.toString().toDouble()
                request.dealType = 2

                val bundle = Bundle()
                bundle.putString("payRequest", GsonUtils.toJson(request))
                bundle.putBoolean("isLockSite", isLockSite)
                ActivityStack.jump().findActivity(RechargeAlipayQrActivity::class.java).putExtras(bundle).start()
            }
            5 -> {
                // Alipay requires an app that handles the alipays scheme; without one, only a
                // toast is shown.
                if (!isAlipayInstalled(this)) {
                    AppUtils.showToast("请先安装支付宝")
                    return
                }
                // Every listener callback below hides the waiting state before doing anything
                // else.
                showWaiting()
                paymentTask = PayMethodContext(this, AlipayStrategy(), object : PayMethodContext.PayResultListener {
                    override fun onPayResult(code: Int, msg: String, resp: PayParamsResp?) {
                        hideWaiting()
                        AppUtils.showToast(msg)
                        // Code 3000 opens the failed screen with the amounts shown on this page.
                        // Codes 20 and 2000 open the processing screen with the server response.
                        // Any other code only shows the message.
                        if (code == 3000) {
                            SiteRechargeResultActivity.launch(
                                SiteRechargeResultActivity.FailedState,
                                binding.etChargeMoney.text.toString(),
                                binding.tvChargeRealMoney.text.toString(),
                                binding.tvChargeFeeMoney.text.toString(),
                                isLockSite
                            )
                        } else if (code == 20 || code == 2000) {
                            SiteRechargeResultActivity.launch(
                                SiteRechargeResultActivity.ProcessingState,
                                isLockSite = isLockSite,
                                payParamsResp = resp
                            )
                        }
                    }

                    override fun onQueryResult(queryPayResultResp: QueryPayResultResp) {
                        hideWaiting()
                        val data = queryPayResultResp.data
                        // The success screen uses the amounts returned by the server. If data is
                        // null, each value is passed as the text "null".
                        SiteRechargeResultActivity.launch(
                            SiteRechargeResultActivity.SuccessState,
                            data?.amount.toString(),
                            data?.actualFee.toString(),
                            data?.procedureFee.toString(),
                            isLockSite
                        )
                    }
                })
                // The trimmed field text is passed as the amount together with pay type 5.
                paymentTask?.recharge(5, binding.etChargeMoney.text.toString().trim())
            }
            3 -> {
                // 检查微信是否安装
                val wxApi = WXAPIFactory.createWXAPI(this, WxConfig.getWxAppId())
                // The app is registered with the WeChat app id before checking whether WeChat is
                // installed.
                wxApi.registerApp(WxConfig.getWxAppId())
                if (!wxApi.isWXAppInstalled) {
                    AppUtils.showToast("请先安装微信")
                    return
                }
                showWaiting()
                paymentTask = PayMethodContext(this, WxPayHelper(), object : PayMethodContext.PayResultListener {
                    override fun onPayResult(code: Int, msg: String, resp: PayParamsResp?) {
                        hideWaiting()
                        AppUtils.showToast(msg)
                        // For WeChat, any pay result opens the failed screen, whatever the code
                        // is.
                        SiteRechargeResultActivity.launch(SiteRechargeResultActivity.FailedState, binding.etChargeMoney.text.toString(), binding.tvChargeRealMoney.text.toString(), binding.tvChargeFeeMoney.text.toString(), isLockSite)
                    }

                    override fun onQueryResult(queryPayResultResp: QueryPayResultResp) {
                        hideWaiting()
                        val data = queryPayResultResp.data
                        SiteRechargeResultActivity.launch(
                            SiteRechargeResultActivity.SuccessState,
                            data?.amount.toString(),
                            data?.actualFee.toString(),
                            data?.procedureFee.toString(),
                            isLockSite
                        )
                    }
                })
                // The trimmed field text is passed as the amount together with pay type 3.
                paymentTask?.recharge(3, binding.etChargeMoney.text.toString().trim())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the payment app resumes the activity, which asks for the order status.
        // On the first resume paymentTask is null and nothing happens.
        paymentTask?.queryOrder()
    }

    override fun refreshData() {}

    override fun initData(bundle: Bundle?) {
        if (bundle == null) return
        // 从微信回调返回：查询支付结果
        if (bundle.containsKey("weixin_pay_response_code")) {
            paymentTask?.queryOrder()
        }
    }

    private fun initExtras() {}

    companion object
}
