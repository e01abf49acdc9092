/*
 * Shows a paged list of customers with their send count and average weight for a chosen date
 * range, with pull to refresh, load more and a menu refresh. The date pickers, refresh listeners
 * and menu all reset or advance page and call loadData, which sends a request through the
 * presenter; the presenter answers through onCustomerOutLoaded or onLoadFailed. page, totalPage,
 * startDate and endDate are shared by all of these: page 1 replaces the adapter's rows and a
 * higher page appends. Views are bound in onCreateView before initViews touches them.
 */
package com.ixvoro.android.zcjb.view.vip.out.weight;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.model.bean.request.CustomerOutReqModel;
import com.ixvoro.android.zcjb.model.bean.response.CustomerOutResModel;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.view.customer.reconciliation.CodeReconciliationActivity;
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog;
import com.ixvoro.android.zcjb.view.MyRecyclerView;
import com.ixvoro.android.zcjb.view.ZCJBPullToRefreshLayout;
import com.ixvoro.android.zcjb.view.refresh.PullToRefreshLayout;

import java.util.List;

import org.joda.time.DateTime;

public class CustomerWeightDivisionFragment extends BaseFragment implements CustomerWeightDivisionContract.DataView {

    @BindView(R.id.fragment_cus_distributed_MyRecyclerView)
    MyRecyclerView recyclerView;

    @BindView(R.id.fragment_customer_distributed_recyclerViewParentLayout)
    ZCJBPullToRefreshLayout refreshLayout;

    CustomerWeightDivisionAdapter adapter;

    private CustomerWeightDivisionContract.Presenter presenter;

    private final DateTime today = ChartDataUtils.getYesterdayEnd();
    private DateTime startDate, endDate;
    /**
     * The 1-based page of the last request; totalPage comes from the last successful reply and
     * bounds load more.
     */
    private int page = 1;
    private int totalPage = 0;

    @BindView(R.id.fragment_time_start)
    TextView startTimeTv;

    @BindView(R.id.fragment_time_end)
    TextView endTimeTv;

    @BindView(R.id.fragment_cus_reconciliation_number)
    TextView numberTv;

    @BindView(R.id.fragment_cus_distributed_three)
    TextView avgWeightTv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the fragment's menu callbacks are not called, so the refresh item
        // would not appear.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_distributed, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created before initViews wires the listeners, because every listener ends in loadData,
        // which calls the presenter.
        presenter = new CustomerWeightDivisionPresenter(this);

        initViews(view);

    }

    private void initViews(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL));
        adapter = new CustomerWeightDivisionAdapter(getContext());
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(loadMoreListener);
        refreshLayout.setTryAgainClickListener(tryAgainListener);

        // Both dates start as yesterday; startOfDay and endOfDay widen them to that whole day.
        startDate = endDate = DateTime.now().minusDays(1);
        startDate = ChartDataUtils.startOfDay(startDate);
        endDate = ChartDataUtils.endOfDay(endDate);

        startTimeTv.setText(startDate.toString("yyyy-MM-dd"));
        endTimeTv.setText(endDate.toString("yyyy-MM-dd"));

        avgWeightTv.setText("均重");
        
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_btn_refresh, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_refresh) {
            FirebaseEvent.trackFirebaseEvent("客户出件分布-重量", "数据更新");
            // Restarts from the first page so the reply replaces the list rather than appending to
            // it.
            page = 1;
            loadData();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.fragment_cus_reconciliation_search, R.id.fragment_time_end, R.id.fragment_time_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_time_start://开始
                //                自定义日期
                DateTime.parse(startTimeTv.getText().toString());
                SdkDatePickerDialog startDatePickerDialog = new SdkDatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are 0-based, so a picked month index of 2 becomes
                        // month 3 in the string; the parsed value has no time part, so it is the
                        // start of that day.
                        DateTime selectedDate = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                        // A start after the current end is refused with a toast, and the range and
                        // list stay as they were.
                        if (selectedDate.getMillis() > endDate.getMillis()) {
                            ToastUtil.show("最大查询日期不能超过" + endDate.toString("yyyy-MM-dd"));
                            return;
                        }
                        startDate = selectedDate;
                        startTimeTv.setText(startDate.toString("yyyy-MM-dd"));
                        page = 1;
                        loadData();
                    }
                }, startDate.getYear(), startDate.getMonthOfYear() - 1, startDate.getDayOfMonth());
                DatePicker datePicker = startDatePickerDialog.getDatePicker();
                // The picker offers only starts between seven days before the current end and the
                // end itself.
                datePicker.setMaxDate(endDate.getMillis());
                datePicker.setMinDate(endDate.minusDays(7).getMillis());
                startDatePickerDialog.show();
                FirebaseEvent.trackFirebaseEvent("客户出件分布-重量", "时间选择");
                break;
            case R.id.fragment_time_end://结束
                SdkDatePickerDialog endDatePickerDialog = new SdkDatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        DateTime selectedDate = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                        // An end after ChartDataUtils.getYesterdayEnd() is rejected, and the previous end date
                        // stays.
                        if (selectedDate.getMillis() > ChartDataUtils.getYesterdayEnd().getMillis()) {
                            ToastUtil.show("最大查询日期不能超过" + ChartDataUtils.getYesterdayEnd().toString("yyyy-MM-dd"));
                            return;
                        }
                        // The picked end is midnight of that day; loadData widens it with
                        // endOfDay, so the whole day is still queried.
                        endDate = selectedDate;
                        endTimeTv.setText(endDate.toString("yyyy-MM-dd"));
                        page = 1;
                        loadData();
                    }
                }, endDate.getYear(), endDate.getMonthOfYear() - 1, endDate.getDayOfMonth());
                DatePicker endDatePicker = endDatePickerDialog.getDatePicker();
                endDatePicker.setMaxDate(ChartDataUtils.getYesterdayEnd().getMillis());
                // Ends earlier than the current start are not offered, so this picker cannot
                // invert the range.
                endDatePicker.setMinDate(startDate.getMillis());
                endDatePickerDialog.show();
                FirebaseEvent.trackFirebaseEvent("客户出件分布-重量", "时间选择");
                break;
            case R.id.fragment_cus_reconciliation_search:
//                客户查询
                CodeReconciliationActivity.start();
                break;
        }
    }

    @Override
    public void loadData() {
        CustomerOutReqModel model = new CustomerOutReqModel();
        // Day bounds are applied on every request, so dates stored as midnight by the pickers
        // still query whole days.
        model.beginDate = ChartDataUtils.startOfDay(startDate);
        model.endDate = ChartDataUtils.endOfDay(endDate);
        model.page = page;
        // showWaiting here is matched by hideWaiting in both presenter callbacks.
        showWaiting();
        presenter.requestCustomerOut(model);
    }

    private PullToRefreshLayout.OnRefreshListener loadMoreListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onLoadMore(View view) {

            // With totalPage 3, page 2 advances to 3 and loads; at page 3 the spinner is stopped
            // and a last-page toast is shown instead.
            if ((page + 1) <= totalPage) {
                page += 1;
                loadData();
            } else {
                refreshLayout.finishRefresh();
                ToastUtil.show("已经到最后一页了哦~");
            }
            DevLog.debug("客户出件分布-重量", "totalPage  " + totalPage + "  " + "Page" + page);

        }

        @Override
        public void onRefresh(View view) {
            // Pull-down refresh restarts at page 1.
            page = 1;
            loadData();
        }
    };

    private ZCJBPullToRefreshLayout.TryAgainListener tryAgainListener = new ZCJBPullToRefreshLayout.TryAgainListener() {
        @Override
        public void tryAgainClick() {
            page = 1;
            loadData();
        }
    };

    @Override
    public void onCustomerOutLoaded(List<CustomerOutResModel> list, int totalPage, int total) {
        hideWaiting();
        refreshLayout.finishRefresh();
        // totalPage and the total count are taken from every successful reply, so they follow the
        // current date range.
        this.totalPage = totalPage;
        numberTv.setText("共有" + total + "个客户");

        // The first page replaces the rows and passes the current dates to the adapter for row
        // clicks; an empty first page shows the no-data view instead.
        if (page == 1) {
            if (list == null || list.size() == 0) {
                refreshLayout.showNoDataView();
            } else {
                refreshLayout.showContentView();
                adapter.setData(list, startDate, endDate);
            }
        } else {
            // Later pages are appended to the rows already shown.
            refreshLayout.showContentView();
            adapter.addData(list);
        }

    }

    @Override
    public void onLoadFailed(String msg) {
        hideWaiting();
        refreshLayout.finishRefresh();
        // Undoing the advance made by load more lets the next load more ask for the same page
        // again; a failed page 3 leaves page at 2. Page 1 is never lowered.
        if (page > 1) {
            page -= 1;
        }
        ToastUtil.show(msg);

    }
}
