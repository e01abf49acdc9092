/*
 * Shows a list of ChartUIBean points as a bar chart with one bar per point. launch serializes the
 * list to JSON under the 'data' extra and starts this activity; initData parses it back into
 * chartData and calls setupChart, which styles the toolbar, chart and axes and then calls
 * renderBars to build the bars. Each point becomes a bar at x index i, labelled with its xValue
 * date as MM/dd through DateAxisFormatter, and lists shorter than ten are padded with zero bars so
 * the x axis always spans at least ten slots.
 */
package com.ixvoro.android.zcjb.view.chart;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.androidlibs.common.json.JsonSerializer;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.tracking.Logger;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.ixvoro.android.zcjb.view.bean.ChartUIBean;
import com.ixvoro.android.zcjb.view.manager.ActivityNavigator;
import com.ixvoro.android.zcjb.view.mpformatter.BarValueFormatter;
import com.ixvoro.android.zcjb.view.mpformatter.DateAxisFormatter;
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

public class BarChartHorizontalActivity extends BaseActivity {

    @BindView(R.id.activity_dispatch_detail_horizonal_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_dispatch_detail_horizonal_barChart)
    BarChart hBarChart;

    private DateAxisFormatter axisFormatter;

    private int maxItems = Integer.MAX_VALUE;

    /**
     * Null or empty skips the zoom setup in setupChart, and null makes renderBars clear the chart.
     */
    private List<ChartUIBean> chartData;

    public static void launch(@NonNull List<ChartUIBean> dispatch) {
        Bundle bundle = new Bundle();
        // initData reads the same 'data' key back with a matching TypeReference.
        bundle.putString("data", JsonSerializer.toJson(dispatch));
        ActivityNavigator.getInstance()
                .target(BarChartHorizontalActivity.class)
                .withBundle(bundle)
                .start();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bar_chart_horizonal);
        ButterKnife.bind(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info("图表横屏", "resume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.info("图表横屏", "pause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData(Bundle data) {
        // Requires a bundle holding 'data', as launch supplies. The anonymous TypeReference
        // subclass keeps the List<ChartUIBean> element type that Jackson would lose with a plain
        // List class.
        chartData = JsonSerializer.fromJson(data.getString("data"), new TypeReference<List<ChartUIBean>>() {
        });

        // setupChart uses toolbar and hBarChart, so initData has to run after ButterKnife.bind in
        // onCreate.
        setupChart();

    }

    @Override
    public void reload() {

    }


    private void setupChart() {

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        hBarChart.setTouchEnabled(true);
        hBarChart.setDrawBarShadow(false);
        hBarChart.setDrawValueAboveBar(true);
        hBarChart.setDrawGridBackground(false);
        hBarChart.animateXY(1500, 1500);

        hBarChart.setDragEnabled(true);
        hBarChart.setPinchZoom(false);
        hBarChart.setScaleXEnabled(false);
        hBarChart.setScaleYEnabled(false);
        hBarChart.setNoDataText("暂无数据");
        hBarChart.setDescription(null);

        if (chartData != null && !chartData.isEmpty()) {
            // A minimum x scale makes only part of the bars fit on screen, reached by dragging
            // since pinch and axis scaling are off: 11 to 20 points open at 2.5x, more than 20 at
            // 3.5x, ten or fewer at the default. For example 15 points show about 6 bars at once.
            if (chartData.size() > 10 && chartData.size() <= 20) {
                hBarChart.setScaleMinima(2.5f, 1f);
            }

            if (chartData.size() > 20) {
                hBarChart.setScaleMinima(3.5f, 1f);
            }
        }

        int textColor = Color.parseColor("#ffffff");

        axisFormatter = new DateAxisFormatter();

        XAxis xAxis = hBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(textColor);
        xAxis.setAxisLineColor(textColor);
        //取消网格线
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(axisFormatter);
        xAxis.setGranularity(1f); // 设置x轴granularit为1，消除相同x轴刻度

        YAxis leftAxis = hBarChart.getAxisLeft();
        //左边y轴的轴线
        leftAxis.setDrawAxisLine(true);
        //左边Y轴的网格线
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#f27e73"));
        leftAxis.setGridLineWidth(1f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(20f);//最大值处增加一段空白
        leftAxis.setTextColor(textColor);
        leftAxis.setAxisMinValue(0f);//设置Y轴最小值

        YAxis rightAxis = hBarChart.getAxisRight();
        //右边Y轴的轴线
        rightAxis.setDrawAxisLine(true);
        rightAxis.setEnabled(false);
        hBarChart.getLegend().setEnabled(false);

        renderBars();
    }


    /**
     * 渲染柱状图
     */
    private void renderBars() {
        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<BarEntry> yVals = new ArrayList<>();

        if (chartData == null) {
            hBarChart.clear();
            return;
        }

        for (int i = 0; i < chartData.size(); i++) {
            // DateTime.parse reads xValue as ISO-8601 text and throws on anything else; the label
            // keeps only month and day.
            xVals.add(DateTime.parse(chartData.get(i).xValue).toString("MM/dd"));
            yVals.add(new BarEntry(i, chartData.get(i).yValue));
        }

        axisFormatter.setLabels(xVals);
        // For example 4 points give bars at x 0 to 3 and zero-height entries with blank labels at
        // x 4 to 9.
        if(chartData.size() < 10){
            for(int i = chartData.size();i < 10;i++){
                xVals.add("");
                yVals.add(new BarEntry(i,0f));
            }
        }

        BarDataSet set1 = new BarDataSet(yVals, "");
        int backgroundColor = Color.parseColor("#ffffff");
        set1.setColor(backgroundColor);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData BarData = new BarData(dataSets);
        BarData.setValueTextSize(10);
        int textColor = Color.parseColor("#ffffff");
        BarData.setValueTextColor(textColor);
        BarData.setValueFormatter(new BarValueFormatter());
        // Bar width is in x-axis units, so each bar fills a fifth of its one-unit slot.
        BarData.setBarWidth(0.2f);

        hBarChart.setData(BarData);

        // Highlighting can be turned off only after setData, since getData() returns the BarData
        // just set.
        hBarChart.getData().setHighlightEnabled(false);
    }
}
