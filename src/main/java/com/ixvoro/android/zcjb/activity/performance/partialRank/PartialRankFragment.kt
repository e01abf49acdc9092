/*
 * Shows a site's couriers ranked by one indicator over one month, reaching back at most six months
 * and forward no later than yesterday. Tabs choose the indicator, and the month buttons or a
 * picker choose the month. Each change updates selectedIndicator or selectedDate and calls
 * tryLoad, which builds a PartialRankScoreReq for the view model. The view model's score data
 * feeds rebuildItems, which fills the adapter. Its net-result state drives the waiting dialog, the
 * toasts and the end of the pull-to-refresh.
 */
package com.ixvoro.android.zcjb.activity.performance.partialRank

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.base.BaseFragment
import com.ixvoro.android.zcjb.config.AppPrefs
import com.ixvoro.android.zcjb.databinding.FragmentPartialRankBinding
import com.ixvoro.android.zcjb.model.bean.request.PartialRankScoreReq
import com.ixvoro.android.zcjb.model.bean.response.PartialRankScoreResp
import com.ixvoro.android.zcjb.model.bean.response.TitleString
import com.ixvoro.android.zcjb.util.AppUtils
import com.ixvoro.android.zcjb.util.ChartDataUtils
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.ixvoro.android.zcjb.view.SpinnerDatePickerDialog
import com.wjx.android.wanandroidmvvm.common.state.ResultCode
import org.joda.time.DateTime

/**
 * 分项排名: the site's couriers ranked by one indicator for a month. The indicator keys are the
 * ones PartialRankAdapter labels.
 */
class PartialRankFragment : BaseFragment() {
    private lateinit var binding: FragmentPartialRankBinding
    private lateinit var viewModel: PartialRankViewModel

    /**
     * Indexed by tab position in step with indicatorTitles: the tab at position i loads
     * indicators[i], so both arrays must keep the same order and length.
     */
    private val indicators = arrayOf("signCount", "receiptRate", "complaint", "contraband",
            "realNameCollect", "bestSend", "dailyTest", "standardWorkingClothes")
    private val indicatorTitles = arrayOf("签收量", "签收率", "客诉", "违禁品", "实名收寄", "订单量", "每日一测", "工服规范")

    /**
     * Any moment inside the shown month; only its year and month matter, since tryLoad and the
     * month buttons compare and expand it by month.
     */
    private lateinit var selectedDate: DateTime
    private var selectedIndicator = 0
    private val adapter = PartialRankAdapter()
    /**
     * Fixed when the fragment is created at the end of yesterday, the latest time any query
     * reaches.
     */
    private val currentDate = ChartDataUtils.getYesterdayEnd()//日期上限,当前日期

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_partial_rank, container, false)
        viewModel = ViewModelProvider(this).get(PartialRankViewModel::class.java)
        // initViews must run first: it sets selectedDate, which tryLoad reads, and it adds the
        // tabs before bindListeners registers the tab listener.
        initViews()
        bindListeners()
        tryLoad()
        return binding.root
    }

    private fun initViews() {
        binding.rvPartialRank.layoutManager = LinearLayoutManager(activity)
        binding.rvPartialRank.adapter = adapter
        // A list holding the single element 17, the marker rebuildItems also uses for the empty
        // row, so the list shows as empty until data arrives.
        adapter.setItems(arrayListOf<Any>(17))
        for (title in indicatorTitles) {
            binding.tabPartialRank.addTab(binding.tabPartialRank.newTab().setText(title))
        }
        selectedDate = currentDate
        binding.tvPartialRankDate.text = selectedDate.toString("yyyy-MM")
    }

    private fun tryLoad() {
        // The month runs to its last day, or to yesterday for the current month.
        val from = ChartDataUtils.startOfDay(selectedDate.dayOfMonth().withMinimumValue())
        // Months are compared by their yyyy-MM text, so day and time don't matter. For the current
        // month the range ends at the end of yesterday. For an earlier month it runs from the
        // start of its first day to the end of its last.
        val to = if (selectedDate.toString("yyyy-MM") == currentDate.toString("yyyy-MM")) currentDate
                else ChartDataUtils.endOfDay(selectedDate.dayOfMonth().withMaximumValue())
        val req = PartialRankScoreReq(from.millis, indicators[selectedIndicator],
                AppPrefs.getInstance().currentUser.id, to.millis)
        viewModel.loadPartialRankScore(req)
    }

    private fun bindListeners() {
        binding.refreshPartialRank.setOnRefreshListener {
            tryLoad()
        }
        viewModel.getScoreData().observe(viewLifecycleOwner, Observer {
            rebuildItems(it)
        })
        // Any state other than loading, including a null one, hides the waiting dialog and ends
        // the pull-to-refresh; the two error codes also show a toast.
        viewModel.netResultState.observe(viewLifecycleOwner, Observer { state ->
            when (state?.code) {
                ResultCode.LOADING -> showWaiting()
                ResultCode.NETWORK_ERROR -> {
                    AppUtils.showToast("-1::网络不可用")
                    hideWaiting()
                    binding.refreshPartialRank.finishRefresh()
                }
                ResultCode.ERROR -> {
                    AppUtils.showToast(state.message)
                    hideWaiting()
                    binding.refreshPartialRank.finishRefresh()
                }
                else -> {
                    hideWaiting()
                    binding.refreshPartialRank.finishRefresh()
                }
            }
        })
        // Only a change of tab loads; reselecting the current tab does nothing.
        binding.tabPartialRank.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedIndicator = tab.position
                tryLoad()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // With currentDate's month as the latest, five presses from it reach the earliest allowed
        // month, so six months can be shown in all.
        binding.partialRankPreviousMonth.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(view: View) {
                // 选定月份已是当前月份前推5个月时，不能再往前查询
                if (selectedDate.toString("yyyy-MM") == currentDate.minusMonths(5).toString("yyyy-MM")) {
                    AppUtils.showToast("最多只能查询6个月~")
                } else {
                    // Joda clamps the day when the shorter month lacks it, which is harmless here
                    // because only the month is used.
                    selectedDate = selectedDate.minusMonths(1)
                    binding.tvPartialRankDate.text = selectedDate.toString("yyyy-MM")
                    tryLoad()
                }
            }
        })
        binding.partialRankNextMonth.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(view: View) {
                // 选定月份已是当前月份时，不能再往后查询
                if (selectedDate.toString("yyyy-MM") == currentDate.toString("yyyy-MM")) {
                    AppUtils.showToast("已选择到最近日期~")
                } else {
                    selectedDate = selectedDate.plusMonths(1)
                    binding.tvPartialRankDate.text = selectedDate.toString("yyyy-MM")
                    tryLoad()
                }
            }
        })
        binding.tvPartialRankDate.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(view: View) {
                // The picker opens on selectedDate with its month passed zero-based. Its listener
                // adds one back and builds the date from year and month alone, dropping the picked
                // day. It then shows and loads that month as the buttons do.
                SpinnerDatePickerDialog(activity, R.style.SpinnerDatePickerDialogTheme,
                        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, _ ->
                            selectedDate = DateTime.parse("$year-${monthOfYear + 1}")
                            binding.tvPartialRankDate.text = selectedDate.toString("yyyy-MM")
                            tryLoad()
                        }, selectedDate.year, selectedDate.monthOfYear - 1, selectedDate.dayOfMonth, true).show()
            }
        })
    }

    /**
     * One title row for the indicator, then the couriers; 17 alone shows the empty row.
     */
    private fun rebuildItems(resp: PartialRankScoreResp?) {
        val items = arrayListOf<Any>()
        val list = resp?.bexSiteOveral
        if (list.isNullOrEmpty()) {
            items.add(17)
        } else {
            val indicator = indicators[selectedIndicator]
            // The largest indexs in the list is copied onto every row together with the indicator
            // key.
            val maxIndex = list.maxOf { it.indexs }
            // The title row holds the indicator key, not its display title.
            items.add(TitleString(indicator))
            list.forEach {
                // Rows are tagged with the indicator selected when the reply arrives.
                it.partialRankTag = indicator
                it.maxIndex = maxIndex
                items.add(it)
            }
        }
        adapter.setItems(items)
    }

    override fun loadData() {
    }
}
