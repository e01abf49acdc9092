/*
 * Shows a bar chart of per-date dispatch counts for the current user's site, with a bottom panel
 * holding the month total and a link to a sub-site breakdown. initData reads the start date and
 * title from the launch bundle, inflates the bottom panel, and calls refreshData. refreshData
 * fills a ZcjbSiteBillReqBean and hands it to the presenter, which answers through showChart or
 * showError. The arrow buttons and the date text move selectedDate inside a six-month window
 * ending at maxDate, and each move calls refreshData again. selectedDate, requestBean and
 * chartJson are state shared by these callbacks.
 */
package com.ixvoro.android.zcjb.activity.operation.outsend;

import android.annotation.SuppressLint;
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
import com.ixvoro.android.zcjb.activity.bean.OutSendChartActivityUIBean;
import com.ixvoro.android.zcjb.activity.chart.BarChartHorizontalActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.activity.mpformatter.BarValueFormatter;
import com.ixvoro.android.zcjb.activity.mpformatter.DateAxisFormatter;
import com.ixvoro.android.zcjb.activity.operation.second.pie.SecondSitePieChartActivity;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;
import com.ixvoro.android.zcjb.util.AppUtils;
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

@SuppressLint("NonConstantResourceId")
public class OutSendChartActivity extends BaseActivity implements OutSendContract.View {
    @BindView(R.id.activity_valid_sign_chart_ivHorizon)
    ImageView ivHorizon;
    @BindView(R.id.activity_valid_sign_chart_ivDateLastMonth)
    ImageView ivDateLastMonth;
    @BindView(R.id.activity_valid_sign_chart_tvCurrentDate)
    TextView tvCurrentDate;
    @BindView(R.id.activity_valid_sign_chart_ivDateNextMonth)
    ImageView ivDateNextMonth;
    @BindView(R.id.activity_valid_sign_chart_barChart)
    BarChart barChart;
    @BindView(R.id.activity_valid_sign_chart_bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.activity_valid_sign_chart_toolbar)
    Toolbar toolbar;

    private OutSendContract.Presenter presenter;
    private DateAxisFormatter dateFormatter;
    private OutSendChartActivityUIBean uiBean;
    private ViewHolderBottomDay bottomDayHolder;
    private ZcjbSiteBillReqBean requestBean;
    /**
     * End of today: the last millisecond of the current day, fixed when the activity is created.
     * It is the upper limit for every date and month choice and the request end time for the
     * current month.
     */
    private final DateTime maxDate = DateTime.now().millisOfDay().withMaximumValue();
    private String chartJson;//转为横屏图表时，需要将json参数传递给图表activity
    /**
     * Must be set before refreshData runs, because refreshData formats it and derives the request
     * range from it.
     */
    private DateTime selectedDate;
    //1-日查询、2-月查询（默认是月查询）
    private int queryMode = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_valid_sign_chart);
        ButterKnife.bind(this);
        // The presenter is created after binding, since its callbacks write into the bound views.
        presenter = new OutSendChartPresenter(this);
        initChart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.refresh();
    }

    /**
     * Called with the launch extras. If the bundle has no "dateTime", selectedDate stays null and
     * the refreshData call below has no date to work from.
     */
    @Override
    public void initData(Bundle bundle) {
        if (bundle.containsKey("dateTime")) {
            selectedDate = DateTime.parse(bundle.getString("dateTime"));
        }
        if (bundle.containsKey("out_send_chart_site_name")) {
            //设置标题栏文字
            toolbar.setTitle(bundle.getString("out_send_chart_site_name"));
        }
        // The bottom panel must exist before refreshData, because a presenter answer binds into
        // bottomDayHolder.
        inflateBottomView();
        refreshData();
    }

    private void inflateBottomView() {
        // Passing bottomLayout with attachToRoot false applies the parent's layout params without
        // attaching; addView below attaches it once.
        View bottomDayView = LayoutInflater.from(this).inflate(R.layout.view_out_send_detail_bottom_month, bottomLayout, false);
        bottomDayHolder = new ViewHolderBottomDay(bottomDayView);
        bottomLayout.addView(bottomDayView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_btn_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_refresh:
                FirebaseEvent.trackFirebaseEvent("有效签收", "数据更新");
                refreshData();
            default:
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates the shared requestBean, installs the toolbar as the action bar, and configures the
     * chart once. The chart can be dragged but not zoomed, has no legend or right axis, and draws
     * white labels that map x indices to dates through dateFormatter.
     */
    private void initChart() {
        requestBean = new ZcjbSiteBillReqBean();
        //设置标题栏样式
        toolbar.setTitle("派件量");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //可触摸
        barChart.setTouchEnabled(true);
        //设置可拖动
        barChart.setDragEnabled(true);
        //设置双击不放大
        barChart.setDoubleTapToZoomEnabled(false);
        //设置禁止缩放
        barChart.setScaleEnabled(false);
        barChart.setPinchZoom(false);
        //阴影底
        barChart.setDrawBarShadow(false);
        //设置柱状顶端数值
        barChart.setDrawValueAboveBar(true);
        //网格背景
        barChart.setDrawGridBackground(false);
        barChart.animateXY(1500, 1500);

        //没有数据时的提示
        barChart.setNoDataText("暂无数据");
        //设置图表描述文件
        barChart.setDescription(null);

        // Kept as a field so showChart can swap in new labels without rebuilding the axis.
        dateFormatter = new DateAxisFormatter();
        int textColor = Color.parseColor("#ffffff");

        //X轴
        XAxis xAxis = barChart.getXAxis();
        //xAxis在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //轴值字体颜色
        xAxis.setTextColor(textColor);
        //轴线条体颜色
        xAxis.setAxisLineColor(textColor);
        //不画格网线
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(dateFormatter);

        //Y轴
        YAxis yAxis = barChart.getAxisLeft();
        //不画轴线
        yAxis.setDrawAxisLine(false);
        //画格网线
        yAxis.setDrawGridLines(true);
        yAxis.setGridColor(Color.parseColor("#f27e73"));
        //格网线宽度
        yAxis.setGridLineWidth(1f);
        //轴标签绘制在图表外侧
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //数值上间隔
        yAxis.setSpaceTop(0);
        //轴值字体颜色
        yAxis.setTextColor(textColor);
        // Fixing the left axis minimum at 0 keeps small counts from floating on an auto-scaled
        // baseline.
        yAxis.setAxisMinValue(0f);

        //右侧Y值
        YAxis rightYaxis = barChart.getAxisRight();
        //显示轴线
        rightYaxis.setDrawAxisLine(true);
        //禁用右轴
        rightYaxis.setEnabled(false);

        //禁用图例（左下角的说明文字）
        Legend legend = barChart.getLegend();
        legend.setEnabled(false);

    }

    /**
     * Draws one white bar per item, using the item's list index as the x value. The axis formatter
     * turns index i back into the item's date as MM/dd. A null list clears the chart, which then
     * shows the no-data text.
     */
    private void showChart(List<ChartUIBean> valueList) {
        //No data
        if (valueList == null) {
            barChart.clear();
            return;
        }

        List<String> labels = new ArrayList<>();
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < valueList.size(); i++) {
            // xValue must be a date string Joda can parse. Labels and entries share index i, so
            // label i names bar i.
            labels.add(DateTime.parse(valueList.get(i).xValue).toString("MM/dd"));
            entries.add(new BarEntry(i, valueList.get(i).yValue));
        }
        dateFormatter.setLabels(labels);
        BarDataSet barDataSet = new BarDataSet(entries, "");
        barDataSet.setColor(Color.parseColor("#ffffff"));
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        BarData barData = new BarData(dataSets);

        barData.setValueTextSize(10f);
        barData.setValueTextColor(Color.parseColor("#ffffff"));
        barData.setValueFormatter(new BarValueFormatter());
        barData.setBarWidth(0.2f);

        barChart.setData(barData);
        //单击柱状时不显示高亮
        barChart.getBarData().setHighlightEnabled(false);
        // At most 7 x units are visible at once; longer months are reached by dragging.
        barChart.setVisibleXRange(0, 7);
        // Scrolls to the last bar so the most recent dates show first. This only works after
        // setData.
        barChart.moveViewToX(barChart.getBarData().getXMax());
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.activity_valid_sign_chart_ivDateLastMonth, R.id.activity_valid_sign_chart_ivDateNextMonth, R.id.activity_valid_sign_chart_tvCurrentDate, R.id.activity_valid_sign_chart_ivHorizon})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_valid_sign_chart_ivDateLastMonth:
                selectedDate = DateTime.parse(tvCurrentDate.getText().toString());
                if (queryMode == 1) {
                    FirebaseEvent.trackFirebaseEvent("有效签收", "查询上一天");
                    selectedDate = selectedDate.minusDays(1);
                    tvCurrentDate.setText(selectedDate.toString("YYYY-MM-dd"));
                    refreshData();
                } else {
                    FirebaseEvent.trackFirebaseEvent("有效签收", "查询上一月");
                    //已到可查询的最早月份时不再往前查询
                    if (selectedDate.toString("YYYY-MM").equals(maxDate.minusMonths(5).toString("YYYY-MM"))) {
                        AppUtils.showToast("最多只能查询6个月~");
                        return;
                    }
                    selectedDate = selectedDate.minusMonths(1);
                    tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
                    refreshData();
                }
                break;
            case R.id.activity_valid_sign_chart_ivDateNextMonth:
                selectedDate = DateTime.parse(tvCurrentDate.getText().toString());
                if (queryMode == 1) {
                    FirebaseEvent.trackFirebaseEvent("有效签收", "查询下一天");
                    // Day mode refuses to step past today.
                    if (selectedDate.toString("YYYY-MM-dd").equals(maxDate.toString("YYYY-MM-dd"))) {
                        AppUtils.showToast("已选择到最近日期~");
                        return;
                    }
                    selectedDate = selectedDate.plusDays(1);
                    tvCurrentDate.setText(selectedDate.toString("YYYY-MM-dd"));
                    refreshData();
                } else {
                    FirebaseEvent.trackFirebaseEvent("有效签收", "查询下一月");
                    //已是最大查询日期所在月份时不再往后查询
                    if (selectedDate.toString("YYYY-MM").equals(maxDate.toString("YYYY-MM"))) {
                        AppUtils.showToast("已选择到最近月份~");
                        return;
                    }
                    selectedDate = selectedDate.plusMonths(1);
                    tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
                    refreshData();
                }
                break;
            case R.id.activity_valid_sign_chart_tvCurrentDate:
                selectedDate = DateTime.parse(tvCurrentDate.getText().toString());
                if (queryMode == 1) {
                    FirebaseEvent.trackFirebaseEvent("有效签收", "查询特定日期");
                    // DatePicker months are zero-based, so the current month is passed minus one
                    // and onDayPicked adds it back.
                    SdkDatePickerDialog dayPickerDialog = new SdkDatePickerDialog(this, (view, year, month, dayOfMonth) -> onDayPicked(view, year, month, dayOfMonth), selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());
                    // The picker itself cannot scroll past today; onDayPicked still checks the
                    // limit again.
                    dayPickerDialog.getDatePicker().setMaxDate(maxDate.millisOfDay().withMaximumValue().getMillis());
                    dayPickerDialog.show();
                } else {
                    FirebaseEvent.trackFirebaseEvent("有效签收", "查询特定月份");
                    // 自定义使用DatePicker Dialog
                    new SpinnerDatePickerDialog(this, R.style.SpinnerDatePickerDialogTheme, (view, year, month, dayOfMonth) -> onMonthPicked(view, year, month, dayOfMonth), selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth(), true, true).show();
                }
                break;
            case R.id.activity_valid_sign_chart_ivHorizon:
                FirebaseEvent.trackFirebaseEvent("有效签收", "横屏按钮");
                Bundle bundle = new Bundle();
                bundle.putString("data", chartJson);
                // Hands the last loaded data to the landscape chart as JSON. Before any load
                // finishes, chartJson is still null.
                ActivityStack.jump().setTarget(BarChartHorizontalActivity.class).setExtras(bundle).start();
                break;
        }
    }

    /**
     * Builds the chosen day from the picker's zero-based month and reloads. A day after maxDate
     * only shows a toast, leaving the text and the chart as they were.
     */
    private void onDayPicked(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Example: year Y, monthOfYear 2 and day 5 become the string "Y-3-5", which Joda parses as
        // the 5th of March at midnight.
        selectedDate = DateTime.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        if (selectedDate.getMillis() > maxDate.getMillis()) {
            AppUtils.showToast("最大查询日期不能超过" + maxDate.toString("yyyy-MM-dd"));
        } else {
            tvCurrentDate.setText(selectedDate.toString("YYYY-MM-dd"));
            refreshData();
        }
    }
    /**
     * Accepts a picked month only inside the six-month window. The day argument is ignored, and
     * the month is taken as its first day.
     */
    private void onMonthPicked(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        DateTime pickedMonth = DateTime.parse(year + "-" + (monthOfYear + 1));
        // Any month later than today's month starts after maxDate and is rejected. The current
        // month's first day is earlier than maxDate, so it passes.
        if (pickedMonth.isAfter(maxDate)) {
            AppUtils.showToast("已选择到最近月份~");
            return;
        }
        // Comparing the zero-padded yyyy-MM strings orders months correctly, so anything earlier
        // than five months back is refused.
        if (pickedMonth.toString("YYYY-MM").compareTo(maxDate.minusMonths(5).toString("YYYY-MM")) < 0) {
            AppUtils.showToast("最多只能查询6个月~");
            return;
        }
        selectedDate = pickedMonth;
        tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
        refreshData();
    }

    @Override
    public void refreshData() {
        showWaiting();
        requestBean.sitecode = AppPrefs.getInstance().getCurrentUser().siteCode;
        // 按日统计
        if (queryMode == 1) {
            // Rewrites the date text in the mode's format, so an initial date from the bundle is
            // shown consistently.
            tvCurrentDate.setText(selectedDate.toString("yyyy-MM-dd"));
            requestBean.fromtime = selectedDate.dayOfMonth().withMinimumValue();
        } else {
            // 按月统计
            requestBean.fromtime = selectedDate.dayOfMonth().withMinimumValue();
            tvCurrentDate.setText(selectedDate.toString("yyyy-MM"));

        }

        //当月只查询到最大查询日期
        if (selectedDate.toString("YYYY-MM").equals(maxDate.toString("YYYY-MM"))) {
            requestBean.totime = maxDate;
        } else {
            // For earlier months, the end is the last day of selectedDate's month.
            requestBean.totime = selectedDate.dayOfMonth().withMaximumValue();
        }
        presenter.loadChart(requestBean);
    }

    @Override
    public void showChart(OutSendChartActivityUIBean uiBean) {
        hideWaiting();
        if (uiBean == null) {
            return;
        } else if (uiBean != null) {
            this.uiBean = uiBean;
            // Stamps the date the request used onto the bean, so the bottom panel's detail button
            // can pass that date to the next screen.
            this.uiBean.selectedDateTime = selectedDate;
        }


        //填充底部布局
        bottomDayHolder.bind(uiBean);
        //填充图表
        chartJson = JsonUtils.toJson(uiBean.outSendChart);
        showChart(uiBean.outSendChart);
    }

    @Override
    public void showError(String msg) {
        hideWaiting();
        AppUtils.showToast(msg);
        bottomDayHolder.bind(null);
        chartJson = JsonUtils.toJson(null);
        showChart((List<ChartUIBean>) null);
    }

    @SuppressLint("NonConstantResourceId")
    public static class ViewHolderBottomDay {
        @BindView(R.id.view_operation_detail_bottom_day_tvMonthTotalLabel)
        TextView tvMonthTotalLabel;
        @BindView(R.id.view_operation_detail_bottom_day_tvMonthTotal)
        TextView tvMonthTotal;
        @BindView(R.id.view_operation_detail_bottom_day_secondSiteDetailBtn)
        Button secondSiteDetailBtn;

        /**
         * Null after a failed load. bind hides the button in that case, so onClick only runs with
         * a bean.
         */
        private OutSendChartActivityUIBean uiBean;

        ViewHolderBottomDay(View view) {
            ButterKnife.bind(this, view);
            secondSiteDetailBtn.setText("查看一二级站点派件量详情");
        }

        @OnClick({R.id.view_operation_detail_bottom_day_secondSiteDetailBtn})
        @SuppressLint("NonConstantResourceId")
        void onClick(View v) {
            switch (v.getId()) {
                case R.id.view_operation_detail_bottom_day_secondSiteDetailBtn:
                    Bundle bundle = new Bundle();
                    bundle.putInt("second_site_data_type", 4);
                    bundle.putString("second_site_selected_date_key", uiBean.selectedDateTime.toString("yyyy-MM-dd"));
                    bundle.putInt("page_date_type", 2);
                    ActivityStack.jump().setTarget(SecondSitePieChartActivity.class).setExtras(bundle).start();
                    break;
                default:
            }
        }

        @SuppressLint("SetTextI18n")
        public void bind(OutSendChartActivityUIBean uiBean) {
            this.uiBean = uiBean;
            if (uiBean != null && AppPrefs.getInstance().getCurrentUser().hasSecondSite()) {
                secondSiteDetailBtn.setVisibility(View.VISIBLE);
                secondSiteDetailBtn.setSelected(true);
            } else {
                secondSiteDetailBtn.setVisibility(View.INVISIBLE);
                secondSiteDetailBtn.setSelected(false);
            }

            if (uiBean == null) {
                tvMonthTotalLabel.setText("月总派件量");
                tvMonthTotal.setText("");
                secondSiteDetailBtn.setVisibility(View.GONE);
                secondSiteDetailBtn.setSelected(false);
            } else {
                tvMonthTotalLabel.setText("月总派件件量");
                // Appending an empty string turns the count into text for setText.
                tvMonthTotal.setText(uiBean.dispatchCount + "");
            }
        }
    }
}
