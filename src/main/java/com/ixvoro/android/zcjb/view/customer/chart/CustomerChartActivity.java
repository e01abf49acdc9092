/*
 * Shows one customer's daily output for a month as a scrollable bar chart, together with the
 * month's total. Bundle extras give the starting month, the customer id and the name. Each month
 * change, whether by the previous and next arrows or the date dialog, rewrites the month stored as
 * mTxtMonth's tag and calls loadData, which asks ChartPresenter for that month's day range. The
 * presenter answers through showChartData or showLoadError, which keep chartData in step with the
 * chart so the detail button can pass the same points to a landscape view. Months after the one
 * current when the screen was created are refused.
 */
package com.ixvoro.android.zcjb.view.customer.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.androidlibs.common.json.JsonSerializer;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.model.bean.request.CustomerChartReqModel;
import com.ixvoro.android.zcjb.tracking.EventTracker;
import com.ixvoro.android.zcjb.util.DateUtil;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.ixvoro.android.zcjb.view.bean.ChartUIBean;
import com.ixvoro.android.zcjb.view.manager.ActivityNavigator;
import com.ixvoro.android.zcjb.view.mpformatter.BarValueFormatter;
import com.ixvoro.android.zcjb.view.mpformatter.DateAxisFormatter;
import com.ixvoro.android.zcjb.view.operation.send.CombinedHorizontalActivity;
import com.ixvoro.android.zcjb.view.widget.SpinnerDatePickerDialog;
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
 * 关键注释：
 * - 客户出件量图表页面，用于展示指定客户在特定月份的出件量情况。
 * - 数据按天X轴展示，支持月份切换和详细数据查看。
 *
 * 关键接口：
 * - onCreate(Bundle savedInstanceState)：页面入口，初始化视图和图表。
 * - initData(Bundle bundle)：初始化数据，设置月份、客户ID和名称。
 * - onViewClicked(View view)：处理按钮点击事件，包括月份切换、详细数据查看。
 * - showChartData(List<ChartUIBean> chartData, int monthCount)：显示图表数据和月份出件总量。
 *
 * 关键参数：
 * - selectedMonth：当前选中的月份。
 * - customerId：当前客户ID。
 * - chartData：图表数据。
 */
public class CustomerChartActivity extends BaseActivity implements CustomerChartContract.ActivityContract {

    @BindView(R.id.view_toolbar)
    Toolbar mViewToolbar;
    @BindView(R.id.imgPreMonth)
    ImageView mImgPreMonth;
    @BindView(R.id.txtMonth)
    TextView mTxtMonth;
    @BindView(R.id.imgNextMonth)
    ImageView mImgNextMonth;
    @BindView(R.id.barChart)
    BarChart mBarChart;
    @BindView(R.id.ImgDetail)
    ImageView mImgDetail;
    @BindView(R.id.txtMonthCount)
    TextView mTxtMonthCount;
    @BindView(R.id.txt_name)
    TextView mTxtName;


    /**
     * Set only from the bundle; month navigation reads and writes the tag on mTxtMonth instead.
     */
    private DateTime selectedMonth;
    /**
     * Captured once when the activity is created, so it marks the newest month the user can reach
     * for the whole life of the screen.
     */
    private final DateTime latestMonth = DateUtil.now();

    private ChartPresenter presenter;

    /**
     * -1 means no customer was supplied; loadData then shows an error toast and sends no request.
     */
    private long customerId = -1;

    /**
     * Holds the last points received from the presenter and is cleared on error; it is serialized
     * as it stands when the detail button is pressed.
     */
    private List<ChartUIBean> chartData = new ArrayList<>();

    /**
     * Shared with the X axis so that drawChart can replace the axis labels for each new data set.
     */
    private DateAxisFormatter xAxisFormatter;

    /**
     * 关键注释：
     * - 页面创建时，设置视图、初始化Presenter和图表。
     *
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_chart);
        ButterKnife.bind(this);

        mViewToolbar.setTitle("客户出件量");
        setSupportActionBar(mViewToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The presenter is given this activity as its view and is detached again in onDestroy.
        presenter = new ChartPresenter(this);

        initChart();
    }

    /**
     * 关键注释：
     * - 初始化柱状图配置，包括交互、动画、坐标轴等设置。
     */
    private void initChart() {
        // 开启手势触控
        mBarChart.setTouchEnabled(true);
        // 开启手势拖拽
        mBarChart.setDragEnabled(true);
        // 关闭双击缩放
        mBarChart.setDoubleTapToZoomEnabled(false);
        // 关闭所有缩放操作（包括x，y轴）
        mBarChart.setScaleEnabled(false);
        // 关闭双指缩放
        mBarChart.setPinchZoom(false);
        //不绘制柱子阴影
        mBarChart.setDrawBarShadow(false);

        mBarChart.setDrawValueAboveBar(true);
        // 关闭图表背景框
        mBarChart.setDrawGridBackground(false);

        // 设置动画显示（x轴动画时长，y轴动画时长）
        mBarChart.animateXY(1500, 1500);

        //设置暂无数据
        mBarChart.setNoDataText("暂无数据");
        //取消图表描述文字
        mBarChart.setDescription(null);


        //X轴坐标
        xAxisFormatter = new DateAxisFormatter();
        final int fontColor = Color.parseColor("#ffffff");
        XAxis xAxis = mBarChart.getXAxis();
        //设置x轴的显示位置，默认是TOP
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //字体颜色
        xAxis.setTextColor(fontColor);
        //轴颜色
        xAxis.setAxisLineColor(fontColor);
        //不显示x轴栅格线（y轴对应的垂直线）
        xAxis.setDrawGridLines(false);
        //X轴坐标格式化
        xAxis.setValueFormatter(xAxisFormatter);

        //左侧Y轴配置
        YAxis yAxisLeft = mBarChart.getAxisLeft();
        //不显示Y轴线
        yAxisLeft.setDrawAxisLine(false);
        //显示Y轴栅格线（x轴对应的水平线）
        yAxisLeft.setDrawGridLines(true);
        //栅格线颜色
        yAxisLeft.setGridColor(Color.parseColor("#f27e73"));
        //栅格线粗细
        yAxisLeft.setGridLineWidth(1f);
        //标签显示在图表外侧
        yAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //图表顶部预留空隙
        yAxisLeft.setSpaceTop(0);
        //字体颜色
        yAxisLeft.setTextColor(fontColor);
        // Pins the axis to start at zero so bar heights stay comparable even when every value is
        // large.
        yAxisLeft.setAxisMinimum(0f);//设置y轴的最小值
        //图表顶部预留空隙
        yAxisLeft.setSpaceTop(4f);

        //右侧Y轴配置
        YAxis yAxisRight = mBarChart.getAxisRight();
        // Only the left axis is drawn; drawChart attaches its data set to it explicitly.
        yAxisRight.setEnabled(false);

        //获取图例
        Legend legend = mBarChart.getLegend();
        // The chart has one data set, created with an empty label, so the legend is switched off.
        legend.setEnabled(false);
    }

    /**
     * 关键注释：
     * - 初始化页面数据，设置月份、客户ID和名称。
     *
     * @param bundle 传递的数据包
     */
    @Override
    public void initData(Bundle bundle) {
        // The month string is parsed with DateTime.parse and stored both as year-month text and as
        // the tag, and every later month change starts from that tag.
        if (bundle.containsKey("date_time")) {
            selectedMonth = DateTime.parse(bundle.getString("date_time"));
            mTxtMonth.setText(selectedMonth.toString("YYYY-MM"));
            mTxtMonth.setTag(selectedMonth);
        }

        if (bundle.containsKey("customer_id")) {
            customerId = bundle.getLong("customer_id");
        }

        if (bundle.containsKey("date_name")) {
            mTxtName.setText(bundle.getString("date_name"));
        }

        // Loads right away; if customer_id was missing, loadData stops at its -1 check.
        loadData();
    }

    /**
     * 关键注释：
     * - 处理按钮点击事件，包括月份切换、详细数据查看。
     *
     * @param view 点击的视图
     */
    @OnClick({R.id.imgPreMonth, R.id.txtMonth, R.id.imgNextMonth, R.id.ImgDetail, R.id.txt_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgPreMonth:
                EventTracker.track("CustomerChartActivity", "查询上一月");
                // Moving back has no lower bound; only moving forward is limited.
                DateTime preDateTime = ((DateTime) mTxtMonth.getTag()).minusMonths(1);
                mTxtMonth.setText(preDateTime.toString("YYYY-MM"));
                mTxtMonth.setTag(preDateTime);
                loadData();
                break;
            case R.id.txtMonth:
                DateTime baseDateTime = ((DateTime) mTxtMonth.getTag());
                EventTracker.track("CustomerChartActivity", "查询特定月份");
                // DatePicker counts months from 0 while Joda counts them 1 to 12, hence the minus
                // one here and the plus one in onDateSet.
                SpinnerDatePickerDialog spinnerDatePickerDialog = new SpinnerDatePickerDialog(this, R.style.SpinnerDatePickerDialogTheme, (picker, year, month, dayOfMonth) -> onDateSet(picker, year, month, dayOfMonth),
                        baseDateTime.getYear(), baseDateTime.getMonthOfYear() - 1, baseDateTime.getDayOfMonth());
                spinnerDatePickerDialog.show();
                break;
            case R.id.imgNextMonth:
                DateTime curDateTime = (DateTime) mTxtMonth.getTag();
                EventTracker.track("CustomerChartActivity", "查询下一月");
                // Months are compared as year-month strings so the day and time inside either
                // DateTime do not matter. When the shown month is the month of latestMonth, the
                // arrow only shows a toast.
                if (curDateTime.toString("YYYY-MM").equals(latestMonth.toString("YYYY-MM"))) {
                    ToastUtil.show("已选择到最近月份~");
                } else {
                    DateTime nextMonth = curDateTime.plusMonths(1);
                    mTxtMonth.setText(nextMonth.toString("YYYY-MM"));
                    mTxtMonth.setTag(nextMonth);
                    loadData();
                }
                break;
            case R.id.ImgDetail:
                EventTracker.track("CustomerChartActivity", "横屏按钮");
                Bundle combinedHorizontalBundle = new Bundle();
                // The detail view receives the points from the last successful load as JSON, or an
                // empty list after an error.
                combinedHorizontalBundle.putString("data", JsonSerializer.toJson(chartData));
                combinedHorizontalBundle.putBoolean("show_line_chart", false);
                combinedHorizontalBundle.putBoolean("move_to_end", false);
                ActivityNavigator.getInstance().target(CombinedHorizontalActivity.class).extras(combinedHorizontalBundle).start();
                break;
            case R.id.txt_name:
                // Tapping the name shows its full text in a toast, unless the name is empty.
                String customerName = mTxtName.getText().toString();
                if (!TextUtils.isEmpty(customerName)) {
                    ToastUtil.show(customerName);
                }
                break;
        }
    }

    /**
     * 关键注释：
     * - 月份选择对话框回调，用于选择特定月份。
     */
    private void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Only year and month are used: parsing year-month gives midnight on the 1st, so the
        // picked day is dropped. Picking the current month gives a time before latestMonth and is
        // accepted; any later month is refused.
        DateTime selectedDate = DateTime.parse(year + "-" + (month + 1));
        if (selectedDate.isAfter(latestMonth)) {
            ToastUtil.show("已选择到最近月份~");
            return;
        }
        mTxtMonth.setText(selectedDate.toString("YYYY-MM"));
        mTxtMonth.setTag(selectedDate);
        loadData();

    }

    /**
     * 关键注释：
     * - 加载当前月份的图表数据。
     */
    private void loadData() {
        if (customerId == -1) {
            ToastUtil.show("客户参数不合法！");
            return;
        }

        showWaiting();
        DateTime selectedDate = (DateTime) mTxtMonth.getTag();
        DateTime from = DateUtil.startOfDay(selectedDate.dayOfMonth().withMinimumValue());
        // The range starts at the beginning of the month's first day and ends at the end of its
        // last day. For the current month it ends instead at the end of the day latestMonth falls
        // on. For example, with latestMonth on the 12th, a current 31-day month is requested for
        // days 1 to 12, while a past one is requested for days 1 to 31.
        DateTime to = selectedDate.toString("YYYY-MM").equals(latestMonth.toString("YYYY-MM")) ? DateUtil.endOfDay(latestMonth) : DateUtil.endOfDay(selectedDate.dayOfMonth().withMaximumValue());
        CustomerChartReqModel reqModel = new CustomerChartReqModel();
        // Both bounds go into the request as epoch milliseconds.
        reqModel.startTimeDate = from.getMillis();
        reqModel.endTimeDate = to.getMillis();
        reqModel.id = customerId;
        presenter.loadChartData(reqModel);
    }

    /**
     * 关键注释：
     * - 数据加载失败时的处理逻辑。
     */
    @Override
    public void showLoadError(String ex) {
        // A failure clears chartData as well as the chart, so neither the detail button nor the
        // total shows the previous month's data.
        hideWaiting();
        chartData.clear();
        ToastUtil.show(ex);
        mBarChart.clear();
        mTxtMonthCount.setText("本月出件量：--");
    }

    /**
     * 关键注释：
     * - 显示图表数据和月份出件总量。
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showChartData(List<ChartUIBean> chartData, int monthCount) {
        hideWaiting();
        // The caller's elements are copied into the field's own list rather than the list itself
        // being kept, so later changes to either list do not affect the other.
        this.chartData.clear();
        this.chartData.addAll(chartData);
        mTxtMonthCount.setText("本月出件量：" + monthCount);

        // Drawn from the argument, which holds the same elements that were just copied.
        drawChart(chartData);
    }

    /**
     * 关键注释：
     * - 绘制图表，包括X轴数据、Y轴数据和柱状图样式。
     *
     */
    private void drawChart(List<ChartUIBean> chartData) {
        // Clearing first drops the old data set before the new one is built.
        mBarChart.clear();

        ArrayList<String> xAxisValues = new ArrayList<>();
        ArrayList<BarEntry> yAxisValues = new ArrayList<>();
        // Each point becomes bar i, with its label at index i of xAxisValues, so the formatter can
        // turn a bar's x position back into its MM/dd label. Each xValue must be a string that
        // DateTime.parse accepts.
        for (int i = 0; i < chartData.size(); i++) {
            xAxisValues.add(DateTime.parse(chartData.get(i).xValue).toString("MM/dd"));
            yAxisValues.add(new BarEntry(i, chartData.get(i).yValue));
        }
        //设置x轴数据
        xAxisFormatter.setLabels(xAxisValues);

        //创建数据集
        BarDataSet barDataSet = new BarDataSet(yAxisValues, "");
        int fontColor = Color.parseColor("#ffffff");
        //柱子颜色
        barDataSet.setColor(fontColor);
        List<IBarDataSet> iBarDataSets = new ArrayList<>();
        iBarDataSets.add(barDataSet);
        //创建 BarData对象
        BarData barData = new BarData(iBarDataSets);
        // 设置字体大小
        barData.setValueTextSize(10);
        // 设置字体颜色
        barData.setValueTextColor(Color.parseColor("#ffffff"));
        barData.setValueFormatter(new BarValueFormatter());
        barData.setHighlightEnabled(false);
        //设置柱子的宽度
        float WIDTH = 0.2f;
        // Bar width is in x-axis units, and days sit one unit apart, so 0.2 fills a fifth of the
        // gap between neighbouring days.
        barData.setBarWidth(WIDTH);
        // 设置数据的左轴或右轴
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        // The visible range is set after setData so it applies to the loaded data. At most 7 bars
        // show at once, and because scaling is off, dragging scrolls to the rest.
        mBarChart.setData(barData);
        //当前显示x轴个数
        mBarChart.setVisibleXRange(0, 7);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's link to this activity when the screen is destroyed.
        presenter.detachView();
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the Context the contract asks for.
        return this;
    }

    @Override
    public void reload() {

    }
}
