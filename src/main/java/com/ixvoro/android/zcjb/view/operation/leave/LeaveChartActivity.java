/*
 * Shows a leave count for one day or month, with a line chart, and lets the user step to the
 * previous or next period or pick one from a dialog. The text in tvCurrentDate holds the selected
 * period and is the only input to each query: the navigation handlers rewrite it and call reload,
 * and loadData parses it, builds a request and passes it to the presenter. The view callbacks
 * showLeaveData and showError end each load: both hide the waiting dialog that loadData opened,
 * then redraw the total, the label and the chart. All navigation bounds are checked against today,
 * which is captured once when the activity is created.
 */
package com.ixvoro.android.zcjb.view.operation.leave;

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
import com.ixvoro.android.zcjb.config.AppConfig;
import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;
import com.ixvoro.android.zcjb.tracking.EventTracker;
import com.ixvoro.android.zcjb.util.DateUtil;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.ixvoro.android.zcjb.view.bean.ChartUIBean;
import com.ixvoro.android.zcjb.view.bean.LeaveChartActivityUIBean;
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
 * Description: 留仓件量页
 */
public class LeaveChartActivity extends BaseActivity implements LeaveChartView {

    /**
     * Passed to the presenter with each request: reload sets it to 0 and the menu refresh sets it
     * to 1. The menu path calls loadData directly, so the value stays 1 until the next reload.
     */
    private int refreshMode = 0;

    /**
     * Fixed when the activity is constructed, so the "latest day" and "six months" limits use that
     * moment and do not move if the screen stays open past midnight.
     */
    private final DateTime today = DateUtil.now();
    LeaveChartPresenter presenter;

    @BindView(R.id.activity_leave_chart_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_leave_chart_ivDateLastDay)
    ImageView ivDateLastDay;
    @BindView(R.id.activity_leave_chart_tvCurrentDate)
    TextView tvCurrentDate;
    @BindView(R.id.activity_leave_chart_ivDateNextDay)
    ImageView ivDateNextDay;
    @BindView(R.id.activity_leave_chart_tvLeave)
    TextView tvLeave;
    @BindView(R.id.activity_leave_chart_lineChart)
    LineChart lineChart;
    @BindView(R.id.activity_leave_chart_tvLeaveLabel)
    TextView tvLeaveLabel;
    private DateAxisFormatter dateFormatter;
    private DateTime selectedDate;
    /**
     * The same flag also picks the request type in loadData, the label text, and the date format
     * written back to tvCurrentDate ("YYYY-MM-dd" for days, "YYYY-MM" for months).
     */
    private int dateType;//1表示页面上的日期选择控件表示日，否则表示月

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_chart);
        ButterKnife.bind(this);
        presenter = new LeaveChartPresenter(this);

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release what it holds once the activity is gone.
        presenter.destroy();
    }

    /**
     * 重新加载页面数据
     */
    @Override
    public void reload() {
        refreshMode = 0;//重新加载数据不是点击按钮
        loadData();
    }

    @Override
    public void initData(Bundle data) {
        // The "dateTime" string must be in the format that matches the mode, because every later
        // step parses it back with DateTime.parse.
        dateType = data.getInt("page_date_type");//获取日期传值类型
        tvCurrentDate.setText(data.getString("dateTime"));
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
            EventTracker.onEvent("留仓件量", "数据更新");
            refreshMode = 1;//后台刷新(点击按钮)
            loadData();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 初始化页面界面
     */
    private void initViews() {
        //设置Toolbar为ActionBar
        toolbar.setTitle("留仓件量");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // Calling this after setSupportActionBar is what makes getSupportActionBar return this
        // toolbar rather than null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //设置今天日期为当前日期
        resetToToday();

        //line chart
        lineChart.setTouchEnabled(true); // 设置是否可以触摸
        lineChart.setPinchZoom(false);// 是否可以缩放
        // Dragging stays on while scaling is off, so padded or long series scroll sideways inside
        // the fixed visible range set in setChartData.
        lineChart.setDragEnabled(true); //设置是否可拖拽
        lineChart.setScaleXEnabled(false); //设置是否可在X轴进行缩放
        lineChart.setScaleYEnabled(false);//设置是否可在Y轴进行缩放
        lineChart.setScaleMinima(1f, 1f); //设置最小缩放比例
        lineChart.setDrawGridBackground(false); //是否显示表格颜色
        lineChart.animateX(800); //设置动画效果
        lineChart.setNoDataText("暂无数据");//无数据提示

        lineChart.setDescription(null);

        dateFormatter = new DateAxisFormatter();
        int labelColor = Color.parseColor("#ffffff");

        // x axis
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //设置x轴的位置
        xAxis.setTextColor(labelColor);
        xAxis.setAxisLineColor(labelColor);
        xAxis.setDrawGridLines(false); //设置x轴上每个点对应的线
        xAxis.setValueFormatter(dateFormatter);//格式化x轴显示的值
        // A granularity of 1 gives at most one label per whole x index, which matches how
        // setChartData numbers its entries as 0, 1, 2 and so on.
        xAxis.setGranularity(1f);

        // y
        YAxis yAxis = lineChart.getAxisLeft(); //获取左边的轴线
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(true); //是否绘制在图表里面的y轴线
        yAxis.setGridColor(Color.parseColor("#f27e73"));
        yAxis.setGridLineWidth(1f);
        yAxis.setAxisMinValue(0f);
        yAxis.setTextColor(labelColor);
        yAxis.setDrawZeroLine(false);//隐藏零线


        YAxis yAxis2 = lineChart.getAxisRight(); //获取右边的轴线
        yAxis2.setDrawAxisLine(false);
        yAxis2.setEnabled(false); //不显示右边的侧轴

        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
    }

    /**
     * 设置留仓数据
     */
    private void setChartData(List<ChartUIBean> leaveDetail) {
        // A null list comes from showError. It wipes the old series so that stale data never sits
        // beside the "--" total.
        if (null == leaveDetail) {
            lineChart.clear();//清除掉旧数据
            return;
        }
        ArrayList<String> xValues = new ArrayList<>();//Type 0 x轴的值
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();//设置LineDataSet的集合
        ArrayList<Entry> values0 = new ArrayList<>();//List<Entry> 存放每一个点的x，y值

        //Type 0 日期和数据
        for (int i = 0; i < leaveDetail.size(); i++) {
            // Each label is built from xValue at the same index as the entry's x value, so
            // dateFormatter can map an x index to its "MM/dd" text.
            xValues.add(DateTime.parse(leaveDetail.get(i).xValue).toString("MM/dd"));//MD日期
            values0.add(new Entry(i, leaveDetail.get(i).yValue));
        }

        //若少于7天，补齐7天
        if (leaveDetail.size() < 7) {
            // Padding keeps at least seven slots. For example, 3 items fill x = 0 to 2, then x = 3
            // to 6 get a value of 0 and a blank label. An empty list yields seven zero points.
            for (int i = leaveDetail.size(); i < 7; ++i) {
                xValues.add("");//补齐空日期
                values0.add(new Entry(i, 0));//补齐空值
            }
        }

        dateFormatter.setLabels(xValues);//日期值，7天的值

        int color = getResources().getColor(R.color.white);
        LineDataSet lineDataSet = new LineDataSet(values0, "");

        lineDataSet.setColor(color);//设置折线的颜色
        lineDataSet.setCircleColor(color);//设置圆点颜色
        lineDataSet.setLineWidth(2f);//设置线宽
        lineDataSet.setCircleRadius(5f);
        lineDataSet.setDrawCircleHole(true);
        lineDataSet.setCircleColorHole(getResources().getColor(R.color.COLOR_EF655F));
        lineDataSet.setDrawValues(true);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setValueTextColor(color);

        dataSets.add(lineDataSet);

        LineData data = new LineData(dataSets);

        data.setValueFormatter(new BarValueFormatter());//设置折线上值的格式

        lineChart.setData(data);
        lineChart.getData().setHighlightEnabled(false);//关闭高亮
        lineChart.animateX(800); //设置动画效果
        //一屏显示7个点
        lineChart.setVisibleXRange(0, 7);
    }

    @OnClick({R.id.activity_leave_chart_ivDateLastDay, R.id.activity_leave_chart_tvCurrentDate, R.id.activity_leave_chart_ivDateNextDay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_leave_chart_ivDateLastDay://上一天or上一月
                // selectedDate is always re-read from the displayed text, so the text view, not
                // this field, carries the state from one click to the next.
                selectedDate = DateTime.parse(tvCurrentDate.getText().toString());

                if (dateType == 1) {
                    EventTracker.onEvent("留仓件量", "查询上一天");
                    selectedDate = selectedDate.minusDays(1);
                    tvCurrentDate.setText(selectedDate.toString("YYYY-MM-dd"));
                } else {
                    EventTracker.onEvent("留仓件量", "查询上一月");
                    // Blocks stepping back past the month five months before today, so at most six
                    // months are reachable: the current month and the five before it.
                    if (selectedDate.toString("YYYY-MM").equals(today.minusMonths(5).toString("YYYY-MM"))) {
                        ToastUtil.show("最多只能查询6个月~");
                        return;
                    }
                    selectedDate = selectedDate.minusMonths(1);
                    tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
                }

                reload();//重新加载页面数据
                break;

            case R.id.activity_leave_chart_tvCurrentDate://打开Day/MonthPickerDialog
                selectedDate = DateTime.parse(tvCurrentDate.getText().toString());

                if (dateType == 1) {
                    EventTracker.onEvent("留仓件量", "查询特定日期");
                    DayPickerDialog dayPickerDialog = new DayPickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // The picker reports months counting from 0, so 1 is added before
                            // parsing.
                            selectedDate = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                            // A date later than the present moment is refused and the display is
                            // left unchanged.
                            if (selectedDate.getMillis() > DateUtil.now().getMillis()) {
                                ToastUtil.show("最大查询日期不能超过" + DateUtil.now().toString("yyyy-MM-dd"));
                                return;
                            }
                            tvCurrentDate.setText(selectedDate.toString("YYYY-MM-dd"));
                            reload();
                        }
                    }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());
                    // Caps the picker at the last millisecond of the current day, so all of today
                    // can still be chosen.
                    dayPickerDialog.getDatePicker().setMaxDate(DateUtil.now().millisOfDay().withMaximumValue().getMillis());
                    dayPickerDialog.show();
                } else {
                    EventTracker.onEvent("留仓件量", "查询特定月份");
                    SpinnerDatePickerDialog spinnerDatePickerDialog = new SpinnerDatePickerDialog(this,
                            R.style.SpinnerDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // A year and month only, so the result is the first day of that month.
                            // The current month's first day is not after today, which lets the
                            // current month through.
                            DateTime pickedMonth = DateTime.parse(year + "-" + (month + 1));
                            if (pickedMonth.isAfter(today)) {
                                ToastUtil.show("已选择到最近月份~");
                                return;
                            }
                            // Compares "YYYY-MM" strings. Both are fixed-width and zero-padded, so
                            // the text order matches the calendar order, and any month earlier
                            // than today minus five months is refused.
                            if (pickedMonth.toString("YYYY-MM").compareTo(today.minusMonths(5).toString("YYYY-MM")) < 0) {
                                ToastUtil.show("最多只能查询6个月~");
                                return;
                            }
                            selectedDate = pickedMonth;
                            tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
                            reload();
                        }
                    }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth(), true);

                    spinnerDatePickerDialog.show();
                }

                break;

            case R.id.activity_leave_chart_ivDateNextDay://下一天or下一月
                selectedDate = DateTime.parse(tvCurrentDate.getText().toString());
                if (dateType == 1) {
                    EventTracker.onEvent("留仓件量", "查询下一天");
                    // Stepping forward in day mode stops at today. Stepping back in day mode has
                    // no lower bound.
                    if (selectedDate.toString("YYYY-MM-dd").equals(today.toString("YYYY-MM-dd"))) {
                        ToastUtil.show("已选择到最近日期~");
                        return;
                    }
                    selectedDate = selectedDate.plusDays(1);
                    tvCurrentDate.setText(selectedDate.toString("YYYY-MM-dd"));
                } else {
                    EventTracker.onEvent("留仓件量", "查询下一月");

                    // In month mode, stepping forward stops at the current month.
                    if (selectedDate.toString("YYYY-MM").equals(today.toString("YYYY-MM"))) {
                        ToastUtil.show("已选择到最近月份~");
                        return;
                    }
                    selectedDate = selectedDate.plusMonths(1);
                    tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
                }

                reload();//重新加载页面数据
                break;
        }
    }

    private void resetToToday() {
        // Only sets the scratch field. The visible date comes from initData.
        selectedDate = today;
    }


    /**
     * 加载视图数据
     */
    public void loadData() {
        // Opened here and closed only by showLeaveData or showError.
        showWaiting();//显示等待框

        // In day mode the text is a full date, in month mode a "YYYY-MM" string that parses to the
        // first of that month.
        DateTime dateTime = DateTime.parse(tvCurrentDate.getText().toString());
        presenter.setDateTime(dateTime);

        ZcjbSiteBillReqBean req = new ZcjbSiteBillReqBean();
        req.sitecode = AppConfig.getInstance().getSiteInfo().siteCode;
        req.searchdatetype = 2;

        if (dateType == 1) {//天
            // Even in day mode the request spans the whole month of the selected day, from its
            // first day up to today for the current month or up to the month's last day otherwise.
            // For example, a day in an earlier month asks for that month's first to last day.
            req.fromtime = dateTime.dayOfMonth().withMinimumValue();
            if (dateTime.toString("YYYY-MM").equals(today.toString("YYYY-MM")))
                req.totime = today;
            else
                req.totime = dateTime.dayOfMonth().withMaximumValue();
            // The third argument (1 here, 2 for months) tells the presenter which mode the request
            // belongs to.
            presenter.requestDayData(req, refreshMode, 1);
        } else {
            // The end of the range follows the same current-month rule as the day branch.
            req.fromtime = DateUtil.getFromTime(dateTime);
            if (dateTime.toString("YYYY-MM").equals(today.toString("YYYY-MM")))
                req.totime = today;
            else
                req.totime = dateTime.dayOfMonth().withMaximumValue();
            presenter.requestMonthData(req, refreshMode, 2);
        }
    }

    /**
     * 展示留仓件量
     *
     * @param chartUIBean 留仓数据
     */
    @Override
    public void showLeaveData(LeaveChartActivityUIBean chartUIBean) {
        // The label follows the mode: a plain label in day mode and a "this month" label
        // otherwise.
        hideWaiting();//关闭等待框

        //设置留仓数量
        tvLeave.setText(chartUIBean.leaveAmount);

        if (dateType == 1)
            tvLeaveLabel.setText("留仓件量");
        else
            tvLeaveLabel.setText("本月留仓件量");

        //设置图表数据
        setChartData(chartUIBean.leaveDetail);
    }


    @Override
    public void showError(String message) {
        hideWaiting();//关闭等待框

        ToastUtil.show(message);

        // "--" replaces the previous total so that a failed load never shows an old number.
        tvLeave.setText("--");

        //显示默认说明文字
        if (dateType == 1)
            tvLeaveLabel.setText("留仓件量");
        else
            tvLeaveLabel.setText("本月留仓件量");

        // Goes through the null branch of setChartData, which clears the chart.
        setChartData(null);
    }
}
