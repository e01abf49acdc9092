/*
 * Shows one site's daily send counts for a single month as a draggable bar chart, with month
 * navigation limited to the current month and the five before it. initData reads the month, site
 * id and name from the launch bundle, then loadData turns the selected month into a start and end
 * in milliseconds and asks ChartPresenter to load it; the presenter answers through showChart or
 * showError. The selected month is stored as a DateTime in the tag of mTxtMonth, and every
 * navigation path updates that tag together with its text before reloading. The last successful
 * points are kept in chartData so the detail button can open a landscape view with them.
 */
package com.ixvoro.android.zcjb.activity.operation.second.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.androidlibs.common.json.JsonUtils;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.bean.ChartUIBean;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.activity.mpformatter.BarValueFormatter;
import com.ixvoro.android.zcjb.activity.mpformatter.DateAxisFormatter;
import com.ixvoro.android.zcjb.activity.operation.send.CombinedHorizontalActivity;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.model.bean.request.SendDetailChartReqModel;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.view.SpinnerDatePickerDialog;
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
 * 走势图
 * 1、左右切换月份显示为柱状图
 * 2、支持点击月份弹出框选择月份，显示当月出件量
 * 3、支持横屏查看（可拖拽显示）
 */
public class SendDetailChartActivity extends BaseActivity implements ChartContract.View {
    @BindView(R.id.view_toolbar)
    Toolbar mViewToolbar;
    @BindView(R.id.imgPreMonth)
    ImageView mImgPreMonth;
    @BindView(R.id.txtMonth)
    TextView mTxtMonth;
    @BindView(R.id.imgNextMonth)
    ImageView mImgNextMonth;
    @BindView(R.id.barChart)
    BarChart mBarChart;
    @BindView(R.id.ImgDetail)
    ImageView mImgDetail;
    @BindView(R.id.txtMonthCount)
    TextView mTxtMonthCount;
    @BindView(R.id.txt_name)
    TextView mTxtName;

    /**
     * The last millisecond of the current day; it is the upper bound when a month is picked and
     * the end of the range when the current month is shown.
     */
    private final DateTime today = DateTime.now().millisOfDay().withMaximumValue();
    private DateTime month;
    private ChartPresenter presenter;
    /**
     * -1 means no site_id extra was supplied; loadData refuses to send a request in that case.
     */
    private long siteId = -1;
    /**
     * Created in initChart and refilled with labels by drawChart; bar x values are list indices,
     * so the labels must stay in the same order as the entries.
     */
    private DateAxisFormatter dateFormatter;
    /**
     * Last points received from the presenter, reused by the landscape button and emptied when a
     * load fails.
     */
    private List<ChartUIBean> chartData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_send_detail_chart);
        ButterKnife.bind(this);

        mViewToolbar.setTitle("出件详情");
        setSupportActionBar(mViewToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The presenter keeps this activity as its view and calls back into it when a request
        // finishes.
        presenter = new ChartPresenter(this);
        initChart();
    }

    private void initChart() {
        mBarChart.setTouchEnabled(true);
        //可拖拽
        mBarChart.setDragEnabled(true);
        mBarChart.setDoubleTapToZoomEnabled(false);
        // zoom
        mBarChart.setScaleEnabled(false);
        // zoom
        mBarChart.setPinchZoom(false);
        // 不显示阴影
        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawValueAboveBar(true);
        mBarChart.setDrawGridBackground(false);
        mBarChart.animateXY(1500, 1500);
        mBarChart.setNoDataText("暂无数据");
        mBarChart.setDescription(null);

        dateFormatter = new DateAxisFormatter();

        // The same white is used for the x axis text and line and the left axis text here, and for
        // the bars and value labels in drawChart.
        int chartBarColor = Color.parseColor("#ffffff");

        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(chartBarColor);
        xAxis.setAxisLineColor(chartBarColor);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(dateFormatter);

        YAxis axisLeft = mBarChart.getAxisLeft();
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(Color.parseColor("#f27e73"));
        axisLeft.setGridLineWidth(1);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setSpaceTop(0);
        axisLeft.setTextColor(chartBarColor);
        // The left axis is pinned to start at zero, so bars grow from the baseline.
        axisLeft.setAxisMinimum(0f);

        axisLeft.setSpaceTop(4);
        mBarChart.getAxisRight().setEnabled(false);

        Legend legend = mBarChart.getLegend();
        legend.setEnabled(false);
    }


    @Override
    public void initData(Bundle data) {
        // The month tag is only set when date_time is present; loadData and every click handler
        // read that tag, so callers are expected to pass it.
        if (data.containsKey("date_time")) {
            String dateTimeStr = data.getString("date_time");
            month = DateTime.parse(dateTimeStr);
            mTxtMonth.setText(month.toString("YYYY-MM"));
            mTxtMonth.setTag(month);
        }
        if (data.containsKey("site_id")) {
            siteId = data.getLong("site_id");
        }
        if (data.containsKey("date_name")) {
            String dateName = data.getString("date_name");
            mTxtName.setText(dateName);
        }

        // Loads at once with whatever was read; a missing site_id ends in a toast instead of a
        // request.
        loadData();
    }


    @OnClick({R.id.imgPreMonth, R.id.txtMonth, R.id.imgNextMonth, R.id.ImgDetail, R.id.txt_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgPreMonth:
                FirebaseEvent.trackFirebaseEvent(SendDetailChartActivity.class.getSimpleName(), "查询上一月");

                DateTime dateTimePre = (DateTime) mTxtMonth.getTag();
                // Going back stops once the shown month equals today minus five months, so six
                // months are reachable including the current one: with current month M, months M-5
                // through M are allowed.
                if (dateTimePre.toString("YYYY-MM").equals(today.minusMonths(5).toString("YYYY-MM"))) {
                    AppUtils.showToast("最多只能查询6个月~");
                } else {
                    DateTime newDate = dateTimePre.minusMonths(1);
                    mTxtMonth.setText(newDate.toString("YYYY-MM"));
                    mTxtMonth.setTag(newDate);
                    loadData();
                }
                break;
            case R.id.txtMonth:
                FirebaseEvent.trackFirebaseEvent(SendDetailChartActivity.class.getSimpleName(), "查询特定月份");
                DateTime dateTimeMidder = (DateTime) mTxtMonth.getTag();
                // The picker takes a zero-based month, so one is subtracted from Joda's one-based
                // month; onDatePicked adds it back.
                SpinnerDatePickerDialog monthPicker = new SpinnerDatePickerDialog(
                        this,
                        R.style.SpinnerDatePickerDialogTheme,
                        (datePicker, year, monthOfYear, dayOfMonth) -> onDatePicked(datePicker, year, monthOfYear, dayOfMonth),
                        dateTimeMidder.getYear(),
                        dateTimeMidder.getMonthOfYear() - 1,
                        dateTimeMidder.getDayOfMonth(),
                        true, true);
                monthPicker.show();
                break;
            case R.id.imgNextMonth:
                DateTime dateTimeNext = (DateTime) mTxtMonth.getTag();
                FirebaseEvent.trackFirebaseEvent(SendDetailChartActivity.class.getSimpleName(), "查询下一月");

                // Forward navigation stops at the current month; comparing year-month strings
                // ignores the day of the month.
                if (dateTimeNext.toString("YYYY-MM").equals(today.toString("YYYY-MM"))) {
                    AppUtils.showToast("已选择到最近月份~");
                } else {
                    DateTime newDate = dateTimeNext.plusMonths(1);
                    mTxtMonth.setText(newDate.toString("YYYY-MM"));
                    mTxtMonth.setTag(newDate);
                    loadData();
                }
                break;
            case R.id.ImgDetail:
                FirebaseEvent.trackFirebaseEvent(SendDetailChartActivity.class.getSimpleName(), "横屏按钮");
                Bundle dataBundle = new Bundle();
                // chartData is sent as JSON so the landscape activity gets the same points; after
                // an error it is an empty list.
                dataBundle.putString("data", JsonUtils.toJson(chartData));
                dataBundle.putBoolean("show_line_chart", false);
                dataBundle.putBoolean("move_to_end", false);
                ActivityStack.jump()
                        .setTarget(CombinedHorizontalActivity.class)
                        .setExtras(dataBundle)
                        .start();
                break;
            case R.id.txt_name:
                String name = mTxtName.getText().toString();
                // Tapping the name repeats it as a toast unless it is empty.
                if (!TextUtils.isEmpty(name)) {
                    AppUtils.showToast(name);
                }
                break;
        }
    }

    private void onDatePicked(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so picker month 2 becomes "-3" here; only year and month go
        // into the string, so the picked day is ignored.
        String month = (year) + "-" + (monthOfYear + 1);
        DateTime monthDt = DateTime.parse(month);
        // A month later than the current one starts after the end of today and is rejected.
        if (monthDt.isAfter(today)) {
            AppUtils.showToast("已选择到最近月份~");
            return;
        }
        // Both sides are zero-padded year-month strings, so string order matches month order;
        // anything earlier than today minus five months is rejected, the same limit the back arrow
        // enforces.
        if (monthDt.toString("YYYY-MM").compareTo(today.minusMonths(5).toString("YYYY-MM")) < 0) {
            AppUtils.showToast("最多只能查询6个月~");
            return;
        }
        mTxtMonth.setText(monthDt.toString("YYYY-MM"));
        mTxtMonth.setTag(monthDt);
        loadData();
    }

    private void loadData() {
        if (siteId == -1) {
            AppUtils.showToast("参数不合法！");
            return;
        }
        showWaiting();
        DateTime dateTime = (DateTime) mTxtMonth.getTag();

        // The range runs from the start of the month's first day to the end of its last day,
        // except for the current month, where it ends at the end of today so no future days are
        // requested.
        DateTime startDt, endDt;
        startDt = dateTime.dayOfMonth().withMinimumValue();
        startDt = ChartDataUtils.startOfDay(startDt);
        if (dateTime.toString("YYYY-MM").equals(today.toString("YYYY-MM"))) {
            endDt = ChartDataUtils.endOfDay(today);
        } else {
            endDt = dateTime.dayOfMonth().withMaximumValue();
            endDt = ChartDataUtils.endOfDay(endDt);
        }
        SendDetailChartReqModel reqModel = new SendDetailChartReqModel();
        // Bounds are sent as epoch milliseconds; the presenter also takes the year of
        // startTimeDate to build each point's date string.
        reqModel.startTimeDate = startDt.getMillis();
        reqModel.endTimeDate = endDt.getMillis();
        reqModel.id = siteId;
        presenter.loadChart(reqModel);
    }

    @Override
    public void showError(String msg) {
        hideWaiting();
        // Emptying chartData stops the landscape button from showing the previous month's points
        // after a failed load.
        chartData.clear();
        AppUtils.showToast(msg);
        mBarChart.clear();
        // "--" replaces the count so the old total is not shown for a month that failed to load.
        mTxtMonthCount.setText("本月出件量：--");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showChart(List<ChartUIBean> chart, int total) {
        hideWaiting();
        chartData.clear();
        // The points are copied into chartData for the landscape button before the chart is drawn.
        chartData.addAll(chart);
        mTxtMonthCount.setText("本月出件量：" + total);
        drawChart(chart);
    }


    private void drawChart(List<ChartUIBean> chartData) {
        mBarChart.clear();
        ArrayList<String> labels = new ArrayList<>();
        List<BarEntry> barEntries = new ArrayList<>();

        for (int i = 0; i < chartData.size(); i++) {
            // xValue must be a full date string, as the presenter builds it from the year of the
            // range start and the record name; each bar's label is that date as "MM/dd".
            DateTime date = DateTime.parse(chartData.get(i).xValue);
            labels.add(date.toString("MM/dd"));

            // The x position is the list index, not the day of the month, so entry i lines up with
            // labels[i] passed to the date formatter.
            BarEntry barEntry = new BarEntry(i, chartData.get(i).yValue);
            barEntries.add(barEntry);
        }
        dateFormatter.setLabels(labels);

        BarDataSet dataSet = new BarDataSet(barEntries, "");
        dataSet.setColor(Color.parseColor("#ffffff"));

        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10.0f);
        barData.setValueTextColor(Color.parseColor("#ffffff"));
        barData.setValueFormatter(new BarValueFormatter());
        // 关闭高亮
        barData.setHighlightEnabled(false);
        // 设置柱子大小（矩阵宽度）
        barData.setBarWidth(0.2F);
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        // 设置数据 赋值
        mBarChart.setData(barData);
        // At most seven x units are visible at once; with dragging enabled in initChart, the
        // remaining days are reached by dragging.
        mBarChart.setVisibleXRange(0, 7);
    }

    @Override
    public Context getContext2() {
        return this;
    }

    @Override
    public void refreshData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the presenter to dispose the service's pending work as the activity is destroyed.
        presenter.refresh();
    }

}
