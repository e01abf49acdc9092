/*
 * Shows one month's income, expense and fine breakdowns as three swipeable tabs, with the month
 * chosen through a date dialog. onCreate builds the presenter before the views, because initViews
 * ends by calling use(). use() turns selectedDate into a start and end time and asks the presenter
 * for category totals. The presenter answers through showSummary, which hands each list to its
 * page fragment and writes the two header totals. Each accepted date repeats that round trip, and
 * selectedDate and the three page fields are the state the steps share.
 */
package com.ixvoro.android.zcjb.view.financeAnalysis;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.databinding.ActivityFinanceAnalysisBinding;
import com.ixvoro.android.zcjb.model.bean.request.BalanceCategoryReqModel;
import com.ixvoro.android.zcjb.model.bean.response.BalanceCategoryResModel;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.ixvoro.android.zcjb.view.widget.DayPickerDialog;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class FinanceAnalysisActivity extends BaseActivity implements FinanceAnalysisContract.AnalysisView {

    private ActivityFinanceAnalysisBinding binding;
    /**
     * Captured once, when the activity is built. It caps the picker and the future-date check, and
     * decides whether a query covers the current month.
     */
    private final DateTime today = DateTime.now();
    /**
     * Day whose month is shown. It is set to today in initViews before the first query, then
     * replaced by each picked date.
     */
    private DateTime selectedDate;
    private FinanceAnalysisPresenter presenter;
    /**
     * These fields hold the pages the pager shows, so showSummary can push data straight into
     * them.
     */
    private PositiveFragment positiveFragment;
    private NegativeFragment negativeFragment;
    private FineFragment fineFragment;


    @Override
    public void use() {
        // The range starts at the first millisecond of the selected month. In the current month it
        // stops at the end of the selected day, so picking the 10th covers the 1st through the
        // 10th. For any earlier month it runs to the month's last day, so a 30-day month covers
        // the 1st through the 30th.
        BalanceCategoryReqModel model = new BalanceCategoryReqModel();
        DateTime endDate;
        // Year and month are compared together, so the same month in another year counts as a
        // different month.
        if (selectedDate.toString("YYYY-MM").equals(today.toString("YYYY-MM"))) {    //同月

            endDate = selectedDate;
        } else {
            endDate = selectedDate.dayOfMonth().withMaximumValue();
        }
        model.startTimeDate = selectedDate.dayOfMonth().withMinimumValue().millisOfDay().withMinimumValue().getMillis();
        // Taking the maximum of millisOfDay gives the day's last millisecond, so the end day is
        // counted in full.
        model.endTimeDate = endDate.millisOfDay().withMaximumValue().getMillis();

        presenter.getBalanceCategory(model);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_finance_analysis);

        binding.toolbar.setTitle(getResources().getString(R.string.finance_analysis));
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The presenter must exist before initViews runs, since initViews finishes with a query
        // through it.
        presenter = new FinanceAnalysisPresenter(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the destroy on to the presenter along with the activity.
        presenter.onDestroy();
    }

    private void initViews() {
        List<Fragment> fragments = new ArrayList<>();
        // Each page is looked up by the tag its position would carry. After a recreation the
        // fields then point at the restored pages rather than at new ones that are never shown.
        positiveFragment = restoredPage(0, new PositiveFragment());
        negativeFragment = restoredPage(1, new NegativeFragment());
        fineFragment = restoredPage(2, new FineFragment());
        fragments.add(positiveFragment);
        fragments.add(negativeFragment);
        fragments.add(fineFragment);

        FinanceAnalysisFragmentStateAdapter adapter = new FinanceAnalysisFragmentStateAdapter(this, fragments);
        binding.viewPager.setAdapter(adapter);
        // With three pages, a limit of two keeps the other two within reach from any position, so
        // no page is dropped while another is shown.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("收入报表"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("支出报表"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("罚款分析"));
        // Tabs 1 and 2 log an analytics event before paging, and tab 0 only pages.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //埋点
                if (tab.getPosition() == 1) {
                    MobclickAgent.onEvent(FinanceAnalysisActivity.this, "financial_analysis_detail_click");
                }else if (tab.getPosition() == 2) {
                    MobclickAgent.onEvent(FinanceAnalysisActivity.this, "financial_fine_analysis_click");
                }
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab still moves the pager to it.
                binding.viewPager.setCurrentItem(tab.getPosition());
            }
        });

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Swipes move the tab indicator to the new page, keeping tabs and pager in step.
                binding.tabLayout.setScrollPosition(position, 0, false);
            }
        });

        // This must be set here, before updateDateTitle and use() read it.
        selectedDate = today;
        updateDateTitle();

        binding.filterLayout.setOnClickListener(this::onFilterClick);
        use();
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

    private void onFilterClick(View v) {
        MobclickAgent.onEvent(this, "financial_analysis_filter_click");
        showDatePicker();
    }

    private void showDatePicker() {
        // The platform picker counts months from 0, hence the +1 when parsing and the -1 when
        // seeding the dialog from selectedDate.
        DayPickerDialog dialog = new DayPickerDialog(FinanceAnalysisActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                selectedDate = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                // A date later than now shows a toast and leaves the title and the data
                // unrefreshed.
                if (selectedDate.getMillis() > today.getMillis()) {
                    ToastUtil.show("最大查询日期不能超过" + today.toString("yyyy-MM-dd"));
                } else {
                    updateDateTitle();
                    use();
                    // Only the month of year is compared. For example, today in month 5 and a
                    // selection in month 3 gives 2 and the "2个月前" tip. A result of 0 or below
                    // leaves monthTips null.
                    int monthCha = today.monthOfYear().get() - selectedDate.monthOfYear().get();
                    String monthTips = null;
                    if (monthCha == 1) {
                        monthTips = "1个月前";
                    } else if (monthCha == 2) {
                        monthTips = "2个月前";
                    } else if (monthCha == 3) {
                        monthTips = "3个月前";
                    } else if (monthCha > 3) {
                        monthTips = "超过3个月";
                    }
                    MobclickAgent.onEvent(FinanceAnalysisActivity.this, "financial_analysis_filter_click", monthTips);
                }
            }
        }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());
        // Limits the picker to the end of today.
        dialog.getDatePicker().setMaxDate(today.millisOfDay().withMaximumValue().getMillis());
        dialog.show();
    }

    private void updateDateTitle() {
        // Year and month are read from the first of the selected month, so the title names the
        // month rather than the day.
        binding.yearText.setText(String.format("%s年", selectedDate.dayOfMonth().withMinimumValue().toString("YYYY")));
        binding.monthText.setText(String.format("%s月", selectedDate.dayOfMonth().withMinimumValue().toString("MM")));
    }


    @Override
    public void showSummary(List<BalanceCategoryResModel.SettlementCategory> incomeList,
                            List<BalanceCategoryResModel.SettlementCategory> outcomeList,
                            List<BalanceCategoryResModel.SettlementCategory> fineList, BalanceCategoryResModel.Vo vos) {

        // The income and expense pages also get the summary object, and the header shows its
        // income and outcome as plain number strings.
        positiveFragment.showBalanceData(incomeList, vos);
        negativeFragment.updateChart(outcomeList, vos);
        // A null fine list is shown as an empty one, so the fines tab always matches the month.
        fineFragment.updateChart(fineList != null ? fineList : new ArrayList<BalanceCategoryResModel.SettlementCategory>());
        binding.incomeText.setText(String.valueOf(vos.income));
        binding.outcomeText.setText(String.valueOf(vos.outcome));
    }
}
