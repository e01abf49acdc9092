/*
 * Shows a list of chart points as a full-screen bar chart. start serialises the points to JSON
 * under the "data" key and launches the activity, and initData reads the same key back. initChart
 * then sets up the toolbar, touch handling, axes and zoom, and finishes by calling loadChartData,
 * which turns each point into a bar with a month/day label. The x-axis formatter is shared:
 * initChart creates it and loadChartData gives it the labels, so initChart must run first.
 */
package com.ixvoro.android.zcjb.activity.chart;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.androidlibs.common.json.JsonUtils;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.bean.ChartUIBean;
import com.ixvoro.android.zcjb.activity.mpformatter.BarValueFormatter;
import com.ixvoro.android.zcjb.activity.mpformatter.DateAxisFormatter;
import com.fasterxml.jackson.core.type.TypeReference;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class BarChartHorizontalActivity extends BaseActivity{

    /**
     * Opens the landscape chart of the given points (the view-only screens start it this way).
     */
    public static void start(List<ChartUIBean> data) {
        // The list travels as a JSON string rather than as objects, so initData has to decode it
        // with the same ChartUIBean element type.
        Bundle bundle = new Bundle();
        bundle.putString("data", JsonUtils.toJson(data));
        com.ixvoro.android.zcjb.activity.manager.ActivityStack.jump().setTarget(BarChartHorizontalActivity.class).setExtras(bundle).start();
    }
    private int minDataCount = Integer.MAX_VALUE;
    private List<ChartUIBean> chartData;
    private DateAxisFormatter xAxisFormatter;
    @BindView(R.id.activity_dispatch_detail_horizonal_barChart)
    BarChart hBarChart;
    @BindView(R.id.activity_dispatch_detail_horizonal_toolbar)
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bar_chart_horizonal);
        ButterKnife.bind(this);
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
    }

    @Override
    public void initData(Bundle bundle) {
        // If decoding yields null, initChart still runs and loadChartData clears the chart, so the
        // no-data text is shown instead of bars.
        chartData = JsonUtils.fromJson(bundle.getString("data"), new TypeReference<List<ChartUIBean>>(){});
        initChart();
    }

    private void initChart() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        hBarChart.setTouchEnabled(true);
        hBarChart.setDrawBarShadow(false);
        hBarChart.setDrawValueAboveBar(true);
        hBarChart.setDrawGridBackground(false);
        hBarChart.animateXY(1500,1500);
        hBarChart.setDragEnabled(true);
        hBarChart.setPinchZoom(false); //is switch on ,the X/Y axis will zoom in the same ratio
        hBarChart.setScaleXEnabled(false);
        hBarChart.setScaleYEnabled(false); // enable/disable scaling for y-axis
        hBarChart.setNoDataText("暂无数据");
        hBarChart.setDescription(null); //remove description
        //if there's too many xAxisData,scale the view
        if (chartData != null && !chartData.isEmpty()) {
            if (chartData.size() > 10 && chartData.size() <= 20) {
                hBarChart.setScaleMinima(2.5f,1f);//x axis zoom 2.5x
            }
            if (chartData.size() > 20) {
                hBarChart.setScaleMinima(3.5f,1f);//x axis zoom 3.5x
            }
        }
        int mAxisXColor = Color.parseColor("#ffffff");
        xAxisFormatter = new DateAxisFormatter();

        XAxis xAxis = hBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(mAxisXColor);
        xAxis.setAxisLineColor(mAxisXColor);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(xAxisFormatter);
        // A granularity of 1 keeps x labels on whole indices, matching the integer x positions
        // that loadChartData gives each bar.
        xAxis.setGranularity(1f);

        YAxis axisLeft = hBarChart.getAxisLeft();

        axisLeft.setDrawAxisLine(true);
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(Color.parseColor("#f27e73"));
        axisLeft.setGridLineWidth(1);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setSpaceTop(20f);
        axisLeft.setTextColor(mAxisXColor);
        // Bars start from zero, and the 20 percent top space leaves room above the tallest bar for
        // its value label.
        axisLeft.setAxisMinValue(0f);

        YAxis axisRight = hBarChart.getAxisRight();
        axisRight.setDrawAxisLine(true);
        axisRight.setEnabled(false);

        hBarChart.getLegend().setEnabled(false);

        loadChartData();
    }
    private void loadChartData() {
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<BarEntry> yVals = new ArrayList<>();

        // A null list clears any earlier data instead of drawing an empty data set.
        if (null == chartData) {
            hBarChart.clear();
            return;
        }
        for (int i = 0; i < chartData.size(); i++) {
            String xValue = chartData.get(i).xValue;
            // Joda parses the x value as an ISO date-time and formats it as month/day. Text that
            // does not parse throws an exception, which stops the chart from loading.
            String xValueTrueLabel = DateTime.parse(xValue).toString("MM/dd");
            labels.add(xValueTrueLabel);

            // Each bar's x position is its list index, so bars stand at 0, 1, 2 and so on in list
            // order, whatever their dates.
            yVals.add(new BarEntry(i, chartData.get(i).yValue));
        }

        xAxisFormatter.setLabels(labels);

        //柱子个数小于 10，则补边距
        if (chartData.size() < 10) {
            for (int i = chartData.size(); i < 10; i++) {
                labels.add("");
                yVals.add(new BarEntry(i,0f));
            }
        }
        BarDataSet set1;
        set1 = new BarDataSet(yVals, "");
        set1.setColor(Color.parseColor("#ffffff"));
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.parseColor("#ffffff"));
        data.setValueFormatter(new BarValueFormatter());
        // Bar width is measured in x-axis units, so 0.2 fills only a fifth of each one-unit slot.
        data.setBarWidth(0.2f);
        // Once the data is set, highlighting is switched off on the data the chart now holds, so
        // tapping a bar does not mark it.
        hBarChart.setData(data);
        ((BarData)hBarChart.getData()).setHighlightEnabled(false);
    }

    @Override
    public void refreshData() {

    }
}
