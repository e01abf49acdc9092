/*
 * Shows stop-send intercept items on two pager tabs, one for items not yet intercepted and one for
 * items intercepted successfully, each with a count in its tab title. onCreate binds the layout
 * and runs setupViews, which sets the toolbar, subscribes to the event bus and builds the pager
 * from the two fragments and the two starting titles of zero. After that, each
 * StopSendInterceptEvent posted on the bus rewrites both titles through the pager adapter. The
 * subscription lasts until onDestroy.
 */
package com.ixvoro.android.zcjb.activity.stopSendIntercept

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.base.BaseActivity
import com.ixvoro.android.zcjb.databinding.ActivityStopSendInterceptBinding
import com.ixvoro.android.zcjb.event.StopSendInterceptEvent
import com.ixvoro.android.zcjb.view.adapter.TabPagerAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StopSendInterceptActivity : BaseActivity() {
    /**
     * Tab labels in page order, index 0 for the not-intercepted page and 1 for the intercepted
     * page; later count changes go through updatePageTitle, not through this list.
     */
    private val titles = mutableListOf<String>()
    lateinit var binding: ActivityStopSendInterceptBinding
    lateinit var pagerAdapter: TabPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stop_send_intercept)
        setContentView(binding.root)
        setupViews()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    private fun setupViews() {
        binding.tbStopSendIntercept.run {
            title = "停发拦截件"
            setupToolbar(this)
        }

        // Registration starts delivery to onMessageEvent and must be matched by the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)

        val fraList = mutableListOf<Fragment>()
        fraList.add(StopSendInterceptNoFragment())
        fraList.add(StopSendInterceptYesFragment())

        titles.add("停发未拦截(0)")
        titles.add("停发拦截成功(0)")

        // A limit of 2 covers both pages, so neither fragment is dropped when the other tab is
        // shown.
        binding.vpStopSendIntercept.offscreenPageLimit = 2
        pagerAdapter = TabPagerAdapter(supportFragmentManager, fraList, titles)
        binding.vpStopSendIntercept.adapter = pagerAdapter
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titles[0]))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titles[1]))
        binding.tabLayout.setupWithViewPager(binding.vpStopSendIntercept)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StopSendInterceptEvent?) {
        event?.apply {
            response?.data.let {
                if (response?.data == null) {
                    pagerAdapter.updatePageTitle(0, "停发未拦截(" + 0 + ")")
                    pagerAdapter.updatePageTitle(1, "停发拦截成功(" + 0 + ")")
                } else {
                    response?.data?.let { responseData ->
                        pagerAdapter.updatePageTitle(
                            0,
                            "停发未拦截(" + responseData.stopUnInterceptAmount + ")"
                        )
                        pagerAdapter.updatePageTitle(
                            1,
                            "停发拦截成功(" + responseData.stopInterceptSuccessAmount + ")"
                        )
                    }
                }
            }
        }
    }

    override fun refreshData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this the bus would keep the destroyed activity as a subscriber.
        EventBus.getDefault().unregister(this)
    }
}
