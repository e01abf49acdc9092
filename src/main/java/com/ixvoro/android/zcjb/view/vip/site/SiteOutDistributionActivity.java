/*
 * Draws a combined chart for a chosen day. The out count series (出件量) appears as white bars on the
 * left axis, and the average weight series (均重) appears as an orange line on a right axis labelled
 * in kg. The request is filtered by a weight range and a province. The date arrows, the date
 * picker and the two selection dialogs only update the activity's fields. redrawOrReload then
 * either redraws from the cached lists or calls refreshData, which sends a
 * SiteOutDistributionReqModel to the presenter. The presenter replies through onDataLoaded or
 * onError. The phone icon and a turn to landscape both hand the cached lists to
 * CombineHorizontalActivity.
 */
package com.ixvoro.android.zcjb.view.vip.site;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.model.bean.request.SiteOutDistributionReqModel;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.util.OrientationSensorManager;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.bean.ChartUIBean;
import com.ixvoro.android.zcjb.activity.chart.CombineHorizontalActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.activity.mpformatter.BarValueFormatter;
import com.ixvoro.android.zcjb.activity.mpformatter.DateAxisFormatter;
import com.ixvoro.android.zcjb.view.vip.site.dialog.SelectProvinceDialog;
import com.ixvoro.android.zcjb.view.vip.site.dialog.SelectWeightRangeDialog;
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog;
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

/**
 * Serves as the presenter's view through ActivityContract and as an orientation listener, and both
 * roles read the same cached lists.
 */
public class SiteOutDistributionActivity extends BaseActivity implements OrientationSensorManager.OrientationListener, SiteOutDistributionContract.ActivityContract {

    private static final String TAG = "SiteOutDistributionActi";

    @BindView(R.id.activity_site_out_distribution_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_site_out_distribution_dateTV)
    TextView dateTV;
    @BindView(R.id.activity_site_out_distribution_lastIV)
    ImageView lastIV;
    @BindView(R.id.activity_site_out_distribution_nextIV)
    ImageView nextIV;
    @BindView(R.id.activity_site_out_distribution_weightRegionTV)
    TextView weightRegionTV;
    @BindView(R.id.activity_site_out_distribution_provinceTV)
    TextView provinceTV;
    @BindView(R.id.activity_site_out_distribution_searchBtn)
    Button searchBtn;
    @BindView(R.id.activity_site_out_distribution_phoneIV)
    ImageView phoneIV;
    @BindView(R.id.activity_site_out_distribution_combinedChart)
    CombinedChart combinedChart;
    /**
     * Starts at ChartDataUtils.getYesterdayEnd() in initChart. The next arrow and the date picker
     * refuse anything later than that same value, but the previous arrow has no lower limit.
     */
    private DateTime selectedDate;
    private SiteOutDistributionContract.SitePresenter presenter;
    /**
     * Cache of the last loaded series. redrawOrReload decides from the first avgWeightList entry
     * whether it can be reused, so clearing avgWeightList is how a reload is forced.
     */
    private List<ChartUIBean> avgWeightList;
    private List<ChartUIBean> outCountList;
    /**
     * Both this and province stay null until picked in their dialogs, and refreshData sends
     * nothing while either is null.
     */
    private SelectWeightRangeDialog.WeightRange weightRange;
    private String province;
    /**
     * Set on the X axis once and given new labels by createBarData on every redraw.
     */
    private DateAxisFormatter xAxisFormatter;
    /**
     * Integer.MAX_VALUE marks that no reading has arrived yet, so a first reading of 0 right after
     * start does not open the horizontal chart.
     */
    private int orientation = Integer.MAX_VALUE;

    public static void start() {
        ActivityStack.jump().setTarget(SiteOutDistributionActivity.class).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_out_distribution);
        // Binding must happen before setupToolbar and initChart, because both use the bound views.
        ButterKnife.bind(this);
        setupToolbar(toolbar);
        initChart();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so rotation callbacks only arrive while the
        // activity is in the foreground.
        OrientationSensorManager.getInstance().addListener(this);//开启屏幕旋转监听
    }

    @Override
    public void onPause() {
        super.onPause();
        OrientationSensorManager.getInstance().removeListener(this);//停止屏幕旋转监听
    }

    @Override
    public void initData(Bundle bundle) {
    }

    private void initChart() {
        // The starting date is the same cap that the next arrow and the picker enforce, so the
        // first view is already the latest allowed day.
        selectedDate = ChartDataUtils.getYesterdayEnd();
        dateTV.setText(selectedDate.toString("yyyy-MM-dd"));
        combinedChart.setTouchEnabled(false);
        combinedChart.setPinchZoom(false); //设置矢量缩放
        combinedChart.setDrawBarShadow(false); //设置是否每一个BarEntry都画一个阴影背景
        combinedChart.setDrawValueAboveBar(true);//数值显示在柱子上方
        combinedChart.setDrawGridBackground(false);//不显示表格背景
        combinedChart.animateXY(1500, 1500);//设置动画效果、X轴和Y轴动画
        combinedChart.setNoDataText("暂无数据");
        combinedChart.setDescription(null);
        xAxisFormatter = new DateAxisFormatter();
        //X轴属性
        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //设置X轴的位置
        xAxis.setTextColor(Color.WHITE);//X轴字体颜色
        xAxis.setAxisLineColor(Color.WHITE);//X轴线条颜色
        xAxis.setDrawGridLines(false);//不显示X轴网格
        // Half-slot padding at both ends of the X axis keeps the first and last bars (width 0.2,
        // set in createBarData) clear of the axis edges.
        xAxis.setSpaceMin(0.4f);
        xAxis.setSpaceMax(0.4f);
        xAxis.setValueFormatter(xAxisFormatter);
        //Y轴属性(左侧Y坐标轴)
        YAxis axisLeft = combinedChart.getAxisLeft();
        axisLeft.setDrawAxisLine(true); //Y轴线
        axisLeft.setDrawGridLines(false);//Y轴网格
        axisLeft.setGridLineWidth(1f);
        axisLeft.setAxisLineColor(Color.WHITE);//Y轴线条颜色
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//Y轴的位置
        axisLeft.setSpaceTop(0f);
        axisLeft.setLabelCount(4);
        axisLeft.setTextColor(Color.WHITE);//Y轴字体颜色
        axisLeft.setAxisMinimum(0f);
        // This later call overrides the 0f above, so the left axis keeps 4 percent headroom above
        // its highest value; the right axis repeats the same pattern.
        axisLeft.setSpaceTop(4f);
        //右侧Y坐标轴
        YAxis axisRight = combinedChart.getAxisRight();
        axisRight.setDrawAxisLine(true); //Y轴线
        axisRight.setDrawGridLines(false);//Y轴网格
        axisRight.setGridLineWidth(1f);
        axisRight.setAxisLineColor(Color.parseColor("#ffb65f"));//Y轴线条颜色
        axisRight.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//Y轴的位置
        axisRight.setSpaceTop(0f);
        axisRight.setLabelCount(4);
        axisRight.setTextColor(Color.parseColor("#ffb65f"));//Y轴字体颜色
        axisRight.setAxisMinimum(0f);
        axisRight.setSpaceTop(4f);
        // The right axis labels carry two decimals and a kg suffix because createLineData binds
        // the average weight line to this axis.
        axisRight.setValueFormatter(new IAxisValueFormatter() {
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
        // The presenter and both lists are created only here, so onClick and the presenter
        // callbacks depend on initChart having run in onCreate.
        presenter = new SiteOutDistributionPresenterImpl(this);
        avgWeightList = new ArrayList<>();
        outCountList = new ArrayList<>();
    }

    @OnClick({R.id.activity_site_out_distribution_lastIV,
            R.id.activity_site_out_distribution_searchBtn,
            R.id.activity_site_out_distribution_dateTV,
            R.id.activity_site_out_distribution_weightRegionTV,
            R.id.activity_site_out_distribution_nextIV,
            R.id.activity_site_out_distribution_provinceTV,
            R.id.activity_site_out_distribution_phoneIV})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_site_out_distribution_lastIV:
                selectedDate = presenter.previousDay(selectedDate);
                showDate(selectedDate);
                redrawOrReload();
                break;
            case R.id.activity_site_out_distribution_searchBtn:
                refreshData();
                break;
            case R.id.activity_site_out_distribution_dateTV:
                // DatePicker months are zero-based, so the start month is passed as
                // getMonthOfYear() - 1 and onDateSet adds 1 back before parsing.
                SdkDatePickerDialog dateDialog = new SdkDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        DateTime date = DateTime.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        // A date after the cap is rejected with a toast, and selectedDate and the
                        // chart stay as they were.
                        if (date.getMillis() > ChartDataUtils.getYesterdayEnd().getMillis()) {
                            ToastUtil.show("最大查询日期不能超过" + ChartDataUtils.getYesterdayEnd().toString("yyyy-MM-dd"));
                            return;
                        }
                        selectedDate = date;
                        showDate(selectedDate);
                        redrawOrReload();
                    }
                }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());
                // millisOfDay().withMaximumValue() moves the picker limit to the last millisecond
                // of the cap day, so that whole day stays selectable.
                dateDialog.getDatePicker().setMaxDate(ChartDataUtils.getYesterdayEnd().millisOfDay().withMaximumValue().getMillis());
                dateDialog.show();
                break;
            case R.id.activity_site_out_distribution_weightRegionTV:
                // Picking a range only updates the label and empties avgWeightList. Nothing is
                // requested yet, but the next date change or search will reload instead of reusing
                // data fetched for the old range.
                SelectWeightRangeDialog.show(this, new SelectWeightRangeDialog.OnRangeSelectedListener() {
                    @Override
                    public void onRangeSelected(SelectWeightRangeDialog.WeightRange range) {
                        weightRange = range;
                        weightRegionTV.setText(weightRange.label);
                        if (avgWeightList != null) {
                            avgWeightList.clear();
                        }
                    }
                });
                break;
            case R.id.activity_site_out_distribution_nextIV:
                // The day after selectedDate is tested before moving, so the arrow stops exactly
                // at the cap instead of stepping past it.
                if (selectedDate.plusDays(1).getMillis() > ChartDataUtils.getYesterdayEnd().getMillis()) {
                    ToastUtil.show("最大日期不能超过" + ChartDataUtils.getYesterdayEnd().toString("yyyy-MM-dd"));
                    return;
                }
                selectedDate = presenter.nextDay(selectedDate);
                showDate(selectedDate);
                redrawOrReload();
                break;
            case R.id.activity_site_out_distribution_provinceTV:
                // The new province takes effect only at the next refreshData, and the cached lists
                // are left as they are.
                SelectProvinceDialog.show(this, new SelectProvinceDialog.ProvinceListener() {
                    @Override
                    public void onProvinceSelected(String p) {
                        province = p;
                        provinceTV.setText(province);
                    }
                });
                break;
            case R.id.activity_site_out_distribution_phoneIV:
                // The horizontal chart opens only when both cached series hold entries; otherwise
                // the tap does nothing.
                if(avgWeightList == null||avgWeightList.isEmpty()) {
                    return;
                }
                if(outCountList == null||outCountList.isEmpty()){
                    return;
                }
                DevLog.debug(TAG," avgWeightList size ="+avgWeightList.size()+" outCountList size ="+outCountList.size());
                CombineHorizontalActivity.start(avgWeightList,outCountList);
                break;
        }
    }

    /**
     * Reuses the cache when it belongs to the selected month and requests new data otherwise; an
     * empty avgWeightList always leads to refreshData.
     */
    private void redrawOrReload() {
        if (!avgWeightList.isEmpty()) {
            // Only the first cached entry is checked, by parsing its xValue and comparing year and
            // month. Stepping between two days of one month redraws from the cache, while crossing
            // into another month clears it and reloads.
            DateTime date = DateTime.parse(avgWeightList.get(0).xValue);
            if (selectedDate.getYear() == date.getYear() && selectedDate.getMonthOfYear() == date.getMonthOfYear()) {
                showChart(avgWeightList, outCountList);
                return;
            } else {
                avgWeightList.clear();
            }
        }
        refreshData();
    }

    @Override
    public void refreshData() {
        // The weight range is checked before the province, so with neither chosen only the weight
        // range toast appears.
        if (weightRange == null) {
            ToastUtil.show("请选择重量区间");
            return;
        }
        if (province == null) {
            ToastUtil.show("请选择省份");
            return;
        }
        SiteOutDistributionReqModel siteOutDistributionReqModel = new SiteOutDistributionReqModel();
        // This is paired with hideWaiting in onDataLoaded or onError, whichever the presenter
        // calls.
        showWaiting();
        siteOutDistributionReqModel.selectTime = selectedDate;
        siteOutDistributionReqModel.beginWeight = weightRange.min;
        siteOutDistributionReqModel.endWeight = weightRange.max;
        // For the 全国 choice signProvince is left unset instead of being sent as a province name.
        if (!"全国".equals(province)) {
            siteOutDistributionReqModel.signProvince = province;
        }
        presenter.loadData(siteOutDistributionReqModel);
    }

    @Override
    public void onDataLoaded(List<ChartUIBean> avgWeightList, List<ChartUIBean> outCountList) {
        hideWaiting();
        // The old lists are emptied and then replaced by the presenter's lists, so the cache
        // check, the phone icon and the landscape switch all see the latest result.
        this.avgWeightList.clear();
        this.outCountList.clear();
        this.avgWeightList = avgWeightList;
        this.outCountList = outCountList;
        showChart(avgWeightList, outCountList);
    }

    private void showChart(List<ChartUIBean> avgWeightList, List<ChartUIBean> outCountList) {
        // The chart is rebuilt from a new CombinedData each time. The bar data is created first
        // because createBarData is what sets the X axis labels.
        combinedChart.clear();
        CombinedData combinedData = new CombinedData();
        combinedData.setData(createBarData(outCountList));
        combinedData.setData(createLineData(avgWeightList));
        combinedChart.setData(combinedData);
        combinedChart.invalidate();
    }


    private LineData createLineData(List<ChartUIBean> dataList) {
        // The line and bar series are sliced with the same arguments, so index i refers to the
        // same day in both.
        List<ChartUIBean> _data = ChartDataUtils.sliceChartData(dataList, selectedDate, 1);
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < _data.size(); i++) {
            entries.add(new Entry(i, _data.get(i).yValue));
        }
        // Pads the line to seven points with zeros, so the X range matches the padded bars. For
        // example, 5 entries give x 0 to 4 from the data and x 5 and 6 at 0. Longer slices are
        // kept whole.
        if (_data.size() < 7) {
            for (int i = _data.size(); i < 7; i++) {
                entries.add(new Entry(i, 0));
            }
        }
        int color = Color.parseColor("#ffb65f");
        LineDataSet lineDataSet = new LineDataSet(entries, "均重");
        lineDataSet.setColor(color);//线条颜色
        lineDataSet.setCircleColor(color);//点颜色
        lineDataSet.setLineWidth(2f); //线条宽度
        lineDataSet.setCircleRadius(5f);//点半径
        lineDataSet.setDrawCircleHole(true);
        lineDataSet.setCircleColorHole(getResources().getColor(R.color.COLOR_EF655F));
        lineDataSet.setDrawValues(true);//折线上文本显示
        lineDataSet.setValueTextSize(10f); //设置值文本大小
        lineDataSet.setValueTextColor(color); //设置值文本颜色
        lineDataSets.add(lineDataSet);
        // Binding to the right axis makes the values use that axis's kg labels and scale, separate
        // from the bar counts on the left.
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        LineData lineData = new LineData(lineDataSets);
        lineData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return ChartDataUtils.formatTwoDecimals(value) ;
            }
        });
        return lineData;
    }

    private BarData createBarData(List<ChartUIBean> dataList) {
        List<ChartUIBean> _data = ChartDataUtils.sliceChartData(dataList, selectedDate, 1);
        ArrayList<String> xAxisValues = new ArrayList<>();
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < _data.size(); i++) {
            // Labels are added in the same index order as the bar entries, so the label at
            // position i names the day drawn at x = i.
            xAxisValues.add(DateTime.parse(_data.get(i).xValue).toString("MM/dd"));
            barEntries.add(new BarEntry(i, _data.get(i).yValue));
        }
        if (_data.size() < 7) {
            for (int i = _data.size(); i < 7; i++) {
                // Padded positions get empty labels, so the zero bars show no date under them.
                xAxisValues.add("");
                barEntries.add(new BarEntry(i, 0f));
            }
        }
        xAxisFormatter.setLabels(xAxisValues);
        BarDataSet barDataSet = new BarDataSet(barEntries, "出件量");
        barDataSet.setColor(Color.parseColor("#ffffff"));
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        BarData barData = new BarData(barDataSet);
        barData.setValueTextSize(10f);
        barData.setValueTextColor(Color.parseColor("#ffffff"));
        barData.setValueFormatter(new BarValueFormatter());
        // A width of 0.2 leaves room between neighbouring slots and matches the 0.4 axis padding
        // set in initChart.
        barData.setBarWidth(0.2f);
        return barData;
    }

    @Override
    public void onError(String errorMsg) {
        hideWaiting();
        ToastUtil.show(errorMsg);
    }

    private void showDate(DateTime date) {
        dateTV.setText(date.toString("yyyy-MM-dd"));

    }

    @Override
    public void onOrientationChanged(int _orientation) {
        // A reading of 0 is treated as landscape. The horizontal chart opens only on a change into
        // 0 after an earlier, different reading, and only when both lists hold data.
        if (_orientation == 0) { //横屏
            if (this.orientation != _orientation && this.orientation != Integer.MAX_VALUE) {//由竖屏转向横屏
                if (avgWeightList == null || avgWeightList.isEmpty()) {
                    ToastUtil.show("暂无数据");
                    return;
                }
                if (outCountList == null || outCountList.isEmpty()) {
                    ToastUtil.show("暂无数据");
                    return;
                }
                CombineHorizontalActivity.start(avgWeightList, outCountList);
                FirebaseEvent.trackFirebaseEvent("站点出件分布", "切换到横屏");
            }
        }
        // A reading of 1 is treated as portrait and is only logged when it differs from the
        // previous reading.
        if (1 == _orientation) {//竖屏
            if(this.orientation != _orientation) {//由横屏转竖屏
                FirebaseEvent.trackFirebaseEvent(TAG, "切换到竖屏");
                DevLog.debug(TAG, "onRotate2Portrait");
            }
        }
        // The early returns for missing data skip this update, so each further landscape reading
        // shows the toast again until data exists.
        this.orientation = _orientation;
    }
}
