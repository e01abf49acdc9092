/*
 * Shows sign rates per tab for a chosen day. The activity requests data up to the end of that day.
 * If the tab titles are unchanged it broadcasts the response over EventBus to the existing
 * fragments; otherwise it rebuilds the pager's fragments. The day starts as today and is replaced
 * by each DateTimeEvent, and each change triggers a new request. selectTime is shared by the
 * request, the posted event and the fragment arguments, so it must be set before loadSignRate
 * runs.
 */
package com.ixvoro.android.zcjb.activity.todaySignRate

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.base.BaseActivity
import com.ixvoro.android.zcjb.databinding.ActivityTodaySignRateBinding
import com.ixvoro.android.zcjb.event.DateTimeEvent
import com.ixvoro.android.zcjb.event.TodaySignRateEvent
import com.ixvoro.android.zcjb.log.DevLog
import com.ixvoro.android.zcjb.model.bean.response.TodaySignRateResp
import com.ixvoro.android.zcjb.service.RequestService
import com.ixvoro.android.zcjb.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

class TodaySignRateActivity : BaseActivity() {

    lateinit var binding: ActivityTodaySignRateBinding

    private var signRateService: RequestService? = null

    /**
     * End-of-day moment of the selected date; set in onCreate before the first request and
     * replaced on each DateTimeEvent.
     */
    private lateinit var selectTime: DateTime

    /**
     * Shared by reference with the pager adapter; rebuildPages refills both in step, so index i of
     * each describes the same page.
     */
    private val fragments = mutableListOf<Fragment>()
    private val tabTitles = mutableListOf<String>()

    override fun refreshData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_today_sign_rate)

        setContentView(binding.root)
        signRateService = RequestService()
        // Setting millis-of-day to its maximum moves the time to 23:59:59.999 today, so the query
        // covers the whole day.
        selectTime = DateTime.now().millisOfDay().withMaximumValue()

        EventBus.getDefault().register(this)

        initViews()
        loadSignRate(selectTime.toString("yyyy-MM-dd HH:mm:ss"))
    }

    private fun initViews() {
        binding.tbTodaySignRate.title = "签收率"
        setupToolbar(binding.tbTodaySignRate)

        binding.vpTodaySignRate.offscreenPageLimit = 5
        // The adapter starts with empty lists, so no page exists until a successful response
        // reaches rebuildPages.
        binding.vpTodaySignRate.adapter = NoStoreTabPagerAdapter(supportFragmentManager, fragments, tabTitles)
        binding.tabLayout.setupWithViewPager(binding.vpTodaySignRate)
        DevLog.info("TodaySignRateActivity","签收率完成初始化")
    }

    private fun loadSignRate(dateTime: String) {
        showWaiting()
        signRateService?.getTodaySignRate(dateTime, object :
            RequestService.ResultCallback<TodaySignRateResp?> {
            override fun onSuccess(response: TodaySignRateResp?) {
                if (response == null) {
                    hideWaiting()
                    AppUtils.showToast("请求失败")
                    return
                }
                if (response.success) {
                    if (response.tabList != null && response.tabList.size != 0) {
                        // Matching titles reuse the current fragments and send them the data by
                        // event; otherwise new fragments get the data in their arguments and no
                        // event is posted.
                        if (isSameTabs(response.tabList)) {
                            postSignRateEvent(response)
                        } else {
                            rebuildPages(response)
                        }
                    } else {
                        // A success with no tabs leaves the current pages as they are and posts
                        // nothing.
                        AppUtils.showToast("数据异常")
                    }
                } else {
                    AppUtils.showToast(response.message)
                    // A null response in the event tells subscribers that this request produced no
                    // data.
                    postSignRateEvent(null)
                }
                hideWaiting()
            }

            override fun onFailure(code: String?, message: String) {
                hideWaiting()
                AppUtils.showToast(message)
                DevLog.error("TodaySignRateActivity", message)
                postSignRateEvent(null)
            }
        })
    }

    private fun postSignRateEvent(response: TodaySignRateResp?) {
        EventBus.getDefault().post(TodaySignRateEvent(response, selectTime))
    }

    private fun rebuildPages(response: TodaySignRateResp) {
        val viewPager = binding.vpTodaySignRate

        val adapter = viewPager.adapter as NoStoreTabPagerAdapter
        // Old fragments are removed while the adapter still holds them, before the shared lists
        // are cleared.
        adapter.removeFragments(viewPager)
        DevLog.info("TodaySignRateActivity","签收率完成界面清空")
        fragments.clear()
        tabTitles.clear()

        for (i in 0 until response.tabList.size) {
            val instance = TodaySignRateFragment()
            val bundle = Bundle()
            if (response.voList != null){
                // Each page takes the voList entry whose distribution equals its tab title; with
                // several matches the last one wins, and with none "data" stays unset.
                for (voListDTO in response.voList) {
                    if (response.tabList[i] == voListDTO.distribution) {
                        bundle.putString("data", GsonUtils.toJson(voListDTO))
                    }
                }
            } else {
                bundle.putString("data", null)
            }

            // Passed in Joda's default ISO form, unlike the pattern string used for the request.
            bundle.putString("dateTime", selectTime.toString())
            bundle.putString("tagName", response.tabList[i])
            instance.arguments = bundle

            fragments.add(instance)
            tabTitles.add(response.tabList[i])
        }
        (viewPager.adapter as NoStoreTabPagerAdapter).notifyDataSetChanged()
        DevLog.info("TodaySignRateActivity","签收率完成重建")
    }

    // Counts every (current tab, new tab) pair with equal titles; the tabs are the same when that count equals the tab count
    private fun isSameTabs(newTabs: MutableList<String>): Boolean {
        var matched = 0
        // Example: current [A, B] and new [B, A] give matched = 2, so order is ignored; an empty
        // current list always counts as different, so the first response builds pages.
        if (tabTitles.size != 0 && newTabs.size == tabTitles.size) {
            for (i in 0 until tabTitles.size) {
                for (tab in newTabs) {
                    if (tabTitles[i] == tab) {
                        matched++
                    }
                }
            }
            return matched == tabTitles.size
        }
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
    }


    // 定义消息处理函数
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DateTimeEvent?) {
        if (event == null) {
            return
        }
        // The picked date is moved to its last millisecond, as at start, before requesting.
        selectTime = event.time.millisOfDay().withMaximumValue()

        val dateTime = selectTime.toString("yyyy-MM-dd HH:mm:ss")
        loadSignRate(dateTime)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending requests are disposed and the subscription registered in onCreate is dropped.
        signRateService?.disposeAll()
        EventBus.getDefault().unregister(this)
    }
}
