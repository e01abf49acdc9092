/*
 * Shows one courier's sign counts and a per-day bar chart for a chosen month, with controls to
 * step between months, pick a month in a spinner dialog, refresh, and open related screens.
 * initViews reads the intent extras, sets the default month and configures the chart. initData
 * reads the courier code and counts and starts the first load. Each reload turns the month text in
 * tvCurrentDate into a begin/end range and asks the presenter, which answers through
 * showDispatchDetail or showError. The orientation listener is detached while a load runs and
 * reattached only after success, so turning to landscape opens the horizontal chart only with data
 * for the month on screen.
 */
package com.ixvoro.android.zcjb.view.courier.detail.dispatch;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.androidlibs.common.json.JsonSerializer;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.SiteConfig;
import com.ixvoro.android.zcjb.model.bean.request.EmpDispBillReqBean;
import com.ixvoro.android.zcjb.model.bean.request.SalesmanDetailReqBean;
import com.ixvoro.android.zcjb.track.EventTracker;
import com.ixvoro.android.zcjb.track.Logger;
import com.ixvoro.android.zcjb.util.DateUtil;
import com.ixvoro.android.zcjb.util.OrientationManager;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.ixvoro.android.zcjb.view.bean.ChartUIBean;
import com.ixvoro.android.zcjb.view.bean.DispatchDetailActivityUIBean;
import com.ixvoro.android.zcjb.view.chart.BarChartHorizontalActivity;
import com.ixvoro.android.zcjb.view.courier.detail.courier.CourierDetailActivity;
import com.ixvoro.android.zcjb.view.manager.ActivityNavigator;
import com.ixvoro.android.zcjb.view.mpformatter.BarValueFormatter;
import com.ixvoro.android.zcjb.view.mpformatter.DateAxisFormatter;
import com.ixvoro.android.zcjb.view.operation.invalidsign.detail.InValidSignDetailActivity;
import com.ixvoro.android.zcjb.view.widget.SpinnerDatePickerDialog;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * The YYYY-MM text in tvCurrentDate is the state every reload reads; selectedDate follows it for
 * the chart and the picker, and currentMonth caps forward navigation.
 */
public class DispatchDetailActivity extends BaseActivity implements OrientationManager.OrientationListener, DispatchDetailContract.View {

    @BindView(R.id.activity_dispatch_detail_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_dispatch_detail_inValidSignNumTV)
    TextView inValidSignNumTV;
    @BindView(R.id.activity_dispatch_detail_tvSignNumber)
    TextView tvSignNumber;
    @BindView(R.id.activity_dispatch_detail_ivDateLastMonth)
    ImageView ivDateLastMonth;
    @BindView(R.id.activity_dispatch_detail_tvCurrentDate)
    TextView tvCurrentDate;
    @BindView(R.id.activity_dispatch_detail_ivDateNextMonth)
    ImageView ivDateNextMonth;
    @BindView(R.id.activity_dispatch_detail_tvDispatchTotal)
    TextView tvDispatchTotal;
    @BindView(R.id.activity_dispatch_detail_barChart)
    BarChart barChart;
    @BindView(R.id.activity_dispatch_detail_ivHorizon)
    ImageView ivHorizon;
    @BindView(R.id.activity_dispatch_detail_tvTime)
    TextView tvTime;

    /**
     * courierCode arrives only in initData; chartDataJson holds the last loaded chart list as JSON
     * for the landscape screen and is null until a load finishes.
     */
    private String courierCode, selectedDateText, chartDataJson;
    /**
     * currentMonth is fixed at creation to yesterday and is the latest month the next-month arrow
     * allows; selectedDate is the month that missing chart days are filled against.
     */
    private DateTime currentMonth, selectedDate;
    private DateAxisFormatter dateFormatter;
    DispatchDetailContract.Presenter presenter;
    public int loadType = 0;
    /**
     * Integer.MAX_VALUE means no reading since the last resume; onOrientationChanged then only
     * records the value and does not open the landscape chart.
     */
    private int lastOrientation = Integer.MAX_VALUE;
    /**
     * True between onResume and onPause; showDispatchDetail checks it before re-registering the
     * orientation listener.
     */
    private boolean resumed;
    /**
     * Boxed from Bundle.getLong in initData, which yields 0 when a key is absent.
     */
    private Long sendCount, signCount;
    private String courierName;
    /**
     * siteId and courierId come from the intent extras and go into every request and into the
     * courier profile screen.
     */
    private int siteId;
    private long courierId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispatch_detail);
        ButterKnife.bind(this);
        // Created after ButterKnife.bind, so the views already exist when the presenter calls
        // back; it is released in onDestroy.
        presenter = new DispatchDetailPresenter(this);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("个人签收详情", "resume");
        // Resetting to the sentinel makes the first reading after returning, for example from the
        // landscape chart while the device is still sideways, record the value instead of
        // launching that screen again.
        lastOrientation = Integer.MAX_VALUE;
        resumed = true;
        OrientationManager.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("个人签收详情", "pause");
        resumed = false;
        // Detached while paused so no rotation can start a screen from a hidden activity.
        OrientationManager.getInstance().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    /**
     * Fills the counts and courier code from the given bundle and starts the first load. The title
     * line reuses courierName, so initViews must already have run or the title reads null.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        courierCode = savedInstanceState.getString("courierCode");
        sendCount = savedInstanceState.getLong("sendNumber");
        signCount = savedInstanceState.getLong("signNumber");
        toolbar.setTitle("(" + courierName + ")签收详情");
        inValidSignNumTV.setText("有效签收件量：" + sendCount + "件");
        tvSignNumber.setText("无效签收件量：" + signCount + "件");
        tvTime.setText("" + savedInstanceState.getString("select_date"));
        // tvCurrentDate was set by initDefaultDate, so this first load is for yesterday's month.
        reload();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_btn_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_refresh) {
            EventTracker.track("个人签收详情", "数据更新");
            // loadType 1 marks a manual refresh; every month change sets it back to 0.
            loadType = 1;
            reload();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initViews() {
        Bundle bundle = getIntent().getExtras();
        courierName = bundle.getString("courierName");
        siteId = bundle.getInt("site_id");
        courierId = bundle.getLong("courier_id");
        toolbar.setTitle("(" + courierName + ")签收详情");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // 初始化筛选月份
        initDefaultDate();

        // 分析图表
        barChart.setTouchEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.setDrawGridBackground(false);
        barChart.animateXY(1500, 1500);
        barChart.setNoDataText("暂无数据");
        barChart.setDescription(null);

        // Kept as a field because showChart replaces its labels on each load; the x axis shows
        // label i under bar i.
        dateFormatter = new DateAxisFormatter();
        int whiteColor = Color.parseColor("#ffffff");
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 设置在底部
        xAxis.setTextColor(whiteColor); // 不使用Xaxis的默认颜色
        xAxis.setAxisLineColor(whiteColor); // 设置轴线颜色
        xAxis.setDrawGridLines(false); // 设置X轴上不显示竖线
        xAxis.setValueFormatter(dateFormatter);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#f27e73"));
        leftAxis.setGridLineWidth(1);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(4f); // 留出4%的空间
        leftAxis.setTextColor(whiteColor); // 文字颜色
        leftAxis.setDrawZeroLine(false); // 不绘制0刻度线
        // Fixing the minimum at 0 keeps bars anchored at zero whatever the smallest value is.
        leftAxis.setAxisMinValue(0f);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setEnabled(false);

        // 隐藏图例
        Legend mLegend = barChart.getLegend();
        mLegend.setEnabled(false);
    }

    /**
     * A null list clears the chart, leaving the no-data text.
     */
    private void showChart(List<ChartUIBean> dispatchDetailCharts) {
        if (dispatchDetailCharts == null) {
            barChart.clear();
            return;
        }
        // Days are filled against selectedDate, so selectedDate must already hold the displayed
        // month when a response arrives.
        List<ChartUIBean> completeList = DateUtil.fillMissingDays(dispatchDetailCharts,selectedDate, 2);
        ArrayList<String> xValues=new ArrayList<>();
        ArrayList<BarEntry> yValues=new ArrayList<>();
        // Bar i sits at x = i; its label is the entry's xValue parsed as a date and formatted
        // MM/dd.
        for (int i = 0; i < completeList.size(); i++) {
            xValues.add(DateTime.parse(completeList.get(i).xValue).toString("MM/dd"));
            yValues.add(new BarEntry(i,completeList.get(i).yValue));
        }
        // 不足7个时用空标签补齐
        if (completeList.size() < 7) {
            // With 5 entries two empty labels are added, giving 7 labels for 5 bars; with 7 or
            // more entries nothing is added.
            for (int i = completeList.size(); i < 7; i++) {
                xValues.add("");
            }
        }
        dateFormatter.setLabels(xValues);
        BarDataSet barDataSet = new BarDataSet(yValues, "");
        barDataSet.setColor(Color.parseColor("#ffffff")); // 第一组的颜色

        List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(barDataSet);

        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10f); // 数字的大小
        barData.setValueTextColor(Color.parseColor("#ffffff"));
        barData.setValueFormatter(new BarValueFormatter());
        // Width is in x units, so each bar fills a fifth of the one-unit slot between indices.
        barData.setBarWidth(0.20f);// 柱的宽度
        barChart.setData(barData);
        // Must follow setData, because getData returns the BarData just set.
        barChart.getData().setHighlightEnabled(false);// 触摸高亮
        barChart.animateXY(1500, 1500); // 显示动画
    }

    /**
     * Every bound click arrives here and is told apart by view id.
     */
    @OnClick({R.id.activity_dispatch_detail_courierDetailTV, R.id.activity_dispatch_detail_ivDateLastMonth, R.id.activity_dispatch_detail_ivDateNextMonth, R.id.activity_dispatch_detail_tvCurrentDate, R.id.activity_dispatch_detail_ivHorizon, R.id.activity_dispatch_detail_validSignDetailTV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_dispatch_detail_courierDetailTV://check the courier profile
                MobclickAgent.onEvent(this, "click_courier_info");
                EventTracker.track("个人签收详情", "查看派件员资料");
                // The profile screen gets the same codes and ids this screen was opened with.
                Bundle bundle = new Bundle();
                bundle.putString("courierCode", courierCode);
                bundle.putInt("site_id",siteId);
                bundle.putLong("courier_id",courierId);
                ActivityNavigator.getInstance().target(CourierDetailActivity.class).extras(bundle).start();
                break;

            case R.id.activity_dispatch_detail_tvCurrentDate://Choose the specific month
                EventTracker.track("个人签收详情", "查询特定月份");
                // The shown text is parsed back so the picker opens on that month; Joda reads a
                // YYYY-MM string as the 1st of the month at midnight.
                selectedDateText = tvCurrentDate.getText().toString();
                selectedDate = DateTime.parse(selectedDateText);
                new SpinnerDatePickerDialog(this,
                        R.style.SpinnerDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are 0-based, hence month + 1; the day is dropped, so
                        // selectedDate becomes the 1st of the picked month.
                        selectedDate = DateTime.parse(year + "-" + (month + 1)); // 选完
                        tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
                        loadType = 0;
                        reload(); // 查询／重新加载数据
                    }
                }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1,
                        selectedDate.getDayOfMonth()).show();
                break;
            case R.id.activity_dispatch_detail_ivDateLastMonth:// Choose the last month
                EventTracker.track("个人签收详情", "查询前一月");
                selectedDateText = tvCurrentDate.getText().toString();
                selectedDate = DateTime.parse(selectedDateText);
                // No lower bound: each tap goes back one month, across year ends, from January to
                // December of the year before.
                selectedDate = selectedDate.minusMonths(1);
                tvCurrentDate.setText(selectedDate.toString("YYYY-MM")); // 上一月
                loadType = 0;
                reload(); // 查询／重新加载数据
                break;
            case R.id.activity_dispatch_detail_ivDateNextMonth:// Choose the next month
                EventTracker.track("个人签收详情", "查询后一月");
                selectedDateText = tvCurrentDate.getText().toString();
                selectedDate = DateTime.parse(selectedDateText);
                // Compared as YYYY-MM strings so only year and month matter; on currentMonth's
                // month the toast shows and nothing reloads.
                if (selectedDate.toString("YYYY-MM").equals(
                        currentMonth.toString("YYYY-MM"))) {
                    ToastUtil.show("已选择到最近月份~");
                } else {
                    selectedDate = selectedDate.plusMonths(1);
                    tvCurrentDate.setText(selectedDate.toString("YYYY-MM")); // 下一月
                    loadType = 0;
                    reload(); // 查询／重新加载数据
                }
                break;
            case R.id.activity_dispatch_detail_ivHorizon:// Horizontal screen button
                EventTracker.track("个人签收详情", "横屏按钮");
                Bundle chartBundle = new Bundle();
                // Sends whatever the last load stored, which is null before any load has finished.
                chartBundle.putString("data", chartDataJson);
                ActivityNavigator.getInstance().target(BarChartHorizontalActivity.class).extras(chartBundle).start();
                break;
            case R.id.activity_dispatch_detail_validSignDetailTV://Open the invalid sign detail
                MobclickAgent.onEvent(this, "click_courier_invalid_sign_detail");
                // Passes the signed-in user's site code, this courier's code, the constant 1 and
                // the date text shown in tvTime.
                InValidSignDetailActivity.start(SiteConfig.getInstance().getCurrentUser().siteCode, courierCode, 1, tvTime.getText().toString());

                break;
        }
    }

    // 默认选择的月份
    private void initDefaultDate() {
        // 当前月
        selectedDate = currentMonth = DateTime.now().minusDays(1);
        // currentMonth was taken from yesterday, so on the first day of a month both the default
        // and the next-month cap are the previous month.
        tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
    }


    /**
     * Shows the waiting state and detaches the orientation listener until showDispatchDetail or
     * showError runs.
     */
    public void requestMonthlyBills(String couriercode, DateTime selectedDate, int loadingType) {
        showWaiting();
        OrientationManager.getInstance().unregister(this);
        EmpDispBillReqBean reqBean;
        reqBean = new EmpDispBillReqBean();
        reqBean.sitecode = SiteConfig.getInstance().getCurrentUser().siteCode;
        reqBean.searchdatetype = 2;
        List<String> list = new ArrayList<>();
        list.add(couriercode);
        reqBean.employeecodelist = list;

        SalesmanDetailReqBean bean = new SalesmanDetailReqBean();
        // Begin is the 1st of selectedDate's month at 00:00 and end the 1st of the next month at
        // 00:00, in epoch millis in the default time zone; for December, end rolls into January of
        // the next year.
        bean.beginDate = selectedDate.dayOfMonth().withMinimumValue().millisOfDay().withMinimumValue().getMillis();
        bean.endDate = selectedDate.plusMonths(1).dayOfMonth().withMinimumValue().millisOfDay().withMinimumValue().getMillis();//要求返回当月的所有数据
        bean.siteId = siteId;
        bean.empId = courierId;
        // The result returns through showDispatchDetail or showError.
        presenter.loadDispatchDetail(bean);
    }

    @Override
    public void reload() {
        // The month comes from tvCurrentDate's text, not from selectedDate, so every path must
        // update the text before calling reload.
        requestMonthlyBills(this.courierCode, DateTime.parse(tvCurrentDate.getText().toString()), loadType);
    }

    @Override
    public void showDispatchDetail(DispatchDetailActivityUIBean uiBean) {
        hideWaiting();
        tvDispatchTotal.setText("总签收件量: " + uiBean.courierDispatchMonthTotal + " 件");
        showChart(uiBean.dispatchDetail);
        // Serialized from the same list the chart just drew, so the landscape screen matches it.
        chartDataJson = JsonSerializer.toJson(uiBean.dispatchDetail);
        // The listener is re-enabled only after the chart and chartDataJson hold the new month,
        // and only while the screen is resumed; otherwise onResume re-enables it.
        if (resumed) {
            OrientationManager.getInstance().register(this);
        }
    }

    @Override
    public void showError(String msg) {
        hideWaiting();
        ToastUtil.show(msg);
        // A dash replaces the total so the previous month's number is not left on screen.
        tvDispatchTotal.setText("总派单量: - 件");
        showChart((List<ChartUIBean>) null);
        // Reset so the landscape button no longer sends the previous month's data.
        chartDataJson = JsonSerializer.toJson(null);
        // Stays detached after an error; only onResume or a later successful load attaches it
        // again.
        OrientationManager.getInstance().unregister(this);
    }

    /**
     * Opens the horizontal chart only on a change into landscape from a known earlier reading; a
     * repeated landscape reading, or the first one after resume, is just recorded. Changes to
     * portrait are only tracked and logged.
     */
    @Override
    public void onOrientationChanged(int orientation) {
        // 0: 横屏, 1: 竖屏
        if (0 == orientation) {
            if (lastOrientation != orientation && lastOrientation != Integer.MAX_VALUE) {
                EventTracker.track("个人签收详情", "切换到横屏");
                Logger.log("个人签收详情", "onRotate2Landscape");
                Bundle bundle = new Bundle();
                bundle.putString("data", chartDataJson);
                ActivityNavigator.getInstance().target(BarChartHorizontalActivity.class).extras(bundle).start();
            }
        }

        if (1 == orientation) {
            if (lastOrientation != orientation) {
                EventTracker.track("个人签收详情", "切换到竖屏");
                Logger.log("个人签收详情", "onRotate2Portrait");
            }
        }
        // Recorded for every reading, including values other than 0 and 1.
        lastOrientation = orientation;
    }
}
