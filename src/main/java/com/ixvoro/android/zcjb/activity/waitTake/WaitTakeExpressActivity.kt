/*
 * Shows one day's per-customer pending-pickup figures for the logged-in staff member, with a total
 * row at the top and a searchable list below. onCreate first runs initView, which creates the
 * adapter and sets both dates, then bindListeners, then requestData; later calls depend on that
 * order. The previous/next buttons, the date picker and pull-to-refresh change or reuse
 * selectedDate and call requestData, which sends a request through the view model. Two LiveData
 * observers render the response and the loading state. dataList holds the last loaded rows, and
 * the search box filters a copy of it off the main thread.
 */
package com.ixvoro.android.zcjb.activity.waitTake

import android.annotation.SuppressLint
import android.app.DatePickerDialog.OnDateSetListener
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.base.BaseActivity
import com.ixvoro.android.zcjb.config.SPConfig
import com.ixvoro.android.zcjb.databinding.ActivityWaitTakeExpressBinding
import com.ixvoro.android.zcjb.databinding.ItemWaitExpressRecordBinding
import com.ixvoro.android.zcjb.model.bean.request.WaitTakeExpressRecordReq
import com.ixvoro.android.zcjb.model.bean.response.WaitTakeExpressResp
import com.ixvoro.android.zcjb.model.bean.response.WaitTakeExpressRespVO
import com.ixvoro.android.zcjb.util.AppUtils
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.ixvoro.android.zcjb.util.NumberFormatUtils
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog
import com.ixvoro.android.zcjb.view.ZCJBSearchView
import com.ixvoro.android.zcjb.view.recyclerview.BindingAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.wjx.android.wanandroidmvvm.common.state.ResultCode
import com.wjx.android.wanandroidmvvm.common.state.ResultState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import java.util.Locale

/**
 * 待揽收-客户出件量
 *
 */
class WaitTakeExpressActivity : BaseActivity() {
    lateinit var binding: ActivityWaitTakeExpressBinding

    private lateinit var viewModel: WaitTakeExpressViewModel
    /**
     * Created in initView; the observers and the filter use it with !!, so they rely on initView
     * having run first.
     */
    private var adapter: BindingAdapter<ItemWaitExpressRecordBinding, WaitTakeExpressRespVO>? = null
    /**
     * Rows from the last server response, with any leading total row removed; filtering reads from
     * this list but never changes it.
     */
    private val dataList: MutableList<WaitTakeExpressRespVO> = ArrayList()

    /**
     * Start of today, set once in initView by formatting and re-parsing the date, so it carries no
     * time of day.
     */
    lateinit var currentDate: DateTime
    /**
     * The day being shown. It starts at midnight and only moves by whole days or to a parsed
     * picker date, so it stays at midnight.
     */
    lateinit var selectedDate: DateTime

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wait_take_express)
        viewModel = ViewModelProvider(this)[WaitTakeExpressViewModel::class.java]
        setContentView(binding.root)
        // initView must come before requestData, because requestData reads the lateinit
        // selectedDate and would throw if it were not yet set.
        initView()
        bindListeners()
        requestData()
        // autoRefresh shows the refresh header, and the listener bound in bindListeners calls
        // requestData from it.
        binding.refreshLayout.autoRefresh()
    }

    private fun requestData() {
        // The header matches what bindRecord puts in the last column: pending counts for today, a
        // percentage comparison for past days.
        if (isToday) {
            binding.tvWaitTakeExpressItemTitle.text = "待揽收量"
        } else {
            binding.tvWaitTakeExpressItemTitle.text = "同日比"
        }
        val staffId = SPConfig.getInstance().currentUser.id
        //获取当天的开始毫秒
        val startTimestamp = selectedDate.millisOfDay().withMinimumValue().millis
        //获取当天的最后毫秒
        val endTimestamp = selectedDate.millisOfDay().withMaximumValue().millis
        //字典编码
        val dictCode = "customer"
        //字典项编码
        val dictItemCode = "waitCollectCount"
        // Tells the server whether today or a past day is requested, using the same test that
        // picks the header and row layout.
        val isCurrentDate = isToday

        val request = WaitTakeExpressRecordReq(
            staffId,
            dictCode,
            dictItemCode,
            startTimestamp,
            endTimestamp,
            isCurrentDate
        )
        viewModel.loadExpress(request)
    }

    /**
     * Compares yyyy-MM-dd strings, so any time of day on either value is ignored.
     */
    private val isToday: Boolean
        get() {
            val selectDateStr = selectedDate.toString("yyyy-MM-dd")
            val currentDateStr = currentDate.toString("yyyy-MM-dd")
            return selectDateStr == currentDateStr
        }
    override fun initData(savedInstanceState: Bundle?) {
    }

    private fun bindListeners() {
        binding.beforeDayButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                // Lower bound of the window: the button steps one day at a time, so it stops
                // exactly at today minus 180 days.
                if (selectedDate.toString("yyyy-MM-dd") == currentDate.minusDays(180).toString("yyyy-MM-dd")) {
                    AppUtils.showToast("最多只能查询6个月~")
                    return
                }
                selectedDate = selectedDate.minusDays(1)
                binding.tvWaitTakeExpressDate.text = selectedDate.toString("yyyy-MM-dd")
                requestData()
            }
        })
        binding.nextDayButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                // Upper bound: selectedDate cannot step past today.
                if (selectedDate.toString("yyyy-MM-dd") == currentDate.toString("yyyy-MM-dd")) {
                    AppUtils.showToast("已选择到最近日期~")
                    return
                }
                selectedDate = selectedDate.plusDays(1)
                binding.tvWaitTakeExpressDate.text = selectedDate.toString("yyyy-MM-dd")
                requestData()
            }
        })
        binding.tvWaitTakeExpressDate.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                // DatePicker months are zero-based, so the listener adds 1 and the seed values
                // subtract 1 from Joda's monthOfYear.
                val dialog = SdkDatePickerDialog(
                    this@WaitTakeExpressActivity,
                    OnDateSetListener { view: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
                        val newSelect = DateTime.parse(year.toString() + "-" + (month + 1) + "-" + dayOfMonth)
                        // Rejects any day after today's midnight, because a later date parses to
                        // more milliseconds; today itself is allowed.
                        if (newSelect.millis > DateTime.parse(currentDate.toString("yyyy-MM-dd")).millis) {
                            AppUtils.showToast("最大查询日期不能超过" + DateTime.now().toString("yyyy-MM-dd"))
                            return@OnDateSetListener
                        }
                        selectedDate = newSelect
                        binding.tvWaitTakeExpressDate.text = selectedDate.toString("yyyy-MM-dd")
                        requestData()
                    },
                    selectedDate.year,
                    selectedDate.monthOfYear - 1,
                    selectedDate.dayOfMonth
                )
                // Limits the picker to the same window the buttons enforce, from today minus 180
                // days to today.
                dialog.datePicker.minDate = DateTime
                    .parse(currentDate.minusDays(180).toString("yyyy-MM-dd")).millis
                dialog.datePicker.maxDate = DateTime
                    .parse(currentDate.toString("yyyy-MM-dd")).millis
                dialog.show()
            }
        })
        // Pull-to-refresh reloads the current selectedDate; it does not reset the date.
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestData()
            }
        })
        viewModel.getExpressLiveData().observe(this, object :
            Observer<WaitTakeExpressResp?> {
            override fun onChanged(apiExpressModel: WaitTakeExpressResp?) {
                showResult(apiExpressModel)
            }

            @SuppressLint("SetTextI18n")
            fun showResult(apiExpressModel: WaitTakeExpressResp?) {
                // Finishes the refresh and hides the waiting view on every response. It also
                // resets the total to 0 so a previous day's total does not stay on screen.
                binding.refreshLayout.finishRefresh()
                hideWaiting()
                binding.tvWaitTakeExpressCount.setText("客户出件总量：0")
                // A null response or list clears the rows, so the adapter shows its empty view.
                if (apiExpressModel == null || apiExpressModel.voList == null) {
                    dataList.clear()
                    adapter!!.setData(false, dataList)
                    return
                }
                // 首项为出件总量时显示在顶部，其余项进入列表
                if (!apiExpressModel.voList.isEmpty() && apiExpressModel.voList[0].name == "客户出件总量") {
                    // Example: [total 30, A 10, B 20] shows "客户出件总量：30" in the header and lists
                    // only A and B.
                    binding.tvWaitTakeExpressCount.setText(apiExpressModel.voList[0].name + "：" + apiExpressModel.voList[0].count)
                    dataList.clear()
                    // subList(1, size) is empty when only the total row comes back; addAll copies
                    // the rows into dataList.
                    dataList.addAll(apiExpressModel.voList.subList(1, apiExpressModel.voList.size))
                    adapter!!.setData(false, dataList)
                } else {
                    dataList.clear()
                    dataList.addAll(apiExpressModel.voList)
                    adapter!!.setData(false, dataList)
                }
            }
        })
        viewModel.netResultState.observe(this, object : Observer<ResultState?> {
            override fun onChanged(resultState: ResultState?) {
                showState(resultState)
            }

            fun showState(resultState: ResultState?) {
                // LOADING is the only case that keeps the waiting view showing. A null state or
                // any other code falls through to the final hide and finishRefresh.
                if (resultState?.code != null) {
                    when (resultState.code) {
                        ResultCode.SUCCESS -> {
                            hideWaiting()
                            binding.refreshLayout.finishRefresh()
                            return
                        }
                        ResultCode.LOADING -> {
                            showWaiting()
                            return
                        }
                        ResultCode.ERROR -> {
                            AppUtils.showToast(resultState.message)
                            hideWaiting()
                            binding.refreshLayout.finishRefresh()
                            return
                        }
                        ResultCode.NETWORK_ERROR -> {
                            AppUtils.showToast("-1::网络不可用")
                            hideWaiting()
                            binding.refreshLayout.finishRefresh()
                            return
                        }
                        else -> {

                        }
                    }
                }
                hideWaiting()
                binding.refreshLayout.finishRefresh()
            }
        })
        binding.searchView.setSearchViewListener(object : ZCJBSearchView.ZCJBSearchViewListener {
            override fun onSearch(keyword: String) {}
            override fun onTextChanged(newText: String) {
                // Clearing the search reloads from the server instead of restoring dataList.
                if (TextUtils.isEmpty(newText)) {
                    binding.refreshLayout.autoRefresh()
                    return
                }
                filterList(newText)
            }

            override fun onCancel() {}
        })
    }

    override fun refreshData() {
    }

    private var disposable: Disposable? = null
    /**
     * Each keystroke replaces the previous subscription, so a slower earlier match cannot
     * overwrite the result for newer text.
     */
    private fun filterList(filter: String) {
        showWaiting()
        // Matching runs on the io scheduler and reads a copy of dataList there. The result is applied on the
        // main thread.
        disposable?.dispose()
        val source: List<WaitTakeExpressRespVO> = ArrayList(dataList)
        disposable = Observable.just(filter)
            .map(object : Function<String, List<WaitTakeExpressRespVO?>?> {
                override fun apply(s: String): List<WaitTakeExpressRespVO?> {
                    val result: MutableList<WaitTakeExpressRespVO?> = ArrayList()
                    for (i in source.indices) {
                        // Case-insensitive substring match on name using Locale.ROOT, keeping the
                        // source order; rows with an empty name never match. Example: "ab" matches
                        // "xABy".
                        if (!TextUtils.isEmpty(source[i].name) && source[i].name
                                .lowercase(Locale.ROOT).contains(s.lowercase(Locale.ROOT))
                        ) {
                            result.add(source[i])
                        }
                    }
                    return result
                }
            })

            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<List<WaitTakeExpressRespVO?>?> {
                override fun accept(resultList: List<WaitTakeExpressRespVO?>?) {
                    hideWaiting()
                    // Only the adapter shows the filtered rows; dataList keeps the full list, so
                    // each new filter text searches all loaded rows.
                    adapter!!.setData(false, resultList as List<WaitTakeExpressRespVO?>)
                }
            })
    }
    /**
     * 初始化页面
     */
    private fun initView() {
        binding.tbWaitTakeExpress.setTitle("待揽收")
        setupToolbar(binding.tbWaitTakeExpress)
        binding.brvList.layoutManager = LinearLayoutManager(this)
        adapter = object : BindingAdapter<ItemWaitExpressRecordBinding, WaitTakeExpressRespVO>(
            R.layout.item_wait_express_record
        ) {
            override fun bindItem(binding: ItemWaitExpressRecordBinding, position: Int) {
                // Forwards to bindRecord, which fills one row from the adapter item at position.
                bindRecord(binding as ItemWaitExpressRecordBinding, position)
            }

            @SuppressLint("SetTextI18n")
            fun bindRecord(
                binding: ItemWaitExpressRecordBinding,
                position: Int
            ) {
                val expressModel: WaitTakeExpressRespVO? = getItem(position) as WaitTakeExpressRespVO?
                binding.tvWaitTakeExpressName.text = expressModel!!.name
                binding.tvWaitTakeExpressAlreadyAmount.text = expressModel.count.toString()
                // Evaluated while binding, so rows reflect the selectedDate current at that
                // moment.
                val isCurrentDate = isToday
                if (isCurrentDate) {
                    binding.tvWaitTakeExpressAmountOrRate.text = expressModel.waitCollectCount.toString()
                } else {
                    // The colour follows the sign of percent: negative is red, zero is grey and
                    // positive is green.
                    if (expressModel.percent < 0) {
                        binding.tvWaitTakeExpressAmountOrRate.setTextColor(
                            ContextCompat.getColor(
                                this@WaitTakeExpressActivity,
                                R.color.red
                            )
                        )
                    } else if (expressModel.percent == 0.0) {
                        binding.tvWaitTakeExpressAmountOrRate.setTextColor(
                            ContextCompat.getColor(
                                this@WaitTakeExpressActivity,
                                R.color.COLOR_666666
                            )
                        )
                    } else {
                        binding.tvWaitTakeExpressAmountOrRate.setTextColor(
                            ContextCompat.getColor(
                                this@WaitTakeExpressActivity,
                                R.color.green
                            )
                        )
                    }
                    // percent is a fraction scaled by 100 before formatting; for example, 0.1234
                    // becomes 12.34 and is shown with a trailing "%".
                    binding.tvWaitTakeExpressAmountOrRate.text =
                        NumberFormatUtils.formatTwoDecimals(expressModel.percent * 100) + "%"
                }
            }
        }.setLoadMoreEnabled(false)
        // Shown by the adapter when it has no rows, for example after a null response or a filter
        // with no matches.
        adapter?.setEmptyView(R.layout.empty_view, EmptyViewBinder)
        binding.brvList.adapter = adapter
        // Formatting to yyyy-MM-dd and parsing again drops the time, so 15:42 today becomes today
        // at 00:00.
        currentDate = DateTime.parse(DateTime.now().toString("yyyy-MM-dd"))
        selectedDate = DateTime.parse(DateTime.now().toString("yyyy-MM-dd"))
        binding.tvWaitTakeExpressDate.text = currentDate.toString("yyyy-MM-dd")
    }

    /**
     * Makes the empty-state image visible each time the adapter binds the empty view.
     */
    private object EmptyViewBinder : BindingAdapter.EmptyCallback {
        override fun onBind(viewDataBinding: ViewDataBinding) {
            val emptyImage = viewDataBinding.root.findViewById<ImageView>(R.id.iv_empty)
            emptyImage.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes any filter still in progress, so its main-thread callback does not touch the
        // adapter after the activity is destroyed.
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
            }
        }
    }
}
