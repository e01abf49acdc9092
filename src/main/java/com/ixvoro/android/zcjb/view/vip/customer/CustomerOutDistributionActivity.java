/*
 * Shows one large customer's outbound parcel distribution by weight interval as a pie chart over a
 * date range. start passes the two dates as ISO strings and the customer code in a Bundle.
 * initData reads them back, widens the dates to whole days, fills the date labels and calls
 * refreshData. refreshData shows the waiting indicator and sends a request to the presenter, which
 * answers through showResult or showError. The two date pickers change one bound, check it and
 * query again. Tapping a slice shows that item's interval, count, percent and color in the
 * selection label.
 */
package com.ixvoro.android.zcjb.view.vip.customer;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.model.bean.request.CustomerOutDistributionReqModel;
import com.ixvoro.android.zcjb.model.bean.response.CustomerOutDistributionResModel;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.mpformatter.PieValueFormatter;
import com.ixvoro.android.zcjb.view.operation.second.ChartColors;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.LinkedList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 大客户出件量分布
 */
public class CustomerOutDistributionActivity extends BaseActivity implements CustomerOutContract.View {

    @BindView(R.id.activity_customer_out_distribution_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_customer_out_distribution_startDateTV)
    TextView startDateTV;
    @BindView(R.id.activity_customer_out_distribution_endDateTV)
    TextView endDateTV;
    @BindView(R.id.activity_customer_out_distribution_nameTV)
    TextView nameTV;
    @BindView(R.id.activity_customer_out_distribution_outCountTV)
    TextView outCountTV;
    @BindView(R.id.activity_customer_out_distribution_avgWeightTV)
    TextView avgWeightTV;
    @BindView(R.id.activity_customer_out_distribution_setlectDataTV)
    TextView setlectDataTV;
    @BindView(R.id.activity_customer_out_distribution_pieChart)
    PieChart pieChart;

    //起止日期，页面显示使用
    private DateTime startDate;
    /**
     * endDate holds end of day after initData but midnight after a picker change; refreshData
     * widens both cases to end of day.
     */
    private DateTime endDate;
    private String customerCode;  //大客户code
    //presenter
    private CustomerOutContract.Presenter presenter;
    /**
     * Null until the first result; the chart listener uses it to map a tapped slice back to its
     * item.
     */
    private CustomerOutDistributionResModel resultModel;

    /**
     * 跳转到这个页面
     *
     * @param startDate    起始日期
     * @param endDate      截止日期
     * @param customerCode 大客户code
     */
    public static void start(@NonNull DateTime startDate,
                             @NonNull DateTime endDate,
                             @NonNull String customerCode) {

        Bundle bundle = new Bundle();
        // DateTime.toString gives ISO-8601 text, which DateTime.parse in initData reads back.
        bundle.putString("START_DATE", startDate.toString());
        bundle.putString("END_DATE", endDate.toString());
        bundle.putString("CUS_CODE", customerCode);

        ActivityStack
                .jump()
                .setExtras(bundle)
                .setTarget(CustomerOutDistributionActivity.class)
                .start();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_out_distribution);
        ButterKnife.bind(this);
        setupToolbar(toolbar);
        initChart();
    }

    /**
     * 初始化图表
     */
    private void initChart() {
        // Clearing the chart drops any data before the display options are set.
        pieChart.clear();

        //用百分比表示
        pieChart.setUsePercentValues(true);
        pieChart.setExtraOffsets(0, 0, 0, 0);

        //不显示中间的文字
        pieChart.setDrawCenterText(false);

        //初始角度
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(false);
        // Tap highlighting is what triggers onValueSelected below.
        pieChart.setHighlightPerTapEnabled(true);
        //动画
        pieChart.animateXY(1500, 1500);

        //禁用pie上面的标签名，默认是启用的
        pieChart.setDrawEntryLabels(false);

        // Without the center hole the chart draws as a full pie, matching the disabled center
        // text.
        pieChart.setDrawHoleEnabled(false);

        //禁用description
        pieChart.setDescription(null);

        //没有数据时显示的文字
        pieChart.setNoDataText("暂无数据~");

        //图标说明
        Legend legend = pieChart.getLegend();
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(0f);
        legend.setYOffset(0f);
        legend.setTextColor(Color.parseColor("#333333"));

        //设置触摸
        pieChart.setTouchEnabled(true);

        //值被选中时候的处理
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if(resultModel != null && resultModel.dataList != null){
                    // Each entry's x was set to its list index in showResult, so the cast recovers
                    // the matching item.
                    showSelectedItem(resultModel.dataList.get((int)e.getX()));
                }
            }

            @Override
            public void onNothingSelected() {
                //空余的地方被选中时候的处理
            }
        });

        // The presenter is created here, so refreshData works only after onCreate has run
        // initChart.
        presenter = new CustomerOutPresenter(this);
    }

    @OnClick(value = {R.id.activity_customer_out_distribution_startDateTV, R.id.activity_customer_out_distribution_endDateTV})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_customer_out_distribution_startDateTV:
                SdkDatePickerDialog dialog = new SdkDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months start at zero, hence the +1. The parsed date is
                        // midnight in the default zone.
                        DateTime dateTime = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                        // A chosen start later than the current end is rejected with a toast, and
                        // the range is left unchanged.
                        if (dateTime.getMillis() > endDate.getMillis()) {
                            ToastUtil.show("最大查询日期不能超过" + endDate.toString("yyyy-MM-dd"));
                            return;
                        }

                        startDate = dateTime;
                        startDateTV.setText(startDate.toString("yyyy-MM-dd"));
                        refreshData();
                    }
                }, startDate.getYear(), startDate.getMonthOfYear() - 1, startDate.getDayOfMonth());
                DatePicker datePicker = dialog.getDatePicker();
                datePicker.setMaxDate(endDate.getMillis());
                // The start picker is limited to the seven days up to the current end date.
                datePicker.setMinDate(endDate.minusDays(7).getMillis());
                dialog.show();
                break;
            case R.id.activity_customer_out_distribution_endDateTV:
                SdkDatePickerDialog endDialog = new SdkDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        DateTime dateTime = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                        // Any end date after yesterday is rejected, so today's incomplete data is
                        // never queried.
                        if (dateTime.getMillis() > ChartDataUtils.getYesterdayEnd().getMillis()) {
                            ToastUtil.show("最大查询日期不能超过" + ChartDataUtils.getYesterdayEnd().toString("yyyy-MM-dd"));
                            return;
                        }

                        endDate = dateTime;
                        endDateTV.setText(endDate.toString("yyyy-MM-dd"));
                        refreshData();
                    }
                }, endDate.getYear(), endDate.getMonthOfYear() - 1, endDate.getDayOfMonth());
                DatePicker endPicker = endDialog.getDatePicker();
                endPicker.setMaxDate(ChartDataUtils.getYesterdayEnd().getMillis());
                // The end picker cannot go earlier than the current start date.
                endPicker.setMinDate(startDate.getMillis());
                endDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshData() {
        showWaiting();
        CustomerOutDistributionReqModel vo = new CustomerOutDistributionReqModel();
        // Both bounds are widened to whole days whatever time the fields hold: the start of
        // startDate's day through the end of endDate's day.
        vo.beginDate = ChartDataUtils.startOfDay(startDate);
        vo.endDate = ChartDataUtils.endOfDay(endDate);
        vo.cusCode = customerCode;
        presenter.query(vo);
    }

    @Override
    public void initData(Bundle bundle) {
        // The bundle must carry all three keys written by start.
        startDate = ChartDataUtils.startOfDay(DateTime.parse(bundle.getString("START_DATE")));
        endDate = ChartDataUtils.endOfDay(DateTime.parse(bundle.getString("END_DATE")));
        startDateTV.setText(startDate.toString("yyyy-MM-dd"));
        endDateTV.setText(endDate.toString("yyyy-MM-dd"));
        customerCode = bundle.getString("CUS_CODE");
        refreshData();
    }

    @Override
    public void showResult(CustomerOutDistributionResModel outWeightDistributeModel) {
        hideWaiting();
        // The result is stored before the list check, so an empty result also replaces the
        // previous one for later chart taps.
        resultModel = outWeightDistributeModel;
        nameTV.setText(outWeightDistributeModel.cusName);
        outCountTV.setText("出件量总计:  " + outWeightDistributeModel.sendNum + "件");
        avgWeightTV.setText("出件量均重:  " + ChartDataUtils.formatTwoDecimals(outWeightDistributeModel.avgWeight) + "kg");

        List<PieEntry> entries = new LinkedList<>();
        List<Integer> colors = new LinkedList<>();

        List<CustomerOutDistributionResModel.CustomerOutDistributionResItemModel> list = outWeightDistributeModel.dataList;

        // A missing or empty list clears the chart and returns here, leaving the labels set above.
        if(ChartDataUtils.isEmptyList(list)){
            pieChart.clear();
            return;
        }

        //为每一项创建饼图数据
        for (int i = 0; i < list.size(); i++) {
            CustomerOutDistributionResModel.CustomerOutDistributionResItemModel item = list.get(i);
            // Each slice's value is the item's percent, a fraction, labelled with its weight
            // interval.
            PieEntry entry = new PieEntry((float) item.percent, item.weightInterval);
            entry.setX(i);
            entries.add(entry);
            //分配一个颜色
            item.color = ChartColors.colors[i % ChartColors.colors.length];
            colors.add(item.color);
        }
        if (entries.size() == 0){
            ToastUtil.show("暂无数据~~");
            pieChart.clear();
            return;
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        //根据最后一项的Y值决定是否显示间隙
        dataSet.setSliceSpace(calcSliceSpace(entries.get(entries.size() - 1).getY()));
        //点击时边框的宽度
        dataSet.setSelectionShift(3f);
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        //使用百分比表示
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(14f);
        data.setValueTextColor(Color.parseColor("#333333"));
        data.setValueFormatter(new PieValueFormatter());

        //显示数据
        pieChart.setData(data);
        // Clears any highlight left over from the previous data set.
        pieChart.highlightValues(null);
        pieChart.invalidate();

        //如果有至少两项数据，则显示第一个选择的数据
        if (list.size() > 1) {
            showSelectedItem(list.get(0));
        }
    }

    /**
     * 显示选择的元素
     */
    private void showSelectedItem(CustomerOutDistributionResModel.CustomerOutDistributionResItemModel item) {
        // percent is a fraction, so it is scaled by 100 before formatting; 0.1234 becomes 12.34
        // before the percent sign.
        setlectDataTV.setText(item.weightInterval + "  " + item.sendNum + "件 "
                + " ( " + ChartDataUtils.formatTwoDecimals(item.percent * 100) + "% )");

        setlectDataTV.setBackgroundColor(item.color);
    }

    @Override
    public void showError(String err) {
        hideWaiting();
        ToastUtil.show(err);
    }

    /**
     * 值大于0.25时，才显示空隙
     */
    private float calcSliceSpace(float minValue) {
        // The input is compared as a fraction, so 0.25 means a quarter of the pie.
        if (minValue > 0.25) {
            return 1.2f;
        } else {
            return 0f;
        }
    }

}
