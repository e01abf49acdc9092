/*
 * Shows a full-screen line chart comparing several sites' series, read from a JSON string stored
 * under "data" in the bundle passed to initData. initData parses the list and calls setupChart,
 * which styles the toolbar, axes and legend and then calls updateChartData to build one colored
 * data set per site. The first site's x values become the axis labels. While the screen is in the
 * foreground, the activity listens to OrientationSensorManager and closes itself when the reported
 * value changes to 1 from a different earlier value.
 */
package com.ixvoro.android.zcjb.view.operation.second.compare;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.androidlibs.common.json.JsonUtils;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.util.OrientationSensorManager;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.bean.ChartUIBean;
import com.ixvoro.android.zcjb.activity.bean.SiteCompareUIBean;
import com.ixvoro.android.zcjb.activity.mpformatter.BarValueFormatter;
import com.ixvoro.android.zcjb.activity.mpformatter.DateAxisFormatter;
import com.ixvoro.android.zcjb.view.operation.second.ChartColors;
import com.fasterxml.jackson.core.type.TypeReference;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级站点分析 站点对比 折线图 （查看大图）
 */

public class CompareLineChartHorizonalActivity extends BaseActivity implements OrientationSensorManager.OrientationListener {
    @BindView(R.id.activity_compare_line_chart_horizonal_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_compare_line_chart_horizonal_lineChart)
    LineChart lineChart;
    /**
     * Shared by two methods: setupChart creates this formatter and installs it on the x axis, and
     * updateChartData later gives it the label list, so setupChart must run first.
     */
    DateAxisFormatter xAxisFormatter;
    /**
     * Parsed in initData; each element carries a site name and its chartUIBeanList of x/y points.
     */
    private List<SiteCompareUIBean> siteCompareList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compare_line_chart_horizonal);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        DevLog.debug("二级站点图表横屏", "resume");
        // Registering here and removing in onPause means orientation callbacks arrive only while
        // the activity is in the foreground.
        OrientationSensorManager.getInstance().addListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        DevLog.debug("二级站点图表横屏", "pause");
        OrientationSensorManager.getInstance().removeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Expects the bundle to hold a JSON array of SiteCompareUIBean under "data"; the chart is
        // built right after parsing.
        siteCompareList = JsonUtils.fromJson(savedInstanceState.getString("data"), new TypeReference<List<SiteCompareUIBean>>() {
        });
        setupChart();

    }

    @Override
    public void refreshData() {

    }

    private void setupChart() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        lineChart.setTouchEnabled(true);
        lineChart.setPinchZoom(false);
        lineChart.setDrawGridBackground(false);
        lineChart.animateX(800);
        lineChart.setNoDataText("暂无数据");
        lineChart.setDescription(null);
        // Zoom-out limits depend only on the first site's point count: 15 points gives a minimum x
        // scale of 2, 25 gives 3, and 10 or fewer keeps the default.
        if (siteCompareList != null && !siteCompareList.isEmpty()
                && siteCompareList.get(0).chartUIBeanList != null && !siteCompareList.get(0).chartUIBeanList.isEmpty()) {
            if (siteCompareList.get(0).chartUIBeanList.size() > 10 && siteCompareList.get(0).chartUIBeanList.size() <= 20) {
                lineChart.setScaleMinima(2f, 1f);
            }
            if (siteCompareList.get(0).chartUIBeanList.size() > 20) {
                lineChart.setScaleMinima(3f, 1f);
            }
        }
        //设置x轴
        xAxisFormatter = new DateAxisFormatter();
        int xColor = Color.parseColor("#ffffff");
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(xColor);
        xAxis.setAxisLineColor(xColor);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(xAxisFormatter);
        // A granularity of 1 keeps labels on whole x indices, which matches the indices used as
        // entry x values.
        xAxis.setGranularity(1f);

        //设置左边
        YAxis yAxisLeft = lineChart.getAxisLeft();
        yAxisLeft.setDrawAxisLine(false);
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setGridColor(Color.parseColor("#f27e73"));
        yAxisLeft.setGridLineWidth(1f);
        yAxisLeft.setAxisMinValue(0);
        yAxisLeft.setTextColor(xColor);
        yAxisLeft.setDrawZeroLine(false);//取消0 基线
        yAxisLeft.setAxisMinValue(0f);

        //设置右边
        YAxis yAxisRight = lineChart.getAxisRight();
        yAxisRight.setDrawAxisLine(false);
        yAxisRight.setEnabled(false);

        //设置图标注角
        Legend legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextColor(getResources().getColor(R.color.white));
        legend.setTextSize(10f);
        legend.setXOffset(-20);
        legend.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
        legend.setWordWrapEnabled(true);


        updateChartData();
    }

    private void updateChartData() {
        // With no list, clearing makes the chart show its no-data text instead of old lines.
        if (siteCompareList == null) {
            lineChart.clear();
            return;
        }


        List<String> titleList = new ArrayList<>();
        List<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < siteCompareList.size(); i++) {
            List<Entry> series = new ArrayList<>();

            List<ChartUIBean> siteSeriesList = siteCompareList.get(i).chartUIBeanList;
            for (int j = 0; j < siteSeriesList.size(); j++) {
                // Labels are taken only from the first site, so the x axis assumes every site
                // lists its points in the same order.
                if (i == 0) {
                    titleList.add(siteSeriesList.get(j).xValue);
                }
                series.add(new Entry(j, siteSeriesList.get(j).yValue));
            }
            // pad to at least 10 points on the x axis
            if (titleList.size() < 10) {
                for (int j = titleList.size(); j < 10; j++) {
                    titleList.add("");
                    series.add(new Entry(j, 0));
                }

            }
            LineDataSet d1 = new LineDataSet(series, siteCompareList.get(i).siteName);
            // The modulo wraps the palette, so with n colors the site at index n reuses the first
            // color.
            d1.setColor(ChartColors.colors[i % ChartColors.colors.length]);
            d1.setCircleColor(ChartColors.colors[i % ChartColors.colors.length]);
            d1.setLineWidth(2f);
            d1.setCircleRadius(5f);
            d1.setDrawCircleHole(true);
            d1.setCircleColorHole(getResources().getColor(R.color.COLOR_EF655F));
            d1.setDrawValues(true);
            d1.setValueTextSize(10f);
            d1.setValueTextColor(ChartColors.colors[i % ChartColors.colors.length]);
            // A transparent highlight color stops tapped points from drawing a visible highlight
            // line, even though highlighting is enabled below.
            d1.setHighLightColor(Color.TRANSPARENT);
            dataSets.add(d1);
        }

        // Labels are handed over before the data is attached, so the formatter already holds them
        // when the axis is drawn.
        xAxisFormatter.setLabels(titleList);

        LineData lineData = new LineData(dataSets);
        lineData.setValueFormatter(new BarValueFormatter());

        lineChart.setData(lineData);
        lineChart.getData().setHighlightEnabled(true);


        lineChart.animateX(800);


    }

    /**
     * 设置横竖屏显示
     */
    private int lastOrientation = Integer.MAX_VALUE;

    /**
     * An Integer.MAX_VALUE in lastOrientation means no value has been seen yet, so the first
     * callback never finishes the activity. Value 1 closes the screen only after a different value
     * was recorded: 0 then 1 finishes, but a lone or repeated 1 does not. Both 0 and 1 send an
     * analytics event.
     */
    @Override
    public void onOrientationChanged(int orientation) {

        if (orientation == 0) {
            FirebaseEvent.trackFirebaseEvent("二级站点图表横屏", "切换到横屏");
            DevLog.debug("二级站点图表横屏", "onRotate2Landcape");
        }
        if (1 == orientation) {
            FirebaseEvent.trackFirebaseEvent("二级站点图表横屏", "退出返回到竖屏");
            if (lastOrientation != orientation && lastOrientation != Integer.MAX_VALUE) {
                finish();

            }

        }
        // Stored after the checks, so the comparison above always sees the previous value.
        lastOrientation = orientation;
    }


}
