/*
 * Shows dispatch-cost records for the current user's site over a date range as a list and as a
 * combined bar-and-line chart. onCreate builds the views and then the listeners. initViews sets
 * both dates to yesterday and asks the presenter for customers. initListeners ends with
 * autoRefresh, whose callback calls requestRecords for the first load. The date pickers and the
 * customer picker change startDate, endDate or cusCode and call requestRecords again. The
 * presenter answers through showCustomers, which fills wheelItems, and showRecord, which fills the
 * adapter, the totals and the chart and then ends the refresh and the waiting indicator.
 */
package com.ixvoro.android.zcjb.activity.expressCost;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.mpformatter.BarValueFormatter;
import com.ixvoro.android.zcjb.activity.mpformatter.CustomMPLineChartMarkerView;
import com.ixvoro.android.zcjb.activity.mpformatter.DateAxisFormatter;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.databinding.ActivityExpressCostBinding;
import com.ixvoro.android.zcjb.databinding.ItemExpressCostRecordBinding;
import com.ixvoro.android.zcjb.model.bean.request.ExpressCostRecordReq;
import com.ixvoro.android.zcjb.model.bean.response.ExpressCostCustomerResp;
import com.ixvoro.android.zcjb.model.bean.response.ExpressCostRecordResp;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.DebouncedClickListener;
import com.ixvoro.android.zcjb.util.wheel.WheelItem;
import com.ixvoro.android.zcjb.util.wheel.WheelPickerPopup;
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog;
import com.ixvoro.android.zcjb.view.recyclerview.BindingAdapter;
import com.github.mikephil.charting.charts.CombinedChart;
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
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Des: 出件成本
 */
public class ExpressCostActivity extends BaseActivity implements ExpressCostContract.ExpressCostView {


    private ActivityExpressCostBinding binding;

    private ExpressCostPresenter presenter;

    //adapter
    private BindingAdapter<ItemExpressCostRecordBinding, ExpressCostRecordResp.DatasDTO.DataDTO> recordAdapter;

    //startDate 起始时间
    private DateTime startDate;
    //endDate 结束时间
    private DateTime endDate;
    //客户选择列表
    private List<WheelItem> wheelItems;

    //经销商编号
    private String cusCode = " ";
    //date/时间 格式化
    private DateAxisFormatter axisLabelFormatter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_express_cost);
        setContentView(binding.getRoot());

        //实例化presenter
        presenter = new ExpressCostPresenter(this);
        // initViews must run before initListeners: the autoRefresh at the end of initListeners
        // leads to requestRecords, which reads startDate and endDate, and those are only set in
        // initViews.
        initViews();
        initListeners();
    }

    /**
     *  Description : 初始化视图
     */
    private void initViews() {
        //设置标题
        binding.toolbar.setTitle("出件成本");
        //设置toolbar
        setupToolbar(binding.toolbar);
        //设置layoutManager
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置adapter
        recordAdapter = new BindingAdapter<ItemExpressCostRecordBinding, ExpressCostRecordResp.DatasDTO.DataDTO>(R.layout.item_express_cost_record) {
            @Override
            @SuppressLint("SetTextI18n")
            public void bindItem(ItemExpressCostRecordBinding binding, int pos) {
                bindRecord(binding, pos);

            }
            // Each null field is shown as an empty string, and numeric fields are turned into text
            // by concatenation, so a missing value leaves the cell blank instead of showing
            // "null".
            @SuppressLint("SetTextI18n")
            public void bindRecord(ItemExpressCostRecordBinding binding, int position) {
                ExpressCostRecordResp.DatasDTO.DataDTO record = getItem(position);
                // getItem can return null for the position, and then the row keeps whatever text
                // it already had.
                if (record != null) {
                    binding.tvCostObject.setText(record.getCostObject() != null ? record.getCostObject() : "");
                    binding.tvSendBills.setText(record.getSendBills() != null ? record.getSendBills() + "" : "");
                    binding.tvTotalCost.setText(record.getTotalCost() != null ? record.getTotalCost() + "" : "");
                    binding.tvSingleCost.setText(record.getSingleCost() != null ? record.getSingleCost() + "" : "");
                }
            }
        }.setLoadMoreEnabled(false);
        //设置空视图
        recordAdapter.setEmptyView(R.layout.empty_view, new BindingAdapter.EmptyCallback() {
            @Override
            public void onBind(ViewDataBinding bind) {
                // The empty layout's image is made visible here, so it shows whenever showRecord
                // hands the adapter an empty list.
                ImageView ivEmpty = bind.getRoot().findViewById(R.id.iv_empty);
                ivEmpty.setVisibility(View.VISIBLE);
            }
        });
        binding.recyclerView.setAdapter(recordAdapter);


        //startDate 起始时间
        startDate = DateTime.parse(DateTime.now().minusDays(1).toString("yyyy-MM-dd"));
        //endDate 结束时间
        endDate = DateTime.parse(DateTime.now().minusDays(1).toString("yyyy-MM-dd"));

        // Both dates are built by formatting yesterday as yyyy-MM-dd and parsing it back, which
        // drops the time of day and leaves midnight. The range therefore starts as the single
        // whole day of yesterday.
        binding.tvStartDate.setText(startDate.toString("yyyy-MM-dd"));
        binding.tvEndDate.setText(endDate.toString("yyyy-MM-dd"));
        //客户选择列表
        wheelItems = new ArrayList<>();

        //请求用户数据
        presenter.loadCustomers();

        // Chart styling is set once here, and showChart later only swaps in data. showChart relies
        // on axisLabelFormatter, which is created in initChart.
        initChart();

    }

    /**
     *  Description : 初始化 图表
     */
    private void initChart() {

        //设置绘制顺序
        binding.combinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR,  CombinedChart.DrawOrder.LINE
        });
        //设置是否可以触摸
        binding.combinedChart.setTouchEnabled(true);
        //设置是否可以拖拽
        binding.combinedChart.setDragEnabled(true);
        //设置是否可以缩放
        binding.combinedChart.setDoubleTapToZoomEnabled(false);
        // Scaling and double-tap zoom are off while drag stays on, so the only gesture left is
        // panning across the x range limited in showChart.
        binding.combinedChart.setScaleEnabled(false);
        // 如果禁用,扩展可以在x轴和y轴分别完成
        binding.combinedChart.setPinchZoom(false);
        //不绘制柱状阴影

        binding.combinedChart.setDrawBarShadow(false);
        //数值显示在柱状上方
        binding.combinedChart.setDrawValueAboveBar(true);
        binding.combinedChart.setDrawGridBackground(false);
        //没有数据时的文字。
        binding.combinedChart.setNoDataText("暂无数据");
        //关闭图表描述文字
        binding.combinedChart.setDescription(null);

        // The same formatter is kept in a field so that showChart can give it new column labels
        // for each response without rebuilding the axis.
        axisLabelFormatter = new DateAxisFormatter();


        // A single white colour is used for every axis line and label, so they read against the
        // chart background set in the layout.
        int labelTextColor = Color.parseColor("#ffffff");
        //设置x轴
        XAxis xAxis = binding.combinedChart.getXAxis();
        // Bars use the left axis and the line uses the right axis, and each axis keeps its own
        // minimum of 0.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //XAxis 上文字颜色
        xAxis.setTextColor(labelTextColor);
        //设置x轴 颜色
        xAxis.setAxisLineColor(labelTextColor);
        //不显示网格线
        xAxis.setDrawGridLines(false);
        //设置对应值
        xAxis.setValueFormatter(axisLabelFormatter);
        //设置左侧y轴效果
        YAxis yAxis = binding.combinedChart.getAxisLeft();
        //不显示y轴线
        yAxis.setDrawAxisLine(false);
        //设置显示y网格
        yAxis.setDrawGridLines(true);
        //设置网格颜色
        yAxis.setGridColor(Color.parseColor("#f27e73"));
        //设置网格的宽度
        yAxis.setGridLineWidth(1f);
        //设置y轴数据显示位置   外侧
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //设置y轴数据偏移量
        yAxis.setSpaceTop(0f);
        //设置y轴文字颜色
        yAxis.setTextColor(labelTextColor);
        //设置y轴数据最小值
        yAxis.setAxisMinimum(0f);
        //设置y轴数据偏移量
        yAxis.setSpaceTop(4f);

        //设置右侧y轴
        YAxis rightAxis = binding.combinedChart.getAxisRight();
        //不显示右侧y轴线
        rightAxis.setDrawAxisLine(false);
        //不显示网格线
        rightAxis.setDrawGridLines(false);

        rightAxis.setGridColor(Color.parseColor("#f27e73"));
        //设置y轴数据显示位置   外侧
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //设置y轴数据偏移量
        rightAxis.setSpaceTop(0f);
        //设置y轴文字颜色
        rightAxis.setTextColor(labelTextColor);
        //设置y轴数据最小值
        rightAxis.setAxisMinimum(0f);
        //设置y轴数据偏移量
        rightAxis.setSpaceTop(4f);
        // The legend is hidden. Both data sets in showChart are created with empty labels, so a
        // legend would have nothing to name.
        Legend legend = binding.combinedChart.getLegend();
        legend.setEnabled(false);
    }


    /**
     *  Description :显示图表
     */
    private void showChart(ExpressCostRecordResp.DatasDTO datasDTO) {

        // A null response, null column names or an empty column list each clear the chart. After
        // clear the chart has no data and shows its no-data text instead of the previous result.
        if (datasDTO == null) {
            binding.combinedChart.clear();
            return;
        }
        if (datasDTO.getColumnNames() == null) {
            binding.combinedChart.clear();
            return;
        }
        if (datasDTO.getColumnNames().size() == 0) {
            binding.combinedChart.clear();
            return;
        }
        // X index i stands for the i-th column name. Bars take their heights from getSendNumList
        // and line points from getSingleCostList at the same index, and labels come from
        // getColumnNames.
        List<String> xList = new ArrayList<>();
        List<BarEntry> mVaList = new ArrayList<>();
        List<Entry> mPaList = new ArrayList<>();
        if (datasDTO.getColumnNames() != null) {
            xList.addAll(datasDTO.getColumnNames());
        }
        for (int i = 0; i < datasDTO.getSendNumList().size(); i++) {
            mVaList.add(new BarEntry(i, datasDTO.getSendNumList().get(i)));
        }

        for (int i = 0; i < datasDTO.getSingleCostList().size(); i++) {
            mPaList.add(new Entry(i, datasDTO.getSingleCostList().get(i).floatValue()));
        }
        // The formatter turns the integer x positions 0, 1, 2 … into the matching column name. It
        // must receive the labels before setData draws the axis.
        axisLabelFormatter.setLabels(xList);
        //设置图表数据
        BarDataSet barDataSet = new BarDataSet(mVaList, "");
        barDataSet.setColor(Color.parseColor("#ffffff"));
        //图标数据集合
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10f);
        barData.setValueTextColor(Color.parseColor("#ffffff"));
        //自定义值格式化数据
        barData.setValueFormatter(new BarValueFormatter());
        //设置柱状宽度
        barData.setBarWidth(0.2f);
        //设置对应y轴
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        //绘制折线
        LineDataSet lineDataSet = new LineDataSet(mPaList, "");
        // The unit-cost line is drawn without value labels. Its small circles and transparent
        // highlight colour keep the marker view as the way to read a point.
        lineDataSet.setColor(Color.parseColor("#f7cf37"));
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSet);
        LineData lineData = new LineData(lineDataSets);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setCircleColor(Color.parseColor("#FF0000"));
        lineDataSet.setCircleRadius(0.2f);
        lineDataSet.setValueTextColor(Color.parseColor("#f7cf37"));
        //设置对应y轴
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet.setLineWidth(1.25f);
        //设置高亮色
        lineDataSet.setHighLightColor(getResources().getColor(R.color.transparent));



        // Both data sets go into one CombinedData. With the BAR-then-LINE draw order set in
        // initChart, the line is painted on top of the bars.
        CombinedData data = new CombinedData();
        data.setData(lineData);
        data.setData(barData);

        // The axis runs from -0.5 to the last bar's x + 0.5. For example, with 7 columns the last
        // x is 6, so the axis spans -0.5 to 6.5 and the first and last bars are not clipped at the
        // edges.
        XAxis xAxis = binding.combinedChart.getXAxis();
        //设置x轴范围
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(barData.getXMax() + 0.5f);

        // setData must come before the viewport calls below: setVisibleXRange and moveViewToX work
        // on the data that is loaded.
        binding.combinedChart.setData(data);

        // Only line points can be highlighted, so a tap on the chart shows the marker for a
        // unit-cost point and never for a bar. The view then shows at most 7 x units, moves to the
        // last bar and plays a 1.5-second animation.
        barData.setHighlightEnabled(false);
        lineData.setHighlightEnabled(true);

        //创建一个 要显示的 布局 让它显示数值
        CustomMPLineChartMarkerView markerView = new CustomMPLineChartMarkerView(this, "元");
        //设置显示内容
        binding.combinedChart.setMarker(markerView);
        //关联到此视图
        markerView.setChartView(binding.combinedChart);
        //设置显示最多点数
        binding.combinedChart.setVisibleXRange(0, 7);
        //移动到指定的x轴距离
        binding.combinedChart.moveViewToX(binding.combinedChart.getBarData().getXMax());
        //XY轴双向同步动画效果。
        binding.combinedChart.animateXY(1500, 1500);



    }


    /**
     *  Description : 初始化事件监听
     */
    private void initListeners() {

        // Picking a start date checks the range, pulls the end date in if the range grows past
        // seven days, and reloads. Only a start date later than endDate returns without reloading.
        binding.tvStartDate.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                SdkDatePickerDialog dialog = new SdkDatePickerDialog(ExpressCostActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, so 1 is added here. The dialog is
                        // opened with getMonthOfYear() - 1 for the same reason.
                        DateTime dateTime = DateTime.parse(year+"-"+(1+month)+"-"+dayOfMonth);
                        // When the picked day is after yesterday, only a toast is shown and both
                        // dates stay as they were, but the code still goes on to the reload below.
                        if (dateTime.getMillis() > DateTime.parse(DateTime.now().minusDays(1).toString("yyyy-MM-dd")).getMillis()) {
                            AppUtils.showToast("最大查询日期不能超过" + DateTime.now().minusDays(1).toString("yyyy-MM-dd"));
                        } else if (dateTime.getMillis() > endDate.getMillis()) {
                            AppUtils.showToast("请选择正确的时间范围");
                            // Only this branch returns before showWaiting, so a start date later
                            // than endDate leaves the list as it is.
                            return;
                        } else {
                            startDate = dateTime;
                            binding.tvStartDate.setText(startDate.toString("yyyy-MM-dd"));
                            // Example: with end = yesterday and a new start 10 days before it,
                            // start+6 is still before end and also before yesterday, so end
                            // becomes start+6. That gives a 7-day window. If start+6 reaches
                            // yesterday, end is capped at yesterday instead.
                            if (startDate.plusDays(6).getMillis() < endDate.getMillis()) {
                                if (startDate.plusDays(6).getMillis() < DateTime.parse(DateTime.now().minusDays(1).toString("yyyy-MM-dd")).getMillis()) {
                                    endDate = startDate.plusDays(6);
                                } else {
                                    endDate = DateTime.parse(DateTime.now().minusDays(1).toString("yyyy-MM-dd"));
                                }
                                binding.tvEndDate.setText(endDate.toString("yyyy-MM-dd"));
                            }
                        }
                        // The waiting indicator is hidden again in onRefreshFinished, which
                        // showRecord always calls, even for a null result.
                        showWaiting();
                        requestRecords();
                    }


                },startDate.getYear(),startDate.getMonthOfYear()-1,startDate.getDayOfMonth());

                // The picker cannot pick past yesterday's midnight. The check inside onDateSet
                // covers the same limit for the chosen value.
                dialog.getDatePicker().setMaxDate(DateTime.parse(DateTime.now().minusDays(1).toString("yyyy-MM-dd")).getMillis());
                dialog.show();

            }
        });

        // Picking an end date mirrors the start-date handler, but it moves startDate back so that
        // the range never spans more than seven days.
        binding.tvEndDate.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                SdkDatePickerDialog dialog = new SdkDatePickerDialog(ExpressCostActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        DateTime dateTime = DateTime.parse(year+"-"+(1+month)+"-"+dayOfMonth);
                        if (dateTime.getMillis() > DateTime.parse(DateTime.now().minusDays(1).toString("yyyy-MM-dd")).getMillis()) {
                            AppUtils.showToast("最大查询日期不能超过" + DateTime.now().minusDays(1).toString("yyyy-MM-dd"));
                        } else if (startDate.getMillis() > dateTime.getMillis()) {
                            AppUtils.showToast("请选择正确的时间范围");
                            // An end date earlier than startDate returns here without reloading.
                            return;
                        } else {
                            endDate = dateTime;
                            binding.tvEndDate.setText(endDate.toString("yyyy-MM-dd"));
                            // Example: with start 20 days before yesterday and a new end of
                            // yesterday, start+6 is before end, so start becomes end minus 6,
                            // giving a 7-day window.
                            if (startDate.plusDays(6).getMillis() < endDate.getMillis()) {
                                startDate = endDate.minusDays(6);
                                binding.tvStartDate.setText(startDate.toString("yyyy-MM-dd"));
                            }
                        }
                        // As in the start-date handler, this runs for every branch except the
                        // early return, including a picked date after yesterday.
                        showWaiting();
                        requestRecords();
                    }


                },endDate.getYear(),endDate.getMonthOfYear()-1,endDate.getDayOfMonth());
                dialog.getDatePicker().setMaxDate(DateTime.parse(DateTime.now().minusDays(1).toString("yyyy-MM-dd")).getMillis());
                dialog.show();
            }
        });

        binding.layoutCustomer.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // wheelItems stays empty until showCustomers receives a non-null list, so the
                // picker cannot open before customers have loaded.
                if (wheelItems.size() == 0) {
                    AppUtils.showToast("数据加载中，请稍候");
                    return;
                }
                WheelPickerPopup.getInstance(ExpressCostActivity.this).setItems(wheelItems).setOnSelectListener(new WheelPickerPopup.ItemSelectListener() {
                    @Override
                    public void selectItem(WheelItem item) {

                        if (item != null) {
                            binding.tvCustomer.setText(item.getNameOne());
                            // The all-customers entry maps to a single-space code, the same value
                            // cusCode starts with. Any other item sends its own code in the next
                            // request.
                            if ("全部出件".equals(item.getNameOne()) && TextUtils.isEmpty(item.getStringCode())) {
                                cusCode = " ";
                            } else {
                                cusCode = item.getStringCode();
                            }
                            showWaiting();
                            requestRecords();
                        }
                    }
                }).show(binding.getRoot());
            }
        });

        // The two tabs switch between the list, with its header, and the chart, with its header.
        // Both are filled by every showRecord, so switching tabs needs no new request.
        binding.tvListTab.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                binding.refreshLayout.setVisibility(View.VISIBLE);
                binding.listHeader.setVisibility(View.VISIBLE);
                binding.combinedChart.setVisibility(View.GONE);
                binding.chartHeader.setVisibility(View.GONE);
                binding.tvListTab.setBackground(getResources().getDrawable(R.drawable.bg_solid_white_corner_5dp));
                binding.tvChartTab.setBackground(getResources().getDrawable(R.drawable.bg_solid_primary));
                binding.tvListTab.setTextColor(getResources().getColor(R.color.colorPrimary));
                binding.tvChartTab.setTextColor(getResources().getColor(R.color.white));
            }
        });
        binding.tvChartTab.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                binding.listHeader.setVisibility(View.GONE);
                binding.refreshLayout.setVisibility(View.GONE);
                binding.combinedChart.setVisibility(View.VISIBLE);
                binding.chartHeader.setVisibility(View.VISIBLE);
                binding.tvListTab.setBackground(getResources().getDrawable(R.drawable.bg_solid_primary));
                binding.tvChartTab.setBackground(getResources().getDrawable(R.drawable.bg_solid_white_corner_5dp));
                binding.tvListTab.setTextColor(getResources().getColor(R.color.white));
                binding.tvChartTab.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        });


        // A pull to refresh reloads with the current dates and customer. It does not call
        // showWaiting, because the refresh header is already showing progress.
        binding.refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                requestRecords();
            }
        });
        // This triggers the refresh callback above and so makes the first records request when the
        // screen opens.
        binding.refreshLayout.autoRefresh();
    }


    /**
     *  Description :请求记录
     */
    private void requestRecords() {
        // The grouping and selection values are fixed. Only the customer code and the date range
        // change between requests.
        ExpressCostRecordReq request = new ExpressCostRecordReq();
        request.setCostGroup("DATE");
        request.setCostSelect("CUS");
        request.setCusCode(cusCode);
        request.setBeginDate(startDate.getMillis());
        // The end is set one millisecond before the next day's midnight, so the whole end day is
        // included. When start and end are the same day, the request covers that single day from
        // midnight through its last millisecond.
        request.setEndDate(endDate.plusDays(1).getMillis() - 1);
        // The site id comes from the logged-in user stored in AppPrefs, so a current user must
        // exist when records are requested.
        request.setSiteId(AppPrefs.getInstance().getCurrentUser().id);
        presenter.loadRecords(request);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter's request service is released here after the activity's own teardown.
        presenter.release();
    }

    @Override
    public void refreshData() {

    }

    /**
     *   刷新完成
     */
    public void onRefreshFinished() {
        // Called at the end of every showRecord, so each request path, whether it succeeds or
        // fails, hides the indicator shown before requestRecords.
        hideWaiting();
    }

    @Override
    public void showCustomers(List<ExpressCostCustomerResp.CustomersDTO> customers) {
        //如果接口返回不为空 设置用户
        if (customers != null) {
            //创建“全部出件”选项
            ExpressCostCustomerResp.CustomersDTO mSelectBean = new ExpressCostCustomerResp.CustomersDTO();
            // The synthetic first entry uses a single-space code and the all-dispatch name.
            // selectItem maps this entry back to the same space code.
            mSelectBean.setCusCode(" ");
            mSelectBean.setCusName("全部出件");
            // Clearing first keeps repeated customer loads from adding the all-customers entry and
            // the customers twice. The entry stays first, and the server's customers follow.
            wheelItems.clear();
            wheelItems.add(mSelectBean);
            wheelItems.addAll(customers);
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showRecord(ExpressCostRecordResp.DatasDTO datas) {
        // The presenter passes null on every failure, and then the list, the totals and the chart
        // keep their previous content. Only the refresh state is reset below.
        if (datas != null) {
            if (datas.getData() != null) {
                recordAdapter.setData(false, datas.getData());
            } else {
                // A null record list becomes an empty list, so the adapter shows the empty view
                // instead of keeping the old rows.
                recordAdapter.setData(false, new ArrayList<ExpressCostRecordResp.DatasDTO.DataDTO>());
            }
            // The totals are set by string concatenation, so a null total appears as the text
            // "null".
            binding.tvTotalSendBills.setText(datas.getTotalSendBills() + "");
            binding.tvSingleCost.setText(datas.getSingleCost() + "");
            binding.tvTotalCost.setText(datas.getTotalCost() + "");
            showChart(datas);

        }
        // Both the pull-to-refresh header and the waiting indicator are closed on every call,
        // whether or not datas is null.
        binding.refreshLayout.finishRefresh();
        onRefreshFinished();
    }

}
