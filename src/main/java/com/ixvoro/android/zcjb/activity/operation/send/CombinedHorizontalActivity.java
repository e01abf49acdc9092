/*
 * Shows a daily trend as a full-screen combined chart: bars for each item's value on the left axis
 * and, unless turned off, a line of each item's average weight on the right axis. initData parses
 * a JSON list of chart items from the bundle and calls initChart, which styles the toolbar, chart
 * and axes before renderChart turns the list into bar and line entries and scrolls the view. Two
 * intent flags, show_line_chart and move_to_end, both default to true.
 */
package com.ixvoro.android.zcjb.activity.operation.send;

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
import com.ixvoro.android.zcjb.activity.mpformatter.CustomMPLineChartMarkerView;
import com.ixvoro.android.zcjb.activity.mpformatter.DateAxisFormatter;
import com.ixvoro.android.zcjb.activity.mpformatter.DecimalValueFormatter;
import com.fasterxml.jackson.core.type.TypeReference;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * description: 派件统计趋势 横屏展示
 */
public class CombinedHorizontalActivity extends BaseActivity {

    /**
     * Filled by the binding class when ButterKnife.bind runs in onCreate; initChart reads it, so
     * initData must run after binding.
     */
    @BindView(R.id.activity_dispatch_detail_horizonal_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.combinedChart)
    CombinedChart mCombinedChart;

    /**
     * Items parsed in initData; each needs a parseable xValue date, a yValue and an avgWeight.
     */
    private List<ChartUIBean> chartData;

    /**
     * Shared with renderChart, which hands it the labels so x index i is shown as label i.
     */
    private DateAxisFormatter xAxisFormatter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combined_horizontal);
        ButterKnife.bind(this);

    }

    @Override
    public void initData(Bundle bundle) {
        // The bundle must carry the list as a JSON string under key data; JsonUtils builds
        // List<ChartUIBean> through the TypeReference.
        String arrString = bundle.getString("data");
        List<ChartUIBean> chartUIBeans = JsonUtils.fromJson(arrString, new TypeReference<List<ChartUIBean>>() {
        });
        chartData = chartUIBeans;

        initChart();
    }

    @Override
    public void refreshData() {

    }

    private void initChart() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Bars are drawn first and the line on top, so line points stay visible over the bars.
        mCombinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        mCombinedChart.setTouchEnabled(true);
        // Dragging is allowed but every form of zoom is off, so the fixed visible range set in
        // renderChart is how more items are reached.
        mCombinedChart.setDragEnabled(true);
        mCombinedChart.setDoubleTapToZoomEnabled(false);
        mCombinedChart.setScaleEnabled(false);
        mCombinedChart.setPinchZoom(false);
        mCombinedChart.setDrawBarShadow(false);
        mCombinedChart.setDrawValueAboveBar(true);
        mCombinedChart.setDrawGridBackground(false);
        mCombinedChart.animateXY(1500, 1500);
        mCombinedChart.setNoDataText("暂无数据");
        mCombinedChart.setDescription(null);

        // x轴
        xAxisFormatter = new DateAxisFormatter();
        int axisTextColor = Color.parseColor("#ffffff");
        XAxis xAxis = mCombinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(axisTextColor);
        xAxis.setAxisLineColor(axisTextColor);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(xAxisFormatter);

        // y轴左侧 柱型图
        YAxis mAxisLeft = mCombinedChart.getAxisLeft();
        mAxisLeft.setDrawAxisLine(false);
        mAxisLeft.setDrawGridLines(true);
        mAxisLeft.setGridColor(Color.parseColor("#f27e73"));
        mAxisLeft.setGridLineWidth(1f);
        mAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        mAxisLeft.setSpaceTop(0f);
        mAxisLeft.setTextColor(axisTextColor);
        mAxisLeft.setAxisMinimum(0f);
        // Replaces the 0f set above, leaving headroom above the tallest bar so its value label
        // fits.
        mAxisLeft.setSpaceTop(4f);

        // y轴右侧 折线图
        boolean showLineChart = getIntent().getBooleanExtra("show_line_chart", true);
        if (showLineChart) {
            YAxis mAxisRight = mCombinedChart.getAxisRight();
            mAxisRight.setDrawAxisLine(false);
            mAxisRight.setDrawGridLines(false);
            mAxisRight.setGridColor(Color.parseColor("#f27e73"));
            mAxisRight.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            mAxisRight.setSpaceTop(0f);
            mAxisRight.setTextColor(axisTextColor);
            mAxisRight.setAxisMinimum(0f);
            mAxisRight.setSpaceTop(4f);
        } else {
            mCombinedChart.getAxisRight().setEnabled(false);
        }


        mCombinedChart.getLegend().setEnabled(false);

        renderChart(chartData);
    }

    private void renderChart(List<ChartUIBean> chartData) {
        // A null list clears any data so the chart shows its no-data text; an empty list still
        // goes through the loop and builds empty sets.
        if (chartData == null) {
            mCombinedChart.clear();
            return;
        }

        ArrayList<String> labels = new ArrayList<>();
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        ArrayList<Entry> lineEntries = new ArrayList<>();

        // Entry x values are list indices, not dates; for example three items get x = 0, 1, 2 and
        // the labels list gets their dates at the same positions.
        for (int count = 0; count < chartData.size(); count++) {
            // xValue is parsed by Joda DateTime.parse and reformatted as month/day; an unparseable
            // value throws and stops rendering.
            labels.add(DateTime.parse(chartData.get(count).xValue).toString("MM/dd"));
            barEntries.add(new BarEntry(count, chartData.get(count).yValue));
            lineEntries.add(new Entry(count, (float) chartData.get(count).avgWeight));
        }
        xAxisFormatter.setLabels(labels);

        // 柱形图
        BarDataSet barDataSet = new BarDataSet(barEntries, "");
        barDataSet.setColor(Color.parseColor("#ffffff"));
        ArrayList<IBarDataSet> barIDataSets = new ArrayList<>();
        barIDataSets.add(barDataSet);
        BarData barData = new BarData(barIDataSets);
        barData.setValueTextSize(10f);
        barData.setValueTextColor(Color.parseColor("#ffffff"));
        barData.setValueFormatter(new BarValueFormatter());
        barData.setBarWidth(0.2f);
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT); //Y轴方向

        // 折线图
        LineDataSet lineDataSet = new LineDataSet(lineEntries, "");
        lineDataSet.setColor(Color.parseColor("#f7cf37"));
        ArrayList<ILineDataSet> linesDataSets = new ArrayList<>();
        linesDataSets.add(lineDataSet);
        LineData lineData = new LineData(linesDataSets);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setCircleColor(Color.parseColor("#FF0000"));
        lineDataSet.setCircleRadius(0.2f);  // 设置折线点的圆点表示
        lineDataSet.setValueTextColor(Color.parseColor("#f7cf37"));
        lineDataSet.setValueFormatter(new DecimalValueFormatter(2));
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT); //Y轴方向
        lineDataSet.setLineWidth(1.25f);    //设置曲线宽度
        lineDataSet.setDrawValues(false);
        lineDataSet.setHighLightColor(getResources().getColor(R.color.transparent));

        // 绑定数据
        CombinedData combinedData = new CombinedData();

        // lineData is always built, but only added to the combined data when the flag is true; the
        // bars are always added.
        boolean showLineChart = getIntent().getBooleanExtra("show_line_chart", true);
        if (showLineChart) {
           combinedData.setData(lineData);
        }
        combinedData.setData(barData);

        XAxis xAxis = mCombinedChart.getXAxis();
        // Half a unit of padding on each side keeps the first and last bars inside the plot; for
        // example with 5 items x runs 0..4 and the axis spans -0.5 to 4.5.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(barData.getXMax() + 0.5f);

        mCombinedChart.setData(combinedData);

        // Only line points can be highlighted, so only they trigger the marker set below.
        barData.setHighlightEnabled(false);
        lineData.setHighlightEnabled(true);

        // 定制tip
        CustomMPLineChartMarkerView customMPLineChartMarkerView = new CustomMPLineChartMarkerView(this);
        mCombinedChart.setMarker(customMPLineChartMarkerView);
        customMPLineChartMarkerView.setChartView(mCombinedChart);

        // At most seven x units are visible at once; with more items than fit, the user drags to
        // reach the rest.
        mCombinedChart.setVisibleXRange(0f, 7f);

        // By default the view scrolls to the x of the last item in the list after the data is set.
        boolean moveToEnd = getIntent().getBooleanExtra("move_to_end", true);
        if (moveToEnd) {
            mCombinedChart.moveViewToX(mCombinedChart.getBarData().getXMax());
        }
    }


}
