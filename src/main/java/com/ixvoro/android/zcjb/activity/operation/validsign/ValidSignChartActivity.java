/*
 * Shows a site's valid-sign counts as a scrollable bar chart for a chosen day or month, with month
 * and year totals in a bottom panel. initData reads the mode, date, site code and title from the
 * bundle, adds the panel and calls refreshData. refreshData builds a month-wide request and passes
 * it to the presenter, which answers through showValidSignData or showError; both fill the panel
 * and redraw the chart. The date text view holds the selected date as text. Each navigation click
 * re-parses it, steps or picks a date within the allowed range, and calls refreshData again.
 */
package com.ixvoro.android.zcjb.activity.operation.validsign;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.androidlibs.common.json.JsonUtils;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.bean.ChartUIBean;
import com.ixvoro.android.zcjb.activity.bean.ValidSignChartActivityUIBean;
import com.ixvoro.android.zcjb.activity.chart.BarChartHorizontalActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.activity.mpformatter.BarValueFormatter;
import com.ixvoro.android.zcjb.activity.mpformatter.DateAxisFormatter;
import com.ixvoro.android.zcjb.activity.operation.second.pie.SecondSitePieChartActivity;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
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

public class ValidSignChartActivity extends BaseActivity implements ValidSignChartContract.View {

    @BindView(R.id.activity_valid_sign_chart_bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.activity_valid_sign_chart_tvCurrentDate)
    TextView tvCurrentDate;
    @BindView(R.id.activity_valid_sign_chart_ivDateLastMonth)
    ImageView ivDateLastMonth;
    @BindView(R.id.activity_valid_sign_chart_ivDateNextMonth)
    ImageView ivDateNextMonth;
    @BindView(R.id.activity_valid_sign_chart_barChart)
    BarChart barChart;
    @BindView(R.id.activity_valid_sign_chart_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_valid_sign_chart_ivHorizon)
    ImageView ivHorizon;

    /**
     * Created in addBottomView, so it is null until initData has run; both presenter callbacks use
     * it.
     */
    private ViewHolderBottomDay bottomHolder;
    ValidSignChartContract.Presenter presenter;
    private String detailJson;
    /**
     * The same formatter stays on the x axis; renderBarChart replaces its labels instead of
     * installing a new one.
     */
    private DateAxisFormatter xAxisFormatter;

    /**
     * 当前选中日期
     */
    private DateTime currentDate;
    /**
     * 1-拉取日期，2-拉取月份
     */
    private int dateType;
    /**
     * 是否为主动刷新（1=工具栏刷新，0=被动刷新）
     */
    private int needRefresh = 0;
    /**
     * 网点枢纽code
     */
    private String siteCode;
    /**
     * 获取图表数据的请求体
     */
    private ZcjbSiteBillReqBean requestBean;
    /**
     * Last non-null result, with selectedDateTime set to the date that was shown when it arrived.
     */
    private ValidSignChartActivityUIBean uiBean;
    private int dataVersion = Integer.MAX_VALUE;
    /**
     * 可查询的最晚日期
     */
    private final DateTime today = ChartDataUtils.getYesterdayEnd();




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_valid_sign_chart);
        // Binding must come before setupChart, which reads toolbar and barChart.
        ButterKnife.bind(this);

        presenter = new ValidSignChartPresenterImpl(this);
        // setupChart also creates requestBean, which refreshData fills on every call.
        setupChart();
    }

    @Override
    public void onResume() {
        super.onResume();
        dataVersion = Integer.MAX_VALUE;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.refresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = savedInstanceState;
        // getInt gives 0 when the key is absent, and any value other than 1 takes the month
        // branches.
        dateType = bundle.getInt("page_date_type");
        // currentDate is only set here, and refreshData reads it at once, so the bundle must carry
        // dateTime in a form DateTime.parse accepts.
        if (bundle.containsKey("dateTime")) {
            currentDate = DateTime.parse(bundle.getString("dateTime"));
        }

        if (bundle.containsKey("valid_sign_chart_site_code")) {
            siteCode = bundle.getString("valid_sign_chart_site_code");
        }

        if (bundle.containsKey("valid_sign_chart_site_name")) {
            toolbar.setTitle(bundle.getString("valid_sign_chart_site_name"));
        }
        // The panel is added before the first request so a fast answer finds bottomHolder ready.
        addBottomView();
        refreshData();
    }

    private void addBottomView() {
        View view =  LayoutInflater.from(this).inflate(R.layout.view_operation_detail_bottom_day, bottomLayout, false);
        bottomHolder = new ViewHolderBottomDay(view);
        bottomLayout.addView(view);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_btn_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_refresh) {
            FirebaseEvent.trackFirebaseEvent("", "");
            // The flag marks only the next request as user-triggered; refreshData resets it to 0
            // after passing it on.
            needRefresh = 1;
            refreshData();
        }
        // The super result is returned, so the item is not reported as consumed here.
        return super.onOptionsItemSelected(item);
    }

    private void setupChart() {
        requestBean = new ZcjbSiteBillReqBean();

        toolbar.setTitle("");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Touch and drag stay on while every zoom gesture is off, so the user can only scroll
        // sideways through the window set in renderBarChart.
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setScaleEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.setDrawGridBackground(false);
        // Both axes animate over 1500 ms whenever the chart is first drawn.
        barChart.animateXY(1500, 1500);
        barChart.setNoDataText("");

        barChart.setDescription(null);


        xAxisFormatter = new DateAxisFormatter();
        int color = Color.parseColor("#ffffff");
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(color);
        xAxis.setAxisLineColor(color);
        xAxis.setDrawGridLines(false);
        // Labels come from the shared formatter, indexed by each bar's x position.
        xAxis.setValueFormatter(xAxisFormatter);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#f27e73"));
        leftAxis.setGridLineWidth(1);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(0);
        leftAxis.setTextColor(color);
        // With spaceTop at 0 and a minimum of 0, bars start at the axis and the tallest bar
        // reaches the top.
        leftAxis.setAxisMinValue(0f);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setEnabled(false); // no right axis labels

        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
    }

    /**
     * 设置图表数据
     */
    private void renderBarChart(List<ChartUIBean> list) {
        // A null list empties the chart; showError relies on this.
        if (list == null) {
            barChart.clear();
            return;
        }

        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<BarEntry> yVals = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Each xValue must be a date string DateTime.parse accepts. For example, the third
            // item with a date on the 5th of March becomes label 03/05 at x = 2.
            DateTime time = DateTime.parse(list.get(i).xValue);
            xVals.add(time.toString("MM/dd"));
            // The x value is the list index, so label i in the formatter belongs to bar i.
            yVals.add(new BarEntry(i,list.get(i).yValue));
        }
        xAxisFormatter.setLabels(xVals);

        BarDataSet set1 = new BarDataSet(yVals, "");
        set1.setColor(Color.parseColor("#ffffff"));

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.parseColor("#ffffff"));
        data.setValueFormatter(new BarValueFormatter());
        // Width 0.2 is a fraction of one x unit, leaving wide gaps between bars.
        data.setBarWidth(0.2f);
        barChart.setData(data);
        barChart.getData().setHighlightEnabled(false);

        // At most seven x units show at once. With 30 bars, moveViewToX then scrolls so the last
        // seven are visible.
        barChart.setVisibleXRange(0, 7);
        barChart.moveViewToX(barChart.getData().getXMax());
    }



    @OnClick({R.id.activity_valid_sign_chart_ivDateNextMonth, R.id.activity_valid_sign_chart_ivDateLastMonth, R.id.activity_valid_sign_chart_ivHorizon, R.id.activity_valid_sign_chart_tvCurrentDate})
    public void onClick(View v) {
        switch (v.getId()) {
            // 切换日期至上一个月或者天
            case R.id.activity_valid_sign_chart_ivDateLastMonth: {
                // The label text is the source of truth for the selected date. It is always
                // written as yyyy-MM-dd or yyyy-MM, and both parse back.
                currentDate = DateTime.parse(tvCurrentDate.getText().toString());
                if (dateType == 1) {
                    FirebaseEvent.trackFirebaseEvent("", "");
                    // Day mode has no lower limit when stepping back.
                    currentDate = currentDate.minusDays(1);
                    tvCurrentDate.setText(currentDate.toString("YYYY-MM-dd"));

                    refreshData();
                } else {
                    // Stepping back stops at five months before today's month, so six months can
                    // be shown. If today falls in month M, the earliest is M-5.
                    if (currentDate.toString("YYYY-MM").equals(today.minusMonths(5).toString("YYYY-MM"))) {
                        AppUtils.showToast("\u6700\u591a\u53ea\u80fd\u67e5\u8be26\u4e2a\u6708~");
                    } else {
                        FirebaseEvent.trackFirebaseEvent("", "");
                        currentDate = currentDate.minusMonths(1);
                        tvCurrentDate.setText(currentDate.toString("YYYY-MM"));
                        refreshData();
                    }
                }
            }
            break;
            // 切换日期至下一个月或者天
            case R.id.activity_valid_sign_chart_ivDateNextMonth: {
                currentDate = DateTime.parse(tvCurrentDate.getText().toString());
                if (dateType == 1) {
                    FirebaseEvent.trackFirebaseEvent("", "");
                    // Day mode stops at today, the last queryable day.
                    if (currentDate.toString("YYYY-MM-dd").equals(today.toString("YYYY-MM-dd"))) {
                        AppUtils.showToast("\u5df2\u9009\u62e9\u5230\u6700\u8fd1\u65e5\u671f~");
                    } else {
                        currentDate = currentDate.plusDays(1);
                        tvCurrentDate.setText(currentDate.toString("YYYY-MM-dd"));
                        refreshData();
                    }
                } else {
                    FirebaseEvent.trackFirebaseEvent("", "");
                    // Month mode stops at today's month.
                    if (currentDate.toString("YYYY-MM").equals(today.toString("YYYY-MM"))) {
                        AppUtils.showToast("\u5df2\u9009\u62e9\u5230\u6700\u8fd1\u6708\u4efd~");
                    } else {
                        currentDate = currentDate.plusMonths(1);
                        tvCurrentDate.setText(currentDate.toString("YYYY-MM"));
                        refreshData();
                    }
                }
            }
            break;
            // 查看大图
            case R.id.activity_valid_sign_chart_ivHorizon: {
                FirebaseEvent.trackFirebaseEvent("", "");
                Bundle bundle = new Bundle();
                // Sends the JSON of the last detail list, or of null after an error.
                bundle.putString("data", detailJson);
                ActivityStack.jump()
                        .setTarget(BarChartHorizontalActivity.class)
                        .setExtras(bundle)
                        .start();
            }
            break;
            // 选择日期
            case R.id.activity_valid_sign_chart_tvCurrentDate: {
                // The picker opens on the date currently shown in the label.
                currentDate = DateTime.parse(tvCurrentDate.getText().toString());
                if (dateType == 1) {
                    FirebaseEvent.trackFirebaseEvent("", "\u67e5\u8be2\u7279\u5b9a\u65e5\u671f");
                    SdkDatePickerDialog dialog = new SdkDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int day) {
                            // DatePicker months are zero-based, hence the +1.
                            currentDate = DateTime.parse(year + "-" + (month + 1) + "-" + day);
                            // The check repeats the picker's own maximum, so an out-of-range pick
                            // only shows a toast and keeps the old label.
                            if (currentDate.getMillis() > today.getMillis()) {
                                AppUtils.showToast("\u6700\u5927\u67e5\u8be2\u65e5\u671f\u4e0d\u80fd\u8d85\u8fc7" + today.toString("yyyy-MM-dd"));
                            } else {
                                tvCurrentDate.setText(currentDate.toString("YYYY-MM-dd"));
                                refreshData();
                            }
                        }
                    }, currentDate.getYear(), currentDate.getMonthOfYear() - 1, currentDate.getDayOfMonth());
                    // The limit is the last millisecond of today, so the whole of today stays
                    // selectable.
                    dialog.getDatePicker().setMaxDate(today.millisOfDay().withMaximumValue().getMillis());
                    dialog.show();
                } else {
                    FirebaseEvent.trackFirebaseEvent("", "");
                    SpinnerDatePickerDialog dialog = new SpinnerDatePickerDialog(this, R.style.SpinnerDatePickerDialogTheme,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month, int day) {
                                    // The day argument is ignored, and the parsed value is the
                                    // start of the picked month.
                                    DateTime pickedMonth = DateTime.parse(year + "-" + (month + 1));
                                    // Any month after today's date is refused with a toast and no
                                    // reload.
                                    if (pickedMonth.isAfter(today)) {
                                        AppUtils.showToast("\u5df2\u9009\u62e9\u5230\u6700\u8fd1\u6708\u4efd~");
                                        return;
                                    }
                                    currentDate = pickedMonth;
                                    tvCurrentDate.setText(currentDate.toString("YYYY-MM"));
                                    refreshData();
                                }
                            },
                            currentDate.getYear(),
                            currentDate.getMonthOfYear() - 1,
                            currentDate.getDayOfMonth(), true);
                    dialog.show();
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * 获取数据
     */
    @Override
    public void refreshData() {
        showWaiting();
        // The request's site code comes from the logged-in user. The siteCode field from the
        // bundle goes to the presenter as a separate argument.
        requestBean.sitecode = AppPrefs.getInstance().getCurrentUser().siteCode;
        if (dateType == 1) {
            tvCurrentDate.setText(currentDate.toString("yyyy-MM-dd"));
            // Both modes request the whole month of currentDate. For example, the 15th of a past
            // 30-day month gives the 1st to the 30th.
            requestBean.fromtime = currentDate.dayOfMonth().withMinimumValue();
            // In the current month the range ends at today, the end of yesterday, instead of the
            // month's last day.
            if (currentDate.toString("YYYY-MM").equals(today.toString("YYYY-MM"))) {
                requestBean.totime = today;
            } else {
                requestBean.totime = currentDate.dayOfMonth().withMaximumValue();
            }
            // Only day mode also passes currentDate, with mode 1; month mode passes 2.
            presenter.loadSiteChart(requestBean, needRefresh, 1, siteCode, currentDate);
        } else {
            requestBean.fromtime = currentDate.dayOfMonth().withMinimumValue();
            tvCurrentDate.setText(currentDate.toString("yyyy-MM"));
            if (currentDate.toString("YYYY-MM").equals(today.toString("YYYY-MM"))) {
                requestBean.totime = today;
            } else {
                requestBean.totime = currentDate.dayOfMonth().withMaximumValue();
            }
            presenter.loadSiteChart(requestBean, needRefresh, 2, siteCode);
        }
        // Every later request counts as passive until the toolbar button is used again.
        needRefresh = 0;
    }

    /**
     * 网点有效签收件数
     */
    @Override
    public void showValidSignData(ValidSignChartActivityUIBean uiBean) {
        hideWaiting();
        // A null result only hides the waiting indicator and leaves the previous chart and panel
        // in place.
        if (uiBean == null) {
            return;
        }

        if (uiBean != null) {
            this.uiBean = uiBean;
            // The stamp gives the panel button the date this data belongs to.
            this.uiBean.selectedDateTime=currentDate;
        }

        bottomHolder.bindData(uiBean);

        currentDate.getDayOfMonth();

        // Kept for the landscape chart opened from the horizon button.
        detailJson = JsonUtils.toJson(uiBean.validSignDetail);
        renderBarChart(uiBean.validSignDetail);
    }

    @Override
    public void showError(String message) {
        hideWaiting();
        AppUtils.showToast(message);
        // Null resets the panel to its placeholder state and hides the detail button.
        bottomHolder.bindData(null);
        detailJson = JsonUtils.toJson(null);
        renderBarChart((List<ChartUIBean>) null);
    }

    /**
     * An inner class, so it can reach the activity; its views come from its own ButterKnife
     * binding.
     */
    public class ViewHolderBottomDay {
        @BindView(R.id.view_operation_detail_bottom_day_secondSiteDetailBtn)
        Button secondSiteDetailBtn;
        @BindView(R.id.view_operation_detail_bottom_day_tvMonthTotal)
        TextView tvMonthTotal;
        @BindView(R.id.view_operation_detail_bottom_day_tvYear)
        TextView tvYear;
        @BindView(R.id.view_operation_detail_bottom_day_tvMonthTotalLabel)
        TextView tvMonthTotalLabel;
        @BindView(R.id.view_operation_detail_bottom_day_tvYearLabel)
        TextView tvYearLabel;

        private ValidSignChartActivityUIBean uiBean;

        ViewHolderBottomDay(View view) {
            ButterKnife.bind(this, view);
            // The button text is fixed once here and never changes in bindData.
            secondSiteDetailBtn.setText("\u67e5\u770b\u4e00\u4e8c\u7ea7\u7ad9\u70b9\u6709\u6548\u7b7e\u6536\u8be6\u60c5");
        }

        @OnClick(R.id.view_operation_detail_bottom_day_secondSiteDetailBtn)
        void onClick(View v) {
            switch (v.getId()) {
                case R.id.view_operation_detail_bottom_day_secondSiteDetailBtn:
                    // 跳转到二级网点图表
                    Bundle bundle = new Bundle();
                    bundle.putInt("second_site_data_type", 2);
                    // uiBean must be non-null here; bindData hides the button whenever it is null.
                    bundle.putString("second_site_selected_date_key", uiBean.selectedDateTime.toString("yyyy-MM-dd"));
                    // The detail screen always opens in month mode with data type 2, whatever mode
                    // this screen is in.
                    bundle.putInt("page_date_type", 2);
                    ActivityStack.jump()
                            .setTarget(SecondSitePieChartActivity.class)
                            .setExtras(bundle)
                            .start();
                    break;

                default:
                    break;
            }
        }

        public void bindData(ValidSignChartActivityUIBean uiBean) {
            this.uiBean = uiBean;
            // With data, the button shows only for users with second-level sites. Otherwise it is
            // INVISIBLE and keeps its space.
            if (uiBean != null && AppPrefs.getInstance().getCurrentUser().hasSecondSite()) {
                secondSiteDetailBtn.setVisibility(View.VISIBLE);
                secondSiteDetailBtn.setSelected(true);
            } else {
                secondSiteDetailBtn.setVisibility(View.INVISIBLE);
                secondSiteDetailBtn.setSelected(false);
            }


            // A null bean overrides the earlier choice with GONE and shows -- for the year total.
            if (uiBean == null) {
                this.tvMonthTotalLabel.setText("\u6708\u603b\u6709\u6548\u7b7e\u6536\u4ef6\u91cf");
                tvYearLabel.setText("\u672c\u5e74\u603b\u7b7e\u6536\u4ef6\u91cf");
                tvYear.setText("--");
                secondSiteDetailBtn.setVisibility(View.GONE);
                secondSiteDetailBtn.setSelected(false);
            } else {
                this.tvMonthTotalLabel.setText("\u6708\u603b\u6709\u6548\u7b7e\u6536\u4ef6\u91cf");
                this.tvMonthTotal.setText(uiBean.validSignMonthAmount + "");
                tvYearLabel.setText("\u672c\u5e74\u603b\u7b7e\u6536\u4ef6\u91cf");
                tvYear.setText(uiBean.validSignYearAmount + "");
            }
        }

    }


}
