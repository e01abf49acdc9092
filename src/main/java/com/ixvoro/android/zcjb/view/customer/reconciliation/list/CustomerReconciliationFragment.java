/*
 * Shows a paged list of per-customer reconciliation rows for a chosen date range, with
 * pull-to-refresh and load-more. Once the views are bound, setupViews sets the range to the month
 * ending yesterday and asks the presenter for page 1. The presenter answers through
 * showReconciliations or showError, and showList either replaces the adapter's rows on page 1 or
 * appends them for later pages. The refresh and try-again listeners reset pageNumber to 1, while
 * load-more advances it only while it stays within totalPages. The two date labels show the range
 * and also set the date each picker opens on, and each picker checks a new date against the other
 * end of the range.
 */
package com.ixvoro.android.zcjb.view.customer.reconciliation.list;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.model.bean.request.CusReconciliationReqBean;
import com.ixvoro.android.zcjb.model.bean.response.CusReconciliationResBean;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.view.customer.reconciliation.CodeReconciliationActivity;
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog;
import com.ixvoro.android.zcjb.view.MyRecyclerView;
import com.ixvoro.android.zcjb.view.ZCJBPullToRefreshLayout;
import com.ixvoro.android.zcjb.view.refresh.PullToRefreshLayout;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Implements the view side of the contract, so the presenter can push results or errors back here.
 */
public class CustomerReconciliationFragment extends BaseFragment implements CustomerReconciliationContract.ActivityContract {

    /**
     * A new presenter is built for each view in onViewCreated and paired with the detach call in
     * onDestroyView.
     */
    CustomerReconciliationContract.SitePresenter presenter;

    @BindView(R.id.fragment_customer_distributed_recyclerViewParentLayout)
    ZCJBPullToRefreshLayout refreshLayout;
    @BindView(R.id.fragment_cus_distributed_MyRecyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.fragment_cus_reconciliation_search)
    Button searchBtn;
    @BindView(R.id.fragment_cus_reconciliation_searchLL)
    LinearLayout searchLl;

    //日期相关
    @BindView(R.id.fragment_time_start)
    //开始日期
            TextView startTimeTv;
    @BindView(R.id.fragment_time_end)
    //结束日期
            TextView endTimeTv;
    /**
     * The range sent with every request. Dates chosen in a picker fall at the start of their day,
     * while the defaults from setupViews keep the current time of day.
     */
    private DateTime startDate;
    private DateTime endDate;
    /**
     * Captured once when the fragment is built and used as the picker's max date, while the
     * onDateSet checks call ChartDataUtils.getYesterdayEnd() afresh.
     */
    private final DateTime today = ChartDataUtils.getYesterdayEnd();

    @BindView(R.id.fragment_cus_reconciliation_number)
    TextView numberTv;

    private CustomerReconciliationListAdapter adapter;

    //网络请求相关
    private int pageNumber = 1;
    /**
     * Holds the totalCount from the last showReconciliations call and caps load-more: the next
     * page is requested only while pageNumber + 1 does not exceed it.
     */
    private int totalPages = 0;

    private int listOffset = 0;

    /**
     * The latest page delivered by the presenter; after a load-more this holds only that page, not
     * every row the adapter shows.
     */
    private List<CusReconciliationResBean> reconciliations;

    public CustomerReconciliationFragment() {
        this.setTitle("list");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_customer_distributed, container, false);
        // Fills every @BindView field from the inflated view; setupViews needs these before it
        // touches the list or the labels.
        ButterKnife.bind(this, v);
        return v;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new CustomerReconciliationPresenterImpl(this);
        setupViews(view);
    }



    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void setupViews(final View view) {
        // A vertical list with dividers between rows; the adapter starts empty and is filled when
        // showList runs.
        LinearLayoutManager layout = new LinearLayoutManager(view.getContext());
        layout.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layout);
        recyclerView.addItemDecoration(new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL));
        adapter = new CustomerReconciliationListAdapter(getContext());
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(pullRefreshListener);
        refreshLayout.setTryAgainClickListener(tryAgainListener);

        this.listOffset = 0;
        searchLl.setVisibility(View.VISIBLE);
        // Joda DateTime is immutable, so minusMonths returns a new value and endDate stays at
        // yesterday. Run at midday, the range runs from the same clock time one month and one day
        // ago through yesterday.
        startDate = endDate = DateTime.now().minusDays(1);
        startDate = startDate.minusMonths(1);
        startTimeTv.setText(startDate.toString("yyyy-MM-dd"));
        endTimeTv.setText(endDate.toString("yyyy-MM-dd"));
        // The first request goes out as soon as the views are ready, with pageNumber still 1.
        fetchDataIfReady();
    }

    //按钮点击事件
    @OnClick({R.id.fragment_cus_reconciliation_search, R.id.fragment_time_start, R.id.fragment_time_end})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_cus_reconciliation_search:
                //搜索
                CodeReconciliationActivity.start();
                break;
            case R.id.fragment_time_start://开始时间
                // The picker opens on the date currently shown, so the label must stay in
                // yyyy-MM-dd form for this parse to work.
                DateTime date = DateTime.parse(startTimeTv.getText().toString());
                final SdkDatePickerDialog dialog = new SdkDatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, hence month + 1 here and
                        // getMonthOfYear() - 1 when the dialog is opened; the parsed value is
                        // midnight of the chosen day.
                        DateTime selectedDate = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                        // Checks run in order: later than yesterday, after the end date, then more
                        // than one month before the end date. Only a date that passes all three is
                        // stored.
                        if (selectedDate.getMillis() > ChartDataUtils.getYesterdayEnd().getMillis()) {
                            ToastUtil.show("最大查询日期不能超过" + ChartDataUtils.getYesterdayEnd().toString("yyyy-MM-dd"));
                        } else {
                            if (selectedDate.getMillis() > endDate.getMillis()) {
                                ToastUtil.show("开始时间不能大于结束时间");
                            } else if (selectedDate.plusMonths(1).getMillis() < endDate.withTimeAtStartOfDay().getMillis()) {
                                ToastUtil.show("开始时间和结束时间差距不能大于一个月");
                            } else {
                                startDate = selectedDate;
                                startTimeTv.setText(startDate.toString("yyyy-MM-dd"));
                                listOffset = 0;
                            }
                        }
                    }
                }, date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
                // The calendar itself stops at this value, so later days normally can't be picked
                // and the check in onDateSet is a second guard.
                dialog.getDatePicker().setMaxDate(today.getMillis());
                dialog.show();
                FirebaseEvent.trackFirebaseEvent("我的客户-客户对账", "时间选择");
                break;
            case R.id.fragment_time_end:
                DateTime shownEndDate = DateTime.parse(endTimeTv.getText().toString());
                final SdkDatePickerDialog endDialog = new SdkDatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Same parsing and the same limit at yesterday as the start picker.
                        DateTime selectedDate = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                        if (selectedDate.getMillis() > ChartDataUtils.getYesterdayEnd().getMillis()) {
                            ToastUtil.show("最大查询日期不能超过" + ChartDataUtils.getYesterdayEnd().toString("yyyy-MM-dd"));
                        } else {
                            if (selectedDate.getMillis() < startDate.getMillis()) {
                                ToastUtil.show("结束时间不能小于开始时间");
                            } else if (selectedDate.minusMonths(1).getMillis() > startDate.getMillis()) {
                                ToastUtil.show("开始时间和结束时间差距不能超过一个月");
                            } else {
                                endDate = selectedDate;
                                endTimeTv.setText(endDate.toString("yyyy-MM-dd"));
                                listOffset = 0;
                            }
                        }
                    }
                }, shownEndDate.getYear(), shownEndDate.getMonthOfYear() - 1, shownEndDate.getDayOfMonth());
                endDialog.getDatePicker().setMaxDate(today.getMillis());
                endDialog.show();
                FirebaseEvent.trackFirebaseEvent("我的客户-客户对账", "时间选择");
                break;
            default:
                break;
        }
    }


    private void fetchDataIfReady() {
        // The waiting view is shown for every request, including pull-to-refresh and load-more;
        // showList or showError hides it.
        showWaiting();
        CusReconciliationReqBean params = new CusReconciliationReqBean();
        // The request always carries the current range and pageNumber, so callers set pageNumber
        // before calling here.
        params.beginDate = startDate;
        params.endDate = endDate;
        params.pageNumber = pageNumber;
        presenter.requestReconciliations(params);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void showReconciliations(List<CusReconciliationResBean> reconciliations, int totalCount) {
        // Stops the refresh spinner first, then stores the page and the count before rendering.
        refreshLayout.finishRefresh();
        this.reconciliations = reconciliations;
        this.totalPages = totalCount;
        numberTv.setText("共有" + totalCount + "个客户");
        showList(reconciliations);

    }

    @Override
    public void showError(String error) {
        refreshLayout.finishRefresh();
        hideWaiting();
        ToastUtil.show(error);
    }

    private void showList(List<CusReconciliationResBean> reconciliations) {
        hideWaiting();
        DevLog.debug("CustomerListActivity", "hideWaitingView");
        // pageNumber, not the list, decides between replacing and appending. An empty first page
        // shows the no-data view, while an empty later page still shows content and appends
        // nothing.
        if (pageNumber == 1) {
            if (reconciliations == null || reconciliations.size() == 0) {
                refreshLayout.showNoDataView();
            } else {
                refreshLayout.showContentView();
                //第一步或者重新刷新
                adapter.setData(reconciliations);
            }
        } else {
            //加载更多
            refreshLayout.showContentView();
            adapter.appendData(reconciliations);
        }
    }

    private PullToRefreshLayout.OnRefreshListener pullRefreshListener = new PullToRefreshLayout.OnRefreshListener() {


        @Override
        public void onRefresh(View pullToRefreshLayout) {
            // Pull-down always restarts at page 1, so the result replaces the adapter's rows.
            CustomerReconciliationFragment.this.pageNumber = 1;
            fetchDataIfReady();
        }

        @Override
        public void onLoadMore(View pullToRefreshLayout) {

            // With totalPages 3 and pageNumber 3, 4 > 3, so no request is made and the spinner is
            // closed here, since no callback will arrive to close it.
            if (CustomerReconciliationFragment.this.pageNumber + 1 <= CustomerReconciliationFragment.this.totalPages) {
                CustomerReconciliationFragment.this.pageNumber++;
                fetchDataIfReady();
            } else {
                refreshLayout.finishRefresh();
                ToastUtil.show("已经到最后一页了哦~");
            }
            DevLog.debug("CustomerListActivity", "totalPage  " + CustomerReconciliationFragment.this.totalPages + "  " +
                    "Page" + CustomerReconciliationFragment.this.pageNumber);
        }
    };

    private ZCJBPullToRefreshLayout.TryAgainListener tryAgainListener = new ZCJBPullToRefreshLayout.TryAgainListener() {
        @Override
        public void tryAgainClick() {
            // A retry after an error restarts from page 1 rather than repeating the failed page.
            CustomerReconciliationFragment.this.pageNumber = 1;
            fetchDataIfReady();
        }
    };
}
