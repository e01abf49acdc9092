/*
 * Shows a list of dated values as a bar chart with an optional average-weight line on a second
 * axis. initData decodes the JSON list under the data key and calls initChart. initChart styles
 * the toolbar, chart and axes and creates the date label formatter before calling renderChart.
 * renderChart turns item i into a bar and a line point at x = i, gives the formatter MM/dd labels
 * in the same order, and sets the combined data. The intent extras show_line_chart and
 * move_to_end, each defaulting to true, switch the line and the initial scroll to the newest
 * point.
 */
package com.ixvoro.android.zcjb.view.operation.send;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.androidlibs.common.json.JsonSerializer;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.ixvoro.android.zcjb.view.bean.ChartUIBean;
import com.ixvoro.android.zcjb.view.mpformatter.BarValueFormatter;
import com.ixvoro.android.zcjb.view.mpformatter.CustomMPLineChartMarkerView;
import com.ixvoro.android.zcjb.view.mpformatter.DateAxisFormatter;
import com.ixvoro.android.zcjb.view.mpformatter.DecimalValueFormatter;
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

//柱状图与折线图的组合图表界面
public class CombinedHorizontalActivity extends BaseActivity {

    @BindView(R.id.activity_dispatch_detail_horizonal_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.combinedChart)
    CombinedChart mCombinedChart;

    /**
     * Created in initChart and filled with labels in renderChart, so renderChart must not run
     * before initChart.
     */
    private DateAxisFormatter xAxisFormatter;

    private List<ChartUIBean> chartData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combined_horizontal);

        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle data) {
        // The Bundle must carry the data key. A null list passes on to renderChart, which clears
        // the chart.
        chartData = (List<ChartUIBean>) JsonSerializer.fromJson(data.getString("data"),
                new TypeReference<List<ChartUIBean>>() {});
        // initChart uses the toolbar and chart fields, so this relies on ButterKnife.bind in
        // onCreate having run first.
        initChart();
    }

    private void initChart() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Bars are drawn first and the line is drawn over them.
        mCombinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});
        mCombinedChart.setTouchEnabled(true);
        mCombinedChart.setDragEnabled(true);
        mCombinedChart.setDoubleTapToZoomEnabled(false);
        // With scaling, double-tap zoom and pinch zoom off, the user can only drag through the
        // visible window that renderChart limits to seven units.
        mCombinedChart.setScaleEnabled(false);
        mCombinedChart.setPinchZoom(false);
        mCombinedChart.setDrawBarShadow(false);
        mCombinedChart.setDrawValueAboveBar(true);
        mCombinedChart.setDrawGridBackground(false);
        mCombinedChart.animateXY(1500, 1500);
        mCombinedChart.setNoDataText("暂无数据");
        //不显示描述
        mCombinedChart.setDescription(null);
        xAxisFormatter = new DateAxisFormatter();

        // 坐标轴颜色
        int axisColor = Color.parseColor("#ffffff");

        //设置横轴
        XAxis xAxis = mCombinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(axisColor);
        xAxis.setAxisLineColor(axisColor);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(xAxisFormatter);

        YAxis leftAxis = mCombinedChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#f27e73"));
        leftAxis.setGridLineWidth(1);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(0);
        leftAxis.setTextColor(axisColor);
        // Fixing the minimum at zero keeps the bars rooted at the bottom edge whatever the
        // smallest value is.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setSpaceTop(4);

        // With show_line_chart false the right axis is hidden here, and renderChart also leaves
        // the line out of the combined data; both checks read the extra with the same default.
        if(this.getIntent().getBooleanExtra("show_line_chart",true)) {
            YAxis rightAxis = mCombinedChart.getAxisRight();
            rightAxis.setDrawAxisLine(false);
            rightAxis.setDrawGridLines(false);
            rightAxis.setGridColor(Color.parseColor("#f27e73"));
            rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            rightAxis.setSpaceTop(0);
            rightAxis.setTextColor(axisColor);
            rightAxis.setAxisMinimum(0);
            rightAxis.setSpaceTop(4);
        } else {
            mCombinedChart.getAxisRight().setEnabled(false);
        }

        mCombinedChart.getLegend().setEnabled(false);
        renderChart(chartData);
    }

    private void renderChart(List<ChartUIBean> chartUIBeans) {
        // clear drops any previous data, so the chart shows its no-data text instead of stale
        // bars.
        if (chartUIBeans == null) {
            mCombinedChart.clear();
            return;
        }

        // 数据
        ArrayList<String> xValueList = new ArrayList<>();
        ArrayList<BarEntry> yValueList = new ArrayList<>();
        ArrayList<Entry> lineEntries = new ArrayList<>();

        for (int i = 0; i < chartUIBeans.size(); i++) {
            // Joda's DateTime.parse expects ISO-8601 text and throws IllegalArgumentException
            // otherwise; the parsed date is used only for its month/day label.
            DateTime dateTime = DateTime.parse(chartUIBeans.get(i).xValue);
            xValueList.add(dateTime.toString("MM/dd"));
            yValueList.add(new BarEntry(i, chartUIBeans.get(i).yValue));
            // All three lists share index i, so label i, bar i and line point i describe the same
            // item; e.g. three items give x = 0, 1 and 2.
            lineEntries.add(new Entry(i, (float) chartUIBeans.get(i).avgWeight));
        }

        // x轴
        xAxisFormatter.setLabels(xValueList);

        // 柱状图
        BarDataSet barDataSet = new BarDataSet(yValueList,"");
        // 柱子颜色
        barDataSet.setColor(Color.parseColor("#ffffff"));

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        BarData data = new BarData(dataSets);
        //设置数值
        data.setValueTextSize(10);
        data.setValueTextColor(Color.parseColor("#ffffff"));
        data.setValueFormatter(new BarValueFormatter());
        // Bar width is measured in x-axis units, so each bar fills a fifth of the one-unit gap
        // between neighbouring dates.
        data.setBarWidth(0.2f);

        // Bars follow the left axis and the line follows the right one, so the two series keep
        // separate scales.
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);


        //************线图********************************************************************************************
        // 设置折线图数据
        LineDataSet lineDataSet = new LineDataSet(lineEntries, "");
        lineDataSet.setColor(Color.parseColor("#f7cf37"));

        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSet);

        // 线条
        LineData lineData = new LineData(lineDataSets);
        lineDataSet.setValueTextSize(10);
        lineDataSet.setCircleColor(Color.parseColor("#FF0000"));
        lineDataSet.setCircleRadius(0.2f);
        lineDataSet.setValueTextColor(Color.parseColor("#f7cf37"));
        lineDataSet.setValueFormatter(new DecimalValueFormatter(2));
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet.setLineWidth(1.25f);
        lineDataSet.setDrawValues(false ); //折线上不显示重量
        // A transparent highlight colour hides the highlight lines while a touched line point
        // still brings up the marker view.
        lineDataSet.setHighLightColor(getResources().getColor(R.color.transparent));


        //***********************合并图表******************************************************************************
        // 下面是对总的图表的设置，包括线图，柱状图
        CombinedData d = new CombinedData();
        // The line data is built either way but is added only when the extra is true; the bar data
        // is always added.
        if(this.getIntent().getBooleanExtra("show_line_chart",true)) {
            d.setData(lineData);
        }
        d.setData(data);

        XAxis xAxis = mCombinedChart.getXAxis();
        // 两端留出偏移，避免首尾数据贴在坐标轴上
        xAxis.setAxisMinimum(-0.5f);
        // For n items the bars span x = 0 to n-1, so with 5 items the axis runs from -0.5 to 4.5
        // and each outer bar has half a unit of room.
        xAxis.setAxisMaximum(data.getXMax() + 0.5f);

        mCombinedChart.setData(d);

        //禁用柱状图的高亮
        data.setHighlightEnabled(false);
        //启用折线图的高亮
        lineData.setHighlightEnabled(true);
        CustomMPLineChartMarkerView mv = new CustomMPLineChartMarkerView(CombinedHorizontalActivity.this);
        mCombinedChart.setMarker(mv);
        mv.setChartView(mCombinedChart);


        // 最多显示7条
        mCombinedChart.setVisibleXRange(0,7);
        // With move_to_end false the view stays at the start of the axis.
        if(this.getIntent().getBooleanExtra("move_to_end",true)) {
            // 移动到最后一条数据，使最近的数据显示在屏幕上
            mCombinedChart.moveViewToX(mCombinedChart.getBarData().getXMax());
        }
    }

    /**
     * Nothing is reloaded here; the chart is drawn only from the data passed to initData.
     */
    @Override
    public void reload() {

    }
}
