/*
 * Hosts three report pages in a tabbed pager and drives them from one month filter. initTabs
 * builds the pager and tabs, then refreshData turns selectedDate into a millisecond range and asks
 * the presenter for category totals. showCategories, the contract's result callback, hands the
 * income, expense and fine lists to the three pages and fills the header totals. The date picker
 * changes selectedDate, redraws the year and month titles and runs refreshData again.
 */
package com.ixvoro.android.zcjb.activity.financeAnalysis;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.databinding.ActivityFinanceAnalysisBinding;
import com.ixvoro.android.zcjb.model.bean.request.BalanceCategoryReqModel;
import com.ixvoro.android.zcjb.model.bean.response.BalanceCategoryResModel;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.NumberFormatUtils;
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 财务分析
 *
 */
public class FinanceAnalysisActivity extends BaseActivity implements FinanceAnalysisContract.View {


    /**
     * Starts at 00:00 on the 1st of the selected month. The end is the selected day when that
     * month is the current one, else the month's last day, stretched to 23:59:59.999; e.g. picking
     * the 10th of this month gives the 1st to the 10th, while the 10th of an earlier month runs to
     * that month's last day.
     */
    @Override
    public void refreshData() {
        BalanceCategoryReqModel balanceCategoryReqModel = new BalanceCategoryReqModel();
        DateTime endDate = this.selectedDate.toString("YYYY-MM").equals(this.today.toString("YYYY-MM")) ? this.selectedDate : this.selectedDate.dayOfMonth().withMaximumValue();
        balanceCategoryReqModel.startTimeDate = this.selectedDate.dayOfMonth().withMinimumValue().millisOfDay().withMinimumValue().getMillis();
        balanceCategoryReqModel.endTimeDate = endDate.millisOfDay().withMaximumValue().getMillis();
        this.presenter.loadBalanceCategory(balanceCategoryReqModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // binding and presenter must both be set before initTabs, because initTabs ends by calling
        // refreshData, which uses both.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_finance_analysis);
        binding.toolbar.setTitle(getResources().getString(R.string.finance_analysis));
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.presenter = new BalanceCategoryPresenter(this);
        initTabs();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.refresh();
    }

    @Override
    public void onError() {

    }

    /**
     * 初始化 tab
     */
    private void initTabs() {
        List<Fragment> fragments = new ArrayList<>();
        positiveFragment = restoredPage(0, new PositiveFragment());
        negativeFragment = restoredPage(1, new NegativeFragment());
        fineFragment = restoredPage(2, new FineFragment());
        // List order is page order, and the tabs below are added in the same order because a tab's
        // position is used directly as the pager index.
        fragments.add(positiveFragment);
        fragments.add(negativeFragment);
        fragments.add(fineFragment);
        FinanceAnalysisFragmentStateAdapter mTabFragmentPagerAdapter = new FinanceAnalysisFragmentStateAdapter(this, fragments);
        binding.viewPager.setAdapter(mTabFragmentPagerAdapter);
        // With three pages a limit of 2 keeps every page within range of any selected one, so none
        // is dropped when switching tabs.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("收入报表"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("支出报表"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("罚款分析"));

        // 绑定tab 点击事件
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the second and third tabs log an analytics event; the first just switches
                // page.
                if (tab.getPosition() == 1) {
                    MobclickAgent.onEvent(FinanceAnalysisActivity.this, "financial_analysis_detail_click");
                } else if (tab.getPosition() == 2) {
                    MobclickAgent.onEvent(FinanceAnalysisActivity.this, "financial_fine_analysis_click");
                }
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
            }
        });
        // 绑定页面区域
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the tab indicator in step when the user swipes instead of tapping.
                binding.tabLayout.setScrollPosition(position, 0, false);
            }
        });
        // selectedDate must be set before updateDateTitle and refreshData, which both read it, so
        // the first load covers the current month up to today.
        selectedDate = today;
        updateDateTitle();
        binding.filterView.setOnClickListener(FinanceAnalysisActivity.this::onFilterClick);
        refreshData();
    }

    /**
     * The page the pager's adapter restores after a recreation (FragmentStateAdapter tags each page
     * "f" + its position) instead of asking for a new one, else the new page, so the held fields
     * are the pages shown.
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T restoredPage(int position, T page) {
        Fragment restored = getSupportFragmentManager().findFragmentByTag("f" + position);
        return restored != null ? (T) restored : page;
    }

    /**
     * 筛选 日期
     */
    private void onFilterClick(View view) {
        // The tap is logged here; an accepted date is logged again with its month distance.
        MobclickAgent.onEvent(this, "financial_analysis_filter_click");
        showDatePicker();
    }

    /**
     * 日期选择框
     */
    private void showDatePicker() {
        SdkDatePickerDialog dialog = new SdkDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // The picker's month is 0-based, hence month + 1 here and getMonthOfYear() - 1 for
                // the initial value.
                selectedDate = DateTime.parse(year + "-" + (month + 1) + "-" + day);
                // A parsed date sits at 00:00, so picking today passes this check against the
                // current time; only later days are refused.
                if (selectedDate.getMillis() > today.getMillis()) {
                    AppUtils.showToast("最大查询日期不能超过" + today.toString("yyyy-MM-dd"));
                } else {
                    updateDateTitle();
                    refreshData();
                    // Whole calendar months between the two dates, ignoring days: e.g. today in
                    // month 2 and a pick in month 11 of the year before gives 12 + (2 - 11) = 3,
                    // logged as 3个月前. The current month gives 0 and leaves param null.
                    int intervalMonth = (today.getYear() - selectedDate.getYear()) * 12 + (today.monthOfYear().get() - selectedDate.monthOfYear().get());
                    String param = null;
                    if (intervalMonth == 1) {
                        param = "1个月前";
                    } else if (intervalMonth == 2) {
                        param = "2个月前";
                    } else if (intervalMonth == 3) {
                        param = "3个月前";
                    } else if (intervalMonth > 3) {
                        param = "超过3个月";
                    }
                    MobclickAgent.onEvent(FinanceAnalysisActivity.this, "financial_analysis_filter_click", param);
                }
            }
        }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());

        // Caps the picker at today's last millisecond, the same limit the listener checks.
        dialog.getDatePicker().setMaxDate(today.millisOfDay().withMaximumValue().getMillis());
        dialog.show();
    }

    /**
     * 更新日期的 标题
     */
    private void updateDateTitle() {
        // Joda patterns: YYYY is the year of era and MM the two-digit month, so month 3 shows as
        // 03月.
        binding.yearView.setText(String.format("%s年", selectedDate.toString("YYYY")));
        binding.monthView.setText(String.format("%s月", selectedDate.toString("MM")));
    }


    // 当前选择的时间
    private DateTime selectedDate;
    // 今天的时间
    private final DateTime today = DateTime.now();
    /**
     * The pages that showCategories pushes each result into; after a recreation these are the
     * reused instances.
     */
    private PositiveFragment positiveFragment;
    private NegativeFragment negativeFragment;
    private FineFragment fineFragment;

    private BalanceCategoryPresenter presenter;

    private ActivityFinanceAnalysisBinding binding;

    /**
     * 回调成功 显示数据
     */
    @Override
    public void showCategories(List<BalanceCategoryResModel.SettlementCategory> positiveCategories, List<BalanceCategoryResModel.SettlementCategory> negativeCategories, List<BalanceCategoryResModel.SettlementCategory> fineCategories, BalanceCategoryResModel.Vo userPunishBalanceSumVo) {
        // Each page gets its own list; the summary object is read here and by the income and
        // expense pages, so it must not be null.
        positiveFragment.showData(positiveCategories, userPunishBalanceSumVo);
        negativeFragment.showCategories(negativeCategories, userPunishBalanceSumVo);
        // An empty or null fine list clears the fine chart.
        fineFragment.updateChart(fineCategories != null ? fineCategories : new ArrayList<>());
        binding.incomeView.setText(NumberFormatUtils.INSTANCE.formatTwoDecimals(userPunishBalanceSumVo.income));
        binding.outcomeView.setText(NumberFormatUtils.INSTANCE.formatTwoDecimals(userPunishBalanceSumVo.outcome));
    }


}
