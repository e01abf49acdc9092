/*
 * Charts daily invalid-sign counts for a site, in either a day view (page_date_type 1) or a month
 * view. The text in tvCurrentDate serves as the reference for navigation. initData reads the site,
 * date and mode from the launch bundle and calls refreshData, which turns currentDate into a
 * first-of-month-to-end request range and asks InValidSignChartPresenter for data. The presenter
 * answers with showChart or showError. The arrow buttons, the date pickers and the menu refresh
 * each update currentDate and the label before calling refreshData again. Each result is also kept
 * as JSON for the landscape chart screen.
 */
package com.ixvoro.android.zcjb.activity.operation.invalidsign;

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

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.androidlibs.common.json.JsonUtils;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.bean.ChartUIBean;
import com.ixvoro.android.zcjb.activity.bean.InValidSignChartActivityUIBean;
import com.ixvoro.android.zcjb.activity.chart.BarChartHorizontalActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.activity.mpformatter.BarValueFormatter;
import com.ixvoro.android.zcjb.activity.mpformatter.DateAxisFormatter;
import com.ixvoro.android.zcjb.activity.operation.invalidsign.detail.InValidSignDetailActivity;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog;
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

public class InValidSignChartActivity extends BaseActivity implements InValidSignChartContract.ChartView {
    @BindView(R.id.activity_invalid_sign_chart_tvCurrentDate)
    TextView tvCurrentDate;
    @BindView(R.id.activity_invalid_sign_chart_ivDateLastMonth)
    ImageView ivDateLastMonth;
    @BindView(R.id.activity_invalid_sign_chart_ivDateNextMonth)
    ImageView ivDateNextMonth;
    @BindView(R.id.activity_invalid_sign_chart_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_invalid_sign_chart_barChart)
    BarChart barChart;
    @BindView(R.id.activity_invalid_sign_chart_ivHorizon)
    ImageView ivHorizon;
    @BindView(R.id.view_operation_detail_bottom_day_tvTotalLabel)
    TextView tvTotalLabel;
    @BindView(R.id.view_operation_detail_bottom_day_tvTotal)
    TextView tvTotal;
    @BindView(R.id.activity_invalid_sign_chart_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.activity_invalid_sign_chart_detailBtn)
    Button detailBtn;

    /**
     * Created once in initChart and reused: refreshData overwrites its site code and time range
     * before every load.
     */
    private ZcjbSiteBillReqBean requestBean;
    /**
     * Shared with the X axis; fillChart gives it the MM/dd labels in the same order as the bar
     * indexes.
     */
    private DateAxisFormatter formatter;
    /**
     * Chart rows as JSON, passed under "data" to BarChartHorizontalActivity; replaced on each
     * result or error.
     */
    private String chartDataJson;
    private DateTime currentDate;
    /**
     * A value of 1 selects the day view; any other value is treated as the month view.
     */
    private int dateType;
    /**
     * Site from the launch bundle, passed to the presenter and to the detail screen; the request's
     * own sitecode comes from the current user instead.
     */
    private String siteCode;
    InValidSignChartContract.ChartPresenter presenter;
    private InValidSignChartActivityUIBean uiBean;


    /**
     * Set to 1 only by the menu refresh and reset to 0 at the end of refreshData, so only that one
     * request carries it.
     */
    private int refreshFlag = 0;
    /**
     * Latest selectable date, taken once from ChartDataUtils.getYesterdayEnd() when the activity
     * is built. Because the field is final, it does not move while the screen stays open.
     */
    private final DateTime today = ChartDataUtils.getYesterdayEnd();

    private int lastClickTime = Integer.MAX_VALUE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invalid_sign_chart);
        // Views must be bound before initChart touches the toolbar and the chart.
        ButterKnife.bind(this);
        presenter = new InValidSignChartPresenter(this);
        // Also creates requestBean, which refreshData needs, so this has to run before any
        // refreshData call.
        initChart();
    }

    @Override
    public void onResume() {
        super.onResume();
        lastClickTime = Integer.MAX_VALUE;
    }

    @Override
    public void onPause() {
        super.onPause();
        lastClickTime = Integer.MAX_VALUE;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.refresh();
    }

    @Override
    public void initData(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // getInt returns 0 when the key is absent, which selects the month view.
        dateType = bundle.getInt("page_date_type");
        if (bundle.containsKey("dateTime")) {
            // Expects a string that DateTime.parse accepts; without this key, currentDate keeps
            // its current value.
            currentDate = DateTime.parse(bundle.getString("dateTime"));
        }
        if (bundle.containsKey("invalid_sign_chart_site_code")) {
            siteCode = bundle.getString("invalid_sign_chart_site_code");
        }
        if (bundle.containsKey("invalid_sign_chart_site_name")) {
            toolbar.setTitle(bundle.getString("invalid_sign_chart_site_name"));
        }
        // The button text follows the mode; the detail screen later receives the same dateType.
        if (dateType == 1) {
            detailBtn.setText("查看日无效签收详情");
        } else {
            detailBtn.setText("查看月无效签收详情");
        }
        refreshData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_btn_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Logs the analytics event and reloads the current range, marked as a user-requested
        // refresh.
        if (item.getItemId() == R.id.menu_refresh) {
            FirebaseEvent.trackFirebaseEvent("无效签收件量", "数据更新");

            refreshFlag = 1;
            refreshData();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initChart() {
        requestBean = new ZcjbSiteBillReqBean();
        toolbar.setTitle("无效签收件量");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //是否可以拖拽
        barChart.setTouchEnabled(true);
        // Dragging stays on while every zoom is off, so the user pans along the bars at a fixed
        // scale; the seven-bar window is set in fillChart.
        barChart.setDragEnabled(true);
        barChart.setScaleEnabled(false);
        barChart.setDoubleTapToZoomEnabled(false);
        //是否可以缩放
        barChart.setPinchZoom(false);
        //不绘制柱状阴影
        barChart.setDrawBarShadow(false);
        //如果设置为true，所有的值都画在图形之上
        barChart.setDrawValueAboveBar(true);
        //禁用网格背景
        barChart.setDrawGridBackground(false);
        //设置动画时间
        barChart.animateXY(1500, 1500);
        //设置无数据时显示的文字
        barChart.setNoDataText("暂无数据");
        //不显示描述
        barChart.setDescription(null);

        formatter = new DateAxisFormatter();
        // 颜色
        int whiteColor = Color.parseColor("#ffffff");
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(whiteColor);//设置字体颜色
        xAxis.setAxisLineColor(whiteColor);// 坐标轴颜色
        xAxis.setDrawGridLines(false);//不绘制网格
        // Axis labels are looked up by bar index in this formatter, which fillChart fills.
        xAxis.setValueFormatter(formatter);

        // 左侧Y轴
        YAxis leftAxis = barChart.getAxisLeft();
        // 除去Y轴
        leftAxis.setDrawAxisLine(false);
        // 绘制网格
        leftAxis.setDrawGridLines(true);
        // 网格颜色
        leftAxis.setGridColor(Color.parseColor("#f27e73"));
        leftAxis.setGridLineWidth(1f);
        // Y轴标签位置
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(4f);
        leftAxis.setTextColor(whiteColor);
        // The Y axis starts at 0 so bar heights compare directly; setSpaceTop(4f) leaves 4 percent
        // of the range as headroom above the tallest bar.
        leftAxis.setAxisMinValue(0f);


        YAxis rightAxis = barChart.getAxisRight();
        // 设置右侧Y轴坐标线可见
        rightAxis.setDrawAxisLine(true);
        // 禁用右侧Y轴
        rightAxis.setEnabled(false);

        Legend l = barChart.getLegend();
        //不显示图例
        l.setEnabled(false);
    }

    /**
     * 填充无效签收件量图表
     *
     * @param chartBeanList
     */
    private void fillChart(List<ChartUIBean> chartBeanList) {
        // A null list clears the chart, so it shows the no-data text instead of the previous bars.
        if (chartBeanList == null) {
            barChart.clear();
            return;
        }
        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<BarEntry> yValues = new ArrayList<>();
        ChartUIBean chartBean;
        for (int i = 0; i < chartBeanList.size(); i++) {
            chartBean = chartBeanList.get(i);
            // Each xValue must be a date string that DateTime.parse accepts; it is shown as MM/dd,
            // and bar i gets label i.
            xValues.add(DateTime.parse(chartBeanList.get(i).xValue).toString("MM/dd"));
            yValues.add(new BarEntry(i, chartBean.yValue));
        }
        formatter.setLabels(xValues);

        BarDataSet set;
        set = new BarDataSet(yValues, "");
        set.setColor(Color.parseColor("#ffffff"));

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);

        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.parseColor("#ffffff"));
        data.setValueFormatter(new BarValueFormatter());
        // A bar width of 0.2 of the one-unit spacing between entries gives thin bars with wide
        // gaps.
        data.setBarWidth(0.2f);
        barChart.setData(data);
        barChart.getData().setHighlightEnabled(false);
        // Shows at most 7 bars at once, then scrolls to the last entry so the latest day is
        // visible; both calls need the data set just above.
        barChart.setVisibleXRange(0, 7);
        barChart.moveViewToX(barChart.getData().getXMax());

    }

    /**
     * ButterKnife routes all five views here; each date action updates currentDate and the label
     * first, then reloads.
     */
    @OnClick({R.id.activity_invalid_sign_chart_ivDateNextMonth, R.id.activity_invalid_sign_chart_ivDateLastMonth,
            R.id.activity_invalid_sign_chart_tvCurrentDate, R.id.activity_invalid_sign_chart_ivHorizon, R.id.activity_invalid_sign_chart_detailBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_invalid_sign_chart_ivHorizon:
                FirebaseEvent.trackFirebaseEvent("无效签收件量", "横屏按钮");

                Bundle bundle = new Bundle();
                // Hands the last loaded rows to the landscape chart; after an error, this is
                // whatever JsonUtils.toJson(null) produces.
                bundle.putString("data", chartDataJson);
                ActivityStack.jump()
                        .setTarget(BarChartHorizontalActivity.class)
                        .setExtras(bundle)
                        .start();
                break;
            case R.id.activity_invalid_sign_chart_tvCurrentDate:
                // Each date action re-reads the date from the label, so in the month view
                // currentDate becomes the first of the shown month.
                currentDate = DateTime.parse(tvCurrentDate.getText().toString());
                if (dateType == 1) {
                    FirebaseEvent.trackFirebaseEvent("无效签收件量", "查询特定日期");

                    SdkDatePickerDialog datePickerDialog = new SdkDatePickerDialog(InValidSignChartActivity.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                            // DatePicker months are 0-based, hence month + 1.
                            currentDate = DateTime.parse(year + "-" + (month + 1) + "-" + day);

                            // 选择的日期不能超过最大可查询日期
                            DateTime dateTime = currentDate;
                            // A day after the latest queryable day is refused with a toast; the
                            // label and chart keep the old day, and the next action re-reads it
                            // from the label.
                            if (dateTime.getMillis() > ChartDataUtils.getYesterdayEnd().getMillis()) {
                                AppUtils.showToast("最大查询日期不能超过" + ChartDataUtils.getYesterdayEnd().toString("yyyy-MM-dd"));
                                return;
                            }
                            tvCurrentDate.setText(currentDate.toString("YYYY-MM-dd"));
                            refreshData();
                        }
                    }, currentDate.getYear(), currentDate.getMonthOfYear() - 1, currentDate.getDayOfMonth());
                    // Also caps the picker itself at the end of that day, so later days cannot be
                    // chosen.
                    datePickerDialog.getDatePicker().setMaxDate(ChartDataUtils.getYesterdayEnd().millisOfDay().withMaximumValue().getMillis());
                    datePickerDialog.show();
                } else {
                    FirebaseEvent.trackFirebaseEvent("无效签收件量", "查询特定月份");

                    SpinnerDatePickerDialog sdp = new SpinnerDatePickerDialog(InValidSignChartActivity.this, R.style.SpinnerDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                            // Parsing year-month gives the first of that month, so only months
                            // starting after the latest queryable day are refused.
                            DateTime pickedMonth = DateTime.parse(year + "-" + (month + 1));
                            if (pickedMonth.getMillis() > today.getMillis()) {
                                AppUtils.showToast("已选择到最近月份~");
                                return;
                            }
                            // Zero-padded YYYY-MM strings compare in calendar order. With today in
                            // month 8, month 3 is the earliest allowed, which gives six months
                            // including the current one.
                            if (pickedMonth.toString("YYYY-MM").compareTo(today.minusMonths(5).toString("YYYY-MM")) < 0) {
                                AppUtils.showToast("最多只能查询6个月~");
                                return;
                            }
                            currentDate = pickedMonth;
                            tvCurrentDate.setText(currentDate.toString("YYYY-MM"));
                            refreshData();
                        }
                    }, currentDate.getYear(), currentDate.getMonthOfYear() - 1, currentDate.getDayOfMonth(), true);
                    sdp.show();
                }
                break;
            case R.id.activity_invalid_sign_chart_ivDateLastMonth:
                currentDate = DateTime.parse(tvCurrentDate.getText().toString());
                if (dateType == 1) {
                    FirebaseEvent.trackFirebaseEvent("无效签收件量", "查询上一天");

                    // The day view has no lower bound on how far back the arrow goes.
                    currentDate = currentDate.minusDays(1);
                    tvCurrentDate.setText(currentDate.toString("YYYY-MM-dd"));
                    refreshData();
                } else {
                    FirebaseEvent.trackFirebaseEvent("无效签收件量", "查询上一月");

                    // The month view stops once the label reaches today minus 5 months, the same
                    // six-month window the picker enforces.
                    if (currentDate.toString("YYYY-MM").equals(today.minusMonths(5).toString("YYYY-MM"))) {
                        AppUtils.showToast("最多只能查询6个月~");
                    } else {
                        currentDate = currentDate.minusMonths(1);
                        tvCurrentDate.setText(currentDate.toString("YYYY-MM"));
                        refreshData();
                    }
                }
                break;
            case R.id.activity_invalid_sign_chart_ivDateNextMonth:
                currentDate = DateTime.parse(tvCurrentDate.getText().toString());
                if (dateType == 1) {
                    FirebaseEvent.trackFirebaseEvent("无效签收件量", "查询下一天");

                    // Stops at the latest queryable day; the dates are compared as strings, so the
                    // time of day is ignored.
                    if (currentDate.toString("YYYY-MM-dd").equals(today.toString("YYYY-MM-dd"))) {
                        AppUtils.showToast("已选择到最近日期~");
                    } else {
                        currentDate = currentDate.plusDays(1);
                        tvCurrentDate.setText(currentDate.toString("YYYY-MM-dd"));
                        refreshData();
                    }
                } else {
                    FirebaseEvent.trackFirebaseEvent("无效签收件量", "查询下一月");

                    // Stops at the month of the latest queryable day.
                    if (currentDate.toString("YYYY-MM").equals(today.toString("YYYY-MM"))) {
                        AppUtils.showToast("已选择到最近月份~");
                    } else {
                        currentDate = currentDate.plusMonths(1);
                        tvCurrentDate.setText(currentDate.toString("YYYY-MM"));
                        refreshData();
                    }
                }
                break;
            case R.id.activity_invalid_sign_chart_detailBtn:
                // In the month view, currentDate here is usually the first of the month, since
                // date actions re-read it from the yyyy-MM label.
                InValidSignDetailActivity.start(siteCode, null, dateType, currentDate.toString("yyyy-MM-dd"));
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshData() {
        // Shows the waiting indicator; showChart and showError both hide it.
        showWaiting();
        if (dateType == 1) {
            // Rewrites the label in the mode's format, which the click handlers later parse back.
            tvCurrentDate.setText(currentDate.toString("yyyy-MM-dd"));
            DateTime fromDateTime = currentDate.dayOfMonth().withMinimumValue();
            // Both modes request the whole month around currentDate, from its 1st to its last day,
            // or only up to today when it is today's month. For a currentDate on the 15th of
            // today's month, the range runs from the 1st to today; for an earlier month, it runs
            // to day 28–31.
            DateTime toDateTime = currentDate.toString("YYYY-MM").equals(today.toString("YYYY-MM")) ? today : currentDate.dayOfMonth().withMaximumValue();

            // The request's site code comes from the current user, while the bundle's siteCode
            // goes to the presenter separately.
            requestBean.sitecode = AppPrefs.getInstance().getCurrentUser().siteCode;
            requestBean.fromtime = ChartDataUtils.startOfDay(fromDateTime);
            requestBean.totime = ChartDataUtils.endOfDay(toDateTime);
            // The day view also passes currentDate, the day being looked at within the requested
            // month.
            presenter.loadByDate(requestBean, refreshFlag, currentDate, siteCode);
        } else {
            tvCurrentDate.setText(currentDate.toString("yyyy-MM"));
            DateTime fromDateTime = currentDate.dayOfMonth().withMinimumValue();
            DateTime toDateTime = currentDate.toString("YYYY-MM").equals(today.toString("YYYY-MM")) ? today : currentDate.dayOfMonth().withMaximumValue();
            requestBean.sitecode = AppPrefs.getInstance().getCurrentUser().siteCode;
            requestBean.fromtime = ChartDataUtils.startOfDay(fromDateTime);
            requestBean.totime = ChartDataUtils.endOfDay(toDateTime);

            // The month view calls loadByDay with the range alone and no separate date.
            presenter.loadByDay(requestBean, refreshFlag, siteCode);
        }
        // Cleared after the call, so later loads from the arrows or pickers are not marked as menu
        // refreshes.
        refreshFlag = 0;
    }

    @Override
    public void showChart(InValidSignChartActivityUIBean result) {
        hideWaiting();
        // A null result only hides the indicator and keeps the previous chart.
        if (result == null) {
            return;
        }
        uiBean = result;
        // Records which date this result belongs to.
        uiBean.selectedDateTime = currentDate;
        // The label reads as the monthly total in both modes.
        tvTotalLabel.setText("月总无效签收件量");
        tvTotal.setText(result.inValidSignMonthAmount + "");
        // 转换成json供横屏图表使用
        chartDataJson = JsonUtils.toJson(result.inValidSignDetail);

        fillChart(result.inValidSignDetail);

    }

    @Override
    public void showError(String message) {
        hideWaiting();
        AppUtils.showToast(message);
        tvTotalLabel.setText("月总无效签收件量");
        tvTotal.setText("--");
        // Clears the stored JSON and the chart, so neither the landscape screen nor the bars show
        // the previous result.
        chartDataJson = JsonUtils.toJson(null);
        fillChart((List<ChartUIBean>) null);
    }

}
