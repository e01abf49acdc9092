/*
 * Shows how one customer's outgoing shipments spread across destinations over a chosen date range.
 * open packs the customer as JSON and both dates as text into a bundle; initData unpacks them,
 * fills the header and calls refreshData, which builds a request and hands it to the presenter.
 * The presenter answers through showDetail or showError, and both end the waiting indicator that
 * refreshData showed. startDate and endDate are shared by the two date pickers, each picker limits
 * its range by the other bound, and every accepted pick reloads the list.
 */
package com.ixvoro.android.zcjb.view.vip.out.area.detail;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.androidlibs.common.json.JsonUtils;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.model.bean.request.CustomerOutDistributionReqModel;
import com.ixvoro.android.zcjb.model.bean.response.CusDestRatioResModel;
import com.ixvoro.android.zcjb.model.bean.response.CustomerOutResModel;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog;
import com.ixvoro.android.zcjb.view.MyRecyclerView;
import com.ixvoro.android.zcjb.view.ZCJBPullToRefreshLayout;

import java.util.List;

import org.joda.time.DateTime;

public class CustomerAreaDetailActivity extends BaseActivity implements CustomerAreaDetailContract.ActivityContract {
    @BindView(R.id.activity_customer_area_detail_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_customer_area_detail_time_start)
    TextView startTimeTv;
    @BindView(R.id.activity_customer_area_detail_time_end)
    TextView endTimeTv;
    @BindView(R.id.activity_customer_area_detail_MyRecyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.activity_customer_area_detail_recyclerViewParentLayout)
    ZCJBPullToRefreshLayout refreshLayout;
    @BindView(R.id.activity_customer_area_detail_name)
    TextView nameTv;
    @BindView(R.id.activity_customer_area_detail_sendNum)
    TextView sendNumTv;
    @BindView(R.id.activity_customer_area_detail_address)
    TextView addressTv;
    @BindView(R.id.activity_customer_area_detail_total_number)
    TextView totalNumberTv;

    private final DateTime today = ChartDataUtils.getYesterdayEnd();
    /**
     * Range bounds, first set to the whole of yesterday in initView and then replaced by the
     * bundle values in initData; each date picker reads the other bound to set its own limits.
     */
    private DateTime startDate;
    private DateTime endDate;
    /**
     * Set only in initData; refreshData reads its cusCode, so it must be filled before any reload,
     * including one started by a date pick.
     */
    private CustomerOutResModel customer;
    private CustomerAreaDetailAdapter adapter;
    private CustomerAreaDetailContract.SitePresenter presenter;

    /**
     * The key names here must match the ones initData reads: the whole customer goes under
     * customer_code as JSON, and each date goes in as DateTime.toString text, which DateTime.parse
     * turns back into a value.
     */
    public static void open(DateTime startTime, DateTime endTime, CustomerOutResModel customer) {
        Bundle bundle = new Bundle();
        bundle.putString("customer_code", JsonUtils.toJson(customer));
        bundle.putString("end_time", endTime.toString());
        bundle.putString("start_time", startTime.toString());
        ActivityStack.jump().setTarget(CustomerAreaDetailActivity.class).setExtras(bundle).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_out_area);
        // Binding must come before setupToolbar and initView, because both use the bound view
        // fields, which are null until then.
        ButterKnife.bind(this);
        setupToolbar(toolbar);
        initView();
    }

    private void initView() {
        presenter = new CustomerAreaDetailPresenterImpl(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(CustomerAreaDetailActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new CustomerAreaDetailAdapter(this);
        recyclerView.setAdapter(adapter);
        // Default range is yesterday: both bounds start from now minus one day, then are moved to
        // the start and the end of that day.
        startDate = endDate = DateTime.now().minusDays(1);
        startDate = ChartDataUtils.startOfDay(startDate);
        endDate = ChartDataUtils.endOfDay(endDate);
        startTimeTv.setText(startDate.toString("yyyy-MM-dd"));
        endTimeTv.setText(endDate.toString("yyyy-MM-dd"));
    }

    @Override
    public void refreshData() {
        showWaiting();
        CustomerOutDistributionReqModel model = new CustomerOutDistributionReqModel();
        // Both bounds are passed through startOfDay and endOfDay again here, because a date picked
        // in a dialog is parsed from date-only text and so carries no time of day.
        model.beginDate = ChartDataUtils.startOfDay(startDate);
        model.endDate = ChartDataUtils.endOfDay(endDate);
        model.cusCode = customer.cusCode;
        presenter.requestDistribution(model);
    }

    @Override
    public void initData(Bundle bundle) {
        // Without the customer_code key nothing is filled in or loaded, and the default range set
        // in initView stays on screen.
        if (bundle.containsKey("customer_code")) {
            customer = JsonUtils.fromJson(bundle.getString("customer_code"), CustomerOutResModel.class);
            startDate = DateTime.parse(bundle.getString("start_time"));
            endDate = DateTime.parse(bundle.getString("end_time"));
            nameTv.setText(customer.cusName);
            addressTv.setText("省份数量：" + customer.provinceCount);
            sendNumTv.setText("出件量总计：" + customer.sendNum);
            startTimeTv.setText(startDate.toString("yyyy-MM-dd"));
            endTimeTv.setText(endDate.toString("yyyy-MM-dd"));
            refreshData();
        }
    }


    @OnClick({R.id.activity_customer_area_detail_time_start, R.id.activity_customer_area_detail_time_end})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_customer_area_detail_time_start:
                SdkDatePickerDialog startTime = new SdkDatePickerDialog(CustomerAreaDetailActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker counts months from zero, hence month + 1; the text has no
                        // time part, so the parsed value is the start of the picked day.
                        DateTime temp = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                        // A start later than endDate is rejected with a toast, and startDate, the
                        // label and the list all stay unchanged.
                        if (temp.getMillis() > endDate.getMillis()) {
                            ToastUtil.show("最大查询日期不能超过" + endDate.toString("yyyy-MM-dd"));
                            return;
                        }
                        startDate = temp;
                        startTimeTv.setText(startDate.toString("yyyy-MM-dd"));
                        refreshData();
                    }
                }, startDate.getYear(), startDate.getMonthOfYear() - 1, startDate.getDayOfMonth());
                DatePicker startPicker = startTime.getDatePicker();
                // Limits the start picker to the week before endDate; the minimum is moved ten
                // seconds earlier, so if endDate is the end of day D, the lowest moment allowed is
                // ten seconds before the end of day D-7.
                startPicker.setMaxDate(endDate.getMillis());
                startPicker.setMinDate(endDate.minusDays(7).getMillis() - 10000);
                startTime.show();
                FirebaseEvent.trackFirebaseEvent("出件地区详情", "时间选择");
                break;
            case R.id.activity_customer_area_detail_time_end:
                DateTime endDateTemp = DateTime.parse(endTimeTv.getText().toString());
                SdkDatePickerDialog endTime = new SdkDatePickerDialog(CustomerAreaDetailActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        DateTime temp = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                        // The end may not pass the end of yesterday; this is checked here and is
                        // also the picker's maximum.
                        if (temp.getMillis() > ChartDataUtils.getYesterdayEnd().getMillis()) {
                            ToastUtil.show("最大查询日期不能超过" + ChartDataUtils.getYesterdayEnd().toString("yyyy-MM-dd"));
                        } else {
                            endDate = temp;
                            endTimeTv.setText(endDate.toString("yyyy-MM-dd"));
                            refreshData();
                        }
                    }
                }, endDate.getYear(), endDate.getMonthOfYear() - 1, endDate.getDayOfMonth());
                DatePicker endPicker = endTime.getDatePicker();
                endPicker.setMaxDate(ChartDataUtils.getYesterdayEnd().getMillis());
                // The end picker cannot go below startDate, so a picked end never comes before the
                // start.
                endPicker.setMinDate(startDate.getMillis());
                endTime.show();
                FirebaseEvent.trackFirebaseEvent("出件地区详情", "时间选择");
                break;
        }
    }

    @Override
    public void showDetail(CustomerOutResModel model) {
        // Waiting is ended before the null check, so that a null response still clears the
        // indicator.
        hideWaiting();
        if (model == null) {
            return;
        }
        List<CusDestRatioResModel> currentList = null;
        // A null list and an empty list both leave currentList null, so the no-data view and the
        // zero count cover both cases.
        if (model.dataList != null && model.dataList.size() > 0) {
            // 赋值
            currentList = model.dataList;
        }
        if (currentList == null || currentList.size() == 0) {
            // 无数据显示
            refreshLayout.showNoDataView();
        } else {
            // 有数据显示
            refreshLayout.showContentView();
            adapter.setData(currentList);
        }
        if (currentList != null) {
            totalNumberTv.setText("共有" + currentList.size() + "个客户");
        } else {
            totalNumberTv.setText("共有0个客户");
        }
    }

    @Override
    public void showError(String error) {
        // Ends the waiting state shown by refreshData, then shows the message as a toast.
        hideWaiting();
        ToastUtil.show(error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null only if initView never ran, hence the guard before detach.
        hideWaiting();
        if (presenter != null) {
            presenter.detach();
        }
    }
}
