/*
 * Shows a paged list of intercept records with status code "1" for a single chosen day inside a
 * 30-day window that ends today. The day changes through the previous and next buttons, the date
 * picker, or a TimedTagEvent from the fragment tagged "StopSendInterceptNoFragment". Each change
 * resets currentPage to 1 and calls requestData(true), which asks the view model for the counts
 * and for the first page. The LiveData observers route list pages into showFirstPage or
 * appendData, and they re-post count results on EventBus. EventBus registration happens in
 * onCreateView and is undone in onDestroy.
 */
package com.ixvoro.android.zcjb.activity.stopSendIntercept

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.base.BaseFragment
import com.ixvoro.android.zcjb.databinding.FragmentStopSendInterceptYesBinding
import com.ixvoro.android.zcjb.databinding.ItemStopSendInterceptRecordBinding
import com.ixvoro.android.zcjb.event.StopSendInterceptEvent
import com.ixvoro.android.zcjb.event.TimedTagEvent
import com.ixvoro.android.zcjb.model.bean.request.StopSendInterceptCountReq
import com.ixvoro.android.zcjb.model.bean.request.StopSendInterceptListReq
import com.ixvoro.android.zcjb.model.bean.response.StopSendInterceptListResp
import com.ixvoro.android.zcjb.util.AppUtils
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog
import com.ixvoro.android.zcjb.view.recyclerview.BindingAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.wjx.android.wanandroidmvvm.common.state.ResultCode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

class StopSendInterceptYesFragment : BaseFragment() {
    companion object {}
    lateinit var binding:FragmentStopSendInterceptYesBinding
    lateinit var viewModel : StopSendInterceptViewModel
    private var adapter: BindingAdapter<ItemStopSendInterceptRecordBinding, StopSendInterceptListResp.DataDTO>? = null
    /**
     * The day being queried. Only its calendar day matters, because requestData turns it into the
     * first and last millisecond of that day.
     */
    var selectTime = DateTime.now()
    /**
     * Taken once when the fragment is created and never updated afterwards. All 30-day window
     * bounds are computed from it, so the window does not move while this instance lives.
     */
    val currentDate: DateTime = DateTime.now()
    /**
     * The page number sent with the next list request. A refresh sets it to 1 and each non-empty
     * page that is shown adds 1. The list observer treats the value 1 as "replace the rows" and
     * any other value as "append".
     */
    private var currentPage:Int = 1

    // 添加一个私有成员变量来保存数据
    private val dataList = mutableListOf<StopSendInterceptListResp.DataDTO>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The order matters: viewModel must exist before initListener observes its LiveData.
        // autoRefresh comes last so that the refresh listener is already in place to issue the
        // first request.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stop_send_intercept_yes, container, false)
        // The isRegistered check skips a second registration when the view is recreated while the
        // fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this) //注册事件
        viewModel = ViewModelProvider(this).get(StopSendInterceptViewModel::class.java)
        initView()
        initListener()
        binding.refreshLayout.autoRefresh()
        return binding.root
    }
    /**
     * Left empty; the first load is started by autoRefresh in onCreateView instead.
     */
    override fun loadData() {

    }
    //自定义EmptyView
    private object EmptyViewBinder : BindingAdapter.EmptyCallback {
        /**
         * Makes the iv_empty image visible inside the empty_view layout when the adapter has no
         * rows.
         */
        override fun onBind(viewDataBinding: ViewDataBinding) {
            val ivEmpty = viewDataBinding.root.findViewById<ImageView>(R.id.iv_empty)
            ivEmpty.visibility = View.VISIBLE
        }
    }
    private fun initView() {
        // The same yyyy-MM-dd format is used in the day comparisons below, so the label and the
        // limits always agree.
        binding.tvStopSendInterceptYesDate.text = selectTime.toString("yyyy-MM-dd")
        binding.brvList.layoutManager = LinearLayoutManager(activity)
        // Rows are built from item_stop_send_intercept_record, and bindItem delegates every row to
        // bindRow.
        adapter = object : BindingAdapter<ItemStopSendInterceptRecordBinding, StopSendInterceptListResp.DataDTO>(R.layout.item_stop_send_intercept_record) {
            override fun bindItem(viewDataBinding: ItemStopSendInterceptRecordBinding, position: Int) {
                bindRow(viewDataBinding, position)
            }
            @SuppressLint("SetTextI18n")
            private fun bindRow(binding: ItemStopSendInterceptRecordBinding, position: Int) {
                // The item is read as nullable and every field uses a safe call, so a null item
                // gives null texts instead of a crash.
                val item: StopSendInterceptListResp.DataDTO? = getItem(position) as StopSendInterceptListResp.DataDTO?
                binding.tvStopSendInterceptBillCode.text = item?.billCode
                binding.tvStopSendInterceptSendSite.text = item?.provideSite
                // The sender customer and taking employee fields are hidden on every row in this
                // list.
                binding.tvStopSendInterceptSendCustomer.visibility = View.GONE
                binding.tvStopSendInterceptTakeEmployee.visibility = View.GONE

                //操作;1:退回中,2:已转单,3:已退回
                var result: CharSequence =""
                // afterIntercepted codes "1", "2" and "3" map to the three labels. A null item or
                // any other code leaves the operation text empty.
                when(item?.afterIntercepted){
                   "1" ->{
                       result = "退回中"
                   }
                    "2"->{
                        result = "已转单"

                    }
                    "3"->{
                        result = "已退回"

                    }
                }
                binding.tvStopSendInterceptOperation.text = result


                //快递单号事件
                binding.tvStopSendInterceptBillCode.setOnClickListener(object : DebouncedClickListener() {
                    override fun onSingleClick(v: View?) {

                        // The toast shows the bill code of the row this listener was bound with.
                        AppUtils.showToast(item?.billCode)
                    }
                })
                //发件网点事件
                binding.tvStopSendInterceptSendSite.setOnClickListener(object : DebouncedClickListener() {
                    override fun onSingleClick(v: View?) {
                        // A toast is shown only when the row has a non-null provideSite.
                        item?.provideSite?.let {
                            AppUtils.showToast(item?.provideSite)
                        }

                    }
                })
                //操作事件
                binding.tvStopSendInterceptOperation.setOnClickListener(object : DebouncedClickListener() {
                    override fun onSingleClick(v: View?) {
                        // Reads the label currently shown on the row, so the toast matches the
                        // text the user sees. It is empty for unmapped codes.
                        val operation: String = binding.tvStopSendInterceptOperation.text.toString()
                        AppUtils.showToast(operation)
                    }
                })

            }

        }
            .setLoadMoreEnabled(false)

        adapter?.setEmptyView(R.layout.empty_view, EmptyViewBinder)
        binding.brvList.adapter = adapter
    }

    /**
     * A refresh also requests the counts, while load-more fetches only the next list page. Both
     * requests cover the whole of selectTime's day. withMinimumValue gives 00:00:00.000 and
     * withMaximumValue gives 23:59:59.999 in the DateTime's zone.
     */
    private fun requestData(isRefresh:Boolean) {
        //加载状态码为1的列表数据，和各类型状态包裹的数量
        if(isRefresh){
            //单数量请求
            val requestBean = StopSendInterceptCountReq()
            requestBean.importDateFrom = selectTime.millisOfDay().withMinimumValue().millis
            requestBean.importDateTo =selectTime.millisOfDay().withMaximumValue().millis
            viewModel.requestStopSendInterceptCount(requestBean)
        }
        //单列表请求
        val listRequest = StopSendInterceptListReq()
        listRequest.importDateFrom = selectTime.millisOfDay().withMinimumValue().millis
        listRequest.importDateTo = selectTime.millisOfDay().withMaximumValue().millis
        // The list is always filtered to status "1"; the count request carries no status filter.
        listRequest.interceptStatusCode = "1"
        // On a refresh this is 1. On load-more it is the page after the last non-empty page that
        // was shown.
        listRequest.currentPage = currentPage
        viewModel.requestStopSendInterceptList(listRequest)
    }

    private fun initListener() {
        binding.prevDayButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View?) {
                // The earliest day allowed is 29 days before currentDate, so together with today
                // 30 days can be reached. Pressing again on that day only shows a toast.
                if(selectTime.toString("yyyy-MM-dd") == currentDate.minusDays(29).toString("yyyy-MM-dd")){
                    AppUtils.showToast("最多只能查询30天~")
                }else{
                    selectTime = selectTime.minusDays(1)
                    //将选择的日期通知给另一个界面
                    EventBus.getDefault().post(TimedTagEvent("StopSendInterceptYesFragment",selectTime))
                    binding.tvStopSendInterceptYesDate.text = selectTime.toString("yyyy-MM-dd")
                    currentPage = 1
                    requestData(true)
                }

            }
        })
        binding.nextDayButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View?) {
                // Stops at currentDate's day, so future days cannot be reached with this button.
                if(selectTime.toString("yyyy-MM-dd") == currentDate.toString("yyyy-MM-dd")){
                    AppUtils.showToast("已选择到最近日期~")
                }else{
                    selectTime = selectTime.plusDays(1)
                    //将选择的日期通知给另一个界面
                    EventBus.getDefault().post(TimedTagEvent("StopSendInterceptYesFragment",selectTime))
                    binding.tvStopSendInterceptYesDate.text = selectTime.toString("yyyy-MM-dd")
                    currentPage = 1
                    requestData(true)
                }

            }
        })
        binding.tvStopSendInterceptYesDate.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View?) {

                // The picker opens on selectTime. Its month is converted to the 0-based month
                // DatePicker expects, and onDateSet adds 1 back.
                val datePickerDialog = SdkDatePickerDialog(
                    activity,
                    object : DatePickerDialog.OnDateSetListener{
                        override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
                            val temDateTime = DateTime.parse("${year}-${month+1}-${day}")
                            // Rejects any day after today by comparing midnight timestamps. The
                            // picker's maxDate already limits this, so this check is a second
                            // guard.
                            if(temDateTime.millis>DateTime.parse(currentDate.toString("yyyy-MM-dd")).millis){
                                AppUtils.showToast("最大查询日期不能超过${DateTime.now().toString("yyyy-MM-dd")}")
                                return
                            }
                            selectTime = temDateTime
                            //将选择的日期通知给另一个界面
                            EventBus.getDefault().post(TimedTagEvent("StopSendInterceptYesFragment",selectTime))
                            binding.tvStopSendInterceptYesDate.text = selectTime.toString("yyyy-MM-dd")
                            currentPage = 1
                            requestData(true)
                        }
                    },
                    selectTime.year,
                    selectTime.monthOfYear-1,
                    selectTime.dayOfMonth
                )
                val datePicker: DatePicker = datePickerDialog.datePicker
                // Bounds are midnight of 29 days ago and midnight of today, which is the same
                // window the previous and next buttons enforce.
                datePicker.minDate = DateTime.parse(currentDate.minusDays(29).toString("yyyy-MM-dd")).millis
                datePicker.maxDate = DateTime.parse(currentDate.toString("yyyy-MM-dd")).millis
                datePickerDialog.show()
            }
        })

        // Refresh restarts at page 1 together with a count request. Load-more reuses currentPage
        // as it stands.
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                //加载更多
                requestData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPage = 1
                requestData(true) //刷新数据，重置列表
            }
        })

        //获取列表数据后，触发showFirstPage或者appendData函数，判断是刷新还是加载更多数据
        viewModel.listLiveData.observe(viewLifecycleOwner, Observer { resp ->
            resp?.let {
                if (resp.data != null) {
                    // A first page replaces the rows. Any later page is added to them.
                    if (currentPage == 1) {
                        showFirstPage(resp.data)
                    } else {
                        appendData(resp.data)
                    }
                } else {
                    // A response with null data clears the list through showFirstPage after the
                    // toast.
                    AppUtils.showToast("数据为空")
                    showFirstPage(resp.data)
                }

            }
        })
        //接收数量结果放入到StopSendInterceptEvent事件中并发送
        viewModel.countLiveData.observe(viewLifecycleOwner, Observer { resp ->
            val stopSendInterceptEvent = StopSendInterceptEvent("StopSendInterceptYesFragment",resp)
            // The count response is forwarded unchanged, tagged with this fragment's name, for any
            // EventBus subscriber.
            EventBus.getDefault().post(stopSendInterceptEvent)
        })
        //结束刷新事件
        viewModel.netResultState.observe(viewLifecycleOwner, Observer { resultState ->
            when (resultState?.code) {
                ResultCode.SUCCESS -> {
                    hideWaiting()
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                ResultCode.LOADING -> {
                    showWaiting()
                }
                ResultCode.NETWORK_ERROR -> {
                    AppUtils.showToast("-1::网络不可用")
                    hideWaiting()
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                ResultCode.ERROR -> {
                    AppUtils.showToast(resultState?.message)
                    hideWaiting()
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                else -> {
                    hideWaiting()
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }


            }
        })
    }

    /**
     * Example: a refresh sends page 1. If rows come back, they replace dataList and currentPage
     * becomes 2, so the next load-more asks for page 2. An empty or null result clears the list
     * and keeps currentPage at 1.
     */
    fun showFirstPage(data: List<StopSendInterceptListResp.DataDTO>?) {
        //关闭刷新状态
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        hideWaiting()
        if (!data.isNullOrEmpty()) {
            // 首次加载数据，清空列表并添加新数据
            dataList.clear()
            dataList.addAll(data)
            // 设置数据到适配器
            adapter?.setData(false, dataList)
            currentPage++
        }else{
            // 无数据，清空列表
            dataList.clear()
            adapter?.setData(false, dataList)
        }
    }
    /**
     * New rows extend dataList and advance currentPage. If the page is null or empty, a "no more
     * data" toast appears and currentPage stays the same, so the next load-more asks for that page
     * again.
     */
    fun appendData(data: List<StopSendInterceptListResp.DataDTO>?) {
        //关闭刷新状态
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        hideWaiting()
        //将新数据添加到列表中
        data?.let {
            if (it.isNotEmpty()) {
                dataList.addAll(it)
                adapter?.setData(false, dataList)
                currentPage++
                return
            }

        }
        AppUtils.showToast("没有更多数据了")
    }
    /**
     * 切换日期，需要同时考虑到另一个界面的日期切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event:TimedTagEvent?){
        //接收到另Fragment传递的事件，本fragment更改日期
        if(event != null && event.tag == "StopSendInterceptNoFragment"){
            // Takes over the other fragment's day without posting a TimedTagEvent back. The same
            // reset and refresh as the local date controls follow.
            selectTime = event.time
            binding.tvStopSendInterceptYesDate.text = selectTime.toString("yyyy-MM-dd")
            currentPage = 1
            requestData(true)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreateView, so the subscriber stays registered across
        // view recreation until the fragment itself is destroyed.
        EventBus.getDefault().unregister(this) //解绑事件
    }

}
