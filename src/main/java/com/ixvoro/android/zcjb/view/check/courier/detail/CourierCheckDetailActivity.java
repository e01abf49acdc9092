/*
 * Shows one courier's check details for a selected day: a line chart of sign percentages over the
 * loaded date range, plus that day's name, sign percentage, dispatch count, sign count and average
 * time. The current date starts at the end of yesterday in initChart, and initData can replace it
 * with a date passed in the extras. Each date change goes through refreshData, which builds a
 * month-scoped request and hands it to the presenter. The presenter answers through showDetails,
 * showError or showMissingCourierDialog. The list last loaded by showDetails is kept in
 * courierItems, so that clicks on the chart or the metric rows can open full-screen horizontal
 * charts of the same data.
 */
package com.ixvoro.android.zcjb.view.check.courier.detail;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.model.bean.request.CourierCheckReqDetailBean;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.bean.ChartUIBean;
import com.ixvoro.android.zcjb.view.bean.CourierCheckDetailItemUIBean;
import com.ixvoro.android.zcjb.activity.chart.BarChartHorizontalActivity;
import com.ixvoro.android.zcjb.activity.chart.LineChartHorizontalActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.activity.mpformatter.BarValueFormatter;
import com.ixvoro.android.zcjb.activity.mpformatter.DateAxisFormatter;
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.joda.time.DateTime;

public class CourierCheckDetailActivity extends BaseActivity implements CourierCheckDetailContract.ActivityContract {

    /**
     * Extras key for the courier id; the name and the value differ, so use the constant rather
     * than the literal.
     */
    private static final String COURIER_NAME = "COURIER_ID";
    /**
     * Extras key for an optional start date; initData reads it through the literal "DATE_STR",
     * which holds the same value.
     */
    private static final String DATE_STR = "DATE_STR";
    @BindView(R.id.activity_courier_check_detail_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_courier_check_detail_lastDay)
    ImageButton lastDay;
    @BindView(R.id.activity_courier_check_detail_dateTv)
    TextView dateTv;
    @BindView(R.id.activity_courier_check_detail_nextDay)
    ImageButton nextDay;
    @BindView(R.id.activity_courier_check_detail_lineChart)
    LineChart lineChart;
    @BindView(R.id.activity_courier_check_detail_nameTV)
    TextView nameTV;
    @BindView(R.id.activity_courier_check_detail_signPercentTV)
    TextView signPercentTV;
    @BindView(R.id.activity_courier_check_detail_dispatchNumTV)
    TextView dispatchNumTV;
    @BindView(R.id.activity_courier_check_detail_signNumTV)
    TextView signNumTV;
    @BindView(R.id.activity_courier_check_detail_timeAverageTV)
    TextView timeAverageTV;
    @BindView(R.id.activity_courier_check_detail_dispatchNumLayout)
    LinearLayout dispatchNumLayout;
    @BindView(R.id.activity_courier_check_detail_signNumLayout)
    LinearLayout signNumLayout;
    @BindView(R.id.activity_courier_check_detail_timeAverageLayout)
    LinearLayout timeAverageLayout;
    /**
     * Created in initData; refreshData changes its begin and end times before every load, so
     * refreshData must not run before initData.
     */
    private CourierCheckReqDetailBean request;
    private CourierCheckDetailContract.SitePresenter presenter;
    /**
     * The selected day; it is never moved past the end of yesterday by the date picker or the
     * next-day button.
     */
    private DateTime currentDate;
    /**
     * Shared with the x axis in initChart; showDetails swaps its labels on each load so that entry
     * index i is drawn with the i-th date label.
     */
    private DateAxisFormatter xAxisFormatter;
    /** 业务员考核详情数据 */
    private List<CourierCheckDetailItemUIBean> courierItems;
    /** 0默认加载，1刷新 */
    private int refreshFlag = 0;

    /**
     * Puts the courier id and the date string into the extras under the two keys above and opens
     * this screen through ActivityStack.
     */
    public static void start(String courierId, String dateStr) {
        Bundle extras = new Bundle();
        extras.putString(COURIER_NAME, courierId);
        extras.putString(DATE_STR, dateStr);
        ActivityStack.jump().setTarget(CourierCheckDetailActivity.class).setExtras(extras).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courier_check_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Also sets the default date and creates the presenter, so it has to run before any path
        // that calls refreshData.
        initChart();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_btn_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The flag is set only for this load; refreshData passes it to the presenter and then puts
        // it back to 0, so later date changes load with the default flag.
        if (id == R.id.menu_refresh) {
            refreshFlag = 1;
            refreshData();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initChart() {
        currentDate = ChartDataUtils.getYesterdayEnd();
        dateTv.setText(currentDate.toString("yyyy-MM-dd"));
        presenter = new CourierCheckDetailPresenter(this);

        //开启图表的触摸事件
        lineChart.setTouchEnabled(true);
        // X,Y 轴分别缩放
        lineChart.setPinchZoom(false);
        // 不显示表格颜色
        lineChart.setDrawGridBackground(false);
        lineChart.animateX(800);//动画显示效果
        lineChart.setNoDataText("暂无数据");
        //不显示描述
        lineChart.setDescription(null);

        //横坐标自定义索引显示
        xAxisFormatter = new DateAxisFormatter();
        //设置轴线、文字和网格线的颜色
        int axisColor = Color.parseColor("#999999");

        XAxis xAxis = lineChart.getXAxis();
        //设置X轴位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(axisColor);
        //设置颜色
        xAxis.setAxisLineColor(Color.parseColor("#f27d5a"));
        //不显示网格
        xAxis.setDrawGridLines(false);
        //设置Values格式
        xAxis.setValueFormatter(xAxisFormatter);
        // A granularity of 1 keeps one label per whole entry index, which matches the index-based
        // labels that showDetails builds.
        xAxis.setGranularity(1.0f);

        YAxis axisLeft = lineChart.getAxisLeft();
        // 不绘制纵坐标轴线
        axisLeft.setDrawAxisLine(false);
        //不绘制网格线
        axisLeft.setDrawGridLines(false);
        //网格线颜色
        axisLeft.setGridColor(getResources().getColor(R.color.white));
        axisLeft.setGridLineWidth(1f);
        //从0坐标开始
        axisLeft.setAxisMinValue(0f);
        axisLeft.setTextColor(axisColor);
        //不绘制零线
        axisLeft.setDrawZeroLine(false);
        //保证y轴最小值为0
        axisLeft.setAxisMinValue(0);
        //不显示右侧的Y轴
        YAxis axisRight = lineChart.getAxisRight();
        axisRight.setDrawAxisLine(false);
        axisRight.setEnabled(false);
        //不显示图例
        Legend legend=lineChart.getLegend();
        legend.setEnabled(false);
    }

    @OnClick({R.id.activity_courier_check_detail_dateTv, R.id.activity_courier_check_detail_lastDay, R.id.activity_courier_check_detail_lineChart,
            R.id.activity_courier_check_detail_dispatchNumLayout, R.id.activity_courier_check_detail_signNumLayout,
            R.id.activity_courier_check_detail_nextDay, R.id.activity_courier_check_detail_timeAverageLayout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_courier_check_detail_dateTv:
                //时间选择
                SdkDatePickerDialog picker = new SdkDatePickerDialog(this, new android.app.DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months count from 0, so 1 is added; picking March gives
                        // monthOfYear 2, which becomes "-3-".
                        DateTime time = DateTime.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        // The picker's max date already limits the choice; this check rejects any
                        // later day with a toast and leaves currentDate unchanged.
                        if(time.getMillis() > ChartDataUtils.getYesterdayEnd().getMillis()){
                            ToastUtil.show("最大查询日期不能超过"+ChartDataUtils.getYesterdayEnd().toString("yyyy-MM-dd"));
                            return;
                        }
                        currentDate = time;
                        // refreshData also writes the new date into dateTv, so this path does not
                        // set the text itself.
                        refreshData();
                    }
                }, currentDate.getYear(), currentDate.getMonthOfYear() - 1, currentDate.getDayOfMonth());
                picker.getDatePicker().setMaxDate(ChartDataUtils.getYesterdayEnd().getMillis());
                picker.show();

                break;
            case R.id.activity_courier_check_detail_lastDay:
                // There is no lower bound, so the user can step back any number of days.
                currentDate = currentDate.minusDays(1);
                dateTv.setText(currentDate.toString("yyyy-MM-dd"));
                refreshData();
                break;
            case R.id.activity_courier_check_detail_nextDay:
                // Refuses a step that would go past the end of yesterday; currentDate and the view
                // stay as they were.
                if(currentDate.plusDays(1).getMillis() > ChartDataUtils.getYesterdayEnd().getMillis()){
                    ToastUtil.show("已选择到最近日期~");
                    return;
                }
                currentDate = currentDate.plusDays(1);
                dateTv.setText(currentDate.toString("yyyy-MM-dd"));
                refreshData();
                break;
            case R.id.activity_courier_check_detail_lineChart:
                if (courierItems == null) {
                    return;
                }
                // Uses the whole stored list, not the slice drawn in the small chart, so the
                // horizontal chart shows every loaded day.
                List<ChartUIBean> chartlineList = new ArrayList<>();
                for (int i = 0; i < courierItems.size(); i++) {
                    CourierCheckDetailItemUIBean item = courierItems.get(i);
                    ChartUIBean bean = new ChartUIBean();
                    bean.yValue = item.signPercent;
                    bean.xValue = item.dateTime.toString("yyyy-MM-dd");
                    chartlineList.add(bean);
                }
                LineChartHorizontalActivity.start(chartlineList);
                break;
            case R.id.activity_courier_check_detail_dispatchNumLayout:
                if (courierItems == null) {
                    return;
                }
                List<ChartUIBean> dispatchNumList = new ArrayList<>();
                for (int i = 0; i < courierItems.size(); i++) {
                    CourierCheckDetailItemUIBean item = courierItems.get(i);
                    ChartUIBean bean = new ChartUIBean();
                    bean.yValue = item.dispatchNum;
                    bean.xValue = item.dateTime.toString("yyyy-MM-dd");
                    dispatchNumList.add(bean);
                }
                BarChartHorizontalActivity.start(dispatchNumList);
                break;
            case R.id.activity_courier_check_detail_signNumLayout:
                if (courierItems == null) {
                    return;
                }
                List<ChartUIBean> signNumList = new ArrayList<>();
                for (int i = 0; i < courierItems.size(); i++) {
                    CourierCheckDetailItemUIBean item = courierItems.get(i);
                    ChartUIBean bean = new ChartUIBean();
                    bean.yValue = item.signNum;
                    bean.xValue = item.dateTime.toString("yyyy-MM-dd");
                    signNumList.add(bean);
                }
                BarChartHorizontalActivity.start(signNumList);
                break;
            case R.id.activity_courier_check_detail_timeAverageLayout:
                if (courierItems == null) {
                    return;
                }
                List<ChartUIBean> timeAverageList = new ArrayList<>();
                for (int i = 0; i < courierItems.size(); i++) {
                    CourierCheckDetailItemUIBean item = courierItems.get(i);
                    ChartUIBean bean = new ChartUIBean();
                    // timeAverage is cast to float to fit the ChartUIBean y value, in the same way
                    // as the other metrics.
                    bean.yValue = (float) (item.timeAverage);
                    bean.xValue = item.dateTime.toString("yyyy-MM-dd");
                    timeAverageList.add(bean);
                }
                BarChartHorizontalActivity.start(timeAverageList);
                break;
        }
    }

    @Override
    public void refreshData() {
        showWaiting();
        dateTv.setText(currentDate.toString("yyyy-MM-dd"));
        // The range starts on the first day of the selected month and keeps currentDate's time of
        // day.
        request.begintime = currentDate.dayOfMonth().withMinimumValue();

        DateTime dateTime = ChartDataUtils.getYesterdayEnd();
        String now = dateTime.toString("YYYY-MM");
        String selected = currentDate.toString("YYYY-MM");
        // When the selected month is yesterday's month, the range ends at the end of yesterday.
        // For earlier months it ends on the last day of the month, for example the 30th or the
        // 31st.
        if(now.equals(selected)) {//本月
            request.endtime = dateTime;
        } else {
            request.endtime = currentDate.dayOfMonth().withMaximumValue();
        }
        presenter.loadDetail(request, refreshFlag);
        // The reset comes after the call, so only the load that the menu started carries flag 1.
        refreshFlag = 0;
    }

    @Override
    public void initData(Bundle extras) {
        // The site code comes from the current user in AppPrefs, and the employee code comes from
        // the extras.
        request = new CourierCheckReqDetailBean();
        request.sitecode = AppPrefs.getInstance().getCurrentUser().siteCode;
        request.employeecode = extras.getString(COURIER_NAME);
        // Without this key, currentDate keeps the default that initChart set.
        if (extras.containsKey("DATE_STR")) {
            currentDate = DateTime.parse(extras.getString("DATE_STR"));
        }
        refreshData();
    }

    @Override
    public void showDetails(List<CourierCheckDetailItemUIBean> items) {
        hideWaiting();
        // Stored before the null check, so a null answer also turns off the click-through charts
        // until the next load.
        courierItems = items;
        if (items == null) {
            lineChart.clear();
            return;
        }

        List<ChartUIBean> chartList = new LinkedList<>();
        for (CourierCheckDetailItemUIBean checkUIBean : items) {
            ChartUIBean bean = new ChartUIBean();
            bean.yValue = checkUIBean.signPercent;
            bean.xValue = checkUIBean.dateTime.toString("yyyy-MM-dd");
            chartList.add(bean);
        }

        // Narrows the full list to the part the small chart shows, based on the selected date; the
        // click handlers still use the whole list.
        chartList = ChartDataUtils.sliceChartData(chartList, currentDate, 1);

        //X轴数据源
        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();

        //Y值数组
        ArrayList<Entry> yValues = new ArrayList<>();
        for (int i = 0; i < chartList.size(); i++) {
            xValues.add(DateTime.parse(chartList.get(i).xValue).toString("MM/dd"));
            yValues.add(new Entry(i, chartList.get(i).yValue));
        }

        // Fills up to seven slots with empty labels and zero values, so a short range is not
        // stretched. With 4 points, entries 4, 5 and 6 are added at y = 0.
        if (chartList.size() < 7) {
            for (int i = chartList.size(); i < 7; i++) {
                xValues.add("");
                yValues.add(new Entry(i, 0));
            }
        }
        xAxisFormatter.setLabels(xValues);
        int bgColor = getResources().getColor(R.color.white);
        int color = Color.parseColor("#F27A5A");
        LineDataSet dataSet=new LineDataSet(yValues, "");
        //线条颜色
        dataSet.setColor(color);
        //线条圆点的颜色
        dataSet.setCircleColor(color);
        //设置显示值的文字大小
        dataSet.setValueTextSize(10f);
        dataSet.setDrawCircleHole(true);//设置空心
        dataSet.setDrawValues(true);//设置是否显示每个点的值
        dataSet.setCircleRadius(5f); // 点的大小 相当于背景大小
        dataSet.setLineWidth(2f);
        dataSet.setValueTextColor(color);//数值文字颜色
        dataSet.setCircleColorHole(bgColor);
        //将数据放入折线数据集
        lineDataSets.add(dataSet);
        //折线图编辑器
        LineData lineData = new LineData(lineDataSets);
        //设置值格式化
        lineData.setValueFormatter(new BarValueFormatter());
        //Y轴数据加载显示
        lineChart.setData(lineData);
        //取消选中
        lineChart.getData().setHighlightEnabled(false);
        //动画显示数据
        lineChart.animateX(800);

        int currentDay = currentDate.getDayOfMonth();
        int index = currentDay - 1;
        // Reads the item at position day-of-month minus one, so the 15th reads index 14. If the
        // list is shorter than that, the summary views keep their previous text.
        if (index < items.size()) {
            CourierCheckDetailItemUIBean item = items.get(index);
            nameTV.setText(item.name);
            signPercentTV.setText(ChartDataUtils.formatTwoDecimals(item.signPercent)+"%");
            dispatchNumTV.setText("" + item.dispatchNum);
            signNumTV.setText("" + item.signNum);
            timeAverageTV.setText(ChartDataUtils.formatTwoDecimals(item.timeAverage));
        }
    }

    @Override
    public void showError(String msg) {
        // Hides the waiting indicator that refreshData showed before the request.
        hideWaiting();
        ToastUtil.show(msg);
    }

    @Override
    public void showMissingCourierDialog() {
        hideWaiting();
        new AlertDialog.Builder(this)
                .setTitle("业务员不存在或所属站点变更。")
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        CourierCheckDetailActivity.this.finish();
                    }
                })
                .show();
    }
}
