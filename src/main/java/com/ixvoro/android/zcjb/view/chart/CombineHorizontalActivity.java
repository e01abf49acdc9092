/*
 * Shows two per-date series in one combined chart, with counts as white bars on the left axis and
 * average weights as a yellow line on the right axis labelled in kg. launch serialises both lists
 * to JSON in the start bundle, and initData reads them back, picks a minimum horizontal zoom from
 * the list length and passes both to updateCharts. initChart runs from onCreate and must come
 * before initData, because it creates dateFormatter, which createBarData fills with date labels.
 * While resumed, the activity listens for orientation changes and finishes when the device turns
 * back to portrait.
 */
package com.ixvoro.android.zcjb.view.chart;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.androidlibs.common.json.JsonSerializer;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.tracking.Logger;
import com.ixvoro.android.zcjb.tracking.EventTracker;
import com.ixvoro.android.zcjb.util.OrientationManager;
import com.ixvoro.android.zcjb.util.DateUtil;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.ixvoro.android.zcjb.view.bean.ChartUIBean;
import com.ixvoro.android.zcjb.view.mpformatter.DateAxisFormatter;
import com.ixvoro.android.zcjb.view.mpformatter.BarValueFormatter;
import com.ixvoro.android.zcjb.view.manager.ActivityNavigator;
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

public class CombineHorizontalActivity extends BaseActivity implements OrientationManager.OrientationListener {

    private static final String TAG = "CombineHorizontalActivi";

    @BindView(R.id.activity_combine_horizonal_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_combine_horizontal_combinedChart)
    CombinedChart combinedChart;

    private DateAxisFormatter dateFormatter;
    /**
     * Last orientation reported to onOrientationChanged; Integer.MAX_VALUE means no report has
     * arrived yet, so the first report never closes the screen.
     */
    private int orientation = Integer.MAX_VALUE;;

    /**
     *
     * @param avgWeightChartList 均重折线
     * @param outCountChartList 票量数柱状
     */

    public static void launch(List<ChartUIBean> avgWeightChartList, List<ChartUIBean> outCountChartList) {
        // Both lists travel as JSON strings under fixed keys, and initData reads them back under
        // the same keys, so the two places must change together.
        Bundle bundle = new Bundle();
        bundle.putString("AVG_WEIGHT_DATA", JsonSerializer.toJson(avgWeightChartList));
        bundle.putString("OUT_COUNT_DATA", JsonSerializer.toJson(outCountChartList));
        ActivityNavigator.getInstance().target(CombineHorizontalActivity.class)
                .extras(bundle)
                .start();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combine_horizonal);
        ButterKnife.bind(this);
        setupToolbar(toolbar);
        initChart();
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
        // The anonymous TypeReference keeps the generic element type, so Jackson builds
        // ChartUIBean objects rather than plain maps.
        List<ChartUIBean> avgWeightList = JsonSerializer.fromJson(bundle.getString("AVG_WEIGHT_DATA"), new TypeReference<List<ChartUIBean>>() {
        });
        List<ChartUIBean> outCountList = JsonSerializer.fromJson(bundle.getString("OUT_COUNT_DATA"), new TypeReference<List<ChartUIBean>>() {
        });


        // Chooses a minimum x zoom from the number of points, which leaves fewer dates on screen
        // and lets dragging scroll through the rest. For example, 15 points get 1.5, 25 points get
        // 2, and 10 or fewer keep the default.
        if (avgWeightList != null && !avgWeightList.isEmpty()) {

            if (avgWeightList.size() > 10 && avgWeightList.size() <= 20) {
                combinedChart.setScaleMinima(1.5f, 1.0f);
            }
            if (avgWeightList.size() > 20) {
                combinedChart.setScaleMinima(2, 1.0f);

            }

        }
        Logger.log(TAG," avgWeightList size =" + avgWeightList.size()+ " outCountList size ="+ outCountList.size());

        // The bars come from outCountList and the line from avgWeightList; both use the list index
        // as x, so the two lists are expected to line up date by date.
        updateCharts(avgWeightList, outCountList);
    }

    /**
     * Sets chart behaviour, both y-axes and the legend once. Dragging stays on, while pinch and
     * axis scaling stay off, so the zoom set in initData cannot be changed by the user.
     */
    private void initChart() {
        combinedChart.setTouchEnabled(true);
        combinedChart.setPinchZoom(false);
        combinedChart.setDrawBarShadow(false); //阴影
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
        dateFormatter = new DateAxisFormatter();
        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setDrawGridLines(false);
        // Pads both ends of the x-axis by 0.4 of a slot so the first and last bars are not cut off
        // at the chart edges.
        xAxis.setSpaceMin(0.4f);
        xAxis.setSpaceMax(0.4f);
        // The same formatter instance later receives its labels in createBarData, so the axis
        // shows dates without being rebuilt.
        xAxis.setValueFormatter(dateFormatter);


        YAxis leftAxis = combinedChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(false);

        leftAxis.setGridLineWidth(1f);
        leftAxis.setAxisLineColor(Color.WHITE);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(0);
        leftAxis.setLabelCount(4);
        leftAxis.setTextColor(Color.WHITE);
        // Pins the bar axis at zero so the bar heights are comparable; the right axis does the
        // same for the weight line.
        leftAxis.setAxisMinimum(0);
        leftAxis.setSpaceTop(4);


        //右Y轴初始化设定
        YAxis axisRight = combinedChart.getAxisRight();
        axisRight.setDrawAxisLine(true);
        axisRight.setDrawGridLines(false);
        axisRight.setGridLineWidth(1f);
        axisRight.setAxisLineColor(Color.parseColor("#ffb65f"));
        axisRight.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisRight.setSpaceTop(0);
        axisRight.setLabelCount(4);
        axisRight.setTextColor(Color.parseColor("#ffb65f"));
        axisRight.setAxisMinimum(0);
        axisRight.setSpaceTop(4);
        axisRight.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Appends a kg unit to each right-axis label, because that axis carries the
                // average-weight line.
                return DateUtil.formatNumber(value) + "kg";
            }
        });


        //图例
        Legend legend = combinedChart.getLegend();
        legend.setWordWrapEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setTextColor(Color.WHITE);
        legend.setDrawInside(false);
    }

    /**
     * Clears old data, then builds a fresh CombinedData holding one bar set and one line set and
     * redraws. It runs only from initData, after initChart has configured the axes.
     */
    private void updateCharts(List<ChartUIBean> avgWeightList, List<ChartUIBean> outCountList) {
        combinedChart.clear();
        CombinedData data = new CombinedData();
        BarData barData = createBarData(outCountList);
        data.setData(barData);
        LineData lineData = createLineData(avgWeightList);
        data.setData(lineData);
        combinedChart.setData(data);
        combinedChart.invalidate();
    }

    /**
     * Builds one line set of average weights on the right axis, with point values shown as
     * formatted numbers.
     */
    private LineData createLineData(List<ChartUIBean> avgWeightList) {
        ArrayList<ILineDataSet> sets = new ArrayList<ILineDataSet>();

        ArrayList<Entry> valueOne = new ArrayList<>();

        for (int i = 0; i < avgWeightList.size(); i++) {
            ChartUIBean uiBean = avgWeightList.get(i);
            // The x value is the list position, not a date, so point i lines up with bar i and its
            // label.
            valueOne.add(new Entry(i, uiBean.yValue));
        }
        // Pads short lists with zero points up to 10 slots so the line spans the same width as the
        // padded bars. For example, 3 weights give real points at x 0 to 2 and zeros at x 3 to 9.
        if (avgWeightList.size() < 10) {
            for (int i = avgWeightList.size(); i < 10; i ++) {
                valueOne.add(new Entry(i, 0));
            }
        }
        int yellow = Color.parseColor("#ffb65f");
        LineDataSet lineDataSet = new LineDataSet(valueOne, "均重");
        lineDataSet.setColor(yellow);
        lineDataSet.setCircleColor(yellow);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleRadius(5f);
        lineDataSet.setDrawCircleHole(true);
        lineDataSet.setCircleColorHole(getResources().getColor(R.color.COLOR_EF655F));
        lineDataSet.setDrawValues(true);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setValueTextColor(yellow);

        sets.add(lineDataSet);
        // Binds the line to the right axis, whose kg formatter and colour match the line.
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

        LineData data = new LineData(sets);
        //更改折线上面的文字效果（柱子上维度）
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Point labels use DateUtil.formatNumber without a unit; the unit appears only on
                // the axis.
                return DateUtil.formatNumber(value);
            }
        });
        return data;

    }

    /**
     * Builds the bar set and, as a side effect, the x-axis date labels for the whole chart, so the
     * labels follow outCountList.
     */
    private BarData createBarData(List<ChartUIBean> outCountList) {
        ArrayList<String> xAxisLables = new ArrayList<>();
        ArrayList<BarEntry> valuesBar = new ArrayList<>();

        for (int i = 0; i < outCountList.size(); i++) {
            //Y轴数据
            ChartUIBean uiBean = outCountList.get(i);
            String labelStr = uiBean.xValue;
            // xValue must be a date string that Joda can parse; otherwise DateTime.parse throws
            // and the chart is not built. It is shown as MM/dd.
            DateTime dateTime = DateTime.parse(labelStr);
            labelStr = dateTime.toString("MM/dd");
            xAxisLables.add(labelStr);

                // Each bar's x is its list index, matching position i of the label list.
                valuesBar.add(new BarEntry(i, uiBean.yValue));

        }



        // Pads the bars and labels to 10 slots with zero bars and blank labels. For example, 4
        // counts give labels for x 0 to 3 and empty text for x 4 to 9.
        if (outCountList.size() < 10) {
            for (int i = outCountList.size(); i <10 ; i++) {
                xAxisLables.add("");
                valuesBar.add(new BarEntry(i, 0));
            }
        }


        // Hands the finished label list to the axis formatter created in initChart, which must
        // already exist.
        dateFormatter.setLabels(xAxisLables);
        BarDataSet barSetOne = new BarDataSet(valuesBar, "数量");
        barSetOne.setColor(Color.parseColor("#ffffff"));
        barSetOne.setAxisDependency(YAxis.AxisDependency.LEFT);

        BarData barData = new BarData(barSetOne);
        barData.setValueTextSize(10f);
        barData.setValueTextColor(Color.parseColor("#ffffff"));
        barData.setValueFormatter(new BarValueFormatter());
        // A bar width of 0.2 of a slot leaves room for the line points between bars.
        barData.setBarWidth(0.2f);
        return barData;
    }

    @Override
    public void reload() {

    }

    // 0: 横屏, 1: 竖屏
    @Override
    public void onOrientationChanged(int orient) {
        // Landscape (0) after another state is only logged and tracked. Portrait (1) finishes the
        // activity only when a different, real orientation was seen before. For example, the
        // sequence MAX_VALUE to 1 to 0 to 1 finishes only on the last step.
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
