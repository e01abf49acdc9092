/*
 * Shows sign-rate rows for one date and one tag (tagName), filling a RecyclerView first from the
 * fragment arguments and later from TodaySignRateEvent messages. onCreateView registers on
 * EventBus, inflates the binding, creates the view model, seeds the list, wires the listeners and
 * then reads the arguments. Refresh, the arrow buttons and the date picker keep the date inside a
 * seven-day window that ends today, and each posts a DateTimeEvent carrying tagName and the date.
 * Incoming events are filtered by distribution against tagName and rendered by updateContent.
 * Tapping the rate text loads targets into a dialog whose confirm sends an update through the view
 * model.
 */
package com.ixvoro.android.zcjb.activity.todaySignRate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.base.BaseFragment
import com.ixvoro.android.zcjb.databinding.FragmentTodaySignRateBinding
import com.ixvoro.android.zcjb.event.DateTimeEvent
import com.ixvoro.android.zcjb.event.TodaySignRateEvent
import com.ixvoro.android.zcjb.model.bean.request.TodaySignRateUpdateReq
import com.ixvoro.android.zcjb.model.bean.response.TitleString
import com.ixvoro.android.zcjb.model.bean.response.TodaySignRateResp
import com.ixvoro.android.zcjb.util.AppUtils
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog
import com.blankj.utilcode.util.GsonUtils
import com.wjx.android.wanandroidmvvm.common.state.ResultCode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

/**
 * 当日签收率fragment
 */
class TodaySignRateFragment: BaseFragment() {

    /**
     * Scoped to this fragment via ViewModelProvider(this), so it survives configuration changes
     * together with the fragment.
     */
    private lateinit var viewModel: TodaySignRateModel

    private lateinit var binding: FragmentTodaySignRateBinding

    /**
     * Null until readArguments parses it; every listener dereferences it with !!, so readArguments
     * must run before any click or refresh.
     */
    private var selectedDate: DateTime? = null

    /**
     * Parsed from the JSON string in the "data" argument; null when that argument is absent.
     */
    private var voList: TodaySignRateResp.VoListDTO? = null

    private val adapter = TodaySignRateAdapter()

    /**
     * Mixed row list: the integer 17 added when there is nothing to show, TitleString headers, and
     * site or employee entries.
     */
    private val dataList = mutableListOf<Any>()

    /**
     * Set in initRecyclerView to the last millisecond of today; it is the upper bound, and
     * minusDays(6) is the lower bound, of the selectable dates.
     */
    lateinit var currentDate: DateTime

    /**
     * Compared with each element's distribution in onMessageEvent and sent in every DateTimeEvent.
     */
    var tagName: String = ""
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // already done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_today_sign_rate, container, false)
        viewModel = ViewModelProvider(this).get(TodaySignRateModel::class.java)
        // Must follow the inflate: it uses binding and sets currentDate, which the click handlers
        // read.
        initRecyclerView()
        initListeners()
        // Runs last so selectedDate and the first rows are ready once the view is returned.
        readArguments()
        return binding.root
    }

    /**
     * 读取参数，显示数据
     */
    fun readArguments() {
        val date = arguments?.getString("dateTime")
        // Joda parses the string in ISO format.
        selectedDate = DateTime.parse(date)
        // When the argument is missing, toString() on null gives the text "null".
        tagName = arguments?.getString("tagName").toString()

        val data = arguments?.getString("data", null)
        voList = if (data == null) null else GsonUtils.fromJson(data, TodaySignRateResp.VoListDTO::class.java)

        // Stops the pull-to-refresh spinner, including one started by the refresh listener.
        binding.refreshLayout.finishRefresh()

        binding.tvTodaySignRateDate.text = selectedDate!!.toString("yyyy-MM-dd")
        dataList.clear()

        // 有数据，更新并显示数据
        voList?.let {
            val employeeList = it.employeeList
            val siteList = it.siteList
            // Null and empty lists count the same; only when both are empty is the single
            // placeholder row used.
            if (employeeList.isNullOrEmpty() && siteList.isNullOrEmpty()) {
                // 数据为空，显示空布局
                dataList.add(17)
                adapter.notifyDataSetChanged()
            } else {
                // 有数据，显示数据
                if (siteList != null && siteList.isNotEmpty()) {
                    // 有数据的情况才加标题
                    dataList.add(TitleString("站点签收率"))
                    dataList.addAll(siteList)
                }
                if (employeeList != null && employeeList.isNotEmpty()) {
                    // 有数据的情况才加标题
                    dataList.add(TitleString("业务员签收率"))
                    dataList.addAll(employeeList)
                }
                adapter.setItems(dataList)
                adapter.notifyDataSetChanged()
            }
        } ?: kotlin.run {
            // 数据为空，显示空布局
            dataList.add(17)
            adapter.notifyDataSetChanged()
        }
    }


    private fun initRecyclerView() {
        // millisOfDay().withMaximumValue() keeps today's date and sets the time to 23:59:59.999.
        currentDate = DateTime.now().millisOfDay().withMaximumValue()
        binding.brvList.layoutManager = LinearLayoutManager(activity)
        binding.brvList.adapter = adapter
        // 第一次显示空布局
        dataList.add(17)
        adapter.setItems(dataList)
    }


    private fun initListeners() {
        // Refresh asks for the same date again; the spinner is stopped when updateContent handles
        // the answer.
        binding.refreshLayout.setOnRefreshListener {
            EventBus.getDefault().post(DateTimeEvent(tagName, selectedDate))
        }

        viewModel.netResultState.observe(viewLifecycleOwner, { resultState ->
            when (resultState?.code) {
                // Maps request state to the waiting indicator; every state other than LOADING
                // hides it.
                ResultCode.LOADING ->
                    showWaiting()
                ResultCode.ERROR -> {
                    AppUtils.showToast(resultState?.message)
                    hideWaiting()
                }
                ResultCode.SUCCESS ->
                    hideWaiting()
                ResultCode.NETWORK_ERROR -> {
                    AppUtils.showToast("-1::网络不可用")
                    hideWaiting()
                }
                else ->
                    hideWaiting()
            }
        })

        viewModel.getTargetLiveData().observe(viewLifecycleOwner, {
            if (it != null) {
                val data = it.vo
                // Without a vo there are no targets to edit, so a toast is shown and no dialog
                // opens.
                if (data == null) {
                    AppUtils.showToast("数据异常")
                    return@observe
                }
                val dialog = TodaySignRateTargetDialog.newInstance()
                    .withCancelable(true)
                    .setListener(object : TodaySignRateTargetDialog.OnTargetConfirmListener {
                        // Only the three targets are set on the request; the result is reported
                        // through getUpdateLiveData.
                        override fun onConfirm(t14Target: Double, t18Target: Double, t20Target: Double) {
                            val reqBean = TodaySignRateUpdateReq()
                            reqBean.fourteenSignTarget = t14Target
                            reqBean.eighteenSignTarget = t18Target
                            reqBean.twentySignTarget = t20Target
                            viewModel.updateSignRate(reqBean)
                        }
                    })
                // Missing targets are shown in the dialog as "0.0".
                val t14Target = if (data.fourteenSignTarget == null) "0.0" else data.fourteenSignTarget.toString()
                val t18Target = if (data.eighteenSignTarget == null) "0.0" else data.eighteenSignTarget.toString()
                val t20Target = if (data.twentySignTarget == null) "0.0" else data.twentySignTarget.toString()

                dialog.withTargets(t14Target, t18Target, t20Target)
                    .showIn(activity)
            }
        })

        viewModel.getUpdateLiveData().observe(viewLifecycleOwner, {
            if (it != null) {
                // Shows success, or otherwise the server's error text errorMessageCN.
                if (it.success) {
                    AppUtils.showToast("提交成功")
                } else {
                    AppUtils.showToast(it.errorMessageCN)
                }
            }
        })


        // 点击前一天
        binding.prevButton.setOnClickListener(object: DebouncedClickListener() {
            override fun onSingleClick(view: View?) {
                // Compares dates as yyyy-MM-dd strings so the time of day is ignored; if today is
                // the 10th, moving back stops at the 4th, seven days in all.
                if (selectedDate!!.toString("yyyy-MM-dd") == currentDate.minusDays(6).toString("yyyy-MM-dd")) {
                    AppUtils.showToast("最多只能查询7天~")
                } else {
                    selectedDate = selectedDate!!.minusDays(1)
                    binding.tvTodaySignRateDate.text = selectedDate!!.toString("yyyy-MM-dd")
                    EventBus.getDefault().post(DateTimeEvent(tagName, selectedDate))
                }
            }
        })

        // 点击后一天
        binding.nextButton.setOnClickListener(object: DebouncedClickListener() {
            override fun onSingleClick(view: View?) {
                // Moving forward stops at today's date.
                if (selectedDate!!.toString("yyyy-MM-dd") == currentDate.toString("yyyy-MM-dd")) {
                    AppUtils.showToast("已选择到最近日期~")
                } else {
                    selectedDate = selectedDate!!.plusDays(1)
                    binding.tvTodaySignRateDate.text = selectedDate!!.toString("yyyy-MM-dd")
                    EventBus.getDefault().post(DateTimeEvent(tagName, selectedDate))
                }
            }
        })

        // 设置日期选择器
        binding.tvTodaySignRateDate.setOnClickListener(object: DebouncedClickListener() {
            override fun onSingleClick(view: View?) {
                val dialog = SdkDatePickerDialog(activity,
                    object: android.app.DatePickerDialog.OnDateSetListener {
                        override fun onDateSet(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                            // The picker's month is 0-based, hence the +1; the result is midnight
                            // of the chosen day.
                            val newDate = DateTime.parse(year.toString() + "-" + (month + 1) + "-" + dayOfMonth)
                            // Compared with today's midnight, so only a later day is refused.
                            if (newDate!!.millis > DateTime.parse(currentDate.toString("yyyy-MM-dd"))!!.millis) {
                                AppUtils.showToast("最大查询日期不能超过${DateTime.now().toString("yyyy-MM-dd")}")
                            } else {
                                selectedDate = newDate
                                binding.tvTodaySignRateDate.text = selectedDate!!.toString("yyyy-MM-dd")
                                EventBus.getDefault().post(DateTimeEvent(tagName, selectedDate))
                            }
                        }

                    }, selectedDate!!.year, selectedDate!!.monthOfYear - 1, selectedDate!!.dayOfMonth
                )

                // Both limits are midnights, giving a picker range from today minus 6 days to
                // today.
                val min = DateTime.parse(currentDate.minusDays(6).toString("yyyy-MM-dd"))
                dialog.datePicker.minDate = min.millis

                val max = DateTime.parse(currentDate.toString("yyyy-MM-dd"))
                dialog.datePicker.maxDate = max.millis

                dialog.show()
            }
        })

        binding.rateText.setOnClickListener(object: DebouncedClickListener() {
            override fun onSingleClick(v: View?) {
                // Loads the targets; the answer arrives in the getTargetLiveData observer above,
                // which opens the dialog.
                viewModel.loadTarget()
            }
        })
    }

    /**
     * Left empty; the content comes from the arguments and from TodaySignRateEvent.
     */
    override fun loadData() {
    }

    /**
     * 接收消息事件，刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TodaySignRateEvent?) {
        // 收到消息，处理数据。
        event?.let {
            val data = event.response
            if (data != null && data.voList != null && data.voList.isNotEmpty()) {
                // 有数据，则找到数据匹配tagName
                var matched = false;
                // The loop does not stop at a match; if several elements match, each one is
                // rendered in turn and the last one stays on screen.
                for (index in data.voList.indices) {
                    val element = data.voList[index]
                    if (element.distribution.equals(tagName)) {
                        // 匹配到数据，显示匹配的数据
                        updateContent(element, event.time)
                        matched = true
                    }
                }
                // A response without an element for this tag shows the placeholder row, yet still
                // applies the event's date.
                if (!matched) {
                    updateContent(null, event.time)
                }
            } else {
                // 没有数据，显示空布局
                updateContent(null, event.time)
            }
        }
    }

    /**
     * 使用时间更新原有内容
     */
    private fun updateContent(data: TodaySignRateResp.VoListDTO?, time: DateTime) {
        // Works like readArguments, but takes the date from the event and calls setItems in every
        // branch.
        binding.refreshLayout.finishRefresh()

        // Replaces selectedDate, so the arrow buttons and the picker carry on from the date that
        // was shown.
        selectedDate = time
        binding.tvTodaySignRateDate.text = time.toString("yyyy-MM-dd")

        dataList.clear()

        // 有数据，更新并显示数据
        data?.let {
            val employeeList = it.employeeList
            val siteList = it.siteList
            if (employeeList.isNullOrEmpty() && siteList.isNullOrEmpty()) {
                // 数据为空，显示空布局
                dataList.add(17)
                adapter.setItems(dataList)
                adapter.notifyDataSetChanged()
            } else {
                // 有数据，显示数据
                if (siteList != null && siteList.isNotEmpty()) {
                    // 有数据的情况才加标题
                    dataList.add(TitleString("站点签收率"))
                    dataList.addAll(siteList)
                }
                if (employeeList != null && employeeList.isNotEmpty()) {
                    // 有数据的情况才加标题
                    dataList.add(TitleString("业务员签收率"))
                    dataList.addAll(employeeList)
                }
                adapter.setItems(dataList)
                adapter.notifyDataSetChanged()
            }
        } ?: kotlin.run {
            // 数据为空，显示空布局
            dataList.add(17)
            adapter.setItems(dataList)
            adapter.notifyDataSetChanged()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onCreateView; a new view registers again through that
        // guard.
        EventBus.getDefault().unregister(this)
    }
}
