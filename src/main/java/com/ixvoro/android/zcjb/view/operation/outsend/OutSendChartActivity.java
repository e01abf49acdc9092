/*
 * Shows a bar chart of dispatch counts for the configured site over one selected period, with
 * controls to step or pick that period and a bottom panel with the month total. The period lives
 * both in selectedDate and in the date text, and each date control re-reads the text before
 * changing it. Every change goes through reload, which fills the shared request bean and asks the
 * presenter for data. The presenter answers through showChart or showError, which draw the chart,
 * fill the bottom holder and keep a JSON copy of the bars for the landscape screen.
 */
package com.ixvoro.android.zcjb.view.operation.outsend;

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

import com.ixvoro.android.androidlibs.common.json.JsonSerializer;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.AppConfig3;
import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;
import com.ixvoro.android.zcjb.tracking.EventTracker;
import com.ixvoro.android.zcjb.util.DateUtil;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.ixvoro.android.zcjb.view.bean.ChartUIBean;
import com.ixvoro.android.zcjb.view.bean.OutSendChartActivityUIBean;
import com.ixvoro.android.zcjb.view.chart.BarChartHorizontalActivity;
import com.ixvoro.android.zcjb.view.manager.ActivityNavigator;
import com.ixvoro.android.zcjb.view.mpformatter.BarValueFormatter;
import com.ixvoro.android.zcjb.view.mpformatter.DateAxisFormatter;
import com.ixvoro.android.zcjb.view.operation.second.pie.SecondSitePieChartActivity;
import com.ixvoro.android.zcjb.view.widget.DayPickerDialog;
import com.ixvoro.android.zcjb.view.widget.SpinnerDatePickerDialog;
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
public class OutSendChartActivity extends BaseActivity implements OutSendChartContract.View {
    @BindView(R.id.activity_valid_sign_chart_ivDateLastMonth)
    ImageView ivDateLastMonth;
    @BindView(R.id.activity_valid_sign_chart_tvCurrentDate)
    TextView tvCurrentDate;
    @BindView(R.id.activity_valid_sign_chart_ivDateNextMonth)
    ImageView ivDateNextMonth;
    @BindView(R.id.activity_valid_sign_chart_barChart)
    BarChart barChart;
    @BindView(R.id.activity_valid_sign_chart_ivHorizon)
    ImageView ivHorizon;

    @BindView(R.id.activity_valid_sign_chart_toolbar)
    Toolbar toolbar;

    @BindView(R.id.activity_valid_sign_chart_bottomLayout)
    LinearLayout bottomLayout;

    /**
     * Created in initBottomLayout during initData. showChart and showError both write into it, so
     * they rely on initData having run first.
     */
    private ViewHolderBottomDay bottomDayHolder;

    /**
     * Captured once when the activity is created. The latest-day, latest-month and six-month
     * limits all compare against this instant, not the clock at click time.
     */
    private final DateTime today = DateUtil.now();
    //1.具体到天 其他表示月份

    private int datetype = 2;
    /**
     * One request object is reused for every reload. Its site code and time range are overwritten
     * each time before it goes to the presenter.
     */
    private ZcjbSiteBillReqBean requestBean;

    private DateAxisFormatter xAxisFormatter;
    /**
     * JSON of the last bar list, handed to the landscape chart screen. After an error it holds the
     * JSON of null.
     */
    private String chartJson;

    @SuppressLint("NonConstantResourceId")
    public static class ViewHolderBottomDay {
        @BindView(R.id.view_operation_detail_bottom_day_tvMonthTotalLabel)
        TextView tvMonthTotalLabel;
        @BindView(R.id.view_operation_detail_bottom_day_tvMonthTotal)
        TextView tvMonthTotal;

        @BindView(R.id.view_operation_detail_bottom_day_secondSiteDetailBtn)
        Button secondSiteDetailBtn;

        private OutSendChartActivityUIBean uiBean;

        ViewHolderBottomDay(View view) {
            ButterKnife.bind(this, view);
            // The button label is set in code, which replaces any text the layout gives it.
            secondSiteDetailBtn.setText("查看一二级站点派件量详情");
        }

        @OnClick({
                R.id.view_operation_detail_bottom_day_secondSiteDetailBtn
        })
        void onClick(View view) {
            // Opens the site breakdown screen for the remembered result's date. uiBean is non-null
            // whenever this runs, because bindData hides the button for a null result and a hidden
            // view gets no clicks.
            switch (view.getId()) {
                case R.id.view_operation_detail_bottom_day_secondSiteDetailBtn:
                    //查看二级站点记录
                    Bundle secondBundle = new Bundle();
                    // The target screen reads these three keys. The date travels as yyyy-MM-dd
                    // text.
                    secondBundle.putInt("second_site_data_type", 4);
                    secondBundle.putString("second_site_selected_date_key", uiBean.selectedDateTime.toString("yyyy-MM-dd"));
                    secondBundle.putInt("page_date_type", 2);
                    ActivityNavigator.getInstance().to(SecondSitePieChartActivity.class)
                            .withExtras(secondBundle)
                            .start();
                    break;
                default:
                    break;
            }
        }

        @SuppressLint("SetTextI18n")
        public void bindData(OutSendChartActivityUIBean uiBean) {
            this.uiBean = uiBean;
            // The button shows only when there is a result and the site reports second-level
            // sites. Otherwise it is invisible but still keeps its space.
            if (uiBean != null && AppConfig3.getInstance().getSiteInfo().hasSecondSite()) {
                secondSiteDetailBtn.setVisibility(View.VISIBLE);
                secondSiteDetailBtn.setSelected(true);
            } else {
                // 没有二级站点，不显示
                secondSiteDetailBtn.setVisibility(View.INVISIBLE);
                secondSiteDetailBtn.setSelected(false);
            }
            // A null result comes from the error path. It blanks the total and sets the button to
            // GONE, which overrides the invisible state above and collapses its space.
            if (uiBean == null) {
                tvMonthTotalLabel.setText("月总派件量");
                tvMonthTotal.setText("");
                //隐藏明细按钮
                secondSiteDetailBtn.setVisibility(View.GONE);
                secondSiteDetailBtn.setSelected(false);
            } else {
                tvMonthTotalLabel.setText("月总派件件量");
                // Appending an empty string turns the count into text, so a count of 0 shows as 0.
                tvMonthTotal.setText(uiBean.dispatchCount + "");
            }
        }
    }

    private OutSendChartContract.Presenter presenter;
    private OutSendChartActivityUIBean uiBean;
    /**
     * When parsed from year-month text, Joda yields the first day of that month at midnight.
     * Stepping by months keeps that day.
     */
    private DateTime selectedDate;  //天  月选择天的第一天


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_valid_sign_chart);
        // Views must be bound before initChart touches the toolbar and chart. The presenter must
        // exist before anything calls reload.
        ButterKnife.bind(this);
        presenter = new OutSendChartPresenter(this);
        initChart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both keys are optional. selectedDate has to be set from dateTime before reload runs,
        // since reload formats and reads it.
        if (savedInstanceState.containsKey("dateTime")) {
            selectedDate = DateTime.parse(savedInstanceState.getString("dateTime"));
        }
        if (savedInstanceState.containsKey("out_send_chart_site_name")) {
            toolbar.setTitle(savedInstanceState.getString("out_send_chart_site_name"));
        }
        // The bottom holder must exist before reload, because the presenter's answer is written
        // into its bindData.
        initBottomLayout();
        reload();
    }


    private void initBottomLayout() {
        // Inflated with attachToRoot set to false so the holder can bind to the view before it is
        // added to the layout by hand.
        View view = LayoutInflater.from(this).inflate(R.layout.view_out_send_detail_bottom_month, bottomLayout, false);
        bottomDayHolder = new ViewHolderBottomDay(view);
        bottomLayout.addView(view);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_btn_refresh, menu);
        return true;
    }

    // 刷新
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_refresh) {
            EventTracker.onEvent("有效签收", "数据更新");
            reload();
        }
        // The base class result is returned for every item, including refresh.
        return super.onOptionsItemSelected(item);
    }

    /**
     * 初始化图表
     */
    private void initChart() {
        // A single request bean is created here and reused by every later reload.
        requestBean = new ZcjbSiteBillReqBean();

        toolbar.setTitle("派件量");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        barChart.setDoubleTapToZoomEnabled(false); //双击放大
        barChart.setScaleEnabled(false); //双指放大
        barChart.setPinchZoom(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.setDrawGridBackground(false);
        barChart.animateXY(1500, 1500);
        barChart.setNoDataText("暂无数据");
        barChart.setDescription(null);

        //设置x轴
        xAxisFormatter = new DateAxisFormatter();
        int ChartTextColor = Color.parseColor("#ffffff");
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(ChartTextColor);
        //设置x轴颜色
        xAxis.setAxisLineColor(ChartTextColor);
        xAxis.setDrawGridLines(false);
        // The formatter turns each bar's index on the x axis into a text label. renderChart
        // replaces its labels on every draw.
        xAxis.setValueFormatter(xAxisFormatter);
        //设置Y轴
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        //设置Y轴网格线颜色
        leftAxis.setGridColor(Color.parseColor("#f27e73"));
        leftAxis.setGridLineWidth(1f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // No extra headroom is left above the tallest bar. Together with the axis minimum of 0
        // below, the bars always start from zero.
        leftAxis.setSpaceTop(0);
        //设置Y轴值颜色
        leftAxis.setTextColor(ChartTextColor);
        leftAxis.setAxisMinValue(0f);
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        // Only the left axis shows values; the right one is switched off entirely.
        rightAxis.setEnabled(false);


        Legend mLegend = barChart.getLegend();
        mLegend.setEnabled(false);

    }

    /**
     * 绘制图表
     */
    private void renderChart(List<ChartUIBean> data) {
        // A null list clears the chart, so the no-data text replaces the previous result instead
        // of leaving old bars behind.
        if (data == null) {
            barChart.clear();
            return;
        }
        ArrayList<String> xVals = new ArrayList<>();

        final ArrayList<BarEntry> mYVals1 = new ArrayList<>();
        // Bars use their list index as x, so entry i lines up with label i. Each xValue must be
        // date text that Joda can parse, and it is shown as MM/dd.
        for (int i = 0; i < data.size(); i++) {
            xVals.add(DateTime.parse(data.get(i).xValue).toString("MM/dd"));
            BarEntry entry = new BarEntry(i, data.get(i).yValue);
            mYVals1.add(entry);
        }
        xAxisFormatter.setLabels(xVals);
        BarDataSet set1;
        set1 = new BarDataSet(mYVals1, "");
        int barColor = Color.parseColor("#ffffff");
        set1.setColor(barColor);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10f);
        barData.setValueTextColor(Color.parseColor("#ffffff"));

        barData.setValueFormatter(new BarValueFormatter());
        // Each bar takes 0.2 of its one-unit slot, which leaves wide gaps between neighbouring
        // bars.
        barData.setBarWidth(0.2f);
        barChart.setData(barData);
        barChart.getData().setHighlightEnabled(false);
        // At most 7 x units are visible at once, and the view then scrolls to the last bar. For
        // example, with 30 entries xMax is 29, so about the final week shows and earlier bars are
        // reached by dragging.
        barChart.setVisibleXRange(0, 7);
        barChart.moveViewToX(barChart.getData().getXMax());
    }

    /**
     * 按钮点击事件
     */
    @OnClick({R.id.activity_valid_sign_chart_ivDateLastMonth, R.id.activity_valid_sign_chart_ivDateNextMonth,
            R.id.activity_valid_sign_chart_tvCurrentDate, R.id.activity_valid_sign_chart_ivHorizon})
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_valid_sign_chart_ivDateLastMonth: //查询上一个日期
                // The period is re-read from the date text rather than from the field, so the
                // displayed text decides where stepping starts. Month text parses to the first day
                // of that month.
                selectedDate = DateTime.parse(tvCurrentDate.getText().toString());
                if (datetype == 1) {
                    EventTracker.onEvent("有效签收", "查询上一天");
                    selectedDate = selectedDate.minusDays(1);
                    tvCurrentDate.setText(selectedDate.toString("YYYY-MM-dd"));
                    reload();
                } else {
                    EventTracker.onEvent("有效签收", "查询上一月");
                    //显示的日期是最后一个月 不进行查找
                    if (selectedDate.toString("YYYY-MM").equals(today.minusMonths(5).toString("YYYY-MM"))) {
                        ToastUtil.show("最多只能查询6个月~");
                    } else {
                        selectedDate = selectedDate.minusMonths(1);
                        tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
                        reload();
                    }
                }
                break;
            case R.id.activity_valid_sign_chart_ivDateNextMonth://下一个日期
                selectedDate = DateTime.parse(tvCurrentDate.getText().toString());
                if (datetype == 1) {
                    EventTracker.onEvent("有效签收", "查询下一天");
                    // 检查是否在当天
                    if (selectedDate.toString("YYYY-MM-dd").equals(today.toString("YYYY-MM-dd"))) {
                        ToastUtil.show("已选择到最近日期~");
                    } else {
                        selectedDate = selectedDate.plusDays(1);
                        tvCurrentDate.setText(selectedDate.toString("YYYY-MM-dd"));
                        reload();
                    }
                } else {
                    EventTracker.onEvent("有效签收", "查询下一月");
                    // Month mode cannot step past the current month.
                    if (selectedDate.toString("YYYY-MM").equals(today.toString("YYYY-MM"))) {
                        ToastUtil.show("已选择到最近月份~");
                    } else {
                        selectedDate = selectedDate.plusMonths(1);
                        tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
                        reload();
                    }
                }
                break;
            case R.id.activity_valid_sign_chart_tvCurrentDate: //查询特定日期
                selectedDate = DateTime.parse(tvCurrentDate.getText().toString());
                if (datetype == 1) {
                    EventTracker.onEvent("有效签收", "查询特定日期");
                    // Picker months are zero-based, hence the minus one here and the plus one in
                    // the pick callbacks.
                    DayPickerDialog dayPickerDialog = new DayPickerDialog(this,
                            ((picker, year, month, dayOfMonth) -> {
                                onDayPicked(picker, year, month, dayOfMonth);
                            }), selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());
                    DatePicker datePicker = dayPickerDialog.getDatePicker();
                    // Caps the picker at the last millisecond of today, so no future day can be
                    // chosen.
                    datePicker.setMaxDate(today.millisOfDay().withMaximumValue().getMillis());

                    dayPickerDialog.show();
                } else {
                    EventTracker.onEvent("有效签收", "查询特定月份");
                    SpinnerDatePickerDialog spinnerDatePickerDialog = new SpinnerDatePickerDialog(this, R.style.SpinnerDatePickerDialogTheme,
                            ((picker, year, month, dayOfMonth) -> {
                                onMonthPicked(picker, year, month, dayOfMonth);
                            }), selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth(), true);
                    spinnerDatePickerDialog.show();
                }
                break;
            case R.id.activity_valid_sign_chart_ivHorizon:
                //横屏按钮
                EventTracker.onEvent("有效签收", "横屏按钮");
                Bundle bundle = new Bundle();
                // Sends whatever chartJson holds, so the landscape screen shows the last loaded
                // result rather than making a fresh request.
                bundle.putString("data", chartJson);
                ActivityNavigator.getInstance().to(BarChartHorizontalActivity.class)
                        .withExtras(bundle)
                        .start();
                break;
            default:
                break;
        }
    }

    private void onDayPicked(DatePicker view, int year, int month, int dayOfMonth) {
        // Joins year, month plus one and day with dashes. For example, picker month 2 becomes 3.
        selectedDate = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
        // The parsed day is at midnight, so today itself passes this check and only later days are
        // refused.
        if (selectedDate.getMillis() > today.getMillis()) {
            ToastUtil.show("最大查询日期不能超过" + today.toString("yyyy-MM-dd"));
        } else {
            tvCurrentDate.setText(selectedDate.toString("YYYY-MM-dd"));
            reload();
        }
    }

    private void onMonthPicked(DatePicker view, int year, int month, int dayOfMonth) {
        DateTime pickedMonth = DateTime.parse(year + "-" + (month + 1));
        // pickedMonth is midnight on the first of the month. The current month therefore passes,
        // and only later months are refused.
        if (pickedMonth.isAfter(today)) {
            ToastUtil.show("已选择到最近月份~");
            return;
        }
        // yyyy-MM text sorts in the same order as the months, because both parts are zero-padded.
        // Any month earlier than five months back from today is refused.
        if (pickedMonth.toString("YYYY-MM").compareTo(today.minusMonths(5).toString("YYYY-MM")) < 0) {
            ToastUtil.show("最多只能查询6个月~");
            return;
        }
        selectedDate = pickedMonth;
        tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
        reload();
    }


    @Override
    public void reload() {
        showWaiting();
        // The site code is read from config on every reload, so a site change shows up on the next
        // request.
        requestBean.sitecode = AppConfig3.getInstance().getSiteInfo().siteCode;
        if (datetype == 1) {
            tvCurrentDate.setText(selectedDate.toString("yyyy-MM-dd"));
            // In both modes the range starts on the first day of the selected month, so day mode
            // still requests the whole month.
            requestBean.fromtime = selectedDate.dayOfMonth().withMinimumValue();
        } else {
            requestBean.fromtime = selectedDate.dayOfMonth().withMinimumValue();
            tvCurrentDate.setText(selectedDate.toString("yyyy-MM"));
        }

        // For the current month the range ends at the captured now. For a past month it ends on
        // that month's last day, keeping selectedDate's time of day.
        if (selectedDate.toString("YYYY-MM").equals(today.toString("YYYY-MM"))) {
            requestBean.totime = today;
        } else {
            requestBean.totime = selectedDate.dayOfMonth().withMaximumValue();
        }

        presenter.requestData(requestBean);
    }

    @Override
    public void showChart(OutSendChartActivityUIBean uiBean) {
        hideWaiting();
        // A null result only stops the waiting indicator. The chart and the panel keep their
        // previous content.
        if (uiBean == null) {
            return;
        }
        if (uiBean != null) {
            this.uiBean = uiBean;
            // The holder's detail button reads this date, so it is stamped with the period
            // selected when the answer arrives.
            this.uiBean.selectedDateTime = selectedDate;
        }
        // 所有数据
        bottomDayHolder.bindData(uiBean);
        // 柱状图横屏所需的数据
        this.chartJson = JsonSerializer.toJson(uiBean.outSendChart);
        // The chart draws the same list that was just serialised for the landscape screen; a null
        // list clears it.
        renderChart(uiBean.outSendChart);
    }


    /**
     * 错误提示
     */
    @Override
    public void showError(String message) {
        // An error empties both the panel and the chart, so figures from an earlier period do not
        // stay on screen.
        hideWaiting();
        ToastUtil.show(message);
        bottomDayHolder.bindData(null);
        // 柱状图横屏所需的数据
        this.chartJson = JsonSerializer.toJson(null);
        renderChart((List<ChartUIBean>) null);
    }


}
