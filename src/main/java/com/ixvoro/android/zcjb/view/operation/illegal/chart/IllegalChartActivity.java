/*
 * Shows a site's three illegal-order counts ("盗用量", "被盗用量", "未发放使用量") for a chosen day or month,
 * as summary numbers plus a line chart. The activity keeps the selected date in the tvCurrentDate
 * text and in selectedDate. Date arrows, the date picker and the refresh menu all end in loadData.
 * loadData builds request beans and hands them to IllegalChartPresenter, which answers through
 * showData or showError. Those fill the summary boxes and call drawChart. Tapping a summary box or
 * a non-zero chart point opens IllegalDetailActivity with a Bundle carrying the date text, a type,
 * a title and a queryType.
 */
package com.ixvoro.android.zcjb.view.operation.illegal.chart;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.model.bean.request.IllegalCountReqBean;
import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.bean.ChartUIBean;
import com.ixvoro.android.zcjb.view.bean.IllegalChartActivityUIBean;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.activity.mpformatter.BarValueFormatter;
import com.ixvoro.android.zcjb.activity.mpformatter.DateAxisFormatter;
import com.ixvoro.android.zcjb.view.operation.illegal.detail.IllegalDetailActivity;
import com.ixvoro.android.zcjb.view.SpinnerDatePickerDialog;
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Acts as the view side of IllegalChartContract. The presenter created in onCreate calls back into
 * showData and showError, and it is released in onDestroy.
 */
public class IllegalChartActivity extends BaseActivity implements IllegalChartContract.IllegalChartView {

    @BindView(R.id.activity_illegal_chart_toolbar)
    Toolbar toolbar;

    /**
     * Date navigation row. tvCurrentDate is the source of truth: handlers re-parse its text into
     * selectedDate before moving it, so its text must stay parseable by DateTime.parse.
     */
    @BindView(R.id.activity_illegal_chart_ivDateLastDay)
    ImageView ivDateLastDay;
    @BindView(R.id.activity_illegal_chart_tvCurrentDate)
    TextView tvCurrentDate;
    @BindView(R.id.activity_illegal_chart_ivDateNextDay)
    ImageView ivDateNextDay;

    /**
     * Summary counts and their labels. showData and showError switch the labels between plain and
     * "本月"-prefixed text, depending on dateType.
     */
    @BindView(R.id.activity_illegal_chart_tvEmbezzle)
    TextView tvEmbezzle;
    @BindView(R.id.activity_illegal_chart_tvEmbezzled)
    TextView tvEmbezzled;
    @BindView(R.id.activity_illegal_chart_tvNotUse)
    TextView tvNotUse;
    @BindView(R.id.activity_illegal_chart_tvEmbezzleLabel)
    TextView tvEmbezzleLabel;
    @BindView(R.id.activity_illegal_chart_tvEmbezzledLabel)
    TextView tvEmbezzledLabel;
    @BindView(R.id.activity_illegal_chart_tvNotUseLabel)
    TextView tvNotUseLabel;

    /**
     * Tappable summary boxes with arrow icons. showData makes a box clickable and shows its arrow
     * only when its count is above zero.
     */
    @BindView(R.id.activity_illegal_chart_llEmbezzle)
    LinearLayout llEmbezzle;
    @BindView(R.id.activity_illegal_chart_ivEmbezzleArrow)
    ImageView ivEmbezzleArrow;
    @BindView(R.id.activity_illegal_chart_llEmbezzled)
    LinearLayout llEmbezzled;
    @BindView(R.id.activity_illegal_chart_ivEmbezzledArrow)
    ImageView ivEmbezzledArrow;
    @BindView(R.id.activity_illegal_chart_llNotUse)
    LinearLayout llNotUse;
    @BindView(R.id.activity_illegal_chart_ivNotUseArrow)
    ImageView ivNotUseArrow;

    @BindView(R.id.activity_illegal_chart_lineChart)
    LineChart lineChart;

    IllegalChartPresenter presenter;

    /**
     * Passed unchanged to the presenter's load calls. refreshData sets it to 0 and the refresh
     * menu item sets it to 1, right before loading.
     */
    private int pageIndex = 0;
    /**
     * Captured once, when the activity is built, from ChartDataUtils.getYesterdayEnd(). It is the
     * latest day or month the arrows, picker and request end time may reach.
     */
    private final DateTime today = ChartDataUtils.getYesterdayEnd();
    /**
     * Day or month the chart is sliced around. It starts as today through resetDate, then initData
     * and the click handlers set it from the displayed text.
     */
    private DateTime selectedDate;
    /**
     * Read from the "page_date_type" extra. A value of 1 steps and formats by day ("YYYY-MM-dd");
     * any other value steps and formats by month ("YYYY-MM").
     */
    private int dateType;

    /**
     * Shared between drawChart, which sets its labels, and the chart tap listener, which reads a
     * label back by x index to rebuild the tapped date.
     */
    private DateAxisFormatter dateAxisFormatter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illegal_chart);
        // Binding has to follow setContentView and come before initChart, which reads the bound
        // toolbar and lineChart fields.
        ButterKnife.bind(this);
        presenter = new IllegalChartPresenter(this);
        initChart();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter drop its work and its reference to this view once the activity is
        // gone.
        presenter.destroy();
    }

    @Override
    public void refreshData() {
        // Resets the paging index to 0 on every date change, so a newly selected period never
        // carries the previous page value.
        pageIndex = 0;
        loadData();
    }

    @Override
    public void initData(Bundle bundle) {
        dateType = bundle.getInt("page_date_type");
        tvCurrentDate.setText(bundle.getString("dateTime"));
        // Parses the displayed text rather than the extra directly, so selectedDate always matches
        // exactly what the screen shows. The "dateTime" extra must be a date string DateTime.parse
        // accepts.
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
        if (item.getItemId() == R.id.menu_refresh) {
            FirebaseEvent.trackFirebaseEvent("非法用单量", "数据更新");
            // A manual refresh sends pageIndex 1 to the presenter, unlike refreshData, which sends
            // 0.
            pageIndex = 1;
            loadData();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets up the toolbar, the axes, the legend and the tap listener once. Data is attached later
     * by drawChart.
     */
    private void initChart() {
        toolbar.setTitle("非法单用量");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Gives selectedDate a value before any data arrives; initData overwrites it from the
        // bundle.
        resetDate();

        lineChart.setTouchEnabled(true);
        lineChart.setPinchZoom(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.animateX(800);
        // drawChart calls lineChart.clear() when there is no data, and that is when this text is
        // shown.
        lineChart.setNoDataText("暂无数据");
        lineChart.setDescription(null);
        //初始化X轴及Y轴

        dateAxisFormatter = new DateAxisFormatter();

        int textColor = Color.parseColor("#ffffff");
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(textColor);
        xAxis.setAxisLineColor(textColor);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(dateAxisFormatter);
        // A granularity of 1 keeps one axis label per integer x index. Each index is one entry in
        // dateAxisFormatter's label list.
        xAxis.setGranularity(1f);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#f27e73"));
        leftAxis.setGridLineWidth(1f);
        // The left axis never goes below zero, since all three series are counts.
        leftAxis.setAxisMinValue(0f);
        leftAxis.setTextColor(textColor);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setAxisMinValue(0f);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        // Only the left axis shows values; the right one is turned off entirely.
        rightAxis.setEnabled(false);

        Legend l = lineChart.getLegend();
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setFormSize(10f);
        l.setFormToTextSpace(14f);
        l.setXEntrySpace(32f);
        l.setTextColor(this.getResources().getColor(R.color.white));
        l.setTextSize(12f);
        l.setXOffset(-10f);
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);

        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Zero-valued points are ignored. These include the padding points drawChart adds
                // up to seven, so only points with a real count open the detail page.
                if (Float.compare(e.getY(), 0f) == 0) return;
                LineData highlightData = lineChart.getData();
                int type = -1;
                // The data set's label decides queryType: "被盗用量" gives 0, "盗用量" gives 1, "未发放使用量"
                // gives 2. This matches the mapping noted on the summary boxes. Any other label
                // leaves type at -1.
                String label = highlightData.getDataSetByIndex(h.getDataSetIndex()).getLabel();
                if ("被盗用量".equals(label)) type = 0;
                else if ("盗用量".equals(label)) type = 1;
                else if ("未发放使用量".equals(label)) type = 2;

                Bundle illegalOrderDetailBundle = new Bundle();
                // Rebuilds a full date from the first five characters of the displayed text (the
                // year and dash) and the tapped point's "MM/dd" label, with the slash turned into
                // a dash. For example, with a label "MM/dd" and text starting "YYYY-", the result
                // is "YYYY-MM-dd". The point's x value is used as an index into the labels list.
                String illegalDate = tvCurrentDate.getText().toString().substring(0, 5)+dateAxisFormatter.labels.get((int) e.getX()).replace('/', '-');
                illegalOrderDetailBundle.putString("dateTime", illegalDate);
                // Tapping a chart point always sends type 1, whatever dateType is, because each
                // point stands for a single day.
                illegalOrderDetailBundle.putInt("type", 1);
                illegalOrderDetailBundle.putString("title", label);
                illegalOrderDetailBundle.putInt("queryType", type);
                ActivityStack.jump().setTarget(IllegalDetailActivity.class).setExtras(illegalOrderDetailBundle).start();
            }

            @Override
            public void onNothingSelected() {

            }
        });

    }

    /**
     * Plots the three series against the embezzleDetail dates. The other two lists are read by the
     * same index, so each must have at least as many entries as embezzleDetail after slicing.
     */
    private void drawChart(List<ChartUIBean> embezzleDetail, List<ChartUIBean> embezzledDetail, List<ChartUIBean> unusedDetail) {
        // All three lists are null only on the showError path. Clearing then shows the no-data
        // text instead of stale lines.
        if (embezzleDetail == null && embezzledDetail == null && unusedDetail == null) {
            lineChart.clear();
            return;
        }

        // Each series is cut down around selectedDate for the current dateType before plotting.
        embezzleDetail = ChartDataUtils.sliceChartData(embezzleDetail, selectedDate, dateType);
        embezzledDetail = ChartDataUtils.sliceChartData(embezzledDetail, selectedDate, dateType);
        unusedDetail = ChartDataUtils.sliceChartData(unusedDetail, selectedDate, dateType);

        ArrayList<String> xvalues = new ArrayList<>();

        for (int x = 0; x < embezzleDetail.size(); x++) {
            xvalues.add(DateTime.parse(embezzleDetail.get(x).xValue).toString("MM/dd"));
        }
        // Pads the axis to at least seven slots with blank labels. For example, four sliced points
        // give labels at x 0–3 and blanks at x 4–6.
        if (embezzleDetail.size() < 7) {
            for (int i = embezzleDetail.size(); i < 7; i++) {
                xvalues.add("");
            }
        }
        dateAxisFormatter.setLabels(xvalues);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        // Builds three data sets in a fixed order. Index 0 is embezzleDetail ("盗用量"), 1 is
        // embezzledDetail ("被盗用量") and 2 is unusedDetail ("未发放使用量").
        for (int j = 0; j < 3; j++) {
            ArrayList<Entry> valYear = new ArrayList<>();

            float y = 0f;
            for (int i = 0; i < embezzleDetail.size(); i++) {
                if (j == 0) {
                    y = embezzleDetail.get(i).yValue;
                }
                if (j == 1) {
                    y = embezzledDetail.get(i).yValue;
                }
                if (j == 2) {
                    y = unusedDetail.get(i).yValue;
                }
                valYear.add(new Entry(i, y));
            }
            // Adds zero entries in the padded slots so every series spans the same x range as the
            // labels. The tap listener skips these because their y is zero.
            if (embezzleDetail.size() < 7) {
                for (int i = embezzleDetail.size(); i < 7; i++) {
                    valYear.add(new Entry(i, 0f));
                }
            }

            LineDataSet lineDataSet = null;

            if (j == 0) {
                lineDataSet = new LineDataSet(valYear, "盗用量");
                lineDataSet.setColor(this.getResources().getColor(R.color.COLOR_FEE280));
                lineDataSet.setCircleColor(this.getResources().getColor(R.color.COLOR_FEE280));
                lineDataSet.setValueTextColor(this.getResources().getColor(R.color.COLOR_FEE280));
            }

            if (j == 1) {
                lineDataSet = new LineDataSet(valYear, "被盗用量");
                lineDataSet.setColor(this.getResources().getColor(R.color.white));
                lineDataSet.setCircleColor(this.getResources().getColor(R.color.white));
                lineDataSet.setValueTextColor(this.getResources().getColor(R.color.white));
            }

            if (j == 2) {
                lineDataSet = new LineDataSet(valYear, "未发放使用量");
                lineDataSet.setColor(this.getResources().getColor(R.color.COLOR_6FF9FE));
                lineDataSet.setCircleColor(this.getResources().getColor(R.color.COLOR_6FF9FE));
                lineDataSet.setValueTextColor(this.getResources().getColor(R.color.COLOR_6FF9FE));
            }
            if (lineDataSet != null) {
                lineDataSet.setLineWidth(2f);
                lineDataSet.setCircleRadius(5f);
                lineDataSet.setDrawCircleHole(true);
                lineDataSet.setCircleColorHole(this.getResources().getColor(R.color.COLOR_EF655F));
                lineDataSet.setDrawValues(true);
                lineDataSet.setValueTextSize(10f);
                // A transparent highlight hides the tap indicator, while tapping a point still
                // fires onValueSelected.
                lineDataSet.setHighLightColor(Color.TRANSPARENT);
            }
            dataSets.add(lineDataSet);
        }

        LineData data = new LineData(dataSets);
        // The same formatter is applied to the point value labels of all three series.
        data.setValueFormatter(new BarValueFormatter());
        lineChart.setData(data);
        lineChart.getData().setHighlightEnabled(true);
        lineChart.animateX(800);
    }

    @OnClick({R.id.activity_illegal_chart_ivDateLastDay, R.id.activity_illegal_chart_ivDateNextDay,
            R.id.activity_illegal_chart_llEmbezzle, R.id.activity_illegal_chart_llEmbezzled, R.id.activity_illegal_chart_llNotUse, R.id.activity_illegal_chart_tvCurrentDate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_illegal_chart_ivDateLastDay:
                // Re-reads the displayed date first, so the step starts from what the user sees.
                selectedDate = DateTime.parse(tvCurrentDate.getText().toString());
                if (dateType == 1) {
                    FirebaseEvent.trackFirebaseEvent("非法用单量", "查询上一天");
                    selectedDate = selectedDate.minusDays(1);
                    tvCurrentDate.setText(selectedDate.toString("YYYY-MM-dd"));
                } else {
                    FirebaseEvent.trackFirebaseEvent("非法用单量", "查询上一月");
                    selectedDate = selectedDate.minusMonths(1);
                    tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
                }
                refreshData();
                break;

            case R.id.activity_illegal_chart_ivDateNextDay:
                selectedDate = DateTime.parse(tvCurrentDate.getText().toString());
                if (dateType == 1) {
                    FirebaseEvent.trackFirebaseEvent("非法用单量", "查询下一天");
                    //前往未来，达咩~
                    if (selectedDate.toString("YYYY-MM-dd").equals(today.toString("YYYY-MM-dd"))) {
                        ToastUtil.show("已选择到最近日期~");
                        return;
                    }

                    selectedDate = selectedDate.plusDays(1);
                    tvCurrentDate.setText(selectedDate.toString("YYYY-MM-dd"));
                    refreshData();
                } else {
                    FirebaseEvent.trackFirebaseEvent("非法用单量", "查询下一月");
                    //前往未来，达咩~
                    if (selectedDate.toString("YYYY-MM").equals(today.toString("YYYY-MM"))) {
                        ToastUtil.show("已选择到最近月份~");
                        return;
                    }

                    selectedDate = selectedDate.plusMonths(1);
                    tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
                    refreshData();
                }
                break;

            case R.id.activity_illegal_chart_tvCurrentDate:
                selectedDate = DateTime.parse(tvCurrentDate.getText().toString());
                //查询的是天
                if (dateType == 1) {
                    FirebaseEvent.trackFirebaseEvent("非法用单量", "查询特定日期");
                    SdkDatePickerDialog datePickerDialog = new SdkDatePickerDialog(IllegalChartActivity.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                            // DatePicker months are zero-based, so 1 is added before the
                            // "year-month-day" string is parsed.
                            selectedDate = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                            tvCurrentDate.setText(selectedDate.toString("YYYY-MM-dd"));
                            refreshData();
                        }
                    }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());
                    // Caps the picker at the last millisecond of the day from getYesterdayEnd, so
                    // later days cannot be chosen at all.
                    datePickerDialog.getDatePicker().setMaxDate(ChartDataUtils.getYesterdayEnd().millisOfDay().withMaximumValue().getMillis());
                    datePickerDialog.show();
                } else {
                    FirebaseEvent.trackFirebaseEvent("非法用单量", "查询特定月份");
                    SpinnerDatePickerDialog spinnerDatePickerDialog = new SpinnerDatePickerDialog(this, R.style.SpinnerDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                            selectedDate = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                            // The month spinner has no max date set, so a pick later than
                            // getYesterdayEnd is rejected here. selectedDate is then restored from
                            // the unchanged displayed text and no reload happens.
                            if (selectedDate.getMillis() > ChartDataUtils.getYesterdayEnd().getMillis()) {
                                ToastUtil.show("最大查询日期不能超过" + ChartDataUtils.getYesterdayEnd().toString("yyyy-MM-dd"));
                                selectedDate = DateTime.parse(tvCurrentDate.getText().toString());
                                return;
                            }
                            tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
                            refreshData();
                        }
                    }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());
                    spinnerDatePickerDialog.show();
                }
                break;

            // Each summary box opens the detail page for the displayed period. It passes dateType
            // as "type", so the detail page gets the same day or month granularity as this screen.
            case R.id.activity_illegal_chart_llEmbezzle: {
                Bundle illegalOrderDetailBundle = new Bundle();
                illegalOrderDetailBundle.putString("dateTime", tvCurrentDate.getText().toString());
                illegalOrderDetailBundle.putInt("type", dateType);
                illegalOrderDetailBundle.putString("title", "盗用量");
                illegalOrderDetailBundle.putInt("queryType", 1);//queryType 0为被盗用量，1为盗用量，2为未发放使用量
                ActivityStack.jump().setTarget(IllegalDetailActivity.class).setExtras(illegalOrderDetailBundle).start();
                break;
            }

            case R.id.activity_illegal_chart_llNotUse: {
                Bundle illegalOrderDetailBundle = new Bundle();
                illegalOrderDetailBundle.putString("dateTime", tvCurrentDate.getText().toString());
                illegalOrderDetailBundle.putInt("type", dateType);
                illegalOrderDetailBundle.putString("title", "未发放使用量");
                illegalOrderDetailBundle.putInt("queryType", 2);//queryType 0为被盗用量，1为盗用量，2为未发放使用量
                ActivityStack.jump().setTarget(IllegalDetailActivity.class).setExtras(illegalOrderDetailBundle).start();
                break;
            }

            case R.id.activity_illegal_chart_llEmbezzled : {
                Bundle illegalOrderDetailBundle = new Bundle();
                illegalOrderDetailBundle.putString("dateTime", tvCurrentDate.getText().toString());
                illegalOrderDetailBundle.putInt("type", dateType);
                illegalOrderDetailBundle.putString("title", "被盗用量");
                illegalOrderDetailBundle.putInt("queryType", 0);//queryType 0为被盗用量，1为盗用量，2为未发放使用量
                ActivityStack.jump().setTarget(IllegalDetailActivity.class).setExtras(illegalOrderDetailBundle).start();
                break;
            }

            default:
                break;
        }
    }

    /**
     * Points selectedDate back at the latest allowed date, held in the today field.
     */
    private void resetDate() {
        selectedDate = today;
    }

    /**
     * 获取非法用单量数据
     */
    public void loadData() {
        showWaiting();

        // Taken from the displayed text rather than selectedDate, so the query matches the screen
        // even when selectedDate was changed without a redraw.
        DateTime title_date = DateTime.parse(tvCurrentDate.getText().toString());

        // The presenter gets the chosen date before any load call is made.
        presenter.setQueryDate(title_date);

        ZcjbSiteBillReqBean reqBean = new ZcjbSiteBillReqBean();
        reqBean.sitecode = AppPrefs.getInstance().getCurrentUser().siteCode;
        reqBean.searchdatetype = 2;
        if (dateType == 1) {
            // Both modes fetch the whole month holding the selected date. It starts on the first
            // day of that month and ends on its last day, or on today if that month is today's
            // month, so the range never goes past today.
            reqBean.fromtime = title_date.dayOfMonth().withMinimumValue();
            if (title_date.toString("YYYY-MM").equals(today.toString("YYYY-MM"))) {//如果选择的日期与今天的月份相等，则结束时间为今天
                reqBean.totime = today;
            } else {
                 reqBean.totime = title_date.dayOfMonth().withMaximumValue();
            }
            presenter.loadDailyData(reqBean, pageIndex, 1);

            IllegalCountReqBean reqBeancount = new IllegalCountReqBean();
            // The count request uses epoch milliseconds, from the first millisecond of the start
            // day to the last millisecond of the end day.
            reqBeancount.startTime = reqBean.fromtime.millisOfDay().withMinimumValue().getMillis();
            reqBeancount.endTime = reqBean.totime.millisOfDay().withMaximumValue().getMillis();
            presenter.loadIllegalCount(reqBeancount);
        } else {
            // Month mode sets the start through ChartDataUtils.startOfDay and sends no separate
            // count request.
            reqBean.fromtime = ChartDataUtils.startOfDay(title_date.dayOfMonth().withMinimumValue());
            if (title_date.toString("YYYY-MM").equals(today.toString("YYYY-MM"))) {//如果选择的日期与今天的月份相等，则结束时间为今天
                reqBean.totime = today;
            } else {
                reqBean.totime = title_date.dayOfMonth().withMaximumValue();
            }
            presenter.loadMonthlyData(reqBean, pageIndex, 2);
        }

    }

    @Override
    public void showData(IllegalChartActivityUIBean uiBean) {
        hideWaiting();
        if (dateType == 1) {
            tvEmbezzleLabel.setText("盗用量");
            tvEmbezzledLabel.setText("被盗用量");
            tvNotUseLabel.setText("未发放使用量");
        } else {
            tvEmbezzleLabel.setText("本月" + "盗用量");
            tvEmbezzledLabel.setText("本月" + "被盗用量");
            tvNotUseLabel.setText("本月" + "未发放使用量");
        }
        tvEmbezzle.setText(uiBean.embezzleAmount);
        tvEmbezzled.setText(uiBean.embezzledAmount);
        tvNotUse.setText(uiBean.unusedAmount);

        if (Long.parseLong(uiBean.embezzleAmount) > 0) {
            llEmbezzle.setClickable(true);
            ivEmbezzleArrow.setVisibility(View.VISIBLE);
        } else {
            llEmbezzle.setClickable(false);
            ivEmbezzleArrow.setVisibility(View.INVISIBLE);
        }

        if (Long.parseLong(uiBean.embezzledAmount) > 0) {
            llEmbezzled.setClickable(true);
            ivEmbezzledArrow.setVisibility(View.VISIBLE);
        } else {
            llEmbezzled.setClickable(false);
            ivEmbezzledArrow.setVisibility(View.INVISIBLE);
        }

        if (Long.parseLong(uiBean.unusedAmount) > 0) {
            llNotUse.setClickable(true);
            ivNotUseArrow.setVisibility(View.VISIBLE);
        } else {
            llNotUse.setClickable(false);
            ivNotUseArrow.setVisibility(View.INVISIBLE);
        }

        drawChart(uiBean.embezzleDetail, uiBean.embezzledDetail, uiBean.unusedDetail);
    }

    @Override
    public void showError(String message) {
        hideWaiting();
        ToastUtil.show(message);
        if (dateType == 1) {
            tvEmbezzleLabel.setText("盗用量");
            tvEmbezzledLabel.setText("被盗用量");
            tvNotUseLabel.setText("未发放使用量");
        } else {
            tvEmbezzleLabel.setText("本月" + "盗用量");
            tvEmbezzledLabel.setText("本月" + "被盗用量");
            tvNotUseLabel.setText("本月" + "未发放使用量");
        }
        tvEmbezzle.setText("--");
        tvEmbezzled.setText("--");
        tvNotUse.setText("--");
        drawChart(null, null, null);
    }
}
