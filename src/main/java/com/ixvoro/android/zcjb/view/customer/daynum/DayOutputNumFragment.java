/*
 * Shows one day's outbound count for the user's site. The screen has a header total with its
 * percent change and a list of per-customer rows. The user changes the date with a picker or with
 * previous/next buttons. The chosen date is held both in selectedDate and as yyyy-MM-dd text in
 * dateTv, and fetches read the text, so every date change must update both before fetching.
 * setupViews must run before any fetch because it creates the presenter and sets the first date.
 * showData and showError, the contract's result methods, then update the header and the list.
 */
package com.ixvoro.android.zcjb.view.customer.daynum;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixvoro.android.zcjb.tracking.EventTracker;
import com.ixvoro.android.zcjb.tracking.Logger;
import com.ixvoro.android.zcjb.util.DateUtil;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.base.BaseFragment;
import com.ixvoro.android.zcjb.view.customer.MyCustomerActivity;
import com.ixvoro.android.zcjb.view.customer.chart.CustomerChartActivity;
import com.ixvoro.android.zcjb.view.manager.ActivityNavigator;
import com.ixvoro.android.zcjb.view.widget.DayPickerDialog;
import com.ixvoro.android.zcjb.view.widget.MyRecyclerView;
import com.ixvoro.android.zcjb.view.widget.ZCJBPullToRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.joda.time.DateTime;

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

    private DayOutputNumListAdapter adapter;
    private DayOutputNumContract.Presenter presenter;
    /**
     * Captured once at construction. It is the first selected date and the picker's maximum date.
     * Being final, it does not move if the fragment outlives the day.
     */
    private final DateTime today;
    /**
     * Currently chosen day. It must match the text in dateTv, because fetchDataIfReady and the
     * picker read the text, not this field.
     */
    private DateTime selectedDate;

    public DayOutputNumFragment() {
        this.today = DateUtil.today();
        setName("day");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_day_output_num, container, false);
        // Fills the @BindView fields from this layout. They stay null until this runs, which is
        // why setupViews waits for onViewCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    private void setupViews(View view) {
        LinearLayoutManager manager = new LinearLayoutManager(view.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The anonymous subclass supplies the row click action. Rows with id -1 are ignored. Any
        // other row opens the customer chart with the shown date text, the row name and its id.
        adapter = new DayOutputNumListAdapter() {
            @Override
            public void onItemClick(CustomerOutBoundCountResModel.CustomerOrderModel item) {
                if (item != null && item.id != -1L) {
                    Bundle bundle = new Bundle();
                    bundle.putString("date_time", dateTv.getText().toString());
                    bundle.putString("date_name", item.name);
                    bundle.putLong("customer_id", item.id);
                    ActivityNavigator.getInstance().setBundle(bundle).setTarget(CustomerChartActivity.class).start();
                }
            }
        };
        recyclerView.setAdapter(adapter);
        // Retry after an error repeats the fetch for whatever date dateTv currently shows.
        recyclerParentLayout.setTryAgainClickListener(() -> fetchDataIfReady());

        // Resets to the constructor's today each time the view is created, so a re-created view
        // drops any earlier choice.
        selectedDate = today;

        dateTv.setText(selectedDate.toString("yyyy-MM-dd"));

        dateTv.setOnClickListener(clickListener);
        beforeDay.setOnClickListener(clickListener);
        lastDay.setOnClickListener(clickListener);

        // Created last, so any fetch before setupViews has run would find no presenter.
        presenter = new DayOutputNumPresenter(this);
    }

    // 仅当 MyCustomerActivity 当前显示第一个标签页时, 按所选日期拉取数据
    public void fetchDataIfReady() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MyCustomerActivity && ((MyCustomerActivity) activity).getCurrentTabPosition() == 0) {
            // Outside this branch the call does nothing, not even the waiting indicator.
            showWaiting();
            DateTime dateTime = DateTime.parse(dateTv.getText().toString());
            CustomerOutBoundCountReqModel model = new CustomerOutBoundCountReqModel();
            // millisOfDay minimum and maximum give the first and last millisecond of the parsed
            // day, 0 and 86,399,999 ms after its midnight. The request therefore covers the whole
            // day.
            model.startTimeDate = dateTime.millisOfDay().withMinimumValue().getMillis();
            model.endTimeDate = dateTime.millisOfDay().withMaximumValue().getMillis();
            model.siteCode = AppConfig3.getInstance().getUserInfo().siteCode;
            presenter.loadData(model);
        }
    }

    @Override
    public void fetchData() {
        // Contract entry point; the same tab check applies through fetchDataIfReady.
        fetchDataIfReady();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showData(List<CustomerOutBoundCountResModel.CustomerOrderModel> items, CustomerOutBoundCountResModel.CustomerOrderModel stats) {
        hideWaiting();
        final Resources resources = getContext().getResources();

        numTv.setText("" + stats.count);
        // Only a strictly positive change gets a plus sign and the up triangle. For example,
        // percent 0.05 is formatted from 5.0 with '+'. Zero and negative values both take the down
        // triangle, so 0 formats from 0.0 with no sign.
        if (stats.percent > 0) {
            percentTv.setText("  +" + DateUtil.formatDecimal(stats.percent * 100) + "%");
            percentTv.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.up_triangle), null, null, null);
        } else {
            percentTv.setText("  " + DateUtil.formatDecimal(stats.percent * 100) + "%");
            percentTv.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.down_triangle), null, null, null);
        }
        // Null and empty lists both show the empty state. The adapter only receives a non-empty
        // list.
        if (items == null || items.size() == 0) {
            recyclerParentLayout.showEmpty();
        } else {
            recyclerParentLayout.showContent();
            adapter.setItems(items);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null if the view was never created.
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showError(String message) {
        hideWaiting();
        // Only the list area and the percent line are reset. numTv keeps the count it showed
        // before.
        recyclerParentLayout.showError();
        percentTv.setText("  " + DateUtil.formatDecimal(0.0) + "%");
        percentTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.down_triangle), null, null, null);
    }

    @Override
    public Context getHostContext() {
        // The hosting activity, which is null while the fragment is not attached.
        return getActivity();
    }

    /**
     * One listener serves the three date controls, chosen by view id. Each branch that changes the
     * date sets selectedDate and dateTv together before fetching.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.fragment_day_output_num_dateTv:
                    // The picker opens on the date currently shown.
                    DateTime dateTime = DateTime.parse(dateTv.getText().toString());
                    DayPickerDialog dialog = new DayPickerDialog(getContext(), (view, year, monthOfYear, dayOfMonth) -> {
                        // DatePicker months count from 0, so 1 is added. The parts are joined
                        // without zero padding.
                        String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        DateTime pickedDate = DateTime.parse(date);

                        // This check uses DateUtil.today() at pick time. The picker's own cap
                        // below uses the today field fixed at construction.
                        if (pickedDate.getMillis() > DateUtil.today().getMillis()) {
                            ToastUtil.show("最大查询日期不能超过" + DateUtil.today().toString("yyyy-MM-dd"));
                        } else {
                            selectedDate = pickedDate;
                            dateTv.setText(selectedDate.toString("yyyy-MM-dd"));

                            fetchDataIfReady();
                            Logger.log("DayOutputNumFragment", "onDateSet");
                        }
                    }, dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth());
                    // Stops the picker from offering days after the constructor's today.
                    dialog.getDatePicker().setMaxDate(today.getMillis());
                    dialog.show();
                    EventTracker.track("日出件量", "时间选择");
                    break;
                case R.id.fragment_day_output_num_beforeDay:
                    // No lower bound: each press steps back one day and refetches.
                    selectedDate = selectedDate.minusDays(1);
                    dateTv.setText(selectedDate.toString("yyyy-MM-dd"));
                    fetchDataIfReady();
                    EventTracker.track("日出件量", "时间选择");
                    MobclickAgent.onEvent(getActivity(), "click_my_clients_last_day");
                    break;
                case R.id.fragment_day_output_num_lastDay:
                    // Compares selectedDate plus one day with DateUtil.today(). When that is
                    // later, the date stays and a toast is shown.
                    if (selectedDate.plusDays(1).getMillis() > DateUtil.today().getMillis()) {
                        ToastUtil.show("可查询最大日期为" + DateUtil.today().toString("yyyy-MM-dd"));
                    } else {
                        selectedDate = selectedDate.plusDays(1);
                        dateTv.setText(selectedDate.toString("yyyy-MM-dd"));
                        fetchDataIfReady();
                        // Tracking events fire only when the date actually moved forward.
                        EventTracker.track("日出件量", "时间选择");
                        MobclickAgent.onEvent(getActivity(), "click_my_clients_next_day");
                    }
                    break;
            }
        }
    };

}
