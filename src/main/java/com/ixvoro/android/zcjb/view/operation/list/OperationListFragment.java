/*
 * Shows six monthly operation totals for the user's site and lets the user move between the
 * current month and the five months before it. After the view is created, fetchDataIfReady builds
 * the request with the site code, sets up the toolbar and loads the current month. loadData puts
 * the selected month's time range on that request and hands it to OperationListPresenter, which
 * answers through showSummary or showError. currentDate and the tag on tvCurrentDate are always
 * set together, and they name the month used by every load and chart screen. Tapping a total opens
 * the matching chart activity, with a Bundle started by buildArgs.
 */
package com.ixvoro.android.zcjb.view.operation.list;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.AppConfig3;
import com.ixvoro.android.zcjb.model.bean.request.SiteDataReqBean;
import com.ixvoro.android.zcjb.tracking.EventTracker;
import com.ixvoro.android.zcjb.util.DateUtil;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.base.BaseFragment;
import com.ixvoro.android.zcjb.view.bean.OperationListActivityUIBean;
import com.ixvoro.android.zcjb.view.manager.ActivityNavigator;
import com.ixvoro.android.zcjb.view.operation.invalidsign.InValidSignChartActivity;
import com.ixvoro.android.zcjb.view.operation.leave.LeaveChartActivity;
import com.ixvoro.android.zcjb.view.operation.outsend.OutSendChartActivity;
import com.ixvoro.android.zcjb.view.operation.problem.ProblemChartActivity;
import com.ixvoro.android.zcjb.view.operation.send.SendChartActivity;
import com.ixvoro.android.zcjb.view.operation.validsign.ValidSignChartActivity;
import com.ixvoro.android.zcjb.view.widget.SpinnerDatePickerDialog;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.umeng.analytics.MobclickAgent;

import org.joda.time.DateTime;

/**
 * Implements OperationListContract.OperationListView so the presenter can push results back; the
 * lint suppression covers onClick switching on R.id values.
 */
@SuppressLint("NonConstantResourceId")
public class OperationListFragment extends BaseFragment implements OperationListContract.OperationListView {

    /**
     * Becomes the activity's support action bar in fetchDataIfReady, so the refresh menu item is
     * shown on it.
     */
    @BindView(R.id.activity_operation_list_toolbar)
    Toolbar toolbar;
    @BindView(R.id.fragment_first_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Shows the selected month as yyyy-MM text; its tag holds the matching DateTime, which the
     * chart cases in onClick read.
     */
    @BindView(R.id.activity_operation_list_tvCurrentDate)
    TextView tvCurrentDate;

    @BindView(R.id.activity_operation_list_tvSendAmount)//出件量
            TextView tvSendAmount;
    @BindView(R.id.activity_operation_list_tvDispatchAmount)//有效签收量
            TextView tvValidSignAmount;
    @BindView(R.id.activity_operation_list_tvSignAmount)//无效签收量
            TextView tvInvalidSignAmount;
    @BindView(R.id.activity_operation_list_tvProblemAmount)//问题件量
            TextView tvProblemAmount;
    @BindView(R.id.activity_operation_list_tvLeaveAmount)//留仓件量
            TextView tvLeaveAmount;
    @BindView(R.id.txt_operation_send)//派件量
            TextView mTxtOperationSend;
    /**
     * Created in onViewCreated and detached in onDestroyView; loadData calls it, so no load can
     * start before onViewCreated.
     */
    private OperationListPresenter presenter;
    /**
     * Captured once when the fragment is built; the six-month window and the current-month check
     * in loadData are measured from it, not from the clock at click time.
     */
    private final DateTime nowTime = DateUtil.now();
    /**
     * Passed to the presenter with each load: 0 from loadDefault and 1 after the refresh menu
     * item; month changes send whatever value was last set.
     */
    private int loadMode = 0;
    /**
     * One bean reused for every load; after fetchDataIfReady fills in the site code, only fromtime
     * and totime change.
     */
    private SiteDataReqBean request;
    /**
     * Month being shown: set in fetchDataIfReady, moved one month at a time by the arrow buttons,
     * or replaced by the picker.
     */
    private DateTime currentDate;
    /**
     * Prefix for tracking labels; null until buildArgs runs at the start of onClick.
     */
    private String dateUnit;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.activity_operation_list, container, false);
        ButterKnife.bind(this, fragmentView);
        // Without this call the fragment's onCreateOptionsMenu is not invoked, and the refresh
        // item would not appear.
        setHasOptionsMenu(true);
        return fragmentView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter has to exist before fetchDataIfReady, because that method ends in
        // loadData, which calls it.
        presenter = new OperationListPresenter(this);
        fetchDataIfReady();
    }

    /**
     * Has no body; loading starts from onViewCreated instead.
     */
    @Override
    public void fetchData() {

    }


    /**
     * Sets up the request, the toolbar and the date label, then loads the current month. It needs
     * the bound views, so it runs after ButterKnife.bind in onCreateView.
     */
    private void fetchDataIfReady() {
        request = new SiteDataReqBean();
        request.sitecode = AppConfig3.getInstance().getUserInfo().siteCode;
        currentDate = DateUtil.now();
        toolbar.setTitle("运营数据");
        toolbar.setTitleTextColor(Color.WHITE);
        // getActivity() is null when the fragment is detached; the cast expects an
        // AppCompatActivity host.
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        }
        collapsingToolbarLayout.setExpandedTitleColor(Color.parseColor("#f47e56"));
        collapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        tvCurrentDate.setText(currentDate.toString("yyyy-MM"));
        tvCurrentDate.setTag(currentDate);
        loadDefault();
    }

    /**
     * Marks this as a plain load (mode 0) rather than a user refresh.
     */
    private void loadDefault() {
        loadMode = 0;
        this.loadData();
    }

    /**
     * One handler for all nine bound views. buildArgs runs first for every case, even the date
     * cases, because it also sets dateUnit, which each tracking label reads.
     */
    @OnClick({R.id.activity_operation_list_ivDateLastDate, R.id.activity_operation_list_ivDateNextDate, R.id.activity_operation_list_llSend, R.id.activity_operation_list_llDispatch, R.id.activity_operation_list_llSign, R.id.activity_operation_list_llProblem, R.id.activity_operation_list_llLeave, R.id.activity_operation_list_llCurrentDate, R.id.ll_operation_send})
    public void onClick(View view) {
        Bundle args = buildArgs();
        switch (view.getId()) {

            case R.id.ll_operation_send://派件量

                MobclickAgent.onEvent(getContext(), "click_operational_keep_count_month");
                EventTracker.track("OperationListFragment", dateUnit + "派件量详情");
                // Replaces the yyyy-MM text from buildArgs with a yyyy-MM-dd date taken from the
                // tag.
                args.putString("dateTime", ((DateTime) tvCurrentDate.getTag()).toString("YYYY-MM-dd"));
                ActivityNavigator.getInstance().setTarget(OutSendChartActivity.class).putExtras(args).start();

                break;
            case R.id.activity_operation_list_ivDateLastDate:
                EventTracker.track("OperationListFragment", "查询上一月");
                MobclickAgent.onEvent(getContext(), "click_operational_query_lastMonth");
                // Compares only year and month. Example: with nowTime in month 8, month 3 is the
                // oldest allowed. Pressing back on month 3 shows the toast and keeps month 3, so
                // six months in all can be reached.
                if (currentDate.toString("YYYY-MM").equals(nowTime.minusMonths(5).toString("YYYY-MM"))) {
                    ToastUtil.show("最多只能查询6个月~");
                    return;
                }
                // Joda keeps the day of month and clamps it when the target month is shorter, so
                // day 31 becomes day 30.
                currentDate = currentDate.minusMonths(1);
                tvCurrentDate.setText(currentDate.toString("yyyy-MM"));
                tvCurrentDate.setTag(currentDate);
                loadData();
                break;
            case R.id.activity_operation_list_ivDateNextDate:
                EventTracker.track("OperationListFragment", "查询下一月");
                MobclickAgent.onEvent(getContext(), "click_operational_query_nextMonth");
                // Forward stops at nowTime's month, so no later month can be reached.
                if (currentDate.toString("YYYY-MM").equals(nowTime.toString("YYYY-MM"))) {
                    ToastUtil.show("已选择到最近月份~");
                    return;
                }
                currentDate = currentDate.plusMonths(1);
                tvCurrentDate.setText(currentDate.toString("yyyy-MM"));
                tvCurrentDate.setTag(currentDate);
                loadData();
                break;
            case R.id.activity_operation_list_llCurrentDate:
                EventTracker.track("OperationListFragment", "查询特定月份");
                OperationListFragment fragment = this;
                // Starts the dialog on currentDate; Joda counts months 1 to 12 and the picker
                // counts 0 to 11, hence the minus one.
                SpinnerDatePickerDialog dialog = new SpinnerDatePickerDialog(this.getContext(), R.style.SpinnerDatePickerDialogTheme,
                        (picker, year, monthOfYear, dayOfMonth) -> fragment.onDatePicked(picker, year, monthOfYear, dayOfMonth),
                        currentDate.getYear(), currentDate.getMonthOfYear() - 1, currentDate.getDayOfMonth(), true);
                dialog.show();
                break;
            case R.id.activity_operation_list_llSend:
                MobclickAgent.onEvent(getContext(), "click_operational_outCount_month");
                EventTracker.track("OperationListFragment", dateUnit + "出件量详情");
                args.putString("dateTime", ((DateTime) tvCurrentDate.getTag()).toString("YYYY-MM-dd"));
                args.putString("send_chart_site_code", AppConfig3.getInstance().getUserInfo().siteCode);
                ActivityNavigator.getInstance().setTarget(SendChartActivity.class).putExtras(args).start();
                break;
            case R.id.activity_operation_list_llDispatch:
                MobclickAgent.onEvent(getContext(), "click_operational_valid_sign_count_month");
                EventTracker.track("OperationListFragment", dateUnit + "有效签收件量详情");
                args.putString("dateTime", ((DateTime) tvCurrentDate.getTag()).toString("YYYY-MM-dd"));
                args.putString("valid_sign_chart_site_code", AppConfig3.getInstance().getUserInfo().siteCode);
                ActivityNavigator.getInstance().setTarget(ValidSignChartActivity.class).putExtras(args).start();
                break;
            case R.id.activity_operation_list_llSign:
                MobclickAgent.onEvent(getContext(), "click_operational_invalid_sign_count_month");
                EventTracker.track("OperationListFragment", dateUnit + "无效签收件量详情");
                args.putString("dateTime", ((DateTime) tvCurrentDate.getTag()).toString("YYYY-MM-dd"));
                args.putString("invalid_sign_chart_site_code", AppConfig3.getInstance().getUserInfo().siteCode);
                ActivityNavigator.getInstance().setTarget(InValidSignChartActivity.class).putExtras(args).start();
                break;
            case R.id.activity_operation_list_llProblem:
                MobclickAgent.onEvent(getContext(), "click_operational_problem_count_month");
                EventTracker.track("OperationListFragment", dateUnit + "问题件量详情");
                // The problem and leave charts get dateTime only as the yyyy-MM text from
                // buildArgs, and no site code.
                ActivityNavigator.getInstance().setTarget(ProblemChartActivity.class).putExtras(args).start();
                break;
            case R.id.activity_operation_list_llLeave:
                MobclickAgent.onEvent(getContext(), "click_operational_keep_count_month");
                EventTracker.track("OperationListFragment", dateUnit + "留仓件量详情");
                ActivityNavigator.getInstance().setTarget(LeaveChartActivity.class).putExtras(args).start();
                break;
        }
    }

    /**
     * Checks the picked month against both ends of the same window the arrows use, then moves to
     * the picked day. The picker's month counts from 0, so one is added.
     */
    private void onDatePicked(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // A bare year-month parses to the start of that month, so only a month after nowTime's
        // month is later than nowTime; the current month passes.
        if (DateTime.parse(year + "-" + (monthOfYear + 1)).isAfter(nowTime)) {
            ToastUtil.show("已选择到最近月份~");
            return;
        }
        // Zero-padded yyyy-MM strings sort in month order, so this string compare rejects any
        // month older than the limit. Example: with nowTime in month 8 the limit is month 3, so
        // month 2 is refused and month 3 is accepted.
        if (DateTime.parse(year + "-" + (monthOfYear + 1)).toString("yyyy-MM").compareTo(nowTime.minusMonths(5).toString("yyyy-MM")) < 0) {
            ToastUtil.show("最多只能查询6个月~");
            return;
        }
        // Unlike the arrows, this keeps the picked day and puts the time at the start of that day.
        currentDate = DateTime.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        tvCurrentDate.setText(currentDate.toString("yyyy-MM"));
        tvCurrentDate.setTag(currentDate);
        loadData();
    }


    /**
     * Builds a new Bundle for each click, holding the shown month as yyyy-MM text and
     * page_date_type 2; individual cases may overwrite dateTime. It also sets dateUnit for the
     * tracking labels.
     */
    private Bundle buildArgs() {
        Bundle bundle = new Bundle();
        bundle.putString("dateTime", tvCurrentDate.getText().toString());
        bundle.putInt("page_date_type", 2);
        dateUnit = "月";
        return bundle;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_btn_refresh, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_refresh) {
            EventTracker.track("OperationListFragment", "数据更新");
            // Mode 1 marks a user refresh. Nothing resets it, so later month changes also pass 1.
            loadMode = 1;
            this.loadData();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the waiting indicator, sets the request range to the selected month and asks the
     * presenter to load it; showSummary or showError later hides the indicator.
     */
    private void loadData() {
        showWaiting();
        // For the current month the range ends at nowTime. For an earlier month it ends on that
        // month's last day, for example day 30 of a 30-day month, to the end of that day.
        DateTime now = currentDate.toString("yyyy-MM").equals(nowTime.toString("yyyy-MM")) ? nowTime : currentDate.dayOfMonth().withMaximumValue().millisOfDay().withMaximumValue();
        // dayOfMonth().withMinimumValue() changes only the day, so the range starts on day 1 and
        // keeps currentDate's time of day.
        request.fromtime = DateUtil.toDate(currentDate.dayOfMonth().withMinimumValue());
        request.totime = now;
        presenter.loadOperationData(request, loadMode);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showSummary(OperationListActivityUIBean bean) {
        // Ends the waiting state started in loadData; appending each value to an empty string
        // passes text to setText.
        hideWaiting();
        tvSendAmount.setText(bean.sendAmount + "");
        tvValidSignAmount.setText(bean.validSignAmount + "");
        tvInvalidSignAmount.setText(bean.invalidSignAmount + "");
        tvProblemAmount.setText(bean.problemAmount + "");
        tvLeaveAmount.setText(bean.leaveAmount + "");
        mTxtOperationSend.setText(bean.dispCount + "");


    }

    @Override
    public void showError(String message) {
        // Ends the waiting state, shows the message and puts "--" in all six totals, so numbers
        // from an earlier month are not left on screen.
        hideWaiting();
        ToastUtil.show(message);
        tvSendAmount.setText("--");
        tvValidSignAmount.setText("--");
        tvInvalidSignAmount.setText("--");
        tvProblemAmount.setText("--");
        tvLeaveAmount.setText("--");
        mTxtOperationSend.setText("--");

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter that onViewCreated created, once this fragment's view is gone.
        presenter.detach();
    }
}
