/*
 * Shows one goods application's detail as three tabbed pages: the application with its line items,
 * its delivery bills and its operation log. onCreate binds the layout, gets
 * GoodsApplyDetailViewModel, attaches observers and then requests the detail for the APPLY_CODE
 * intent extra. netResultState drives the waiting dialog and toasts. When detailData arrives, it
 * is split into one JSON string per fragment, and the fragments go to a TabPagerAdapter joined to
 * the TabLayout. applyCode is stored on the activity so the apply fragment and getApplyCode can
 * use it.
 */
package com.ixvoro.android.zcjb.activity.goodsApply.applyDetail

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.base.BaseActivity
import com.ixvoro.android.zcjb.databinding.ActivityGoodsApplyDetailBinding
import com.ixvoro.android.zcjb.model.bean.request.GoodsApplyDetailReq
import com.ixvoro.android.zcjb.util.AppUtils
import com.ixvoro.android.zcjb.view.adapter.TabPagerAdapter
import com.blankj.utilcode.util.GsonUtils
import com.wjx.android.wanandroidmvvm.common.state.ResultCode

class GoodsApplyDetailActivity : BaseActivity() {
    lateinit var binding: ActivityGoodsApplyDetailBinding
    val tabTitles = mutableListOf<String>()
    lateinit var pagerAdapter: TabPagerAdapter
    lateinit var viewModel: GoodsApplyDetailViewModel

    private var applyCode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_apply_detail)
        viewModel = ViewModelProvider(this)[GoodsApplyDetailViewModel::class.java]

        setContentView(binding.root)
        initToolbar()
        observeViewModel()
        loadApplyDetail()
    }
    private fun observeViewModel() {
        viewModel.netResultState.observe(this){
            // A null state or any other code falls to the else branch and only hides the waiting
            // dialog.
            when (it?.code) {
                ResultCode.SUCCESS -> hideWaiting()
                ResultCode.LOADING -> showWaiting()
                ResultCode.NETWORK_ERROR -> {
                    AppUtils.showToast("-1::网络不可用")
                    hideWaiting()
                }
                ResultCode.ERROR -> {
                    AppUtils.showToast(it?.message)
                    hideWaiting()
                }
                else -> {
                    hideWaiting()
                }
            }
        }

        viewModel.detailData.observe(this) {
            // data must be non-null here; each !! below throws if the response has no data.
            it?.let {
                val fragmentList = mutableListOf<Fragment>()
                // Each part goes to its fragment through GsonUtils.toJson, or as an empty string when the field
                // is null.
                fragmentList.add(
                    GoodsApplyDetailApplyFragment.newInstance(
                        if (it.data!!.materialApplyVO != null) GsonUtils.toJson(it.data!!.materialApplyVO) else "",
                        if (it.data!!.materialApplyDetailVOS != null) GsonUtils.toJson(it.data!!.materialApplyDetailVOS) else "",
                        applyCode
                    )
                )
                fragmentList.add(
                    GoodsApplyDetailSendFragment.newInstance(
                        if (it.data!!.deliverBillVOS != null) GsonUtils.toJson(it.data!!.deliverBillVOS) else ""
                    )
                )
                fragmentList.add(
                    GoodsApplyDetailRecordFragment.newInstance(
                        if (it.data!!.materialApplyLogVOS != null) GsonUtils.toJson(it.data!!.materialApplyLogVOS) else ""
                    )
                )
                // Titles are added in the same order as fragmentList, so page i and title i
                // describe the same part.
                tabTitles.add("申请单明细")
                tabTitles.add("发货单明细")
                tabTitles.add("操作记录")

                // A limit of 3 covers both neighbours of any of the three pages, so every fragment
                // stays alive while switching tabs.
                binding.vpGoodsApplyDetail.offscreenPageLimit = 3
                pagerAdapter = TabPagerAdapter(supportFragmentManager, fragmentList, tabTitles)
                binding.vpGoodsApplyDetail.adapter = pagerAdapter

                binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles[0]))
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles[1]))
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles[2]))
                // setupWithViewPager links the TabLayout to the pager, so selecting a tab changes
                // the page and swiping updates the selected tab.
                binding.tabLayout.setupWithViewPager(binding.vpGoodsApplyDetail)

            }
        }
    }

    private fun loadApplyDetail() {
        // Without the extra no request is made, applyCode stays empty and the tabs are never
        // built.
        if(intent.hasExtra("APPLY_CODE")){
            // !! throws if the extra exists but holds null.
            applyCode = intent.getStringExtra("APPLY_CODE")!!
            val req = GoodsApplyDetailReq().apply {
                // Inside apply, applyCode means the request's property, so the activity's value is
                // read through this@GoodsApplyDetailActivity.
                applyCode = this@GoodsApplyDetailActivity.applyCode
            }
            viewModel.fetchDetail(req)
        }

    }


    /**
     * Returns an empty string until loadApplyDetail has read the extra.
     */
    fun getApplyCode(): String {
        return applyCode
    }


    private fun initToolbar() {
        binding.tbGoodsApplyDetail.setTitle("申请明细")
        setupToolbar(binding.tbGoodsApplyDetail)

    }

    override fun refreshData() {

    }

    override fun initData(savedInstanceState: Bundle?) {

    }
    companion object
}
