/*
 * Shows a line chart and a list that compare several sites' daily figures over a chosen day or
 * month. initData reads the data type, date key, date mode and site-code list from the launch
 * bundle, builds the views, then requestData asks the presenter for data. The presenter answers
 * through onSitesLoaded or onLoadFailed, which fill the list adapter and redraw the chart. The
 * text of tvCurrentDate is the working date: the date buttons and pickers rewrite it and call
 * requestData, which parses it back. The orientation listener is detached while a request runs and
 * reattached only if the screen is still resumed; a turn to landscape opens the horizontal chart
 * with the current beans as JSON.
 */
package com.ixvoro.android.zcjb.view.operation.second.compare;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.androidlibs.common.json.JsonUtils;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.util.OrientationSensorManager;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.bean.ChartUIBean;
import com.ixvoro.android.zcjb.activity.bean.SiteCompareUIBean;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.activity.mpformatter.BarValueFormatter;
import com.ixvoro.android.zcjb.activity.mpformatter.DateAxisFormatter;
import com.ixvoro.android.zcjb.view.operation.second.ChartColors;
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog;
import com.ixvoro.android.zcjb.view.MyRecyclerView;
import com.ixvoro.android.zcjb.view.SpinnerDatePickerDialog;
import com.fasterxml.jackson.core.type.TypeReference;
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

/**
 * 多站点比较
 *
 */
public class SiteCompareActivity extends BaseActivity implements OrientationSensorManager.OrientationListener, SiteCompareContract.SiteCompareCallback {
    @BindView(R.id.activity_site_compare_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_site_compare_ivDateLastDay) //上一天
            ImageView ivDateLastDay;
    @BindView(R.id.activity_site_compare_tvCurrentDate) //当前日期
            TextView tvCurrentDate;
    @BindView(R.id.activity_site_compare_ivDateNextDay) //下一天
            ImageView ivDateNextDay;
    @BindView(R.id.activity_site_compare_lineChart) //LineChart
            LineChart lineChart;
    @BindView(R.id.activity_site_compare_ivHorizon) //横屏
            ImageView ivHorizon;
    @BindView(R.id.activity_site_compare_recyclerView)
    MyRecyclerView recyclerView;

    /**
     * Adapter for the per-site rows; it gets siteBeans after a successful load and null after a
     * failed one.
     */
    private SiteCompareListAdapter listAdapter;

    /**
     * Kept as a field so updateChart can replace its labels each time the chart is redrawn.
     */
    private DateAxisFormatter xAxisFormatter;

    /**
     * Set by initDates to the end of yesterday. It is the upper bound for the next-day and
     * next-month buttons, and the last day requested for the current month.
     */
    private DateTime latestDate; //最新的日期
    /**
     * Scratch copy of the date being navigated. Each click handler re-parses it from tvCurrentDate
     * first, so the text view, not this field, holds the date between events.
     */
    private DateTime selectedDate;
    /**
     * With 1 the date text has the form year-month-day; any other value uses year-month, and every
     * parse, format and request range below switches on this.
     */
    private int dateType; //1按天 其他按月
    /**
     * Chooses the toolbar title in initViews and is passed to the presenter on each load.
     */
    private int dataType;
    /**
     * Sent unchanged to the presenter; nothing in this class changes it.
     */
    private int pageIndex = 0; // 0从零开始
    /**
     * MAX_VALUE marks "no reading since resume", so the first callback after that only records the
     * value.
     */
    private int orientation = Integer.MAX_VALUE;// 上一次的屏幕方向
    /**
     * True between onResume and onPause; the load callbacks read it to decide whether to
     * re-register the orientation listener.
     */
    private boolean resumed;
    /**
     * Expected as year-month-day. initViews shows it whole in day mode and cut to year-month
     * otherwise.
     */
    private String selectedDateKey;
    /**
     * Parsed from the bundle JSON. Their order fixes the order of siteBeans, and so of the list
     * rows and chart colors.
     */
    private List<String> siteCodes;
    /**
     * Loaded beans in siteCodes order, null until the first successful load.
     */
    private List<SiteCompareUIBean> siteBeans;

    /**
     * Built with this activity as its callback, so load results come back through onSitesLoaded or
     * onLoadFailed.
     */
    private SiteComparePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_compare);
        ButterKnife.bind(this);
        presenter = new SiteComparePresenter(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reload entry point of the callback contract; it just reruns requestData for the date
     * currently shown.
     */
    @Override
    public void refreshData() {
        requestData();
    }

    @Override
    public void initData(Bundle bundle) {

        if (bundle.containsKey("second_site_data_type")) {
            dataType = bundle.getInt("second_site_data_type");
        }
        if (bundle.containsKey("second_site_selected_date_key")) {
            selectedDateKey = bundle.getString("second_site_selected_date_key");
        }
        if (bundle.containsKey("page_date_type")) {
            dateType = bundle.getInt("page_date_type");
        }

        if (bundle.containsKey("second_site_json")) {

            String keys = bundle.getString("second_site_json");

            // The anonymous TypeReference subclass keeps the List<String> element type for the
            // JSON parser.
            siteCodes = JsonUtils.fromJson(keys, new TypeReference<List<String>>() {
            });

        }
        initViews();
        refreshData();

    }

    @Override
    public void onResume() {
        super.onResume();
        DevLog.debug("多站点比较", "resume");
        orientation = Integer.MAX_VALUE;
        resumed = true;
        OrientationSensorManager.getInstance().addListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        DevLog.debug("多站点比较", "pause");
        resumed = false;
        OrientationSensorManager.getInstance().removeListener(this);
    }

    /**
     * Uses dataType, dateType and selectedDateKey, so it must run after the bundle has been read.
     */
    private void initViews() {

        switch (dataType) {
            case 1:
                toolbar.setTitle("站点出件量比较");
                break;
            case 2:
                toolbar.setTitle("站点有效签收件量比较");
                break;
            case 3:
                toolbar.setTitle("站点有效签收件量比较");
                break;
            default:
                toolbar.setTitle("多站点比较");
                break;
        }
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initDates();
        if (dateType == 1) {
            tvCurrentDate.setText(selectedDateKey);
        } else {
            // Cuts the key at its last '-', so a year-month-day key becomes year-month. The key
            // must contain '-': otherwise lastIndexOf returns -1 and substring throws.
            String month = selectedDateKey.substring(0, selectedDateKey.lastIndexOf('-'));
            tvCurrentDate.setText(month);
        }

        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lm);
        listAdapter = new SiteCompareListAdapter(SiteCompareActivity.this);
        recyclerView.setAdapter(listAdapter);

        lineChart.setTouchEnabled(false); // 设置是否可以触摸

        lineChart.setPinchZoom(false);
        lineChart.setDrawGridBackground(false);

        // animate
        lineChart.animateX(800);

        // 没有数据提示
        lineChart.setNoDataText("暂无数据");

        lineChart.setDescription(null);

        // updateChart feeds this instance the labels that match entry x positions 0 to 6.
        xAxisFormatter = new DateAxisFormatter();
        int textColor = Color.parseColor("#ffffff");
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴的底部显示

        xAxis.setTextColor(textColor);//X轴字体颜色
        xAxis.setAxisLineColor(textColor);
        xAxis.setDrawGridLines(false);//网格竖线
        //设置标签值的格式化程序
        xAxis.setValueFormatter(xAxisFormatter);

        // The left axis floor is fixed at 0, so counts are plotted from a zero baseline.
        YAxis yLeft = lineChart.getAxisLeft();

        yLeft.setDrawAxisLine(false);
        yLeft.setDrawGridLines(true);
        yLeft.setGridColor(Color.parseColor("#f27e73"));
        yLeft.setGridLineWidth(1f);
        yLeft.setAxisMinValue(0f);//Y轴 最小值从0开始
        yLeft.setTextColor(textColor);//左Y轴字体颜色
        yLeft.setDrawZeroLine(false);//不显示0
        yLeft.setAxisMinValue(0f);

        YAxis yRight = lineChart.getAxisRight();
        yRight.setDrawAxisLine(false);
        yRight.setEnabled(false);//不显示右侧

        lineChart.getLegend().setEnabled(false);//不显示自己描述的label
    }

    /**
     * Draws at most seven points per site, using zero-based indices startIndex-1 up to number-1.
     * The chart is cleared if there are no beans or if any site has an empty series.
     */
    private void updateChart() {
        if (siteBeans == null) {
            lineChart.clear();
            return;
        }
        for (SiteCompareUIBean bean : siteBeans) {
            if (bean.chartUIBeanList == null || bean.chartUIBeanList.isEmpty()) {
                lineChart.clear();
                return;
            }
        }

        // 计算显示区间，最多显示7个点
        int startIndex = 1;

        int number;
        // Day mode, traced: shown day 10 gives startIndex 4 and number 10, so indices 3..9. Shown
        // day 3 gives startIndex 1 and number 7, so indices 0..6 and the first week is shown in
        // full.
        if (dateType == 1) {
            DateTime selectDate = DateTime.parse(tvCurrentDate.getText().toString());
            number = selectDate.getDayOfMonth();
            if (number > 7) {
                startIndex = number - 7 + 1;
            } else {
                startIndex = 1;
                number = 7;
            }
        } else {
            // For the current month the window ends at latestDate's day; day 5 gives indices 0..4,
            // and number is not raised to 7. Earlier months end at the first site's series length;
            // 30 entries give startIndex 24, so indices 23..29.
            if (tvCurrentDate.getText().toString().equals(latestDate.toString("YYYY-MM"))) {
                number = latestDate.getDayOfMonth();
                if (number > 7) {
                    startIndex = number - 7 + 1;
                } else startIndex = 1;
            } else {
                startIndex = Math.max(1, siteBeans.get(0).chartUIBeanList.size() - 7 + 1);
                number = siteBeans.get(0).chartUIBeanList.size();
            }
        }
        List<String> xValues = new ArrayList<>();
        List<ILineDataSet> entries = new ArrayList<>();
// 集合有长有段
        for (int i = 0; i < siteBeans.size(); i++) {
            List<Entry> entryList = new ArrayList<>(); //ENTRY 坐标对应横轴和左轴

            List<ChartUIBean> beans = siteBeans.get(i).chartUIBeanList;

            assert beans != null;
            // A shorter series shrinks the window: number drops to this site's size and startIndex
            // to size-6, but not below 1. number is shared across loop passes, so every later site
            // also uses the reduced window. Example: size 5 with number 7 gives number 5,
            // startIndex 1, indices 0..4.
            if (number > beans.size()) {
                number = beans.size();
                startIndex = number - 6;
                if (startIndex <= 0) {
                    startIndex = 1;
                }
            }

            int j = startIndex - 1;
            for (; j < number; j++) {
                // Labels come only from the first site; every other series is drawn against those
                // same labels.
                if (i == 0) {
                    xValues.add(beans.get(j).xValue);
                }
                // x is shifted so the first shown point sits at 0, matching label index 0.
                entryList.add(new Entry(j - (startIndex - 1), beans.get(j).yValue));
            }
            // Empty labels keep the axis at seven slots. Only the first pass can add any; later
            // passes find the list already full.
            if (xValues.size() < 7) {
                for (int k = xValues.size(); k < 7; k++) {
                    xValues.add("");
                }
            }

            // Missing points are zero values at x = k. A five-point series gets zeros at x 5 and
            // 6.
            if (entryList.size() < 7) {
                for (int k = entryList.size(); k < 7; k++) {
                    entryList.add(new Entry(k, 0f));
                }
            }
            LineDataSet dataSet = new LineDataSet(entryList, siteBeans.get(i).siteName);
            // The color of the line
            dataSet.setColor(ChartColors.colors[i % ChartColors.colors.length]);
            dataSet.setCircleColor(ChartColors.colors[i % ChartColors.colors.length]);
            dataSet.setLineWidth(2f); // 线宽
            dataSet.setCircleRadius(5f); // 显示的圆形大小
            dataSet.setDrawCircleHole(true);
            dataSet.setCircleColorHole(getResources().getColor(R.color.COLOR_EF655F));

            dataSet.setDrawValues(true);// 显示值

            dataSet.setValueTextSize(10);
            dataSet.setValueTextColor(ChartColors.colors[i % ChartColors.colors.length]);
            dataSet.setHighLightColor(Color.TRANSPARENT);//点击显示的高亮线颜色
            entries.add(dataSet);
        }
        // Replaces the formatter's previous labels; label k belongs to x = k.
        xAxisFormatter.setLabels(xValues);
        LineData lineData = new LineData(entries);
        lineData.setValueFormatter(new BarValueFormatter());
        lineChart.setData(lineData);

        lineChart.getData().setHighlightEnabled(true); // 突出显示

        lineChart.animateX(800);

    }

    /**
     * One handler for four views, wired by ButterKnife. The date actions rewrite tvCurrentDate and
     * then call requestData, which reads it back.
     */
    @OnClick({R.id.activity_site_compare_tvCurrentDate, R.id.activity_site_compare_ivHorizon, R.id.activity_site_compare_ivDateLastDay, R.id.activity_site_compare_ivDateNextDay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_site_compare_ivHorizon: // 横竖屏幕转换

                FirebaseEvent.trackFirebaseEvent("多站点比较", "横屏按钮");
                Bundle bundle = new Bundle();
                // The horizontal screen receives the beans under "data", serialized as they stand.
                // Before the first successful load siteBeans is still null.
                bundle.putString("data", JsonUtils.toJson(siteBeans));
                ActivityStack.jump().setTarget(CompareLineChartHorizonalActivity.class).setExtras(bundle).start();
                break;
            case R.id.activity_site_compare_ivDateLastDay: //上一天的图形
                // The text parses in both forms; a year-month text parses to the first day of that
                // month.
                selectedDate = DateTime.parse(tvCurrentDate.getText().toString());
                if (dateType == 1) {
                    FirebaseEvent.trackFirebaseEvent("多站点比较", "查询上一天");
                    // Moving back by a day or a month has no lower bound.
                    selectedDate = selectedDate.minusDays(1);
                    tvCurrentDate.setText(selectedDate.toString("YYYY-MM-dd"));
                } else {
                    FirebaseEvent.trackFirebaseEvent("多站点比较", "查询上一月");
                    selectedDate = selectedDate.minusMonths(1);
                    tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));

                }
                requestData();

                break;
            case R.id.activity_site_compare_tvCurrentDate:
                selectedDate = DateTime.parse(tvCurrentDate.getText().toString());
                if (dateType == 1) {//有具体日期
                    FirebaseEvent.trackFirebaseEvent("多站点比较", "查询特定日期");
                    SdkDatePickerDialog dialog = new SdkDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int day) {
                            // The picker's month is 0-based, hence the +1. A date later than the
                            // end of yesterday is rejected with a toast and nothing is reloaded.
                            selectedDate = DateTime.parse(year + "-" + (month + 1) + "-" + day);
                            if (selectedDate.getMillis() > ChartDataUtils.getYesterdayEnd().getMillis()) {
                                ToastUtil.show("最大查询日期不能超过" + ChartDataUtils.getYesterdayEnd().toString("yyyy-MM-dd"));
                                return;
                            }
                            tvCurrentDate.setText(selectedDate.toString("YYYY-MM-dd"));
                            requestData();
                        }
                    }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());
                    // Caps the picker at the last millisecond of yesterday's date.
                    dialog.getDatePicker().setMaxDate(ChartDataUtils.getYesterdayEnd().millisOfDay().withMaximumValue().getMillis());
                    dialog.show();
                } else {
                    FirebaseEvent.trackFirebaseEvent("多站点比较", "查询特定月份");
                    SpinnerDatePickerDialog dialog = new SpinnerDatePickerDialog(this, R.style.SpinnerDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                            // 更新界面
                            selectedDate = DateTime.parse(year + "-" + (month + 1));
                            // Only year and month are kept; the parse drops the day the user
                            // picked.
                            tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
                            requestData();
                        }
                    }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());

                    dialog.show();

                }

                break;
            case R.id.activity_site_compare_ivDateNextDay:
                selectedDate = DateTime.parse(tvCurrentDate.getText().toString());
                if (dateType == 1) {
                    FirebaseEvent.trackFirebaseEvent("多站点比较", "查询下一天");
                    // Dates are compared as formatted text, so time of day is ignored; moving
                    // forward stops at latestDate's day.
                    if (selectedDate.toString("YYYY-MM-dd").equals(latestDate.toString("YYYY-MM-dd"))) {
                        ToastUtil.show("已选择到最近日期~");
                    } else {
                        selectedDate = selectedDate.plusDays(1);
                        tvCurrentDate.setText(selectedDate.toString("YYYY-MM-dd"));
                        requestData();
                    }

                } else {
                    FirebaseEvent.trackFirebaseEvent("多站点比较", "查询下一月");
                    // The same forward stop, compared at month level.
                    if (selectedDate.toString("YYYY-MM").equals(latestDate.toString("YYYY-MM"))) {
                        ToastUtil.show("已选择到最近月份~");
                    } else {
                        selectedDate = selectedDate.plusMonths(1);
                        tvCurrentDate.setText(selectedDate.toString("YYYY-MM"));
                        requestData();
                    }

                }
                break;
        }
    }

    /**
     * 初始化日期
     */
    private void initDates() {
        // Both fields start at the end of yesterday. The date shown on screen comes from the
        // bundle key, not from these fields.
        selectedDate = latestDate = ChartDataUtils.getYesterdayEnd();
    }

    /**
     * The horizontal chart opens only on a real change to landscape: the previous reading must be
     * known (not MAX_VALUE) and not already 0. The landscape event is logged on every landscape
     * report, including repeats.
     */
    @Override
    public void onOrientationChanged(int o) {
        // 0 横屏，1 竖屏
        if (o == 0) {
            FirebaseEvent.trackFirebaseEvent("多站点比较", "切换到横屏");
            if (orientation != o && orientation != Integer.MAX_VALUE) {

                Bundle bundle = new Bundle();
                bundle.putString("data", JsonUtils.toJson(siteBeans));
                ActivityStack.jump().setTarget(CompareLineChartHorizonalActivity.class).setExtras(bundle).start();

            }

        }
        if (1 == o) {
            FirebaseEvent.trackFirebaseEvent("多站点比较", "切换到竖屏");
            DevLog.debug("多站点比较", "onRotate2Portrait");
        }
        // Stored last, so the next report is compared against this one.
        orientation = o;
    }

    /**
     * Requests from the first day of the shown month up to latestDate if it is the current month,
     * otherwise to month end. Month-mode example: latestDate on day 12 of the shown month gives
     * totime = day 1 plus 11 days = day 12.
     */
    public void requestData() {

        showWaiting();
        // While a request is in flight, rotation does not open the horizontal chart. Both
        // callbacks re-add the listener if the screen is still resumed.
        OrientationSensorManager.getInstance().removeListener(this);

        ZcjbSiteBillReqBean bean = new ZcjbSiteBillReqBean();
        // Uses the logged-in user's site code. searchdatetype is 2 in both date modes.
        bean.sitecode = AppPrefs.getInstance().getCurrentUser().siteCode;
        bean.searchdatetype = 2;

        DateTime current = DateTime.parse(tvCurrentDate.getText().toString());

        if (dateType == 1) {
            // Day mode also requests the whole month up to its end, not only the shown day;
            // updateChart then picks the seven-day window ending on that day.
            bean.fromtime = current.dayOfMonth().withMinimumValue();
            if (current.toString("YYYY-MM").equals(latestDate.toString("YYYY-MM"))) {

                bean.totime = latestDate;
            } else {
                bean.totime = current.dayOfMonth().withMaximumValue();
            }

            presenter.loadData(bean, pageIndex, dataType);

        } else {
            // In month mode the start is normalized with startOfDay.
            bean.fromtime = ChartDataUtils.startOfDay(current.dayOfMonth().withMinimumValue());

            if (current.toString("YYYY-MM").equals(latestDate.toString("YYYY-MM"))) {

                bean.totime = current.plusDays(latestDate.getDayOfMonth() - 1);
            } else {

                bean.totime = current.dayOfMonth().withMaximumValue();
            }

            presenter.loadData(bean, pageIndex, dataType);

        }

    }

    @Override
    public void onSitesLoaded(ArrayMap<String, SiteCompareUIBean> datas) {
        siteBeans = new ArrayList<>();
        hideWaiting();
        if (resumed) {
            OrientationSensorManager.getInstance().addListener(this);
        }

        for (String sitecode : siteCodes) {
            if (datas.containsKey(sitecode))
                siteBeans.add(datas.get(sitecode));
        }

        listAdapter.setBeans(siteBeans);
        updateChart();
    }

    @Override
    public void onLoadFailed(String message) {
        hideWaiting();
        if (resumed) {
            OrientationSensorManager.getInstance().addListener(this);
        }
        listAdapter.setBeans(null);
        ToastUtil.show(message);
    }

    @Override
    public int getDateType() {
        return dateType;
    }

    @Override
    public String getCurrentDate() {
        return tvCurrentDate.getText().toString();
    }


}
