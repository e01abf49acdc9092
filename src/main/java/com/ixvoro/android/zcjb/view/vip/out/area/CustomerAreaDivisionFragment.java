/*
 * Shows a paged list of customers with their shipment counts and provinces for a chosen date
 * range, with pull-to-refresh, load-more and date pickers. Each load path sets page and calls
 * loadData, which builds a request from startDate, endDate and page and hands it to the presenter.
 * The presenter answers through onDataLoaded or onLoadError. page, totalPage and the two dates are
 * shared by the menu, pull and retry listeners, the pickers and the result callbacks. A page of 1
 * replaces the adapter's rows, and a higher page appends to them.
 */
package com.ixvoro.android.zcjb.view.vip.out.area;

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

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.model.bean.request.CustomerOutReqModel;
import com.ixvoro.android.zcjb.model.bean.response.CustomerOutResModel;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog;
import com.ixvoro.android.zcjb.view.MyRecyclerView;
import com.ixvoro.android.zcjb.view.ZCJBPullToRefreshLayout;
import com.ixvoro.android.zcjb.view.refresh.PullToRefreshLayout;

import java.util.List;

import org.joda.time.DateTime;

public class CustomerAreaDivisionFragment extends BaseFragment implements CustomerAreaDivisionContract.View {

    /**
     * Created in onViewCreated, so loadData must not run before the view exists or this is still
     * null.
     */
    private CustomerAreaDivisionContract.Presenter presenter;
    /**
     * Held so onDestroyView can release the bound views. After that, refreshLayout and the other
     * view fields are null, and onDataLoaded and onLoadError check for that.
     */
    private Unbinder unbinder;
    @BindView(R.id.fragment_cus_reconciliation_number)
    TextView numberTv;//客户总数

    @BindView(R.id.fragment_time_start)
    TextView startTimeTv;

    @BindView(R.id.fragment_time_end)
    TextView endTimeTv;

    @BindView(R.id.fragment_cus_distributed_MyRecyclerView)
    MyRecyclerView recyclerView;

    @BindView(R.id.fragment_customer_distributed_recyclerViewParentLayout)
    ZCJBPullToRefreshLayout refreshLayout;
    private CustomerAreaDivisionAdapter adapter;
    private PullToRefreshLayout.OnRefreshListener pullListener;
    private ZCJBPullToRefreshLayout.TryAgainListener tryAgainListener;

    @BindView(R.id.fragment_cus_distributed_three)
    TextView proviceNumTv;//涉及省份

    private final DateTime today = ChartDataUtils.getYesterdayEnd();

    /**
     * page is 1-based and is the page to request next. totalPage comes from the last successful
     * response and stays 0 before it, so a load-more at that point only ends the refresh.
     */
    private int page = 1;
    private int totalPage = 0;

    /**
     * 记录日期（起始/结束）
     */
    private DateTime startDate;
    private DateTime endDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment never receives onCreateOptionsMenu or
        // onOptionsItemSelected, so the refresh button would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_distributed, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_btn_refresh, menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is built before initViews so that any load started from the listeners it
        // installs finds presenter set.
        presenter = new CustomerAreaDivisionPresenter(this);
        initViews(view);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu refresh restarts from page 1, so onDataLoaded replaces the list instead of
        // appending.
        if (item.getItemId() == R.id.menu_refresh) {
            FirebaseEvent.trackFirebaseEvent("客户出件分布-地区", "数据更新");
            page = 1;
            loadData();
        }
        return super.onOptionsItemSelected(item);
    }


    private void initViews(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL));
        adapter = new CustomerAreaDivisionAdapter(getContext());
        recyclerView.setAdapter(adapter);

        pullListener = new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(View pullToRefreshLayout) {
                // For example, with page 2 and totalPage 3 this requests page 3. With page 3 it
                // ends the spinner and shows the last-page toast.
                if (page + 1 <= totalPage) {
                    page++;
                    loadData();
                } else {
                    // With no request sent, no callback would end the pull, so the spinner is
                    // stopped here.
                    refreshLayout.finishRefresh();
                    ToastUtil.show("已经到最后一页了哦~");
                }
                DevLog.debug("客户出件分布-地区", "totalPage  " + totalPage + "  Page" + page);
            }

            @Override
            public void onRefresh(View pullToRefreshLayout) {
                page = 1;
                loadData();
            }
        };

        tryAgainListener = new ZCJBPullToRefreshLayout.TryAgainListener() {
            @Override
            public void tryAgainClick() {
                // Retry restarts from the first page, like a pull-down refresh.
                page = 1;
                loadData();
            }
        };
        refreshLayout.setOnRefreshListener(pullListener);
        refreshLayout.setTryAgainClickListener(tryAgainListener);

        // Both dates begin as yesterday. Start is moved to the start of that day and end to the
        // end of it, so the default range covers yesterday in full.
        startDate = endDate = DateTime.now().minusDays(1);
        startDate = ChartDataUtils.startOfDay(startDate);
        endDate = ChartDataUtils.endOfDay(endDate);
        // These labels use the same yyyy-MM-dd format that the picker handlers write back.
        startTimeTv.setText(startDate.toString("yyyy-MM-dd"));
        endTimeTv.setText(endDate.toString("yyyy-MM-dd"));
        proviceNumTv.setText("涉及省份");
    }

    @Override
    public void loadData() {
        // The waiting indicator shown here is hidden by either onDataLoaded or onLoadError.
        showWaiting();
        CustomerOutReqModel reqModel = new CustomerOutReqModel();
        // Normalizing again matters because the pickers store midnight values. An end date picked
        // as midnight is widened here to the end of that day, so its shipments are included.
        reqModel.beginDate = ChartDataUtils.startOfDay(startDate);
        reqModel.endDate = ChartDataUtils.endOfDay(endDate);
        reqModel.page = page;
        presenter.requestData(reqModel);

    }

    @Override
    public void onDataLoaded(List<CustomerOutResModel> items, int totalPages, int totalCustomer) {
        // hideWaiting runs before the null check, so the indicator is cleared even when the result
        // arrives after the view is gone.
        hideWaiting();
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        // Each response refreshes totalPage, so the load-more bound follows the server's latest
        // count.
        this.totalPage = totalPages;
        numberTv.setText("共有" + totalCustomer + "个客户");
        if (page == 1) {
            // An empty first page shows the no-data view and does not call the adapter at all.
            if (null == items || 0 == items.size()) {
                refreshLayout.showNoDataView();
            } else {
                refreshLayout.showContentView();
                adapter.setData(items, startDate, endDate);
            }
        } else {
            refreshLayout.showContentView();
            // Later pages always switch to the content view. appendData ignores a null list and
            // adds nothing.
            adapter.appendData(items, startDate, endDate);
        }

    }

    @Override
    public void onLoadError(String msg) {
        hideWaiting();
        // This undoes the increment from onLoadMore. If page 3 fails, page drops back to 2, and
        // the next pull-up asks for page 3 again. A failed first page stays at 1.
        if (page > 1) {
            page--;
        }
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        ToastUtil.show(msg);
    }

    /**
     * One handler serves both date labels, and view.getId picks which picker to open.
     */
    @OnClick({R.id.fragment_time_start, R.id.fragment_time_end})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_time_start:
                DateTime.parse(startTimeTv.getText().toString());
                SdkDatePickerDialog startDialog = new SdkDatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // DatePicker months are 0-based, hence month + 1. The parsed value is
                        // midnight of the chosen day in the default time zone.
                        DateTime dateTime = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);

                        // The check compares against the current endDate. That is end-of-day by
                        // default, or midnight if endDate came from the end picker, so choosing
                        // the same day as the end is accepted in both cases.
                        if (dateTime.getMillis() > endDate.getMillis()) {
                            ToastUtil.show("最大查询日期不能超过" + endDate.toString("yyyy-MM-dd"));
                            return;
                        }
                        // A new start resets to page 1 and reloads, so the list is never a mix of
                        // two ranges.
                        startDate = dateTime;
                        startTimeTv.setText(startDate.toString("yyyy-MM-dd"));
                        page = 1;
                        loadData();
                    }
                }, startDate.getYear(), startDate.getMonthOfYear() - 1, startDate.getDayOfMonth());
                DatePicker startPicker = startDialog.getDatePicker();
                // The picker limits only restrict what the dialog offers. onDateSet still performs
                // its own upper-bound check.
                startPicker.setMaxDate(endDate.getMillis());//最大的开始日期endDate
                // The earliest selectable start is seven days before endDate, moved 10,000 ms
                // earlier.
                startPicker.setMinDate(endDate.minusDays(7).getMillis() - 10000L);//最小的开始日期溯源7天
                startDialog.show();
                FirebaseEvent.trackFirebaseEvent("客户出件分布-地区", "时间选择");
                break;
            case R.id.fragment_time_end:
                DateTime.parse(endTimeTv.getText().toString());
                SdkDatePickerDialog endDialog = new SdkDatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        DateTime dateTime = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                        // An end later than ChartDataUtils.getYesterdayEnd() is rejected, and nothing is fetched.
                        if (dateTime.getMillis() > ChartDataUtils.getYesterdayEnd().getMillis()) {
                            ToastUtil.show("最大查询日期不能超过" + ChartDataUtils.getYesterdayEnd().toString("yyyy-MM-dd"));
                            return;
                        }
                        // endDate now holds midnight of the chosen day. loadData extends it to the
                        // end of that day when it builds the request.
                        endDate = dateTime;
                        endTimeTv.setText(endDate.toString("yyyy-MM-dd"));
                        page = 1;
                        loadData();
                    }
                }, endDate.getYear(), endDate.getMonthOfYear() - 1, endDate.getDayOfMonth());
                DatePicker endPicker = endDialog.getDatePicker();
                // The upper limit is re-read from ChartDataUtils when the dialog opens, the same
                // bound that onDateSet checks.
                endPicker.setMaxDate(ChartDataUtils.getYesterdayEnd().getMillis());//最大的结束日期today
                // The end picker cannot go before the current start, which keeps the range ordered
                // for the next request.
                endPicker.setMinDate(startDate.getMillis());//最小的结束日期startDate
                endDialog.show();
                FirebaseEvent.trackFirebaseEvent("客户出件分布-地区", "时间选择");
                break;
            default:
                break;
        }
    }
}
