/*
 * Shows two series of dated points in one landscape combined chart: counts as white bars on the
 * left axis and average weights as an orange line on the right axis. start serialises both lists
 * to JSON in the extras, and initData parses them back, sets a minimum horizontal zoom from the
 * weight list's length and passes both lists to renderCharts, which builds the bar and line data.
 * setupChart must run before that, because buildBarData writes the x labels into the
 * axisLabelFormatter that setupChart creates. While resumed, the activity listens to the
 * orientation sensor and closes itself when the reading returns to 1.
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
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.util.OrientationSensorManager;
import com.fasterxml.jackson.core.type.TypeReference;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class CombineHorizontalActivity extends BaseActivity implements OrientationSensorManager.OrientationListener{

    /**
     * Opens the landscape chart of the given points (the view-only screens start it this way).
     */
    public static void start(List<ChartUIBean> avgWeightData, List<ChartUIBean> outCountData) {
        Bundle bundle = new Bundle();
        // Both lists travel as JSON strings under these two keys, and initData must read back the
        // same keys.
        bundle.putString("AVG_WEIGHT_DATA", JsonUtils.toJson(avgWeightData));
        bundle.putString("OUT_COUNT_DATA", JsonUtils.toJson(outCountData));
        com.ixvoro.android.zcjb.activity.manager.ActivityStack.jump().setTarget(CombineHorizontalActivity.class).setExtras(bundle).start();
    }

    @BindView(R.id.activity_combine_horizonal_toolbar)
    Toolbar toolbar;

    @BindView(R.id.activity_combine_horizontal_combinedChart)
    CombinedChart combinedChart;

    private DateAxisFormatter axisLabelFormatter;

    /**
     * Last reading from the orientation sensor. Integer.MAX_VALUE means no reading has arrived
     * yet, so a first reading can never close the screen.
     */
    private int orientation = Integer.MAX_VALUE;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_combine_horizonal);
        ButterKnife.bind(this);
        setupToolbar(toolbar);
        setupChart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each addListener here is matched by removeListener in onPause, so orientation callbacks
        // arrive only while this screen is in the foreground.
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
    public void refreshData() {

    }

    @Override
    public void initData(Bundle bundle) {
        List<ChartUIBean> averageChartDatas = JsonUtils.fromJson(bundle.getString("AVG_WEIGHT_DATA"), new TypeReference<List<ChartUIBean>>() {
        });
        List<ChartUIBean> countChartDatas = JsonUtils.fromJson(bundle.getString("OUT_COUNT_DATA"), new TypeReference<List<ChartUIBean>>() {
        });

        // Only the weight list's size sets the zoom floor. Up to 10 points no minimum is set, 11
        // to 20 points give 1.5x and more than 20 give 2x. For example, 15 points open at 1.5x and
        // the user drags sideways to see the rest.
        if(averageChartDatas != null && !averageChartDatas.isEmpty()) {
            if(averageChartDatas.size() > 10 && averageChartDatas.size() <= 20) {
                combinedChart.setScaleMinima(1.5f, 1f);
            }
            if(averageChartDatas.size() > 20) {
                combinedChart.setScaleMinima(2f, 1f);
            }
        }

        // buildLineData and buildBarData both index their lists from 0, so the i-th weight and the
        // i-th count share x = i and the date label taken from the count list.
        renderCharts(averageChartDatas, countChartDatas);
    }

    /**
     * Gesture scaling is switched off on both axes, so the only zoom is the minimum set in
     * initData. Dragging stays on so the user can pan through that zoom.
     */
    private void setupChart() {
        combinedChart.setTouchEnabled(true);
        combinedChart.setPinchZoom(false);

        combinedChart.setDrawBarShadow(false);
        combinedChart.setDragEnabled(true);
        combinedChart.setPinchZoom(false);
        combinedChart.setScaleXEnabled(false);
        combinedChart.setScaleYEnabled(false);

        combinedChart.setDrawBarShadow(false);
        combinedChart.setDrawValueAboveBar(true);
        combinedChart.setDrawGridBackground(false);

        combinedChart.animateXY(1500, 1500);

        combinedChart.setScaleXEnabled(false);
        combinedChart.setScaleYEnabled(false);

        combinedChart.setNoDataText("暂无数据");
        combinedChart.setDescription(null);

        axisLabelFormatter = new DateAxisFormatter();

        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setDrawGridLines(false);
        // A padding of 0.4 on each side of the x range keeps the first and last bars, 0.2 wide and
        // centred on their index, from being cut off at the chart edges.
        xAxis.setSpaceMin(0.4f);
        xAxis.setSpaceMax(0.4f);
        // The formatter starts with no labels. buildBarData fills it on every render.
        xAxis.setValueFormatter(axisLabelFormatter);

        YAxis yAxisLeft = combinedChart.getAxisLeft();
        yAxisLeft.setDrawAxisLine(true);
        yAxisLeft.setDrawGridLines(false);
        yAxisLeft.setGridLineWidth(1f);
        yAxisLeft.setAxisLineColor(Color.WHITE);
        yAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxisLeft.setSpaceTop(0f);
        yAxisLeft.setLabelCount(4);
        yAxisLeft.setTextColor(Color.WHITE);
        yAxisLeft.setAxisMinimum(0);
        // Of the two setSpaceTop calls on this axis, the later one is in effect and leaves 4
        // percent headroom above the highest value. The right axis below is set the same way.
        yAxisLeft.setSpaceTop(4f);


        YAxis yAxisRight = combinedChart.getAxisRight();
        yAxisRight.setDrawAxisLine(true);
        yAxisRight.setDrawGridLines(false);
        yAxisRight.setGridLineWidth(1f);
        yAxisRight.setAxisLineColor(Color.parseColor("#ffb65f"));
        yAxisRight.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxisRight.setSpaceTop(0f);
        yAxisRight.setLabelCount(4);
        yAxisRight.setTextColor(Color.parseColor("#ffb65f"));
        yAxisRight.setAxisMinimum(0);
        yAxisRight.setSpaceTop(4f);
        // Right axis labels show weights with two decimals and a kg suffix, matching the line
        // series that buildLineData binds to this axis.
        yAxisRight.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return ChartDataUtils.formatTwoDecimals(value) + "kg";
            }
        });

        Legend legend = combinedChart.getLegend();
        legend.setWordWrapEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setTextColor(Color.WHITE);
        legend.setDrawInside(false);
    }

    private void renderCharts(List<ChartUIBean> averageWeightDatas, List<ChartUIBean> countDatas) {
        combinedChart.clear();//在添加数据之前将所有数据清掉

        // CombinedData holds one data object per chart type, so the bars and the line are added as
        // separate pieces. invalidate then redraws the chart with them.
        CombinedData combinedData = new CombinedData();
        combinedData.setData(buildBarData(countDatas));
        combinedData.setData(buildLineData(averageWeightDatas));
        combinedChart.setData(combinedData);
        combinedChart.invalidate();
    }

    /**
     * Builds the weight line. Point i sits at x = i with the weight as y, and a list shorter than
     * 10 is padded with zeros. For example, 4 weights give x 0 to 9, with x 4 to 9 at zero, which
     * matches the padding of the bars.
     */
    private LineData buildLineData(List<ChartUIBean> chartData) {
        ArrayList<ILineDataSet> sets = new ArrayList<ILineDataSet>();
        ArrayList<Entry> yValues = new ArrayList<Entry>();

        for (int i = 0; i < chartData.size(); i++) {
            yValues.add(new Entry(i, chartData.get(i).yValue));
        }
        if(chartData.size() < 10) {
            for (int i = chartData.size(); i < 10; i++) {
                yValues.add(new Entry(i, 0f));
            }
        }

        int lineColor = Color.parseColor("#ffb65f");

        LineDataSet lineDataSet = new LineDataSet(yValues, "均重");
        lineDataSet.setColor(lineColor);
        lineDataSet.setCircleColor(lineColor);
        lineDataSet.setLineWidth(2.0f);
        lineDataSet.setCircleRadius(5.0f);
        lineDataSet.setDrawCircleHole(true);

        lineDataSet.setCircleColorHole(getResources().getColor(R.color.COLOR_EF655F));

        lineDataSet.setDrawValues(true);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setValueTextColor(lineColor);


        sets.add(lineDataSet);

        //右Y轴
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

        LineData lineData = new LineData(sets);
        // Point labels on the line use two decimals without the kg suffix that the axis adds.
        lineData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return ChartDataUtils.formatTwoDecimals(value);
            }
        });
        return lineData;
    }


    /**
     * Builds the count bars and, as a side effect, the x labels. Each xValue is parsed as an ISO
     * date-time and shown as month/day. The labels stay index-aligned with the bars because both
     * are appended in the same loop.
     */
    private BarData buildBarData(List<ChartUIBean> chartData) {
        ArrayList<String> labels = new ArrayList<String>();
        ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();

        for (int i = 0; i < chartData.size(); i++) {
            DateTime xValue = DateTime.parse(chartData.get(i).xValue);
            labels.add(xValue.toString("MM/dd"));
            yValues.add(new BarEntry(i, chartData.get(i).yValue));
        }
        //数量数据小于10补空数据
        if(chartData.size() < 10) {
            // Padding makes the x range span at least 10 slots. Each padded slot gets an empty
            // label and a zero bar; for example, 6 counts add indexes 6 to 9.
            for (int i = chartData.size(); i < 10; i++) {
                labels.add("");
                yValues.add(new BarEntry(i, 0f));
            }
        }
        // Because the labels are replaced here, the axis text follows the count list and not the
        // weight list.
        axisLabelFormatter.setLabels(labels);
        BarDataSet barDataSet = new BarDataSet(yValues, "数量");
        barDataSet.setColor(Color.parseColor("#ffffff"));
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        BarData barData = new BarData(barDataSet);
        barData.setValueTextSize(10f);
        barData.setValueTextColor(Color.parseColor("#ffffff"));
        barData.setValueFormatter(new BarValueFormatter());

        barData.setBarWidth(0.2f); //设置自定义的柱状图宽度

        return barData;
    }

    /**
     * A 0 reading that differs from the stored one logs the switch-to-landscape event. A 1 reading
     * logs the return event and finishes the activity only when it differs from a real earlier
     * reading, so an initial 1 never closes the screen. The reading is stored last so the next
     * call compares against it.
     */
    @Override
    public void onOrientationChanged(int orientation) {
        if(orientation== 0 && this.orientation!=orientation){
            FirebaseEvent.trackFirebaseEvent("CombineHorizontalActivi", "切换到横屏");
        }
        if (1==orientation && this.orientation!=orientation && this.orientation!=Integer.MAX_VALUE) {
            //回到竖屏
            FirebaseEvent.trackFirebaseEvent("CombineHorizontalActivi", "退出返回到竖屏");
            finish();
        }
        this.orientation=orientation;
    }
}
