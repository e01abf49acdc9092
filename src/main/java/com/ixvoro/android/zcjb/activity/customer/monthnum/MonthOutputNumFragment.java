/*
 * Shows one month of customer outbound counts: a total, a percentage with an up or down arrow, and
 * a per-customer list whose rows open a chart screen. The month is chosen with a spinner date
 * picker or with previous and next buttons, and moving forward stops at the month of
 * ChartDataUtils.getYesterdayEnd(). The text of monthTv ("yyyy-MM") is what tryLoad parses to
 * build the request. selectedMonth drives the buttons, so each handler updates both. Requests go
 * through DayOutputNumPresenter, which reports back through showOutputData or showError. A request
 * is sent only while the host is MyCustomerActivity with tab 2 selected.
 */
package com.ixvoro.android.zcjb.activity.customer.monthnum;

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
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.activity.customer.MyCustomerActivity;
import com.ixvoro.android.zcjb.activity.customer.chart.CustomerChartActivity;
import com.ixvoro.android.zcjb.activity.customer.daynum.DayOutputNumContract;
import com.ixvoro.android.zcjb.activity.customer.daynum.DayOutputNumPresenter;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.model.bean.request.CustomerOutBoundCountReqModel;
import com.ixvoro.android.zcjb.model.bean.response.CustomerOutBoundCountResModel;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.view.MyRecyclerView;
import com.ixvoro.android.zcjb.view.SpinnerDatePickerDialog;
import com.ixvoro.android.zcjb.view.ZCJBPullToRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.joda.time.DateTime;

public class MonthOutputNumFragment extends BaseFragment implements DayOutputNumContract.View {

    /**
     * These view fields are filled by ButterKnife in onCreateView and must not be used before it.
     */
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

    private MonthOutputNumListAdapter listAdapter;
    private DayOutputNumContract.Presenter presenter;
    /**
     * Month currently shown. It is kept in step with monthTv's text, because the buttons step from
     * this value while tryLoad reads the text.
     */
    private DateTime selectedMonth;

    public MonthOutputNumFragment() {
        setTitle("month");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_month_output_num, container, false);
        // Binding has to happen here so that onViewCreated and initViews find the fields set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter gets this fragment as its view and calls back into showOutputData or
        // showError.
        presenter = new DayOutputNumPresenter(this);
        initViews(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.refresh();
        }
    }

    private void initViews(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Anonymous subclass that replaces the adapter's empty onItemClick hook with navigation to
        // the chart screen.
        listAdapter = new MonthOutputNumListAdapter() {
            @Override
            public void onItemClick(CustomerOutBoundCountResModel.CustomerOrderModel model) {
                // Rows with id -1, or a null model, open nothing.
                if (model == null || model.id == -1) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The chart screen receives the month as shown ("yyyy-MM"), the customer's name
                // and the customer's id.
                bundle.putString("date_time", monthTv.getText().toString());
                bundle.putString("date_name", model.name);
                bundle.putLong("customer_id", model.id);
                ActivityStack.jump()
                        .setExtras(bundle)
                        .setTarget(CustomerChartActivity.class)
                        .start();
            }
        };
        recyclerView.setAdapter(listAdapter);
        // The retry control on the failure view calls loadData, which goes through tryLoad and its
        // tab check.
        recyclerParentLayout.setTryAgainClickListener(this::loadData);
        // The starting month is the month of getYesterdayEnd(). initViews itself sends no request;
        // data loads only when tryLoad or loadData is called.
        selectedMonth = ChartDataUtils.getYesterdayEnd();
        monthTv.setText(selectedMonth.toString("yyyy-MM"));
        monthTv.setOnClickListener(monthClickListener);
        beforeMonth.setOnClickListener(monthClickListener);
        lastMonth.setOnClickListener(monthClickListener);
    }

    private View.OnClickListener monthClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.fragment_month_output_num_monthTv:
                    // Appending "-01" turns the "yyyy-MM" text into a full date, the first of the
                    // month, so the picker opens on that month.
                    DateTime t = DateTime.parse(monthTv.getText().toString() + "-01");
                    SpinnerDatePickerDialog startDialog = new SpinnerDatePickerDialog(getContext(),
                            R.style.SpinnerDatePickerDialogTheme,
                            (view, year, monthOfYear, dayOfMonth) -> onDatePicked(view, year, monthOfYear, dayOfMonth),
                            t.getYear(), t.getMonthOfYear() - 1, t.getDayOfMonth());
                    // The picker cannot go past the last millisecond of today.
                    startDialog.getDatePicker().setMaxDate(DateTime.now().millisOfDay().withMaximumValue().getMillis());
                    startDialog.show();
                    break;
                case R.id.fragment_month_output_num_beforeMonth:
                    // Stepping back has no lower limit.
                    selectedMonth = selectedMonth.minusMonths(1);
                    monthTv.setText(selectedMonth.toString("yyyy-MM"));
                    tryLoad();
                    MobclickAgent.onEvent(getActivity(), "click_my_clients_last_month");
                    break;
                case R.id.fragment_month_output_num_lastMonth:
                    // Stops moving forward past yesterday's month, comparing year and month together.
                    if (selectedMonth.plusMonths(1).getYear() * 12 + selectedMonth.plusMonths(1).getMonthOfYear() > ChartDataUtils.getYesterdayEnd().getYear() * 12 + ChartDataUtils.getYesterdayEnd().getMonthOfYear()) {
                        // The toast names the latest month that may be queried.
                        AppUtils.showToast("可查询最大月份为" + ChartDataUtils.getYesterdayEnd().toString("yyyy-MM"));
                        return;
                    }
                    selectedMonth = selectedMonth.plusMonths(1);
                    monthTv.setText(selectedMonth.toString("yyyy-MM"));
                    tryLoad();
                    MobclickAgent.onEvent(getActivity(), "click_my_clients_next_month");
                    break;
            }
        }

        // The picker's day is ignored. Parsing "year-month" yields the first of that month at
        // midnight. month is 0-based, so a pick of month 4 becomes "-5", the fifth month.
        private void onDatePicked(DatePicker view, int year, int month, int date) {
            selectedMonth = DateTime.parse(year + "-" + (month + 1));
            monthTv.setText(selectedMonth.toString("yyyy-MM"));
            tryLoad();
        }
    };

    /**
     * When the host is not MyCustomerActivity or tab 2 is not selected, the month text may change
     * without any request, so the list can show data for the previous month until the next load.
     */
    public void tryLoad() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MyCustomerActivity && ((MyCustomerActivity) activity).getCurrentTab() == 2) {
            showWaiting();
            CustomerOutBoundCountReqModel reqModel = new CustomerOutBoundCountReqModel();
            reqModel.siteCode = AppPrefs.getInstance().getCurrentUser().siteCode;
            // Parsing the "yyyy-MM" text gives midnight on the first of that month in the default
            // zone. That is the start of the range.
            DateTime startTime = DateTime.parse(monthTv.getText().toString());
            reqModel.startTimeDate = startTime.getMillis();
            DateTime yestoday = ChartDataUtils.getYesterdayEnd();
            // For yesterday's month, the range ends at the last millisecond of yesterday. For any
            // other month it ends one millisecond before midnight on the first of the next month,
            // which is the last millisecond of the selected month.
            if (yestoday.getYear() == startTime.getYear() && yestoday.getMonthOfYear() == startTime.getMonthOfYear()) {
                reqModel.endTimeDate = yestoday.millisOfDay().withMaximumValue().getMillis();
            } else {
                reqModel.endTimeDate = startTime.plusMonths(1).millisOfDay().withMinimumValue().getMillis() - 1;
            }
            presenter.loadData(reqModel);
        }
    }

    /**
     * Callback from the contract: it goes through the same tab check as the month controls.
     */
    @Override
    public void loadData() {
        tryLoad();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOutputData(List<CustomerOutBoundCountResModel.CustomerOrderModel> items, CustomerOutBoundCountResModel.CustomerOrderModel customerOrderModel) {
        hideWaiting();
        numTv.setText("" + customerOrderModel.count);
        if (getContext() == null) {
            return;
        }
        Resources res = getContext().getResources();
        if (customerOrderModel.percent > 0) {
            percentTv.setText("  +" + ChartDataUtils.formatTwoDecimals(customerOrderModel.percent * 100) + "%");
            percentTv.setCompoundDrawablesWithIntrinsicBounds(res.getDrawable(R.drawable.up_triangle), null, null, null);
        } else {
            percentTv.setText("  " + ChartDataUtils.formatTwoDecimals(customerOrderModel.percent * 100) + "%");
            percentTv.setCompoundDrawablesWithIntrinsicBounds(res.getDrawable(R.drawable.down_triangle), null, null, null);
        }
        // For a null or empty list, only the no-data view is shown, and the adapter keeps its
        // previous items.
        if (items == null || items.size() == 0) {
            recyclerParentLayout.showNoDataView();
        } else {
            recyclerParentLayout.showContentView();
            listAdapter.setItems(items);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showError(String msg) {
        // After a failure the percentage is reset to zero. The arrow is set only when a context
        // exists, because the drawable comes from resources.
        hideWaiting();
        recyclerParentLayout.showNetFailView();
        percentTv.setText("  " + ChartDataUtils.formatTwoDecimals(0) + "%");
        if (getContext() == null) {
            return;
        }
        percentTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.down_triangle), null, null, null);
    }

    /**
     * Returns the hosting activity, which is null while the fragment is detached.
     */
    @Override
    public Context getContext2() {
        return getActivity();
    }
}
