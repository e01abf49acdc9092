/*
 * Shows material-request records in four tabs, each a RecordFragment whose "type" argument is "1"
 * to "4", with a search box and a date-range filter popup. The search text and date range live in
 * this activity. Whenever either changes or a tab is selected, applySearch posts a call to the
 * current tab's OnFilterChange with the trimmed text and the range key. The popup and its three
 * option views are built lazily on first use. The activity stays registered on the default
 * EventBus from onCreate to onDestroy, and a refresh event jumps back to the first tab and
 * refreshes it.
 */
package com.ixvoro.android.zcjb.activity.goodsApply.applyList

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.base.BaseActivity
import com.ixvoro.android.zcjb.activity.goodsApply.CreateGoodsApplyActivity
import com.ixvoro.android.zcjb.activity.manager.ActivityStack
import com.ixvoro.android.zcjb.application.BaseApplication
import com.ixvoro.android.zcjb.event.StringEvent
import com.ixvoro.android.zcjb.log.DevLog
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.google.android.material.tabs.TabLayout
import com.umeng.analytics.MobclickAgent
import com.zyyoona7.popup.EasyPopup
import com.ixvoro.android.zcjb.view.billtrace.adapter.TabFragmentAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 物料申请记录
 */
class ApplyMaterialsRecordActivity : BaseActivity() {

    /**
     * These keys are stored in dateRange and passed to the fragments unchanged; setDateRange maps
     * each one to its label text.
     */
    companion object {
        // 近七天
        const val dateRange_last_seven_days = "last_seven_days"

        // 近一个月
        const val dateRange_last_thirty_days = "last_thirty_days"

        // 近三个月
        const val dateRange_last_ninety_days = "last_ninety_days"
    }

    /**
     * Bound in onCreate, so touching any of these before setContentView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolBar: Toolbar
    lateinit var etSearch: EditText
    lateinit var imgDelete: ImageView
    lateinit var llFilter: LinearLayout
    lateinit var imgApply: ImageView
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager
    lateinit var txtFilter: TextView
    lateinit var imgFilter: ImageView
    lateinit var rlContainer: RelativeLayout


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_materials_record)
        toolBar = findViewById(R.id.toolBar)
        etSearch = findViewById(R.id.etSearch)
        imgDelete = findViewById(R.id.imgDelete)
        llFilter = findViewById(R.id.llFilter)
        imgApply = findViewById(R.id.imgApply)
        tabLayout = findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.viewPager)
        txtFilter = findViewById(R.id.txtFilter)
        imgFilter = findViewById(R.id.imgFilter)
        rlContainer = findViewById(R.id.rlContainer)
        // Unregistered in onDestroy; without that, the default bus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().register(this)
        setupViews()
    }


    /**
     * dateRange 日期范围
     */
    private var dateRange = dateRange_last_seven_days

    /**
     * 筛选 view 是否展示
     */
    private var filterPopupShown = false

    private fun setupViews() {

        toolBar.title = "物料申请"
        toolBar.visibility = View.VISIBLE
        setSupportActionBar(toolBar)
        // The non-null assertion holds because setSupportActionBar has just installed the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // 搜索
        etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                var search = false
                // 3 and 0 are EditorInfo.IME_ACTION_SEARCH and IME_ACTION_UNSPECIFIED. Returning
                // true consumes the action even for blank text, so a blank query hides the
                // keyboard but starts no search.
                if (actionId == 3 || actionId == 0) {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    //隐藏软键盘
                    imm.hideSoftInputFromWindow(etSearch.windowToken, 0)
                    if (etSearch.text.trim().isNotEmpty()) {
                        DevLog.info("ApplyMaterialsRecordActivity", "物料列表搜索")
                        MobclickAgent.onEvent(BaseApplication.getInstance(), "物料列表搜索")
                        applySearch()
                    }

                    search = true
                }
                return search
            }
        })
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The test uses trimmed text, so input of only spaces keeps the clear icon hidden.
                if (etSearch.text.trim().isNotEmpty()) {
                    imgDelete.visibility = View.VISIBLE
                } else {
                    imgDelete.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        imgDelete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clearing re-runs the search with empty text so the current tab drops the keyword
                // filter.
                etSearch.setText("")
                applySearch()
            }
        })

        // 筛选
        llFilter.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showFilterPopup()
            }
        })

        // 申请
        imgApply.setOnClickListener(CreateGoodsClickListener())

        // viewPager + Tab
        viewPager.offscreenPageLimit = 4
        // With four pages and an offscreen limit of 4, every fragment stays attached and can
        // receive filter calls after tab switches.
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager, false)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The selected page becomes the target of later searches. The cast throws
                // ClassCastException if that fragment is not an OnFilterChange.
                filterChange = adapter.getItem(tab!!.position) as OnFilterChange
                applySearch()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        //  默认调用
        filterChange = adapter.fragments[0] as OnFilterChange
        applySearch()
    }

    /**
     * 筛选弹框
     */
    private val easyPopup: EasyPopup by lazy {
        // Built on the first showFilterPopup. While shown, it dims rlContainer with black at 0.4
        // and closes on a touch outside.
        EasyPopup.create()
            .setContentView(txtFilter.context, R.layout.popup_filter)
            .setHeight(resources.getDimension(R.dimen.popup_height).toInt())
            .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setFocusAndOutsideEnable(true)
            .setBackgroundDimEnable(true)
            .setDimValue(0.4f)
            .setDimColor(Color.BLACK)
            .setDimView(rlContainer)
            .apply()
    }

    /**
     * Looked up inside the popup content, so the first access also forces the popup to be created.
     */
    private val txtLastSevenDays: TextView by lazy {
        easyPopup.findViewById(R.id.txtLastSevenDays)
    }

    private val txtLastOneMonths: TextView by lazy {
        easyPopup.findViewById(R.id.txtLastOneMonths)
    }

    private val txtLastThreeMonths: TextView by lazy {
        easyPopup.findViewById(R.id.txtLastThreeMonths)
    }

    private fun showFilterPopup() {
        // Replaced on every call. Any dismissal, whether by outside touch, an option tap or a
        // second press, restores the label colour and clears filterPopupShown.
        easyPopup.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                txtFilter.setTextColor(resources.getColor(R.color.color_474747))
                imgFilter.isSelected = false
                filterPopupShown = false
            }
        })

        // Acts as a toggle: pressing the filter bar while the popup is open only closes it.
        if (filterPopupShown) {
            easyPopup.dismiss()
        } else {
            filterPopupShown = true
            txtFilter.setTextColor(resources.getColor(R.color.color_F06E5D))
            imgFilter.isSelected = true

            // Clears all three options and then highlights the one matching the current range, so
            // exactly one option is selected when the popup opens.
            when (dateRange) {
                dateRange_last_seven_days -> {
                    resetFilterSelection()
                    txtLastSevenDays.isSelected = true
                }
                dateRange_last_thirty_days -> {
                    resetFilterSelection()
                    txtLastOneMonths.isSelected = true
                }
                dateRange_last_ninety_days -> {
                    resetFilterSelection()
                    txtLastThreeMonths.isSelected = true
                }
            }

            // Listeners are reattached on each opening; each set replaces the previous one.
            txtLastSevenDays.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    setDateRange(dateRange_last_seven_days)
                }
            })
            txtLastOneMonths.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    setDateRange(dateRange_last_thirty_days)
                }
            })
            txtLastThreeMonths.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    setDateRange(dateRange_last_ninety_days)
                }
            })

            easyPopup.showAsDropDown(txtFilter)
        }
    }

    private fun resetFilterSelection() {
        txtLastSevenDays.isSelected = false
        txtLastOneMonths.isSelected = false
        txtLastThreeMonths.isSelected = false
    }

    @SuppressLint("SetTextI18n")
    private fun setDateRange(newDateRange: String) {
        // Picking the range already in force only closes the popup. For example, with seven days
        // active, tapping the seven-day option skips applySearch.
        if (dateRange != newDateRange) {
            dateRange = newDateRange

            when (dateRange) {
                dateRange_last_seven_days -> txtFilter.text = "近7天"
                dateRange_last_thirty_days -> txtFilter.text = "近1个月"
                dateRange_last_ninety_days -> txtFilter.text = "近3个月"
            }

            applySearch()
        }
        easyPopup.dismiss()
    }

    private var filterChange: OnFilterChange? = null

    private fun applySearch() {
        // Deferred to the next main-loop turn. filterChange, the text and dateRange are read when
        // the runnable runs, not when it is posted. If filterChange is still null, nothing
        // happens.
        tabLayout.post(object : Runnable {
            override fun run() {
                filterChange?.onFilterChange(etSearch.text.trim().toString(), dateRange)
            }
        })
    }

    /**
     * viewPager + Tab
     */
    private val adapter: TabFragmentAdapter by lazy {

        // Created once by the lazy adapter. The "type" values "1" to "4" pair by index with the
        // four titles below.
        val fragment1 = RecordFragment()
        val bundle1 = Bundle()
        bundle1.putString("type", "1")
        fragment1.arguments = bundle1

        val fragment2 = RecordFragment()
        val bundle2 = Bundle()
        bundle2.putString("type", "2")
        fragment2.arguments = bundle2

        val fragment3 = RecordFragment()
        val bundle3 = Bundle()
        bundle3.putString("type", "3")
        fragment3.arguments = bundle3

        val fragment4 = RecordFragment()
        val bundle4 = Bundle()
        bundle4.putString("type", "4")
        fragment4.arguments = bundle4

        // The list order sets the page order. Index 0 is the "all" page that onMessageEvent and
        // the default selection rely on.
        val fragmentList = arrayListOf<Fragment>(fragment1, fragment2, fragment3, fragment4)
        val titles = arrayListOf<String>("全部", "待出库", "已出库", "已驳回")

        TabFragmentAdapter(supportFragmentManager, fragmentList, titles)
    }


    /**
     * Intentionally empty: all setup happens in onCreate and setupViews.
     */
    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun refreshData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StringEvent?) {
        // Only "event_refresh_first_fragment" is handled and any other value is ignored. Selecting
        // tab 0 when another tab is active also fires onTabSelected, which posts a search in
        // addition to the direct refresh.
        if (null != event) {
            when (event.value) {
                "event_refresh_first_fragment" -> {
                    tabLayout.getTabAt(0)!!.select()
                    // Reads the adapter's list directly, so the cast holds because index 0 was
                    // built as a RecordFragment.
                    val fragment: RecordFragment = adapter.fragments[0] as RecordFragment
                    fragment.refresh()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * A nested class without inner, so it holds no reference to the activity. Each accepted click
     * starts CreateGoodsApplyActivity through ActivityStack.
     */
    class CreateGoodsClickListener : DebouncedClickListener() {
        override fun onSingleClick(v: View?) {
            ActivityStack.jump().setTarget(CreateGoodsApplyActivity::class.java).start()
        }
    }
}
