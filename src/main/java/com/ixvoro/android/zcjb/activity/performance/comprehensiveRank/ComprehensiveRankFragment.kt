/*
 * Shows one month's comprehensive ranking for the signed-in user: star counts in five text views
 * and a RecyclerView list built from two separate responses. tryLoad clears the shared arrival
 * flags and stored responses, then fires both requests through ComprehensiveRankViewModel. Each
 * LiveData observer stores its response and sets its flag, and rebuildItems runs only once both
 * flags are set. The network state observer drives the waiting indicator and pull-to-refresh, and
 * on an error it forces both flags so the list is rebuilt from what arrived. Month arrows, the
 * date picker and refresh all end in tryLoad, while the adapter's expand and collapse buttons only
 * rebuild from the stored responses.
 */
package com.ixvoro.android.zcjb.activity.performance.comprehensiveRank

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
import com.ixvoro.android.zcjb.config.AppPrefs
import com.ixvoro.android.zcjb.databinding.FragmentComprehensiveRankBinding
import com.ixvoro.android.zcjb.model.bean.request.ComprehensiveRankScoreAndStarReq
import com.ixvoro.android.zcjb.model.bean.request.ComprehensiveRankTopAndAfterReq
import com.ixvoro.android.zcjb.model.bean.response.ComprehensiveRankScoreAndStarResp
import com.ixvoro.android.zcjb.model.bean.response.ComprehensiveRankTopAndAfterResp
import com.ixvoro.android.zcjb.model.bean.response.TitleString
import com.ixvoro.android.zcjb.util.AppUtils
import com.ixvoro.android.zcjb.util.ChartDataUtils
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.ixvoro.android.zcjb.view.SpinnerDatePickerDialog
import com.wjx.android.wanandroidmvvm.common.state.ResultCode
import org.joda.time.DateTime

class ComprehensiveRankFragment : BaseFragment() {
    private lateinit var binding: FragmentComprehensiveRankBinding
    private lateinit var viewModel: ComprehensiveRankViewModel

    /**
     * Each flag is set by its observer when its response arrives and cleared by tryLoad;
     * rebuildItems waits until both are true, so the list is drawn once per load instead of after
     * each half.
     */
    private var scoreAndStarArrived = false
    private var topAndAfterArrived = false
    /**
     * The latest responses are kept so the expand and collapse buttons can rebuild the list
     * without a new request; null means that response has not arrived in the current round.
     */
    private var scoreAndStarResp: ComprehensiveRankScoreAndStarResp? = null
    private var topAndAfterResp: ComprehensiveRankTopAndAfterResp? = null

    private lateinit var selectedDate: DateTime
    /**
     * A mixed list of row objects and integer markers handed to the adapter; rebuildItems clears
     * and refills this same list instance each time.
     */
    private var items = arrayListOf<Any>()
    private var adapter = ComprehensiveRankAdapter()
    /**
     * This is the upper bound for month navigation; only its yyyy-MM form is compared, so the time
     * of day it carries does not matter.
     */
    private val currentDate = ChartDataUtils.getYesterdayEnd()//日期上限,当前日期

    /**
     * The order matters: initViews sets selectedDate and the date text that tryLoad reads, and
     * bindListeners registers the observers before the first requests go out.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_comprehensive_rank, container, false)
        viewModel = ViewModelProvider(this).get(ComprehensiveRankViewModel::class.java)
        initViews()
        bindListeners()
        tryLoad()
        return binding.root
    }

    private fun tryLoad() {
        scoreAndStarArrived = false
        topAndAfterArrived = false
        scoreAndStarResp = null
        topAndAfterResp = null

        // The score request takes a list of user ids, but only the current user's id is put in it.
        val userIdList = arrayListOf<Long>()
        userIdList.add(AppPrefs.getInstance().currentUser.id)
        // The shown month is sent with slashes, so a label of the form yyyy-MM becomes yyyy/MM.
        val statisMonth = binding.tvComprehensiveRankDate.text.toString().replace("-", "/")

        val scoreAndStarReq = ComprehensiveRankScoreAndStarReq(statisMonth, userIdList)
        viewModel.requestScoreAndStar(scoreAndStarReq) //1.得分和星级

        // The second request is built from the user id alone, without the selected month.
        val topAndAfterReq = ComprehensiveRankTopAndAfterReq(AppPrefs.getInstance().currentUser.id)
        viewModel.requestTopAndAfter(topAndAfterReq) //2.TA参数
    }

    private fun bindListeners() {
        binding.refreshComprehensiveRank.setOnRefreshListener {
            tryLoad()
        }
        // Both observers follow the same pattern: whichever response arrives second triggers the
        // rebuild, always with the list collapsed.
        viewModel.scoreAndStarLiveData.observe(viewLifecycleOwner, Observer {
            scoreAndStarResp = it
            scoreAndStarArrived = true
            if (scoreAndStarArrived && topAndAfterArrived) {
                rebuildItems(false)
            }
        })
        viewModel.topAndAfterLiveData.observe(viewLifecycleOwner, Observer {
            topAndAfterResp = it
            topAndAfterArrived = true
            if (scoreAndStarArrived && topAndAfterArrived) {
                rebuildItems(false)
            }
        })
        viewModel.netResultState.observe(viewLifecycleOwner, Observer { state ->
            when (state?.code) {
                ResultCode.SUCCESS -> {
                    // One state observer serves both requests, so the indicator is hidden only
                    // once both responses have arrived; an earlier success leaves it showing.
                    if (scoreAndStarArrived && topAndAfterArrived) {
                        hideWaiting()
                        binding.refreshComprehensiveRank.finishRefresh()
                    }
                }
                ResultCode.LOADING -> {
                    showWaiting()
                    // The pull-to-refresh animation is ended as soon as loading starts, leaving
                    // showWaiting as the only progress display.
                    binding.refreshComprehensiveRank.finishRefresh()
                }
                ResultCode.NETWORK_ERROR -> {
                    AppUtils.showToast("-1::网络不可用")
                    hideWaiting()
                    binding.refreshComprehensiveRank.finishRefresh()
                }
                ResultCode.ERROR -> {
                    AppUtils.showToast(state?.message)
                    // The message is shown at once and the indicator is hidden. The list is rebuilt
                    // from whatever this round has delivered; a later response rebuilds it again.
                    scoreAndStarArrived = true
                    topAndAfterArrived = true
                    rebuildItems(false)
                    hideWaiting()
                    binding.refreshComprehensiveRank.finishRefresh()
                }
                else -> {
                    hideWaiting()
                    binding.refreshComprehensiveRank.finishRefresh()
                }
            }
        })
        binding.comprehensiveRankPreviousMonth.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(view: View) {
                // 选定月份已是当前月份前推5个月时，不能再往前查询
                if (selectedDate.toString("yyyy-MM") == currentDate.minusMonths(5).toString("yyyy-MM")) {
                    AppUtils.showToast("最多只能查询6个月~")
                } else {
                    // Each step moves selectedDate, rewrites the label that tryLoad reads the
                    // month from, then reloads; the label must be updated before tryLoad is
                    // called.
                    selectedDate = selectedDate.minusMonths(1)
                    binding.tvComprehensiveRankDate.setText(selectedDate.toString("yyyy-MM"))
                    tryLoad()
                }
            }

        })

        binding.comprehensiveRankNextMonth.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(view: View) {
                // 选定月份已是当前月份时，不能再往后查询
                if (selectedDate.toString("yyyy-MM") == currentDate.toString("yyyy-MM")) {
                    AppUtils.showToast("已选择到最近日期~")
                } else {
                    selectedDate = selectedDate.plusMonths(1)
                    binding.tvComprehensiveRankDate.setText(selectedDate.toString("yyyy-MM"))
                    tryLoad()
                }
            }
        })

        binding.tvComprehensiveRankDate.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(view: View) {
                // The dialog's month is zero-based, so the stored month is passed minus one and
                // the chosen month is turned back into a 1-based month before parsing; the chosen
                // day is dropped.
                val date =
                        SpinnerDatePickerDialog(activity, R.style.SpinnerDatePickerDialogTheme,
                                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                                    selectedDate = DateTime.parse("$year-${monthOfYear + 1}")
                                    binding.tvComprehensiveRankDate.setText(selectedDate.toString("yyyy-MM"))
                                    tryLoad()
                                }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth(), true)
                date.show()
            }
        })
        // Expand and collapse only rebuild from the stored responses; no request is sent.
        adapter.setRankButtonListener(object : ComprehensiveRankAdapter.RankButtonListener {
            override fun onClick() {
                rebuildItems(true)
            }
        })

        adapter.setHideButtonListener(object : ComprehensiveRankAdapter.HideButtonListener {
            override fun onClick() {
                rebuildItems(false)
            }
        })
    }

    /**
     * 是否展开item
     */
    private fun rebuildItems(isShowAll: Boolean) {
        // The list is rebuilt from scratch; isShowAll only matters when the overall list has more
        // than ten entries.
        items.clear()

        // There are four cases, depending on which responses are present. With neither, the list
        // holds only marker 17 and the star labels show their empty placeholders.
        if (scoreAndStarResp == null && topAndAfterResp == null) {
            items.add(17)
            adapter.setItems(items)
            binding.tvComprehensiveRankFiveStar.text = "虚位以待"
            binding.tvComprehensiveRankFourStar.text = "-"
            binding.tvComprehensiveRankThreeStar.text = "-"
            binding.tvComprehensiveRankTwoStar.text = "-"
            binding.tvComprehensiveRankOneStar.text = "-"
        } else if (scoreAndStarResp == null) {
            // Without the score response the star labels stay empty and only the indicator groups
            // are listed: marker 21, then for each indicator a TitleString heading followed by its
            // top entries and then its after entries.
            if (topAndAfterResp?.result != null) {
                if (topAndAfterResp!!.result!!.isNotEmpty()) {
                    items.add(21)
                }
                topAndAfterResp?.result?.forEach {
                    items.add(TitleString(it.indicator))
                    if (it.topList != null) {
                        for (topItem in it.topList!!) {
                            // Entries are tagged in place with their indicator and with whether
                            // they come from topList (true) or afterList (false); this writes into
                            // the response objects, so the tags stay on them for later rebuilds.
                            topItem.topAndAfterTag = it.indicator
                            topItem.isTopOrAfterTag = true
                            items.add(topItem)
                        }
                    }
                    if (it.afterList != null) {
                        for (afterItem in it.afterList!!) {
                            afterItem.topAndAfterTag = it.indicator
                            afterItem.isTopOrAfterTag = false
                            items.add(afterItem)
                        }
                    }
                }
            }
            // Marker 17 is the fallback whenever nothing else was added, for example when the
            // result list is null or empty.
            if (items.isEmpty()) {
                items.add(17)
            }
            adapter.setItems(items)
            binding.tvComprehensiveRankFiveStar.text = "虚位以待"
            binding.tvComprehensiveRankFourStar.text = "-"
            binding.tvComprehensiveRankThreeStar.text = "-"
            binding.tvComprehensiveRankTwoStar.text = "-"
            binding.tvComprehensiveRankOneStar.text = "-"
        } else if (topAndAfterResp == null) {//得分和星级有值参数为空
            // A zero five-star count shows the five-star placeholder text, while the other zero
            // counts show a dash.
            binding.tvComprehensiveRankFiveStar.text = if (scoreAndStarResp?.fiveStarNum != 0L) scoreAndStarResp?.fiveStarNum?.toString() else "虚位以待"
            binding.tvComprehensiveRankFourStar.text = if (scoreAndStarResp?.fourStarNum == 0L) "-" else scoreAndStarResp?.fourStarNum?.toString()
            binding.tvComprehensiveRankThreeStar.text = if (scoreAndStarResp?.threeStarNum == 0L) "-" else scoreAndStarResp?.threeStarNum?.toString()
            binding.tvComprehensiveRankTwoStar.text = if (scoreAndStarResp?.twoStarNum == 0L) "-" else scoreAndStarResp?.twoStarNum?.toString()
            binding.tvComprehensiveRankOneStar.text = if (scoreAndStarResp?.oneStarNum == 0L) "-" else scoreAndStarResp?.oneStarNum?.toString()

            if (scoreAndStarResp?.bexClerkOverallList != null) {
                if (scoreAndStarResp?.bexClerkOverallList!!.isNotEmpty()) {
                    items.add(18)
                    // Every entry's maxScore is set to the score of the first entry, which becomes
                    // the reference value for all rows.
                    scoreAndStarResp?.bexClerkOverallList?.forEach { it.maxScore = scoreAndStarResp?.bexClerkOverallList!![0].score }
                    // Up to ten entries are all listed. Above ten, the collapsed view shows the
                    // first ten plus marker 20 and the expanded view shows all plus marker 25.
                    // With 15 entries that is 12 items collapsed and 17 expanded, each count
                    // including marker 18.
                    if (scoreAndStarResp?.bexClerkOverallList!!.size <= 10) {
                        items.addAll(scoreAndStarResp?.bexClerkOverallList!!)
                    } else {
                        if (isShowAll) {
                            items.addAll(scoreAndStarResp?.bexClerkOverallList!!)
                            items.add(25)
                        } else {
                            items.addAll(scoreAndStarResp?.bexClerkOverallList!!.subList(0, 10))
                            items.add(20)
                        }
                    }
                } else {
                    // Here an empty overall list gives marker 17, while a null list hands the
                    // adapter an empty list.
                    items.add(17)
                }
            }
            adapter.setItems(items)
        } else {
            // With both responses present, the star labels and the overall list are built as in
            // the previous case, except that an empty overall list adds nothing here; the
            // indicator groups follow.
            binding.tvComprehensiveRankFiveStar.text = if (scoreAndStarResp?.fiveStarNum != 0L) scoreAndStarResp?.fiveStarNum?.toString() else "虚位以待"
            binding.tvComprehensiveRankFourStar.text = if (scoreAndStarResp?.fourStarNum == 0L) "-" else scoreAndStarResp?.fourStarNum?.toString()
            binding.tvComprehensiveRankThreeStar.text = if (scoreAndStarResp?.threeStarNum == 0L) "-" else scoreAndStarResp?.threeStarNum?.toString()
            binding.tvComprehensiveRankTwoStar.text = if (scoreAndStarResp?.twoStarNum == 0L) "-" else scoreAndStarResp?.twoStarNum?.toString()
            binding.tvComprehensiveRankOneStar.text = if (scoreAndStarResp?.oneStarNum == 0L) "-" else scoreAndStarResp?.oneStarNum?.toString()

            if (scoreAndStarResp?.bexClerkOverallList != null) {
                if (scoreAndStarResp?.bexClerkOverallList!!.isNotEmpty()) {
                    items.add(18)
                    scoreAndStarResp?.bexClerkOverallList?.forEach { it.maxScore = scoreAndStarResp?.bexClerkOverallList!![0].score }
                    if (scoreAndStarResp?.bexClerkOverallList!!.size <= 10) {
                        items.addAll(scoreAndStarResp?.bexClerkOverallList!!)
                    } else {
                        if (isShowAll) {
                            items.addAll(scoreAndStarResp?.bexClerkOverallList!!)
                            items.add(25)
                        } else {
                            items.addAll(scoreAndStarResp?.bexClerkOverallList!!.subList(0, 10))
                            items.add(20)
                        }
                    }
                }
            }

            if (topAndAfterResp?.result != null) {
                if (topAndAfterResp!!.result!!.isNotEmpty()) {
                    items.add(21)
                }
                topAndAfterResp?.result?.forEach {
                    items.add(TitleString(it.indicator))
                    if (it.topList != null) {
                        for (topItem in it.topList!!) {
                            topItem.topAndAfterTag = it.indicator
                            topItem.isTopOrAfterTag = true
                            items.add(topItem)
                        }
                    }
                    if (it.afterList != null) {
                        for (afterItem in it.afterList!!) {
                            afterItem.topAndAfterTag = it.indicator
                            afterItem.isTopOrAfterTag = false
                            items.add(afterItem)
                        }
                    }
                    // Unlike the case without the score response, each indicator group here is
                    // closed by marker 24.
                    items.add(24)
                }
            }
            // Marker 17 is added only if neither part contributed any item.
            if (items.isEmpty()) {
                items.add(17)
            }
            adapter.setItems(items)
        }
    }

    /**
     * Loading is started from onCreateView and from refresh, so this override is left empty.
     */
    override fun loadData() {
    }

    /**
     * Before any response arrives, the list shows marker 17 and the month defaults to the month of
     * currentDate. This must run before tryLoad reads the label and before the arrow handlers read
     * the lateinit selectedDate.
     */
    private fun initViews() {
        binding.rvComprehensiveRank.layoutManager = LinearLayoutManager(activity)
        binding.rvComprehensiveRank.adapter = adapter
        items.add(17)
        adapter.setItems(items)
        selectedDate = currentDate//设置默认年月
        binding.tvComprehensiveRankDate.text = selectedDate.toString("yyyy-MM")
    }
}
