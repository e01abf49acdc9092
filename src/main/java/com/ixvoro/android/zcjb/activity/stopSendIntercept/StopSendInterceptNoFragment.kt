/*
 * Fragment that lists one day's stop-send intercept records requested with status code "0", page
 * by page, for a date from 29 days ago through today. onCreateView sets up the view model,
 * EventBus registration, adapter and listeners, then calls autoRefresh; the refresh layout's
 * onRefresh resets currentPage and calls loadData(true). List results come back through
 * listLiveData and go to refreshList or appendList depending on currentPage, and each of those
 * advances currentPage after a non-empty page. Count results are re-posted on EventBus as
 * StopSendInterceptEvent, and netResultState drives the waiting dialog and ends the refresh or
 * load-more animation. Every date change here posts a TimedTagEvent tagged with this fragment's
 * name, and TimedTagEvents tagged StopSendInterceptYesFragment are adopted here.
 */
package com.ixvoro.android.zcjb.activity.stopSendIntercept

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.base.BaseFragment
import com.ixvoro.android.zcjb.databinding.FragmentStopSendInterceptNoBinding
import com.ixvoro.android.zcjb.databinding.ItemStopSendInterceptRecordBinding
import com.ixvoro.android.zcjb.event.StopSendInterceptEvent
import com.ixvoro.android.zcjb.event.TimedTagEvent
import com.ixvoro.android.zcjb.model.bean.request.StopSendInterceptCountReq
import com.ixvoro.android.zcjb.model.bean.request.StopSendInterceptListReq
import com.ixvoro.android.zcjb.model.bean.response.StopSendInterceptCountResp
import com.ixvoro.android.zcjb.model.bean.response.StopSendInterceptListResp
import com.ixvoro.android.zcjb.util.AppUtils
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog
import com.ixvoro.android.zcjb.view.recyclerview.BindingAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.wjx.android.wanandroidmvvm.common.state.ResultCode
import com.wjx.android.wanandroidmvvm.common.state.ResultState

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

class StopSendInterceptNoFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentStopSendInterceptNoBinding
    /**
     * Also assigned in onCreateView, before initListener attaches its observers to this view
     * model's LiveData.
     */
    lateinit var viewModel: StopSendInterceptViewModel
    /**
     * Created in initView; the safe calls elsewhere simply do nothing if it is still null.
     */
    private var adapter: BindingAdapter<ItemStopSendInterceptRecordBinding, StopSendInterceptListResp.DataDTO>? = null
    /**
     * The day being queried. It may still carry a time of day, so date comparisons go through the
     * yyyy-MM-dd string and queries use the day's bounds.
     */
    var selectTime = DateTime.now()
    /**
     * Fixed when the fragment is created, so the 30-day window and the "today" limit are measured
     * from that moment, not from the current clock.
     */
    val currentDate = DateTime.now()
    /**
     * Page number for the next list request; while it is 1, the next list result replaces the list
     * instead of extending it.
     */
    private var currentPage = 1
    /**
     * Backing list passed to the adapter on every update; it is cleared on refresh and extended on
     * load-more.
     */
    private val dataList = mutableListOf<StopSendInterceptListResp.DataDTO>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Steps run in this order because initListener needs viewModel for its observers, and
        // autoRefresh must come after the refresh listener is set so that it triggers onRefresh
        // and the first load.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stop_send_intercept_no,container, false)
        viewModel = ViewModelProvider(this).get(StopSendInterceptViewModel::class.java)
        // EventBus throws if an object registers twice, so registration is skipped when this
        // fragment instance is already registered, for example when its view is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        initListener()
        binding.refreshLayout.autoRefresh()
        return binding.root
    }

    private fun initView() {
        binding.tvStopSendInterceptNoDate.text = selectTime.toString("yyyy-MM-dd")
        binding.brvList.layoutManager = LinearLayoutManager(activity)
        // The adapter's own load-more is turned off; further pages are requested through the
        // refresh layout's onLoadMore instead.
        adapter = object : BindingAdapter<ItemStopSendInterceptRecordBinding, StopSendInterceptListResp.DataDTO>(R.layout.item_stop_send_intercept_record) {
            @SuppressLint("SetTextI18n")
            override fun bindItem(
                binding: ItemStopSendInterceptRecordBinding,
                position: Int
            ) {
                // getItem can return null, in which case every text is set to null and the click
                // listeners below do nothing except for the bill code one.
                val dto = getItem(position)
                binding.tvStopSendInterceptBillCode.text=dto?.billCode
                binding.tvStopSendInterceptSendSite.text=dto?.provideSite
                binding.tvStopSendInterceptSendCustomer.text=dto?.provideCusName
                binding.tvStopSendInterceptTakeEmployee.text=dto?.recScanManName
                // The operation column is hidden in this list.
                binding.tvStopSendInterceptOperation.visibility=View.GONE
                // Each listener captures this row's dto when the row is bound and shows the full
                // field value in a toast; the next three listeners skip a null value.
                binding.tvStopSendInterceptBillCode.setOnClickListener(object : DebouncedClickListener() {
                    override fun onSingleClick(v: View?) {
                        AppUtils.showToast(dto?.billCode)
                    }
                })
                binding.tvStopSendInterceptSendSite.setOnClickListener(object : DebouncedClickListener() {
                    override fun onSingleClick(v: View?) {
                        if (dto != null) {
                            if (dto.provideSite == null) {
                                return
                            }
                            AppUtils.showToast(dto.provideSite)
                        }
                    }
                })
                binding.tvStopSendInterceptSendCustomer.setOnClickListener(object : DebouncedClickListener() {
                    override fun onSingleClick(v: View?) {
                        if (dto != null) {
                            if (dto.provideCusName == null) {
                                return
                            }
                            AppUtils.showToast(dto.provideCusName)
                        }
                    }
                })
                binding.tvStopSendInterceptTakeEmployee.setOnClickListener(object : DebouncedClickListener() {
                    override fun onSingleClick(v: View?) {
                        if (dto != null) {
                            if (dto.recScanManName == null) {
                                return
                            }
                            AppUtils.showToast(dto.recScanManName)
                        }
                    }
                })
            }
        }.setLoadMoreEnabled(false)
        // With EmptyViewInitializer, the empty layout's image is shown whenever the list has no
        // rows.
        adapter?.setEmptyView(R.layout.empty_view, EmptyViewInitializer)
        binding.brvList.adapter = adapter
    }

    // Requests the list page; on refresh the counts are requested as well
    private fun loadData(isRefresh: Boolean) {
        if (isRefresh){
            val countReq=StopSendInterceptCountReq()
            // These calls turn any time on the selected day into that day's first and last
            // millisecond in the DateTime's zone, so 14:30 becomes 00:00:00.000 and 23:59:59.999
            // of the same day.
            countReq.importDateFrom=selectTime.millisOfDay().withMinimumValue().millis
            countReq.importDateTo=selectTime.millisOfDay().withMaximumValue().millis
            // The count is requested only on a refresh, so paging further does not request it
            // again.
            viewModel.requestStopSendInterceptCount(countReq)
        }
        val req=StopSendInterceptListReq()
        req.importDateFrom=selectTime.millisOfDay().withMinimumValue().millis
        req.importDateTo=selectTime.millisOfDay().withMaximumValue().millis
        req.interceptStatusCode="0"
        // Uses the page that refreshList or appendList last advanced to, or 1 after a reset.
        req.currentPage=currentPage
        viewModel.requestStopSendInterceptList(req)
    }

    private fun initListener() {
        // Previous day, limited to the last 30 days
        binding.prevDayButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View?) {
                // Comparing the formatted dates ignores the time of day. The lower limit is 29
                // days before today, so together with today 30 days can be chosen.
                if (selectTime.toString("yyyy-MM-dd") == currentDate.minusDays(29).toString("yyyy-MM-dd")) {
                    AppUtils.showToast("最多只能查询30天~")
                    return
                }
                // minusDays keeps the time of day, which does not matter because loadData only
                // uses the day bounds.
                selectTime = selectTime.minusDays(1)
                // Tell the other fragments about the new date
                EventBus.getDefault().post(TimedTagEvent("StopSendInterceptNoFragment",selectTime))
                binding.tvStopSendInterceptNoDate.text = selectTime.toString("yyyy-MM-dd")
                currentPage = 1
                loadData(true)
            }
        })
        // Next day, up to today
        binding.nextDayButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View?) {
                // This stops the date at the day of currentDate; plusDays never moves past it.
                if (selectTime.toString("yyyy-MM-dd") == currentDate.toString("yyyy-MM-dd")) {
                    AppUtils.showToast("已选择到最近日期~")
                    return
                }
                selectTime = selectTime.plusDays(1)
                // Tell the other fragments about the new date
                EventBus.getDefault().post(TimedTagEvent("StopSendInterceptNoFragment",selectTime))
                binding.tvStopSendInterceptNoDate.text = selectTime.toString("yyyy-MM-dd")
                currentPage = 1
                loadData(true)
            }
        })
        // Pick a date
        binding.tvStopSendInterceptNoDate.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View?) {
                val timePickerDialog = SdkDatePickerDialog(
                    activity, DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                        val pickedTime = DateTime.parse("$year-${monthOfYear+1}-$dayOfMonth")
                        // This compares against the start of today, so any picked day after today
                        // is rejected, which backs up the picker's maxDate.
                        if (pickedTime.millis > DateTime.parse(currentDate.toString("yyyy-MM-dd")).millis) {
                            AppUtils.showToast("最大查询日期不能超过${DateTime.now().toString("yyyy-MM-dd")}")
                        } else {
                            selectTime = pickedTime
                            // Tell the other fragments about the new date
                            EventBus.getDefault().post(TimedTagEvent("StopSendInterceptNoFragment",selectTime))
                            binding.tvStopSendInterceptNoDate.text = selectTime.toString("yyyy-MM-dd")
                            currentPage = 1
                            loadData(true)
                        }
                    }, selectTime.year, selectTime.monthOfYear - 1, selectTime.dayOfMonth
                )
                val dp = timePickerDialog.datePicker
                // Allow only the last 30 days up to today
                dp.minDate = DateTime.parse(currentDate.minusDays(29).toString("yyyy-MM-dd")).millis
                dp.maxDate = DateTime.parse(currentDate.toString("yyyy-MM-dd")).millis
                timePickerDialog.show()
            }
        })
        // Refresh and load-more listener of the refresh layout
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // No reset here: the request uses currentPage as already advanced by the last
                // non-empty page.
                loadData(false)
            }
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes the list observer treat the reply as a replacement.
                currentPage = 1
                loadData(true)
            }
        })
        viewModel.listLiveData.observe(viewLifecycleOwner, Observer<StopSendInterceptListResp?> { data ->
            data?.let {
                if (it.data != null) {
                    // The branch uses currentPage at reply time, so a refresh that returned rows
                    // has already moved it to 2 before a load-more reply arrives. If a refresh
                    // comes back empty, currentPage stays 1 and the next load-more asks for page 1
                    // again, whose result then replaces the list.
                    when (currentPage) {
                        1 -> {
                            refreshList(it.data)
                        }
                        else -> {
                            appendList(it.data)
                        }
                    }
                } else {
                    // A null data field is treated like an empty page: a toast, then the list is
                    // cleared.
                    AppUtils.showToast("数据为空")
                    refreshList(it.data)
                }
            }
        })
        viewModel.countLiveData.observe(viewLifecycleOwner, Observer<StopSendInterceptCountResp?> { data ->
            EventBus.getDefault().post(StopSendInterceptEvent("StopSendInterceptNoFragment",data))
        })
        viewModel.netResultState.observe(viewLifecycleOwner, Observer<ResultState> { netResultState ->
            if (netResultState == null) {
                hideWaiting()
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                return@Observer
            }
            when (netResultState.code) {
                ResultCode.SUCCESS -> {
                    hideWaiting()
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                ResultCode.ERROR -> {
                    AppUtils.showToast(netResultState.message)
                    hideWaiting()
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                ResultCode.NETWORK_ERROR -> {
                    AppUtils.showToast("-1::网络不可用")
                    hideWaiting()
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                ResultCode.LOADING -> {
                    // LOADING only shows the waiting dialog; every other state hides it and ends
                    // both animations.
                    showWaiting()
                }
                else -> {
                    hideWaiting()
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
            }
        })
    }

    // Replaces the list with the first page
    fun refreshList(respData: List<StopSendInterceptListResp.DataDTO>?) {
        // The animations are also finished here because a list result can be delivered apart from
        // a success state.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        hideWaiting()
        if (respData == null || respData.isEmpty()) {
            dataList.clear()
            adapter?.setData(false, dataList)
        } else {
            dataList.clear()
            dataList.addAll(respData)
            adapter?.setData(false, dataList)
            // The page is advanced only when rows arrived, so an empty first page leaves
            // currentPage at 1.
            currentPage += 1
        }
    }

    // Appends a further page to the list
    fun appendList(respData: List<StopSendInterceptListResp.DataDTO>?) {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        hideWaiting()
        if (respData == null || respData.isEmpty()) {
            // An empty further page keeps the current rows and currentPage unchanged.
            AppUtils.showToast("没有更多数据了")
        } else {
            dataList.addAll(respData)
            adapter?.setData(false, dataList)
            currentPage += 1
        }
    }

    // Follows date changes made in StopSendInterceptYesFragment
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TimedTagEvent?) {
        // This fragment also receives its own TimedTagEvents, since it is subscribed to that type;
        // the tag check keeps it from reloading twice for its own date change.
        if (event != null && event.tag.equals("StopSendInterceptYesFragment")) {
            // The time is taken as is, without the 30-day check applied to this fragment's own
            // buttons and picker.
            selectTime = event.time
            binding.tvStopSendInterceptNoDate.text = selectTime.toString("yyyy-MM-dd")
            currentPage = 1
            loadData(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onCreateView, so events keep arriving until the
        // fragment itself is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * The base class hook is left empty; loading goes through loadData(Boolean) instead.
     */
    override fun loadData() {

    }

    companion object
}
