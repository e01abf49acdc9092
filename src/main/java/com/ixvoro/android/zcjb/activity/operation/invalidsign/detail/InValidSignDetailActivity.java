/*
 * Shows a paged list of invalid-sign records for one site, optionally for one courier, by day or
 * by month, with controls to step through, pick or switch the period. start packs the launch
 * parameters into a bundle; initData reads them back, builds the request model and starts the
 * first load. Every load goes through loadPage, which writes the shown period into dateTV, sets
 * the request offset and calls the presenter's day or month query. Replies come back through
 * showDetail, which replaces the list, showItems, which appends to it, or showError. offset counts
 * the rows already shown, so pull-down refresh and period changes reset it while load-more
 * continues from it.
 */
package com.ixvoro.android.zcjb.activity.operation.invalidsign.detail;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.model.bean.request.InValidSignDetailReqModel;
import com.ixvoro.android.zcjb.model.bean.response.InValidSignDetailResModel;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog;
import com.ixvoro.android.zcjb.view.SpinnerDatePickerDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

public class InValidSignDetailActivity extends BaseActivity implements InValidSignDetailContract.View {

    /**
     * dateTimeType 1 means day view and any other value means month view; dateTime must be text
     * DateTime.parse accepts, in yyyy-MM-dd or yyyy-MM form.
     */
    public static void start(@NonNull String siteCode, @Nullable String courierCode, int dateTimeType, @NonNull String dateTime) {
        Bundle bundle = new Bundle();
        bundle.putString("SITE_CODE", siteCode);
        // The courier key is added only when there is a courier code, because initData checks for
        // the key to decide on a courier-scoped request.
        if (courierCode != null) {
            bundle.putString("COURIER_CODE", courierCode);
        }
        bundle.putInt("DATE_TYPE", dateTimeType);

        bundle.putString("DATE_PARAM", dateTime);

        ActivityStack.jump().setTarget(InValidSignDetailActivity.class)
                .setExtras(bundle)
                .start();
    }

    private InValidSignDetailPresenterImpl presenter;

    private InValidSignDetailReqModel requestModel;

    private int dateType;
    private DateTime currentDate;
    /**
     * Latest allowed day, fixed once from getYesterdayEnd when the activity is built; the date
     * picker checks call getYesterdayEnd again instead of reading this field.
     */
    private final DateTime today = ChartDataUtils.getYesterdayEnd();
    /**
     * Number of rows already shown; it is sent as the next page's offset and grows by the size of
     * each page received.
     */
    private int offset = 0;

    @BindView(R.id.activity_in_valid_sign_toolbar) Toolbar toolbar;
    @BindView(R.id.activity_in_valid_sign_lastIV) ImageView lastIV;
    @BindView(R.id.activity_in_valid_sign_nextIV) ImageView nextIV;
    @BindView(R.id.activity_in_valid_sign_dateTV) TextView dateTV;
    @BindView(R.id.activity_in_valid_sign_numTV) TextView numTV;
    @BindView(R.id.activity_in_valid_sign_courierTitleTV) TextView courierTitleTV;
    @BindView(R.id.activity_in_valid_sign_recyclerView) RecyclerView recyclerView;
    @BindView(R.id.smlRefresh) SmartRefreshLayout smlRefresh;
    @BindView(R.id.txtDay) TextView mTxtDay;
    @BindView(R.id.txtMonth) TextView mTxtMonth;

    /**
     * Views are bound before initViews touches them, and initViews creates the presenter that
     * later loads use.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_valid_sign_detail);
        ButterKnife.bind(this);
        initViews();
        initRefresh();
    }

    private void initRefresh() {
        // The combined listener set just below also installs a refresh handler with this same
        // body, so pull-down behaves the same either way.
        smlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down goes back to the first page, so the offset restarts at zero.
                offset = 0;
                loadPage(offset);
            }
        });
        // Pull-down reloads from the start, load-more continues from the current offset
        smlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPage(offset);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                offset = 0;
                loadPage(offset);
            }
        });
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_btn_refresh, menu);
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Only the refresh item triggers the event and the reload; every item, refresh included,
        // still goes on to the superclass.
        if (item.getItemId() == R.id.menu_refresh) {
            FirebaseEvent.trackFirebaseEvent("无效签收详情页", "");
            refreshData();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Tab state follows dateType: 1 selects the day tab, and any other value selects the month
     * tab.
     */
    private void updateDateTabs(int dateType) {
        if (dateType == 1) {
            mTxtDay.setSelected(true);
            mTxtMonth.setSelected(false);
        } else {
            mTxtDay.setSelected(false);
            mTxtMonth.setSelected(true);
        }
    }

    private void initViews() {
        toolbar.setTitle("无效签收详情");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is held only by the RecyclerView; later code fetches it from there and casts
        // it.
        InValidSignDetailListAdapter adapter = new InValidSignDetailListAdapter(this);
        recyclerView.setAdapter(adapter);

        presenter = new InValidSignDetailPresenterImpl(this);
    }

    @OnClick({R.id.txtMonth, R.id.txtDay, R.id.activity_in_valid_sign_lastIV, R.id.activity_in_valid_sign_nextIV, R.id.activity_in_valid_sign_dateTV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtDay:
                // Switching tabs keeps currentDate and reloads from offset zero; tapping the tab
                // that is already active does nothing.
                if (dateType != 1) {
                    dateType = 1;
                    updateDateTabs(dateType);
                    refreshData();
                }
                break;
            case R.id.txtMonth:
                if (dateType != 2) {
                    dateType = 2;
                    updateDateTabs(dateType);
                    refreshData();
                }
                break;
            case R.id.activity_in_valid_sign_dateTV:
                // The shown text is parsed back, so dateTV must hold the last loaded period before
                // these branches run; in month view yyyy-MM parses to the first day of that month.
                currentDate = DateTime.parse(dateTV.getText().toString());
                if (dateType == 1) {
                    FirebaseEvent.trackFirebaseEvent("无效签收详情页", "查询特定日期");
                    SdkDatePickerDialog dialog = new SdkDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // DatePicker months are zero-based, so month + 1 turns picker month 2
                            // into calendar month 3.
                            currentDate = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                            // A day later than the end of yesterday is refused with a toast
                            // instead of a reload.
                            if (currentDate.getMillis() > ChartDataUtils.getYesterdayEnd().getMillis()) {
                                AppUtils.showToast("最大查询日期不能超过" + ChartDataUtils.getYesterdayEnd().toString("yyyy-MM-dd"));
                            } else {
                                refreshData();
                            }
                        }
                    }, currentDate.getYear(), currentDate.getMonthOfYear() - 1, currentDate.getDayOfMonth());
                    DatePicker datePicker = dialog.getDatePicker();
                    // The calendar is limited to the window from five months before yesterday up
                    // to the end of yesterday, the same range the arrow buttons allow.
                    datePicker.setMaxDate(ChartDataUtils.getYesterdayEnd().millisOfDay().withMaximumValue().getMillis());
                    datePicker.setMinDate(ChartDataUtils.getYesterdayEnd().minusMonths(5).millisOfDay().withMaximumValue().getMillis());
                    dialog.show();
                } else {
                    FirebaseEvent.trackFirebaseEvent("无效签收详情页", "");
                    SpinnerDatePickerDialog dialog = new SpinnerDatePickerDialog(this,
                            R.style.SpinnerDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                    // Only year and month are used; the picked month is compared
                                    // at its first instant, so it passes unless that instant is
                                    // after the latest allowed day.
                                    DateTime pickedMonth = DateTime.parse(year + "-" + (month + 1));
                                    if (pickedMonth.isAfter(today)) {
                                        AppUtils.showToast("已选择到最近月份~");
                                        return;
                                    }
                                    currentDate = pickedMonth;
                                    normalizeDate();
                                    refreshData();
                                }
                            },
                            currentDate.getYear(),
                            currentDate.getMonthOfYear() - 1,
                            currentDate.getDayOfMonth(),
                            true);
                    dialog.show();
                }
                break;
            case R.id.activity_in_valid_sign_lastIV:
                currentDate = DateTime.parse(dateTV.getText().toString());
                if (dateType == 1) {
                    FirebaseEvent.trackFirebaseEvent("无效签收详情页", "");
                    String date = currentDate.toString("YYYY-MM-dd");

                    // In day view, stepping back stops at the day exactly five months before the
                    // latest day; for example, if the latest day is the 20th of month M, the arrow
                    // stops at the 20th of month M-5.
                    if(date.equals(today.minusMonths(5).toString("YYYY-MM-dd"))) {
                        AppUtils.showToast("最多只能查询6个月~");
                        return;
                    }

                    currentDate = currentDate.minusDays(1);
                    refreshData();
                } else {
                    FirebaseEvent.trackFirebaseEvent("无效签收详情页", "");
                    String month = currentDate.toString("YYYY-MM");

                    // In month view, stepping back stops at the month five months back, which
                    // gives six months counting the latest one.
                    if(month.equals(today.minusMonths(5).toString("YYYY-MM"))) {
                        AppUtils.showToast("最多只能查询6个月~");
                        return;
                    }

                    // After stepping back a month, normalizeDate moves the date to that month's
                    // first day.
                    currentDate = currentDate.minusMonths(1);
                    normalizeDate();
                    refreshData();
                }
                break;
            case R.id.activity_in_valid_sign_nextIV:
                currentDate = DateTime.parse(dateTV.getText().toString());
                if (dateType == 1) {
                    FirebaseEvent.trackFirebaseEvent("无效签收详情页", "");
                    String date = currentDate.toString("YYYY-MM-dd");
                    // The forward arrow stops at the latest day; the comparison uses only the
                    // formatted date, so the time of day is ignored.
                    if (date.equals(today.toString("YYYY-MM-dd"))) {
                        AppUtils.showToast("已选择到最近日期~");
                    } else {
                        currentDate = currentDate.plusDays(1);
                        refreshData();
                    }
                } else {
                    FirebaseEvent.trackFirebaseEvent("无效签收详情页", "");
                    String month = currentDate.toString("YYYY-MM");
                    if (month.equals(today.toString("YYYY-MM"))) {
                        AppUtils.showToast("已选择到最近月份~");
                    } else {
                        // Stepping forward into the latest month lands on the latest day through
                        // normalizeDate, not on the first of that month.
                        currentDate = currentDate.plusMonths(1);
                        normalizeDate();
                        refreshData();
                    }
                }
                break;
        }
    }

    // The current month is shown up to the latest date, earlier months from their first day
    private void normalizeDate() {
        // For example, with the latest day on the 20th, a date in that same month becomes the
        // 20th, and a date in the month before becomes that month's 1st.
        if (currentDate.toString("YYYY-MM").equals(today.toString("YYYY-MM"))) {
            currentDate = ChartDataUtils.getYesterdayEnd();
        } else {
            currentDate = DateTime.parse(currentDate.toString("YYYY-MM") + "-01");
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        presenter.refresh();
    }

    @Override public void initData(Bundle data) {
        // Without a bundle, no load starts and requestModel stays null; loadPage needs the model,
        // and hasRequestModel lets callers check for it first.
        if (data == null) {
            return;
        }
        requestModel = new InValidSignDetailReqModel();

        // A missing DATE_TYPE reads as 0, which acts as month view wherever dateType is tested.
        dateType = data.getInt("DATE_TYPE");

        if (data.containsKey("SITE_CODE")) {
            requestModel.siteCode = data.getString("SITE_CODE");
        }
        // A courier code limits the request to one employee and hides courierTitleTV while keeping
        // its space, since it is set INVISIBLE.
        if (data.containsKey("COURIER_CODE")) {
            requestModel.employeeCode = data.getString("COURIER_CODE");
            courierTitleTV.setVisibility(View.INVISIBLE);
        }

        // DATE_PARAM is required here; a missing or unparseable value makes DateTime.parse throw.
        currentDate = DateTime.parse(data.getString("DATE_PARAM"));
        updateDateTabs(dateType);
        refreshData();
    }

    public boolean hasRequestModel() {
        return requestModel != null;
    }

    @Override public void refreshData() {
        // Resets paging and requests the first page before showing the waiting indicator; each
        // view callback hides the indicator again through finishRefresh.
        offset = 0;
        loadPage(offset);
        showWaiting();
    }

    private void loadPage(int offset) {
        if (dateType == 1) {
            // dateTV is written before the request is made, so it shows the requested period even
            // if the load fails, and the date controls later parse this text.
            dateTV.setText(currentDate.toString("YYYY-MM-dd"));
            requestModel.offset = offset;
            presenter.loadByDay(requestModel, currentDate);
        } else {
            dateTV.setText(currentDate.toString("YYYY-MM"));
            requestModel.offset = offset;
            presenter.loadByMonth(requestModel, currentDate);
        }
    }

    /**
     * Replaces the whole list with a first page; an empty result clears the count text and the
     * list and leaves offset unchanged, while a non-empty result moves offset forward by the page
     * size.
     */
    @SuppressLint("") @Override public void showDetail(final InValidSignDetailResModel model) {
        finishRefresh();
        if (ChartDataUtils.isEmptyList(model.list)) {
            numTV.setText("");
            ((InValidSignDetailListAdapter)recyclerView.getAdapter()).setItems(model.list);
        } else {
            numTV.setText("(仅限本站点)\u65E0效签收数量\uFF1A" + model.total);
            ((InValidSignDetailListAdapter)recyclerView.getAdapter()).setItems(model.list);
            // For example, a first page of 20 rows sets offset to 20, so the next load-more asks
            // for rows starting at 20.
            offset += model.list.size();
        }
    }

    @Override public void showItems(List<InValidSignDetailResModel.ZcjbInvalidSignItemResModel> items) {
        finishRefresh();
        // A null or empty page means no more rows: a toast is shown and offset stays the same, so
        // another load-more repeats the same request.
        if(items == null||items.size() ==0){
            AppUtils.showToast("没有更多数据了");
            return;
        }
        ((InValidSignDetailListAdapter)Objects.requireNonNull(recyclerView.getAdapter())).addItems(items);
        offset += items.size();
    }

    @Override public void showError(String error) {
        finishRefresh();
        AppUtils.showToast(error);
    }

    private void finishRefresh() {
        // Both pull states are ended because the request may have come from a refresh, a load-more
        // or a plain reload.
        hideWaiting();
        smlRefresh.finishRefresh();
        smlRefresh.finishLoadMore();
    }

}
