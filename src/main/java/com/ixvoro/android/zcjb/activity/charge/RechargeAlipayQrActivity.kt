/*
 * Shows a recharge payment QR code and polls the order's payment status until a result screen is
 * opened. onCreate sets up the binding, the polling handler, the screenshot-saving button and the
 * view model. initData reads a saved "payRequest" JSON, asks the view model for pay parameters,
 * fills in the amounts and QR image, and starts polling. Polling goes through ActivityHandler:
 * message 1 calls queryOrder, which queries by the loaded order id. The result observer then
 * either schedules the next message or opens the result screen, and onDestroy drops any pending
 * messages.
 */
package com.ixvoro.android.zcjb.activity.charge

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.base.BaseActivity
import com.ixvoro.android.zcjb.databinding.ActivityRechargeAlipayQrBinding
import com.ixvoro.android.zcjb.model.bean.request.PayParamsReq
import com.ixvoro.android.zcjb.model.bean.response.PayParamsData
import com.ixvoro.android.zcjb.util.AppSettingsUtil
import com.ixvoro.android.zcjb.util.AppUtils
import com.ixvoro.android.zcjb.util.StorageUtils
import com.ixvoro.android.zcjb.view.ImagePreview
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NumberUtils
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions.RxPermissions
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import org.joda.time.DateTime

/**
 * 站点充值-支付宝二维码页面
 *
 */
class RechargeAlipayQrActivity : BaseActivity() {

    //支付信息
    private var payData: PayParamsData? = null

    /**
     * One view model feeds both observers in initData: payByMethod fills payParamsLiveData and
     * queryPayResult fills queryPayResultLiveData.
     */
    private lateinit var payViewModel: PayMethodViewModel
    lateinit var binding: ActivityRechargeAlipayQrBinding
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException,
     * and initData's observers and onDestroy all use it.
     */
    lateinit var handler: ActivityHandler
    /**
     * Stays false unless the launching intent carries "isLockSite"; it is only passed on to the
     * result screen.
     */
    var isLockSite = false
        private set

    /**
     * Amount minus poundage, with a missing value counted as 0, clamped at zero and formatted to
     * two decimals: 100.0 and 0.6 give "99.40", while 10.0 and 12.0 give "0.00".
     */
    private val actualAmount: String
        get() {
            val amount = payData?.amount
            val Fee = payData?.poundage
            val actualFee = (amount ?: 0.0) - (Fee ?: 0.0)
            return NumberUtils.format((if (actualFee < 0) 0.0 else actualFee), true, 2, true)
        }

    /**
     * Holds the activity weakly so queued delayed messages do not keep it alive; only what == 1
     * does anything, and it calls queryOrder.
     */
    class ActivityHandler(context: RechargeAlipayQrActivity) : Handler() {
        private val activityRef: WeakReference<RechargeAlipayQrActivity> = WeakReference(context)

        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            // A null message is ignored.
            msg?.let {
                when (msg.what) {
                    // If the activity has already been collected, get() is null and the poll is
                    // dropped.
                    1 -> activityRef.get()?.queryOrder()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any binding access below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recharge_alipay_qr)
        handler = RechargeAlipayQrActivity.ActivityHandler(this)

        binding.title.toolbar.setTitle("充值")
        setupToolbar(binding.title.toolbar)

        // Flow: confirm dialog, then a storage permission request, then a screenshot of the whole
        // window, then a preview whose callback writes the JPEG.
        binding.saveQrLayout.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否保存图片到相册?")
                .setNegativeButton("取消") { _, _ -> }
                .setPositiveButton("确定") { _, _ ->
                    val rxPermissions = RxPermissions(this)
                    // Emits one Permission result for the single permission requested; the error
                    // and completion handlers do nothing.
                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe({ p ->
                            if (p.granted) {
                                // The decor view's drawing cache captures the entire window,
                                // including the toolbar and the QR code.
                                val view = this@RechargeAlipayQrActivity.window.decorView
                                view.isDrawingCacheEnabled = true
                                val bitmap = view.drawingCache

                                // drawingCache can be null, in which case nothing is shown or
                                // saved.
                                bitmap?.let {
                                    // The file is written inside the lambda given to
                                    // ImagePreview.show, not right away.
                                    ImagePreview(this).show(bitmap) {
                                        try {
                                            val payDir =
                                                StorageUtils.getPicturesSubDir(this, "充值")
                                            // The mkdirs result is not checked; if the folder is
                                            // still missing, the file creation below throws and
                                            // the catch shows the failure toast.
                                            if (!payDir.exists()) payDir.mkdirs()

                                            // The timestamp goes down to the second, so two saves
                                            // in the same second get the same path; the existing
                                            // file is then reused and overwritten by the stream.
                                            val fileName ="扫码支付"+DateTime.now().toString("MM月dd日_HHmmss")+".jpg"
                                            val filePath = payDir.path + File.separator + fileName
                                            val file = File(filePath)
                                            if (!file.exists()) {
                                                file.createNewFile()
                                            }
                                            // use closes the stream even when compress throws;
                                            // JPEG quality is 90.
                                            FileOutputStream(file).use { fos ->
                                                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                                                fos.flush()
                                            }

                                            // Registers the saved file with the media store's
                                            // image collection.
                                            MediaStore.Images.Media.insertImage(
                                                contentResolver,
                                                file.path,
                                                file.name,
                                                null
                                            )

                                            // Asks the media scanner to index the new file so it
                                            // shows up in the gallery.
                                            val uri = Uri.fromFile(file)
                                            sendBroadcast(
                                                Intent(
                                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                                    uri
                                                )
                                            )
                                            AppUtils.showToast("图片保存成功")
                                        } catch (ex: Exception) {
                                            // Any exception from the steps above ends up here,
                                            // with its message appended.
                                            AppUtils.showToast("图片保存失败：" + ex.message)
                                        }
                                    }
                                }
                            } else {
                                // The settings prompt appears only when the denial is final (no
                                // rationale should be shown); an ordinary denial does nothing.
                                if (!p.shouldShowRequestPermissionRationale) {
                                    AlertDialog.Builder(this)
                                        .setMessage("前往设置打开应用存储权限")
                                        .setIcon(R.mipmap.ic_launcher)
                                        .setPositiveButton("确定") { _, _ ->
                                            AppSettingsUtil.openAppSettings(this)
                                        }
                                        .setNegativeButton("取消") { _, _ -> }
                                        .show()
                                }
                            }
                        }, {}, {})
                }
                .show()
        }


        // Scoped to this activity, so both observers in initData share the instance.
        payViewModel = ViewModelProvider(this).get(PayMethodViewModel::class.java)
        if (intent.hasExtra("isLockSite")) {
            isLockSite = intent.getBooleanExtra("isLockSite", false)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        // With no saved bundle, or no "payRequest" string in it, no pay request is made and no
        // polling starts.
        if (savedInstanceState == null) {
            return
        }

        val jsonParams = savedInstanceState.getString("payRequest") ?: return
        // This local holds the request and shadows the field, so the field is reached through
        // this.payViewModel below.
        val payViewModel = GsonUtils.fromJson(jsonParams, PayParamsReq::class.java)

        // The observer's hideWaiting on its first emission closes this.
        showWaiting()
        this.payViewModel.payParamsLiveData.observe(this, Observer {

            hideWaiting()
            // A null result leaves the QR area hidden and never starts polling.
            if (it == null) {
                AppUtils.showToast("请返回重试")
                return@Observer
            }

            binding.clAlipayImage.visibility = View.VISIBLE
            //刷新页面数据，金额，二维码图片
            payData = it.data
            binding.tvAmount.text =
                "¥" + NumberUtils.format((payData?.amount ?: 0.0), true, 2, true)
            // For amount 100.0 and poundage 0.6 this reads "到账金额 ¥99.40    手续费 ¥0.60".
            binding.tvAmountDetail.text = "到账金额 ¥${actualAmount}" +
                    "    手续费 ¥${NumberUtils.format(payData?.poundage ?: 0.0, true, 2, true)}"

            //加载二维码图片
            Glide.with(this).load(payData?.prepayStr).into(binding.qrImage)
            //调用延时类
            handler.sendEmptyMessageDelayed(1, 5000)
        })

        // A missing dealType becomes -1 and a missing amount becomes "0".
        val mMethod = (payViewModel.dealType ?: -1)
        val mAmount = "${payViewModel.amount ?: 0}"
        this.payViewModel.payByMethod(mMethod, mAmount)


        this.payViewModel.queryPayResultLiveData.observe(
            this, Observer {
                it?.run {
                    val orderData = data

                    // Polling rule: status 2000 polls again after 3 s, 3001 or 4000 opens the
                    // success screen, 3000 opens the failure screen, and anything else, including
                    // missing data or status, polls after 5 s. A null result schedules nothing, so
                    // polling stops.
                    if (orderData == null || orderData.payStatus == null || orderData.payStatus != 2000) {
                        //支付成功
                        if (orderData?.payStatus != null && (orderData!!.payStatus == 3001 || orderData.payStatus == 4000)) {
                            // Amounts default to 0.00 when missing; no further poll is scheduled
                            // and this activity is not finished here.
                            SiteRechargeResultActivity.launch(
                                SiteRechargeResultActivity.SuccessState,
                                NumberUtils.format(orderData.amount ?: 0.00, true, 2, true),
                                NumberUtils.format(orderData.actualFee ?: 0.00, true, 2, true),
                                NumberUtils.format(orderData.procedureFee ?: 0.00, true, 2, true),
                                this@RechargeAlipayQrActivity.isLockSite
                            )
                        } else if (orderData?.payStatus != null && orderData.payStatus == 3000) {
                            // Same arguments as the success branch, but in FailedState.
                            SiteRechargeResultActivity.launch(
                                SiteRechargeResultActivity.FailedState,
                                NumberUtils.format(orderData.amount ?: 0.00, true, 2, true),
                                NumberUtils.format(orderData.actualFee ?: 0.00, true, 2, true),
                                NumberUtils.format(orderData.procedureFee ?: 0.00, true, 2, true),
                                this@RechargeAlipayQrActivity.isLockSite
                            )
                        } else {
                            handler.sendEmptyMessageDelayed(1, 5000)
                        }
                    } else {
                        handler.sendEmptyMessageDelayed(1, 3000)
                    }
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears every pending poll so queryOrder is not called after the activity is gone.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Does nothing until pay parameters have loaded, since payData is null before then.
     */
    fun queryOrder() {
        payData?.run {
            payViewModel.queryPayResult(orderId)
        }
    }

    /**
     * Empty override; this screen reloads nothing through this hook.
     */
    override fun refreshData() {

    }

}
