/*
 * Shows one per-date series as a white line chart with dates on the x-axis and a single left axis.
 * launch passes the list as JSON, and initData restores it into chartData before calling
 * initChart, which therefore sees the data when choosing zoom and then calls updateChartData to
 * fill the chart. onCreate must bind the views first, because initData touches the chart and
 * toolbar. While resumed, the activity listens for orientation changes and finishes when the
 * device returns to portrait.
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
import com.ixvoro.android.zcjb.tracking.EventTracker;
import com.ixvoro.android.zcjb.util.OrientationManager;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.ixvoro.android.zcjb.view.bean.ChartUIBean;
import com.ixvoro.android.zcjb.view.mpformatter.DateAxisFormatter;
import com.ixvoro.android.zcjb.view.mpformatter.BarValueFormatter;
import com.ixvoro.android.zcjb.view.manager.ActivityNavigator;
import com.fasterxml.jackson.core.type.TypeReference;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class LineChartHorizontalActivity extends BaseActivity implements OrientationManager.OrientationListener {

    private static final String TAG = "LineChartHorizonalActiv";
    @BindView(R.id.activity_line_chart_horizonal_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_line_chart_horizonal_lineChart)
    LineChart lineChart;
    private DateAxisFormatter dateFormatter;
    /**
     * Restored list from the start bundle; null leaves the chart empty, showing its no-data text.
     */
    private List<ChartUIBean> chartData;
    /**
     * Last orientation reported to onOrientationChanged; Integer.MAX_VALUE marks that no report
     * has arrived yet.
     */
    private int orientation = Integer.MAX_VALUE;

    /**
     * @param chartList 折线图数据
     */

    public static void launch(@NonNull List<ChartUIBean> chartList) {
        Bundle bundle = new Bundle();
        // The JSON string is stored under the "data" key, which initData reads back.
        bundle.putString("data", JsonSerializer.toJson(chartList));

        ActivityNavigator.getInstance().target(LineChartHorizontalActivity.class)
                .extras(bundle)
                .start();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_chart_horizonal);
        ButterKnife.bind(this );
        setSupportActionBar(toolbar);
        // Makes the toolbar the action bar with an up arrow; initChart later blanks its title.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public void onResume() {
        super.onResume();
        Logger.log(TAG, "resume");
        OrientationManager.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log(TAG, "pause");
        OrientationManager.getInstance().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData(Bundle bundle) {
        // chartData must be set here before initChart, since initChart reads it to choose the zoom
        // and to build the line.
        chartData = JsonSerializer.fromJson(bundle.getString("data"), new TypeReference<List<ChartUIBean>>() {
        });
        initChart();
    }

    @Override
    public void reload() {

    }

    /**
     * 初始化折线图
     */
    private void initChart() {
        toolbar.setTitle("");
        lineChart.setTouchEnabled(true); //是否可以触摸外表
        lineChart.setDrawGridBackground(false); //是否显示背景
        lineChart.animateXY(1500, 1500);  //动画效果
        lineChart.setDragEnabled(true); //是否可以拖动
        lineChart.setPinchZoom(false);
        lineChart.setScaleEnabled(false); //是否可以缩放
        lineChart.setNoDataText("暂无数据");
        lineChart.setDescription(null); //描述文本


        // Picks a minimum x zoom from the point count: 11 to 20 points get 2.5, and more than 20
        // get 3.5. With scaling disabled, the user scrolls by dragging instead of zooming out.
        if (chartData != null && !chartData.isEmpty()) {

            if (chartData.size() > 10 && chartData.size() <= 20) {
                lineChart.setScaleMinima(2.5f, 1.0f);
            }
            if (chartData.size() > 20) {
                lineChart.setScaleMinima(3.5f, 1.0f);
            }
        }
        dateFormatter = new DateAxisFormatter();
        //X轴
        int color = Color.parseColor("#ffffff");
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(color);
        xAxis.setAxisLineColor(color);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(dateFormatter);
        // A granularity of 1 keeps labels on whole slots, so each label text matches one index.
        xAxis.setGranularity(1f);
        //左Y轴
        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(Color.parseColor("#f27e73"));
        axisLeft.setGridLineWidth(1f);
        // The left axis starts at zero; the right axis is disabled, so values are read only on the
        // left.
        axisLeft.setAxisMinValue(0);
        axisLeft.setTextColor(color);
        axisLeft.setDrawZeroLine(false);
        axisLeft.setAxisMinValue(0f);
        //右Y轴
        YAxis axisRight = lineChart.getAxisRight();
        axisRight.setDrawAxisLine(false);
        axisRight.setEnabled(false);
        //图例
        Legend legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextColor(getResources().getColor(R.color.white));
        legend.setTextSize(10);
        legend.setXOffset(-20);
        legend.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
        legend.setWordWrapEnabled(true);
        updateChartData();
    }


    /**
     * 更改数据
     */
    private void updateChartData() {
        // Without data, the chart is cleared and left showing its no-data text, and no formatter
        // labels are set.
        if (chartData == null) {
            lineChart.clear();
            return;
        }

        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<Entry> yValues = new ArrayList<>();
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        for (int i = 0; i < chartData.size(); i++) {
            String labelStr = chartData.get(i).xValue;
            // Each xValue must parse as a Joda DateTime, or the build stops with an exception; it
            // is displayed as MM/dd.
            DateTime dateTime = DateTime.parse(labelStr);
            labelStr = dateTime.toString("MM/dd");
            xValues.add(labelStr);
            yValues.add(new Entry(i, chartData.get(i).yValue));

        }

        // Pads to 10 slots with blank labels and zero points. BarEntry is a subclass of Entry, so
        // it fits the entry list. For example, 6 points give zeros at x 6 to 9.
        if (chartData.size() < 10) {
            for (int i = chartData.size(); i < 10; i++) {
                xValues.add("");
                yValues.add(new BarEntry(i, 0));
            }
        }

        dateFormatter.setLabels(xValues);
        int color = getResources().getColor(R.color.white);
        LineDataSet lineDataSet = new LineDataSet(yValues, "");
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleRadius(5f);
        lineDataSet.setDrawCircleHole(true);
        lineDataSet.setCircleColorHole(getResources().getColor(R.color.COLOR_EF655F));
        lineDataSet.setDrawValues(true);
        lineDataSet.setValueTextColor(color);
        lineDataSet.setValueTextSize(10f);
        // Highlight colour 0 is fully transparent, and highlighting is also turned off on the data
        // below.
        lineDataSet.setHighLightColor(0);
        dataSets.add(lineDataSet);

        LineData data = new LineData(dataSets);
        data.setValueFormatter(new BarValueFormatter());
        lineChart.setData(data);
        LineData lineData = lineChart.getData();
        lineData.setHighlightEnabled(false);
        lineChart.animateX(800);
        // Asks for one label per slot, real or padded, so with 10 slots the axis tries to show 10
        // labels.
        lineChart.getXAxis().setLabelCount(xValues.size());
    }


    // 0: 横屏, 1: 竖屏
    @Override
    public void onOrientationChanged(int orient) {
        // Landscape after another state is only logged and tracked. Portrait finishes the activity
        // only after a different, known orientation was recorded, so an initial portrait report
        // keeps it open.
        if (orient == 0 && orientation!=orient) {
            EventTracker.track(TAG, "切换到横屏");
            Logger.log(TAG, "onRotate2Landcape");
        }
        if (1 == orient && orientation != orient && orientation != Integer.MAX_VALUE) {
            EventTracker.track(TAG, "退出返回到竖屏");
            finish();
        }
        orientation = orient;
    }
}
