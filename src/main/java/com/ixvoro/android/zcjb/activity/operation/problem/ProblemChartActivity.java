/*
 * Shows one month of daily problem-item counts as a line chart, with month navigation limited to
 * the current month and the five months before it. The month on display is held as "YYYY-MM" text
 * in tvCurrentDate. Each navigation path parses that text, shifts it, writes it back and calls
 * refreshData. loadData turns that text into a start time and an end time for the presenter, which
 * answers through showDetail or showError. Both of those hide the waiting indicator and redraw the
 * chart. onDestroy calls presenter.refresh to dispose the pending request work.
 */
package com.ixvoro.android.zcjb.activity.operation.problem;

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
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.bean.ChartUIBean;
import com.ixvoro.android.zcjb.activity.bean.ProblemChartActivityUIBean;
import com.ixvoro.android.zcjb.activity.mpformatter.BarValueFormatter;
import com.ixvoro.android.zcjb.activity.mpformatter.DateAxisFormatter;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.view.SpinnerDatePickerDialog;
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

public class ProblemChartActivity extends BaseActivity implements ProblemContract.View {

    /**
     * Re-read from the label at the start of each click case; its value seeds the date picker
     * dialog.
     */
    private DateTime selectedDate;
    ProblemContract.Presenter presenter;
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
    private DateAxisFormatter xAxisFormatter;
    /**
     * 0 for an ordinary reload and 1 after the refresh menu item. refreshData puts it back to 0,
     * so a 1 lasts only until the next navigation.
     */
    private int queryType = 0;
    // 今天
    private final DateTime today = DateTime.now().millisOfDay().withMaximumValue();
    @BindView(R.id.activity_problem_chart_tvProblemLabel)
    TextView tvProblemLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_chart);
        ButterKnife.bind(this);
        presenter = new ProblemChartPresenter(this);
        initChart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the presenter's request work together with the screen.
        presenter.refresh();
    }

    @Override
    public void refreshData() {
        queryType = 0;
        loadData();
    }

    @Override
    public void initData(Bundle bundle) {
        // The bundle string becomes the label text that loadData and every click case parse with
        // DateTime.parse, so it has to be a parseable "YYYY-MM" month.
        tvCurrentDate.setText(bundle.getString("dateTime"));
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
            FirebaseEvent.trackFirebaseEvent("", "");
            // Calls loadData directly instead of refreshData, because refreshData would reset
            // queryType back to 0.
            queryType = 1;
            loadData();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs once from onCreate after ButterKnife.bind, since the bound toolbar and chart fields are
     * null before binding.
     */
    private void initChart() {
        toolbar.setTitle("");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        resetSelectedDate();

        lineChart.setTouchEnabled(true);
        lineChart.setPinchZoom(false);
        lineChart.setDragEnabled(true);
        // With both scale axes off and minima of 1, the chart stays at its base zoom and
        // horizontal dragging is the only way to move along the points.
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setScaleMinima(1f, 1f);
        lineChart.setDrawGridBackground(false);
        lineChart.animateX(800);
        lineChart.setNoDataText("");
        lineChart.setDescription(null);

        xAxisFormatter = new DateAxisFormatter();
        int gray = Color.parseColor("#ffffff");
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(gray);
        xAxis.setAxisLineColor(gray);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(xAxisFormatter);
        // A granularity of 1 keeps x labels on whole positions, matching the integer x values that
        // drawChart gives each point.
        xAxis.setGranularity(1f);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#f27e73"));
        leftAxis.setGridLineWidth(1f);
        // The left axis starts at zero, so counts are drawn from a zero baseline.
        leftAxis.setAxisMinValue(0);
        leftAxis.setTextColor(gray);
        leftAxis.setDrawZeroLine(false);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setEnabled(false);

        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
    }

    /**
     * A null list, which is what showError passes, clears the chart. Otherwise each item's xValue
     * is parsed as a date and labelled "MM/dd", and its yValue is plotted at x equal to its index.
     */
    private void drawChart(List<ChartUIBean> list) {
        if (list == null) {
            lineChart.clear();
            return;
        }
        List<String> listXValue = new ArrayList<>();
        List<ILineDataSet> listDataSet = new ArrayList<>();
        List<Entry> listValues = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DateTime dateTime = DateTime.parse(list.get(i).xValue);
            listXValue.add(dateTime.toString("MM/dd"));
            listValues.add(new Entry(i, list.get(i).yValue));
        }
        // pad the chart to at least 7 points
        if (list.size() < 7) {
            // Example: with 4 items, positions 4, 5 and 6 are added with empty labels and value 0,
            // giving 7 points; 7 or more items add nothing.
            for (int i = list.size(); i < 7; i++) {
                listXValue.add("");
                listValues.add(new Entry(i, 0));
            }
        }
        // The label list holds one entry per point in the same order, padding included.
        xAxisFormatter.setLabels(listXValue);
        int white = getResources().getColor(R.color.white);
        LineDataSet dataSet = new LineDataSet(listValues, "");
        dataSet.setColor(white);
        dataSet.setCircleColor(white);
        dataSet.setLineWidth(2f);
        dataSet.setCircleRadius(5f);
        dataSet.setDrawCircleHole(true);
        dataSet.setCircleColorHole(getResources().getColor(R.color.COLOR_EF655F));
        dataSet.setDrawValues(true);
        dataSet.setValueTextSize(10f);
        dataSet.setValueTextColor(white);
        listDataSet.add(dataSet);
        LineData data = new LineData(listDataSet);
        data.setValueFormatter(new BarValueFormatter());
        lineChart.setData(data);
        ((LineData) lineChart.getData()).setHighlightEnabled(false);
        lineChart.animateX(800);
        // Shows at most seven x units at a time; points beyond that are reached by dragging.
        lineChart.setVisibleXRange(0, 7);
    }

    @OnClick({R.id.activity_problem_chart_ivDateLastDay, R.id.activity_problem_chart_tvCurrentDate, R.id.activity_problem_chart_ivDateNextDay})
    public void onClick(View view) {
        // All three bound views route here, and each case first re-reads the label so that
        // selectedDate matches the month on screen.
        switch (view.getId()) {
            case R.id.activity_problem_chart_ivDateLastDay:
                selectedDate = DateTime.parse(tvCurrentDate.getText().toString());
                FirebaseEvent.trackFirebaseEvent("", "");
                // Back stops once the shown month equals today minus five months. With today in
                // month M the earliest month is M-5, six months in all.
                if (selectedDate.toString("YYYY-MM").equals(today.minusMonths(5).toString("YYYY-MM"))) {
                    AppUtils.showToast("最多只能查询6个月~");
                    return;
                }
                selectedDate = selectedDate.minusMonths(1);
                tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
                refreshData();
                break;
            case R.id.activity_problem_chart_ivDateNextDay:
                selectedDate = DateTime.parse(tvCurrentDate.getText().toString());
                FirebaseEvent.trackFirebaseEvent("", "");
                // Forward stops at the current month.
                if (selectedDate.toString("YYYY-MM").equals(today.toString("YYYY-MM"))) {
                    AppUtils.showToast("已选择到最近月份~");
                    return;
                }
                selectedDate = selectedDate.plusMonths(1);
                tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
                refreshData();
                break;
            case R.id.activity_problem_chart_tvCurrentDate:
                selectedDate = DateTime.parse(tvCurrentDate.getText().toString());
                FirebaseEvent.trackFirebaseEvent("", "");
                SpinnerDatePickerDialog dialog = new SpinnerDatePickerDialog(
                        this,
                        R.style.SpinnerDatePickerDialogTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // The picker's month is zero-based, hence the +1; parsing
                                // "year-month" gives midnight on the first day of that month.
                                DateTime pickedMonth = DateTime.parse(year + "-" + (month + 1));
                                if (pickedMonth.isAfter(today)) {
                                    AppUtils.showToast("已选择到最近月份~");
                                    return;
                                }
                                // Fixed-width "YYYY-MM" strings sort in the same order as the
                                // months, so this text comparison rejects anything earlier than
                                // M-5.
                                if (pickedMonth.toString("YYYY-MM").compareTo(today.minusMonths(5).toString("YYYY-MM")) < 0) {
                                    AppUtils.showToast("最多只能查询6个月~");
                                    return;
                                }
                                selectedDate = pickedMonth;
                                tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
                                refreshData();
                            }
                        },
                        selectedDate.getYear(),
                        selectedDate.getMonthOfYear() - 1,
                        selectedDate.getDayOfMonth(),
                        true);
                dialog.show();
                break;
            default:
                break;
        }
    }

    private void resetSelectedDate() {
        selectedDate = today;
    }

    /**
     * showWaiting here is matched by hideWaiting in both showDetail and showError. setDate is
     * called before loadDetail so the presenter has the month for its per-day match.
     */
    public void loadData() {
        showWaiting();
        DateTime startTime = DateTime.parse(tvCurrentDate.getText().toString());
        presenter.setDate(startTime);
        // For the current month the range ends at today, which is the last millisecond of today.
        // For an earlier month it ends at the last millisecond of that month's last day.
        DateTime endTime = startTime.toString("YYYY-MM").equals(today.toString("YYYY-MM")) ? today : startTime.dayOfMonth().withMaximumValue().millisOfDay().withMaximumValue();
        presenter.loadDetail(startTime, endTime, queryType, 2);
    }

    @Override
    public void showDetail(ProblemChartActivityUIBean problemUIBean) {
        hideWaiting();
        tvProblem.setText(problemUIBean.problemAmount);
        tvProblemLabel.setText("本月问题件量");
        drawChart(problemUIBean.problemDetail);
    }

    @Override
    public void showError(String error) {
        hideWaiting();
        AppUtils.showToast(error);
        tvProblemLabel.setText("本月问题件量");
        // After a failure the total shows "--" and the chart is cleared.
        tvProblem.setText("--");
        drawChart(null);
    }
}
