/*
 * Hosts a three-page performance screen: a toolbar titled on creation, a view pager holding the
 * comprehensive-rank, partial-rank and capability-analysis fragments, and a tab layout linked to
 * that pager.
 */
package com.ixvoro.android.zcjb.activity.performance

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.base.BaseActivity
import com.ixvoro.android.zcjb.view.performance.analysis.CapabilityAnalysisFragment
import com.ixvoro.android.zcjb.activity.performance.comprehensiveRank.ComprehensiveRankFragment
import com.ixvoro.android.zcjb.activity.performance.partialRank.PartialRankFragment
import com.ixvoro.android.zcjb.databinding.ActivitySalesmanPerformanceBinding
import com.ixvoro.android.zcjb.view.adapter.TabPagerAdapter

class SalesmanPerformanceActivity : BaseActivity() {
    lateinit var binding: ActivitySalesmanPerformanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_salesman_performance)
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        binding.tbSalesmanPerformance.title = "业务员绩效"
        setupToolbar(binding.tbSalesmanPerformance)
        // The fragments and titles are built as two parallel lists in the same order, so position
        // 0 pairs the comprehensive rank page with the first title, and so on.
        val list = ArrayList<Fragment>()
        list.add(ComprehensiveRankFragment())
        list.add(PartialRankFragment())
        list.add(CapabilityAnalysisFragment())
        val titles = ArrayList<String>()
        titles.add("综合排名")
        titles.add("分项排名")
        titles.add("个人能力分析")
        binding.vpSalesmanPerformance.adapter = TabPagerAdapter(supportFragmentManager, list, titles)
        // A limit of 3 is more than the two other pages any page can have, so all three fragments
        // stay alive while the user switches tabs.
        binding.vpSalesmanPerformance.offscreenPageLimit = 3
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titles[0]))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titles[1]))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titles[2]))
        // Linking is done last, after the adapter is in place, so the tab strip follows the
        // pager's pages and current selection.
        binding.tabLayout.setupWithViewPager(binding.vpSalesmanPerformance)

    }

    /**
     * Both hooks are left empty; all setup runs from onCreate through setupViews.
     */
    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun refreshData() {
    }
}
