/*
 * Shows a confirmation list of goods-apply materials decoded from a JSON intent extra, and submits
 * them as a SubmitCreateGoodsApplyReq through SubmitGoodsApplyViewModel. onCreate sets up the
 * binding, the view model, the recycler view and the observers before it loads the extra, because
 * loading writes into views and the adapter. The submit click builds the request from createResp
 * and from the trailing reason row in items, but only after passing two time-based guards.
 * Outcomes return through two LiveData: netResultState drives the waiting dialog and error toasts,
 * and submitResp resets the guard timestamps, posts an EventBus event and opens the record screen.
 */
package com.ixvoro.android.zcjb.activity.goodsApply

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.base.BaseActivity
import com.ixvoro.android.zcjb.activity.goodsApply.applyList.ApplyMaterialsRecordActivity
import com.ixvoro.android.zcjb.config.SPConfig
import com.ixvoro.android.zcjb.config.WxConfig
import com.ixvoro.android.zcjb.databinding.ActivitySubmitGoodsApplyBinding
import com.ixvoro.android.zcjb.event.StringEvent
import com.ixvoro.android.zcjb.log.DevLog
import com.ixvoro.android.zcjb.model.bean.entity.CreateGoodsApplyReasonEntity
import com.ixvoro.android.zcjb.model.bean.request.SubmitCreateGoodsApplyDetail
import com.ixvoro.android.zcjb.model.bean.request.SubmitCreateGoodsApplyReq
import com.ixvoro.android.zcjb.model.bean.response.CreateGoodsApplyResp
import com.ixvoro.android.zcjb.model.bean.response.SubmitGoodsApplyResp
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.ixvoro.android.zcjb.util.NumberFormatUtils
import com.ixvoro.android.zcjb.util.ToastUtil
import com.ixvoro.android.zcjb.activity.manager.ActivityStack
import com.blankj.utilcode.util.GsonUtils
import com.umeng.analytics.MobclickAgent
import com.wjx.android.wanandroidmvvm.common.state.ResultCode
import com.wjx.android.wanandroidmvvm.common.state.ResultState
import java.util.Calendar
import org.greenrobot.eventbus.EventBus

class SubmitGoodsApplyActivity : BaseActivity() {
    lateinit var binding: ActivitySubmitGoodsApplyBinding
    private lateinit var viewModel: SubmitGoodsApplyViewModel
    /**
     * Rows handed to the adapter: the entries of createResp.data followed, when there are any, by
     * one CreateGoodsApplyReasonEntity that the submit handler reads back as the apply cause.
     */
    private val items: MutableList<Any> = mutableListOf()
    private val adapter: SubmitGoodsApplyAdapter = SubmitGoodsApplyAdapter()
    /**
     * Parsed form of the intent extra. It starts as an empty response so the submit handler can
     * check data before any extra is loaded, and its private setter means only this activity
     * replaces it.
     */
    var createResp: CreateGoodsApplyResp = CreateGoodsApplyResp()
        private set
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_submit_goods_apply)
        viewModel = ViewModelProvider(this).get(SubmitGoodsApplyViewModel::class.java)
        setContentView(binding.root)
        // initView must run before loadIntentData, which writes into the adapter and the amount
        // and count text views.
        initView()
        initListeners()
        loadIntentData()
    }

    private fun initView() {
        DevLog.info("SubmitGoodsApplyActivity", "进入物料确认")
        // 设置Toolbar标题
        binding.tbSubmitGoodsApply.setTitle("清单确认")

        // 设置标题栏
        setupToolbar(binding.tbSubmitGoodsApply)

        // 初始化 RecyclerView
        binding.brvList.layoutManager = LinearLayoutManager(this)
        binding.brvList.adapter = adapter
        // Starts the adapter on an empty list so the recycler view has data to bind even when the
        // intent carries no extra.
        items.clear()
        adapter.setData(items)
    }

    private fun loadIntentData() {
        // Without this extra the screen stays empty and createResp keeps its default, so the
        // submit button only shows the empty-data toast.
        if (intent.hasExtra("submit_create_goods_apply_info")) {
            val dataString = intent.getStringExtra("submit_create_goods_apply_info")
            createResp = GsonUtils.fromJson(dataString, CreateGoodsApplyResp::class.java)
            items.clear()
            createResp.data?.let { items.addAll(it) }
            if (items.isNotEmpty()) {
                // Totals are written only when rows exist; otherwise the two text views keep
                // whatever the layout gives them.
                binding.tvSubmitGoodsApplyAmount.text = "￥" + NumberFormatUtils.formatTwoDecimals(createResp.purchaseLocalMoney)
                binding.tvSubmitGoodsApplyCount.text = createResp.purchaseLocalCount.toString()
                // The reason row is appended last and only when there are material rows, which is
                // why the submit handler inspects just the final element for a reason.
                items.add(CreateGoodsApplyReasonEntity(""))
            }
            adapter.setData(items)
        }
    }

    private fun initListeners() {
        // Every state except LOADING hides the waiting dialog and ends the pull-to-refresh, so
        // LOADING is the only state that leaves the spinner showing; ERROR and NETWORK_ERROR also
        // show a toast.
        viewModel.netResultState.observe(this, object : Observer<ResultState?> {
            override fun onChanged(resultState: ResultState?) {
                handleState(resultState)
            }

            private fun handleState(resultState: ResultState?) {
                // A null resultState gives a null code and falls into the else branch.
                when (resultState?.code) {
                    ResultCode.SUCCESS -> {
                        hideWaiting()
                        binding.refreshLayout.finishRefresh()
                    }

                    ResultCode.LOADING -> showWaiting()
                    ResultCode.NETWORK_ERROR -> {
                        ToastUtil.showToast("-1::网络不可用")
                        hideWaiting()
                        binding.refreshLayout.finishRefresh()
                    }

                    ResultCode.ERROR -> {
                        ToastUtil.showToast(resultState?.message)
                        hideWaiting()
                        binding.refreshLayout.finishRefresh()
                    }

                    else -> {
                        hideWaiting()
                        binding.refreshLayout.finishRefresh()
                    }
                }
            }
        })
        binding.btnSubmit.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View?) {
                // First guard: a click within 3000 ms of WxConfig.wxLastUpdateTime is dropped
                // without a message. handleResult sets that timestamp on a null response, so a
                // null response at t=10000 ignores clicks until t=13000; a value of 0 skips the
                // check.
                if (WxConfig.wxLastUpdateTime != 0L) {
                    val calendar = Calendar.getInstance()
                    val currentTime = calendar.timeInMillis
                    if (currentTime - WxConfig.wxLastUpdateTime <= 3000) {
                        return
                    }
                }
                // Second guard: 3 * 1000 * 60 = 180000 ms, so after a success recorded at time T,
                // clicks before T + 180000 only show a wait toast. A value of 0 skips the check.
                if (SPConfig.getInstance().submitGoodsApplySuccessTime != 0L) {
                    val currentTime = Calendar.getInstance().timeInMillis
                    if ((currentTime - SPConfig.getInstance().submitGoodsApplySuccessTime) <= 3 * 1000 * 60) {
                        ToastUtil.showToast("请3分钟之后再提交")
                        return
                    }
                }

                // Checks the parsed data rather than items, because items also holds the reason
                // row.
                if (createResp.data.isNullOrEmpty()) {
                    ToastUtil.showToast("数据为空")
                    return
                }
                val submitGoodsApplyReq = SubmitCreateGoodsApplyReq()
                // totalAmount comes from the header total in createResp, not from summing the
                // per-line amounts computed below.
                submitGoodsApplyReq.totalAmount = createResp.purchaseLocalMoney.toString()
                // 最后一项是原因
                if (items.size > 0 && items.get(items.size - 1) is CreateGoodsApplyReasonEntity) {
                    val reasonEntity: CreateGoodsApplyReasonEntity =
                        items.get(items.size - 1) as CreateGoodsApplyReasonEntity
                    submitGoodsApplyReq.applyCause = reasonEntity.reason
                }
                // The request-level credit flag is taken from the first line only; each line also
                // carries its own isOnCredit below.
                submitGoodsApplyReq.isCreditDeducted = createResp.data!!.get(0).isOnCredit
                val createGoodsApplyDetailList = mutableListOf<SubmitCreateGoodsApplyDetail>()
                // Builds one detail per top-level material, in the same order as createResp.data,
                // converting numeric fields to strings where the request expects text.
                for (i in createResp.data!!.indices) {
                    val createGoodsApplyDetail = SubmitCreateGoodsApplyDetail()
                    createGoodsApplyDetail.materialId = createResp.data!!.get(i).id.toString()
                    createGoodsApplyDetail.materialName =
                        createResp.data!!.get(i).materialName
                    createGoodsApplyDetail.materialCode =
                        createResp.data!!.get(i).materialCode
                    createGoodsApplyDetail.auxiliarySetId = createResp.data!!.get(i).auxiliarySetId
                    createGoodsApplyDetail.materialCategoryCode =
                        createResp.data!!.get(i).materialCategoryCode
                    createGoodsApplyDetail.modelStandard =
                        createResp.data!!.get(i).modelStandard
                    createGoodsApplyDetail.measureUnitName =
                        createResp.data!!.get(i).measureUnitName
                    createGoodsApplyDetail.minimumPurchase =
                        createResp.data!!.get(i).minimumPurchase.toString()
                    createGoodsApplyDetail.materialClassify =
                        createResp.data!!.get(i).materialClassify
                    createGoodsApplyDetail.applyAmount =
                        createResp.data!!.get(i).purchaseLocalChoose.toString()
                    createGoodsApplyDetail.salePrice =
                        createResp.data!!.get(i).materialPrice!!.salePrice.toString()
                    // Line amount: salePrice and the chosen quantity are passed to
                    // multiplyAndRound with 3, and the result goes through formatTwoDecimals
                    // before being stored as a string.
                    createGoodsApplyDetail.salePriceAmount =
                        NumberFormatUtils.formatTwoDecimals(
                            NumberFormatUtils.multiplyAndRound(
                                createResp.data!!.get(i).materialPrice!!.salePrice,
                                createResp.data!!.get(i).purchaseLocalChoose.toDouble(), 3
                            )
                        ).toString()
                    createGoodsApplyDetail.limitedWarehouseId =
                        createResp.data!!.get(i).limitedWarehouseId
                    createGoodsApplyDetail.limitedWarehouseName =
                        createResp.data!!.get(i).limitedWarehouseName
                    createGoodsApplyDetail.isOnCredit = createResp.data!!.get(i).isOnCredit
                    createGoodsApplyDetail.creditDays = createResp.data!!.get(i).creditDays
                    createGoodsApplyDetail.allocationRati =
                        createResp.data!!.get(i).allocationRati.toString()
                    // 子物料明细
                    var processedItems = mutableListOf<SubmitCreateGoodsApplyDetail>()
                    // Child rows get the same fields as their parent except auxiliarySetId, which
                    // only top-level lines copy. Nesting stops at one level.
                    if (!createResp.data!!.get(i).children.isNullOrEmpty()) {
                        for (j in createResp.data!!.get(i).children!!.indices) {
                            val fittingsGoodsApplyDetail = SubmitCreateGoodsApplyDetail()
                            fittingsGoodsApplyDetail.materialId =
                                createResp.data!!.get(i).children!!.get(j).id.toString()
                            fittingsGoodsApplyDetail.materialName =
                                createResp.data!!.get(i).children!!.get(j).materialName
                            fittingsGoodsApplyDetail.materialCode =
                                createResp.data!!.get(i).children!!.get(j).materialCode
                            fittingsGoodsApplyDetail.materialCategoryCode =
                                createResp.data!!.get(i).children!!.get(j).materialCategoryCode
                            fittingsGoodsApplyDetail.modelStandard =
                                createResp.data!!.get(i).children!!.get(j).modelStandard
                            fittingsGoodsApplyDetail.measureUnitName =
                                createResp.data!!.get(i).children!!.get(j).measureUnitName
                            fittingsGoodsApplyDetail.materialClassify =
                                createResp.data!!.get(i).children!!.get(j).materialClassify
                            fittingsGoodsApplyDetail.minimumPurchase =
                                createResp.data!!.get(i).children!!.get(j).minimumPurchase.toString()
                            fittingsGoodsApplyDetail.applyAmount =
                                createResp.data!!.get(i).children!!.get(j).purchaseLocalChoose
                                    .toString()

                            fittingsGoodsApplyDetail.salePrice =
                                createResp.data!!.get(i).children!!.get(j).materialPrice!!.salePrice.toString()
                            fittingsGoodsApplyDetail.salePriceAmount =
                                NumberFormatUtils.formatTwoDecimals(
                                    NumberFormatUtils.multiplyAndRound(
                                        createResp.data!!.get(i).children!!.get(j)
                                            .materialPrice!!.salePrice,
                                        createResp.data!!.get(i).children!!.get(j)
                                            .purchaseLocalChoose.toDouble(), 3
                                    )
                                ).toString()
                            fittingsGoodsApplyDetail.limitedWarehouseId =
                                createResp.data!!.get(i).children!!.get(j).limitedWarehouseId
                            fittingsGoodsApplyDetail.limitedWarehouseName =
                                createResp.data!!.get(i).children!!.get(j).limitedWarehouseName
                            fittingsGoodsApplyDetail.isOnCredit =
                                createResp.data!!.get(i).children!!.get(j).isOnCredit
                            fittingsGoodsApplyDetail.creditDays =
                                createResp.data!!.get(i).children!!.get(j).creditDays
                            fittingsGoodsApplyDetail.allocationRati =
                                createResp.data!!.get(i).children!!.get(j).allocationRati.toString()
                            processedItems.add(fittingsGoodsApplyDetail)
                        }
                    }
                    createGoodsApplyDetail.children = processedItems
                    createGoodsApplyDetailList.add(createGoodsApplyDetail)
                }
                submitGoodsApplyReq.details = createGoodsApplyDetailList
                // The analytics event is sent before the request, so it counts every click that
                // passed the guards, whatever the server answers.
                MobclickAgent.onEvent(
                    this@SubmitGoodsApplyActivity,
                    "click_submit_apply_materials"
                )
                // The outcome arrives later through netResultState and submitResp, both observed
                // in this method.
                viewModel.submitGoodsApply(submitGoodsApplyReq)
            }
        })

        // Both guard timestamps are cleared first, then exactly one of them is set again,
        // depending on whether a response object arrived.
        viewModel.submitResp.observe(this, object : Observer<SubmitGoodsApplyResp?> {
            override fun onChanged(submitGoodsApplyResp: SubmitGoodsApplyResp?) {
                handleResult(submitGoodsApplyResp)
            }

            private fun handleResult(submitGoodsApplyResp: SubmitGoodsApplyResp?) {
                binding.refreshLayout.finishRefresh()
                hideWaiting()
                SPConfig.getInstance().submitGoodsApplySuccessTime = 0L
                WxConfig.wxLastUpdateTime = 0L
                // A null response restarts only the 3-second guard, so a retry is possible shortly
                // afterwards.
                if (submitGoodsApplyResp == null) {
                    WxConfig.wxLastUpdateTime = Calendar.getInstance().timeInMillis
                    return
                }
                // A non-null response starts the 3-minute guard checked in the click handler.
                SPConfig.getInstance().submitGoodsApplySuccessTime =
                    Calendar.getInstance().timeInMillis
                // The server message is shown when it is present; otherwise a fixed success toast
                // appears.
                if (submitGoodsApplyResp.message.isNullOrBlank()) {
                    ToastUtil.showToast("提交成功")
                } else {
                    ToastUtil.showToast(submitGoodsApplyResp.message)
                }
                // 发事件刷新第一个 Fragment
                EventBus.getDefault().post(StringEvent("event_refresh_first_fragment"))
                // 跳转到申请记录页面
                ActivityStack.jump().setTarget(ApplyMaterialsRecordActivity::class.java).start()
            }
        })
    }

    /**
     * initData and refreshData are overrides of BaseActivity that do nothing here; all setup runs
     * from onCreate.
     */
    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun refreshData() {
    }
}
