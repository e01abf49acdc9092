/*
 * Pages through material application records for one status tab, each request covering a date
 * window that ends today. The fragment keeps the filter and the page number it last asked for.
 * ApplyMaterialsViewModel delivers results through LiveData, and observe turns them into list
 * updates, toasts and the load-more switch. Every request sets pageNumber before the call, and the
 * failure handlers step it back so a repeated load more asks for the same page.
 */
package com.ixvoro.android.zcjb.activity.goodsApply.applyList

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.base.BaseFragment
import com.ixvoro.android.zcjb.activity.goodsApply.applyDetail.GoodsApplyDetailActivity
import com.ixvoro.android.zcjb.model.bean.request.ApplyMaterialsRecordReq
import com.ixvoro.android.zcjb.model.bean.request.ApplyOperationMaterialsReq
import com.ixvoro.android.zcjb.util.AppUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import org.joda.time.DateTime

/**
 * 申请记录列表: one status tab of ApplyMaterialsRecordActivity ("type" 1 全部, 2 待出库, 3 已出库,
 * 4 已驳回). Lists the site's applications for the keyword and date range, a page at a time;
 * withdraw and delete ask first, detail opens the application.
 */
class RecordFragment : BaseFragment(), OnFilterChange, RecordAdapter.RecordActionListener {

    private lateinit var viewModel: ApplyMaterialsViewModel
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var adapter: RecordAdapter

    private var type: String = "1"
    private var keyword: String = ""
    private var dateRange: String = ApplyMaterialsRecordActivity.dateRange_last_seven_days
    /**
     * The page last requested, set before its response arrives; the observers read it to decide
     * whether rows are replaced or appended.
     */
    private var pageNumber = 1
    // A filter that arrived before the view existed is applied once it does.
    private var filterPending = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.goods_fragment_apply_record, container, false)
        type = arguments?.getString("type") ?: "1"
        viewModel = ViewModelProvider(this).get(ApplyMaterialsViewModel::class.java)
        adapter = RecordAdapter(this)
        val list = root.findViewById<RecyclerView>(R.id.goods_record_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        refreshLayout = root.findViewById(R.id.goods_record_refresh)
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Asks for the page after the last one requested; pageNumber changes only when
                // request runs.
                request(pageNumber + 1)
            }
        })
        observe()
        // Covers a filter that came in through refresh before the view model existed; page 1 is
        // loaded once here instead.
        if (filterPending) {
            filterPending = false
            request(1)
        }
        return root
    }

    private fun observe() {
        viewModel.recordResult.observe(viewLifecycleOwner) { res ->
            hideWaiting()
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            // A null result or a false success flag counts as a failure, and "请求失败" is shown when
            // no message came back.
            if (res == null || !res.success) {
                // Undoes the page step: a failed page 3 leaves pageNumber at 2, so the next load
                // more asks for 3 again. Page 1 stays 1.
                if (pageNumber > 1) pageNumber--
                AppUtils.showToast(res?.message ?: "请求失败")
                return@observe
            }
            // Null data is handled as an empty page.
            val page = res.data ?: ArrayList()
            // Page 1 replaces the rows; later pages are appended, and a short page is the last.
            if (pageNumber == 1) adapter.updateRecords(true, page) else adapter.updateRecords(false, page)
            // With PAGE_SIZE 20, a page of 20 rows keeps load more on and a page of 13 turns it
            // off.
            refreshLayout.setEnableLoadMore(page.size >= PAGE_SIZE)
        }
        viewModel.recordError.observe(viewLifecycleOwner) { msg ->
            hideWaiting()
            // Same rollback as a failed result, so a transport error doesn't skip a page.
            if (pageNumber > 1) pageNumber--
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            AppUtils.showToast(msg)
        }
        viewModel.revokeSuccess.observe(viewLifecycleOwner) {
            hideWaiting()
            AppUtils.showToast("已撤回")
            // Reloads from page 1 rather than editing the row in place.
            refresh()
        }
        viewModel.revokeError.observe(viewLifecycleOwner) { msg ->
            hideWaiting()
            AppUtils.showToast(msg)
        }
        viewModel.deleteSuccess.observe(viewLifecycleOwner) { position ->
            hideWaiting()
            AppUtils.showToast("已删除")
            // The row is dropped locally, by the position captured when it was tapped, without a
            // reload.
            adapter.removeRecord(position)
        }
        viewModel.deleteError.observe(viewLifecycleOwner) { msg ->
            hideWaiting()
            AppUtils.showToast(msg)
        }
    }

    override fun onFilterChange(keyword: String, dateRange: String) {
        this.keyword = keyword
        this.dateRange = dateRange
        refresh()
    }

    /**
     * Loads page 1 again with the current keyword and date range.
     */
    fun refresh() {
        // Before onCreateView the view model isn't set, so the request is deferred through
        // filterPending.
        if (!::viewModel.isInitialized) {
            filterPending = true
            return
        }
        request(1)
    }

    private fun request(page: Int) {
        pageNumber = page
        // Only the 30- and 90-day constants widen the window; any other value, including the
        // default, gives 7 days.
        val days = when (dateRange) {
            ApplyMaterialsRecordActivity.dateRange_last_thirty_days -> 30
            ApplyMaterialsRecordActivity.dateRange_last_ninety_days -> 90
            else -> 7
        }
        val today = DateTime.now()
        // The start date is today minus the day count and the end date is today, both formatted
        // yyyy-MM-dd; for the 90-day range the start is today minus 90 days.
        val req = ApplyMaterialsRecordReq(
            today.minusDays(days).toString("yyyy-MM-dd"),
            today.toString("yyyy-MM-dd"),
            page,
            if (keyword.isEmpty()) null else keyword,
            type,
            PAGE_SIZE
        )
        showWaiting()
        viewModel.fetchRecords(req)
    }

    override fun onWithdrawClick(code: String, position: Int) {
        // A detached fragment has no context, so the tap is ignored.
        val ctx = context ?: return
        ConfirmDialog(ctx)
            .setTitle("撤回申请单")
            .setMessage("确认撤回物料申请单吗？")
            .setConfirmListener(object : ConfirmDialog.ConfirmListener {
                override fun onConfirm() {
                    // The waiting indicator is cleared by the revokeSuccess or revokeError
                    // observer.
                    showWaiting()
                    viewModel.revokeMaterials(ApplyOperationMaterialsReq(code), position)
                }
            }).show()
    }

    override fun onDeleteClick(code: String, position: Int) {
        val ctx = context ?: return
        ConfirmDialog(ctx)
            .setTitle("删除申请单")
            .setMessage("确认删除物料申请单吗？")
            .setConfirmListener(object : ConfirmDialog.ConfirmListener {
                override fun onConfirm() {
                    showWaiting()
                    viewModel.deleteMaterials(ApplyOperationMaterialsReq(code), position)
                }
            }).show()
    }

    override fun onDetailClick(code: String) {
        startActivity(Intent(context, GoodsApplyDetailActivity::class.java).putExtra("APPLY_CODE", code))
    }

    override fun loadData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded because onDestroy can run for a fragment whose view was never created.
        if (::viewModel.isInitialized) {
            viewModel.cancelRequests()
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
