/*
 * Builds the salesman performance screen: a toolbar above a tab strip and a pager holding three
 * fragments for the overall ranking, the per-item ranking and the personal capability analysis.
 * onCreate inflates the layout through data binding, and setupViews then wires the toolbar, the
 * pager adapter and the tabs in that order. The fragment list and the title list are built in the
 * same order, so position n of one matches position n of the other.
 */
package com.ixvoro.android.zcjb.view.performance

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.databinding.ActivitySalesmanPerformanceBinding
import com.ixvoro.android.zcjb.view.base.BaseActivity
import com.ixvoro.android.zcjb.view.customer.TabPagerAdapter
import com.ixvoro.android.zcjb.view.performance.analysis.CapabilityAnalysisFragment
import com.ixvoro.android.zcjb.view.performance.comprehensiveRank.ComprehensiveRankFragment
import com.ixvoro.android.zcjb.view.performance.partialRank.PartialRankFragment

class SalesmanPerformanceActivity : BaseActivity() {

    lateinit var binding: ActivitySalesmanPerformanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The generated binding must be assigned here, before setupViews reads its toolbar, pager
        // and tab views.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_salesman_performance
        )
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        binding.tbSalesmanPerformance.title = "业务员绩效"
        setupToolbar(binding.tbSalesmanPerformance)
        // Fragment order must match the title order below.
        val fragments: MutableList<Fragment> = ArrayList()
        fragments.add(ComprehensiveRankFragment())
        fragments.add(PartialRankFragment())
        fragments.add(CapabilityAnalysisFragment())
        val titles: MutableList<String> = ArrayList()
        titles.add("综合排名")
        titles.add("分项排名")
        titles.add("个人能力分析")
        val adapter = TabPagerAdapter(supportFragmentManager, fragments, titles)
        binding.vpSalesmanPerformance.adapter = adapter
        // With three pages and a limit of 3, every fragment stays alive once created, so switching
        // tabs never destroys a page.
        binding.vpSalesmanPerformance.offscreenPageLimit = 3

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titles[0]))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titles[1]))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titles[2]))
        // Links the tab strip to the pager so selecting a tab and swiping pages stay in sync.
        binding.tabLayout.setupWithViewPager(binding.vpSalesmanPerformance)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun reload() {

    }


}
