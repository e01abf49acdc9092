/*
 * Shows one material application and its material lines, and lets the user withdraw or delete it
 * when its status allows. The caller passes the application and its detail list as JSON strings
 * through newInstance, and onCreate parses them back and obtains the view model. onCreateView then
 * runs setupAdapter, which fills the header, picks the buttons by status and flattens the lines
 * into the list, before bindEvents wires the buttons and the view model observers. A confirmed
 * action calls the view model, and a non-null result posts a refresh event and finishes the host
 * activity. The view model must exist before bindEvents observes it, and the arguments must be
 * parsed before setupAdapter reads them.
 */
package com.ixvoro.android.zcjb.activity.goodsApply.applyDetail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.base.BaseFragment
import com.ixvoro.android.zcjb.activity.goodsApply.applyList.ConfirmDialog
import com.ixvoro.android.zcjb.application.BaseApplication
import com.ixvoro.android.zcjb.databinding.FragmentGoodsApplyDetailApplyBinding
import com.ixvoro.android.zcjb.event.StringEvent
import com.ixvoro.android.zcjb.model.bean.BizResponse
import com.ixvoro.android.zcjb.model.bean.request.ApplyOperationMaterialsReq
import com.ixvoro.android.zcjb.model.bean.response.MaterialApplyDetailVOS
import com.ixvoro.android.zcjb.model.bean.response.MaterialApplyVO
import com.ixvoro.android.zcjb.util.AppHelper
import com.ixvoro.android.zcjb.util.AppUtils
import com.ixvoro.android.zcjb.util.DateUtils
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.ixvoro.android.zcjb.util.NumberFormatUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wjx.android.wanandroidmvvm.common.state.ResultCode
import com.wjx.android.wanandroidmvvm.common.state.ResultState
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.Date

class GoodsApplyDetailApplyFragment : BaseFragment() {
    lateinit var binding: FragmentGoodsApplyDetailApplyBinding
    lateinit var viewModel: GoodsApplyDetailViewModel
    /**
     * Stays null when the argument is missing, and setupAdapter then leaves the header and the
     * buttons as the layout defines them.
     */
    private var materialApply: MaterialApplyVO? = null
    /**
     * Holds the top-level lines; each line may carry its own children, which setupAdapter lists
     * right after it.
     */
    private var materialDetails: List<MaterialApplyDetailVOS>? = null
    /**
     * Both dialogs are built on the first click and reused afterwards; they stay null while the
     * fragment has no context.
     */
    private var deleteDialog: ConfirmDialog? = null
    private var withdrawDialog: ConfirmDialog? = null
    /**
     * Sent as the request key for both withdraw and delete; it is empty when the argument is
     * absent.
     */
    var applyCode: String = ""
        private set

    companion object {
        @JvmStatic
        fun newInstance(
            materialApplyVO: String,
            materialApplyDetailVOS: String,
            applyCode: String
        ): GoodsApplyDetailApplyFragment {
            // These bundle keys must match the ones onCreate reads, or the parsed values stay
            // null.
            val fragment = GoodsApplyDetailApplyFragment()
            val bundle = Bundle().apply {
                putString("materialApplyVO", materialApplyVO)
                putString("materialApplyDetailVOS", materialApplyDetailVOS)
                putString("applyCode", applyCode)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val materialApplyJson = it.getString("materialApplyVO", null)
            val materialDetailsJson = it.getString("materialApplyDetailVOS", null)
            applyCode = it.getString("applyCode", "")
            if (materialApplyJson != null) {
                materialApply = GsonUtils.fromJson(materialApplyJson, MaterialApplyVO::class.java)
            }

            if (materialDetailsJson != null) {
                // 这里使用 TypeToken 来反序列化列表
                materialDetails = GsonUtils.fromJson(materialDetailsJson, object : TypeToken<List<MaterialApplyDetailVOS>>() {}.type)
            }
            // Scoped to this fragment, so the observers in bindEvents and the dialog callbacks
            // share one view model instance.
            viewModel = ViewModelProvider(this).get(GoodsApplyDetailViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_goods_apply_detail_apply,
            container,
            false
        )
        // setupAdapter may finish the activity for a NEWADDED application, but bindEvents still
        // runs and the view is still returned.
        setupAdapter()
        bindEvents()
        return binding.root
    }

    private fun bindEvents() {
        binding.btnGoodsApplyDetailWithdraw.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                if (withdrawDialog == null) {
                    withdrawDialog = context?.let {
                        ConfirmDialog(it)
                            .setMessage("确认撤回物料申请单吗？")
                            .setTitle("撤回申请单")
                    }
                }
                withdrawDialog?.let { dialog ->
                    if (!dialog.isShowing) {
                        dialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
                            override fun onConfirm() {
                                // The outcome arrives through getApplyData and getNetResultState
                                // below.
                                viewModel.applyMaterials(ApplyOperationMaterialsReq(applyCode))
                            }
                        }).show()
                    }
                }
            }
        })

        binding.btnGoodsApplyDetailDelete.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                if (deleteDialog == null) {
                    deleteDialog = context?.let {
                        ConfirmDialog(it)
                            .setMessage("确认删除物料申请单吗？")
                            .setTitle("删除申请单")
                    }
                }
                deleteDialog?.let { dialog ->
                    if (!dialog.isShowing) {
                        dialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
                            override fun onConfirm() {
                                // The outcome arrives through getOperateData and
                                // getNetResultState below.
                                viewModel.operateMaterials(ApplyOperationMaterialsReq(applyCode))
                            }
                        }).show()
                    }
                }
            }
        })

        binding.tvGoodsApplyDetailCopy.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                // The code text is built as the label, a full-width colon and the code, so
                // "单据编码：A123" copies "A123"; text without that colon is copied whole.
                AppHelper.copyToClipboard(binding.tvGoodsApplyDetailCode.text.toString().substringAfter("："), BaseApplication.getInstance())
                AppUtils.showToast("【${binding.tvGoodsApplyDetailCode.text.toString().substringAfter("：")}】已复制")
            }
        })

        // Any non-null response counts as success here; errors are reported only through
        // netResultState.
        viewModel.operateData.observe(this, object : Observer<BizResponse?> {
            override fun onChanged(res: BizResponse?) {
                if (res != null) {
                    AppUtils.showToast("已删除")
                    EventBus.getDefault().post(StringEvent("event_refresh_first_fragment"))
                    // Finishing the activity closes the screen after the refresh event has been
                    // posted for the list to reload.
                    activity!!.finish()
                }

            }

        })

        viewModel.applyData.observe(this, object: Observer<BizResponse?> {
            @SuppressLint("SetTextI18n")
            override fun onChanged(res: BizResponse?) {
                if (res != null) {
                    AppUtils.showToast("已撤回至草稿(pc查看）")
                    EventBus.getDefault().post(StringEvent("event_refresh_first_fragment"))
                    activity!!.finish()
                }

            }

        })

        // Only LOADING shows the waiting view, and every other code hides it. NETWORK_ERROR shows
        // a fixed message, while ERROR shows the message carried by the state.
        viewModel.netResultState.observe(this, object : Observer<ResultState?> {
            override fun onChanged(s: ResultState?) {
                when (s?.code) {
                    ResultCode.LOADING -> showWaiting()
                    ResultCode.SUCCESS -> hideWaiting()
                    ResultCode.NETWORK_ERROR -> {
                        AppUtils.showToast("-1::网络不可用")
                        hideWaiting()
                    }

                    ResultCode.ERROR -> {
                        AppUtils.showToast(s?.message)
                        hideWaiting()
                    }
                    else -> hideWaiting()
                }
            }

        })

    }

    /**
     * Nothing is fetched here, because the screen shows only what arrived in the arguments.
     */
    override fun loadData() {

    }

    private fun setupAdapter() {
        val adapter = GoodsApplyDetailAdapter()
        binding.rvGoodsApplyDetail.layoutManager = LinearLayoutManager(BaseApplication.getInstance())
        binding.rvGoodsApplyDetail.adapter = adapter
        // This local list shadows the field of the same name. The adapter gets it empty first and
        // receives it again, filled, at the end.
        val materialDetails: MutableList<MaterialApplyDetailVOS> = ArrayList()
        adapter.setMaterials(materialDetails)
        materialApply?.let {
            adapter.setStatus(it.applyStatusId)
            binding.tvGoodsApplyDetailAmount.text = "￥ " + NumberFormatUtils.formatTwoDecimals(it.totalAmount)
            // Status decides the date line and the buttons. REJECTED allows delete, SUBMITTED
            // allows withdraw, and every other status hides both.
            when (it.applyStatusId) {
                "NEWADDED" -> {
                    AppUtils.showToast("已撤回至草稿(pc查看）")
                    activity!!.finish()
                    return@let
                }
                "REJECTED" -> {
                    bindApplyInfo(it)
                    // auditDate holds epoch milliseconds as text, so toLong turns it into the Date
                    // that is formatted.
                    if (it.auditDate != null) {
                        binding.tvGoodsApplyDetailDateContainer.visibility = View.VISIBLE
                        binding.tvGoodsApplyDetailDateContainer.text = "驳回日期：" + DateUtils.formatDate(Date(it.auditDate!!.toLong()), null)
                    }
                    setButtonVisibility(true, false)
                }
                "AUDITED", "AUDITING" -> {
                    bindApplyInfo(it)
                    if (it.auditDate != null) {
                        binding.tvGoodsApplyDetailDateContainer.visibility = View.VISIBLE
                        binding.tvGoodsApplyDetailDateContainer.text = "审核日期：" + DateUtils.formatDate(Date(it.auditDate!!.toLong()), null)
                    }
                    setButtonVisibility(false, false)
                }
                "OUTSTOCKED" ->{
                    bindApplyInfo(it)
                    // This branch sets text only when deliverDate exists and never changes the
                    // container's visibility, so the layout's default applies.
                    if (it.deliverDate != null) {
                        binding.tvGoodsApplyDetailDateContainer.text = "出库日期：" + DateUtils.formatDate(Date(it.deliverDate!!.toLong()), null)
                    }
                    setButtonVisibility(false, false)
                }

                "SUBMITTED" -> {
                    bindApplyInfo(it)
                    binding.tvGoodsApplyDetailDateContainer.visibility = View.GONE
                    setButtonVisibility(false, true)
                }
                else -> {
                    bindApplyInfo(it)
                    binding.tvGoodsApplyDetailDateContainer.visibility = View.GONE
                    setButtonVisibility(false, false)
                }
            }

        }
        // The list is cleared first, so it holds only the flattened lines built below.
        materialDetails.clear()
        if (!this.materialDetails.isNullOrEmpty()) {
            // Each top-level line is marked major, and a line with children is also marked assist,
            // with its children appended right after it; [A(B,C), D] becomes [A, B, C, D].
            for (detail in this.materialDetails!!) {
                detail.majorMaterial = true
                materialDetails.add(detail)
                if (!detail.children.isNullOrEmpty()){
                    detail.assistMaterial = true
                    materialDetails.addAll(detail.children!!)
                }
            }
        }
        adapter.setMaterials(materialDetails)
    }


    /**
     * (true, false) shows delete and leaves withdraw invisible, (false, true) shows only withdraw,
     * and (false, false) removes both.
     */
    private fun setButtonVisibility(delete: Boolean, apply: Boolean) {
        binding.btnGoodsApplyDetailWithdraw.isVisible = apply
        binding.btnGoodsApplyDetailDelete.visibility = if (delete) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Only delete is offered: hide withdraw but keep its space
        if (delete && !apply) {
            binding.btnGoodsApplyDetailWithdraw.visibility = View.INVISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindApplyInfo(it: MaterialApplyVO) {
        binding.tvGoodsApplyDetailStatus.text = it.applyStatusName
        binding.tvGoodsApplyDetailCode.text = "单据编码：${it.code}"
        // The apply date line is left as the layout has it when applyDate is null.
        it.applyDate?.let { millis -> binding.tvGoodsApplyDetailApplyDate.text = "申请日期：" + DateUtils.formatDate(Date(millis.toLong()), null) }
        binding.tvGoodsApplyDetailApplyPeople.text = "申请人    ：${it.applierName}"
        // A blank cause, including one made only of spaces, is shown as the "无" placeholder
        // instead of an empty label.
        binding.tvGoodsApplyDetailApplyReason.text = if (it.applyCause.isNotBlank()) "申请事由：${it.applyCause}" else "申请事由：无"
    }
}
