/*
 * Shows, for one selected day, the site's dispatch and sign totals plus a per-courier list, and
 * lets the user step or pick the day and open related screens. onCreate binds the views, creates
 * the presenter with this activity as its view, then initViews puts yesterday's date into tvDate
 * and starts the first load. The text in tvDate is the shared state: every load, date step and
 * navigation reads and parses it rather than a separate field. Results arrive through
 * showDispatchList or showError, which hide the waiting indicator and set the header totals and
 * the list layout's state.
 */
package com.ixvoro.android.zcjb.view.courier.dispatchlist;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.AppConfig3;
import com.ixvoro.android.zcjb.model.bean.request.EmpCollectReqBean;
import com.ixvoro.android.zcjb.model.bean.request.SalesmanListReqBean;
import com.ixvoro.android.zcjb.tracking.EventTracker;
import com.ixvoro.android.zcjb.util.DateUtil;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.ixvoro.android.zcjb.view.bean.CourierDispatchInfoUIBean;
import com.ixvoro.android.zcjb.view.bean.DispatchListActivityUIBean;
import com.ixvoro.android.zcjb.view.courier.courierlist.CourierListActivity;
import com.ixvoro.android.zcjb.view.courier.detail.dispatch.DispatchDetailActivity;
import com.ixvoro.android.zcjb.view.courier.setting.DispatchPercentSettingActivity;
import com.ixvoro.android.zcjb.view.manager.ActivityNavigator;
import com.ixvoro.android.zcjb.view.widget.DayPickerDialog;
import com.ixvoro.android.zcjb.view.widget.MyRecyclerView;
import com.ixvoro.android.zcjb.view.widget.ZCJBPullToRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import org.joda.time.DateTime;

public class DispatchListActivity extends BaseActivity implements FinanceAnalysisPresenter.ArriveChartView {

    FinanceAnalysisPresenter.ArriveChartPresenter presenter;//调度列表的presenter
    private DispatchListAdapter adapter;//调度列表的adapter

    private DateTime selectedDate;//当前选择的日期
    /**
     * Set once in initDate to one day before creation time. The next-day button refuses to step
     * past it, and nothing updates it while the activity lives.
     */
    private DateTime latestDate;//最近日期（昨天）
    @BindView(R.id.activity_dispatch_list_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_dispatch_list_ivDateLastDate)
    ImageView ivDateLastDate;
    @BindView(R.id.activity_dispatch_list_ivDateNextDate)
    ImageView ivDateNextDate;
    @BindView(R.id.activity_dispatch_list_llDispatchSetting)
    LinearLayout llDispatchSetting;
    @BindView(R.id.activity_dispatch_list_recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.activity_dispatch_list_tvDate)
    TextView tvDate;
    @BindView(R.id.activity_dispatch_list_recyclerParentLayout)
    ZCJBPullToRefreshLayout recyclerParentLayout;

    @BindView(R.id.activity_dispatch_list_tvDelivery_amount)
    TextView tvDeliveryAmount;//网点派件总数
    @BindView(R.id.activity_dispatch_list_tvSign_amount)
    TextView tvSignAmount;//网点签收总数

    private int refreshMode = 0;//刷新方式。0-切换日期；1-菜单刷新

    /**
     * Loads from the first load, date changes and retry all go through here, so every load runs
     * loadData for the date currently in tvDate.
     */
    @Override
    public void reload() {
        loadData();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_btn_courier_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_courier_list:
                MobclickAgent.onEvent(this, "click_courier_list");
                EventTracker.track("业务员-首页", "业务员列表");
                ActivityNavigator.getInstance().navigate(CourierListActivity.class).start();
                break;
            case R.id.menu_refresh:
                EventTracker.track("业务员-首页", "数据更新");
                // Both header totals are cleared to 0 before reloading, so the old numbers are not
                // left on screen while the new request is pending.
                refreshMode = 1;
                tvDeliveryAmount.setText("0件");
                tvSignAmount.setText("0件");
                loadData();
                break;
            default:
                break;
        }
        // Returns the base result even for handled items, so the base class still sees every
        // selection, including the up arrow.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispatch_list);
        ButterKnife.bind(this);
        // Created after ButterKnife.bind and before initViews, because initViews ends with
        // reload(), which calls into the presenter.
        presenter = new DispatchListPresenter(this);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is built in initViews during onCreate, so it is non-null here; every visible row
        // is re-bound each time the screen returns to the foreground.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    private void initViews() {
        toolbar.setTitle("业务员");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must come before reload() at the end of this method: loadData parses tvDate, which is
        // empty until initDate fills it.
        initDate();

        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(this);
        linearlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearlayoutManager);
        adapter = new DispatchListAdapter(this);
        // Opens the detail screen for the tapped courier. The Object argument is the
        // CourierDispatchInfoUIBean the adapter's holder passes, so the cast holds.
        adapter.setOnItemClickListener(new DispatchListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                MobclickAgent.onEvent(DispatchListActivity.this, "click_courier_sign_detail");//底层埋点
                EventTracker.track("业务员-首页", "个人签收详情");
                Bundle bundle = new Bundle();
                // Passes the displayed date text rather than selectedDate, so the detail screen
                // gets exactly the day the list was loaded for.
                bundle.putString("select_date", tvDate.getText().toString());

                CourierDispatchInfoUIBean courierDispatchInfoUIBean = (CourierDispatchInfoUIBean) object;
                bundle.putString("courierCode", courierDispatchInfoUIBean.courierCode);
                bundle.putString("courierName", courierDispatchInfoUIBean.courierName);
                bundle.putInt("site_id", courierDispatchInfoUIBean.siteId);
                bundle.putLong("courier_id", courierDispatchInfoUIBean.id);
                bundle.putLong("sendNumber", courierDispatchInfoUIBean.courierDispatchDayTotal);
                bundle.putLong("signNumber", courierDispatchInfoUIBean.courierSignDayTotal);

                ActivityNavigator.getInstance().navigate(DispatchDetailActivity.class).putExtras(bundle).start();
            }
        });

        // Wraps the real adapter. With setFirstOnly(false), every bind plays the 1000 ms overshoot
        // scale-in, not only a row's first appearance.
        ScaleInAnimationAdapter scaleInAnimationAdapter = new ScaleInAnimationAdapter(adapter);
        scaleInAnimationAdapter.setDuration(1000);
        scaleInAnimationAdapter.setInterpolator(new OvershootInterpolator());
        scaleInAnimationAdapter.setFirstOnly(false);
        recyclerView.setAdapter(scaleInAnimationAdapter);

        // Retry from the failure state shows the loading view and repeats the load for the date
        // still shown in tvDate.
        recyclerParentLayout.setTryAgainClickListener(new ZCJBPullToRefreshLayout.TryAgainClickListener() {
            @Override
            public void tryAgainClick() {
                recyclerParentLayout.showLoading();
                reload();
            }
        });

        // First load, run only after the date, adapter and retry listener are all in place.
        reload();
    }

    @OnClick({R.id.activity_dispatch_list_ivDateLastDate, R.id.activity_dispatch_list_ivDateNextDate, R.id.activity_dispatch_list_tvDate, R.id.activity_dispatch_list_llDispatchSetting})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_dispatch_list_ivDateLastDate:
                EventTracker.track("业务员-首页", "查询前一天");
                // Steps back one day from the shown date. There is no lower bound, so repeated
                // taps keep going further into the past.
                selectedDate = DateTime.parse(tvDate.getText().toString());
                selectedDate = selectedDate.minusDays(1);
                tvDate.setText(selectedDate.toString("yyyy-MM-dd"));
                refreshMode = 0;
                reload();
                break;
            case R.id.activity_dispatch_list_ivDateNextDate:
                EventTracker.track("业务员-首页", "查询后一天");
                selectedDate = DateTime.parse(tvDate.getText().toString());
                // Compares formatted day strings, not instants: latestDate keeps the time of day
                // it was created with, while the parsed date is at midnight. When the days are
                // equal, the step stops with a toast.
                if (selectedDate.toString("YYYY-MM-dd").equals(latestDate.toString("YYYY-MM-dd"))) {
                    ToastUtil.show("已选择到最近日期~");
                    return;
                }
                selectedDate = selectedDate.plusDays(1);
                tvDate.setText(selectedDate.toString("yyyy-MM-dd"));
                refreshMode = 0;
                reload();
                break;
            case R.id.activity_dispatch_list_tvDate:
                EventTracker.track("业务员-首页", "查询特定日期");
                // The picker opens on selectedDate. Joda months are 1-based and DatePicker months
                // are 0-based, so one is subtracted for the picker.
                DayPickerDialog dayPickerDialog = new DayPickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker's 0-based month is turned back into a 1-based one for
                        // parsing, so month 0 becomes 1.
                        selectedDate = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                        // A day later than the max query date is rejected with a toast, and tvDate
                        // and the loaded data stay as they were.
                        if (selectedDate.getMillis() > DateUtil.getMaxQueryDate().getMillis()) {
                            ToastUtil.show("最大查询日期不能超过" + DateUtil.getMaxQueryDate().toString("yyyy-MM-dd"));
                            return;
                        }
                        // Reloads only when the picked day differs from the one shown, so
                        // confirming the same day sends no new request.
                        if (!tvDate.getText().toString().equals(selectedDate.toString("YYYY-MM-dd"))) {
                            tvDate.setText(selectedDate.toString("YYYY-MM-dd"));
                            refreshMode = 0;
                            reload();
                        }
                    }
                }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());
                // Uses the last millisecond of the max query day as the limit, so that day itself
                // stays selectable in the picker.
                dayPickerDialog.getDatePicker().setMaxDate(DateUtil.getMaxQueryDate().millisOfDay().withMaximumValue().getMillis());//可选的最大日期
                dayPickerDialog.show();
                break;
            case R.id.activity_dispatch_list_llDispatchSetting:
                EventTracker.track("业务员-首页", "达标率");
                ActivityNavigator.getInstance().navigate(DispatchPercentSettingActivity.class).start();
                break;
            default:
                break;
        }
    }

    private void initDate() {
        // Both fields start as the same instant: one day before now, including the current time of
        // day.
        selectedDate = latestDate = DateTime.now().minusDays(1);
        tvDate.setText(selectedDate.toString("YYYY-MM-dd"));
    }

    /**
     * 加载调度列表
     */
    public void loadData() {
        // The waiting indicator is hidden again in showDispatchList or showError.
        showWaiting();
        // Two requests go out for the same day: the dispatch info by date, then the salesman list
        // by time range below.
        presenter.requestDispatchInfo(DateTime.parse(tvDate.getText().toString()));

        EmpCollectReqBean empCollectReqBean = new EmpCollectReqBean();
        empCollectReqBean.sitecode = AppConfig3.getInstance().getSiteInfo().siteCode;
        empCollectReqBean.searchdate = tvDate.getText().toString();
        empCollectReqBean.employeecodelist = null;

        SalesmanListReqBean salesmanListReqBean = new SalesmanListReqBean();
        DateTime currentDate = DateTime.parse(tvDate.getText().toString());
        // The range runs from the start of the day up to, but not including, the start of the next
        // day, in the DateTime's zone. For a day without a clock change, endTime is exactly
        // 86,400,000 ms after startTime.
        salesmanListReqBean.startTime = currentDate.millisOfDay().withMinimumValue().getMillis();//当天0点
        salesmanListReqBean.endTime = currentDate.plusDays(1).millisOfDay().withMinimumValue().getMillis();
        presenter.requestSalesmanList(salesmanListReqBean);
    }

    @Override
    public void showDispatchList(DispatchListActivityUIBean dispatchListActivityUIBean) {
        hideWaiting();
        tvDeliveryAmount.setText(dispatchListActivityUIBean.siteDispatchDayTotal + "件");//网点总派件数
        tvSignAmount.setText(dispatchListActivityUIBean.siteSignDayTotal + "件");//网点总签收数
        List<CourierDispatchInfoUIBean> courierDispatchInfoList = dispatchListActivityUIBean.courierDispatchInfoList;
        // A null list shows the empty state and returns before touching the adapter, which keeps
        // whatever rows it held. A non-null empty list goes to the content state with zero rows.
        if (courierDispatchInfoList == null) {
            recyclerParentLayout.showEmpty();
            return;
        }
        adapter.setCourierList(courierDispatchInfoList);
        recyclerParentLayout.showContent();
    }

    @Override
    public void showError(String errorMessage) {
        hideWaiting();
        ToastUtil.show(errorMessage);
        // Totals are reset to 0 so a failed load does not leave the previous numbers showing. The
        // adapter's rows stay behind the failure state.
        tvDeliveryAmount.setText("0件");
        tvSignAmount.setText("0件");
        recyclerParentLayout.showFailure();
    }
}
