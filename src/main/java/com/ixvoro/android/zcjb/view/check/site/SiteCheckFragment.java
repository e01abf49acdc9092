/*
 * Shows one site's monthly delivery metrics for a chosen day: a line chart of the sign rate across
 * the month, plus a summary of that day's figures. The selected day lives in date and starts at
 * yesterday. loadData turns it into a month-long request for the presenter, which answers through
 * onDataLoaded or onLoadFailed. onDataLoaded stores the rows in siteCheckBeans, draws the chart
 * and fills the summary, while the click handlers move date and reload, or hand siteCheckBeans to
 * full-screen chart screens. onViewCreated must set the label, the list and the chart formatter
 * before the first load, since later steps read all three.
 */
package com.ixvoro.android.zcjb.view.check.site;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.model.bean.request.SiteCheckReqBean;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.activity.bean.ChartUIBean;
import com.ixvoro.android.zcjb.view.bean.SiteCheckUIBean;
import com.ixvoro.android.zcjb.activity.chart.BarChartHorizontalActivity;
import com.ixvoro.android.zcjb.activity.chart.LineChartHorizontalActivity;
import com.ixvoro.android.zcjb.activity.mpformatter.DateAxisFormatter;
import com.ixvoro.android.zcjb.activity.mpformatter.BarValueFormatter;
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog;
import com.github.mikephil.charting.charts.LineChart;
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

public class SiteCheckFragment extends BaseFragment implements SiteCheckContract.ActivityContract {

    @BindView(R.id.fragment_site_check_dateTv)
    TextView dateTv;
    @BindView(R.id.fragment_site_check_percent)
    TextView percentTv;
    @BindView(R.id.fragment_site_check_sign_rate)
    TextView signRateTv;
    @BindView(R.id.fragment_site_check_send_number)
    TextView sendNumberTv;
    @BindView(R.id.fragment_site_check_sign_number)
    TextView signNumberTv;
    @BindView(R.id.fragment_site_check_sign_time)
    TextView signTimeTv;
    @BindView(R.id.fragment_site_check_chart_lineChart)
    LineChart lineChart;
    @BindView(R.id.fragment_site_check_sendLl)
    LinearLayout sendLl;
    @BindView(R.id.fragment_site_check_signLl)
    LinearLayout signLl;
    @BindView(R.id.fragment_site_check_sign_timeLl)
    LinearLayout signTimeLl;

    /**
     * The selected day. The previous-day, next-day and picker actions change it, and loadData
     * derives the request month from it.
     */
    private DateTime date;
    /**
     * Upper limit for next-day navigation. It is fixed in onCreate and never reassigned
     * afterwards.
     */
    private DateTime today;
    private SiteCheckContract.SitePresenter presenter;
    /**
     * Passed to the presenter with each request. It is 1 only for a request started from the
     * refresh menu item, and loadData resets it to 0 right after the call.
     */
    private int refreshType = 0;
    /**
     * Rows from the last successful load, which showSummary reads by day-of-month index. Chart
     * clicks convert this list, so it starts as an empty list rather than null.
     */
    public List<SiteCheckUIBean> siteCheckBeans;

    /**
     * Created in initChart and given new labels by showChart, so initChart must run before any
     * data arrives.
     */
    private DateAxisFormatter valueFormatter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Both start at yesterday's end, so the first request covers the month that contains
        // yesterday.
        date = today = ChartDataUtils.getYesterdayEnd();
        presenter = new SiteCheckPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_site_check, container, false);
        ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_btn_refresh, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Marks the load as manual before starting it; loadData clears the mark once the request
        // is sent.
        if (id == R.id.menu_refresh) {
            FirebaseEvent.trackFirebaseEvent("站点考核-站点", "数据更新");
            refreshType = 1;
            loadData();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void loadData() {

        showWaiting();
        SiteCheckReqBean bean = new SiteCheckReqBean();
        // The request always starts at the first day of date's month, whichever day is selected.
        bean.begintime = date.dayOfMonth().withMinimumValue();
        DateTime now = ChartDataUtils.getYesterdayEnd();
        // the current month ends today, earlier months at their last day
        if (date.toString("YYYY-MM").equals(now.toString("YYYY-MM"))) {
            // For example, if date is day 3 of yesterday's month, the range runs from day 1 to
            // yesterday. For any earlier month it runs to that month's last day.
            bean.endtime = now;
        } else {
            bean.endtime = date.dayOfMonth().withMaximumValue();
        }
        bean.siteCode = AppPrefs.getInstance().getCurrentUser().siteCode;
        presenter.loadData(bean, refreshType);
        // Reset after the call, so only the load triggered by the menu is sent with 1.
        refreshType = 0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. The label must hold a date before next-day or picker clicks parse
        // it, and initChart must create valueFormatter before loadData's result reaches showChart.
        fetchDataIfReady();
        initChart();
        loadData();
    }


    /**
     * Puts the selected day in the label and gives siteCheckBeans an empty list. Chart clicks
     * before the first load then yield empty chart data instead of failing.
     */
    private void fetchDataIfReady() {
        dateTv.setText(date.toString("yyyy-MM-dd"));
        siteCheckBeans = new LinkedList<>();
    }

    private void initChart() {
        lineChart.setTouchEnabled(true);
        lineChart.setPinchZoom(false);
        lineChart.setDrawGridBackground(false);
        lineChart.animateX(800);
        lineChart.setNoDataText("暂无数据");
        // no description text
        lineChart.setDescription(null);

        // X轴
        valueFormatter = new DateAxisFormatter();
        // The same gray is used for the X axis and the left Y axis text.
        int white = Color.parseColor("#999999");
        XAxis xaxis = lineChart.getXAxis();
        // 设置X轴的位置(默认在上方)
        xaxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xaxis.setTextColor(white);
        xaxis.setAxisLineColor(Color.parseColor("#f27d5a"));
        // 只绘制Y轴网格线
        xaxis.setDrawGridLines(false);
        // 设置X轴的值
        xaxis.setValueFormatter(valueFormatter);
        xaxis.setGranularity(1f); // minimum axis-step (interval) is 1


        // Y轴(左侧)
        YAxis yAxis = lineChart.getAxisLeft();
        // YAxis自身的轴线是否要绘制
        yAxis.setDrawAxisLine(false);
        // 绘制网格
        yAxis.setDrawGridLines(true);
        yAxis.setGridColor(getResources().getColor(R.color.white));
        yAxis.setGridLineWidth(1);
        // Pinning the minimum at 0 keeps the baseline fixed, whatever the data's lowest value is.
        yAxis.setAxisMinValue(0f);
        yAxis.setTextColor(white);
        yAxis.setDrawZeroLine(false);
        // Y轴(右侧)
        YAxis y2 = lineChart.getAxisRight();
        // YAxis自身的轴线是否要绘制
        y2.setDrawAxisLine(false);
        // Only the left axis is shown and the legend is hidden, since the chart holds a single
        // series.
        y2.setEnabled(false);
        lineChart.getLegend().setEnabled(false);
    }

    private void showChart(List<ChartUIBean> list) {
        // A null list clears whatever was drawn. An empty list falls through and shows seven blank
        // slots with a value of 0.
        if (list == null) {
            lineChart.clear();
            return;
        }
        // Each entry uses its slot index as x, and the formatter maps index i back to xVals[i].
        // The two lists must therefore stay the same length and order.
        List<ChartUIBean> chartBeans = ChartDataUtils.sliceChartData(list, date, 1);
        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        ArrayList<Entry> entryList = new ArrayList<>();
        for (int i = 0; i < chartBeans.size(); i++) {
            // xValue must be a string DateTime.parse accepts, as toChartData produces; it is
            // displayed as month/day.
            xVals.add(DateTime.parse(chartBeans.get(i).xValue).toString("MM/dd"));
            entryList.add(new Entry(i, chartBeans.get(i).yValue));
        }
        // pad to at least 7 points
        if (chartBeans.size() < 7) {
            // For example, with 3 points, slots 3 to 6 get an empty label and a value of 0, so the
            // axis always spans at least seven positions. Longer lists are not trimmed.
            for (int i = chartBeans.size(); i < 7; i++) {
                xVals.add("");
                entryList.add(new Entry(i, 0));
            }
        }
        valueFormatter.setLabels(xVals);
        int chartColor = Color.parseColor("#F27A5A");
        LineDataSet dataSet = new LineDataSet(entryList, "");
        dataSet.setColor(chartColor);//设置折线颜色
        dataSet.setCircleColor(chartColor);
        dataSet.setLineWidth(2f);//设置线宽
        dataSet.setCircleRadius(5f);//设置焦点圆心的大小
        dataSet.setDrawCircleHole(true);
        dataSet.setDrawValues(true);
        dataSet.setValueTextSize(10f);
        dataSet.setValueTextColor(chartColor);
        dataSet.setCircleColorHole(Color.WHITE);
        dataSets.add(dataSet);
        LineData lineData = new LineData(dataSets);
        lineData.setValueFormatter(new BarValueFormatter());
        lineChart.setData(lineData);
        // Highlighting is set on the data object that setData has just attached to the chart.
        LineData data = lineChart.getData();
        data.setHighlightEnabled(false);
        lineChart.animateX(800);
    }

    @OnClick({R.id.fragment_site_check_beforeDay, R.id.fragment_site_check_lastDay, R.id.fragment_site_check_four_sign_rate, R.id.fragment_site_check_dateTv, R.id.fragment_site_check_chart_lineChart, R.id.fragment_site_check_sendLl
            , R.id.fragment_site_check_signLl, R.id.fragment_site_check_sign_timeLl})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_site_check_beforeDay:
                // There is no lower bound. Stepping back can cross into an earlier month, and
                // loadData then requests that whole month.
                date = date.minusDays(1);
                dateTv.setText(date.toString("yyyy-MM-dd"));
                loadData();
                break;
            case R.id.fragment_site_check_lastDay:
                FirebaseEvent.trackFirebaseEvent("站点考核-站点", "查询后一天");
                // Re-reading the label keeps date in step with the displayed day before comparing
                // it with today.
                date = DateTime.parse(dateTv.getText().toString());
                if (date.toString("YYYY-MM-dd").equals(today.toString("YYYY-MM-dd"))) {
                    ToastUtil.show("已选择到最近日期~");
                    return;
                }
                date = date.plusDays(1);
                dateTv.setText(date.toString("yyyy-MM-dd"));
                refreshType = 0;
                loadData();
                break;
            case R.id.fragment_site_check_dateTv:
                // Seeds the picker with the day shown in the label.
                date = DateTime.parse(dateTv.getText().toString());
                SdkDatePickerDialog dialog = new SdkDatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker's month is zero-based, hence +1 here and -1 when the dialog
                        // is seeded below.
                        date = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                        // A later day is rejected with a toast; the label keeps its old day and no
                        // load starts.
                        if (date.getMillis() > ChartDataUtils.getYesterdayEnd().getMillis()) {
                            ToastUtil.show("最大查询日期不能超过" + ChartDataUtils.getYesterdayEnd().toString("yyyy-MM-dd"));
                            return;
                        }
                        dateTv.setText(date.toString("YYYY-MM-dd"));
                        loadData();
                    }
                }, date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());

                DatePicker datePicker = dialog.getDatePicker();
                // Caps the picker at the last millisecond of yesterday's day, matching the check
                // in onDateSet.
                datePicker.setMaxDate(ChartDataUtils.getYesterdayEnd().millisOfDay().withMaximumValue().getMillis());
                dialog.show();
                break;
            case R.id.fragment_site_check_chart_lineChart:
                // Both rates open the line chart screen; dispatch count, sign count and average
                // time open the bar chart screen.
                List<ChartUIBean> datas = toChartData(siteCheckBeans, "timeSignRate");
                LineChartHorizontalActivity.start(datas);
                break;
            case R.id.fragment_site_check_sendLl:
                List<ChartUIBean> dispatchData = toChartData(siteCheckBeans, "dispatchNum");
                showBarChart(dispatchData);
                break;
            case R.id.fragment_site_check_signLl:
                List<ChartUIBean> signData = toChartData(siteCheckBeans, "signNum");
                showBarChart(signData);
                break;
            case R.id.fragment_site_check_sign_timeLl:
                List<ChartUIBean> signTimeData = toChartData(siteCheckBeans, "timeAverage");
                showBarChart(signTimeData);
                break;
            case R.id.fragment_site_check_four_sign_rate:
                List<ChartUIBean> fourDaySignRateData = toChartData(siteCheckBeans, "timeFourSignRate");
                LineChartHorizontalActivity.start(fourDaySignRateData);
                break;
        }
    }

    private void showBarChart(List<ChartUIBean> chartData) {
        BarChartHorizontalActivity.start(chartData);
    }

    private List<ChartUIBean> toChartData(List<SiteCheckUIBean> baseBeans, String property) {
        List<ChartUIBean> ret = new LinkedList<>();
        // Produces one chart point per input row, in input order; an empty input gives an empty
        // list.
        for (SiteCheckUIBean baseBean : baseBeans) {
            // Written as a full date so that showChart can parse it back with DateTime.parse.
            String xVal = baseBean.dateTime.toString("YYYY-MM-dd");
            ChartUIBean chartBean = new ChartUIBean();
            chartBean.xValue = xVal;
            // A property name that matches no branch leaves yValue unset.
            if ("dispatchNum".equals(property)) {
                chartBean.yValue = baseBean.dispatchNum;
            } else if ("signNum".equals(property)) {
                chartBean.yValue = baseBean.signNum;
            } else if ("timeAverage".equals(property)) {
                chartBean.yValue = (float) baseBean.timeAverage;
            } else if ("timeFourSignRate".equals(property)) {
                chartBean.yValue = baseBean.timeFourSignRate.floatValue();
            } else if ("timeSignRate".equals(property)) {
                chartBean.yValue = baseBean.timeSignRate.floatValue();
            }
            ret.add(chartBean);
        }
        return ret;
    }

    @Override
    public void onDataLoaded(List<SiteCheckUIBean> list) {
        // The waiting indicator is hidden on every reply. A null list leaves the previous rows,
        // chart and summary in place.
        hideWaiting();
        if (list != null) {
            this.siteCheckBeans = list;
            List<ChartUIBean> datas = toChartData(list, "timeSignRate");
            showChart(datas);
            showSummary(list);
        }
    }

    private void showSummary(List<SiteCheckUIBean> siteCheckBeans) {
        // entries are indexed by day of month
        int index = date.getDayOfMonth() - 1;
        // For example, a date on day 10 reads index 9. If the list has only 5 rows, the summary
        // keeps showing its previous values.
        if (index < siteCheckBeans.size()) {
            SiteCheckUIBean uiBean = siteCheckBeans.get(index);
            percentTv.setText(ChartDataUtils.formatTwoDecimals(uiBean.timeSignRate.doubleValue()) + "%");
            signRateTv.setText(ChartDataUtils.formatTwoDecimals(uiBean.timeFourSignRate.doubleValue()) + "%");
            sendNumberTv.setText(uiBean.dispatchNum + "件");
            signNumberTv.setText(uiBean.signNum + "件");
            signTimeTv.setText(ChartDataUtils.formatTwoDecimals(uiBean.timeAverage) + "时");
        }
    }

    @Override
    public void onLoadFailed(String message) {
        // Sets the five summary fields to 0 without their units. The chart and siteCheckBeans keep
        // the last loaded data.
        hideWaiting();
        ToastUtil.show(message);
        percentTv.setText("0");
        signRateTv.setText("0");
        sendNumberTv.setText("0");
        signNumberTv.setText("0");
        signTimeTv.setText("0");
    }

}
