/*
 * Shows one day's send-best site bills in a paged list and lets the user change the day, filter by
 * internal status and act on each bill. `selectTime`, `statusFilter` and `pageNumber` together
 * form the query that `loadBills` sends through `WantSendBestViewModel`. The activity observes two
 * LiveData streams: the bills stream and the network-state stream. Bills either replace or extend
 * `dataList`, depending on whether `pageNumber` is still 1 when they arrive. Every user action
 * that changes the query, and every dialog that reports a change, resets `pageNumber` to 1 before
 * reloading, so the next response replaces the list instead of appending to it.
 */
package com.ixvoro.android.zcjb.activity.wantSendBest

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.base.BaseActivity
import com.ixvoro.android.zcjb.activity.manager.ActivityStack
import com.ixvoro.android.zcjb.databinding.ActivityWantSendBestBinding
import com.ixvoro.android.zcjb.databinding.ItemWantSendBestSiteExpressRecordBinding
import com.ixvoro.android.zcjb.event.TimedTagEvent
import com.ixvoro.android.zcjb.model.bean.entity.InnerStatusWheelEntity
import com.ixvoro.android.zcjb.model.bean.request.WantSendBestSiteBillsListReq
import com.ixvoro.android.zcjb.model.bean.response.WantSendBestSiteBillsListResp
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.ixvoro.android.zcjb.util.AppUtils
import com.ixvoro.android.zcjb.util.wheel.WheelItem
import com.ixvoro.android.zcjb.util.wheel.WheelPickerPopup
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog
import com.ixvoro.android.zcjb.view.recyclerview.BindingAdapter
import com.blankj.utilcode.util.GsonUtils
import com.umeng.analytics.MobclickAgent
import com.wjx.android.wanandroidmvvm.common.state.ResultCode
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime

/**
 * Holds the list state itself and gets toolbar setup and the waiting indicator (`showWaiting`,
 * `hideWaiting`) from `BaseActivity`.
 */
class WantSendBestActivity : BaseActivity() {

    lateinit var binding: ActivityWantSendBestBinding
    lateinit var viewModel: WantSendBestViewModel
    /**
     * Created in `initViews`. It stays null until then, so every use goes through a safe call.
     */
    private var adapter: BindingAdapter<ItemWantSendBestSiteExpressRecordBinding, WantSendBestSiteBillsListResp.VoListDTO>? =
        null
    /**
     * Only the calendar day of this value matters. `loadBills` widens it to that whole day, and
     * the UI shows it as yyyy-MM-dd.
     */
    var selectTime: DateTime = DateTime.now() // 默认选择当天的日期（年月日）
    /**
     * Captured once when the activity is created and never updated. Both the next-day button and
     * the date picker use it as the upper limit, so that limit stays on the day the screen was
     * opened.
     */
    val currentDate: DateTime = DateTime.now() // 获取当前的日期（年月日）
    /**
     * Holds the next page to request. It is reset to 1 for a fresh query and incremented only
     * after a non-empty page is shown. For example, page 1 with items makes it 2, so the next
     * load-more asks for page 2.
     */
    private var pageNumber: Int = 1 // 分页数
    /**
     * Owned by the activity and passed again to the adapter after every change. Clearing it and
     * refilling it is how the list is replaced.
     */
    private val dataList: MutableList<WantSendBestSiteBillsListResp.VoListDTO> = mutableListOf()

    //内部状态筛选
    var statusFilter: String = "-1"
    /**
     * Filled once in `initStatusOptions`. The filter wheel shows these items in the order they
     * were added.
     */
    val statusOptions = mutableListOf<WheelItem>() // 创建状态的选项列表


    /**
     * `initViews` has to run before anything else that touches the adapter. `initListeners`
     * subscribes to the view model before `loadBills` starts the first request, so the first
     * response is not missed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_want_send_best)
        viewModel = ViewModelProvider(this)[WantSendBestViewModel::class.java]
        setContentView(binding.root)

        initViews()
        initListeners()
        initStatusOptions() // 初始化状态的选项列表
        loadBills()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun refreshData() {
    }

    /**
     * 初始化状态筛选的选项列表
     */
    private fun initStatusOptions() {
        // Code "-1" is a marker for "all" and not a server status. `loadBills` turns it into no
        // status filter at all.
        statusOptions.add(InnerStatusWheelEntity().apply {
            innerStatusName =
                "全部"; innerStatusCode = "-1"
        })
        statusOptions.add(InnerStatusWheelEntity().apply {
            innerStatusName =
                "等待接单"; innerStatusCode = "00"
        })
        statusOptions.add(InnerStatusWheelEntity().apply {
            innerStatusName =
                "待接单确认"; innerStatusCode = "05"
        })
        statusOptions.add(InnerStatusWheelEntity().apply {
            innerStatusName =
                "等待分配业务员"; innerStatusCode = "11"
        })
        statusOptions.add(InnerStatusWheelEntity().apply {
            innerStatusName =
                "已分配业务员"; innerStatusCode = "08"
        })
        statusOptions.add(InnerStatusWheelEntity().apply {
            innerStatusName =
                "业务员已查看"; innerStatusCode = "10"
        })
        statusOptions.add(InnerStatusWheelEntity().apply {
            innerStatusName =
                "取件成功"; innerStatusCode = "12"
        })
        statusOptions.add(InnerStatusWheelEntity().apply {
            innerStatusName =
                "揽件确认"; innerStatusCode = "15"
        })
    }

    /**
     * Sets the title and the date label and builds the item adapter. Each row's look and actions
     * come from the bill's `internalStatusCode` and `callStatus`.
     */
    private fun initViews() {
        // 设置标题
        binding.tbWantSendBest.title = "我要寄示例快递"
        setupToolbar(binding.tbWantSendBest)
        // 设置日期
        binding.tvWantSendBestDate.text = selectTime.toString("yyyy-MM-dd")
        // 设置 RecyclerView
        binding.brvList.layoutManager = LinearLayoutManager(this)
        // Load-more in the adapter is turned off. Paging comes only from the refresh layout's
        // load-more callback.
        adapter =
                                object : BindingAdapter<ItemWantSendBestSiteExpressRecordBinding, WantSendBestSiteBillsListResp.VoListDTO>(R.layout.item_want_send_best_site_express_record) {
                                    @SuppressLint("SetTextI18n")
                                    override fun bindItem(
                                            binding: ItemWantSendBestSiteExpressRecordBinding, position: Int
                                    ) {
                                        // The `!!` assumes that every bound position has an item.
                                        val bill = getItem(position)!!
                                        // 内部状态
                                        binding.tvWantSendBestItemInnerStatus.text = bill.internalStatusName
                                        //运单编号
                                        binding.tvWantSendBestItemBillCode.text =
                                                "运单号：${if (TextUtils.isEmpty(bill.billCode)) "" else bill.billCode}"

                                        // 先重置状态颜色和按钮，状态码为空或未列出时保持默认（灰色不可用）
                                        val internalStatusCode = bill.internalStatusCode
                                        // Item views are recycled, so the colour and button state
                                        // are reset here before the listed codes set their own.
                                        binding.tvWantSendBestItemInnerStatus.setTextColor(
                                            ContextCompat.getColor(this@WantSendBestActivity, R.color.COLOR_666666)
                                        )
                                        binding.btnWantSendBestItemChangeExpress.isEnabled = false
                                        binding.btnWantSendBestItemChangeExpress.background =
                                            ContextCompat.getDrawable(this@WantSendBestActivity, R.drawable.bg_solid_gray)
                                        binding.btnWantSendBestItemChangeEmployee.isEnabled = false
                                        binding.btnWantSendBestItemChangeEmployee.background =
                                            ContextCompat.getDrawable(this@WantSendBestActivity, R.drawable.bg_solid_gray)
                                        // A null code skips both `when` blocks, so the row keeps
                                        // the gray text and disabled buttons from the reset above.
                                        // A code that is in neither list gets gray text from the
                                        // first `else` and keeps its buttons disabled.
                                        if (internalStatusCode != null) {
                                            // 设置状态颜色
                                            when (internalStatusCode) {
                                                "00", "05", "11" -> {
                                                    // Codes "00", "05" and "11" are shown in red. Going
                                                    // by `initStatusOptions`, these are the statuses
                                                    // still waiting to be accepted or assigned.
                                                    binding.tvWantSendBestItemInnerStatus.setTextColor(
                                                        ContextCompat.getColor(
                                                            this@WantSendBestActivity, R.color.btn_red
                                                        )
                                                    )
                                                }

                                                else -> {
                                                    binding.tvWantSendBestItemInnerStatus.setTextColor(
                                                        ContextCompat.getColor(
                                                            this@WantSendBestActivity, R.color.COLOR_666666
                                                        )
                                                    )
                                                }
                                            }


                                            // 根据状态设置按钮的可用性和背景颜色
                                            when (internalStatusCode) {
                                                "00", "05", "08", "10", "11" -> {
                                                    // Both actions are enabled for "00", "05", "08",
                                                    // "10" and "11". For example, a bill with code "08"
                                                    // gets primary-coloured transfer and assign buttons,
                                                    // while "12" keeps them gray and disabled.
                                                    binding.btnWantSendBestItemChangeExpress.isEnabled = true
                                                    binding.btnWantSendBestItemChangeExpress.background =
                                                        ContextCompat.getDrawable(
                                                            this@WantSendBestActivity, R.drawable.bg_solid_primary
                                                        )
                                                    binding.btnWantSendBestItemChangeEmployee.isEnabled = true // 业务员分配按钮有效
                                                    binding.btnWantSendBestItemChangeEmployee.background =
                                                            ContextCompat.getDrawable(
                                                                this@WantSendBestActivity, R.drawable.bg_solid_primary
                                                            )
                                                }

                                                "12", "15" -> {
                                                    // This repeats the reset state. Codes "12" and "15"
                                                    // end up the same as an unlisted code.
                                                    binding.btnWantSendBestItemChangeExpress.isEnabled = false
                                                    binding.btnWantSendBestItemChangeExpress.background =
                                                        ContextCompat.getDrawable(
                                                            this@WantSendBestActivity, R.drawable.bg_solid_gray
                                                        ) // 设置为灰色
                                                    binding.btnWantSendBestItemChangeEmployee.isEnabled = false // 业务员分配按钮无效
                                                    binding.btnWantSendBestItemChangeEmployee.background =
                                                            ContextCompat.getDrawable(
                                                                this@WantSendBestActivity, R.drawable.bg_solid_gray
                                                            )
                                                }
                                            }
                                        }

                                        // 电联状态
                                        if (TextUtils.isEmpty(bill.callStatus)) {
                                            // 如果电联状态为空，则显示"无需电联"，并将圆点设置为绿色
                                            binding.tvWantSendBestItemContactStatus.text = "无需电联"
                                            // An empty or null `callStatus` counts as "no call
                                            // needed" and always gets the green dot, whatever
                                            // `callStatusName` says.
                                            binding.tvWantSendBestItemContactStatus.setCompoundDrawablesWithIntrinsicBounds(
                                                ContextCompat.getDrawable(
                                                    this@WantSendBestActivity, R.drawable.shape_circle_solid_green
                                                ), null, null, null
                                            )
                                        } else {
                                            // 否则，显示电联状态名称
                                            binding.tvWantSendBestItemContactStatus.text = bill.callStatusName
                                            // For a non-empty status, the label is the server's
                                            // `callStatusName`. The dot colour comes from the
                                            // code: "0" yellow, "1" green, "2" red.
                                            when (bill.callStatus) {
                                                "0" -> binding.tvWantSendBestItemContactStatus.setCompoundDrawablesWithIntrinsicBounds(
                                                    ContextCompat.getDrawable(
                                                        this@WantSendBestActivity, R.drawable.shape_circle_solid_yellow
                                                    ), null, null, null
                                                )

                                                "1" -> binding.tvWantSendBestItemContactStatus.setCompoundDrawablesWithIntrinsicBounds(
                                                    ContextCompat.getDrawable(
                                                        this@WantSendBestActivity, R.drawable.shape_circle_solid_green
                                                    ), null, null, null
                                                )

                                                "2" -> binding.tvWantSendBestItemContactStatus.setCompoundDrawablesWithIntrinsicBounds(
                                                    ContextCompat.getDrawable(
                                                        this@WantSendBestActivity, R.drawable.shape_circle_solid_red
                                                    ), null, null, null
                                                )

                                            }
                                        }
                                        //业务员
                                        binding.tvWantSendBestItemEmployeeName.text = bill.recGoodsManName
                                        //地址
                                        binding.tvWantSendBestItemAddress.text = bill.address

                                        // 点击业务员姓名弹吐司

                                        binding.tvWantSendBestItemEmployeeName.setOnClickListener(
                                                object : DebouncedClickListener() {
                                                    // Tapping the employee name shows the full name in a
                                                    // toast. A blank name does nothing.
                                                    override fun onSingleClick(view: View) {
                                                        if (TextUtils.isEmpty(bill.recGoodsManName)) return
                                                        AppUtils.showToast(bill.recGoodsManName)
                                                    }
                                                }
                                        )

                                        //转单
                                        binding.btnWantSendBestItemChangeExpress.setOnClickListener(object : DebouncedClickListener() {
                                            override fun onSingleClick(view: View) {
                                                MobclickAgent.onEvent(
                                                    this@WantSendBestActivity, "click_send_best_transfer_order"
                                                )
                                                // The dialog receives the bill at this adapter
                                                // position. When it reports a change, the list is
                                                // reloaded from page 1 so the changed bill is shown
                                                // with its new state.
                                                WantSendBestChangeExpressDialog.newInstance()
                                                    .withCancelable(true).setBill(data[position])
                                                    .setListener(object : WantSendBestChangeExpressDialog.ExpressChangeListener {
                                                        override fun onChanged() {
                                                            // Resetting the page before the reload makes the
                                                            // observer replace the list instead of appending the
                                                            // same first page to it.
                                                            pageNumber = 1
                                                            loadBills()
                                                        }
                                                    }).showIn(this@WantSendBestActivity)
                                            }
                                        })

                                        // 业务员分配
                                        binding.btnWantSendBestItemChangeEmployee.setOnClickListener(object : DebouncedClickListener() {
                                            override fun onSingleClick(view: View) {
                                                MobclickAgent.onEvent(
                                                    this@WantSendBestActivity,
                                                    "click_send_best_assign_salesman"
                                                )
                                                // Works the same way as the transfer dialog: when an
                                                // employee change is reported, the list is reloaded
                                                // from the first page.
                                                WantSendBestChangeEmployeeDialog.newInstance()
                                                    .setCancelableFlag(true).setSiteBill(data[position])
                                                    .setChangeListener(object : WantSendBestChangeEmployeeDialog.OnEmployeeChangedListener {
                                                        override fun onEmployeeChanged() {
                                                            pageNumber = 1
                                                            loadBills()
                                                        }
                                                    }).showIn(this@WantSendBestActivity)
                                            }
                                        })

                                        // 查看详情
                                        binding.btnWantSendBestItemDetail.setOnClickListener(object : DebouncedClickListener() {
                                            override fun onSingleClick(view: View) {
                                                MobclickAgent.onEvent(
                                                    this@WantSendBestActivity,
                                                    "click_send_best_view_details"
                                                )
                                                // The whole bill is passed to
                                                // `WantSendDetailActivity` as one Gson JSON string
                                                // under the key "want_send_best_detail". A reader of
                                                // that extra must parse the same `VoListDTO` type.
                                                val bundleJump = Bundle()
                                                bundleJump.putString(
                                                    "want_send_best_detail", GsonUtils.toJson(data[position])
                                                )
                                                ActivityStack.jump()
                                                    .setExtras(bundleJump)
                                                    .setTarget(WantSendDetailActivity::class.java).start()
                                            }
                                        })

                                    }
                                }.setLoadMoreEnabled(false)
        // 设置空布局
        adapter?.setEmptyView(R.layout.empty_view, EmptyViewBinder)
        // Set last, after the empty view is registered. An empty first result then shows
        // `empty_view` and not a blank list.
        binding.brvList.adapter = adapter


    }

    /**
     * 加载运单
     */
    private fun loadBills() {
        // Shown here and again when the view model reports LOADING. Every non-loading state, and
        // both list callbacks, hide it.
        showWaiting()
        val req = WantSendBestSiteBillsListReq()

        // 设置开始时间：选定的日期（年月日）的开始时间，即 0 点 0 分 0 秒
        req.createdTimeFrom = selectTime.millisOfDay().withMinimumValue().millis.toString()

        // 设置结束时间：选定的日期（年月日）的结束时间，即 23:59:59
        req.createdTimeTo = selectTime.millisOfDay().withMaximumValue().millis.toString()

        // The page number is not changed here. The observer, which runs after the request, decides
        // whether to replace or append by reading `pageNumber`, then increments it.
        req.pageNumber = pageNumber

        // statusFilter 为 "-1"（全部）时不按内部状态码筛选
        req.internalStatusCodes = if (statusFilter == "-1") null else listOf(statusFilter)
        // The result comes back through `getBillsLiveData` and `netResultState`, which are
        // observed in `initListeners`.
        viewModel.loadBills(req)
    }


    private fun initListeners() {
        // 前一天
        binding.beforeDayButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(view: View) {
                // Moving back a day has no lower limit. Each step resets paging and reloads.
                selectTime = selectTime.minusDays(1)
                binding.tvWantSendBestDate.text = selectTime.toString("yyyy-MM-dd")
                pageNumber = 1
                loadBills()
            }
        })
        // 后一天
        binding.nextDayButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(view: View) {
                // The check compares formatted day strings, not instants, so any time of day on
                // `currentDate` counts as already at the limit.
                if (selectTime.toString("yyyy-MM-dd") == currentDate.toString("yyyy-MM-dd")) {
                    AppUtils.showToast("已选择到最近日期~")
                } else {
                    selectTime = selectTime.plusDays(1)
                    binding.tvWantSendBestDate.text = selectTime.toString("yyyy-MM-dd")
                    pageNumber = 1
                    loadBills()
                }

            }
        })
        // 点击选择日期，弹出日期选择器
        binding.tvWantSendBestDate.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(view: View) {
                // Joda months run from 1 to 12 while the Android date picker uses 0 to 11. That is
                // why `monthOfYear - 1` is passed in and `month + 1` is used when the picked date
                // is read back.
                val datePickerDialog = SdkDatePickerDialog(
                    this@WantSendBestActivity, { _, year, month, day ->
                        val clickedDate = DateTime.parse("$year-${month + 1}-$day") // 月份是从0开始的，所以要加1

                        // 将选择的日期和当前日期转换为相同格式的字符串再比较
                        if (clickedDate.millis > DateTime.parse(
                                currentDate.toString("yyyy-MM-dd")
                            ).millis
                        ) {
                            AppUtils.showToast("最大查询日期不能超过${DateTime.now().toString("yyyy-MM-dd")}")
                        } else {
                            selectTime = clickedDate
                            // Only the picker path posts this `TimedTagEvent`, with its tag string
                            // and the new date, to the default EventBus. The previous-day and
                            // next-day buttons change `selectTime` without posting it.
                            EventBus.getDefault().post(TimedTagEvent("StopSendInterceptNoFragment", selectTime))
                            binding.tvWantSendBestDate.text = selectTime.toString("yyyy-MM-dd")
                            pageNumber = 1
                            loadBills()
                        }
                    }, selectTime.year, selectTime.monthOfYear - 1, selectTime.dayOfMonth
                )
                // Parsing the formatted string drops the time of day, so the picker's `maxDate` is
                // midnight at the start of `currentDate`.
                val maxDate = DateTime.parse(currentDate.toString("yyyy-MM-dd"))
                datePickerDialog.datePicker.maxDate = maxDate.millis
                datePickerDialog.show()
            }

        })


        // 设置下拉刷新和上拉加载更多
        binding.refreshLayout.setOnRefreshLoadMoreListener(
            object : com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {
                // Load-more requests whatever `pageNumber` currently holds. If the last refresh
                // returned nothing, that is still 1, and the observer then treats the response as
                // a replacement.
                override fun onLoadMore(refreshLayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
                    loadBills()
                }

                override fun onRefresh(refreshLayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
                    pageNumber = 1
                    loadBills()
                }
            })

        // A null payload is ignored. The `pageNumber == 1` check runs when the response arrives,
        // which is why every fresh query resets it before calling `loadBills`.
        viewModel.getBillsLiveData().observe(this) { data ->
            if (data != null) {
                if (data.voList != null) {
                    if (pageNumber == 1) {
                        refreshBills(data.voList)
                    } else {
                        appendBills(data.voList)
                    }
                } else {
                    // A null `voList` shows a toast. It then goes through `refreshBills`, which
                    // clears the list no matter which page was requested.
                    AppUtils.showToast("数据为空")
                    refreshBills(data.voList)
                }
            }
        }
        // Every branch except LOADING hides the waiting indicator and ends both the refresh and
        // load-more animations. Without that, the pull-to-refresh spinner would keep running after
        // a failure.
        viewModel.netResultState.observe(this) {
            when (it?.code) {
                ResultCode.LOADING -> {
                    showWaiting()
                }

                ResultCode.SUCCESS -> {
                    hideWaiting()
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }

                // The network error uses a fixed message. `ResultCode.ERROR` shows the server's
                // message instead, which may be null.
                ResultCode.NETWORK_ERROR -> {
                    AppUtils.showToast("-1::网络不可用")
                    hideWaiting()
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }

                ResultCode.ERROR -> {
                    AppUtils.showToast(it?.message)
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
        }

        // 处理筛选点击事件
        binding.tvWantSendBestFilter.setOnClickListener(object : DebouncedClickListener() {
            @SuppressLint("SetTextI18n")
            override fun onSingleClick(view: View) {
                // The wheel uses `statusOptions`, filled in `onCreate`. Choosing an item updates
                // the label, stores its `stringCode` as the filter, and reloads from page 1.
                WheelPickerPopup.getInstance(this@WantSendBestActivity).setItems(statusOptions)
                    .setOnSelectListener(object : WheelPickerPopup.ItemSelectListener {
                        override fun selectItem(item: WheelItem) {
                            binding.tvWantSendBestFilter.text = "${item.nameOne} >"
                            statusFilter = item.stringCode
                            pageNumber = 1
                            loadBills()
                        }
                    }).show(binding.root)
            }
        })
    }

    /**
     * Replaces the list with the first page. An empty or null page leaves `pageNumber` at 1, so
     * the adapter shows its empty view.
     */
    fun refreshBills(data: List<WantSendBestSiteBillsListResp.VoListDTO>?) {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        hideWaiting()
        if (data.isNullOrEmpty()) {
            dataList.clear()
            adapter?.setData(false, dataList)
            return
        } else {
            dataList.clear()
            dataList.addAll(data)
            adapter?.setData(false, dataList)
            // After a non-empty first page this becomes 2, which is the page the next load-more
            // asks for.
            pageNumber++
        }
    }

    /**
     * Adds a later page to the end of `dataList`. An empty page only shows a toast and keeps
     * `pageNumber`, so the next load-more asks for the same page again.
     */
    fun appendBills(data: List<WantSendBestSiteBillsListResp.VoListDTO>?) {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        hideWaiting()
        if (data.isNullOrEmpty()) {
            AppUtils.showToast("没有更多数据了")
            return
        }
        dataList.addAll(data)
        adapter?.setData(false, dataList)
        // Moves to the following page only after items were actually appended.
        pageNumber++
    }

    // 定义空视图的 Binder
    private object EmptyViewBinder : BindingAdapter.EmptyCallback {
        /**
         * The adapter calls this when it binds `empty_view`. It looks up `iv_empty` inside that
         * layout and makes it visible.
         */
        override fun onBind(binding: ViewDataBinding) {
            val emptyView = binding.root.findViewById<ImageView>(R.id.iv_empty)
            emptyView.visibility = View.VISIBLE // 确保显示空图
        }
    }

    companion object
}
