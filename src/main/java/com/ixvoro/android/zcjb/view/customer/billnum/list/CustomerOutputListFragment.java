/*
 * Shows a paged list of one customer's outgoing bills for a date range, plus a bill-number search
 * that opens the bill search screen. The arguments give the customer code, day or month mode and a
 * selected date, and readArguments turns these into the starting range. loadData asks the
 * presenter for page 1, and the presenter answers through showPage, which replaces the rows and
 * records the page count. A pull to load more asks for the next page, which comes back through
 * appendBills, and failures come through showError. The presenter lives from onViewCreated to
 * onDestroyView.
 */
package com.ixvoro.android.zcjb.view.customer.billnum.list;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.util.StringUtils;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.view.bean.CustomerBillUIBean;
import com.ixvoro.android.zcjb.view.customer.bill.search.CustomerBillSearchActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog;
import com.ixvoro.android.zcjb.view.MyRecyclerView;
import com.ixvoro.android.zcjb.view.ZCJBPullToRefreshLayout;
import com.ixvoro.android.zcjb.view.ZCJBSearchView;
import com.ixvoro.android.zcjb.view.refresh.PullToRefreshLayout;

import java.util.List;

import org.joda.time.DateTime;

/*
 * 客户出件详情列表
 */
public class CustomerOutputListFragment extends BaseFragment implements CustomerOutputListContract.ActivityContract {

    @BindView(R.id.fragment_customer_output_list_searchEdit)
    ZCJBSearchView searchEdit;
    @BindView(R.id.fragment_customer_output_list_fromDateLayout)
    LinearLayout fromDateLayout;
    @BindView(R.id.fragment_customer_output_list_startYearMonthTv)
    TextView startYearMonthTv;
    @BindView(R.id.fragment_customer_output_list_startDayTv)
    TextView startDayTv;
    @BindView(R.id.fragment_customer_output_list_toDateLayout)
    LinearLayout toDateLayout;
    @BindView(R.id.fragment_customer_output_list_endYearMonthTv)
    TextView endYearMonthTv;
    @BindView(R.id.fragment_customer_output_list_endDayTv)
    TextView endDayTv;
    @BindView(R.id.fragment_customer_output_list_searchBtn)
    Button searchBtn;
    @BindView(R.id.fragment_customer_output_list_totalNumTv)
    TextView totalNumTv;
    @BindView(R.id.fragment_customer_output_list_refreshLayout)
    ZCJBPullToRefreshLayout refreshLayout;
    @BindView(R.id.fragment_customer_output_list_recyclerView)
    MyRecyclerView recyclerView;

    /**
     * Sent to the presenter with every page request and passed to the search screen as
     * "customer_id".
     */
    private String customerCode;
    /**
     * A value of 1 means a single day. Any other value, including 0 when the key is absent, is
     * handled as a month.
     */
    private int dateType;
    /**
     * Event name used for the analytics calls, chosen from the mode in readArguments.
     */
    private String statName;

    private CustomerOutputStateListAdapter adapter;

    /**
     * startDate and endDate are set in readArguments and dereferenced by the pickers and the
     * search button, so they must not be null by then.
     */
    private DateTime startDate;
    private DateTime endDate;

    /**
     * One-based number of the last page requested. totalPage is the page count from the latest
     * showPage and stays 0 before the first one.
     */
    private int page = 1;
    private int totalPage;

    CustomerOutputListContract.SitePresenter presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_output_list,container,false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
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
        // Released here because it is created in onViewCreated, so a recreated view builds a new
        // presenter.
        presenter.destroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initViews(View view) {
        // Must run first because it sets dateType and the dates used below, and it writes the
        // dates into views that are already bound.
        readArguments(getArguments());

        presenter = new CustomerOutputListPresenter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Day mode gives list type 1, and every other mode gives 2.
        int listType = dateType == 1 ? 1 : 2;//  出件详情 列表
        adapter = new CustomerOutputStateListAdapter(getContext(), listType);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(refreshListener);
        refreshLayout.setTryAgainClickListener(tryAgainListener);

        searchEdit.setSearchViewListener(searchListener);
        fromDateLayout.setOnClickListener(dateClickListener);
        toDateLayout.setOnClickListener(dateClickListener);
        searchBtn.setOnClickListener(dateClickListener);

        // Restricts search input to digits.
        searchEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

        loadData();
    }

    public void readArguments(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("customer_code")) {
            customerCode = bundle.getString("customer_code", null);
        }
        if (bundle.containsKey("page_date_type")){
            dateType = bundle.getInt("page_date_type");
        }
        // Read without a key check and parsed with DateTime.parse, so it must hold a date string
        // that Joda accepts, such as the yyyy-MM-dd form. Otherwise parsing throws.
        String selectDateStr = bundle.getString("select_date");
        // Day mode makes the start and the end the same instant, the parsed selected date.
        if (dateType == 1) {
            statName = "日出件量";
            endDate = DateTime.parse(selectDateStr);
            startDate = DateTime.parse(selectDateStr);
        } else {
            statName = "月出件量";
            DateTime date = DateTime.parse(selectDateStr);
            // For the current month the range runs from the 1st to the end of yesterday. For
            // example, choosing the 20th this month gives the 1st through the end of the previous
            // day. Any other month covers its first to its last day.
            if (date.getYear() == DateTime.now().getYear() && date.getMonthOfYear() == DateTime.now().getMonthOfYear()) {
                endDate = ChartDataUtils.getYesterdayEnd();
                startDate = date.dayOfMonth().withMinimumValue();
            } else {
                startDate = date.dayOfMonth().withMinimumValue();
                endDate = date.dayOfMonth().withMaximumValue();
            }
        }
        showStartDate(startDate);
        showEndDate(endDate);
    }

    private ZCJBSearchView.ZCJBSearchViewListener searchListener = new ZCJBSearchView.ZCJBSearchViewListener() {
        @Override
        public void onSearch(String searchText) {
            if (StringUtils.isNullOrEmpty(searchText)) {
                ToastUtil.show("请输入运单号");
                return;
            }
            // The search does not filter this list. It opens the bill search screen with keys that
            // screen's initData reads.
            Bundle bundle = new Bundle();
            bundle.putString("customer_id",customerCode);//客户
            bundle.putString("bill_id",searchText);//运单号
            ActivityStack.jump().setTarget(CustomerBillSearchActivity.class).setExtras(bundle).start();//跳转到页面

            FirebaseEvent.trackFirebaseEvent(statName,"搜索");
            DevLog.debug("CustomerOutputListFragment",statName);
        }

        @Override
        public void onTextChanged(String newText) {

        }

        @Override
        public void onCancel() {
            FirebaseEvent.trackFirebaseEvent(statName,"取消");
        }
    };

    private void fetchDataIfReady() {
        // Advances the page before asking, so the request is for the next page, and its rows
        // arrive through appendBills.
        page ++;
        presenter.loadBills(customerCode, startDate, endDate,page);
    }

    @Override
    public void loadData() {
        showWaiting();
        // Resetting to page 1 makes a pull-to-refresh, a retry or a new date range start over,
        // with showPage replacing the rows.
        page = 1;
        //客户加载运单列表
        presenter.loadBills(customerCode,startDate,endDate,page);
    }

    private PullToRefreshLayout.OnRefreshListener refreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onLoadMore(View pullToRefreshView) {
            // For example, on page 2 of 3 this loads page 3. On page 3, 4 is greater than 3, so
            // the refresh stops and a toast is shown.
            if (page + 1 <= totalPage) {
                fetchDataIfReady();
            } else {
                refreshLayout.finishRefresh();
                ToastUtil.show("已经到最后一页了哦~");
            }
            DevLog.debug("CustomerOutputListFragment","totalPage  "+ totalPage +"  Page"+ page);
        }

        @Override
        public void onRefresh(View pullToRefreshView) {
            loadData();
        }
    };

    private ZCJBPullToRefreshLayout.TryAgainListener tryAgainListener = new ZCJBPullToRefreshLayout.TryAgainListener() {
        @Override
        public void tryAgainClick() {
            loadData();
        }
    };

    private View.OnClickListener dateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The dialog takes a zero-based month, hence the minus 1, and onDateSet adds 1
                // back before parsing.
                case R.id.fragment_customer_output_list_fromDateLayout:
                    SdkDatePickerDialog startDayPicker = new SdkDatePickerDialog(
                            getContext(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            startDate = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                            showStartDate(startDate);
                        }
                    }, startDate.getYear(), startDate.getMonthOfYear() - 1, startDate.getDayOfMonth());
                    DatePicker startDialogPicker = startDayPicker.getDatePicker();
                    // The start may fall from 30 days before the end date up to the end date. For
                    // an end on the 31st, the earliest start is the 1st.
                    startDialogPicker.setMinDate(endDate.minusDays(30).millisOfDay().withMinimumValue().getMillis());
                    startDialogPicker.setMaxDate(endDate.millisOfDay().withMaximumValue().getMillis());
                    startDayPicker.show();
                    FirebaseEvent.trackFirebaseEvent(statName, "时间选择");
                    break;
                case R.id.fragment_customer_output_list_toDateLayout:
                    SdkDatePickerDialog endDayPicker = new SdkDatePickerDialog(
                            getContext(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            endDate = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                            showEndDate(endDate);
                        }
                    }, endDate.getYear(), endDate.getMonthOfYear() - 1, endDate.getDayOfMonth());
                    DatePicker endDialogPicker = endDayPicker.getDatePicker();
                    // The end may fall from the start date up to the earlier of start plus 30 days
                    // and the end of yesterday. A start 10 days ago therefore caps the end at
                    // yesterday.
                    endDialogPicker.setMinDate(startDate.millisOfDay().withMinimumValue().getMillis());
                    if (startDate.plusDays(30).millisOfDay().withMaximumValue().getMillis() >=
                            DateTime.now().minusDays(1).millisOfDay().withMaximumValue().getMillis()) {
                        endDialogPicker.setMaxDate(DateTime.now().minusDays(1).millisOfDay().withMaximumValue().getMillis());
                    } else {
                        endDialogPicker.setMaxDate(startDate.plusDays(30).millisOfDay().withMaximumValue().getMillis());
                    }
                    endDayPicker.show();
                    FirebaseEvent.trackFirebaseEvent(statName, "时间选择");
                    break;
                case R.id.fragment_customer_output_list_searchBtn:
                    // Search reloads only when the end is not after yesterday and the start is not
                    // after the end. Otherwise it shows a toast and keeps the current list.
                    if (endDate.getMillis() > ChartDataUtils.getYesterdayEnd().getMillis()) {
                        ToastUtil.show("最大查询日期不能超过" + ChartDataUtils.getYesterdayEnd().toString("yyyy-MM-dd"));
                        return;

                    }
                    if (startDate.getMillis() > endDate.getMillis()) {
                        ToastUtil.show("起始日期不能超过截止日期");
                        return;
                    }
                    loadData();
                    FirebaseEvent.trackFirebaseEvent(statName, "查询");
                    break;
            }
        }
    };


    @Override
    public void showPage(List<CustomerBillUIBean> list, int pageCount, int totalCount){
        refreshLayout.finishRefresh();
        hideWaiting();
        this.totalPage = pageCount;
        // A null or empty page shows the no-data view and leaves the adapter's old rows in place.
        if (list == null || list.size() == 0) {
            refreshLayout.showNoDataView();
        } else {
            refreshLayout.showContentView();
            adapter.setList(list);
        }
        totalNumTv.setText("共 " + totalCount + " 条");
    }

    @Override
    public void appendBills(List<CustomerBillUIBean> list){
        refreshLayout.finishRefresh();
        hideWaiting();
        adapter.appendList(list);
    }

    @Override
    public void showError(){
        // The retry button shown in the failure view calls loadData through tryAgainListener.
        refreshLayout.showNetFailView();
        hideWaiting();
    }


    /**
     * Splits the date into a year-and-month label and a two-digit day label. showEndDate does the
     * same for the end date.
     */
    private void showStartDate(DateTime dateTime) {
        startYearMonthTv.setText(dateTime.toString("yyyy年MM月"));
        startDayTv.setText(dateTime.toString("dd"));
    }

    private void showEndDate(DateTime dateTime) {
        endYearMonthTv.setText(dateTime.toString("yyyy年MM月"));
        endDayTv.setText(dateTime.toString("dd"));
    }
}
