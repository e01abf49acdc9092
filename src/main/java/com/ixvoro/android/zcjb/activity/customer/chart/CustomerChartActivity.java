/*
 * Shows one customer's daily output for a chosen month as a scrollable bar chart. The month being
 * shown is kept as a DateTime in the month label's tag. The previous and next arrows and the
 * spinner picker change that tag and call loadData, which turns it into a millisecond range and
 * sends it to CustomerChartPresenter. The presenter answers through showChartData or showError;
 * both hide the waiting indicator, reset chartList and the monthly total, and redraw or clear the
 * chart. chartList is also serialized for the landscape detail screen, and onDestroy asks the
 * presenter to dispose outstanding requests.
 */
package com.ixvoro.android.zcjb.activity.customer.chart;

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
import com.ixvoro.android.zcjb.model.bean.request.CustomerChartReqModel;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.SpinnerDatePickerDialog;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class CustomerChartActivity extends BaseActivity implements ChartContract.View {
    /**
     * Upper bound for navigation and for the end of the current month's query range; it is fixed
     * when the activity is constructed.
     */
    private final DateTime currentMonth = ChartDataUtils.getYesterdayEnd();
    /**
     * Only written by initData; every later read of the shown month goes through mTxtMonth's tag
     * instead.
     */
    private DateTime selectedMonth;
    /**
     * -1 marks a missing customer id, and loadData refuses to request data while it holds.
     */
    private long customerId = -1;
    /**
     * Latest rows from the presenter, kept so the landscape button can pass them on as JSON; it is
     * emptied on error.
     */
    private List<ChartUIBean> chartList = new ArrayList<>();
    private CustomerChartPresenter presenter;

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
     * Shared with the X axis so renderBars can swap in new labels without rebuilding the axis.
     */
    private DateAxisFormatter xValueFormatter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_chart);
        ButterKnife.bind(this);

        mViewToolbar.setTitle("客户出件量");
        setSupportActionBar(mViewToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The presenter holds this view and calls back into it, so it must exist before initData
        // triggers loadData.
        presenter = new CustomerChartPresenter(this);

        initChart();
    }

    private void initChart() {
        // Dragging stays on while every zoom gesture is off, so the user scrolls horizontally
        // through the fixed seven-bar window set in renderBars.
        mBarChart.setTouchEnabled(true);
        mBarChart.setDragEnabled(true);
        mBarChart.setDoubleTapToZoomEnabled(false);
        mBarChart.setScaleEnabled(false);
        mBarChart.setPinchZoom(false);
        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawValueAboveBar(true);
        mBarChart.setDrawGridBackground(false);
        mBarChart.animateXY(1500, 1500);
        // Text drawn while the chart has no data, for example after showError calls clear().
        mBarChart.setNoDataText("暂无数据");
        mBarChart.setDescription(null);

        xValueFormatter = new DateAxisFormatter();
        int color = Color.parseColor("#ffffff");
        // x坐标轴
        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(color);
        xAxis.setAxisLineColor(color);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(xValueFormatter);

        // y坐标轴
        YAxis yAxis = mBarChart.getAxisLeft();
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(true);
        yAxis.setGridColor(Color.parseColor("#f27e73"));
        yAxis.setGridLineWidth(1f);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setSpaceTop(0f);
        yAxis.setTextColor(color);
        // Bars grow from zero. The second setSpaceTop call below overrides the earlier 0f, leaving
        // 4 percent headroom above the tallest bar.
        yAxis.setAxisMinimum(0f);
        yAxis.setSpaceTop(4f);

        // y右侧
        mBarChart.getAxisRight().setEnabled(false);
        // 去掉显示线条的标志
        mBarChart.getLegend().setEnabled(false);
    }

    @Override
    public void initData(Bundle bundle) {
        // Without date_time the label tag stays null, and loadData and the arrow handlers read
        // that tag.
        if (bundle.containsKey("date_time")) {
            selectedMonth = DateTime.parse(bundle.getString("date_time"));
            // The tag, not the text, is the value the other handlers read. The text is only its
            // "YYYY-MM" display form.
            mTxtMonth.setText(selectedMonth.toString("YYYY-MM"));
            mTxtMonth.setTag(selectedMonth);
        }

        if (bundle.containsKey("customer_id")) {
            customerId = bundle.getLong("customer_id");
        }
        if (bundle.containsKey("date_name")) {
            mTxtName.setText(bundle.getString("date_name"));
        }
        // The first query is issued here, after the month and customer id have been taken from the
        // bundle.
        loadData();
    }

    @OnClick({R.id.imgPreMonth, R.id.txtMonth, R.id.imgNextMonth, R.id.ImgDetail, R.id.txt_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgPreMonth:
                FirebaseEvent.trackFirebaseEvent("CustomerChartActivity", "查询上一月");
                // Stepping back has no lower limit. Each click moves the tag one month earlier and
                // reloads.
                DateTime time = ((DateTime) mTxtMonth.getTag()).minusMonths(1);
                mTxtMonth.setText(time.toString("YYYY-MM"));
                mTxtMonth.setTag(time);
                loadData();
                break;
            case R.id.imgNextMonth:
                DateTime nextMonth = (DateTime) mTxtMonth.getTag();
                FirebaseEvent.trackFirebaseEvent("CustomerChartActivity", "查询下一月");
                // Months are compared by their "YYYY-MM" strings, so the day and time inside the
                // two DateTimes are ignored. Forward stepping stops at currentMonth's month.
                if (nextMonth.toString("YYYY-MM").equals(currentMonth.toString("YYYY-MM"))) {
                    ToastUtil.show("已选择到最近月份~");
                } else {
                    time = nextMonth.plusMonths(1);
                    mTxtMonth.setText(time.toString("YYYY-MM"));
                    mTxtMonth.setTag(time);
                    loadData();
                }
                break;
            case R.id.txtMonth:
                DateTime monthTime = (DateTime) mTxtMonth.getTag();
                FirebaseEvent.trackFirebaseEvent("CustomerChartActivity", "查询特定月份");
                // Joda months run from 1 to 12, but the picker expects 0 to 11, hence the -1 here
                // and the +1 in onDatePicked.
                new SpinnerDatePickerDialog(this, R.style.SpinnerDatePickerDialogTheme, (datePicker, year, month, dayOfMonth) -> {
                    onDatePicked(datePicker, year, month, dayOfMonth);
                }, monthTime.getYear(), monthTime.getMonthOfYear() - 1, monthTime.getDayOfMonth())
                        .show();
                break;
            // 横屏按钮
            case R.id.ImgDetail:
                FirebaseEvent.trackFirebaseEvent("CustomerChartActivity", "横屏按钮");
                Bundle bundle = new Bundle();
                // The rows travel as a JSON string under "data", with both flags false, to
                // CombinedHorizontalActivity.
                bundle.putString("data", JsonUtils.toJson(chartList));
                bundle.putBoolean("show_line_chart", false);
                bundle.putBoolean("move_to_end", false);
                ActivityStack.jump()
                        .setTarget(CombinedHorizontalActivity.class)
                        .setExtras(bundle)
                        .start();
                break;
            case R.id.txt_name:
                // The name can be too long for its label, so tapping it shows the full text in a
                // toast; an empty name is skipped.
                String name = mTxtName.getText().toString();
                if (!TextUtils.isEmpty(name)) {
                    ToastUtil.show(name);
                }
                break;
        }
    }

    private void onDatePicked(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Parsing "year-month" gives the first day of that month at midnight; for example, picker
        // month 0 becomes "year-1". The day chosen in the picker is dropped.
        DateTime time = DateTime.parse(year + "-" + (month + 1));
        // Any later month begins after currentMonth and is rejected. The current month begins
        // before it and is accepted.
        if (time.isAfter(currentMonth)) {
            ToastUtil.show("已选择到最近月份~");
            return;
        }
        mTxtMonth.setText(time.toString("YYYY-MM"));
        mTxtMonth.setTag(time);
        loadData();
    }

    /**
     * 加载数据(天)
     */
    private void loadData() {
        if (customerId == -1) {
            ToastUtil.show("客户参数不合法！");
            return;
        }

        // Each path that reaches the presenter ends in showChartData or showError, and both call
        // hideWaiting.
        showWaiting();
        DateTime forDate = (DateTime) mTxtMonth.getTag();
        // The range starts at the start of day 1 of the tag's month.
        DateTime startTime = ChartDataUtils.startOfDay(forDate.dayOfMonth().withMinimumValue());
        // For the current month the range ends at the end of currentMonth's day rather than at
        // month end. Past months run to the end of their last day.
        DateTime endTime = forDate.toString("YYYY-MM").equals(currentMonth.toString("YYYY-MM")) ?
                ChartDataUtils.endOfDay(currentMonth) : ChartDataUtils.endOfDay(forDate.dayOfMonth().withMaximumValue());
        CustomerChartReqModel req = new CustomerChartReqModel();
        req.startTimeDate = startTime.getMillis();
        req.endTimeDate = endTime.getMillis();
        req.id = customerId;
        presenter.loadChart(req);
    }

    /**
     * Left empty, so this screen reloads only on navigation and on initData.
     */
    @Override
    public void refreshData() {
    }

    @Override
    public void showError(String msg) {
        hideWaiting();
        // Clearing chartList keeps the landscape button from showing rows from an earlier month
        // after a failed load.
        chartList.clear();
        ToastUtil.show(msg);
        mBarChart.clear();
        // "--" stands in for the total when no answer is available.
        mTxtMonthCount.setText("本月出件量：--");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showChartData(List<ChartUIBean> data, int totalCount) {
        hideWaiting();
        // The list passed in is copied into chartList, so later changes to it by the caller do not
        // reach this activity's copy.
        chartList.clear();
        chartList.addAll(data);
        mTxtMonthCount.setText("本月出件量：" + totalCount);
        renderBars(data);
    }

    /**
     * 月（天） Bar数据
     */
    private void renderBars(List<ChartUIBean> data) {
        // Drops the previous data set before building new entries.
        mBarChart.clear();

        ArrayList<String> labels = new ArrayList<>();
        ArrayList<BarEntry> yValues = new ArrayList<>();
        for (int i = 0; i < data.size(); ++i) {
            // Each xValue must parse as a date. The presenter builds it as a year prefix plus the
            // item name, and only month and day are shown.
            labels.add(DateTime.parse(data.get(i).xValue).toString("MM/dd"));
            // Bars are placed at x = 0, 1, 2 … in list order, so the labels list above has the
            // same order as the bar positions.
            yValues.add(new BarEntry(i, data.get(i).yValue));
        }

        xValueFormatter.setLabels(labels);
        BarDataSet set1 = new BarDataSet(yValues, "");
        set1.setColor(Color.parseColor("#ffffff"));
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10f);
        barData.setValueTextColor(Color.parseColor("#ffffff"));
        // 设置Y轴数据格式转换
        barData.setValueFormatter(new BarValueFormatter());
        // 设置点击到bar之后是否显示highlight指示
        barData.setHighlightEnabled(false);
        // Bar width is in X-axis units, so each bar fills a fifth of the space between
        // neighbouring positions.
        barData.setBarWidth(0.2f);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        mBarChart.setData(barData);
        // Shows at most seven x units at a time; with dragging enabled, wider months scroll
        // horizontally.
        mBarChart.setVisibleXRange(0,7);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the service's pending requests once the screen is destroyed.
        presenter.refresh();
    }

    @Override
    public Context getContext2() {
        return this;
    }
}
