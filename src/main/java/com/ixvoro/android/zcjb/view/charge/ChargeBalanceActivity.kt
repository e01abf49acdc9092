/*
 * Lets a user enter a recharge amount, pick one of three payment channels and start the payment.
 * Typing first passes an input filter that limits the amount's format and size. A text watcher
 * then calls handleAmountText, which either disables submit or shows the fee and credited amount
 * for the current payType. Checking a channel updates payType and reruns that calculation, so the
 * shown fee follows the last checked option. On submit, the WeChat and Alipay app channels hand
 * the amount to a PayHelper whose callback opens SiteRechargeResultActivity, the QR channel opens
 * RechargeAlipayQrActivity, and onResume and initData ask the live PayHelper to check the result.
 */
package com.ixvoro.android.zcjb.view.charge

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.config.AppConfig
import com.ixvoro.android.zcjb.config.SPConfig
import com.ixvoro.android.zcjb.databinding.ActivityChargeBalanceBinding
import com.ixvoro.android.zcjb.model.bean.request.PayParamsReq
import com.ixvoro.android.zcjb.model.bean.response.PayParamsResp
import com.ixvoro.android.zcjb.model.bean.response.QueryPayResultResp
import com.ixvoro.android.zcjb.util.AmountUtils
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.ixvoro.android.zcjb.util.ToastUtil
import com.ixvoro.android.zcjb.view.base.BaseActivity
import com.ixvoro.android.zcjb.view.manager.ActivityNavigator
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class ChargeBalanceActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any other method runs; every view access in this class goes
     * through it.
     */
    lateinit var binding: ActivityChargeBalanceBinding
    /**
     * Helper for the payment in progress; null until the first WeChat or Alipay app submit,
     * replaced on each later one, and used by onResume and initData to check the result.
     */
    private var payHelper: PayHelper? = null
    companion object {

    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_charge_balance)
        setContentView(binding.root)
        
        // Views get their idle state first; the listeners attached afterwards only react to later
        // user edits.
        initViews()
        bindListeners()
        initExtra()
    }
    
    private fun initViews() {
        binding.tbCharge.setTitle("充值")
        setupToolbar(binding.tbCharge)
        
        binding.tvChargeAccount.text = SPConfig.getInstance().getUserInfo().userName
        binding.tvChargeSite.text = SPConfig.getInstance().getUserInfo().siteName
        resetSubmitState()
    }
    
    /**
     * Idle state, used when the amount is empty or not above zero: no clear icon, no fee
     * breakdown, and a gray, disabled submit button.
     */
    private fun resetSubmitState() {
        binding.ivChargeMoneyInputClear.visibility = View.GONE
        binding.clChargeMoneyCalcuContainer.visibility = View.GONE
        binding.tvDividerFour.visibility = View.GONE

        binding.btnChargeMoneySubmit.background = ContextCompat.getDrawable(this, R.drawable.bg_solid_gray)
        binding.btnChargeMoneySubmit.setTextColor(ContextCompat.getColor(this, R.color.settlement_type_unselected_text_color))
        binding.btnChargeMoneySubmit.isEnabled = false
    }
    
    // 3: WeChat, 5: Alipay app, 2: Alipay QR code
    private var payType = 3
    /**
     * Changes only the stored channel; the checked-change listeners call handleAmountText right
     * after, so the shown fee uses the new rate.
     */
    fun setPayType(payType: Int) {
        this.payType = payType
    }
    
    /**
     * Enables submit, then picks the fee rate by payType: 0.3% for 3 and 2, 0.6% for 5. Any other
     * payType leaves the fee and credited texts as they were.
     */
    private fun showChargeDetails(amount: Double) {
        binding.ivChargeMoneyInputClear.visibility = View.VISIBLE
        binding.clChargeMoneyCalcuContainer.visibility = View.VISIBLE
        binding.tvDividerFour.visibility = View.VISIBLE

        binding.btnChargeMoneySubmit.background = ContextCompat.getDrawable(this, R.drawable.bg_solid_primary)
        binding.btnChargeMoneySubmit.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.btnChargeMoneySubmit.isEnabled = true

         when (this.payType) {
            3 -> {
                showFeeAndRealMoney(amount, 0.003)
            }
            5 -> {
                showFeeAndRealMoney(amount, 0.006)
            }
            2 -> {
                showFeeAndRealMoney(amount, 0.003)
            }
        }

    }
    
    /**
     * Both results are rounded to two decimals. Example: 100 at 0.003 gives fee 0.30 and credited
     * 99.70; 100 at 0.006 gives 0.60 and 99.40.
     */
    private fun showFeeAndRealMoney(amount: Double, feeRate: Double) {
        var fee = AmountUtils.multiply(amount, feeRate, 2)
        // Minimum fee of 0.01: an amount of 1 at 0.003 gives a product under 0.01, so the fee
        // becomes 0.01 and the credited amount 0.99.
        if (fee < 0.01) fee = 0.01
        binding.tvChargeFeeMoney.text = AmountUtils.convertToYuan(fee)
        
        val realMoney = AmountUtils.subtract(amount, fee, 2)
        // A negative credited amount shows as 0.00, and submitRecharge then refuses it; an amount
        // of 0.01 yields 0.01 - 0.01 = 0.00 and is likewise refused.
        binding.tvChargeRealMoney.text = if (realMoney < 0) "0.00" else AmountUtils.convertToYuan(realMoney)
    }
    
    
    /**
     * The filter checks the text that would result from replacing the dest range with the input.
     * An edit that leaves more than two digits after the dot is dropped.
     */
    private fun createAmountFilter(): InputFilter {
        return object : InputFilter {
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                val inputText = source.toString()
                val currentText = binding.etChargeMoney.text
                
                // While the field is empty, any input passes without the checks below except a
                // lone dot, so an amount cannot start with '.'.
                if (currentText.isEmpty()) {
                    if (inputText == ".") {
                        return ""
                    }
                    return source
                }
                
                // Builds the text the edit would produce, e.g. dest "12.3", caret at the end,
                // source "4" gives "12.34".
                val newText = dest.subSequence(0, dstart).toString() +
                    source.subSequence(start, end) + dest.subSequence(dend, dest.length)
                val dotIndex = newText.indexOf(".")
                // Rejects more than two digits after the dot: "12.345" has length 6 and dot at 2,
                // and 2 < 3 rejects it, while "12.34" gives 2 < 2 and passes.
                if (dotIndex != -1 && dotIndex < newText.length - 3) {
                    return ""
                }
                
                val newValue = newText.toDoubleOrNull() ?: return ""
                // Values over 99999.99 are refused with a toast; submitRecharge checks the same
                // limit again.
                if (newValue > 99999.99) {
                    ToastUtil.show("最大充值金额为99999.99,小数点后最多保留2位")
                    return ""
                }
                return source
            }
        }
    }
    
    private fun bindListeners() {
        // The filter is installed before the watcher, so the watcher only sees text the filter let
        // through.
        binding.etChargeMoney.filters = arrayOf(createAmountFilter())
        
        binding.etChargeMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Fires for every change, including setText("") from the clear icon, so the button
            // state and fee breakdown are recomputed each time.
            override fun afterTextChanged(s: Editable?) {
                val amount = s.toString()
                handleAmountText(amount)
            }
        })
        
        // The three radio buttons are kept exclusive by hand: each checked listener unchecks the
        // other two, whose listeners ignore the unchecked state. setPayType runs before
        // handleAmountText so the fee uses the new channel's rate.
        binding.rbChargeWechatChoose.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                setPayType(3)
                val amount =  binding.etChargeMoney.text.toString()
                handleAmountText(amount.trim())
                binding.rbChargeAlipayChoose.isChecked = false
                binding.rbChargeAlipayScanChoose.isChecked = false
            }
        }

        // Tapping the whole row checks its radio button, which fires the listener above; the
        // debounce keeps rapid taps from repeating it.
        binding.clChargeWechatContainer.setOnClickListener(
            object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    binding.rbChargeWechatChoose.isChecked = true
                }
            }
        )
        
        binding.rbChargeAlipayChoose.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                setPayType(5)
                val amount =  binding.etChargeMoney.text.toString()
                handleAmountText(amount.trim())
                binding.rbChargeWechatChoose.isChecked = false
                binding.rbChargeAlipayScanChoose.isChecked = false
            }
        }
        binding.clChargeAlipayContainer.setOnClickListener(
            object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    binding.rbChargeAlipayChoose.isChecked = true
                }
            }
        )
        
        binding.rbChargeAlipayScanChoose.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                setPayType(2)
                val amount =  binding.etChargeMoney.text.toString()
                handleAmountText(amount.trim())
                binding.rbChargeAlipayChoose.isChecked = false
                binding.rbChargeWechatChoose.isChecked = false
            }
        }
        binding.clChargeAlipayScanContainer.setOnClickListener(
            object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    binding.rbChargeAlipayScanChoose.isChecked = true
                }
            }
        )
        
        binding.ivChargeMoneyInputClear.setOnClickListener (
            object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    binding.etChargeMoney.setText("")
                }
            }
        )
        
        binding.btnChargeMoneySubmit.setOnClickListener(
            object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    submitRecharge()
                }
            }
        )
    }
    
    /**
     * Empty text or a value not above zero goes back to the idle state; anything else shows the
     * breakdown for that amount.
     */
    private fun handleAmountText(amount: String) {
        if (amount.isEmpty()) {
            resetSubmitState()
        } else {
            if ( amount.toDouble() <= 0) {
                resetSubmitState()
                return
            }
            showChargeDetails(amount.toDouble())
        }
    }


    
    /**
     * Checks whether some installed app can handle an alipays: link; resolveActivity returns null
     * when none can.
     */
    fun isAlipayInstalled(context: Context): Boolean {
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val componentName = intent.resolveActivity(context.packageManager)
        return componentName != null
    }
    
    private fun submitRecharge() {
        // Validation runs before any payment work. The entered amount must be above 0 and at most
        // 99999.99, and the credited amount shown by showFeeAndRealMoney must be above 0.
        if (binding.etChargeMoney.text.toString().toDouble() <= 0) {
            ToastUtil.show("充值金额必须大于0")
            return
        }
        if (binding.etChargeMoney.text.toString().toDouble() > 99999.99) {
            ToastUtil.show("充值金额不能大于99999.99元")
            return
        }
        if (binding.tvChargeRealMoney.text.toString().toDouble() <= 0) {
            ToastUtil.show("到账金额必须大于0")
            return
        }
        // Drops the previous attempt's helper and clears this activity's ViewModelStore before a
        // new PayHelper is created, so checkPayResult in onResume only reaches the new attempt.
        if (payHelper != null) {
            viewModelStore.clear()
            payHelper = null
        }
        when (this.payType) {
            3 -> {
                // The app id is registered before asking whether WeChat is installed; without
                // WeChat, a toast is shown and no waiting dialog or helper is created.
                val api = WXAPIFactory.createWXAPI(this, AppConfig.getWechatAppId())
                api.registerApp(AppConfig.getWechatAppId())
                if (!api.isWXAppInstalled) {
                    ToastUtil.show("请先安装微信")
                    return
                }
                showWaiting()
                // Success reports the amount, actualFee and procedureFee returned in the query
                // result; failure reports the entered amount and the credited amount and fee shown
                // on screen.
                payHelper = PayHelper(this, WxPayRequester(), object : PayHelper.PayCallback {
                    override fun onPaySuccess(queryPayResultResp: QueryPayResultResp) {
                        hideWaiting()
                        SiteRechargeResultActivity.launcher.launch(
                            SiteRechargeResultActivity.launcher.SUCCESS,
                            queryPayResultResp.data?.amount.toString(),
                            queryPayResultResp.data?.actualFee.toString(),
                            queryPayResultResp.data?.procedureFee.toString()
                        )
                    }
                    
                    override fun onPayFailed(code: Int, errorMessage: String, payParamsResp: PayParamsResp?) {
                        hideWaiting()
                        ToastUtil.show(errorMessage)
                        SiteRechargeResultActivity.launcher.launch(
                            SiteRechargeResultActivity.launcher.FAILED,
                            binding.etChargeMoney.text.toString(),
                            binding.tvChargeRealMoney.text.toString(),
                            binding.tvChargeFeeMoney.text.toString()
                        )
                    }
                })
                // The channel code passed to pay matches payType 3, and the amount is the trimmed
                // field text.
                payHelper!!.pay(3, binding.etChargeMoney.text.toString().trim())
            }
            
            5 -> {
                // Without an app that can open alipays: links, a toast is shown and nothing else
                // happens.
                if (!isAlipayInstalled(this)) {
                    ToastUtil.show("请先安装支付宝")
                    return
                }
                showWaiting()
                payHelper = PayHelper(this, PayGateway(), object : PayHelper.PayCallback {
                    override fun onPaySuccess(queryPayResultResp: QueryPayResultResp) {
                        hideWaiting()
                        SiteRechargeResultActivity.launcher.launch(
                            SiteRechargeResultActivity.launcher.SUCCESS,
                            queryPayResultResp.data?.amount.toString(),
                            queryPayResultResp.data?.actualFee.toString(),
                            queryPayResultResp.data?.procedureFee.toString()
                        )
                    }
                    
                    override fun onPayFailed(code: Int, errorMessage: String, payParamsResp: PayParamsResp?) {
                        hideWaiting()
                        ToastUtil.show(errorMessage)
                        // After the toast, code 3000 opens the result screen as failed, and codes
                        // 20 and 2000 open it as processing with the pay parameters. Any other
                        // code only shows the toast.
                        if (code == 3000) {
                            SiteRechargeResultActivity.launcher.launch(
                                SiteRechargeResultActivity.launcher.FAILED,
                                binding.etChargeMoney.text.toString(),
                                binding.tvChargeRealMoney.text.toString(),
                                binding.tvChargeFeeMoney.text.toString()
                            )
                        } else if (code == 20 || code == 2000) {
                            SiteRechargeResultActivity.launcher.launch(
                                SiteRechargeResultActivity.launcher.PROCESSING,
                                payParamsResp = payParamsResp
                            )
                        }
                    }
                })
                payHelper!!.pay(5, binding.etChargeMoney.text.toString().trim())
            }
            
            2 -> {
                // The QR channel creates no PayHelper and no waiting dialog: it builds a request
                // with the amount and dealType 2 and passes it in the bundle under "payRequest" to
                // RechargeAlipayQrActivity.
                val request = PayParamsReq()
                request.amount = binding.etChargeMoney.text.toString().toDouble()
                request.dealType = 2
                val bundle = Bundle()
                bundle.putString("payRequest", com.blankj.utilcode.util.c.a(request))
                ActivityNavigator.getInstance().navigateTo(RechargeAlipayQrActivity::class.java).withBundle(bundle).start()
            }
        }
    }
    
    /**
     * When the screen returns to the foreground, an existing helper checks the payment result;
     * nothing happens before the first WeChat or Alipay app submit.
     */
    override fun onResume() {
        super.onResume()
        payHelper?.checkPayResult()
    }
    
    /**
     * A bundle holding the key weixin_pay_response_code also triggers the result check; a null
     * bundle or a missing key does nothing.
     */
    override fun initData(bundle: Bundle?) {
        bundle ?: return
        if (bundle.containsKey("weixin_pay_response_code")) {
            payHelper?.checkPayResult()
        }
    }

    
    private fun initExtra() {
    }
    
    override fun reload() {
    }
}
