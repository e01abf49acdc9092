/*
 * Shows one customer's output bill counts as a bar chart for a chosen day or month, with controls
 * to step or pick the date, open the customer's detail, or open a landscape chart. Arguments
 * supply the customer code, the page date type (1 for days, anything else for months) and the
 * starting date. initChart creates the presenter, reads those arguments, styles the chart and
 * sends the first request. loadData builds a request covering the selected date's month and hands
 * it to the presenter, which answers through onDataLoaded or onError. While resumed, the fragment
 * listens to the orientation sensor and opens the landscape chart on a turn to angle 0.
 */
package com.ixvoro.android.zcjb.view.customer.billnum.report;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.androidlibs.common.json.JsonUtils;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.model.bean.request.CustomerSendBillsDataReqBean;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.util.OrientationSensorManager;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.activity.bean.ChartUIBean;
import com.ixvoro.android.zcjb.activity.bean.CustomerOutputReportFragmentUIBean;
import com.ixvoro.android.zcjb.activity.chart.BarChartHorizontalActivity;
import com.ixvoro.android.zcjb.view.customer.billnum.CustomerOutputActivity;
import com.ixvoro.android.zcjb.activity.customer.list.detail.CustomerDetailActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.activity.mpformatter.BarValueFormatter;
import com.ixvoro.android.zcjb.activity.mpformatter.DateAxisFormatter;
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog;
import com.ixvoro.android.zcjb.view.SpinnerDatePickerDialog;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Acts both as the view the presenter calls back and as the orientation listener registered while
 * resumed.
 */
@Deprecated
public class CustomerOutputReportFragment extends BaseFragment implements OrientationSensorManager.OrientationListener,CustomerOutputReportContract.ActivityContract {
    @BindView(R.id.fragment_customer_output_report_billNumTV)
    TextView billNumTV;
    @BindView(R.id.fragment_customer_output_report_dateTV)
    TextView dateTV;
    @BindView(R.id.fragment_customer_output_report_barChart)
    BarChart barChart;
    @BindView(R.id.fragment_customer_output_report_lastDateBtn)
    ImageButton lastDateBtn;
    @BindView(R.id.fragment_customer_output_report_beforeDateBtn)
    ImageButton beforeDateBtn;
    @BindView(R.id.fragment_customer_output_report_ivHorizon)
    ImageView ivHorizon;

    /**
     * Null unless the arguments carry customer_code; each request and the detail screen receive
     * it.
     */
    private String customerCode;

    /**
     * 1 selects day mode (yyyy-MM-dd labels, one-day steps); any other value is month mode, though
     * readArguments sets the initial label only for 1 or 2.
     */
    private int pageDateType;
    private CustomerOutputReportContract.SitePresenter presenter;
    private CustomerOutputReportFragmentUIBean uiBean;
    /**
     * Latest queryable moment, the end of yesterday, fixed when the fragment is constructed; the
     * forward button stops once the label matches it.
     */
    private final DateTime today = ChartDataUtils.getYesterdayEnd();
    /**
     * Set only from the select_date argument or the date controls, and loadData derives the
     * request range from it.
     */
    private DateTime selectedDate;
    /**
     * Equals 1 only for the request started by fetchDataIfReady; loadData passes it to the
     * presenter and then resets it to 0.
     */
    private int pendingRequestType = 0;
    /**
     * MAX_VALUE means no angle has been seen yet, so the first sensor report after resume never
     * counts as a rotation.
     */
    private int lastRotation = Integer.MAX_VALUE;

    /**
     * Shared with the chart's x axis; onDataLoaded replaces its labels for each new result.
     */
    DateAxisFormatter xAxisFormatter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_output_report, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initChart();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset so the angle reported right after resuming becomes the baseline instead of a
        // change.
        lastRotation = Integer.MAX_VALUE;
        OrientationSensorManager.getInstance().addListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops orientation callbacks while the fragment is not in the foreground.
        OrientationSensorManager.getInstance().removeListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if the view was never created, since only initChart creates the presenter.
        if (presenter != null) {
            presenter.destroy();
        }
    }

    /**
     * Marks the next request with type 1 and sends it at once.
     */
    public void fetchDataIfReady() {
        pendingRequestType = 1;
        loadData();
    }

    @OnClick({R.id.fragment_customer_output_report_dateTV, R.id.fragment_customer_output_report_lastDateBtn,
            R.id.fragment_customer_output_report_beforeDateBtn, R.id.fragment_customer_output_report_customerDetailLayout,
            R.id.fragment_customer_output_report_ivHorizon})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_customer_output_report_lastDateBtn:
                // The shown label is compared with yesterday's date in both formats, so forward
                // stepping halts at yesterday in day mode and at yesterday's month in month mode.
                if (dateTV.getText().toString().equals(today.toString("yyyy-MM-dd")) || dateTV.getText().toString().equals(today.toString("yyyy-MM"))) {
                    if (pageDateType == 1) {
                        ToastUtil.show("最新只能查询到 " + today.toString("yyyy-MM-dd"));
                        return;
                    } else {
                        ToastUtil.show("最新只能查询到 " + today.toString("yyyy-MM"));
                        return;
                    }
                }
                if (pageDateType == 1) {
                    // Joda DateTime is immutable, so the shifted value must be reassigned before
                    // updating the label.
                    selectedDate = selectedDate.plusDays(1);
                    dateTV.setText(selectedDate.toString("yyyy-MM-dd"));
                } else {
                    selectedDate = selectedDate.plusMonths(1);
                    dateTV.setText(selectedDate.toString("yyyy-MM"));
                }
                loadData();
                break;
            case R.id.fragment_customer_output_report_beforeDateBtn:
                // Stepping back has no lower bound and always reloads.
                if (pageDateType == 1) {
                    selectedDate = selectedDate.minusDays(1);
                    dateTV.setText(selectedDate.toString("yyyy-MM-dd"));
                } else {
                    selectedDate = selectedDate.minusMonths(1);
                    dateTV.setText(selectedDate.toString("yyyy-MM"));
                }
                loadData();
                break;
            case R.id.fragment_customer_output_report_dateTV:
                if (pageDateType == 1) {
                    SdkDatePickerDialog datePickerDialog = new SdkDatePickerDialog(getActivity(),
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                    // DatePicker months are zero-based, hence month + 1 before
                                    // parsing the year-month-day string.
                                    DateTime thisDate = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                                    //查询日期不能超过今天
                                    if (thisDate.getMillis() > ChartDataUtils.getYesterdayEnd().getMillis()) {
                                        ToastUtil.show("最大查询日期不能超过" + ChartDataUtils.getYesterdayEnd().toString("yyyy-MM-dd"));
                                        return;
                                    }
                                    selectedDate = thisDate;
                                    dateTV.setText(selectedDate.toString("YYYY-MM-dd"));
                                    loadData();
                                }
                            }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());
                    // Also caps the picker itself at the last millisecond of yesterday's day.
                    datePickerDialog.getDatePicker().setMaxDate(ChartDataUtils.getYesterdayEnd().millisOfDay().withMaximumValue().getMillis());
                    datePickerDialog.show();
                } else {
                    SpinnerDatePickerDialog monthPickerDialog = new SpinnerDatePickerDialog(getActivity(), R.style.SpinnerDatePickerDialogTheme,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                    // Parsing only year and month yields the first instant of that
                                    // month. The current month therefore passes, because its start
                                    // precedes yesterday's end, except when yesterday falls in the
                                    // previous month, as on the first of a month.
                                    DateTime thisMonth = DateTime.parse(year + "-" + (month + 1));
                                    if (thisMonth.getMillis() > today.getMillis()) {
                                        ToastUtil.show("最新只能查询到 " + today.toString("yyyy-MM"));
                                        return;
                                    }
                                    selectedDate = thisMonth;
                                    dateTV.setText(selectedDate.toString("YYYY-MM"));
                                    loadData();
                                }
                            }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());
                    monthPickerDialog.show();
                }
                break;
            case R.id.fragment_customer_output_report_customerDetailLayout:
                Bundle bundle = new Bundle();
                // Opens the customer detail screen for the code read from the arguments.
                bundle.putString("customer_code", customerCode);
                ActivityStack.jump().setTarget(CustomerDetailActivity.class).setExtras(bundle).start();
                break;
            case R.id.fragment_customer_output_report_ivHorizon:
                // Needs a loaded result with a list; before onDataLoaded, or when the result had
                // none, only a toast appears.
                if (uiBean == null || uiBean.list == null) {
                    ToastUtil.show("暂无数据");
                    return;
                }
                Bundle data = new Bundle();
                // The full unsliced list goes to the landscape chart as a JSON string under key
                // data.
                data.putString("data", JsonUtils.toJson(uiBean.list));
                ActivityStack.jump().setTarget(BarChartHorizontalActivity.class).setExtras(data).start();
                break;
        }
    }


    @Override
    public void onOrientationChanged(int angle) {
        // The landscape chart opens only on a change to angle 0 from a different, already seen
        // angle, while this fragment is visible and the host's selected tab is position 1. The
        // host must be a CustomerOutputActivity or the cast throws.
        if (angle == 0) {
            if (((CustomerOutputActivity) getActivity()).getSelectedTabPosition() == 1) {
                if (lastRotation != Integer.MAX_VALUE && lastRotation != angle && isVisible()) {
                    //竖屏变横屏
                    if (uiBean == null || uiBean.list == null) {
                        ToastUtil.show("暂无数据");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("data", JsonUtils.toJson(uiBean.list));
                    ActivityStack.jump().setTarget(BarChartHorizontalActivity.class).setExtras(bundle).start();
                    FirebaseEvent.trackFirebaseEvent("客户出件报表", "切换到横屏");
                }
            }
        }
        if (1 == angle) {
            DevLog.debug("CustomerOutputReportFragment", "onRotate2Portrait");
        }
        // Recorded on every callback, ignored ones included, so the next call compares against the
        // latest angle.
        this.lastRotation = angle;
    }


    @Override
    public void loadData() {
        // The waiting indicator stays up until onDataLoaded or onError hides it.
        showWaiting();
        CustomerSendBillsDataReqBean reqBean = new CustomerSendBillsDataReqBean();
        reqBean.sitecode = AppPrefs.getInstance().getCurrentUser().siteCode;
        // The request always starts on the first day of the selected month; in day mode
        // onDataLoaded narrows the result with sliceChartData.
        reqBean.fromtime = selectedDate.dayOfMonth().withMinimumValue();
        // For the current month the range ends at yesterday's end instead of the month's last day;
        // e.g. if yesterday is the 14th, a selection in this month requests the 1st through the
        // 14th.
        if (today.getYear() == selectedDate.getYear() && today.getMonthOfYear() == selectedDate.getMonthOfYear()) {
            reqBean.totime = today;
        } else {
            reqBean.totime = selectedDate.dayOfMonth().withMaximumValue();
        }
        reqBean.customercodelist.add(customerCode);
        // The presenter exists only after initChart, so this must not run before onViewCreated.
        presenter.loadData(reqBean, pendingRequestType);
        pendingRequestType = 0;
    }

    private void initChart() {
        // The presenter must exist before the loadData call at the end of this method.
        presenter = new CustomerOutputReportPresenter(this);
        // Must follow view binding, because readArguments writes to dateTV.
        readArguments(getArguments());
        //不允许触屏控制
        barChart.setTouchEnabled(false);
        //缩放值
        barChart.setPinchZoom(false);
        //画阴影
        barChart.setDrawBarShadow(false);
        //柱形上是否显示数值
        barChart.setDrawValueAboveBar(true);
        barChart.setDrawGridBackground(false);
        //set animation
        barChart.animateXY(1500, 1500);
        barChart.setNoDataText("暂无数据");
        barChart.setDescription(null);
        //获取x轴的标注
        xAxisFormatter = new DateAxisFormatter();
        // This later call wins, so touch ends up enabled while pinch zoom stays off.
        barChart.setTouchEnabled(true);
        int white = Color.parseColor("#ffffff");
        //x轴修改
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(white);
        xAxis.setAxisLineColor(white);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(xAxisFormatter);
        //左边y轴
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#f27e73"));
        leftAxis.setGridLineWidth(1.0f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setTextColor(white);
        //设置底部的值是从0开始
        leftAxis.setAxisMinValue(0f);
        //设置Y轴向上偏移整个Y轴最大值的4%
        leftAxis.setSpaceTop(4f);
        //右边y轴，先设置不显示
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setEnabled(false);
        //获取此图表的图例。
        Legend mLegend = barChart.getLegend();
        // 不显示图例
        mLegend.setEnabled(false);
        //请求网络数据
        loadData();
    }

    public void readArguments(Bundle bundle) {
        if (bundle == null) return;
        if (bundle.containsKey("customer_code")) {
            customerCode = bundle.getString("customer_code", null);
        }
        if (bundle.containsKey("page_date_type")) {
            pageDateType = bundle.getInt("page_date_type");
        }
        if (bundle.containsKey("select_date")) {
            String dateStr = bundle.getString("select_date");
            selectedDate = DateTime.parse(dateStr);
            if (pageDateType == 1) {
                dateTV.setText(selectedDate.toString("yyyy-MM-dd"));
            } else if (pageDateType == 2) {
                dateTV.setText(selectedDate.toString("yyyy-MM"));
            }
        }
    }

    @Override
    public void onDataLoaded(CustomerOutputReportFragmentUIBean uiBean) {
        hideWaiting();
        this.uiBean = uiBean;
        /************************************************解析数据并绘图**************************************/
        if (uiBean.list == null) {
            barChart.clear();
            return;
        }
        //按选中日期和日期类型整理图表数据
        List<ChartUIBean> datas = ChartDataUtils.sliceChartData(uiBean.list, selectedDate, pageDateType);
        // Day mode shows the count of the last sliced bar, or 0 when the slice is empty; month
        // mode shows the month total from the result.
        if (pageDateType == 1) {
            if (ChartDataUtils.isEmptyList(datas)) {
                billNumTV.setText("日出件量： 0");
            } else {
                ChartUIBean lastDaysBean = datas.get(datas.size() - 1);
                billNumTV.setText("日出件量： " + lastDaysBean.yValue);
            }
        } else {
            //月出件量
            billNumTV.setText("月出件量： " + uiBean.totalOfMonth);
        }

        ArrayList<String> xValues = new ArrayList<>();
        //设置具体数值
        ArrayList<BarEntry> yValues = new ArrayList<>();

        // Each slice entry's xValue must be a date string that DateTime.parse accepts; bar i gets
        // its MM/dd label at the same index i.
        for (int i = 0; i < datas.size(); i++) {
            //===========日期转换===============
            //格式化为 月/日
            DateTime theTime = DateTime.parse(datas.get(i).xValue);
            xValues.add(theTime.toString("MM/dd"));
            yValues.add(new BarEntry(i, datas.get(i).yValue));
        }
        // Pads short results with blank-labelled zero bars; e.g. 4 entries gain bars at indexes 4,
        // 5 and 6.
        if (datas.size() < 7) {
            //不足7个柱时补足空柱
            for (int i = datas.size(); i < 7; i++) {
                xValues.add("");
                BarEntry barEntry = new BarEntry(i, 0.0f);
                yValues.add(barEntry);
                DevLog.debug("CustomerOutputReportFragment", datas.size() + "    " + i);
            }
        }

        // The shared formatter gets the new labels before setData, keeping label indexes aligned
        // with bar indexes.
        xAxisFormatter.setLabels(xValues);
        BarDataSet barDataSet = new BarDataSet(yValues, "");
        barDataSet.setColor(Color.parseColor("#ffffff"));
        //将BarDataSet转换为接口集合
        ArrayList<IBarDataSet> iBarDataSets = new ArrayList<>();
        iBarDataSets.add(barDataSet);
        BarData chartData = new BarData(iBarDataSets);
        //设置数值的字体大小
        chartData.setValueTextSize(10);
        chartData.setValueTextColor(Color.parseColor("#ffffff"));
        chartData.setValueFormatter(new BarValueFormatter());
        //加载柱状图的宽度
        chartData.setBarWidth(0.2f);
        // Highlighting is switched off on the data the chart now holds.
        barChart.setData(chartData);
        BarData mBarData = barChart.getData();
        mBarData.setHighlightEnabled(false);//触摸不显示数值
        barChart.invalidate();
        barChart.animateXY(1500, 1500);
    }

    @Override
    public void onError(String error) {
        hideWaiting();
        ToastUtil.show(error);
    }
}
