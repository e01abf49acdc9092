/*
 * Shows outbound counts for one month: a total, a change percentage and a per-customer list, with
 * buttons and a date picker to move between months. The month in monthTv, as yyyy-MM, is the
 * shared state: currentDate sets its text, fetchDataIfReady parses it into a request range, and
 * item taps pass it on to CustomerChartActivity. Requests go to DayOutputNumPresenter only while
 * the host is MyCustomerActivity on tab position 1. showOutputNum and showError hide the waiting
 * indicator and then fill or reset the views.
 */
package com.ixvoro.android.zcjb.view.customer.monthnum;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.AppConfig3;
import com.ixvoro.android.zcjb.model.bean.request.CustomerOutBoundCountReqModel;
import com.ixvoro.android.zcjb.model.bean.response.CustomerOutBoundCountResModel;
import com.ixvoro.android.zcjb.tracking.Logger;
import com.ixvoro.android.zcjb.util.DateUtil;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.base.BaseFragment;
import com.ixvoro.android.zcjb.view.customer.MyCustomerActivity;
import com.ixvoro.android.zcjb.view.customer.chart.CustomerChartActivity;
import com.ixvoro.android.zcjb.view.customer.daynum.DayOutputNumContract;
import com.ixvoro.android.zcjb.view.customer.daynum.DayOutputNumPresenter;
import com.ixvoro.android.zcjb.view.manager.ActivityNavigator;
import com.ixvoro.android.zcjb.view.widget.MyRecyclerView;
import com.ixvoro.android.zcjb.view.widget.SpinnerDatePickerDialog;
import com.ixvoro.android.zcjb.view.widget.ZCJBPullToRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.joda.time.DateTime;

public class MonthOutputNumFragment extends BaseFragment implements DayOutputNumContract.View {

    @BindView(R.id.fragment_month_output_num_monthTv)
    TextView monthTv;
    @BindView(R.id.fragment_month_output_num_numTv)
    TextView numTv;
    @BindView(R.id.fragment_month_output_num_percentTv)
    TextView percentTv;
    @BindView(R.id.fragment_month_output_num_recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.fragment_month_output_num_recyclerParentLayout)
    ZCJBPullToRefreshLayout recyclerParentLayout;
    @BindView(R.id.fragment_month_output_num_beforeMonth)
    ImageButton beforeMonth;
    @BindView(R.id.fragment_month_output_num_lastMonth)
    ImageButton lastMonth;

    private DayOutputNumContract.Presenter presenter;
    private MonthOutputNumListAdapter adapter;
    private DateTime currentDate;

    public MonthOutputNumFragment() {
        setName("month");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_month_output_num, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created here rather than in onCreate, so onDestroy checks for null in
        // case no view was ever made.
        presenter = new DayOutputNumPresenter(this);
        initViews(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    private void initViews(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Rows whose id is -1 are not opened; any other row passes the shown month text, its name
        // and its id to CustomerChartActivity.
        adapter = new MonthOutputNumListAdapter() {
            @Override
            public void onItemSelected(CustomerOutBoundCountResModel.CustomerOrderModel customerOrderModel) {
                if (customerOrderModel != null && customerOrderModel.id != -1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("date_time", monthTv.getText().toString());
                    bundle.putString("date_name", customerOrderModel.name);
                    bundle.putLong("customer_id", customerOrderModel.id);
                    ActivityNavigator.newBuilder().extras(bundle).target(CustomerChartActivity.class).start();
                }
            }
        };
        recyclerView.setAdapter(adapter);

        // A retry goes through the same host and tab check as any other fetch.
        recyclerParentLayout.setTryAgainClickListener(this::fetchData);

        // Starts at the current month; initViews itself does not load any data.
        currentDate = DateUtil.now();
        monthTv.setText(currentDate.toString("yyyy-MM"));
        monthTv.setOnClickListener(clickListener);
        beforeMonth.setOnClickListener(clickListener);
        lastMonth.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.fragment_month_output_num_beforeMonth:
                    // minusMonths crosses years, so month 1 steps back to month 12 of the year
                    // before; there is no lower bound.
                    currentDate = currentDate.minusMonths(1);
                    monthTv.setText(currentDate.toString("yyyy-MM"));
                    fetchDataIfReady();
                    MobclickAgent.onEvent(getActivity(), "click_my_clients_last_month");
                    break;

                case R.id.fragment_month_output_num_lastMonth:
                    // Forward is refused when the next month, counting its year, would pass today's
                    // month.
                    if (currentDate.plusMonths(1).getYear() > DateUtil.now().getYear() || (currentDate.plusMonths(1).getYear() == DateUtil.now().getYear() && (currentDate.plusMonths(1)).getMonthOfYear() > DateUtil.now().getMonthOfYear())) {
                        // For example, with currentDate already in today's month, one month ahead
                        // is either later in the same year or in the next year, so the newest
                        // reachable month is today's.
                        ToastUtil.show("可查询最大月份为" + DateUtil.now().toString("yyyy-MM"));
                        return;
                    }
                    // currentDate keeps its day and time, but only year and month reach the text.
                    currentDate = currentDate.plusMonths(1);
                    monthTv.setText(currentDate.toString("yyyy-MM"));
                    fetchDataIfReady();
                    MobclickAgent.onEvent(getActivity(), "click_my_clients_next_month");
                    break;

                case R.id.fragment_month_output_num_monthTv:
                    // Appending -01 turns the yyyy-MM text into a full date for the picker, and
                    // the month is passed zero-based, so month 5 becomes 4.
                    DateTime dateTime = DateTime.parse(monthTv.getText().toString() + "-01");
                    SpinnerDatePickerDialog datePickerDialog = new SpinnerDatePickerDialog(getContext(), R.style.SpinnerDatePickerDialogTheme, this::onDateSet, dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth());
                    // The last millisecond of today is the latest date that can be chosen, so
                    // future months cannot be picked.
                    datePickerDialog.getDatePicker().setMaxDate(DateTime.now().millisOfDay().withMaximumValue().getMillis());
                    datePickerDialog.show();
                    break;
            }
        }

        // The picker's month is zero-based, hence the +1; the chosen day is dropped and only year
        // and month are parsed.
        private void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            currentDate = DateTime.parse(year + "-" + (monthOfYear + 1));
            monthTv.setText(currentDate.toString("yyyy-MM"));
            fetchDataIfReady();
        }
    };

    public void fetchDataIfReady() {
        // From any other host or tab this does nothing, and the waiting indicator is not shown
        // either.
        FragmentActivity activity = getActivity();
        if (activity instanceof MyCustomerActivity && ((MyCustomerActivity) activity).getCurrentTabPosition() == 1) {
            showWaiting();
            Logger.log("MonthOutputNumFragment", "showWaitingView");
            CustomerOutBoundCountReqModel customerOutBoundCountReqModel = new CustomerOutBoundCountReqModel();
            customerOutBoundCountReqModel.siteCode = AppConfig3.getInstance().getUserInfo().siteCode;
            // Parsing the yyyy-MM text gives the start of that month, and its millis become the
            // start of the range.
            DateTime requestDate = DateTime.parse(monthTv.getText().toString());
            customerOutBoundCountReqModel.startTimeDate = requestDate.getMillis();
            DateTime nowDate = DateUtil.now();
            // For today's month the range ends at the last millisecond of today. For an earlier
            // month, the start of the first day of the next month minus 1 ms is that month's last
            // millisecond, so month 3 ends just before month 4 begins.
            if (nowDate.getYear() == requestDate.getYear() && nowDate.getMonthOfYear() == requestDate.getMonthOfYear()) {
                customerOutBoundCountReqModel.endTimeDate = nowDate.millisOfDay().withMaximumValue().getMillis();
            } else {
                customerOutBoundCountReqModel.endTimeDate = requestDate.plusMonths(1).millisOfDay().withMinimumValue().getMillis() - 1;
            }
            presenter.loadOutputNum(customerOutBoundCountReqModel);
        }
    }

    @Override
    public void fetchData() {
        fetchDataIfReady();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOutputNum(List<CustomerOutBoundCountResModel.CustomerOrderModel> dayOutputNumModelList, CustomerOutBoundCountResModel.CustomerOrderModel customerOutBoundCount) {
        hideWaiting();
        Logger.log("MonthOutputNumFragment", "hideWaitingView");
        // The count is set before the context check, so it updates even when the fragment is
        // detached, while the percentage and list do not.
        numTv.setText(customerOutBoundCount.count + "");
        Context context = getContext();
        if (context == null) {
            return;
        }
        Resources resources = context.getResources();
        // percent is a fraction scaled by 100 for display, so 0.125 is passed to formatNumber as
        // 12.5. Only a positive value gets a plus sign and the up triangle; zero or less gets the
        // down triangle and no added sign.
        if (customerOutBoundCount.percent > 0) {
            percentTv.setText("  +" + DateUtil.formatNumber(customerOutBoundCount.percent * 100) + "%");
            percentTv.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.up_triangle), null, null, null);
        } else {

            percentTv.setText("  " + DateUtil.formatNumber(customerOutBoundCount.percent * 100) + "%");
            percentTv.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.down_triangle), null, null, null);
        }
        // A null or empty list shows the empty state without calling setItems, so the adapter
        // keeps its earlier items behind it.
        if (dayOutputNumModelList == null || dayOutputNumModelList.size() == 0) {
            recyclerParentLayout.showEmpty();
        } else {
            recyclerParentLayout.showContent();
            adapter.setItems(dayOutputNumModelList);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showError(String msg) {
        hideWaiting();
        Logger.log("MonthOutputNumFragment", "hideWaitingView");
        recyclerParentLayout.showError();
        // The percentage text resets to zero before the context check; the triangle needs
        // resources, so it is skipped when detached.
        percentTv.setText("  " + DateUtil.formatNumber(0) + "%");
        if (getContext() == null) {
            return;
        }
        percentTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.down_triangle), null, null, null);
    }

    @Override
    public Context getViewContext() {
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }
}
