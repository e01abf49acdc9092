/*
 * Shows a site's salesmen with their dispatch and sign counts for a single day, defaulting to
 * yesterday. The date text view is the source of truth: arrow clicks, the date picker and the menu
 * refresh update or read it, then requestData derives a one-day millisecond range from it and asks
 * the presenter to load the list. The presenter answers through showList or showError, which fill
 * the two site totals and switch the pull-to-refresh layout between content, no-data and
 * network-failure states. Tapping a row opens that salesman's detail screen with the shown day and
 * the row's counts.
 */
package com.ixvoro.android.zcjb.activity.courier.dispatchlist;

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
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.bean.CourierDispatchInfoUIBean;
import com.ixvoro.android.zcjb.activity.bean.DispatchListActivityUIBean;
import com.ixvoro.android.zcjb.activity.courier.courierlist.CourierListActivity;
import com.ixvoro.android.zcjb.activity.courier.detail.dispatch.DispatchDetailActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.model.bean.request.EmpCollectReqBean;
import com.ixvoro.android.zcjb.model.bean.request.SalesmanListReqBean;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.view.MyRecyclerView;
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog;
import com.ixvoro.android.zcjb.view.ZCJBPullToRefreshLayout;
import com.ixvoro.android.zcjb.view.courier.setting.DispatchPercentSettingActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import org.joda.time.DateTime;

/**
 * Description: 业务员列表
 */

public class DispatchListActivity extends BaseActivity implements DispatchListContract.DispatchListView {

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
    @BindView(R.id.activity_dispatch_list_tvDelivery_amount)
    TextView tvDeliveryAmount;
    @BindView(R.id.activity_dispatch_list_tvSign_amount)
    TextView tvSignAmount;
    @BindView(R.id.activity_dispatch_list_tvDate)
    TextView tvDate;
    @BindView(R.id.activity_dispatch_list_recyclerParentLayout)
    ZCJBPullToRefreshLayout recyclerParentLayout;

    private DispatchListAdapter adapter;

    /**
     * Created in onCreate and released in onDestroy through refresh.
     */
    DispatchListContract.DispatchListPresenterOps presenter;
    private int refreshType = 0; //0是点击日期, 1是点击更新数据
    /**
     * latestDate is fixed at yesterday when the screen opens and caps the next-day arrow;
     * selectedDate tracks the day last chosen and seeds the date picker.
     */
    private DateTime selectedDate, latestDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind the views before initView runs, because initView writes tvDate,
        // configures the recycler view and starts the first load.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispatch_list);
        ButterKnife.bind(this);
        presenter = new DispatchListPresenter(this);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows on return to the screen without reloading data.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending presenter work when the screen goes away.
        presenter.refresh();
    }

    @Override
    public void refreshData() {
        requestData();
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
                FirebaseEvent.trackFirebaseEvent("业务员-首页", "业务员列表");
                ActivityStack.jump().setTarget(CourierListActivity.class).start();
                break;
            case R.id.menu_refresh:
                FirebaseEvent.trackFirebaseEvent("业务员-首页", "数据更新");
                // Totals are reset to zero before the reload so old numbers are not shown while
                // waiting.
                refreshType = 1;
                tvDeliveryAmount.setText("0件");
                tvSignAmount.setText("0件");
                requestData();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 初始化布局
     */
    private void initView() {
        toolbar.setTitle("业务员");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // getSupportActionBar is set here because the toolbar was just installed as the action
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // initDate must run before refreshData at the end of this method, since requestData parses
        // the text of tvDate.
        initDate();
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new DispatchListAdapter(this);
        adapter.setOnItemClickListener(new DispatchListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object datum) {
                MobclickAgent.onEvent(DispatchListActivity.this, "click_courier_sign_detail");
                FirebaseEvent.trackFirebaseEvent("业务员-首页", "个人签收详情");
                Bundle bundle = new Bundle();
                // The detail screen gets the day as displayed, in yyyy-MM-dd form, plus the row's
                // identity and day counts; datum is the adapter's own CourierDispatchInfoUIBean,
                // so the cast holds.
                bundle.putString("select_date", tvDate.getText().toString());
                CourierDispatchInfoUIBean bean = (CourierDispatchInfoUIBean) datum;
                bundle.putString("courierCode", bean.courierCode);
                bundle.putString("courierName", bean.courierName);
                bundle.putInt("site_id", bean.siteId);
                bundle.putLong("courier_id", bean.id);
                bundle.putLong("sendNumber", bean.courierDispatchDayTotal);
                bundle.putLong("signNumber", bean.courierSignDayTotal);
                ActivityStack.jump().setTarget(DispatchDetailActivity.class).setExtras(bundle).start();
            }
        });
        // Rows scale in over one second with an overshoot; setFirstOnly(false) replays the
        // animation each time a row is bound, not only on its first appearance.
        ScaleInAnimationAdapter animationAdapter = new ScaleInAnimationAdapter(adapter);
        animationAdapter.setDuration(1000);
        animationAdapter.setInterpolator(new OvershootInterpolator());
        animationAdapter.setFirstOnly(false);
        recyclerView.setAdapter(animationAdapter);
        recyclerParentLayout.setTryAgainClickListener(new ZCJBPullToRefreshLayout.TryAgainListener() {
            @Override
            public void tryAgainClick() {
                // Hides the failure view before reloading; showError shows it again if the retry
                // also fails.
                recyclerParentLayout.hideNetFailView();
                refreshData();
            }
        });
        refreshData();
    }

    @OnClick({R.id.activity_dispatch_list_ivDateLastDate, R.id.activity_dispatch_list_ivDateNextDate, R.id.activity_dispatch_list_tvDate, R.id.activity_dispatch_list_llDispatchSetting})
    public void onClick(View v) {
        switch (v.getId()) {
            //左箭头
            case R.id.activity_dispatch_list_ivDateLastDate:
                FirebaseEvent.trackFirebaseEvent("业务员-首页", "查询前一天");
                // The day is read back from tvDate, so each click moves one day from what is
                // displayed; there is no lower limit.
                selectedDate = DateTime.parse(tvDate.getText().toString());
                selectedDate = selectedDate.minusDays(1);
                tvDate.setText(selectedDate.toString("yyyy-MM-dd"));
                //刷新类型设置为0
                refreshType = 0;
                refreshData();
                break;
            //右箭头
            case R.id.activity_dispatch_list_ivDateNextDate:
                FirebaseEvent.trackFirebaseEvent("业务员-首页", "查询后一天");
                selectedDate = DateTime.parse(tvDate.getText().toString());
                //判断是否已是最近日期，如果是不能再做加一天的操作
                if (selectedDate.toString("YYYY-MM-dd").equals(latestDate.toString("YYYY-MM-dd"))) {
                    AppUtils.showToast("已选择到最近日期~");
                    return;
                }
                selectedDate = selectedDate.plusDays(1);
                tvDate.setText(selectedDate.toString("yyyy-MM-dd"));
                //刷新类型设置为0
                refreshType = 0;
                refreshData();
                break;
            //选择时间
            case R.id.activity_dispatch_list_tvDate:
                FirebaseEvent.trackFirebaseEvent("业务员-首页", "查询特定日期");
                SdkDatePickerDialog datePickerDialog = new SdkDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, hence month + 1; year Y, month 2, day
                        // 5 is read as the fifth day of the third month.
                        selectedDate = DateTime.parse(year + "-" + ((month + 1) + "-" + dayOfMonth));
                        // Days after the end of yesterday are refused here as well as by the max
                        // date set on the picker below.
                        if (selectedDate.getMillis() > ChartDataUtils.getYesterdayEnd().getMillis()) {
                            AppUtils.showToast("最大查询日期不能超过" + ChartDataUtils.getYesterdayEnd().toString("yyyy-MM-dd"));
                            return;
                        }
                        // Reloads only when the picked day differs from the one shown, so
                        // confirming the same day does nothing.
                        if (!tvDate.getText().toString().equals(selectedDate.toString("YYYY-MM-dd"))) {
                            tvDate.setText(selectedDate.toString("YYYY-MM-dd"));
                            //刷新类型设置为0
                            refreshType = 0;
                            refreshData();
                        }
                    }
                }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());
                // Limits the picker to the last millisecond of yesterday.
                datePickerDialog.getDatePicker().setMaxDate(ChartDataUtils.getYesterdayEnd().millisOfDay().withMaximumValue().getMillis());
                datePickerDialog.show();
                break;
            //达标签收率设置
            case R.id.activity_dispatch_list_llDispatchSetting:
                FirebaseEvent.trackFirebaseEvent("业务员-首页", "达标率");
                ActivityStack.jump().setTarget(DispatchPercentSettingActivity.class).start();
                break;
        }
    }

    private void initDate() {
        //默认查询昨日数据
        selectedDate = latestDate = DateTime.now().minusDays(1);
        tvDate.setText(selectedDate.toString("YYYY-MM-dd"));
    }

    public void requestData() {
        // showWaiting is matched by hideWaiting in showList and in showError.
        showWaiting();
        presenter.setDate(DateTime.parse(tvDate.getText().toString()));
        final EmpCollectReqBean req = new EmpCollectReqBean();
        req.sitecode = AppPrefs.getInstance().getCurrentUser().siteCode;
        req.searchdate = tvDate.getText().toString();
        req.employeecodelist = null;
        SalesmanListReqBean reqBean = new SalesmanListReqBean();
        DateTime dateTime = DateTime.parse(tvDate.getText().toString());
        // The request covers the whole selected day as a half-open range: start is midnight of
        // that day and end is midnight of the next, 86,400,000 ms apart when no clock change falls
        // in between.
        reqBean.startTime = dateTime.millisOfDay().withMinimumValue().getMillis();
        reqBean.endTime = dateTime.plusDays(1).millisOfDay().withMinimumValue().getMillis();
        //业务员列表
        presenter.loadDispatchList(reqBean);
    }

    @Override
    public void showList(DispatchListActivityUIBean data) {
        hideWaiting();
        tvDeliveryAmount.setText(data.siteDispatchDayTotal + "件");
        tvSignAmount.setText(data.siteSignDayTotal + "件");
        List<CourierDispatchInfoUIBean> list = data.courierDispatchInfoList;
        // A null list shows the no-data view; an empty list still shows the content view, just
        // with no rows.
        if (list == null) {
            recyclerParentLayout.showNoDataView();
        } else {
            adapter.setItems(list);
            recyclerParentLayout.showContentView();
        }
    }

    @Override
    public void showError(String message) {
        hideWaiting();
        AppUtils.showToast(message);
        // On failure the totals read zero and the network-failure view offers a retry through the
        // try-again listener set in initView.
        tvDeliveryAmount.setText("0件");
        tvSignAmount.setText("0件");
        recyclerParentLayout.showNetFailView();
    }
}
