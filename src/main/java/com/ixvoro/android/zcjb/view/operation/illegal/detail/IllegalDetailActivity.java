/*
 * Shows a paged list of bill code strings for one query type and one day or month. The user can
 * step the date back and forward or pick it in a dialog. The text in tvCurrentDate is the state
 * every request is built from: each date change writes that text first and then calls refreshData.
 * refreshData resets to page 1 and has requestBills parse the text into a request for
 * IllegalDetailPresenter. Results come back through onBillsLoaded, onMoreBillsLoaded or
 * onLoadFailed, which update the refresh layout and the adapter. Pull-up paging raises pageNumber
 * and is bounded by the totalPage from the last full load.
 */
package com.ixvoro.android.zcjb.view.operation.illegal.detail;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.model.bean.request.IllegalUsedBillDetailReqBean;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog;
import com.ixvoro.android.zcjb.view.MyRecyclerView;
import com.ixvoro.android.zcjb.view.SpinnerDatePickerDialog;
import com.ixvoro.android.zcjb.view.ZCJBPullToRefreshLayout;
import com.ixvoro.android.zcjb.view.refresh.PullToRefreshLayout;

import java.util.List;

import org.joda.time.DateTime;

/**
 * 异常件详情页面
 */

public class IllegalDetailActivity extends BaseActivity implements IllegalDetailContract.ActivityContract {

  @BindView(R.id.activity_illegal_detail_toolbar)
  Toolbar toolbar;
  @BindView(R.id.activity_illegal_detail_ivDateLastDay)
  ImageView ivDateLastDay;
  @BindView(R.id.activity_illegal_detail_tvCurrentDate)
  TextView tvCurrentDate;
  @BindView(R.id.activity_illegal_detail_ivDateNextDay)
  ImageView ivDateNextDay;
  @BindView(R.id.activity_illegal_detail_recyclerView)
  MyRecyclerView recyclerView;
  @BindView(R.id.activity_illegal_detail_recyclerParentLayout)
  ZCJBPullToRefreshLayout refreshLayout;

  private LinearLayoutManager layoutManager;//上拉加载新的一页后,用于自动滚动到新加载的数据

  private IllegalDetailPresenter presenter;
  private IllegalDetailListAdapter listAdapter;
  private int queryType;//查询类型
  private int dateType;//日期类型，1为按日，否则按月
  /**
   * baseDate is yesterday at the current time of day, fixed when the views are set up; it caps
   * month picks and shortens the end date of yesterday's month. currentDate is a scratch value
   * re-parsed from tvCurrentDate on each click.
   */
  private DateTime currentDate, baseDate;
  private int totalPage;//总页数
  /**
   * The 1-based page last requested; onLoadFailed rolls it back when a later page fails.
   */
  private int pageNumber = 1;
  /**
   * Static so that list item holders can tag their analytics events with the page title without
   * holding the activity; it keeps the title of the most recently initialised instance.
   */
  public static String currentTitle;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_illegal_detail);
    ButterKnife.bind(this);

    initViews();
  }

  /**
   * Requests the first page again using the date shown in tvCurrentDate.
   */
  @Override
  public void refreshData() {
    pageNumber = 1;
    showWaiting();
    requestBills();
  }

  @Override
  public void initData(Bundle bundle) {
    // The bundle must carry title, dateTime, type and queryType, and a missing title makes
    // toString throw. dateTime must be text DateTime.parse accepts, because every click and
    // request re-parses what is set here.
    currentTitle = bundle.get("title").toString();
    toolbar.setTitle(bundle.get("title").toString());
    toolbar.setTitleTextColor(Color.WHITE);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);//给左上角图标的左边加上一个返回的图标

    tvCurrentDate.setText(bundle.getString("dateTime"));
    dateType = bundle.getInt("type");
    queryType = bundle.getInt("queryType");
    // This comes last because requestBills reads tvCurrentDate, dateType and queryType, all set
    // just above.
    refreshData();
  }

  private void initViews() {
    resetBaseDate();
    presenter = new IllegalDetailPresenter(this);
    layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(OrientationHelper.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    listAdapter = new IllegalDetailListAdapter(this);
    recyclerView.setAdapter(listAdapter);
    refreshLayout.setOnRefreshListener(refreshListener);
    refreshLayout.setTryAgainClickListener(tryAgainListener);
  }

  /*
   * 前一天,后一天,前一月,后一月 的点击事件不同,需要区分查询类型
   * 当前如果为按日查营运,点左右就按天处理
   * 如果为按月查询,点击左右就按月处理
   * */
  @OnClick({R.id.activity_illegal_detail_ivDateLastDay, R.id.activity_illegal_detail_ivDateNextDay, R.id.activity_illegal_detail_tvCurrentDate})
  public void onClick(View view) {
    switch (view.getId()) {
      //前一天(或前一月)，点击之后日期后退，然后重新加载数据
      case R.id.activity_illegal_detail_ivDateLastDay:
        // Re-parsing gives midnight of the shown day in day mode, or the first of the shown month
        // in month mode.
        currentDate = DateTime.parse(tvCurrentDate.getText().toString());
        //判断当前的日期类型
        if (dateType == 1) {
          FirebaseEvent.trackFirebaseEvent(currentTitle, "查询上一天");
          currentDate = currentDate.minusDays(1);
          tvCurrentDate.setText(currentDate.toString("YYYY-MM-dd"));
        } else {
          FirebaseEvent.trackFirebaseEvent(currentTitle, "查询上一月");
          currentDate = currentDate.minusMonths(1);
          tvCurrentDate.setText(currentDate.toString("YYYY-MM"));
        }
        refreshData();
        break;
      //后一天(或后一月)，点击之后日期前进，然后重新加载数据
      case R.id.activity_illegal_detail_ivDateNextDay:
        currentDate = DateTime.parse(tvCurrentDate.getText().toString());
        if (dateType == 1) {
          FirebaseEvent.trackFirebaseEvent(currentTitle, "查询下一天");
          // Stepping forward stops at yesterday: if the shown day already equals yesterday's day,
          // only a toast is shown and no request is made.
          if (currentDate.toString("YYYY-MM-dd").equals(DateTime.now().minusDays(1).toString("YYYY-MM-dd"))) {
            ToastUtil.show("已选择到最近日期~");
            return;
          }
          currentDate = currentDate.plusDays(1);
          tvCurrentDate.setText(currentDate.toString("YYYY-MM-dd"));
          refreshData();
        } else {
          FirebaseEvent.trackFirebaseEvent(currentTitle, "查询下一月");
          // The limit is yesterday's month, so on the first of a month the previous month is the
          // latest reachable.
          if (currentDate.toString("YYYY-MM").equals(DateTime.now().minusDays(1).toString("YYYY-MM"))) {
            ToastUtil.show("已选择到最近月份~");
            return;
          }
          currentDate = currentDate.plusMonths(1);
          tvCurrentDate.setText(currentDate.toString("YYYY-MM"));
          refreshData();
        }
        break;
      case R.id.activity_illegal_detail_tvCurrentDate:
        currentDate = DateTime.parse(tvCurrentDate.getText().toString());
        if (dateType == 1) {
          FirebaseEvent.trackFirebaseEvent(currentTitle, "查询特定日期");
          SdkDatePickerDialog dayPicker = new SdkDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
              // DatePicker months are 0-based, hence month + 1; the picker is opened with
              // getMonthOfYear() - 1 for the same reason.
              currentDate = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
              // A day after ChartDataUtils.getYesterdayEnd() is rejected and the shown date stays as it
              // was.
              if (currentDate.getMillis() > ChartDataUtils.getYesterdayEnd().getMillis()) {
                ToastUtil.show("最大查询日期不能超过" + ChartDataUtils.getYesterdayEnd().toString("yyyy-MM-dd"));
                return;
              }
              tvCurrentDate.setText(currentDate.toString("YYYY-MM-dd"));
              refreshData();
            }
          }, currentDate.getYear(), currentDate.getMonthOfYear() - 1, currentDate.getDayOfMonth());
          // The maximum is the last millisecond of yesterday, so the calendar does not offer
          // today; the check in onDateSet still guards the chosen value.
          dayPicker.getDatePicker().setMaxDate(ChartDataUtils.getYesterdayEnd().millisOfDay().withMaximumValue().getMillis());
          dayPicker.show();
        } else {
          FirebaseEvent.trackFirebaseEvent(currentTitle, "查询特定月份");
          SpinnerDatePickerDialog dialog = new SpinnerDatePickerDialog(this, R.style.SpinnerDatePickerDialogTheme,
                  new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                      currentDate = DateTime.parse(year + "-" + (monthOfYear + 1));
                      // The parsed value is the first of the chosen month. Months after
                      // yesterday's month start after baseDate and are rejected, while yesterday's
                      // own month starts before it and is accepted.
                      if (currentDate.getMillis() > baseDate.getMillis()) {
                        ToastUtil.show("已选择到最近月份~");
                        return;
                      }
                      tvCurrentDate.setText(currentDate.toString("YYYY-MM"));
                      refreshData();
                    }
                  }, currentDate.getYear(), currentDate.getMonthOfYear() - 1,
                  currentDate.getDayOfMonth());
          dialog.show();
        }
    }
  }


  //判断当前状态刷新还是加载
  private PullToRefreshLayout.OnRefreshListener refreshListener = new PullToRefreshLayout.OnRefreshListener() {
    @Override
    public void onLoadMore(View pullUpView) {
      // Example: with totalPage 3 and pageNumber 3, the check is 4 <= 3, which fails. The spinner
      // is stopped and the last-page toast is shown instead of sending a request.
      if (pageNumber + 1 <= totalPage) {
        loadNextPage();
      } else {
        refreshLayout.finishRefresh();
        ToastUtil.show("已经到最后一页了哦~");
      }
      DevLog.debug("IllegalDetailActivity", "totalPage " + " " + totalPage + " " + " Page" + pageNumber);
    }

    @Override
    public void onRefresh(View pullDownView) {
      refreshData();
    }
  };


  private ZCJBPullToRefreshLayout.TryAgainListener tryAgainListener = new ZCJBPullToRefreshLayout.TryAgainListener() {
    @Override
    public void tryAgainClick() {
      refreshData();
    }
  };

  private void loadNextPage() {
    // 下一页
    pageNumber++;

    // The incremented page is sent; if that request fails, onLoadFailed decrements it again so the
    // next pull retries the same page.
    requestBills();
  }

  @Override
  public void onBillsLoaded(List<String> bills, int totalPage) {
    this.totalPage = totalPage;//加载进来的totalPage要赋给成员变量,给判断是否加载更多用
    refreshLayout.finishRefresh();
    hideWaiting();

    // totalPage is stored before this check, so an empty result still updates the paging bound.
    if (bills == null || bills.isEmpty()) {
      refreshLayout.showNoDataView();
      return;
    }

    refreshLayout.showContentView();
    listAdapter.setItems(bills);
  }

  @Override
  public void onLoadFailed(String message) {
    // Only pages past the first are rolled back; a failed refresh leaves pageNumber at 1.
    if (pageNumber > 1) {
      pageNumber--;
    }
    refreshLayout.showNetFailView();
    hideWaiting();
    ToastUtil.show(message);
  }

  @Override
  public void onMoreBillsLoaded(List<String> items) {
    refreshLayout.finishRefresh();
    hideWaiting();
    // New rows are appended to the existing list. The scroll below moves one row past the last
    // fully visible row, so the first of them comes into view.
    listAdapter.appendItems(items);
    //滑动到指定位置
    recyclerView.getLayoutManager().scrollToPosition(layoutManager.findLastCompletelyVisibleItemPosition() + 1);
  }

  private void resetBaseDate() {
    // This is yesterday at the current time of day, not midnight; both month checks compare
    // against this exact value.
    baseDate = DateTime.now().minusDays(1);
    currentDate = baseDate;
  }

  /**
   * 用所选日期来作为请求参数
   */
  private void requestBills() {

    IllegalUsedBillDetailReqBean reqBean = new IllegalUsedBillDetailReqBean();

    reqBean.sitecode = AppPrefs.getInstance().getCurrentUser().siteCode;
    reqBean.querytype = queryType;//查询类型
    reqBean.objectsperpage = 50;//每页条目数量
    reqBean.pagenumber = pageNumber;//页码

    if (dateType == 1) {
      reqBean.startdate = DateTime.parse(tvCurrentDate.getText().toString());
      reqBean.enddate = reqBean.startdate;
    } else {
      /*
       * 如果所选月份就是昨天所在的月份,结束时间为该月的昨天那一日
       * 否则结束时间为月底最后一天
       * */
      reqBean.startdate = DateTime.parse(tvCurrentDate.getText().toString());
      // Example: if yesterday is the 15th and the chosen month is yesterday's month, start is the
      // 1st and end is start plus 14 days, the 15th. Any earlier month ends on its last day.
      if (reqBean.startdate.toString("YYYY-MM").equals(baseDate.toString("YYYY-MM"))) {
        reqBean.enddate = reqBean.startdate.plusDays(baseDate.getDayOfMonth() - 1);
      } else {
        reqBean.enddate = reqBean.startdate.dayOfMonth().withMaximumValue();
      }
    }

    presenter.loadBills(reqBean);
  }

}
