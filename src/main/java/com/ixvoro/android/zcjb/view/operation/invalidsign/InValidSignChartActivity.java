/*
 * Shows a bar chart of invalid-sign counts for one site, in day mode (page_date_type 1) or month
 * mode, and lets the user step or pick the date shown. initData reads the extras, labels the
 * detail button and calls reload. reload builds a request covering the selected month and hands it
 * to the presenter created in onCreate. The view callbacks onDataLoaded and onLoadFailed then fill
 * the total, the chart and the JSON passed to the landscape chart. selectedDate is the shared
 * state: each date control re-reads it from tvCurrentDate before changing it, and reload writes it
 * back to that text.
 */
package com.ixvoro.android.zcjb.view.operation.invalidsign;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.androidlibs.common.json.JsonSerializer;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.AppConfig3;
import com.ixvoro.android.zcjb.tracking.EventTracker;
import com.ixvoro.android.zcjb.tracking.Logger;
import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.util.DateUtil;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.ixvoro.android.zcjb.view.bean.ChartUIBean;
import com.ixvoro.android.zcjb.view.bean.InValidSignChartActivityUIBean;
import com.ixvoro.android.zcjb.view.chart.BarChartHorizontalActivity;
import com.ixvoro.android.zcjb.view.manager.ActivityNavigator;
import com.ixvoro.android.zcjb.view.mpformatter.DateAxisFormatter;
import com.ixvoro.android.zcjb.view.mpformatter.BarValueFormatter;
import com.ixvoro.android.zcjb.view.operation.invalidsign.detail.InValidSignDetailActivity;
import com.ixvoro.android.zcjb.view.operation.invalidsign.InValidSignChartContract.ArriveChartView;
import com.ixvoro.android.zcjb.view.operation.invalidsign.InValidSignChartContract.InValidSignChartPresenter;
import com.ixvoro.android.zcjb.view.widget.DayPickerDialog;
import com.ixvoro.android.zcjb.view.widget.SpinnerDatePickerDialog;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Implements the contract's view interface, so the presenter built in onCreate can call reload,
 * onDataLoaded and onLoadFailed on this activity.
 */
public class InValidSignChartActivity extends BaseActivity implements ArriveChartView {

    @BindView(R.id.activity_invalid_sign_chart_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_invalid_sign_chart_tvCurrentDate)
    TextView tvCurrentDate;
    @BindView(R.id.activity_invalid_sign_chart_ivDateLastMonth)
    ImageView ivDateLastMonth;
    @BindView(R.id.activity_invalid_sign_chart_ivDateNextMonth)
    ImageView ivDateNextMonth;
    @BindView(R.id.activity_invalid_sign_chart_barChart)
    BarChart barChart;
    @BindView(R.id.activity_invalid_sign_chart_ivHorizon)
    ImageView ivHorizon;
    @BindView(R.id.activity_invalid_sign_chart_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.view_operation_detail_bottom_day_tvTotal)
    TextView tvTotal;
    @BindView(R.id.view_operation_detail_bottom_day_tvTotalLabel)
    TextView tvTotalLabel;
    @BindView(R.id.activity_invalid_sign_chart_detailBtn)
    Button detailBtn;


    /**
     * Created once in setupChart and reused by every reload, which overwrites its sitecode,
     * fromtime and totime each time.
     */
    private ZcjbSiteBillReqBean requestBean;
    /**
     * 1 selects day mode and any other value selects month mode; Bundle.getInt yields 0 when the
     * key is absent, so a missing extra means month mode.
     */
    private int pageDateType;
    /**
     * Site from the extras, passed to the presenter and to the detail screen; the request's own
     * sitecode comes from the logged-in user's info instead.
     */
    private String siteCode;
    /**
     * JSON of the last chart series, handed to the landscape chart when the rotate icon is tapped.
     */
    private String detailJson;

    /**
     * Is 1 only for the single reload started from the refresh menu item; reload resets it to 0
     * after the presenter call.
     */
    private int refreshFlag = 0;

    private DateTime selectedDate;
    /**
     * Fixed when the activity is constructed; the step limits and the reload end date compare
     * against this value, not the live clock.
     */
    private final DateTime todayDate = DateUtil.now();
    InValidSignChartPresenter presenter;
    private InValidSignChartActivityUIBean uiBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invalid_sign_chart);
        ButterKnife.bind(this);
        // The presenter must exist before initData, because initData ends in reload, which calls
        // it.
        presenter = new InValidSignChartPresenterImpl(this);
        // setupChart also creates requestBean and dateFormatter, which reload and showChartData
        // rely on.
        setupChart();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("无效签收件量", "resume");
        pendingSelection = Integer.MAX_VALUE;
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("无效签收件量", "pause");
        pendingSelection = Integer.MAX_VALUE;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its resources when the screen goes away.
        presenter.destroy();
    }

    @Override
    public void initData(Bundle extra) {
        // With no extras nothing is loaded, and the chart keeps its no-data text.
        if (extra == null) {
            return;
        }

        pageDateType = extra.getInt("page_date_type");

        if (extra.containsKey("dateTime")) {
            String dateStr = extra.getString("dateTime");
            // The extra is parsed as an ISO date; reload and the click handlers read selectedDate,
            // so it must be set here before they run.
            selectedDate = DateTime.parse(dateStr);
        }
        if (extra.containsKey("invalid_sign_chart_site_code")) {
            siteCode = extra.getString("invalid_sign_chart_site_code");
        }

        if (extra.containsKey("invalid_sign_chart_site_name")) {
            toolbar.setTitle(extra.getString("invalid_sign_chart_site_name"));
        }
        if(pageDateType == 1){
            detailBtn.setText("查看日无效签收详情");
        }else{
            detailBtn.setText("查看月无效签收详情");
        }
        // Only runs after the mode, date and site are read, since reload depends on all three.
        reload();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_btn_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_refresh) {
            EventTracker.track("无效签收件量", "数据更新");
            // Set before reload so that the presenter receives 1 for this one load.
            refreshFlag = 1;
            reload();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Besides styling the chart, this creates requestBean and the axis formatter, so it must run
     * before any load.
     */
    private void setupChart() {
        requestBean = new ZcjbSiteBillReqBean();

        toolbar.setTitle("无效签收件量");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        barChart.setTouchEnabled(true);
        // dragging on, scaling and zooming off
        barChart.setDragEnabled(true);
        barChart.setScaleEnabled(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.setDrawGridBackground(false);

        barChart.animateXY(1500, 1500);
        barChart.setNoDataText("暂无数据");
        barChart.setDescription(null);

        // Shared with showChartData, which fills its labels so that bar index i on the x axis
        // shows label i.
        dateFormatter = new DateAxisFormatter();
        int chartAxisTextColor = Color.parseColor("#ffffff");
        XAxis mXAxis = barChart.getXAxis();
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis.setTextColor(chartAxisTextColor);
        mXAxis.setAxisLineColor(chartAxisTextColor);
        mXAxis.setDrawGridLines(false); //  是否显示x轴坐标对应的网格竖线
        mXAxis.setValueFormatter(dateFormatter);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#f27e73"));
        leftAxis.setGridLineWidth(1f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(4f);
        leftAxis.setTextColor(chartAxisTextColor);
        // Keeps the bars anchored at zero rather than letting the axis start at the smallest
        // value.
        leftAxis.setAxisMinValue(0f);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setEnabled(false);
        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
    }

    /**
     * A null list clears the chart. Otherwise bean i becomes a bar at x = i, and its xValue date,
     * reformatted as month/day, becomes label i; the third bean, for example, is drawn at x = 2.
     */
    private void showChartData(List<ChartUIBean> chartUIBeen) {
        if (chartUIBeen == null) {
            barChart.clear();
            return;
        }
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < chartUIBeen.size(); i++) {
            DateTime dateTime = DateTime.parse(chartUIBeen.get(i).xValue);
            String dateStr = dateTime.toString("MM/dd");
            labels.add(dateStr);
            values.add(new BarEntry(i, chartUIBeen.get(i).yValue));
        }

        dateFormatter.setLabels(labels);
        final int colorTransparent = Color.parseColor("#ffffff");
        BarDataSet dataSet = new BarDataSet(values, "");
        dataSet.setColor(colorTransparent);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10);
        int chartValueTextColor = Color.parseColor("#ffffff");
        data.setValueTextColor(chartValueTextColor);
        // custom value formatter
        data.setValueFormatter(new BarValueFormatter());
        data.setBarWidth(0.2f);
        barChart.setData(data);
        barChart.getData().setHighlightEnabled(false);
        // Shows at most seven bars at once and scrolls to the last one, so with 31 entries the
        // final seven are visible and dragging reveals the earlier ones.
        barChart.setVisibleXRange(0, 7);
        barChart.moveViewToX(barChart.getData().getXMax());
    }

    @OnClick({R.id.activity_invalid_sign_chart_ivDateLastMonth, R.id.activity_invalid_sign_chart_tvCurrentDate, R.id.activity_invalid_sign_chart_ivDateNextMonth,
            R.id.activity_invalid_sign_chart_ivHorizon, R.id.activity_invalid_sign_chart_detailBtn})
    public void onClick(View v) {
        // The date controls first re-parse tvCurrentDate, so the step starts from the date that is
        // on screen.
        switch (v.getId()) {
            case R.id.activity_invalid_sign_chart_ivDateLastMonth:
                selectedDate = DateTime.parse(tvCurrentDate.getText().toString());
                // Stepping back a day has no lower bound.
                if (pageDateType == 1) {
                    EventTracker.track("无效签收件量", "查询上一天");
                    selectedDate = selectedDate.minusDays(1);
                    tvCurrentDate.setText(selectedDate.toString("YYYY-MM-dd"));
                    reload();
                } else {
                    EventTracker.track("无效签收件量", "查询上一月");
                    // Going back is blocked once the selected month equals todayDate minus five
                    // months. If today is in month M, the earliest reachable month is M−5, which
                    // makes six months in all.
                    if (!selectedDate.toString("YYYY-MM").equals(todayDate.minusMonths(5).toString("YYYY-MM"))) {
                        selectedDate = selectedDate.minusMonths(1);
                        tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
                        reload();
                    } else {
                        ToastUtil.show("最多只能查询6个月~");
                    }
                }
                break;
            case R.id.activity_invalid_sign_chart_tvCurrentDate:
                selectedDate = DateTime.parse(tvCurrentDate.getText().toString());
                if (pageDateType == 1) {
                    EventTracker.track("无效签收件量", "查询特定日期");
                    DayPickerDialog dialog = new DayPickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // DatePicker months are zero-based, hence the +1; the parse yields
                            // midnight of the picked day.
                            selectedDate = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                            if (selectedDate.getMillis() > DateUtil.now().getMillis()) {
                                ToastUtil.show("最大查询日期不能超过" + DateUtil.now().toString("yyyy-MM-dd"));
                                return;
                            }
                            tvCurrentDate.setText(selectedDate.toString("YYYY-MM-dd"));
                            reload();
                        }
                    }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());
                    DatePicker datePicker = dialog.getDatePicker();
                    // Caps the picker at the last millisecond of today, so that every hour of the
                    // current day stays selectable.
                    datePicker.setMaxDate(DateUtil.now().millisOfDay().withMaximumValue().getMillis());
                    dialog.show();
                } else {
                    EventTracker.track("无效签收件量", "查询特定月份");
                    SpinnerDatePickerDialog dialog = new SpinnerDatePickerDialog(this, R.style.SpinnerDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // The day is ignored, so the result is the first day of the chosen
                            // month. Months after todayDate's month are rejected.
                            DateTime pickedMonth = DateTime.parse(year + "-" + (month + 1));
                            if (pickedMonth.isAfter(todayDate)) {
                                ToastUtil.show("已选择到最近月份~");
                                return;
                            }
                            // The string comparison works because "YYYY-MM" is fixed-width and
                            // zero-padded, so lexical order matches date order.
                            if (pickedMonth.toString("YYYY-MM").compareTo(todayDate.minusMonths(5).toString("YYYY-MM")) < 0) {
                                ToastUtil.show("最多只能查询6个月~");
                                return;
                            }
                            selectedDate = pickedMonth;
                            tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
                            reload();
                        }
                    }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth(), true);
                    dialog.show();
                }
                break;
            case R.id.activity_invalid_sign_chart_ivDateNextMonth:
                selectedDate = DateTime.parse(tvCurrentDate.getText().toString());
                if (pageDateType == 1) {
                    EventTracker.track("无效签收件量", "查询下一天");
                    // Stepping forward stops once the selected day equals todayDate.
                    if (!selectedDate.toString("YYYY-MM-dd").equals(todayDate.toString("YYYY-MM-dd"))) {
                        selectedDate = selectedDate.plusDays(1);
                        tvCurrentDate.setText(selectedDate.toString("YYYY-MM-dd"));
                        reload();
                    } else {
                        ToastUtil.show("已选择到最近日期~");
                    }
                } else {
                    EventTracker.track("无效签收件量", "查询下一月");
                    if (!selectedDate.toString("YYYY-MM").equals(todayDate.toString("YYYY-MM"))) {
                        selectedDate = selectedDate.plusMonths(1);
                        tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
                        reload();
                    } else {
                        ToastUtil.show("已选择到最近月份~");
                    }
                }
                break;
            case R.id.activity_invalid_sign_chart_ivHorizon:
                EventTracker.track("无效签收件量", "横屏按钮");
                Bundle data = new Bundle();
                // After a failed load this is the serialised null from onLoadFailed.
                data.putString("data", detailJson);
                ActivityNavigator.getInstance().target(BarChartHorizontalActivity.class).extras(data).start();
                break;
            case R.id.activity_invalid_sign_chart_detailBtn:
                // Always formatted as a full day, even in month mode, where the date parsed from
                // the "YYYY-MM" text falls on the first of the month.
                String selectedDateStr = selectedDate.toString("yyyy-MM-dd");
                InValidSignDetailActivity.start(siteCode, null, pageDateType, selectedDateStr);
                break;
            default:
                break;
        }
    }

    @Override
    public void reload() {
        showWaiting();
        if (pageDateType == 1) {
            tvCurrentDate.setText(selectedDate.toString("yyyy-MM-dd"));
            // Both modes request the whole selected month. The range runs from its first day to
            // todayDate when it is the current month, and to its last day otherwise. Day mode also
            // passes selectedDate along.
            DateTime fromtime = selectedDate.dayOfMonth().withMinimumValue();
            DateTime totime;
            if (selectedDate.toString("YYYY-MM").equals(todayDate.toString("YYYY-MM"))) {
                totime = todayDate;
            } else {
                totime = selectedDate.dayOfMonth().withMaximumValue();
            }
            requestBean.sitecode = AppConfig3.getInstance().getUserInfo().siteCode;
            requestBean.fromtime = DateUtil.formatStartTime(fromtime);
            requestBean.totime = DateUtil.formatEndTime(totime);
            presenter.loadDayData(requestBean, refreshFlag, selectedDate,siteCode);
        } else {
            tvCurrentDate.setText(selectedDate.toString("yyyy-MM"));
            DateTime fromtime = selectedDate.dayOfMonth().withMinimumValue();
            DateTime totime;
            if (selectedDate.toString("YYYY-MM").equals(todayDate.toString("YYYY-MM"))) {
                totime = todayDate;
            } else {
                totime = selectedDate.dayOfMonth().withMaximumValue();
            }
            requestBean.sitecode = AppConfig3.getInstance().getUserInfo().siteCode;
            requestBean.fromtime = DateUtil.formatStartTime(fromtime);
            requestBean.totime = DateUtil.formatEndTime(totime);
            presenter.loadMonthData(requestBean, refreshFlag, siteCode);
        }
        // Reset after the presenter call, so later loads go out with 0 until the refresh item is
        // used again.
        refreshFlag = 0;
    }


    @Override
    public void onDataLoaded(InValidSignChartActivityUIBean uiBean) {
        hideWaiting();
        // A null result only hides the spinner and leaves the previous chart and total in place.
        if (uiBean == null) {
            return;
        }

        this.uiBean = uiBean;
        // Stamps the date that was requested onto the result bean.
        this.uiBean.selectedDateTime = selectedDate;
        tvTotalLabel.setText("月总无效签收件量");
        tvTotal.setText("" + uiBean.inValidSignMonthAmount);
        // Serialised before drawing so that the landscape chart receives the same series that is
        // shown here.
        detailJson = JsonSerializer.toJson(uiBean.inValidSignDetail);
        showChartData(uiBean.inValidSignDetail);
    }

    @Override
    public void onLoadFailed(String msg) {
        // On failure the total shows "--" and the chart is cleared through the null path of
        // showChartData.
        hideWaiting();
        ToastUtil.show(msg);
        tvTotalLabel.setText("月总无效签收件量");
        tvTotal.setText("--");
        detailJson =JsonSerializer.toJson(null);
        showChartData((List<ChartUIBean>) null);
    }
    /**
     * Assigned in setupChart and filled with labels in showChartData.
     */
    private DateAxisFormatter dateFormatter;
    private int pendingSelection = Integer.MAX_VALUE;
}
