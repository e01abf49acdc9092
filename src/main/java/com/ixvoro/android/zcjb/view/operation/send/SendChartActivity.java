/*
 * Shows a site's outbound parcel volume for one day or one month, as a bar chart of daily counts
 * with an average-weight line, plus a bottom panel of totals and a weight pie chart. initData
 * reads the date mode, site and starting date, then calls reload, which computes a month-based
 * time range and asks the presenter for both the send data and the weight pie. The presenter
 * answers through showSendData/showError and showPieChart/showPieError, which fill the bar chart
 * and the bottom holder. Date buttons and pickers change selectedDate, always re-reading it from
 * the date text first, and then call reload again.
 */
package com.ixvoro.android.zcjb.view.operation.send;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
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

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.tracking.EventTracker;
import com.ixvoro.android.zcjb.tracking.Logger;
import com.ixvoro.android.zcjb.config.AppConfig3;
import com.ixvoro.android.zcjb.model.bean.request.WeightPieReqModel;
import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;
import com.ixvoro.android.zcjb.util.DateUtil;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.ixvoro.android.zcjb.view.bean.ChartUIBean;
import com.ixvoro.android.zcjb.view.bean.PieChartUiBean;
import com.ixvoro.android.zcjb.view.bean.SendChartActivityUIBean;
import com.ixvoro.android.zcjb.view.manager.ActivityNavigator;
import com.ixvoro.android.zcjb.view.mpformatter.BarValueFormatter;
import com.ixvoro.android.zcjb.view.mpformatter.CustomMPLineChartMarkerView;
import com.ixvoro.android.zcjb.view.mpformatter.DateAxisFormatter;
import com.ixvoro.android.zcjb.view.mpformatter.DecimalValueFormatter;
import com.ixvoro.android.zcjb.view.mpformatter.PieLabelFormatter;
import com.ixvoro.android.zcjb.view.operation.second.pie.SecondSitePieChartActivity;
import com.ixvoro.android.zcjb.view.widget.DayPickerDialog;
import com.ixvoro.android.zcjb.view.widget.SpinnerDatePickerDialog;
import com.ixvoro.android.androidlibs.common.json.JsonSerializer;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class SendChartActivity extends BaseActivity implements SendChartContract.View {

    /**
     * Last successful send data; also supplies the detail list for the landscape view, so it stays
     * null until the first successful load.
     */
    private SendChartActivityUIBean uiBean;

    @BindView(R.id.activity_send_chart_toolbar)
    Toolbar toolbar;

    @BindView(R.id.activity_send_chart_tvCurrentDate)
    TextView tvCurrentDate;

    @BindView(R.id.activity_send_chart_ivDateLastMonth)
    ImageView ivDateLastMonth;

    @BindView(R.id.activity_send_chart_ivDateNextMonth)
    ImageView ivDateNextMonth;

    @BindView(R.id.activity_send_chart_ivHorizon)
    ImageView ivHorizon;
    @BindView(R.id.activity_send_chart_barChart)
    CombinedChart barChart;

    @BindView(R.id.activity_send_chart_layout)
    LinearLayout bottomLayout;

    /**
     * Created in onCreate and destroyed in onDestroy; every data request goes through it.
     */
    SendChartContract.Presenter presenter;
    /**
     * One request object is reused across reloads, and its fields are overwritten each time.
     */
    ZcjbSiteBillReqBean requestBean;
    private ViewHolderBottom bottomHolder;
    /**
     * Shared with the bar chart's x axis; drawBarChart replaces its labels so bar index i shows
     * the date of data item i.
     */
    private DateAxisFormatter xAxisFormatter;

    // 刷新标志，点击刷新菜单时为1，请求后重置为0
    private int refreshFlag = 0;

    /**
     * Fixed when the activity is created, so all "latest date/month" limits refer to that moment,
     * not to the current time on later clicks.
     */
    private final DateTime today = DateUtil.now();

    /**
     * Date currently shown; set from the "dateTime" extra and then from the date controls.
     */
    private DateTime selectedDate;

    /**
     * A value of 1 means day mode (step by day, yyyy-MM-dd); any other value means month mode
     * (step by month, yyyy-MM).
     */
    private int dateType;

    /**
     * Optional site code from the extras, passed to the presenter alongside the logged-in user's
     * site code.
     */
    private String siteCode;

    private int pendingPosition = Integer.MAX_VALUE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_send_chart);
        ButterKnife.bind(this);
        presenter = new SendChartPresenter(this);
        initChart();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("出件量", "resume");
        // Resets the pending position to its sentinel each time the screen comes back to the
        // foreground.
        pendingPosition = Integer.MAX_VALUE;
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("出件量", "pause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenter is destroyed after the base class teardown so pending responses no longer
        // reach this view.
        presenter.destroy();
    }

    /**
     * Bottom panel with the date-range note, monthly and yearly totals, average weights and the
     * weight pie; it is inner (non-static) because bind reads the activity's today and
     * selectedDate.
     */
    public class ViewHolderBottom {
        @BindView(R.id.view_operation_detail_bottom_day_secondSiteDetailBtn)
        Button secondSiteDetailBtn;

        @BindView(R.id.txtDateDesc)
        TextView mTxtDateDesc;
        @BindView(R.id.pieChart)
        PieChart mPieChart;
        @BindView(R.id.txtMonthCount)
        TextView mTxtMonthCount;
        @BindView(R.id.txtYearCount)
        TextView mTxtYearDesc;
        @BindView(R.id.ivTip)
        ImageView mIvTip;
        @BindView(R.id.txtAvgWeight)
        TextView mTxtAvgWeight;
        @BindView(R.id.txtSectionAvgWeight)
        TextView mTxtSectionAvgWeight;

        /**
         * Last data passed to bind; the detail button needs it for the selected date and does
         * nothing while it is null.
         */
        private SendChartActivityUIBean sendBean;
        /**
         * Tip popup is created on the first tap and reused afterwards.
         */
        private com.zyyoona7.popup.EasyPopup tipPopup;

        ViewHolderBottom(View view) {
            ButterKnife.bind(this, view);
            // The button text is set in code, so any text in the layout is replaced.
            secondSiteDetailBtn.setText("查看一二级站点出件详情");
            mPieChart.setNoDataText("暂无数据");
        }

        @OnClick({R.id.ivTip, R.id.view_operation_detail_bottom_day_secondSiteDetailBtn})
        void onClick(View view) {
            switch (view.getId()) {
                case R.id.ivTip:
                    if (tipPopup == null) {
                        tipPopup = com.zyyoona7.popup.EasyPopup.create()
                                .setContentView(mIvTip.getContext(), R.layout.layout_tip_weight)
                                .setFocusAndOutsideEnable(true)
                                .apply();
                    }
                    // Tapping the tip icon toggles the popup: a second tap hides it.
                    if (tipPopup.isShowing()) {
                        tipPopup.dismiss();
                    } else {
                        tipPopup.showAtAnchorView(mIvTip, 0, 2, 0, 0);
                    }
                    break;
                case R.id.view_operation_detail_bottom_day_secondSiteDetailBtn:
                    // Before the first successful load, or after an error, there is no date to
                    // pass, so the tap is ignored.
                    if (sendBean == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("second_site_data_type", 1);
                    // The date is taken from the bound data's selectedTime, which showSendData
                    // stamps before bind, in yyyy-MM-dd form.
                    bundle.putString("second_site_selected_date_key", sendBean.selectedTime.toString("yyyy-MM-dd"));
                    bundle.putInt("page_date_type", 2);
                    ActivityNavigator.instance().to(SecondSitePieChartActivity.class).withExtras(bundle).go();
                    break;
            }
        }

        @SuppressLint("SetTextI18n")
        public void bind(SendChartActivityUIBean sendBean) {
            this.sendBean = sendBean;
            // 如果sendBean为空，则不显示日期范围
            if (sendBean != null) {
                // The range always starts on the 1st of the selected month, even in day mode,
                // matching the range reload requests.
                DateTime fromTime0 = sendBean.selectedTime.dayOfMonth().withMinimumValue();
                DateTime toTime0;
                // For the current month the range ends today; e.g. on the 12th it reads 1st to
                // 12th. For earlier months it ends on the last day of the month, e.g. 1st to 30th.
                if (sendBean.selectedTime.toString("YYYY-MM").equals(today.toString("YYYY-MM"))) {
                    toTime0 = today;
                } else {
                    toTime0 = selectedDate.dayOfMonth().withMaximumValue();
                }
                mTxtDateDesc.setText("注：当前数据范围" + fromTime0.toString("M月d日") + "-" + toTime0.toString("M月d日") + "，查看更多详细数据可前往S9查看");
            } else {
                mTxtDateDesc.setText("注：查看更多详细数据可前往S9查看");
            }
            // 有二级站点时，显示详情按钮 - 提供访问二级站点图表入口；
            if (sendBean != null && AppConfig3.getInstance().getUserInfo().hasSecondSite()) {
                secondSiteDetailBtn.setVisibility(View.VISIBLE);
                secondSiteDetailBtn.setSelected(true);
            } else {
                // INVISIBLE rather than GONE keeps the button's space in the layout, so the panel
                // does not shift when data arrives.
                secondSiteDetailBtn.setVisibility(View.INVISIBLE);
                secondSiteDetailBtn.setSelected(false);
            }

            // Null data (the error path) shows "--" placeholders instead of leaving the previous
            // totals.
            if (sendBean == null) {
                mTxtMonthCount.setText("本月总出件量：--");
                mTxtYearDesc.setText("本年总出件量：--");
            } else {
                mTxtMonthCount.setText("本月总出件量：" + sendBean.sendMonthAmount);
                mTxtYearDesc.setText("本年总出件量：" + sendBean.sendYearAmount);
            }
        }

        // 渲染重量统计饼状图
        @SuppressLint("SetTextI18n")
        private void renderPie(List<PieEntry> list, float monthAvgWeight, float sectionAvgWeight) {

            // Clears the previous data first so an error or empty result does not leave old slices
            // on screen.
            mPieChart.clear();
            PieDataSet dataset = new PieDataSet(list, "Label");
            mTxtAvgWeight.setText("均重：" + monthAvgWeight + "kg");
            mTxtSectionAvgWeight.setText("0-3kg均重：" + sectionAvgWeight + "kg");
            List<Integer> colors = new ArrayList<>();

            // Slice colors start with one custom color followed by the library's VORDIPLOM
            // palette; the chart reuses colors in order if there are more slices than colors.
            for (int vorColor : new int[]{Color.rgb(200, 172, 255)}) {
                colors.add(vorColor);
            }
            for (int vorColor : ColorTemplate.VORDIPLOM_COLORS) {
                colors.add(vorColor);
            }
            dataset.setColors(colors);
            PieData data = new PieData(dataset);

            mPieChart.setNoDataText("暂无数据");
            Description des = new Description();
            des.setEnabled(false);
            mPieChart.setDescription(des);
            mPieChart.setTransparentCircleRadius(0f);
            //开始绘制角度
            mPieChart.setRotationAngle(0);

            //偏移量
            dataset.setValueLinePart1OffsetPercentage(80f);
            dataset.setValueLineColor(Color.LTGRAY);
            //样式
            dataset.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            dataset.setSliceSpace(1f);
            dataset.setHighlightEnabled(true);

            // 不显示图例
            mPieChart.getLegend().setEnabled(false);
            // Wide left/right offsets leave room for the value labels, which are drawn outside the
            // slices.
            mPieChart.setExtraOffsets(26, 5, 26, 5);
            //禁止手势旋转
            mPieChart.setRotationEnabled(false);
            mPieChart.setHighlightPerTapEnabled(false);

            mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
            mPieChart.setDrawEntryLabels(false);
            //显示中间文字
            mPieChart.setDrawCenterText(true);
            // The center text shows the raw monthly average passed in; the same number appears in
            // the average-weight text above.
            mPieChart.setCenterText("本月均重\n" + monthAvgWeight + "kg");

            // 使用百分比数字显示
            mPieChart.setUsePercentValues(true);
            // With percent values on, each slice value is its share of the total count rather than
            // the count itself.
            data.setDrawValues(true);
            data.setValueFormatter(new PercentFormatter());
            data.setValueFormatter(new PieLabelFormatter());
            data.setValueTextSize(10f);
            data.setValueTextColor(Color.DKGRAY);
            mPieChart.setData(data);

            mPieChart.postInvalidate();
        }
    }

    @Override
    public void initData(Bundle data) {
        // Without extras nothing is initialised: no bottom panel, no date and no load.
        if (data == null) return;
        dateType = data.getInt("page_date_type");
        // The bottom panel must exist before reload, because the presenter callbacks write into
        // bottomHolder.
        initBottomView();

        // 设置参数
        if (data.containsKey("send_chart_site_code")) {
            siteCode = data.getString("send_chart_site_code");
        }
        if (data.containsKey("send_chart_site_name")) {
            toolbar.setTitle(data.getString("send_chart_site_name"));
        }
        // 选择的时间
        selectedDate = DateTime.parse(data.getString("dateTime"));

        // 重新加载数据
        reload();
    }

    private void initBottomView() {
        // Inflates with the parent for layout params but without attaching, then adds it
        // explicitly.
        View view = LayoutInflater.from(this).inflate(R.layout.view_out_bound_count_weight, bottomLayout, false);
        bottomHolder = new ViewHolderBottom(view);
        bottomLayout.addView(view);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_btn_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_refresh) {
            EventTracker.track("出件量", "数据更新");
            // The flag marks the next request as a manual refresh; reload sets it back to 0 after
            // sending the requests.
            refreshFlag = 1;
            reload();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initChart() {

        // init request bean
        requestBean = new ZcjbSiteBillReqBean();

        // init toolbar
        toolbar.setTitle("出件量");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // draw style
        barChart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});
        // enable touch gestures
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setScaleEnabled(false);
        barChart.setPinchZoom(false); // if false, x- and y-axis can be scaled separately
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.setDrawGridBackground(false);
        // Animates on the chart set up here; drawBarChart later replaces the data without starting
        // a new animation.
        barChart.animateXY(1500, 1500);
        barChart.setNoDataText("暂无数据");
        barChart.setDescription(null);

        // init xAxis
        xAxisFormatter = new DateAxisFormatter();
        int textColor = Color.parseColor("#ffffff");
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(textColor);
        xAxis.setAxisLineColor(textColor);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(xAxisFormatter);

        // init yAxis-left
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#f27e73"));
        leftAxis.setGridLineWidth(1f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(0f);
        leftAxis.setTextColor(textColor);
        // Both axes start at zero so bar heights and line values are not cut off at a higher
        // minimum.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setSpaceTop(4f);

        // init yAxis-right
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setGridColor(Color.parseColor("#f27e73"));
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setSpaceTop(0f);
        rightAxis.setTextColor(textColor);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setSpaceTop(4f);

        // init legend
        barChart.getLegend().setEnabled(false);

    }

    /**
     * Builds a combined bar-and-line chart from the daily items: bars show counts on the left
     * axis, the line shows average weight on the right axis. Null input (the error path) clears
     * the chart. Each item's index is its x value, and the date labels are handed to the shared
     * axis formatter.
     */
    private void drawBarChart(List<ChartUIBean> data) {
        if (data == null) {
            barChart.clear();
            return;
        }

        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<BarEntry> yVals = new ArrayList<>();
        ArrayList<Entry> avgValues = new ArrayList<>();

        // Item i becomes x = i for both series; xValue must parse as a date, and its MM/dd form
        // becomes label i.
        for (int i = 0; i < data.size(); i++) {
            DateTime date = DateTime.parse(data.get(i).xValue);
            xVals.add(date.toString("MM/dd"));
            yVals.add(new BarEntry(i, data.get(i).yValue));
            avgValues.add(new Entry(i, (float) data.get(i).avgWeight));
        }
        xAxisFormatter.setLabels(xVals);

        // 柱状图
        BarDataSet setBar;
        setBar = new BarDataSet(yVals, "");
        setBar.setColor(Color.parseColor("#ffffff"));
        ArrayList<IBarDataSet> dataSetsBar = new ArrayList<>();
        dataSetsBar.add(setBar);
        BarData dataBar = new BarData(dataSetsBar);
        dataBar.setValueTextSize(10f);
        dataBar.setValueTextColor(Color.parseColor("#ffffff"));
        dataBar.setValueFormatter(new BarValueFormatter());
        dataBar.setBarWidth(0.2f);
        // Counts use the left axis and average weights the right axis, so the two series keep
        // separate scales.
        setBar.setAxisDependency(YAxis.AxisDependency.LEFT);

        // 折线
        LineDataSet setLine = new LineDataSet(avgValues, "");
        setLine.setColor(Color.parseColor("#f7cf37"));
        List<ILineDataSet> dataSetsLine = new ArrayList<>();
        dataSetsLine.add(setLine);
        LineData dataLine = new LineData(dataSetsLine);
        setLine.setValueTextSize(10f);
        setLine.setDrawValues(false);
        setLine.setCircleColor(Color.parseColor("#FF0000"));
        setLine.setCircleRadius(0.2f);
        setLine.setValueTextColor(Color.parseColor("#f7cf37"));
        setLine.setValueFormatter(new DecimalValueFormatter(2));
        // Only the line can be highlighted, so the marker set below appears only for
        // average-weight points.
        setLine.setAxisDependency(YAxis.AxisDependency.RIGHT);
        setLine.setLineWidth(1.25f);
        setLine.setHighLightColor(getResources().getColor(R.color.transparent));

        CombinedData combinedData = new CombinedData();
        combinedData.setData(dataLine);
        combinedData.setData(dataBar);

        // 设置最大值最小值
        XAxis xAxis = barChart.getXAxis();
        // Half a unit of padding on each side keeps the first and last bars fully visible; e.g. 30
        // items give xMax 29 and an axis from -0.5 to 29.5.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(dataBar.getXMax() + 0.5f);
        barChart.setData(combinedData);

        dataBar.setHighlightEnabled(false);
        dataLine.setHighlightEnabled(true);
        // 折线标记悬浮窗
        CustomMPLineChartMarkerView marker = new CustomMPLineChartMarkerView(this);
        barChart.setMarker(marker);
        marker.setChartView(barChart);
        // Set after setData so the range applies to the loaded data: at most 7 days are visible at
        // once, and the rest is reached by dragging.
        barChart.setVisibleXRange(0, 7);
        // Scrolls to the last item, so the newest day is visible first.
        barChart.moveViewToX(barChart.getBarData().getXMax());
    }

    @OnClick({R.id.activity_send_chart_ivDateLastMonth, R.id.activity_send_chart_ivDateNextMonth,
            R.id.activity_send_chart_tvCurrentDate, R.id.activity_send_chart_ivHorizon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_send_chart_ivDateLastMonth: {
                // Each control re-reads selectedDate from the displayed text, so the text, in
                // yyyy-MM-dd or yyyy-MM form, is the source of truth here.
                selectedDate = DateTime.parse(tvCurrentDate.getText().toString());
                if (dateType == 1) {
                    EventTracker.track("出件量", "查询上一天");
                    selectedDate = selectedDate.minusDays(1);
                    tvCurrentDate.setText(selectedDate.toString("YYYY-MM-dd"));
                    reload();
                } else {
                    EventTracker.track("出件量", "查询上一月");
                    // Month mode stops at the month five months before today's, giving six months
                    // in total counting the current one.
                    if (selectedDate.toString("YYYY-MM").equals(today.minusMonths(5).toString("YYYY-MM"))) {
                        ToastUtil.show("最多只能查询6个月~");
                    } else {
                        selectedDate = selectedDate.minusMonths(1);
                        tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
                        reload();
                    }
                }
            }
            break;

            case R.id.activity_send_chart_tvCurrentDate: {
                selectedDate = DateTime.parse(tvCurrentDate.getText().toString());
                if (dateType == 1) {
                    EventTracker.track("出件量", "查询特定日期");
                    DayPickerDialog dialog = new DayPickerDialog(SendChartActivity.this, new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // The picker's month is zero-based, hence the +1. A date after now is
                            // rejected with a toast and is not shown.
                            selectedDate = DateTime.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            if (selectedDate.getMillis() > DateUtil.now().getMillis()) {
                                ToastUtil.show("最大查询日期不能超过" + DateUtil.now().toString("yyyy-MM-dd"));
                                return;
                            }
                            tvCurrentDate.setText(selectedDate.toString("YYYY-MM-dd"));
                            reload();
                        }
                    }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());
                    // Caps the picker at the end of today, in addition to the check inside the
                    // listener.
                    dialog.getDatePicker().setMaxDate(DateUtil.now().millisOfDay().withMaximumValue().getMillis());
                    dialog.show();
                } else {
                    EventTracker.track("出件量", "查询特定月份");
                    SpinnerDatePickerDialog monthDialog = new SpinnerDatePickerDialog(SendChartActivity.this, R.style.SpinnerDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                            DateTime pickedMonth = DateTime.parse(year + "-" + (month + 1));
                            // pickedMonth is the 1st of the chosen month, so the current month
                            // passes this check and only future months are rejected.
                            if (pickedMonth.isAfter(today)) {
                                ToastUtil.show("已选择到最近月份~");
                                return;
                            }
                            // A string comparison is enough because both sides are fixed-width
                            // year-month strings that sort in date order.
                            if (pickedMonth.toString("YYYY-MM").compareTo(today.minusMonths(5).toString("YYYY-MM")) < 0) {
                                ToastUtil.show("最多只能查询6个月~");
                                return;
                            }
                            selectedDate = pickedMonth;
                            tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
                            reload();
                        }
                    }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth(), true);
                    monthDialog.show();
                }
            }
            break;

            case R.id.activity_send_chart_ivDateNextMonth: {
                selectedDate = DateTime.parse(tvCurrentDate.getText().toString());
                if (dateType == 1) {
                    EventTracker.track("出件量", "查询下一天");
                    // Day mode stops at today and month mode at the current month; earlier steps
                    // have no day-mode limit.
                    if (selectedDate.toString("YYYY-MM-dd").equals(today.toString("YYYY-MM-dd"))) {
                        ToastUtil.show("已选择到最近日期~");
                    } else {
                        selectedDate = selectedDate.plusDays(1);
                        tvCurrentDate.setText(selectedDate.toString("YYYY-MM-dd"));
                        reload();
                    }
                } else {
                    EventTracker.track("出件量", "查询下一月");
                    if (selectedDate.toString("YYYY-MM").equals(today.toString("YYYY-MM"))) {
                        ToastUtil.show("已选择到最近月份~");
                    } else {
                        selectedDate = selectedDate.plusMonths(1);
                        tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
                        reload();
                    }
                }
            }
            break;

            case R.id.activity_send_chart_ivHorizon:
                // The landscape view needs the daily detail list, so the tap is ignored until a
                // load has succeeded.
                if (uiBean == null || uiBean.sendDetail == null) {
                    Logger.log("出件量", "mUIBean.sendDetail is null");
                    return;
                }
                EventTracker.track("出件量", "横屏按钮");
                Bundle bundle = new Bundle();
                uiBean.selectedTime.getDayOfMonth();
                // The detail list is passed as JSON under the "data" key rather than as an object.
                bundle.putString("data", JsonSerializer.toJson(uiBean.sendDetail));
                ActivityNavigator.instance().to(CombinedHorizontalActivity.class).withExtras(bundle).go();
                break;
        }
    }


    @Override
    public void reload() {
        // Both requests below end in callbacks that call hideWaiting, whichever answers first.
        showWaiting();

        // pie chart request
        WeightPieReqModel reqModel = new WeightPieReqModel();

        // Both modes request the same month range (1st up to today or month end) and the same pie
        // range; day mode also passes selectedDate to the presenter.
        if (dateType == 1) {
            // 指定日期
            tvCurrentDate.setText(selectedDate.toString("yyyy-MM-dd"));
            DateTime fromTime = selectedDate.dayOfMonth().withMinimumValue();
            DateTime toTime;
            // Same end-of-range rule as the bottom panel's note, so the note and the requested
            // data cover the same days.
            if (selectedDate.toString("YYYY-MM").equals(today.toString("YYYY-MM"))) {
                toTime = today;
            } else {
                toTime = selectedDate.dayOfMonth().withMaximumValue();
            }
            requestBean.sitecode = AppConfig3.getInstance().getUserInfo().siteCode;
            requestBean.fromtime = DateUtil.startOfDay(fromTime);
            requestBean.totime = DateUtil.endOfDay(toTime);
            // The request uses the logged-in user's site code, while the optional siteCode from
            // the extras is passed separately.
            presenter.loadSendData(requestBean, refreshFlag, siteCode, selectedDate);

            reqModel.endTimeDate = requestBean.totime;
            reqModel.startTimeDate = requestBean.fromtime;
            presenter.loadWeightPie(reqModel);
        } else {
            // 指定月份
            tvCurrentDate.setText(selectedDate.toString("yyyy-MM"));
            DateTime fromTime = selectedDate.dayOfMonth().withMinimumValue();
            DateTime toTime;
            if (selectedDate.toString("YYYY-MM").equals(today.toString("YYYY-MM"))) {
                toTime = today;
            } else {
                toTime = selectedDate.dayOfMonth().withMaximumValue();
            }
            requestBean.sitecode = AppConfig3.getInstance().getUserInfo().siteCode;
            requestBean.fromtime = DateUtil.startOfDay(fromTime);
            requestBean.totime = DateUtil.endOfDay(toTime);
            // Month mode calls the overload without a date, because the range alone identifies the
            // month.
            presenter.loadSendData(requestBean, refreshFlag, siteCode);
            // pie chart request
            reqModel.endTimeDate = requestBean.totime;
            reqModel.startTimeDate = requestBean.fromtime;
            presenter.loadWeightPie(reqModel);
        }
        // Reset after both requests are sent, so only this reload carries the refresh flag.
        refreshFlag = 0;
    }

    @Override
    public void showSendData(SendChartActivityUIBean data) {
        hideWaiting();
        // A null result keeps the previous chart and panel; only the waiting indicator is removed.
        if (data == null) {
            return;
        }
        uiBean = data;
        // Stamped before bind, because the bottom panel reads selectedTime for its date range and
        // for the detail button.
        uiBean.selectedTime = selectedDate;

        bottomHolder.bind(data);
        drawBarChart(uiBean.sendDetail);
    }

    @Override
    public void showError(String errorMsg) {
        hideWaiting();
        ToastUtil.show(errorMsg);

        // Errors clear both the panel (placeholders, hidden button) and the bar chart, rather than
        // leaving stale data.
        bottomHolder.bind(null);
        drawBarChart((List<ChartUIBean>) null);
    }

    @Override
    public void showPieChart(PieChartUiBean uiBean) {
        hideWaiting();
        List<PieEntry> dataList = new ArrayList<>();
        dataList.clear();
        for (PieChartUiBean.ChartData data : uiBean.list) {
            // Only categories with a positive count become slices, so empty categories take no
            // space and get no label.
            if (data.billCount > 0) {
                dataList.add(new PieEntry(data.billCount, data.name));
            }
        }
        bottomHolder.renderPie(dataList, uiBean.monthAvgWeight, uiBean.sectionAvgWeight);
    }

    @Override
    public void showPieError(String message) {
        hideWaiting();
        ToastUtil.show(message);
        // A failed pie load renders with zero averages, so both weight texts and the center text
        // show 0.0kg.
        bottomHolder.renderPie(null, 0f, 0f);
    }

}
