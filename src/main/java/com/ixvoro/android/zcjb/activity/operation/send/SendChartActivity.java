/*
 * Shows one month of a site's outgoing piece counts. A combined chart plots daily counts as bars
 * and average weight as a line, and a bottom panel shows month and year totals plus a pie chart of
 * weight shares. initData reads the site code, the site name and a start date from the extras,
 * then calls refreshData. refreshData works out the chart and pie date ranges and asks the
 * presenter for both; the presenter answers through showSendChart, showEmpty, showPieChart or
 * showError. The previous-month button, the next-month button and the month picker change
 * currentDate within the current month and the five months before it, and each accepted change
 * runs refreshData again.
 */
package com.ixvoro.android.zcjb.activity.operation.send;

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

import com.ixvoro.android.androidlibs.common.json.JsonUtils;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.bean.ChartUIBean;
import com.ixvoro.android.zcjb.activity.bean.PieChartUiBean;
import com.ixvoro.android.zcjb.activity.bean.SendChartActivityUIBean;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.activity.mpformatter.BarValueFormatter;
import com.ixvoro.android.zcjb.activity.mpformatter.CustomMPLineChartMarkerView;
import com.ixvoro.android.zcjb.activity.mpformatter.DateAxisFormatter;
import com.ixvoro.android.zcjb.activity.mpformatter.DecimalValueFormatter;
import com.ixvoro.android.zcjb.activity.mpformatter.PieValueFormatter;
import com.ixvoro.android.zcjb.activity.operation.second.pie.SecondSitePieChartActivity;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.model.bean.request.WeightPieReqModel;
import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.view.SpinnerDatePickerDialog;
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
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 图表--出件量
 */
public class SendChartActivity extends BaseActivity implements SendChartContract.SendChartView {
    /**
     * The bars show each day's yValue against the left axis, and the line shows avgWeight against
     * the right axis.
     */
    @BindView(R.id.activity_send_chart_barChart)
    CombinedChart barChart;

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

    @BindView(R.id.activity_send_chart_layout)
    LinearLayout bottomLayout;

    /**
     * Created in initDataitData only when extras are present, so the show callbacks that use it
     * depend on initData having run with a non-null bundle.
     */
    private ViewHolderBottom bottomHolder;

    /**
     * Created once in initChart and reused for every refresh, with its fields overwritten each
     * time.
     */
    ZcjbSiteBillReqBean siteBillRequest;
    SendChartContract.SendChartPresenter presenter;

    /**
     * Set to 1 by the refresh menu item for a single refreshData call, then reset to 0 at the end
     * of refreshData; the value is passed to loadSiteChart.
     */
    private int requestType = 0;
    private String siteCode;
    /**
     * The month being viewed. tvCurrentDate mirrors it as yyyy-MM, and the month buttons parse
     * that text back, which gives the first day of the month at midnight.
     */
    private DateTime currentDate;
    /**
     * The last millisecond of the day on which the activity was created. It stays fixed for the
     * life of the activity, and every month limit is checked against it.
     */
    private final DateTime today = DateTime.now().millisOfDay().withMaximumValue();
    private SendChartActivityUIBean uiBean;
    /**
     * Shared by initChart, which attaches it to the x axis, and updateBarChart, which gives it the
     * day labels for each new data set.
     */
    private DateAxisFormatter monthFormatter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_chart);
        // Binding has to happen before initChart, which uses the bound toolbar and chart.
        ButterKnife.bind(this);
        presenter = new SendChartPresenterImpl(this);
        initChart();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.refresh();
    }

    @Override
    public void initData(Bundle bundle) {
        // With no extras, neither the bottom panel nor any data is loaded.
        if (bundle == null) {
            return;
        }

        initBottomView();

        if (bundle.containsKey("send_chart_site_code")) {
            siteCode = bundle.getString("send_chart_site_code");
        }

        if (bundle.containsKey("send_chart_site_name")) {
            toolbar.setTitle(bundle.getString("send_chart_site_name"));
        }
        // The dateTime extra has to be a string that DateTime.parse accepts; it becomes the first
        // month shown.
        currentDate = DateTime.parse(bundle.getString("dateTime"));
        refreshData();
    }

    private void initBottomView() {
        // Inflated without attaching so that the holder can bind it before it is added to
        // bottomLayout.
        View view = LayoutInflater.from(this).inflate(R.layout.view_out_bound_count_weight,
                bottomLayout, false);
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
        int id = item.getItemId();
        if (id == R.id.menu_refresh) {
            FirebaseEvent.trackFirebaseEvent("出件量", "数据更新");
            // Marks only this refresh as a user-requested one; refreshData resets the flag.
            requestType = 1;
            refreshData();
        }

        return super.onOptionsItemSelected(item);
    }

    private void initChart() {
        siteBillRequest = new ZcjbSiteBillReqBean();
        toolbar.setTitle("出件量");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Bars are drawn first so that the average-weight line lies on top of them.
        barChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setScaleEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.setDrawGridBackground(false);
        barChart.animateXY(1500, 1500);
        barChart.setNoDataText("暂无数据");
        barChart.setDescription(null);

        monthFormatter = new DateAxisFormatter();
        int fontColor = Color.parseColor("#ffffff");
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(fontColor);
        xAxis.setAxisLineColor(fontColor);
        xAxis.setDrawGridLines(false);
        // The formatter turns integer x positions into the day labels set in updateBarChart.
        xAxis.setValueFormatter(monthFormatter);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#f27e73"));
        leftAxis.setGridLineWidth(1f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(0);
        leftAxis.setTextColor(fontColor);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setSpaceTop(4);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setGridColor(Color.parseColor("#f27e73"));
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setSpaceTop(0);
        rightAxis.setTextColor(fontColor);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setSpaceTop(4);

        barChart.getLegend().setEnabled(false);
    }

    private void updateBarChart(List<ChartUIBean> data) {
        // A null list clears the chart, which then shows the no-data text.
        if (data == null) {
            barChart.clear();
            return;
        }
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<BarEntry> barValues = new ArrayList<>();
        ArrayList<Entry> lineValues = new ArrayList<>();

        // Each item's position becomes its x value, and its xValue is parsed as a date and shown
        // as MM/dd; three days give x values 0, 1 and 2 with labels in the same order.
        for (int i = 0; i < data.size(); i++) {
            labels.add(DateTime.parse(data.get(i).xValue).toString("MM/dd"));
            barValues.add(new BarEntry(i, data.get(i).yValue));
            lineValues.add(new Entry(i, (float) data.get(i).avgWeight));
        }

        monthFormatter.setLabels(labels);

        BarDataSet bartSet = new BarDataSet(barValues, "");
        bartSet.setColor(Color.parseColor("#ffffff"));
        List<IBarDataSet> barSet = new ArrayList<>();
        barSet.add(bartSet);

        BarData barData = new BarData(barSet);
        barData.setValueTextSize(10);
        barData.setValueTextColor(Color.parseColor("#ffffff"));
        barData.setValueFormatter(new BarValueFormatter());
        // Each bar takes 0.2 of the one-unit gap between days, which leaves room around the line
        // points.
        barData.setBarWidth(0.2f);
        bartSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        LineDataSet lineSet = new LineDataSet(lineValues, "");
        lineSet.setColor(Color.parseColor("#f7cf37"));
        List<ILineDataSet> lineSetList = new ArrayList<>();
        lineSetList.add(lineSet);
        LineData lineData = new LineData(lineSetList);
        lineSet.setValueTextSize(10);
        lineSet.setDrawValues(false);
        lineSet.setCircleColor(Color.parseColor("#FF0000"));
        lineSet.setCircleRadius(0.2f);
        lineSet.setValueTextColor(Color.parseColor("#f7cf37"));
        lineSet.setValueFormatter(new DecimalValueFormatter(2));
        lineSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineSet.setLineWidth(1.25f);
        // A transparent highlight color hides the highlight lines when a point is tapped, while
        // the marker is still shown.
        lineSet.setHighLightColor(getResources().getColor(R.color.transparent));

        CombinedData combinedData = new CombinedData();
        combinedData.setData(lineData);
        combinedData.setData(barData);
        // x轴偏移量，+0.5才能对齐
        XAxis xAxis = barChart.getXAxis();
        // Bars are centred on whole x values, so half a unit of padding on each side keeps the end
        // bars fully visible; with three days the axis runs from -0.5 to 2.5.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(barData.getXMax() + 0.5f);
        barChart.setData(combinedData);

        // Only the line responds to taps, so the marker appears for average-weight points and not
        // for bars.
        barData.setHighlightEnabled(false);
        lineData.setHighlightEnabled(true);
        // 设置Marker
        CustomMPLineChartMarkerView mv = new CustomMPLineChartMarkerView(this);
        barChart.setMarker(mv);
        mv.setChartView(barChart);
        // 设置数据单屏展示的条数为7条
        barChart.setVisibleXRange(0, 7);
        // 移动到数据的最新一条
        barChart.moveViewToX(barChart.getBarData().getXMax());
    }

    @OnClick({R.id.activity_send_chart_ivDateLastMonth,
            R.id.activity_send_chart_ivDateNextMonth,
            R.id.activity_send_chart_tvCurrentDate,
            R.id.activity_send_chart_ivHorizon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_send_chart_ivDateLastMonth:
                // The text always holds yyyy-MM, so the parsed value is the first of the shown
                // month.
                currentDate = DateTime.parse(tvCurrentDate.getText().toString());
                FirebaseEvent.trackFirebaseEvent("出件量", "查询上一月");
                // Six months can be viewed: the current month and the five before it. The step
                // back is refused once the shown month equals the month five months before today.
                if (currentDate.toString("yyyy-MM").equals(today.minusMonths(5).toString("yyyy-MM"))) {
                    AppUtils.showToast("最多只能查询6个月~");
                } else {
                    currentDate = currentDate.minusMonths(1);
                    tvCurrentDate.setText(currentDate.toString("yyyy-MM"));
                    refreshData();
                }
                break;
            case R.id.activity_send_chart_ivDateNextMonth:
                currentDate = DateTime.parse(tvCurrentDate.getText().toString());
                FirebaseEvent.trackFirebaseEvent("出件量", "查询下一月");
                // Months after the one that contains today cannot be reached.
                if (currentDate.toString("yyyy-MM").equals(today.toString("yyyy-MM"))) {
                    AppUtils.showToast("已选择到最近月份~");
                } else {
                    currentDate = currentDate.plusMonths(1);
                    tvCurrentDate.setText(currentDate.toString("yyyy-MM"));
                    refreshData();
                }
                break;
            case R.id.activity_send_chart_tvCurrentDate:
                currentDate = DateTime.parse(tvCurrentDate.getText().toString());
                FirebaseEvent.trackFirebaseEvent("出件量", "查询特定月份");
                // Android's DatePicker counts months from zero, which is why one is subtracted
                // from the Joda month here.
                new SpinnerDatePickerDialog(SendChartActivity.this,
                        R.style.SpinnerDatePickerDialogTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // Adding one turns the zero-based picker month back into a
                                // calendar month; the parsed value is the first of that month.
                                DateTime pickedMonth = DateTime.parse(year + "-" + (month + 1));
                                // today is the end of the current day, so the current month passes
                                // this check and only later months are rejected.
                                if (pickedMonth.isAfter(today)) {
                                    AppUtils.showToast("已选择到最近月份~");
                                    return;
                                }
                                // Fixed-width yyyy-MM strings compare in the same order as the
                                // months themselves, so this rejects anything earlier than the
                                // sixth month back.
                                if (pickedMonth.toString("yyyy-MM").compareTo(today.minusMonths(5).toString("yyyy-MM")) < 0) {
                                    AppUtils.showToast("最多只能查询6个月~");
                                    return;
                                }
                                currentDate = pickedMonth;
                                tvCurrentDate.setText(currentDate.toString("yyyy-MM"));
                                refreshData();
                            }
                        },
                        currentDate.getYear(),
                        currentDate.getMonthOfYear() - 1,
                        currentDate.getDayOfMonth(), true, true)
                        .show();
                break;
            case R.id.activity_send_chart_ivHorizon:
                // The horizontal screen needs the daily data, which exists only after a successful
                // showSendChart.
                if (uiBean == null || uiBean.sendDetail == null) {
                    DevLog.error("出件量", "mUIBean.sendDetail is null");
                    return;
                }

                FirebaseEvent.trackFirebaseEvent("出件量", "横屏按钮");

                Bundle bundle = new Bundle();
                int dayCount = uiBean.selectedTime.getDayOfMonth();
                // The daily list is passed to CombinedHorizontalActivity as JSON.
                bundle.putString("data", JsonUtils.toJson(uiBean.sendDetail));
                ActivityStack.jump()
                        .setTarget(CombinedHorizontalActivity.class)
                        .setExtras(bundle).start();
                break;
        }
    }

    @Override
    public void refreshData() {
        // Every response path (showSendChart, showEmpty, showPieChart, showError) calls
        // hideWaiting.
        showWaiting();

        WeightPieReqModel weightPieReqModel = new WeightPieReqModel();
        tvCurrentDate.setText(currentDate.toString("yyyy-MM"));
        DateTime monthStartTime = currentDate.dayOfMonth().withMinimumValue();
        DateTime monthEndTime;

        // The current month's chart ends today; any earlier month runs to its last day.
        if (currentDate.toString("yyyy-MM").equals(today.toString("yyyy-MM"))) {
            monthEndTime = today;
        } else {
            monthEndTime = currentDate.dayOfMonth().withMaximumValue();
        }

        // The request uses the logged-in user's site code, while the siteCode from the extras is
        // passed to the presenter as a separate argument.
        siteBillRequest.sitecode = AppPrefs.getInstance().getCurrentUser().siteCode;
        siteBillRequest.fromtime = ChartDataUtils.startOfDay(monthStartTime);
        siteBillRequest.totime = ChartDataUtils.endOfDay(monthEndTime);
        presenter.loadSiteChart(siteBillRequest, requestType, siteCode);

        // 当月的饼图数据截止到昨天，今天为月初时取上个月整月
        DateTime pieStartTime;
        DateTime pieStopTime;
        // If today is the 15th, the pie covers the 1st to the 14th. If today is the 1st and
        // currentDate is also the 1st, yesterday falls in the previous month, so the pie covers
        // the whole previous month.
        if (currentDate.toString("yyyy-MM").equals(today.toString("yyyy-MM"))) {
            if (today.toString("yyyy-MM").equals(today.minusDays(1).toString("yyyy-MM"))) {
                pieStartTime = currentDate.dayOfMonth().withMinimumValue();
                pieStopTime = today.minusDays(1);
            } else {
                pieStartTime = currentDate.minusDays(1).dayOfMonth().withMinimumValue();
                pieStopTime = currentDate.minusDays(1).dayOfMonth().withMaximumValue();
            }
        } else {
            pieStartTime = currentDate.dayOfMonth().withMinimumValue();
            pieStopTime = currentDate.dayOfMonth().withMaximumValue();
        }
        weightPieReqModel.endTimeDate = ChartDataUtils.endOfDay(pieStopTime);
        weightPieReqModel.startTimeDate = ChartDataUtils.startOfDay(pieStartTime);
        presenter.loadWeightPie(weightPieReqModel);

        // The reset happens after both requests are sent, so a refresh from the menu flags only
        // this one call.
        requestType = 0;
    }

    @Override
    public void showSendChart(SendChartActivityUIBean uiBean) {
        hideWaiting();

        // A null result only hides the progress indicator, so the chart and panel keep their
        // earlier content.
        if (uiBean == null) {
            return;
        }

        this.uiBean = uiBean;
        // The selected month is stored with the result; bindData and the second-site button read
        // it from here.
        this.uiBean.selectedTime = currentDate;

        bottomHolder.bindData(uiBean);
        updateBarChart(uiBean.sendDetail);
    }

    @Override
    public void showEmpty(String tip) {
        hideWaiting();
        AppUtils.showToast(tip);
        bottomHolder.bindData(null);
        updateBarChart(null);
    }

    @Override
    public void showPieChart(PieChartUiBean uiBean) {
        hideWaiting();
        List<PieEntry> entries = new ArrayList<>();
        entries.clear();

        for (PieChartUiBean.ChartData data : uiBean.list) {
            // Items with a zero count are left out, so the pie has no empty slices.
            if (data.billCount > 0.0f) {
                entries.add(new PieEntry(data.billCount, data.name));
            }
        }

        bottomHolder.updatePieChart(entries, uiBean.monthAvgWeight, uiBean.sectionAvgWeight);
    }

    @Override
    public void showError(String error) {
        hideWaiting();
        AppUtils.showToast(error);

        // A null list clears the pie, and both average-weight texts show 0.
        bottomHolder.updatePieChart(null, 0, 0);
    }

    /**
     * An inner class, so it reads the activity's today and currentDate directly.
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
         * Null until bindData receives data, and set back to null by showEmpty; while it is null,
         * the second-site button does nothing.
         */
        private SendChartActivityUIBean uiBean;
        /**
         * Created on the first tap of the tip icon and reused after that.
         */
        private EasyPopup tipPopup;

        ViewHolderBottom(View itemView) {
            ButterKnife.bind(this, itemView);
            secondSiteDetailBtn.setText("查看一二级站点出件详情");
            mPieChart.setNoDataText("暂无数据");
        }

        @OnClick({R.id.view_operation_detail_bottom_day_secondSiteDetailBtn, R.id.ivTip})
        void onClick(View v) {
            switch (v.getId()) {
                case R.id.view_operation_detail_bottom_day_secondSiteDetailBtn:
                    if (uiBean == null) {
                        return;
                    }

                    Bundle bundle = new Bundle();
                    // These extras tell SecondSitePieChartActivity which data type and page type
                    // to show, and which day to show as yyyy-MM-dd.
                    bundle.putInt("second_site_data_type", 1);
                    bundle.putString("second_site_selected_date_key", uiBean.selectedTime.toString("yyyy-MM-dd"));
                    bundle.putInt("page_date_type", 2);
                    ActivityStack.jump().setTarget(SecondSitePieChartActivity.class).setExtras(bundle).start();
                    break;
                case R.id.ivTip:
                    if (tipPopup == null) {
                        tipPopup = EasyPopup.create()
                                .setContentView(mIvTip.getContext(), R.layout.layout_tip_weight)
                                .setFocusAndOutsideEnable(true)
                                .apply();
                    }
                    // Each tap on the icon toggles the popup between shown and hidden.
                    if (tipPopup.isShowing()) {
                        tipPopup.dismiss();
                    } else {
                        tipPopup.showAtAnchorView(mIvTip, 0, 2, 0, 0);
                    }
                    break;
            }
        }

        @SuppressLint("SetTextI18n")
        public void bindData(SendChartActivityUIBean uiBean) {
            this.uiBean = uiBean;

            if (uiBean != null) {
                DateTime startTime;
                DateTime endTime;
                // The range text follows the same rule as the pie range in refreshData. For the
                // current month it reads from the 1st to yesterday; on the 1st of a month it shows
                // the whole previous month.
                if (uiBean.selectedTime.toString("yyyy-MM").equals(today.toString("yyyy-MM"))) {
                    if (today.toString("yyyy-MM").equals(today.minusDays(1).toString("yyyy-MM"))) {
                        startTime = currentDate.dayOfMonth().withMinimumValue();
                        endTime = today.minusDays(1);
                    } else {
                        startTime = currentDate.minusDays(1).dayOfMonth().withMinimumValue();
                        endTime = uiBean.selectedTime.minusDays(1).dayOfMonth().withMaximumValue();
                    }
                } else {
                    startTime = uiBean.selectedTime.dayOfMonth().withMinimumValue();
                    endTime = uiBean.selectedTime.dayOfMonth().withMaximumValue();
                }
                mTxtDateDesc.setText("注：当前数据范围"
                        + startTime.toString("M月d日")
                        + "-"
                        + endTime.toString("M月d日")
                        + "，查看更多详细数据可前往S9查看");
            } else {
                mTxtDateDesc.setText("注：查看更多详细数据可前往S9查看");
            }

            // The button shows only when there is data and the current user has second-level
            // sites. INVISIBLE keeps its space in the layout, so the panel does not shift.
            boolean hasSecondSite = (uiBean != null && AppPrefs.getInstance().getCurrentUser().hasSecondSite());
            if (hasSecondSite) {
                secondSiteDetailBtn.setVisibility(View.VISIBLE);
                secondSiteDetailBtn.setSelected(true);
            } else {
                secondSiteDetailBtn.setVisibility(View.INVISIBLE);
                secondSiteDetailBtn.setSelected(false);
            }

            // Without data, both totals show "--" instead of a number.
            if (uiBean == null) {
                mTxtMonthCount.setText("本月总出件量：--");
                mTxtYearDesc.setText("本年总出件量：--");
            } else {
                mTxtMonthCount.setText("本月总出件量：" + uiBean.sendMonthAmount);
                mTxtYearDesc.setText("本年总出件量：" + uiBean.sendYearAmount);
            }
        }

        @SuppressLint("SetTextI18n")
        private void updatePieChart(List<PieEntry> list, float avgWeight, float sectionAvgWeight) {
            mPieChart.clear();
            PieDataSet dataSet = new PieDataSet(list, "Label");

            mTxtAvgWeight.setText("均重：" + avgWeight + "kg");
            mTxtSectionAvgWeight.setText("0-3kg均重：" + sectionAvgWeight + "kg");

            ArrayList<Integer> colors = new ArrayList<>();
            // Slices take colors in this order: one custom color first, then the template colors,
            // repeating from the start when there are more slices than colors.
            int PIECHART_COLORS[] = {
                    Color.rgb(200, 172, 255),
            };
            for (int color : PIECHART_COLORS) {
                colors.add(color);
            }
            for (int color : ColorTemplate.VORDIPLOM_COLORS) {
                colors.add(color);
            }
            dataSet.setColors(colors);

            PieData data = new PieData(dataSet);
            mPieChart.setNoDataText("暂无数据");
            Description description = new Description();
            description.setEnabled(false);
            mPieChart.setDescription(description);
            mPieChart.setTransparentCircleRadius(0.0f);
            mPieChart.setRotationAngle(0);
            // Values are drawn outside the slices, with grey lines leading to them, and the extra
            // offsets leave room for those labels.
            dataSet.setValueLinePart1OffsetPercentage(80.f);
            dataSet.setValueLineColor(Color.LTGRAY);
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            dataSet.setSliceSpace(1f);
            dataSet.setHighlightEnabled(true);
            mPieChart.getLegend().setEnabled(false);
            mPieChart.setExtraOffsets(26, 5, 26, 5);
            // disable rotation of the chart by touch
            mPieChart.setRotationEnabled(false);
            mPieChart.setHighlightPerTapEnabled(false);
            mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

            mPieChart.setDrawEntryLabels(false);
            mPieChart.setDrawCenterText(true);
            mPieChart.setCenterText("本月均重" + "\n" + avgWeight + "kg");
            // Slice values are shown as shares of the total, so counts of 30 and 10 appear as 75
            // and 25.
            mPieChart.setUsePercentValues(true);
            data.setDrawValues(true);
            data.setValueFormatter(new PercentFormatter());
            data.setValueFormatter(new PieValueFormatter());
            data.setValueTextSize(10f);
            data.setValueTextColor(Color.DKGRAY);
            mPieChart.setData(data);
            // Requests a redraw so the new data and center text appear.
            mPieChart.postInvalidate();
        }
    }
}
