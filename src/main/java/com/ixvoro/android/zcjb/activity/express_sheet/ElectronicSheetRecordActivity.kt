/*
 * Shows a paged list of electronic waybill issue and recycle records for one site. initData reads
 * the site name, site id and sheet type from the bundle and calls autoRefresh. The refresh
 * callback resets currentPage to 1 and calls requestRecords, while load-more calls it with the
 * current page. requestRecords maps the sheet type to detail and platform codes and sends the
 * query through RequestService. Its callback stops the refresh indicators, then replaces or
 * appends to records, which mAdapter renders. currentPage is state shared by both gestures, and
 * onDestroy disposes any pending requests.
 */
package com.ixvoro.android.zcjb.activity.express_sheet

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.base.BaseActivity
import com.ixvoro.android.zcjb.config.SPConfig
import com.ixvoro.android.zcjb.databinding.ActivityElectronicSheetRecordBinding
import com.ixvoro.android.zcjb.databinding.ItemElectronicSheetRecordBinding
import com.ixvoro.android.zcjb.model.bean.request.ElectronicSheetRecordReq
import com.ixvoro.android.zcjb.model.bean.response.ElectronicSheetRecordResp
import com.ixvoro.android.zcjb.service.RequestService
import com.ixvoro.android.zcjb.util.AppUtils
import com.ixvoro.android.zcjb.util.DateUtils
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.ixvoro.android.zcjb.view.recyclerview.BindingAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

//电子面单的回收发放记录列表
class ElectronicSheetRecordActivity : BaseActivity() {

    /**
     * Site id taken from the bundle's "UserId" key, kept at 0 when the key is absent, and sent as
     * req.userSiteId on every page.
     */
    private var userSiteId = 0L // 用户Id
    private var siteName: String = "" // 网点名称
    private var sheetType: String = "" // 面单类型
    private var recordService: RequestService? = null // 访问服务接口
    lateinit var binding: ActivityElectronicSheetRecordBinding // 视图绑定

    /**
     * Backing list handed to mAdapter through setData. It is replaced on page-1 results, appended
     * on later pages, and cleared on any unsuccessful response or failure.
     */
    private var records = mutableListOf<ElectronicSheetRecordResp.VoListDTO>() // 发放回收记录记录列表
    /**
     * Next page to request. The value 1 marks a refresh, so the callback replaces the list instead
     * of appending to it.
     */
    private var currentPage = 1 // 当前页码

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_electronic_sheet_record)
        // 请求服务初始化
        recordService = RequestService()
        setContentView(binding.root)
        initViews()
        initRefresh()
    }

    /**
     * 功能：请求发放回收记录
     */
    private fun requestRecords() {
        val req = ElectronicSheetRecordReq()

        // Each known sheetType key fixes a detail type and a platform id; for example "Employee"
        // gives detailType 3 and platformTypeId 1. An empty or unknown type matches no branch, so
        // these four fields are not set here.
        when (sheetType) {
            "SecondSite" -> { // 网点发放
                req.detailType = 1
                req.detailTypeName = "网点发放"
                req.platformTypeId = 1
                req.platformTypeName = "示例物流"
            }
            "CaiNiao" -> { // 菜鸟发放
                req.detailType = 2
                req.detailTypeName = "客户发放"
                req.platformTypeId = 2
                req.platformTypeName = "菜鸟"
            }
            "Customer" -> { // 客户发放
                req.detailType = 2
                req.detailTypeName = "客户发放"
                req.platformTypeId = 1
                req.platformTypeName = "示例物流"
            }
            "Employee" -> { // 业务员发放
                req.detailType = 3
                req.detailTypeName = "业务员发放"
                req.platformTypeId = 1
                req.platformTypeName = "示例物流"
            }
            "DanceByte" -> { // 字节发放
                req.detailType = 2
                req.detailTypeName = "客户发放"
                req.platformTypeId = 4
                req.platformTypeName = "字节"
            }
            "Pdd" -> { // 拼多多发放
                req.detailType = 2
                req.detailTypeName = "客户发放"
                req.platformTypeId = 3
                req.platformTypeName = "拼多多"
            }
        }
        req.userSiteId = userSiteId
        // provideSiteId is always the logged-in user's id from SPConfig, while userSiteId is the
        // site passed in through the bundle.
        req.provideSiteId = SPConfig.getInstance().currentUser.id
        req.currentPage = currentPage
        // Fixed page size of 100 records, so page 3 asks for records 201 to 300.
        req.pageSize = 100

        // 接口请求
        recordService!!.searchBillAccountRecords(req, object : RequestService.ResultCallback<ElectronicSheetRecordResp> {

            override fun onSuccess(data: ElectronicSheetRecordResp?) {
                // Both indicators are finished whichever gesture started the request, and this
                // happens before any early return below.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()

                if (data?.success == true) {
                    // On a refresh the list is cleared first. currentPage moves to 2 whenever the
                    // list is non-null, even if it is empty.
                    if (currentPage == 1) { // 刷新

                        records.clear()
                        if (data.voList != null) { // 检查是否有数据
                            this@ElectronicSheetRecordActivity.records.addAll(data.voList)
                            mAdapter.setData(false, records)
                            // 更新分页
                            currentPage++
                        } else {
                            // 显示空数据状态
                            mAdapter.setData(false, records)
                        }
                    } else { // 加载更多
                        if (data.voList != null) { // 检查是否有更多数据
                            // An empty later page shows a toast and returns without advancing
                            // currentPage, so the next load-more asks for the same page again.
                            if (data.voList.size == 0) {
                                AppUtils.showToast( "没有更多数据了")
                                return
                            }
                            this@ElectronicSheetRecordActivity.records.addAll(data.voList) // 添加新数据
                            mAdapter.setData(false, records) // 更新UI
                            currentPage++ // 更新页码
                        } else {
                            AppUtils.showToast( "请求失败")
                        }
                    }
                } else {
                    // When success is not true, the list is cleared even during a load-more, so
                    // pages already shown are removed as well.
                    AppUtils.showToast( "请求失败")
                    records.clear()
                    mAdapter.setData(false, records)
                }
            }

            override fun onFailure(errorCode: String, errorMessage: String) {
                // 处理请求失败的情况
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                AppUtils.showToast(errorMessage)

                // A transport failure is handled like an unsuccessful response: the list is
                // emptied, so the adapter shows its empty view.
                records.clear()
                mAdapter.setData(false, records)
            }
        })
    }

    /**
     * 功能：下拉刷新 上拉加载
     */
    private fun initRefresh() {
        binding.refreshLayout.setOnRefreshListener { // 下拉刷新
            currentPage = 1
            requestRecords()
        }

        // This combined listener handles both gestures. Refresh restarts at page 1, and load-more
        // keeps currentPage, which already points past the last page received.
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) { // 加载更多
                requestRecords()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) { // 下拉刷新
                currentPage = 1
                requestRecords()
            }
        })
    }

    /**
     * 功能：界面初始化
     */
    private fun initViews() {
        // 顶部工具栏
        binding.tbElectronicSheet.title = "发放回收记录"
        setupToolbar(binding.tbElectronicSheet)

        binding.rvRecord.run {
            layoutManager = LinearLayoutManager(this@ElectronicSheetRecordActivity)
            // The adapter is a property initialised when the activity is constructed, so it
            // already exists when onCreate reaches initViews.
            adapter = this@ElectronicSheetRecordActivity.mAdapter
        }

        // 无数据布局
        mAdapter.setEmptyView(R.layout.empty_view, EmptyViewBinder)
    }

    /**
     * 功能：界面数据加载
     */
    override fun initData(bundle: Bundle?) {
        // Each key is optional, and a missing key leaves the field at its initial value. The
        // values must be read before autoRefresh, because the request uses them.
        if (bundle!!.containsKey("UseName")) {
            siteName = bundle.getString("UseName", "")
            binding.tvElectronicSheetSite.text = siteName
        }

        // 获取用户ID
        if (bundle.containsKey("UserId")) {
            userSiteId = bundle.getLong("UserId", 0L)
        }

        // 电子面单类型
        if (bundle.containsKey("SheetType")) {
            sheetType = bundle.getString("SheetType", "")
        }

        // autoRefresh triggers the refresh listener, which makes the first request with
        // currentPage reset to 1.
        binding.refreshLayout.autoRefresh()
    }

    /**
     * 功能：刷新数据
     */
    override fun refreshData() {
        // 不需要
    }

    /**
     * 功能：销毁请求任务
     */
    override fun onDestroy() {
        // Disposing the pending requests means their callbacks do not act on the list or bindings
        // after the screen is gone.
        super.onDestroy()
        // 取消所有请求任务
        recordService?.disposeAll()
    }

    /**
     * 功能：发放回收记录数据绑定
     */
    val mAdapter = object : BindingAdapter<ItemElectronicSheetRecordBinding, ElectronicSheetRecordResp.VoListDTO>(R.layout.item_electronic_sheet_record) {
        @SuppressLint("SetTextI18n")
        override fun bindItem(binding: ItemElectronicSheetRecordBinding?, position: Int) {
            val vos = data[position]!!
            // 设置日期
            if (TextUtils.isEmpty(vos.recordDate)) {
                binding!!.tvElectronicSheetItemDate.text = ""
            } else {
                // recordDate is formatted as a timestamp only when it is non-empty; otherwise the
                // date cell is blanked.
                binding!!.tvElectronicSheetItemDate.text = DateUtils.formatTimestampDate(data[position]!!.recordDate)
            }
            // 设置数量
            binding.tvElectronicSheetItemNum.text = data[position]!!.billNumber.toString()

            // 设置操作
            when (data[position]!!.detailType) {
                // detailType 1 to 3 shows as an issue with a green count, and 4 to 6 as a recycle
                // with a red count. Any other value leaves the operation text and colour as they
                // were last set on this row view.
                1L, 2L, 3L -> {
                    binding.tvElectronicSheetItemOperation.text = "发放"
                    binding.tvElectronicSheetItemNum.setTextColor(ContextCompat.getColor(this@ElectronicSheetRecordActivity, R.color.green))
                }
                4L, 5L, 6L -> {
                    binding.tvElectronicSheetItemOperation.text = "回收"
                    binding.tvElectronicSheetItemNum.setTextColor(ContextCompat.getColor(this@ElectronicSheetRecordActivity, R.color.red))
                }
            }
            // 设置备注
            binding.tvElectronicSheetItemRemark.text = data[position]!!.reMark
            // Listeners are set again on every bind so each refers to this row's position. Tapping
            // the remark, date or count shows that cell's full text in a toast.
            binding.tvElectronicSheetItemRemark.setOnClickListener(object : DebouncedClickListener() {
                override fun onSingleClick(v: View?) {
                    Toast.makeText(this@ElectronicSheetRecordActivity, data[position]!!.reMark, Toast.LENGTH_LONG).show()
                }
            })

            binding.tvElectronicSheetItemDate.setOnClickListener(object : DebouncedClickListener() {
                override fun onSingleClick(v: View?) {
                    AppUtils.showToast(binding.tvElectronicSheetItemDate.text.toString())
                }

            })
            binding.tvElectronicSheetItemNum.setOnClickListener(object : DebouncedClickListener() {
                override fun onSingleClick(v: View?) {
                    AppUtils.showToast(binding.tvElectronicSheetItemNum.text.toString())
                }

            })
        }
    }.setLoadMoreEnabled(false)!!
}
