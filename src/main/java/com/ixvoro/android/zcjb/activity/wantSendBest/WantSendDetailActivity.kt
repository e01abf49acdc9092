/*
 * Shows the full details of one bill from the want-send-best list. The bill arrives as JSON under
 * the key want_send_best_detail in the Bundle passed to initData. It is parsed with GsonUtils into
 * a VoListDTO, and showDetail copies it field by field into the data-bound views. binding is
 * lateinit, so onCreate must assign it before any view is touched.
 */
package com.ixvoro.android.zcjb.activity.wantSendBest

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.base.BaseActivity
import com.ixvoro.android.zcjb.databinding.ActivityWantSendDetailBinding
import com.ixvoro.android.zcjb.model.bean.response.WantSendBestSiteBillsListResp
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils

class WantSendDetailActivity : BaseActivity() {
    companion object {}

    lateinit var binding: ActivityWantSendDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_want_send_detail)
        setContentView(binding.root)
        initToolbar()

    }

    private fun initToolbar() {
        var toolbar = binding.tbWantSendBest
        toolbar.title = "订单详细信息"
        setupToolbar(binding.tbWantSendBest)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // With a null Bundle or a missing key nothing is parsed, and the views keep their layout
        // defaults.
        savedInstanceState?.let {
            if(it.containsKey("want_send_best_detail")){
                val requestData = it.getString("want_send_best_detail") ?: ""
                val vo = GsonUtils.fromJson(requestData, WantSendBestSiteBillsListResp.VoListDTO::class.java)
                showDetail(vo)
            }
        }
    }
    @SuppressLint("SetTextI18n")
    private fun showDetail(data: WantSendBestSiteBillsListResp.VoListDTO?) {
        data?.let {
            binding.tvWantSendBestSendInfoName.text = it.name
            // Adds a semicolon only after a non-empty phone: phone 123 and mobile 456 give
            // 123;456, an empty phone gives 456, and an empty mobile gives 123;.
            binding.tvWantSendBestSendInfoPhone.text =
                (if (TextUtils.isEmpty(it.phone)) "" else it.phone + ";") + (if (TextUtils.isEmpty(
                        it.mobile
                    )
                ) "" else it.mobile)
            binding.tvWantSendBestSendInfoAddress.text = it.address
            // createdTime is treated as epoch milliseconds and formatted by TimeUtils; a null
            // value shows as an empty field.
            binding.tvWantSendBestSendBillsDate.text =
                if (it.createdTime == null) "" else TimeUtils.millis2String(it.createdTime.toLong(), "yyyy-MM-dd HH:mm:ss")
            binding.tvWantSendBestSendBillsExpressNum.text = it.txLogisticId
            binding.tvWantSendBestSendBillsNum.text = it.billCode
            binding.tvWantSendBestSendBillsGetEmployee.text = it.recBillManName
            binding.tvWantSendBestSendBillsReceiveEmployee.text = it.recGoodsManName
            binding.tvWantSendBestSendStatusInner.text = it.internalStatusName
            // An empty callStatusName is replaced by a fixed placeholder text.
            binding.tvWantSendBestSendStatusContact.text = if (TextUtils.isEmpty(it.callStatusName)) "无需电联" else it.callStatusName

        }
    }

    /**
     * Nothing is reloaded here, so the screen shows only what initData parsed.
     */
    override fun refreshData() {

    }
}
