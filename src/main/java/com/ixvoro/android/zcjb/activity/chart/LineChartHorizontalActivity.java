/*
 * Shows one series of dated points as a white line chart in landscape. start puts the list into
 * the extras as JSON under "data", and initData parses it into chartData and calls setupChart.
 * setupChart configures the chart and sets a minimum horizontal zoom from the list's size.
 * renderChart then turns chartData into entries and x labels. The orientation listener is
 * registered only while resumed, and it finishes the activity when the reading returns to 1.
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
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.util.OrientationSensorManager;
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

public class LineChartHorizontalActivity extends BaseActivity implements OrientationSensorManager.OrientationListener{

    /**
     * Opens the landscape chart of the given points (the view-only screens start it this way).
     */
    public static void start(List<ChartUIBean> data) {
        Bundle bundle = new Bundle();
        bundle.putString("data", JsonUtils.toJson(data));
        com.ixvoro.android.zcjb.activity.manager.ActivityStack.jump().setTarget(LineChartHorizontalActivity.class).setExtras(bundle).start();
    }

    @BindView(R.id.activity_line_chart_horizonal_toolbar)
    Toolbar toolbar;

    @BindView(R.id.activity_line_chart_horizonal_lineChart)
    LineChart lineChart;

    private DateAxisFormatter axisLabelFormatter;
    /**
     * Parsed once in initData and read by both setupChart and renderChart, so it must be set
     * before setupChart runs.
     */
    private List<ChartUIBean> chartData;

    /**
     * Integer.MAX_VALUE means no sensor reading has arrived yet.
     */
    private int orientation = Integer.MAX_VALUE;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_line_chart_horizonal);
        ButterKnife.bind(this);
        // The toolbar becomes the action bar with an up arrow. Chart setup waits for initData
        // because it depends on the parsed list.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        OrientationSensorManager.getInstance().addListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        OrientationSensorManager.getInstance().removeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData(Bundle bundle) {
        chartData = JsonUtils.fromJson(bundle.getString("data"), new TypeReference<List<ChartUIBean>>() {});
        setupChart();
    }

    private void setupChart() {
        toolbar.setTitle("");
        lineChart.setTouchEnabled(true);
        lineChart.setDrawGridBackground(false);
        lineChart.animateXY(1500, 1500);
        lineChart.setDragEnabled(true);
        lineChart.setPinchZoom(false);
        lineChart.setScaleEnabled(false);
        lineChart.setNoDataText("暂无数据");
        lineChart.setDescription(null);

        // Zoom floor by point count: up to 10 points no minimum, 11 to 20 points 2.5x, over 20
        // points 3.5x. For example, 25 points start zoomed to 3.5x and are panned by dragging,
        // since scaling gestures are off.
        if(chartData != null && !chartData.isEmpty()) {
            if(chartData.size() > 10 && chartData.size() <= 20) {
                lineChart.setScaleMinima(2.5f, 1f);
            }
            if(chartData.size() > 20) {
                lineChart.setScaleMinima(3.5f, 1f);
            }
        }

        axisLabelFormatter = new DateAxisFormatter();
        int lineColor = Color.parseColor("#ffffff");

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(lineColor);
        xAxis.setAxisLineColor(lineColor);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(axisLabelFormatter);
        // Granularity 1 keeps axis labels on whole x values, one per point index.
        xAxis.setGranularity(1);

        YAxis yAxisLeft = lineChart.getAxisLeft();
        yAxisLeft.setDrawAxisLine(false);
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setGridColor(Color.parseColor("#f27e73"));//水平线条颜色
        yAxisLeft.setGridLineWidth(1f);
        yAxisLeft.setAxisMinValue(0f);//设置Y轴坐标起始值
        yAxisLeft.setTextColor(lineColor);
        yAxisLeft.setDrawZeroLine(false);
        yAxisLeft.setAxisMinValue(0f);//设置Y轴坐标起始值

        YAxis yAxisRight = lineChart.getAxisRight();
        yAxisRight.setDrawAxisLine(false);
        // With the right axis disabled, values are read only against the left axis, which starts
        // at zero.
        yAxisRight.setEnabled(false);

        Legend legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);//正方形，圆形或线
        legend.setTextColor(getResources().getColor(R.color.white));//设置显示类型名称的颜色
        legend.setTextSize(10f);//字体大小
        legend.setXOffset(-20f);
        legend.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
        legend.setWordWrapEnabled(true);

        renderChart();
    }

    private void renderChart() {
        // A null list leaves the chart empty, so the no-data text set in setupChart shows instead
        // of a line.
        if (chartData == null) {
            lineChart.clear();
            return;
        }

        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<Entry> yValues = new ArrayList<>();
        ArrayList<ILineDataSet> sets = new ArrayList<ILineDataSet>();

        // Each xValue is parsed as an ISO date-time and labelled as month/day at x = its index.
        for (int i = 0; i < chartData.size(); i++) {
            DateTime xValue = DateTime.parse(chartData.get(i).xValue);
            xValues.add(xValue.toString("MM/dd"));
            yValues.add(new Entry(i, chartData.get(i).yValue));
        }

        //数量数据小于10补空数据
        if(chartData.size() < 10) {
            // A list shorter than 10 is padded with empty labels and zero values. BarEntry is an
            // Entry subclass, so the line takes these points like any other. For example, 7 points
            // add x 7 to 9 at zero.
            for (int i = chartData.size(); i < 10; i++) {
                xValues.add("");
                yValues.add(new BarEntry(i, 0f));
            }
        }
        axisLabelFormatter.setLabels(xValues);


        int lineColor = getResources().getColor(R.color.white);

        LineDataSet lineDataSet = new LineDataSet(yValues, "");
        lineDataSet.setColor(lineColor);
        lineDataSet.setCircleColor(lineColor);
        lineDataSet.setLineWidth(2.0f);//设置线条宽度
        lineDataSet.setCircleRadius(5.0f);//节点半径
        lineDataSet.setDrawCircleHole(true);//是否空心节点

        lineDataSet.setCircleColorHole(getResources().getColor(R.color.COLOR_EF655F));

        lineDataSet.setDrawValues(true);//是否绘制数值
        lineDataSet.setValueTextColor(lineColor);//设置值的颜色
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setHighLightColor(Color.TRANSPARENT);//十字交叉线
        sets.add(lineDataSet);

        // Tapping a point draws no highlight: highlighting is turned off on the data right after
        // setData, and the highlight colour is transparent as well.
        LineData lineData = new LineData(sets);
        // Value labels use BarValueFormatter, the same formatter the combined screen uses for its
        // bar labels.
        lineData.setValueFormatter(new BarValueFormatter());
        lineChart.setData(lineData);
        ((LineData) lineChart.getData()).setHighlightEnabled(false);
        // The entrance animation replays after the data is set. The label count set next equals
        // the number of points, which is at least 10 after padding.
        lineChart.animateX(800);

        //设置x轴标签数量
        lineChart.getXAxis().setLabelCount(xValues.size());
    }

    /**
     * A 0 reading that differs from the stored one logs the landscape event. A 1 reading that
     * differs from a real earlier reading logs the return event and finishes the activity. Storing
     * the reading last lets the next call compare against it.
     */
    @Override
    public void onOrientationChanged(int orientation) {
        if(orientation== 0 && this.orientation!=orientation){
            FirebaseEvent.trackFirebaseEvent("LineChartHorizonalActiv", "切换到横屏");
        }
        if (1==orientation && this.orientation!=orientation && this.orientation!=Integer.MAX_VALUE) {
            //回到竖屏
            FirebaseEvent.trackFirebaseEvent("LineChartHorizonalActiv", "退出返回到竖屏");
            finish();
        }
        this.orientation=orientation;
    }

    @Override
    public void refreshData() {

    }
}
