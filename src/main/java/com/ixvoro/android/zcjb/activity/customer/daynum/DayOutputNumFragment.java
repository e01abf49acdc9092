/*
 * Shows one day's outbound counts per customer. A date comes from the picker or the previous and
 * next buttons, is turned into a first-to-last millisecond range for that day, and is sent through
 * DayOutputNumPresenter. Its callbacks fill in the total, its change percentage and the
 * per-customer list. The date label's text is what each request parses, while selectedDate drives
 * the step buttons, so every date change updates both together. Requests are only sent while
 * MyCustomerActivity shows tab 1. Tapping a row opens CustomerChartActivity for that customer and
 * date, and pending requests are disposed when the view or the fragment is destroyed.
 */
package com.ixvoro.android.zcjb.activity.customer.daynum;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.activity.customer.MyCustomerActivity;
import com.ixvoro.android.zcjb.activity.customer.chart.CustomerChartActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.model.bean.request.CustomerOutBoundCountReqModel;
import com.ixvoro.android.zcjb.model.bean.response.CustomerOutBoundCountResModel;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.view.MyRecyclerView;
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog;
import com.ixvoro.android.zcjb.view.ZCJBPullToRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.joda.time.DateTime;

/**
 * 日出件量
 */
public class DayOutputNumFragment extends BaseFragment implements DayOutputNumContract.View {

    @BindView(R.id.fragment_day_output_num_dateTv)
    TextView dateTv;
    @BindView(R.id.fragment_day_output_num_numTv)
    TextView numTv;
    @BindView(R.id.fragment_day_output_num_percentTv)
    TextView percentTv;
    @BindView(R.id.fragment_day_output_num_recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.fragment_day_output_num_recyclerParentLayout)
    ZCJBPullToRefreshLayout recyclerParentLayout;
    @BindView(R.id.fragment_day_output_num_beforeDay)
    ImageButton beforeDay;
    @BindView(R.id.fragment_day_output_num_lastDay)
    ImageButton lastDay;

    /**
     * This value is fixed when the fragment is constructed and serves as the first selected date
     * and as the picker's upper bound. The range checks in the click listener call getYesterdayEnd
     * again instead of using it.
     */
    private final DateTime maxDate = ChartDataUtils.getYesterdayEnd();
    /**
     * This holds the day currently shown. It starts at maxDate, which is the end of yesterday, and
     * is moved by the picker or by one day per button press.
     */
    private DateTime selectedDate;
    private DayOutputNumContract.Presenter presenter;
    private DayOutputNumListAdapter adapter;
    private Unbinder unbinder;

    public DayOutputNumFragment() {
        setTitle("day");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_day_output_num, container, false);
        // The returned Unbinder is kept so that onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View root) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(root.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The anonymous subclass overrides the adapter's empty onItemSelected hook to react to row
        // taps.
        adapter = new DayOutputNumListAdapter() {
            @Override
            public void onItemSelected(CustomerOutBoundCountResModel.CustomerOrderModel model) {
                // Null rows and rows whose id is -1 open nothing. Every other row starts the chart
                // screen with the label's date, the row name and its id.
                if (model == null || model.id == -1)
                    return;

                Bundle bundle = new Bundle();
                bundle.putString("date_time", dateTv.getText().toString());
                bundle.putString("date_name", model.name);
                bundle.putLong("customer_id", model.id);

                ActivityStack.jump()
                        .setExtras(bundle)
                        .setTarget(CustomerChartActivity.class)
                        .start();
            }
        };
        recyclerView.setAdapter(adapter);
        // The retry button on the failure view reruns tryLoad for the date currently in the label.
        recyclerParentLayout.setTryAgainClickListener(() -> tryLoad());
        selectedDate = maxDate;
        dateTv.setText(selectedDate.toString("yyyy-MM-dd"));
        dateTv.setOnClickListener(dayClickListener);
        beforeDay.setOnClickListener(dayClickListener);
        lastDay.setOnClickListener(dayClickListener);
        // tryLoad calls this presenter, so no load may run before initViews has finished.
        presenter = new DayOutputNumPresenter(this);
    }

    /**
     * This returns without showing the waiting indicator or sending a request when the host is not
     * MyCustomerActivity or when its current tab is not 1.
     */
    public void tryLoad() {
        FragmentActivity act = getActivity();
        if (act instanceof MyCustomerActivity) {
            if (((MyCustomerActivity) act).getCurrentTab() != 1)
                return;
        } else
            return;

        showWaiting();
        // The request is built from the label text rather than from selectedDate, so it always
        // covers the calendar day the user sees.
        DateTime selectDate = DateTime.parse(dateTv.getText().toString());
        CustomerOutBoundCountReqModel reqModel = new CustomerOutBoundCountReqModel();
        // millisOfDay's minimum of 0 and maximum of 86399999 give the range 00:00:00.000 to
        // 23:59:59.999 of that day in the default time zone.
        reqModel.startTimeDate = selectDate.millisOfDay().withMinimumValue().getMillis();
        reqModel.endTimeDate = selectDate.millisOfDay().withMaximumValue().getMillis();
        reqModel.siteCode = AppPrefs.getInstance().getCurrentUser().siteCode;
        presenter.loadData(reqModel);
    }

    /**
     * One listener serves the date label and both step buttons and dispatches on the clicked
     * view's id.
     */
    private View.OnClickListener dayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.fragment_day_output_num_dateTv:
                    // The picker opens on the day currently in the label.
                    DateTime selectDay = DateTime.parse(dateTv.getText().toString());
                    SdkDatePickerDialog datePickerDialog = new SdkDatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
                        // The picker's months are zero-based, so month 0 is parsed as 1. A day
                        // later than the end of yesterday is rejected with a toast and leaves the
                        // selection and the label unchanged.
                        DateTime dateTime = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                        if (dateTime.getMillis() > ChartDataUtils.getYesterdayEnd().getMillis()) {
                            AppUtils.showToast("最大查询日期不能超过" + ChartDataUtils.getYesterdayEnd().toString("yyyy-MM-dd"));
                            return;
                        }
                        selectedDate = dateTime;
                        dateTv.setText(selectedDate.toString("yyyy-MM-dd"));

                        tryLoad();
                    },
                            selectDay.getYear(),
                            selectDay.getMonthOfYear() - 1,
                            selectDay.getDayOfMonth());
                    // The picker is also capped at maxDate, so later days cannot be chosen in the
                    // dialog.
                    datePickerDialog.getDatePicker().setMaxDate(maxDate.getMillis());
                    datePickerDialog.show();
                    // 点击时间筛选
                    FirebaseEvent.trackFirebaseEvent("日出件量", "时间选择");
                    break;
                case R.id.fragment_day_output_num_beforeDay:
                    // Stepping back has no lower limit, and each press reloads the new day.
                    selectedDate = selectedDate.minusDays(1);
                    dateTv.setText(selectedDate.toString("yyyy-MM-dd"));

                    tryLoad();
                    // 点击时间筛选
                    FirebaseEvent.trackFirebaseEvent("日出件量", "时间选择");
                    MobclickAgent.onEvent(getActivity(), "click_my_clients_last_day");
                    break;
                case R.id.fragment_day_output_num_lastDay:
                    // Stepping forward is refused when the next day would pass the end of
                    // yesterday. Because selectedDate starts at that end, this button does nothing
                    // until an earlier day has been chosen.
                    if (selectedDate.plusDays(1).getMillis() > ChartDataUtils.getYesterdayEnd().getMillis()) {
                        AppUtils.showToast("可查询最大日期为" + ChartDataUtils.getYesterdayEnd().toString("yyyy-MM-dd"));
                        return;
                    }
                    selectedDate = selectedDate.plusDays(1);
                    dateTv.setText(selectedDate.toString("yyyy-MM-dd"));

                    tryLoad();
                    // 点击时间筛选
                    FirebaseEvent.trackFirebaseEvent("日出件量", "时间选择");
                    MobclickAgent.onEvent(getActivity(), "click_my_clients_next_day");
                    break;
            }
        }
    };

    /**
     * The base class's load entry point goes through tryLoad, so the tab check applies here too.
     */
    @Override
    public void loadData() {
        tryLoad();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOutputData(List<CustomerOutBoundCountResModel.CustomerOrderModel> data, CustomerOutBoundCountResModel.CustomerOrderModel totalModel) {
        hideWaiting();
        Resources resources = getContext().getResources();
        // The total row's count fills the large number above the list.
        numTv.setText(totalModel.count + ""); // 出件总量
        // A ratio above zero gets a plus sign and the up triangle, while zero or a negative ratio
        // gets the down triangle and no plus. For example, 0.125 is scaled to 12.5 before
        // formatTwoDecimals, and -0.05 becomes -5.0 and keeps its own minus sign.
        if (totalModel.percent > 0) {
            percentTv.setText("  +" + ChartDataUtils.formatTwoDecimals(totalModel.percent * 100.0) + "%");
            percentTv.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.up_triangle), null, null, null);// 上涨标识
        } else {
            percentTv.setText("  " + ChartDataUtils.formatTwoDecimals(totalModel.percent * 100.0) + "%");
            percentTv.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.down_triangle), null, null, null); // 下降标识
        }
        // With a null or empty list, only the no-data view is shown and the adapter's items are
        // not replaced.
        if (data == null || data.size() == 0) {
            recyclerParentLayout.showNoDataView();
        } else {
            recyclerParentLayout.showContentView();
            adapter.setItems(data);
        }
    }

    @Override
    public void onDestroyView() {
        // Pending requests are disposed so their callbacks do not reach the unbound fields.
        if (presenter != null)
            presenter.refresh();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // This disposes pending requests once more when the fragment itself is destroyed. Repeated
        // calls only repeat the presenter's disposeAll.
        super.onDestroy();
        if (presenter != null)
            presenter.refresh();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showError(String error) {
        // On failure, the network-fail view is shown and the percentage is reset to zero with the
        // down triangle. The total count and the adapter keep their previous content.
        hideWaiting();
        recyclerParentLayout.showNetFailView();
        percentTv.setText("  " + ChartDataUtils.formatTwoDecimals(0.0) + "%");
        percentTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.down_triangle), null, null, null); // 下降标识
    }

    @Override
    public Context getContext2() {
        // This returns the host activity, which is null while the fragment is not attached.
        return getActivity();
    }
}
