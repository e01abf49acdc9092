/*
 * Shows a leave amount and a line chart for one day or month, and lets the user step through
 * periods or pick one. The text in tvCurrentDate holds the selected period: each navigation action
 * parses it, shifts it, writes it back and calls refreshData, and loadChartData parses it again to
 * build the ZcjbSiteBillReqBean sent to LeaveChartPresenter. The presenter answers through
 * showChart or showError; both hide the waiting indicator, set the label and redraw the chart.
 * dateType, read in initData, selects day mode when it is 1 and month mode otherwise.
 */
package com.ixvoro.android.zcjb.activity.operation.leave;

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
import com.ixvoro.android.zcjb.activity.bean.LeaveChartActivityUIBean;
import com.ixvoro.android.zcjb.activity.mpformatter.BarValueFormatter;
import com.ixvoro.android.zcjb.activity.mpformatter.DateAxisFormatter;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog;
import com.ixvoro.android.zcjb.view.SpinnerDatePickerDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class LeaveChartActivity extends BaseActivity implements LeaveChartContract.View {

    /**
     * Created in onCreate after binding, and told to refresh in onDestroy.
     */
    LeaveChartPresenter presenter;

    @BindView(R.id.activity_leave_chart_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_leave_chart_tvCurrentDate)
    TextView tvCurrentDate;
    @BindView(R.id.activity_leave_chart_ivDateNextDay)
    ImageView ivDateNextDay;
    @BindView(R.id.activity_leave_chart_ivDateLastDay)
    ImageView ivDateLastDay;
    @BindView(R.id.activity_leave_chart_lineChart)
    LineChart lineChart;
    @BindView(R.id.activity_leave_chart_tvLeave)
    TextView tvLeave;
    @BindView(R.id.activity_leave_chart_tvLeaveLabel)
    TextView tvLeaveLabel;

    /**
     * A working copy only; each click handler re-reads it from tvCurrentDate before changing it.
     */
    private DateTime selectedDate;
    /**
     * 1 means day mode, with "YYYY-MM-dd" text and single-day steps; any other value means month
     * mode, with "YYYY-MM" text and month steps.
     */
    private int dateType;

    private DateAxisFormatter xAxisFormatter;
    private int refreshMode = 0; //0非手动刷新，1 手动刷新
    /**
     * Fixed at construction and used as the latest day or month that navigation and loading may
     * reach.
     */
    private final DateTime today = ChartDataUtils.getYesterdayEnd();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_chart);
        ButterKnife.bind(this);
        presenter = new LeaveChartPresenter(this);

        initChart();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.refresh();
    }

    @Override
    public void refreshData() {
        // Resetting to 0 here means only the refresh menu item sends mode 1 to the presenter;
        // every date change is sent as mode 0.
        refreshMode = 0;
        loadChartData();
    }

    @Override
    public void initData(Bundle bundle) {
        // The bundle must carry both keys; the dateTime text must be parseable by DateTime.parse,
        // because every later action parses tvCurrentDate again.
        dateType = bundle.getInt("page_date_type");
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
            FirebaseEvent.trackFirebaseEvent("留仓件量","数据更新");
            refreshMode = 1;
            loadChartData();
        }
        // Passing every item on to the base class keeps other menu actions working, including the
        // one behind the home-up button enabled in initChart.
        return super.onOptionsItemSelected(item);
    }

    private void initChart() {

        toolbar.setTitle("留仓件量");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        resetDate();

        lineChart.setTouchEnabled(true);
        lineChart.setPinchZoom(false);
        lineChart.setDragEnabled(true);
        // With scaling off but dragging on, the only way to see more than the seven visible points
        // is to drag sideways.
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setScaleMinima(1f, 1f);
        lineChart.setDrawGridBackground(false);
        lineChart.animateX(800);
        lineChart.setNoDataText("暂无数据");
        lineChart.setDescription(null);

        xAxisFormatter = new DateAxisFormatter();
        int colorWhite = Color.parseColor("#ffffff");

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(colorWhite);
        xAxis.setAxisLineColor(colorWhite);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(xAxisFormatter);
        xAxis.setGranularity(1f); // only intervals of 1 day

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#f27e73"));
        leftAxis.setGridLineWidth(1f);
        // The value axis always starts at zero, so small counts are not stretched to fill the
        // height.
        leftAxis.setAxisMinValue(0f);
        leftAxis.setTextColor(colorWhite);
        leftAxis.setDrawZeroLine(false);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setEnabled(false);

        lineChart.getLegend().setEnabled(false);
    }

    private void drawChart(List<ChartUIBean> list) {

        // A null list clears the chart, so the no-data text appears instead of the previous
        // period's line.
        if (list == null) {
            lineChart.clear();
            return;
        }

        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        ArrayList<Entry> yVals = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            // Each xValue must be parseable by DateTime.parse; its label is shortened to
            // month/day, and the point's x is its list index.
            DateTime dateTime = DateTime.parse(list.get(i).xValue);
            xValues.add(dateTime.toString("MM/dd"));
            yVals.add(new Entry(i, list.get(i).yValue));
        }

        //不足七天数据补零
        if (list.size() < 7) {
            // For example, 4 points add entries at x = 4, 5 and 6 with value 0 and empty labels,
            // so the axis always spans at least seven slots.
            for (int i = list.size(); i < 7; i++) {
                xValues.add("");
                yVals.add(new Entry(i, 0));
            }
        }

        // The formatter looks up labels by entry x, so xValues must stay aligned with the indexes
        // used above.
        xAxisFormatter.setLabels(xValues);

        int colorWhite = getResources().getColor(R.color.white);
        LineDataSet set1 = new LineDataSet(yVals, "");
        set1.setColor(colorWhite);
        set1.setCircleColor(colorWhite);
        set1.setLineWidth(2f);
        set1.setCircleRadius(5f);
        set1.setDrawCircleHole(true);
        set1.setCircleColorHole(getResources().getColor(R.color.COLOR_EF655F));
        set1.setDrawValues(true);
        set1.setValueTextSize(10f);
        set1.setValueTextColor(colorWhite);

        dataSets.add(set1);

        LineData data = new LineData(dataSets);
        data.setValueFormatter(new BarValueFormatter());

        lineChart.setData(data);
        // Called after setData because getData is only filled from that point on.
        lineChart.getData().setHighlightEnabled(false);
        lineChart.animateX(800);
        // At most seven points are visible at a time; longer series are reached by dragging.
        lineChart.setVisibleXRange(0, 7);
    }

    @OnClick({R.id.activity_leave_chart_ivDateLastDay, R.id.activity_leave_chart_ivDateNextDay, R.id.activity_leave_chart_tvCurrentDate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_leave_chart_ivDateLastDay:
                // In day mode the text parses to that day; in month mode the "YYYY-MM" text parses
                // to the first day of that month.
                selectedDate = DateTime.parse(tvCurrentDate.getText().toString());
                if (dateType == 1) {
                    FirebaseEvent.trackFirebaseEvent("留仓件量","查询上一天");
                    selectedDate = selectedDate.minusDays(1);
                    tvCurrentDate.setText(selectedDate.toString("YYYY-MM-dd"));
                    refreshData();
                } else {
                    FirebaseEvent.trackFirebaseEvent("留仓件量","查询上一月");
                    // The earliest month allowed is five months before today's month, so six
                    // months in all can be viewed; stepping back from that month only shows a
                    // toast.
                    if (selectedDate.toString("YYYY-MM").equals(today.minusMonths(5).toString("YYYY-MM"))) {
                        AppUtils.showToast("最多只能查询6个月~");
                        return;
                    }
                    selectedDate = selectedDate.minusMonths(1);
                    tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
                    refreshData();
                }
                break;

            case R.id.activity_leave_chart_ivDateNextDay:
                selectedDate = DateTime.parse(tvCurrentDate.getText().toString());
                if (dateType == 1) {
                    FirebaseEvent.trackFirebaseEvent("留仓件量","查询下一天");
                    // Days are compared as "YYYY-MM-dd" text, so stepping forward stops at today's
                    // day regardless of the time of day.
                    if (selectedDate.toString("YYYY-MM-dd").equals(today.toString("YYYY-MM-dd"))) {
                        AppUtils.showToast("已选择到最近日期~");
                    } else {
                        selectedDate = selectedDate.plusDays(1);
                        tvCurrentDate.setText(selectedDate.toString("YYYY-MM-dd"));
                        refreshData();
                    }
                } else {
                    FirebaseEvent.trackFirebaseEvent("留仓件量","查询下一月");
                    if (selectedDate.toString("YYYY-MM").equals(today.toString("YYYY-MM"))) {
                        AppUtils.showToast("已选择到最近月份~");
                    } else {
                        selectedDate = selectedDate.plusMonths(1);
                        tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
                        refreshData();
                    }
                }

                break;
            case R.id.activity_leave_chart_tvCurrentDate:
                selectedDate = DateTime.parse(tvCurrentDate.getText().toString());
                if (dateType == 1) {
                    FirebaseEvent.trackFirebaseEvent("留仓件量","查询特定日期");
                    SdkDatePickerDialog builder =
                            new SdkDatePickerDialog(LeaveChartActivity.this, new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                    // DatePicker months count from zero, hence the +1 before the
                                    // text is parsed.
                                    selectedDate = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);

                                    // The limit is computed again at pick time rather than taken
                                    // from the field today, so it follows the current clock.
                                    if (selectedDate.getMillis() > ChartDataUtils.getYesterdayEnd().getMillis()) {
                                        AppUtils.showToast("最大查询日期不能超过" + ChartDataUtils.getYesterdayEnd().toString("yyyy-MM-dd"));
                                        return;
                                    }

                                    tvCurrentDate.setText(selectedDate.toString("YYYY-MM-dd"));
                                    refreshData();

                                }
                            }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());

                    // The maximum is set to the last millisecond of that day, so the whole day
                    // itself remains selectable.
                    builder.getDatePicker().setMaxDate(ChartDataUtils.getYesterdayEnd().millisOfDay().withMaximumValue().getMillis());
                    builder.show();
                } else {
                    FirebaseEvent.trackFirebaseEvent("留仓件量","查询特定月份");
                    new SpinnerDatePickerDialog(LeaveChartActivity.this, R.style.SpinnerDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                            // The picked day is ignored; year and month alone parse to the first
                            // day of that month.
                            DateTime pickedMonth = DateTime.parse(year + "-" + (month + 1));
                            // A month starting after today is in the future and is rejected.
                            if (pickedMonth.isAfter(today)) {
                                AppUtils.showToast("已选择到最近月份~");
                                return;
                            }
                            // Zero-padded "YYYY-MM" text sorts in calendar order, so this string
                            // comparison rejects any month earlier than five months before today's
                            // month.
                            if (pickedMonth.toString("YYYY-MM").compareTo(today.minusMonths(5).toString("YYYY-MM")) < 0) {
                                AppUtils.showToast("最多只能查询6个月~");
                                return;
                            }
                            selectedDate = pickedMonth;
                            tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
                            refreshData();
                        }
                    }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth(), true).show();
                }

                break;
        }
    }

    private void resetDate() {
        selectedDate = today;
    }

    public void loadChartData() {
        showWaiting();
        // The period is parsed again from the label, so a load always matches what is displayed.
        DateTime time = DateTime.parse(tvCurrentDate.getText().toString());
        presenter.setDate(time);
        ZcjbSiteBillReqBean reqBean = new ZcjbSiteBillReqBean();
        reqBean.sitecode = AppPrefs.getInstance().getCurrentUser().siteCode;
        reqBean.searchdatetype = 2;
        // fromtime is the start of the parsed day: the chosen day in day mode, or the first of the
        // month in month mode.
        reqBean.fromtime = ChartDataUtils.startOfDay(time);
        // In today's month the range is cut at today; in any other month it runs to that month's
        // last day, and this applies in day mode too.
        if(time.toString("YYYY-MM").equals(today.toString("YYYY-MM"))){
            reqBean.totime = today;
        }else{
            reqBean.totime = time.dayOfMonth().withMaximumValue();
        }

        presenter.loadBills(reqBean, refreshMode, 2);
    }

    @Override
    public void showChart(LeaveChartActivityUIBean bean) {
        hideWaiting();
        tvLeave.setText(bean.leaveAmount);
        if(dateType==1){
            tvLeaveLabel.setText("留仓件量");
        }else{
            tvLeaveLabel.setText("本月留仓件量");
        }

        drawChart(bean.leaveDetail);
    }

    @Override
    public void showError(String error) {
        hideWaiting();
        AppUtils.showToast(error);

        // The amount falls back to "--" and the chart is cleared, so no figures from the previous
        // period stay on screen after a failure.
        tvLeave.setText("--");
        if(dateType==1){
            tvLeaveLabel.setText("留仓件量");
        }else{
            tvLeaveLabel.setText("本月留仓件量");
        }
        drawChart(null);
    }

}
