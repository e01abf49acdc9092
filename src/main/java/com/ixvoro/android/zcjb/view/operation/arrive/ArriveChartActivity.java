/*
 * Shows a line chart and two totals of arrival amounts for the current user's site, as a center
 * series and a site series, for one day or one month picked by the user. The date text view holds
 * the current period as text, and it is parsed into selectedDate on each navigation. The previous,
 * next and picker actions change that text, then call refreshData, which resets refreshType and
 * calls loadData. loadData builds a ZcjbSiteBillReqBean and asks the presenter for daily or
 * monthly data. The presenter answers through showData or showError; both hide the waiting
 * indicator, set the labels and totals and pass the detail lists to drawChart.
 */
package com.ixvoro.android.zcjb.view.operation.arrive;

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
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.view.bean.ArriveChartActivityUIBean;
import com.ixvoro.android.zcjb.activity.bean.ChartUIBean;
import com.ixvoro.android.zcjb.activity.mpformatter.BarValueFormatter;
import com.ixvoro.android.zcjb.activity.mpformatter.DateAxisFormatter;
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog;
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

public class ArriveChartActivity extends BaseActivity implements ArriveChartContract.ArriveChartView {

    @BindView(R.id.activity_arrive_chart_toolbar)
    Toolbar toolbar;

    @BindView(R.id.activity_arrive_chart_ivDateLastDay)
    ImageView ivDateLastDay;
    @BindView(R.id.activity_arrive_chart_tvCurrentDate)
    TextView tvCurrentDate;
    @BindView(R.id.activity_arrive_chart_ivDateNextDay)
    ImageView ivDateNextDay;

    @BindView(R.id.activity_arrive_chart_tvCenterArrive)
    TextView tvCenterArrive;
    @BindView(R.id.activity_arrive_chart_tvSiteArrive)
    TextView tvSiteArrive;

    @BindView(R.id.activity_arrive_chart_lineChart)
    LineChart lineChart;

    @BindView(R.id.activity_arrive_chart_tvCenterArriveLabel)
    TextView tvCenterArriveLabel;

    @BindView(R.id.activity_arrive_chart_tvSiteArriveLabel)
    TextView tvSiteArriveLabel;

    /**
     * Created in onCreate and released in onDestroy; its results come back through showData or
     * showError.
     */
    ArriveChartContract.Presenter presenter;
    /**
     * Set to 0 by refreshData and to 1 by the toolbar refresh item, and passed unchanged to
     * whichever presenter query loadData runs.
     */
    private int refreshType = 0;

    /**
     * Installed on the X axis in initChart; drawChart replaces its labels on every draw, so the
     * entry at index j shows the j-th label.
     */
    private DateAxisFormatter dateAxisFormatter;
    /**
     * Upper bound for forward navigation and for query end times, taken once from
     * ChartDataUtils.getYesterdayEnd when the activity is constructed.
     */
    private final DateTime today = ChartDataUtils.getYesterdayEnd();
    /**
     * Used by drawChart to slice the details; the navigation code first re-reads it from the
     * tvCurrentDate text before changing it.
     */
    private DateTime selectedDate;
    /**
     * 1 selects day mode, with text as YYYY-MM-dd; any other value selects month mode, with text
     * as YYYY-MM.
     */
    private int dateType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrive_chart);
        // Binding must come before initChart, which uses toolbar and lineChart.
        ButterKnife.bind(this);
        presenter = new ArriveChartPresenter(this);
        initChart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
    }

    @Override
    public void refreshData() {
        refreshType = 0;
        loadData();
    }

    @Override
    public void initData(Bundle bundle) {
        // Both bundle keys are expected, and the dateTime string must be accepted by
        // DateTime.parse, because selectedDate is read back from the view text.
        dateType = bundle.getInt("page_date_type");
        tvCurrentDate.setText(bundle.getString("dateTime"));
        selectedDate = DateTime.parse(tvCurrentDate.getText().toString());
        refreshData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_btn_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Marks this load with refreshType 1; the next refreshData sets it back to 0.
        if (item.getItemId() == R.id.menu_refresh) {
            FirebaseEvent.trackFirebaseEvent("到件量", "数据更新");
            refreshType = 1;
            loadData();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initChart() {
        toolbar.setTitle("到件量");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Gives selectedDate a value before initData replaces it with the date from the bundle.
        resetToToday();

        lineChart.setTouchEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setDrawGridBackground(false);
        lineChart.animateX(800);
        lineChart.setNoDataText("暂无数据");
        lineChart.setDescription(null);

        dateAxisFormatter = new DateAxisFormatter();

        int textColor = Color.parseColor("#ffffff");

        XAxis lineChartAxisX = lineChart.getXAxis();
        lineChartAxisX.setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChartAxisX.setTextColor(textColor);
        lineChartAxisX.setAxisLineColor(textColor);
        lineChartAxisX.setDrawGridLines(false);
        lineChartAxisX.setValueFormatter(dateAxisFormatter);// 设置自定义X轴刻度
        // A granularity of 1 keeps one label per integer x, matching the entry indices 0 to 6
        // built in drawChart.
        lineChartAxisX.setGranularity(1f);

        YAxis lineChartAxisLeftY = lineChart.getAxisLeft();
        lineChartAxisLeftY.setDrawAxisLine(false);
        lineChartAxisLeftY.setDrawGridLines(true);
        lineChartAxisLeftY.setGridColor(Color.parseColor("#f27e73"));//设置网格线颜色
        lineChartAxisLeftY.setGridLineWidth(1f);
        lineChartAxisLeftY.setAxisMinValue(0);
        lineChartAxisLeftY.setTextColor(textColor);
        lineChartAxisLeftY.setDrawZeroLine(false);
        lineChartAxisLeftY.setAxisMinValue(0f);

        YAxis lineChartAxisRightY = lineChart.getAxisRight();
        lineChartAxisRightY.setDrawAxisLine(false);
        lineChartAxisRightY.setEnabled(false);

        Legend lineChartLegend = lineChart.getLegend();
        lineChartLegend.setForm(Legend.LegendForm.CIRCLE);// 折线图例 标
        // 示 样式
        // 正方形，圆形
        // 或线
        lineChartLegend.setFormSize(10f);// 图例标示 大小

        lineChartLegend.setFormToTextSpace(14f);// 折线图例 标示 文字的间隔
        lineChartLegend.setXEntrySpace(32f);

        lineChartLegend.setTextColor(getResources().getColor(R.color.white));
        lineChartLegend.setTextSize(12f);

        lineChartLegend.setXOffset(-10f);
        lineChartLegend.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);// 图例在图标中的位置

    }


    private void drawChart(List<ChartUIBean> centerDetail, List<ChartUIBean> siteDetail) {
        // showError passes two nulls, which clears the chart so its no-data text shows.
        if (centerDetail == null && siteDetail == null) {
            lineChart.clear();
            return;
        }

        //日： 日期进行填充
        centerDetail = ChartDataUtils.sliceChartData(centerDetail, selectedDate, dateType);
        // The loop below indexes centerDetail by siteDetail's positions, so after slicing
        // centerDetail must hold at least as many entries as siteDetail.
        siteDetail = ChartDataUtils.sliceChartData(siteDetail, selectedDate, dateType);

        //日：重新设置x轴标签
        ArrayList<String> dateList = new ArrayList<>();
        // X labels come only from siteDetail: each xValue is parsed as a date and shown as
        // month/day.
        for (int i = 0; i < siteDetail.size(); i++) {
            DateTime xValue = DateTime.parse(siteDetail.get(i).xValue);
            String formatString = "MM/dd";
            dateList.add(xValue.toString(formatString));
        }

        //日：当不足一周日期，对x轴的值进行补位
        if (siteDetail.size() < 7) {
            // The axis always gets at least seven labels; with four site points, labels 0 to 3 are
            // dates and 4 to 6 are empty strings.
            for (int i = siteDetail.size(); i < 7; i++) {
                dateList.add("");
            }
        }
        dateAxisFormatter.setLabels(dateList);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // Pass 0 builds the center series and pass 1 the site series, and both take their x
        // positions from siteDetail's length.
        for (int i = 0; i < 2; i++) {
            ArrayList<Entry> valueSet = new ArrayList<>();

            float yValue = 0;
            for (int j = 0; j < siteDetail.size(); j++) {

                if (i == 0) {
                    yValue = centerDetail.get(j).yValue;
                }
                if (i == 1) {
                    yValue = siteDetail.get(j).yValue;
                }
                valueSet.add(new Entry(j, yValue));
            }

            // Pads with zero points up to x = 6, so both lines span the same seven slots as the
            // labels; with four points, entries 4, 5 and 6 get y = 0.
            if (siteDetail.size() < 7) {
                for (int j = siteDetail.size(); j < 7; j++) {
                    valueSet.add(new Entry(j, 0));
                }
            }

            LineDataSet lineDataSet = null;
            if (i == 0) {
                lineDataSet = new LineDataSet(valueSet, "中心到件量");
                lineDataSet.setColor(getResources().getColor(R.color.COLOR_FEE280));
                lineDataSet.setCircleColor(getResources().getColor(R.color.COLOR_FEE280));
                lineDataSet.setValueTextColor(getResources().getColor(R.color.COLOR_FEE280));
            }
            if (i == 1) {
                lineDataSet = new LineDataSet(valueSet, "站点到件量");
                lineDataSet.setColor(getResources().getColor(R.color.COLOR_6FF9FE));
                lineDataSet.setCircleColor(getResources().getColor(R.color.COLOR_6FF9FE));
                lineDataSet.setValueTextColor(getResources().getColor(R.color.COLOR_6FF9FE));
            }
            if (lineDataSet != null) {
                lineDataSet.setLineWidth(2f);
                lineDataSet.setDrawCircleHole(true);
                lineDataSet.setDrawValues(true);
                lineDataSet.setCircleRadius(5f);
                lineDataSet.setCircleColorHole(getResources().getColor(R.color.COLOR_EF655F));
                lineDataSet.setValueTextSize(10f);
            }
            dataSets.add(lineDataSet);
        }
        LineData data = new LineData(dataSets);
        // BarValueFormatter formats the value text drawn at each point.
        data.setValueFormatter(new BarValueFormatter());
        lineChart.setData(data);

        // 关闭高亮
        lineChart.getData().setHighlightEnabled(false);
        // Highlighting is switched off on the data just set, so that call must follow setData; the
        // animation then replays for each new data set.
        lineChart.animateX(800);
    }

    @OnClick({R.id.activity_arrive_chart_ivDateLastDay, R.id.activity_arrive_chart_ivDateNextDay, R.id.activity_arrive_chart_tvCurrentDate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_arrive_chart_ivDateLastDay://上一天（上月）
                // The view text decides the period. A day text parses to midnight of that day, and
                // a month text parses to the first day of that month.
                selectedDate = DateTime.parse(tvCurrentDate.getText().toString());
                if (dateType == 1) {
                    FirebaseEvent.trackFirebaseEvent("到件量", "查询上一天");
                    // Day mode steps back one day and month mode one month; there is no lower
                    // limit.
                    selectedDate = selectedDate.minusDays(1);
                    tvCurrentDate.setText(selectedDate.toString("YYYY-MM-dd"));
                } else {
                    FirebaseEvent.trackFirebaseEvent("到件量", "查询上一月");
                    selectedDate = selectedDate.minusMonths(1);
                    tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
                }
                refreshData();
                break;
            case R.id.activity_arrive_chart_ivDateNextDay: //后一天（下月）
                selectedDate = DateTime.parse(tvCurrentDate.getText().toString());
                if (dateType == 1) {
                    FirebaseEvent.trackFirebaseEvent("到件量", "查询下一天");
                    // Comparing formatted days ignores the time of day; when the shown day equals
                    // today's day, the step is refused with a toast and nothing loads.
                    if (selectedDate.toString("YYYY-MM-dd").equals(today.toString("YYYY-MM-dd"))) {
                        ToastUtil.show("已选择到最近日期~");
                        return;
                    }
                    selectedDate = selectedDate.plusDays(1);
                    tvCurrentDate.setText(selectedDate.toString("YYYY-MM-dd"));
                    refreshData();
                } else {
                    FirebaseEvent.trackFirebaseEvent("到件量", "查询下一月");
                    // Compared at month precision, so the step is refused whenever the shown month
                    // is today's month.
                    if (selectedDate.toString("YYYY-MM").equals(today.toString("YYYY-MM"))) {
                        ToastUtil.show("已选择到最近月份~");
                        return;
                    }
                    selectedDate = selectedDate.plusMonths(1);
                    tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
                    refreshData();
                }
                break;
            case R.id.activity_arrive_chart_tvCurrentDate: //当前切换日期

                selectedDate = DateTime.parse(tvCurrentDate.getText().toString());

                if (dateType == 1) {
                    FirebaseEvent.trackFirebaseEvent("到件量", "查询特定日期");
                    SdkDatePickerDialog dialog = new SdkDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // The picker gives a zero-based month, hence the + 1; for example,
                            // monthOfYear 0 puts month 1 in the parsed string.
                            selectedDate = DateTime.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            // The chosen date is checked against the cap again even though
                            // setMaxDate limits the picker; a later date shows a toast and keeps
                            // the old text.
                            if (selectedDate.getMillis() > ChartDataUtils.getYesterdayEnd().getMillis()) {
                                ToastUtil.show("最大查询日期不能超过" + ChartDataUtils.getYesterdayEnd().toString("yyyy-MM-dd"));
                                return;
                            }
                            tvCurrentDate.setText(selectedDate.toString("YYYY-MM-dd"));
                            refreshData();
                        }
                    }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());
                    // Caps the picker at the last millisecond of the day given by getYesterdayEnd.
                    dialog.getDatePicker().setMaxDate(ChartDataUtils.getYesterdayEnd().millisOfDay().withMaximumValue().getMillis());
                    dialog.show();
                } else {
                    FirebaseEvent.trackFirebaseEvent("到件量", "查询特定月份");
                    SpinnerDatePickerDialog monthDialog = new SpinnerDatePickerDialog(this, R.style.SpinnerDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // The day of month is ignored: picked is midnight on the first of the
                            // chosen month, so only a month whose first day falls after today is
                            // refused.
                            DateTime picked = DateTime.parse(year + "-" + (month + 1));
                            if (picked.getMillis() > today.getMillis()) {
                                ToastUtil.show("已选择到最近月份~");
                                return;
                            }
                            selectedDate = picked;
                            tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
                            refreshData();
                        }
                    }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());
                    monthDialog.show();
                }

                break;
        }
    }

    /**
     * 重置年份、日期为当前（今天）
     */
    private void resetToToday() {
        selectedDate = today;
    }

    public void loadData() {
        // showData and showError hide the waiting indicator again, so each load must end in one of
        // them.
        showWaiting();
        // Parsed from the view text, so the query follows whatever period the text shows.
        DateTime dateTime = DateTime.parse(tvCurrentDate.getText().toString());
        // prepare receives the period before either query is issued.
        presenter.prepare(dateTime);
        ZcjbSiteBillReqBean timeReqBean = new ZcjbSiteBillReqBean();
        timeReqBean.sitecode = AppPrefs.getInstance().getCurrentUser().siteCode;
        // searchdatetype is 2 in both modes; the mode goes to the presenter separately as the last
        // argument, 1 for daily and 2 for monthly.
        timeReqBean.searchdatetype = 2;
        if (dateType == 1) {
            // Day mode still requests the whole month that contains the selected day, starting on
            // that month's first day.
            timeReqBean.fromtime = dateTime.dayOfMonth().withMinimumValue();
            // If the period is in today's month, the end is today's cap instead of the month's
            // last day, so no later days are requested.
            if (dateTime.toString("YYYY-MM").equals(today.toString("YYYY-MM"))) {
                timeReqBean.totime = today;
            } else {
                timeReqBean.totime = dateTime.dayOfMonth().withMaximumValue();
            }
            presenter.queryDaily(timeReqBean, refreshType, 1);
        } else {
            // Month mode forces the start to the start of the month's first day through
            // ChartDataUtils.startOfDay.
            timeReqBean.fromtime = ChartDataUtils.startOfDay(dateTime.dayOfMonth().withMinimumValue());
            if (dateTime.toString("YYYY-MM").equals(today.toString("YYYY-MM"))) {
                timeReqBean.totime = today;
            } else {
                timeReqBean.totime = dateTime.dayOfMonth().withMaximumValue();
            }
            presenter.queryMonthly(timeReqBean, refreshType, 2);
        }

    }

    @Override
    public void showData(ArriveChartActivityUIBean bean) {
        hideWaiting();
        // The label text depends only on dateType and is set the same way here and in showError.
        if (dateType == 1) {
            tvCenterArriveLabel.setText("中心到件量");
            tvSiteArriveLabel.setText("站点到件量");
        } else {
            tvCenterArriveLabel.setText("本月中心到件量");
            tvSiteArriveLabel.setText("本月站点到件量");
        }
        // The totals are shown exactly as the bean's strings.
        tvCenterArrive.setText(bean.centerArriveAmount);
        tvSiteArrive.setText(bean.siteArriveAmount);
        drawChart(bean.centerArriveDetail, bean.siteArriveDetail);
    }

    @Override
    public void showError(String error) {
        hideWaiting();
        ToastUtil.show(error);
        if (dateType == 1) {
            tvCenterArriveLabel.setText("中心到件量");
            tvSiteArriveLabel.setText("站点到件量");
        } else {
            tvCenterArriveLabel.setText("本月中心到件量");
            tvSiteArriveLabel.setText("本月站点到件量");
        }
        // Dashes replace both totals, and drawChart(null, null) then clears the chart.
        tvCenterArrive.setText("--");
        tvSiteArrive.setText("--");
        drawChart(null, null);
    }

}
