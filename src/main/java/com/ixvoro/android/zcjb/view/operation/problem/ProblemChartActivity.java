/*
 * Shows a total and a per-date line chart for one period, where the period is either a month
 * viewed day by day or a single month, and lets the user step through or pick that period.
 * initData reads the mode and the starting label, then reload and loadProblemData parse the text
 * in tvCurrentDate, work out a start and end, and ask the presenter for daily or monthly data. The
 * presenter answers through showProblemData or showError, which set the summary text and pass the
 * detail list to bindChart. The label text is the shared state: every navigation path rewrites it
 * before calling reload, and each load parses it again.
 */
package com.ixvoro.android.zcjb.view.operation.problem;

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

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.tracking.EventTracker;
import com.ixvoro.android.zcjb.util.DateUtil;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.ixvoro.android.zcjb.view.bean.ChartUIBean;
import com.ixvoro.android.zcjb.view.bean.ProblemChartActivityUIBean;
import com.ixvoro.android.zcjb.view.mpformatter.BarValueFormatter;
import com.ixvoro.android.zcjb.view.mpformatter.DateAxisFormatter;
import com.ixvoro.android.zcjb.view.widget.DayPickerDialog;
import com.ixvoro.android.zcjb.view.widget.SpinnerDatePickerDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Acts as the view side of ProblemChartContract, with the presenter created in onCreate and
 * detached in onDestroy.
 */
public class ProblemChartActivity extends BaseActivity implements ProblemChartContract.ViewContract {
    @BindView(R.id.activity_problem_chart_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_problem_chart_ivDateLastDay)
    ImageView ivDateLastDay;
    @BindView(R.id.activity_problem_chart_tvCurrentDate)
    TextView tvCurrentDate;
    @BindView(R.id.activity_problem_chart_ivDateNextDay)
    ImageView ivDateNextDay;
    @BindView(R.id.activity_problem_chart_tvProblem)
    TextView tvProblem;
    @BindView(R.id.activity_problem_chart_lineChart)
    LineChart lineChart;
    @BindView(R.id.activity_problem_chart_tvProblemLabel)
    TextView tvProblemLabel;

    /**
     * Passed to the presenter on each load; reload sets it back to 0, while the refresh menu item
     * sets it to 1 and leaves it there until the next reload.
     */
    private int refreshType = 0;  //数据加载方式：0：初始加载， 1：刷新加载更多
    /**
     * Written by the navigation handlers, but loads read the date from tvCurrentDate's text, so
     * this field only carries the parsed value between the steps of one click.
     */
    private DateTime currentDate;  //当前显示时间
    /**
     * Captured once when the activity is built, so every bound (no later than today, at most five
     * months back) is checked against that same instant for the activity's lifetime.
     */
    private final DateTime today = DateUtil.now();

    /**
     * Created in initChart and reused; bindChart replaces its labels on each data set, with label
     * i naming the entry whose x value is i.
     */
    private DateAxisFormatter xAxisFormatter;

    ProblemChartContract.PresenterContract presenter;

    /**
     * 1 selects day mode with "YYYY-MM-dd" labels; any other value selects month mode with
     * "YYYY-MM" labels.
     */
    private int dateType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_chart);
        ButterKnife.bind(this);
        presenter = new ProblemChartPresenter(this);
        // Must follow ButterKnife.bind, since it configures the bound toolbar and chart.
        initChart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void reload() {
        // reload always makes a type-0 load; only the menu refresh uses type 1.
        refreshType = 0;
        loadProblemData();
    }

    @Override
    public void initData(Bundle bundle) {
        // The bundle must carry a label already in the mode's format, because loadProblemData and
        // onClick parse tvCurrentDate with DateTime.parse.
        dateType = bundle.getInt("page_date_type");
        tvCurrentDate.setText(bundle.getString("dateTime"));

        reload();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_btn_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // Marks the load as a refresh and reloads the same period; the superclass result is still
        // returned so other items keep their default handling.
        if (i == R.id.menu_refresh) {
            EventTracker.onEvent("问题件量", "数据更新");
            refreshType = 1;
            loadProblemData();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initChart() {
        toolbar.setTitle("问题件量");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was just installed as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Starts currentDate at today; later clicks overwrite it from the label text.
        resetCurrentDate();

        lineChart.setTouchEnabled(true);
        lineChart.setPinchZoom(false);
        lineChart.setDragEnabled(true);
        // Scaling is off on both axes while drag is on, so with more than seven points the user
        // pans sideways instead of zooming.
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setScaleMinima(1f, 1f);
        lineChart.setDrawGridBackground(false);
        //设置动画
        lineChart.animateX(800);
        //设置空值文案
        lineChart.setNoDataText("暂无数据");
        lineChart.setDescription(null);

        xAxisFormatter = new DateAxisFormatter();
        //设置坐标轴
        int chartTextColor = Color.parseColor("#ffffff");
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(chartTextColor);
        xAxis.setAxisLineColor(chartTextColor);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(xAxisFormatter);
        // Granularity 1 keeps one tick per entry index, matching the one-label-per-index list
        // built in bindChart.
        xAxis.setGranularity(1f);

        //设置Y轴
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#f27e73"));
        leftAxis.setGridLineWidth(1f);
        // The axis starts at zero so padded zero entries sit on the baseline.
        leftAxis.setAxisMinValue(0f);
        leftAxis.setTextColor(chartTextColor);
        leftAxis.setDrawZeroLine(false);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setEnabled(false);

        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
    }

    private void bindChart(List<ChartUIBean> problemDetail) {
        // Null comes from showError; clearing empties the chart so its no-data text shows.
        if (problemDetail == null) {
            lineChart.clear();
            return;
        }
        ArrayList<String> labelsData = new ArrayList<>();
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        //问题件制表
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < problemDetail.size(); i++) {
            // Each xValue must be parseable by DateTime.parse; it is shown as month/day whatever
            // the mode.
            labelsData.add(DateTime.parse(problemDetail.get(i).xValue).toString("MM/dd"));
            entries.add(new Entry(i, problemDetail.get(i).yValue));
        }

        // Pads to seven slots with blank labels and zero values so few points still spread over a
        // full axis; with 4 points, entries 4, 5 and 6 are added with y 0.
        if (problemDetail.size() < 7) {
            for (int i = problemDetail.size(); i < 7; i++) {
                labelsData.add("");
                entries.add(new Entry(i, 0));
            }
        }

        xAxisFormatter.setLabels(labelsData);
        int color = getResources().getColor(R.color.white);
        LineDataSet set1 = new LineDataSet(entries, "");
        set1.setColor(color);
        set1.setCircleColor(color);
        set1.setLineWidth(2f);
        set1.setCircleRadius(5f);
        set1.setDrawCircleHole(true);
        set1.setCircleColorHole(getResources().getColor(R.color.COLOR_EF655F));
        set1.setDrawValues(true);
        set1.setValueTextSize(10f);
        set1.setValueTextColor(color);
        dataSets.add(set1);
        LineData lineData = new LineData(dataSets);
        // BarValueFormatter shapes the numbers drawn over each point.
        lineData.setValueFormatter(new BarValueFormatter());
        lineChart.setData(lineData);
        // Highlighting is turned off on the new data object, so this must follow setData.
        lineChart.getData().setHighlightEnabled(false);
        lineChart.animateX(800);
        // Applied after setData so it acts on the current data; at most seven x slots show at
        // once.
        lineChart.setVisibleXRange(0, 7);

    }

    @OnClick({R.id.activity_problem_chart_ivDateLastDay, R.id.activity_problem_chart_ivDateNextDay, R.id.activity_problem_chart_tvCurrentDate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_problem_chart_ivDateLastDay:
                // Each branch starts from the label text, so the label, not currentDate, decides
                // the period.
                currentDate = DateTime.parse(tvCurrentDate.getText().toString());
                if (dateType == 1) {
                    EventTracker.onEvent("问题件量", "查询上一天");
                    // No lower limit applies when stepping back by day.
                    currentDate = currentDate.minusDays(1);
                    tvCurrentDate.setText(currentDate.toString("YYYY-MM-dd"));
                    reload();
                } else {
                    EventTracker.onEvent("问题件量", "查询上一月");
                    // Five months before today is the oldest month allowed, giving six months with
                    // the current one; with today in month 8, stepping back stops once month 3 is
                    // shown.
                    DateTime lastDateTime = today.minusMonths(5);
                    if (currentDate.toString("YYYY-MM").equals(lastDateTime.toString("YYYY-MM"))) {
                        ToastUtil.show("最多只能查询6个月~");
                        return;
                    }
                    currentDate = currentDate.minusMonths(1);
                    tvCurrentDate.setText(currentDate.toString("YYYY-MM"));
                    reload();
                }
                break;
            case R.id.activity_problem_chart_ivDateNextDay:
                currentDate = DateTime.parse(tvCurrentDate.getText().toString());
                if (dateType == 1) {
                    EventTracker.onEvent("问题件量", "查询下一天");
                    // Comparing formatted strings ignores time of day, so the step is blocked once
                    // the label shows today's date.
                    if (currentDate.toString("YYYY-MM-dd").equals(today.toString("YYYY-MM-dd"))) {
                        ToastUtil.show("已选择到最近日期~");
                        return;
                    }
                    currentDate = currentDate.plusDays(1);
                    tvCurrentDate.setText(currentDate.toString("YYYY-MM-dd"));
                    reload();
                } else {
                    EventTracker.onEvent("问题件量", "查询下一月");
                    if (currentDate.toString("YYYY-MM").equals(today.toString("YYYY-MM"))) {
                        ToastUtil.show("已选择到最近月份~");
                        return;
                    }
                    currentDate = currentDate.plusMonths(1);
                    tvCurrentDate.setText(currentDate.toString("YYYY-MM"));
                    reload();
                }
                break;
            case R.id.activity_problem_chart_tvCurrentDate:
                currentDate = DateTime.parse(tvCurrentDate.getText().toString());
                if (dateType == 1) {
                    EventTracker.onEvent("问题件量", "查询特定日期");
                    DayPickerDialog dayPickerDialog = new DayPickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // DatePicker months are zero-based, hence month + 1.
                            currentDate = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                            // The picker's max date already caps the choice; this repeats the
                            // limit inside the callback.
                            if (currentDate.getMillis() > DateUtil.now().getMillis()) {
                                ToastUtil.show("最大查询日期不能超过" + DateUtil.now().toString("yyyy-MM-dd"));
                                return;
                            }
                            tvCurrentDate.setText(currentDate.toString("YYYY-MM-dd"));
                            reload();
                        }
                    }, currentDate.getYear(), currentDate.getMonthOfYear() - 1, currentDate.getDayOfMonth());
                    // Caps the picker at the last millisecond of the current day.
                    dayPickerDialog.getDatePicker().setMaxDate(DateUtil.now().millisOfDay().withMaximumValue().getMillis());
                    dayPickerDialog.show();
                } else {
                    EventTracker.onEvent("问题件量", "查询特定月份");
                    SpinnerDatePickerDialog spinnerDatePickerDialog = new SpinnerDatePickerDialog(this, R.style.SpinnerDatePickerDialogTheme
                            , new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // Parses to midnight on the first of the chosen month, so the current
                            // month is not after today and is accepted, while any later month is
                            // rejected.
                            DateTime pickedMonth = DateTime.parse(year + "-" + (month + 1));
                            if (pickedMonth.isAfter(today)) {
                                ToastUtil.show("已选择到最近月份~");
                                return;
                            }
                            // Zero-padded "YYYY-MM" strings sort in calendar order, so a plain
                            // string comparison finds months older than the five-month limit.
                            if (pickedMonth.toString("YYYY-MM").compareTo(today.minusMonths(5).toString("YYYY-MM")) < 0) {
                                ToastUtil.show("最多只能查询6个月~");
                                return;
                            }
                            currentDate = pickedMonth;
                            tvCurrentDate.setText(currentDate.toString("YYYY-MM"));
                            reload();
                        }
                    }, currentDate.getYear(), currentDate.getMonthOfYear() - 1, currentDate.getDayOfMonth(), true);
                    spinnerDatePickerDialog.show();
                }
                break;
        }
    }

    private void resetCurrentDate() {
        currentDate = today;
    }

    public void loadProblemData() {
        // Each call shows the waiting indicator, and both showProblemData and showError hide it.
        showWaiting();
        DateTime dateTime = DateTime.parse(tvCurrentDate.getText().toString());
        presenter.setDate(dateTime);

        if (dateType == 1) {
            // Day mode loads the whole month of the shown day, from its first day to its last, or
            // to today when that month is the current one.
            DateTime startTime = dateTime.dayOfMonth().withMinimumValue();
            DateTime endTime = dateTime.toString("YYYY-MM").equals(today.toString("YYYY-MM")) ? today : dateTime.dayOfMonth().withMaximumValue();
            presenter.loadDailyData(startTime, endTime, refreshType, 1);
        } else {
            //如果是本月，则截止日期为今天
            DateTime endTime = dateTime.toString("YYYY-MM").equals(today.toString("YYYY-MM")) ? today : dateTime.dayOfMonth().withMaximumValue();
            // In month mode the parsed label is already the first of the month, so it serves as
            // the start; the trailing 1 or 2 matches the mode of each branch.
            presenter.loadMonthlyData(dateTime, endTime, refreshType, 2);
        }
    }

    @Override
    public void showProblemData(ProblemChartActivityUIBean problemChartActivityUIBean) {
        hideWaiting();
        // problemAmount is shown exactly as the presenter supplies it.
        tvProblem.setText(problemChartActivityUIBean.problemAmount);
        if (dateType == 1) {
            tvProblemLabel.setText("问题件量");
        } else {
            tvProblemLabel.setText("本月问题件量");
        }
        // A null detail list clears the chart, as in showError.
        bindChart(problemChartActivityUIBean.problemDetail);
    }

    @Override
    public void showError(String msg) {
        hideWaiting();
        ToastUtil.show(msg);
        if (dateType == 1) {
            tvProblemLabel.setText("问题件量");
        } else {
            tvProblemLabel.setText("本月问题件量");
        }
        // Dashes replace the total so a failed load does not leave the previous period's number
        // beside the label.
        tvProblem.setText("--");
        bindChart(null);
    }
}
