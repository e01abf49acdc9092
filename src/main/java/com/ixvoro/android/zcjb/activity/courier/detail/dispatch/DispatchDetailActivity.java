/*
 * Shows one courier's monthly sign counts as a bar chart with a month selector, and links to
 * courier details, invalid-sign details and a horizontal chart screen. onCreate builds the
 * presenter and the chart; initChart reads the courier's name, site and id from the intent;
 * initData fills the counters and triggers the first load. Every month change writes tvCurrentDate
 * and calls refreshData, which parses that text and hands a month range to the presenter.
 * showDispatchDetail or showError then end the wait, redraw the chart and store its data as JSON.
 * An orientation listener opens the horizontal chart on a turn to orientation 0; it is paused
 * while loading and after an error.
 */
package com.ixvoro.android.zcjb.activity.courier.detail.dispatch;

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
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.androidlibs.common.json.JsonUtils;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.bean.ChartUIBean;
import com.ixvoro.android.zcjb.activity.bean.DispatchDetailActivityUIBean;
import com.ixvoro.android.zcjb.activity.chart.BarChartHorizontalActivity;
import com.ixvoro.android.zcjb.activity.courier.detail.courier.CourierDetailActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.activity.mpformatter.BarValueFormatter;
import com.ixvoro.android.zcjb.activity.mpformatter.DateAxisFormatter;
import com.ixvoro.android.zcjb.activity.operation.invalidsign.detail.InValidSignDetailActivity;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.model.bean.request.EmpDispBillReqBean;
import com.ixvoro.android.zcjb.model.bean.request.SalesmanDetailReqBean;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.util.OrientationSensorManager;
import com.ixvoro.android.zcjb.view.SpinnerDatePickerDialog;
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
 * 业务员-业务详情
 */
public class DispatchDetailActivity extends BaseActivity implements DispatchDetailContract.View, OrientationSensorManager.OrientationListener {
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

    DispatchDetailContract.Presenter presenter;
    /**
     * Each date handler re-parses this from tvCurrentDate before changing it, so the label decides
     * which month is current.
     */
    private DateTime selectedDate;  // 当前加载的日期 - 当前点击的日期
    /**
     * Yesterday as of initDate; the next-month button stops at this date's month.
     */
    private DateTime latestDate;    // 本界面可选的最新日期
    private String currentDateText;
    private String courierCode;

    private Long sendNumber;
    private Long signNumber;
    private String courierName;
    private DateAxisFormatter xAxisFormatter;
    /**
     * JSON of the last chart list, passed as the "data" extra to the horizontal chart by both the
     * button and a rotation. After an error it holds the JSON of null.
     */
    private String dispatchJson;
    /**
     * Set to 1 by the menu refresh and to 0 by each month change, just before refreshData runs.
     */
    public int refreshMode = 0;

    /**
     * 快递信息
     */
    private int siteId;
    private long courierId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispatch_detail);
        ButterKnife.bind(this);
        presenter = new DispatchDetailPresenter(this);
        initChart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset to the sentinel so the first orientation reading after resuming is only recorded
        // and never treated as a turn.
        orientation = Integer.MAX_VALUE;
        OrientationSensorManager.getInstance().addListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        OrientationSensorManager.getInstance().removeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands teardown to the presenter when the activity is destroyed.
        presenter.refresh();
    }

    @Override
    public void initData(Bundle b) {
        // Bundle.getLong returns 0 when a key is absent, so missing counts appear as 0 here.
        courierCode = b.getString("courierCode");
        sendNumber = b.getLong("sendNumber");
        signNumber = b.getLong("signNumber");
        toolbar.setTitle("(" + courierName + ")签收详情");
        inValidSignNumTV.setText("有效签收件量：" + sendNumber + "件");
        tvSignNumber.setText("无效签收件量：" + signNumber + "件");
        tvTime.setText(b.getString("select_date") + "");
        // Loads the month currently shown in tvCurrentDate, which initDate set to yesterday's
        // month.
        refreshData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_btn_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_refresh) {
            FirebaseEvent.trackFirebaseEvent("个人签收详情", "数据更新");
            refreshMode = 1;
            // Reloads the month already shown instead of jumping back to the latest month.
            refreshData();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 初始化图表
     */
    private void initChart() {
        //业务员名字
        Bundle b = getIntent().getExtras();
        // The site and courier ids read here are later passed unchanged, under the same keys, to
        // CourierDetailActivity.
        courierName = b.getString("courierName");
        //网点ID、业务员ID
        siteId = b.getInt("site_id");
        courierId = b.getLong("courier_id");
        toolbar.setTitle("(" + courierName + ")签收详情");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Sets the tvCurrentDate text that refreshData parses, so it has to be in place before the
        // first load.
        initDate();

        // Touch and pinch are turned off, so the chart only displays values.
        barChart.setTouchEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.setDrawGridBackground(false);
        barChart.animateXY(1500, 1500);
        barChart.setNoDataText("暂无数据");
        barChart.setDescription(null);

        xAxisFormatter = new DateAxisFormatter();

        int textColorWhite = Color.parseColor("#ffffff");
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(textColorWhite);
        xAxis.setAxisLineColor(textColorWhite);
        xAxis.setDrawGridLines(false);
        // Labels come from xAxisFormatter, whose label list drawChart replaces on every draw.
        xAxis.setValueFormatter(xAxisFormatter);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#f27e73"));
        leftAxis.setGridLineWidth(1f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(4f);
        leftAxis.setTextColor(textColorWhite);
        leftAxis.setDrawZeroLine(false);
        // Fixing the minimum at 0 makes bars rise from zero even when all values are large.
        leftAxis.setAxisMinValue(0f);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setEnabled(false);

        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
    }

    /**
     * 绘制图表
     *
     * @param bean 图表数据
     */
    private void drawChart(List<ChartUIBean> bean) {
        // A null list, which showError passes, clears the chart instead of drawing an empty one.
        if (bean == null) {
            barChart.clear();
            return;
        }

        // All later steps use the list returned here, not the one that was passed in.
        bean = ChartDataUtils.sliceChartData(bean, selectedDate, 2);

        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<BarEntry> yValues = new ArrayList<>();
        for (int i = 0; i < bean.size(); i++) {
            // Each point's x value is its list index, and its label is its date formatted as
            // MM/dd. xValue must be text that DateTime.parse accepts.
            xValues.add(DateTime.parse(bean.get(i).xValue).toString("MM/dd"));
            yValues.add(new BarEntry(i, bean.get(i).yValue));
        }

        // Pads the labels to seven entries: with 3 points, the list becomes three dates followed
        // by four empty strings.
        if (bean.size() < 7) {
            for (int i = bean.size(); i < 7; i++) {
                xValues.add("");
            }
        }
        xAxisFormatter.setLabels(xValues);

        BarDataSet barDataSet = new BarDataSet(yValues, "");
        int barColorWhite = Color.parseColor("#ffffff");
        barDataSet.setColor(barColorWhite);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10f);
        barData.setValueTextColor(barColorWhite);
        barData.setValueFormatter(new BarValueFormatter());
        // Width is in x-axis units; with one unit per point, each bar fills a fifth of its slot.
        barData.setBarWidth(0.2f);

        barChart.setData(barData);
        ((BarData) barChart.getData()).setHighlightEnabled(false);
        barChart.animateXY(1500, 1500);
    }

    @OnClick({R.id.activity_dispatch_detail_courierDetailTV, R.id.activity_dispatch_detail_ivDateLastMonth, R.id.activity_dispatch_detail_tvCurrentDate,
            R.id.activity_dispatch_detail_ivDateNextMonth, R.id.activity_dispatch_detail_ivHorizon,R.id.activity_dispatch_detail_validSignDetailTV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_dispatch_detail_courierDetailTV:
                MobclickAgent.onEvent(this, "click_courier_info");
                FirebaseEvent.trackFirebaseEvent("个人签收详情", "查看派件员资料");
                Bundle extras = new Bundle();
                extras.putString("courierCode", courierCode);
                extras.putInt("site_id", siteId);
                extras.putLong("courier_id", courierId);
                ActivityStack.jump().setTarget(CourierDetailActivity.class).setExtras(extras).start();
                break;

            case R.id.activity_dispatch_detail_ivDateLastMonth:
                FirebaseEvent.trackFirebaseEvent("个人签收详情", "查询前一月");
                // The month is read back from the displayed text, so the label and the request can
                // never disagree.
                currentDateText = tvCurrentDate.getText().toString();
                selectedDate = DateTime.parse(currentDateText);
                selectedDate = selectedDate.minusMonths(1);
                // Written as YYYY-MM, the form refreshData parses back.
                tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
                //刷新接口
                refreshMode = 0;
                refreshData();
                break;

            case R.id.activity_dispatch_detail_tvCurrentDate:
                FirebaseEvent.trackFirebaseEvent("个人签收详情", "查询特定月份");
                currentDateText = tvCurrentDate.getText().toString();
                selectedDate = DateTime.parse(currentDateText);

                SpinnerDatePickerDialog dialog = new SpinnerDatePickerDialog(this, R.style.SpinnerDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // DatePicker months start at 0, hence month + 1. Only the year and month
                        // are kept, so the chosen day is dropped.
                        selectedDate = DateTime.parse(year + "-" + (month + 1));
                        tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
                        //刷新接口
                        refreshMode = 0;
                        refreshData();
                    }
                }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());
                dialog.show();
                break;

            case R.id.activity_dispatch_detail_ivDateNextMonth:
                FirebaseEvent.trackFirebaseEvent("个人签收详情", "查询后一月");
                currentDateText = tvCurrentDate.getText().toString();
                selectedDate = DateTime.parse(currentDateText);
                // Compared as YYYY-MM text, so the day does not matter. At latestDate's month the
                // click only shows a toast, and nothing is reloaded.
                if (selectedDate.toString("YYYY-MM").equals(latestDate.toString("YYYY-MM"))) {
                    AppUtils.showToast("已选择到最近月份~");
                    return;
                }

                selectedDate = selectedDate.plusMonths(1);
                tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
                //刷新接口
                refreshMode = 0;
                refreshData();
                break;

            case R.id.activity_dispatch_detail_ivHorizon:
                FirebaseEvent.trackFirebaseEvent("个人签收详情", "横屏按钮");
                Bundle bundle = new Bundle();
                // This may be the data from the previous load, or the JSON of null after an error.
                bundle.putString("data", dispatchJson);
                ActivityStack.jump().setTarget(BarChartHorizontalActivity.class).setExtras(bundle).start();
                break;

            case R.id.activity_dispatch_detail_validSignDetailTV:
                MobclickAgent.onEvent(this, "click_courier_invalid_sign_detail");
                // Passes the current user's site code, the courier code, 1 and the date text that
                // initData copied from the "select_date" extra.
                InValidSignDetailActivity.start(AppPrefs.getInstance().getCurrentUser().siteCode, courierCode,
                        1, tvTime.getText().toString());
                break;

            default:
                break;
        }
    }

    /**
     * 初始化日期
     */
    private void initDate() {
        // Uses yesterday rather than today, so on the first day of a month the latest selectable
        // month is the previous one.
        latestDate = DateTime.now().minusDays(1);
        selectedDate = latestDate;
        tvCurrentDate.setText(latestDate.toString("YYYY-MM"));
    }

    /**
     * 获取派件详情
     *
     * @param courierCode 快递员工号
     * @param current     当前查询的月份
     */
    public void requestDispatchDetail(String courierCode, DateTime current, int refreshMode) {
        showWaiting();
        // Stops rotation handling while loading, so a turn cannot open the horizontal chart with
        // the previous month's data.
        OrientationSensorManager.getInstance().removeListener(this);
        EmpDispBillReqBean requestBean = new EmpDispBillReqBean();
        requestBean.sitecode = AppPrefs.getInstance().getCurrentUser().siteCode;
        requestBean.searchdatetype = 2;
        List<String> employees = new ArrayList<>();
        employees.add(courierCode);
        requestBean.employeecodelist = employees;

        SalesmanDetailReqBean reqBean = new SalesmanDetailReqBean();
        // The first millisecond of day 1 of current's month.
        reqBean.beginDate = current.dayOfMonth().withMinimumValue()
                .millisOfDay().withMinimumValue().getMillis();
        // The first millisecond of day 1 of the following month, so the range spans the whole
        // month; plusMonths also carries a December into the next year.
        reqBean.endDate = current.plusMonths(1).dayOfMonth().
                withMinimumValue().millisOfDay().withMinimumValue().getMillis();
        reqBean.siteId = siteId;
        reqBean.empId = courierId;
        // Only reqBean is passed on. showDispatchDetail and showError both call hideWaiting, which
        // ends the wait started above.
        presenter.loadDispatchDetail(reqBean);
    }

    @Override
    public void refreshData() {
        // tvCurrentDate is the only source of the month here, so every caller sets it first.
        requestDispatchDetail(courierCode, DateTime.parse(tvCurrentDate.getText().toString()), refreshMode);
    }

    // 绑定页面展示
    @Override
    public void showDispatchDetail(DispatchDetailActivityUIBean detailBean) {
        hideWaiting();
        tvDispatchTotal.setText("总签收件量: " + detailBean.courierDispatchMonthTotal + " 件");
        drawChart(detailBean.dispatchDetail);
        // Stored after drawing, so the horizontal chart receives the same list shown here.
        dispatchJson = JsonUtils.toJson(detailBean.dispatchDetail);
        // The response can arrive after onPause; re-adding the listener only while resumed keeps
        // it paired with the removal in onPause.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            OrientationSensorManager.getInstance().addListener(this);
        }
    }

    @Override
    public void showError(String message) {
        hideWaiting();
        AppUtils.showToast(message);
        tvDispatchTotal.setText("总派单量: - 件");
        drawChart(null);
        dispatchJson = JsonUtils.toJson(null);
        // Stays off until the next successful load or the next onResume.
        OrientationSensorManager.getInstance().removeListener(this);
    }

    /**
     * The last reported orientation. Integer.MAX_VALUE means no reading has arrived since the last
     * onResume.
     */
    private int orientation = Integer.MAX_VALUE;

    @Override
    public void onOrientationChanged(int currentOrientation) {
        if (0 == currentOrientation) {    //横屏
            // Opens the horizontal chart only on a real change to 0. Readings of 1 then 0 open it,
            // but a first reading of 0 after MAX_VALUE is only recorded.
            if (orientation != currentOrientation && orientation != Integer.MAX_VALUE) {
                FirebaseEvent.trackFirebaseEvent("个人签收详情", "切换到横屏");
                Bundle bundle = new Bundle();
                bundle.putString("data", dispatchJson);
                ActivityStack.jump().setTarget(BarChartHorizontalActivity.class).setExtras(bundle).start();
            }
        } else if (1 == currentOrientation) { //竖屏
            if (orientation != currentOrientation) {
                FirebaseEvent.trackFirebaseEvent("个人签收详情", "切换到竖屏");
            }
        }
        // Recorded for every reading, including values other than 0 and 1.
        orientation = currentOrientation;
    }
}
