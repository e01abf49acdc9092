/*
 * Shows one site's monthly operations figures (sent, valid-signed, invalid-signed, problem and
 * kept-in-warehouse counts) for a chosen month, and lets the user change that month or open a
 * detail chart for each figure. onCreate binds the views and creates the presenter, then initView
 * sets the site code and starting month and calls refreshData. requestData writes that month's
 * time range into the shared SiteDataReqBean and passes it to the presenter, which answers through
 * showStatistics or showError. Every month change updates currentDate, the date text and the tag
 * on tvCurrentDate together, and the detail clicks read that tag.
 */
package com.ixvoro.android.zcjb.view.operation.list;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.model.bean.request.SiteDataReqBean;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.bean.OperationListActivityUIBean;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.activity.operation.invalidsign.InValidSignChartActivity;
import com.ixvoro.android.zcjb.activity.operation.leave.LeaveChartActivity;
import com.ixvoro.android.zcjb.activity.operation.problem.ProblemChartActivity;
import com.ixvoro.android.zcjb.activity.operation.send.SendChartActivity;
import com.ixvoro.android.zcjb.activity.operation.validsign.ValidSignChartActivity;
import com.ixvoro.android.zcjb.view.SpinnerDatePickerDialog;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.umeng.analytics.MobclickAgent;

import org.joda.time.DateTime;

/**
 * @Description:运营数据的Activity类
 */

public class OperationListActivity extends BaseActivity implements OperationListContract.OperationListView {

    @BindView(R.id.activity_operation_list_toolbar)
    Toolbar toolbar;
    @BindView(R.id.fragment_first_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.activity_operation_list_ivDateLastDate)
    ImageView ivDateLastDate;
    @BindView(R.id.activity_operation_list_tvCurrentDate)
    TextView tvCurrentDate;
    @BindView(R.id.activity_operation_list_ivDateNextDate)
    ImageView ivDateNextDate;

    @BindView(R.id.activity_operation_list_tvSendAmount)
    TextView tvSendAmount;
    @BindView(R.id.activity_operation_list_llSend)
    LinearLayout llSend;
    /**
     * Bound to the layout's tvDispatchAmount id, but showStatistics writes the valid-signed count
     * into it.
     */
    @BindView(R.id.activity_operation_list_tvDispatchAmount)
    TextView tvValidSignAmount;
    @BindView(R.id.activity_operation_list_llDispatch)
    LinearLayout llDispatch;
    /**
     * Bound to the layout's tvSignAmount id, but showStatistics writes the invalid-signed count
     * into it.
     */
    @BindView(R.id.activity_operation_list_tvSignAmount)
    TextView tvInvalidSignAmount;
    @BindView(R.id.activity_operation_list_llSign)
    LinearLayout llSign;
    @BindView(R.id.activity_operation_list_tvProblemAmount)
    TextView tvProblemAmount;
    @BindView(R.id.activity_operation_list_llProblem)
    LinearLayout llProblem;
    @BindView(R.id.activity_operation_list_tvLeaveAmount)
    TextView tvLeaveAmount;
    @BindView(R.id.activity_operation_list_llLeave)
    LinearLayout llLeave;

    @BindView(R.id.activity_operation_list_llCurrentDate)
    LinearLayout llCurrentDate;

    /**
     * requestData uses only the year and month of this value, but the full date is also stored as
     * tvCurrentDate's tag and passed to three of the detail screens.
     */
    private DateTime currentDate;//当前日期时间
    /**
     * Set once, when the activity object is constructed, and never updated. It is both the upper
     * limit for month navigation and the end of the range for the current month.
     */
    private final DateTime today = ChartDataUtils.getYesterdayEnd();
    /**
     * Only createArgsBundle sets this. onClick calls createArgsBundle before any tracking event
     * reads it, so it is "月" whenever it is used.
     */
    private String dateUnit;
    private OperationListPresenter presenter;
    /**
     * Created once in initView and then changed in place by each requestData, so every request
     * reuses the same object.
     */
    private SiteDataReqBean siteDataRequest;

    /**
     * 0 for a normal load (refreshData()) and 1 for the toolbar refresh button. The value is passed
     * unchanged to the presenter.
     */
    private int refreshType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_list);
        // Must run before initView, which sets the toolbar and text views right away.
        ButterKnife.bind(this);
        // The presenter must exist before initView(), because initView() ends in refreshData() and so
        // in presenter.loadSiteData().
        presenter = new OperationListPresenter(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(), so the presenter is released last.
        presenter.destroy();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void refreshData() {
        // Resets the flag so that a month change made after a toolbar refresh is not sent as
        // refresh type 1.
        refreshType = 0;
        requestData();
    }

    private void requestData() {
        //显示waiting UI
        showWaiting();

        // The months are compared as "yyyy-MM" strings, so only year and month count. In
        // yesterday's month the range ends at the end of yesterday, so the current month never
        // includes today.
        DateTime endTime;
        //得到endTime,再请求数据
        if (currentDate.toString("yyyy-MM").equals(today.toString("yyyy-MM"))) {
            //若当前选择的日期为同一月，则endTime为今天
            endTime = today;
        } else {
            //若不是同一月，则endTime为该月最后一天
            endTime = currentDate.dayOfMonth().withMaximumValue().millisOfDay().withMaximumValue();
        }

        //设置查询条件
        siteDataRequest.fromtime = ChartDataUtils.startOfDay(currentDate.dayOfMonth().withMinimumValue());
        // For the current month this is the moment the activity was created. For a past month it
        // is the last day of that month, e.g. day 30 for a 30-day month. It runs to the end of
        // that day.
        siteDataRequest.totime = endTime;

        //计算起止毫秒值（结果未使用）
        currentDate.dayOfMonth().withMinimumValue().millisOfDay().withMinimumValue().getMillis();
        endTime.millisOfDay().withMaximumValue().getMillis();

        //请求数据
        presenter.loadSiteData(siteDataRequest,refreshType);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_btn_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The refresh button sets type 1 and asks again for the same month. Every item, including
        // this one, still goes on to super.
        if (item.getItemId() == R.id.menu_refresh){
            //事件统计
            FirebaseEvent.trackFirebaseEvent("运营数据","数据更新");
            // The value stays 1 until the next refreshData resets it to 0.
            refreshType = 1;
            requestData();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        siteDataRequest = new SiteDataReqBean();
        // The site code is read once here, so the request keeps the user who was current when the
        // activity was created.
        siteDataRequest.sitecode = AppPrefs.getInstance().getCurrentUser().siteCode;
        //初始化当前日期
        currentDate = ChartDataUtils.getYesterdayEnd();

        toolbar.setTitle("运营数据");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        //设置Toolbar的标题颜色
        collapsingToolbarLayout.setExpandedTitleColor(Color.parseColor("#f47e56"));
        collapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);

        tvCurrentDate.setText(currentDate.toString("yyyy-MM"));
        // onClick casts this tag back to DateTime, so every place that changes currentDate also
        // resets the tag.
        tvCurrentDate.setTag(currentDate);

        refreshData();
    }

    @OnClick({R.id.activity_operation_list_ivDateLastDate,
            R.id.activity_operation_list_llCurrentDate,
            R.id.activity_operation_list_ivDateNextDate,
            R.id.activity_operation_list_llSend,
            R.id.activity_operation_list_llDispatch,
            R.id.activity_operation_list_llSign,
            R.id.activity_operation_list_llProblem,
            R.id.activity_operation_list_llLeave})
    public void onClick(View view) {
        // Built for every click, including month navigation. This also sets dateUnit before the
        // tracking calls below.
        Bundle args = createArgsBundle();
        switch (view.getId()) {
            case R.id.activity_operation_list_llSend://点击出件量区域事件
                //友盟埋点
                MobclickAgent.onEvent(OperationListActivity.this, "click_operational_outCount_month");
                FirebaseEvent.trackFirebaseEvent("运营数据", dateUnit + "出件量详情");
                // Replaces the "yyyy-MM" text that createArgsBundle put under dateTime with the
                // full date from the tag.
                args.putString("dateTime",((DateTime) tvCurrentDate.getTag()).toString("YYYY-MM-dd"));
                args.putString("send_chart_site_code",AppPrefs.getInstance().getCurrentUser().siteCode);
                ActivityStack.jump().setTarget(SendChartActivity.class).setExtras(args).start();
                break;
            case R.id.activity_operation_list_llDispatch://点击有效签收件区域事件
                //友盟埋点
                MobclickAgent.onEvent(OperationListActivity.this, "click_operational_valid_sign_count_month");
                FirebaseEvent.trackFirebaseEvent("运营数据", dateUnit + "有效签收件量详情");
                args.putString("dateTime",((DateTime) tvCurrentDate.getTag()).toString("YYYY-MM-dd"));
                args.putString("valid_sign_chart_site_code",AppPrefs.getInstance().getCurrentUser().siteCode);
                ActivityStack.jump().setTarget(ValidSignChartActivity.class).setExtras(args).start();
                break;
            case R.id.activity_operation_list_llSign://点击无效签收件区域事件
                //友盟埋点
                MobclickAgent.onEvent(OperationListActivity.this, "click_operational_invalid_sign_count_month");
                FirebaseEvent.trackFirebaseEvent("运营数据", dateUnit + "无效签收件量详情");
                args.putString("dateTime",((DateTime) tvCurrentDate.getTag()).toString("YYYY-MM-dd"));
                args.putString("invalid_sign_chart_site_code",AppPrefs.getInstance().getCurrentUser().siteCode);
                ActivityStack.jump().setTarget(InValidSignChartActivity.class).setExtras(args).start();
                break;
            case R.id.activity_operation_list_llProblem://点击问题件区域事件
                //友盟埋点
                MobclickAgent.onEvent(OperationListActivity.this, "click_operational_problem_count_month");
                FirebaseEvent.trackFirebaseEvent("运营数据", dateUnit + "问题件量详情");
                // The problem and leave screens get only the createArgsBundle values: the
                // displayed "yyyy-MM" text and page_date_type 2.
                ActivityStack.jump().setTarget(ProblemChartActivity.class).setExtras(args).start();
                break;
            case R.id.activity_operation_list_llLeave://点击留仓件区域事件
                //友盟埋点
                MobclickAgent.onEvent(OperationListActivity.this, "click_operational_keep_count_month");
                FirebaseEvent.trackFirebaseEvent("运营数据", dateUnit + "留仓件量详情");
                ActivityStack.jump().setTarget(LeaveChartActivity.class).setExtras(args).start();
                break;
            case R.id.activity_operation_list_ivDateLastDate://点击上个月按钮，更新当前月
                FirebaseEvent.trackFirebaseEvent("运营数据", "查询上一月");
                // There is no lower limit. Joda clamps the day to the shorter month, so day 31
                // minus one month gives day 30 of a 30-day month.
                currentDate = currentDate.minusMonths(1);
                //将当前年月显示在界面上
                tvCurrentDate.setText(currentDate.toString("yyyy-MM"));
                tvCurrentDate.setTag(currentDate);
                //友盟埋点
                MobclickAgent.onEvent(OperationListActivity.this, "click_operational_query_lastMonth");
                //更新数据
                refreshData();
                break;
            case R.id.activity_operation_list_ivDateNextDate://点击下个月按钮，更新当前月
                //埋点
                FirebaseEvent.trackFirebaseEvent("运营数据", "查询下一月");
                MobclickAgent.onEvent(OperationListActivity.this, "click_operational_query_nextMonth");
                //若月份没有超过当前月则更新日期，否则提示已选择到最近月份
                if (currentDate.toString("YYYY-MM").equals(today.toString("YYYY-MM"))) {
                    ToastUtil.show("已选择到最近月份~");
                } else {
                    //直接在当前日期加一个月
                    currentDate = currentDate.plusMonths(1);
                    //将当期月份显示到界面上
                    tvCurrentDate.setText(currentDate.toString("yyyy-MM"));
                    tvCurrentDate.setTag(currentDate);

                    //更新数据
                    refreshData();
                }
                break;
            case R.id.activity_operation_list_llCurrentDate://查询特定月运营数据
                FirebaseEvent.trackFirebaseEvent("运营数据", "查询特定月份");
                // The picker starts at currentDate. Its months count from 0, so the month is
                // passed minus 1 and the callback adds 1 back.
                SpinnerDatePickerDialog spinnerDatePickerDialog = new SpinnerDatePickerDialog(this, R.style.SpinnerDatePickerDialogTheme,
                        new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The chosen year and month are parsed as the first day of that month at
                        // midnight and compared with today. If the app is opened on the 1st,
                        // yesterday belongs to the previous month, so picking the current month is
                        // rejected.
                        if (DateTime.parse(year + "-" + (month + 1)).isAfter(today)) {
                            ToastUtil.show("已选择到最近月份~");
                            return;
                        }
                        // The day chosen in the picker is kept here and in the tag, so later
                        // detail clicks send that exact day.
                        currentDate = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                        tvCurrentDate.setText(currentDate.toString("yyyy-MM"));
                        tvCurrentDate.setTag(currentDate);
                        refreshData();
                    }
                }, currentDate.getYear(), currentDate.getMonthOfYear() - 1, currentDate.getDayOfMonth());
                spinnerDatePickerDialog.show();
                break;
        }
    }

    /**
     * 初始化Bundle数据
     * type = 2 --> 按照月度查询
     */
    private Bundle createArgsBundle() {
        Bundle args = new Bundle();
        // The displayed "yyyy-MM" text. Three click cases overwrite this key with the tag's full
        // date.
        args.putString("dateTime", String.valueOf(tvCurrentDate.getText()));
        //月度查询
        args.putInt("page_date_type",2);
        dateUnit = "月";
        return args;
    }

    @Override
    public void showStatistics(OperationListActivityUIBean statistics) {
        // Each response ends the waiting state that requestData started.
        hideWaiting();
        //更新界面数据
        tvSendAmount.setText(String.valueOf(statistics.sendAmount));//出件数量
        tvValidSignAmount.setText(String.valueOf(statistics.validSignAmount));//有效签收件量
        tvInvalidSignAmount.setText(String.valueOf(statistics.invalidSignAmount));//无效签收件量
        tvProblemAmount.setText(String.valueOf(statistics.problemAmount));//问题件量
        tvLeaveAmount.setText(String.valueOf(statistics.leaveAmount));//留仓件量
    }

    @Override
    public void showError(String error) {
        hideWaiting();
        ToastUtil.show(error);
        // The dashes replace the numbers of the month shown before, so old figures are not shown
        // under the new date.
        tvSendAmount.setText("--");
        tvValidSignAmount.setText("--");
        tvInvalidSignAmount.setText("--");
        tvProblemAmount.setText("--");
        tvLeaveAmount.setText("--");
    }
}
