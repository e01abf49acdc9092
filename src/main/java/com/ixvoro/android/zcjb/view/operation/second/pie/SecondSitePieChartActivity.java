/*
 * Lists per-site figures for one chosen day or month, and lets the user step the date, pick a
 * date, or switch between day and month before the data is requested again. initData reads the
 * selected date, data type and date type from the launch Bundle, sizes the header columns, creates
 * the presenter and calls reload. reload fills billRequest with a time range and the site code and
 * hands it to the presenter, which answers through showItems or showError. dataType chooses the
 * titles, the column layout and whether tapping a row opens a detail chart. dateType 1 means daily
 * and 2 means monthly. The presenter is created only in initData, so reload does nothing until
 * initData has run with a date.
 */
package com.ixvoro.android.zcjb.view.operation.second.pie;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.percentlayout.widget.PercentLayoutHelper;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.androidlibs.common.json.JsonSerializer;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.AppConfig3;
import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;
import com.ixvoro.android.zcjb.model.bean.response.ValidSignDetailResModel;
import com.ixvoro.android.zcjb.tracking.Logger;
import com.ixvoro.android.zcjb.util.DateUtil;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.ixvoro.android.zcjb.view.bean.SecondSiteDataUIBean;
import com.ixvoro.android.zcjb.view.manager.ActivityNavigator;
import com.ixvoro.android.zcjb.view.operation.second.chart.SendDetailChartActivity;
import com.ixvoro.android.zcjb.view.operation.second.select.SelectSecondSiteActivity;
import com.ixvoro.android.zcjb.view.widget.DayPickerDialog;
import com.ixvoro.android.zcjb.view.widget.SpinnerDatePickerDialog;

import java.util.List;

import org.joda.time.DateTime;

@SuppressLint("NonConstantResourceId")
public class SecondSitePieChartActivity extends BaseActivity implements SecondSitePieContract.ActivityContract {

    @BindView(R.id.activity_second_site_send_toolbar)
    Toolbar toolbar;

    @BindView(R.id.activity_second_site_send_selectDateTV)
    TextView selectDateTV;

    @BindView(R.id.activity_second_site_send_recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.activity_second_site_send_contrastBtn)
    Button contrastBtn;

    @BindView(R.id.txtDay)
    TextView mTxtDay;

    @BindView(R.id.txtMonth)
    TextView mTxtMonth;
    @BindView(R.id.view_second_site_list_item_siteNumTV)
    TextView mTxtSecondTitle;
    @BindView(R.id.view_second_site_list_item_sitePercentTV)
    TextView mTxtWeightTile;
    @BindView(R.id.view_second_site_list_item_siteNameTV)
    TextView mTxtSiteName;

    /**
     * Built in initViews; a row tap opens SendDetailChartActivity only when dataType is 1.
     */
    private SecondSiteListAdapter listAdapter;
    private SecondSitePieContract.SitePresenter presenter;
    /**
     * One request object, reused and overwritten on every reload.
     */
    private ZcjbSiteBillReqBean billRequest;
    /**
     * Stays null if the launch Bundle has no date, which keeps reload and presenter creation from
     * happening.
     */
    private DateTime selectedDate;
    /**
     * Set once to DateUtil.now() in initViews; it is the upper bound for stepping forward and the
     * reference for the earliest reachable date.
     */
    private DateTime latestDate;
    /**
     * Taken from the Bundle: 1, 2 and 4 set the header text and layout, 3 only sets the toolbar
     * title, and the value is also passed to the presenter and the adapter.
     */
    private int dataType = 0;
    /**
     * 1 is daily and 2 is monthly; with any other value, reload leaves the range fields of
     * billRequest as they were.
     */
    private int dateType = 0;
    /**
     * Checked before the comparison screen opens; its siteList is serialized to JSON for that
     * screen.
     */
    private SecondSiteDataUIBean siteData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_site_send);
        // Binding must come before setSupportActionBar and initViews, because both use the bound
        // toolbar, recyclerView and contrastBtn.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_btn_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The refresh item sends the request again for the current range; other items go to the
        // superclass.
        int id = item.getItemId();
        if (id == R.id.menu_refresh) {
            reload();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.activity_second_site_send_beforeDateBtn, R.id.activity_second_site_send_nextDateBtn,
            R.id.activity_second_site_send_selectDateTV, R.id.activity_second_site_send_contrastBtn, R.id.txtDay, R.id.txtMonth})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_second_site_send_beforeDateBtn: {//左
                switch (dateType) {
                    case 1:
                        // The zero-padded year-first strings sort like dates. The back button
                        // stops once the selected day is on or before the same day-of-month five
                        // months before latestDate.
                        if (selectedDate.toString("yyyy-MM-dd").compareTo(latestDate.minusMonths(5).toString("yyyy-MM-dd")) <= 0) {
                            ToastUtil.show("最多只能查询6个月~");
                            return;
                        }
                        selectedDate = selectedDate.minusDays(1);
                        selectDateTV.setText(selectedDate.toString("yyyy-MM-dd"));
                        break;
                    case 2:
                        // Months compare the same way, so the earliest month is five before
                        // latestDate's, six months in all counting the current one.
                        if (selectedDate.toString("yyyy-MM").compareTo(latestDate.minusMonths(5).toString("yyyy-MM")) <= 0) {
                            ToastUtil.show("最多只能查询6个月~");
                            return;
                        }
                        selectedDate = selectedDate.minusMonths(1);
                        // Normalizing after the step puts a past month on its 1st, or on the
                        // current time when the step lands in latestDate's month.
                        normalizeSelectedDate();
                        selectDateTV.setText(selectedDate.toString("yyyy-MM"));
                        break;
                }
                reload();
                break;
            }
            case R.id.activity_second_site_send_nextDateBtn: {//右
                switch (dateType) {
                    case 1:
                        // The forward button stops once the selected day or month equals
                        // latestDate's.
                        if (selectedDate.toString("yyyy-MM-dd").equals(latestDate.toString("yyyy-MM-dd"))) {
                            ToastUtil.show("最新数据只能查询到：" + latestDate.toString("yyyy-MM-dd"));
                            return;
                        }
                        selectedDate = selectedDate.plusDays(1);
                        selectDateTV.setText(selectedDate.toString("yyyy-MM-dd"));
                        break;
                    case 2:
                        if (selectedDate.toString("yyyy-MM").equals(latestDate.toString("yyyy-MM"))) {
                            ToastUtil.show("最新数据只能查询到：" + latestDate.toString("yyyy-MM"));
                            return;
                        }
                        selectedDate = selectedDate.plusMonths(1);
                        normalizeSelectedDate();
                        selectDateTV.setText(selectedDate.toString("yyyy-MM"));
                        break;
                }
                reload();
                break;
            }
            case R.id.activity_second_site_send_selectDateTV: {
                switch (dateType) {
                    case 1:
                        // Daily picker; the listener checks the choice against the current time
                        // from DateUtil.now() rather than latestDate.
                        DayPickerDialog dialog = new DayPickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // DatePicker months are zero-based, hence the +1; the parsed
                                // DateTime is at the start of that day.
                                DateTime selectTime = DateTime.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                if (selectTime.getMillis() > DateUtil.now().getMillis()) {
                                    ToastUtil.show("最大查询日期不能超过" + DateUtil.now().toString("yyyy-MM-dd"));
                                    return;
                                }
                                selectedDate = selectTime;
                                selectDateTV.setText(selectedDate.toString("yyyy-MM-dd"));
                                reload();
                            }
                        }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());

                        DatePicker datePicker = dialog.getDatePicker();
                        // withMaximumValue on millisOfDay gives the last millisecond of the day,
                        // so the picker spans from five months ago up to the end of today.
                        datePicker.setMaxDate(DateUtil.now().millisOfDay().withMaximumValue().getMillis());
                        datePicker.setMinDate(DateUtil.now().minusMonths(5).millisOfDay().withMaximumValue().getMillis());
                        dialog.show();
                        break;
                    case 2:
                        SpinnerDatePickerDialog spinnerDatePickerDialog = new SpinnerDatePickerDialog(this, R.style.SpinnerDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // Builds midnight on the 1st of the picked month. latestDate's own
                                // month passes the check because its 1st is not after latestDate;
                                // normalizing then turns that month into the current time.
                                DateTime pickedMonth = new DateTime(year, month + 1, 1, 0, 0);
                                if (pickedMonth.isAfter(latestDate)) {
                                    ToastUtil.show("最新数据只能查询到：" + latestDate.toString("yyyy-MM"));
                                    return;
                                }
                                selectedDate = pickedMonth;
                                selectDateTV.setText(selectedDate.toString("yyyy-MM"));
                                normalizeSelectedDate();
                                reload();
                            }
                        }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth(), true);

                        spinnerDatePickerDialog.show();
                        break;
                }
                // This runs as soon as the dialog is shown, with the unchanged selectedDate; a
                // valid pick later calls reload again from the listener.
                reload();
                break;
            }
            case R.id.activity_second_site_send_contrastBtn: {
                // Passes dataType, dateType, the selected date as a day string and the site list
                // JSON to SelectSecondSiteActivity.
                if (siteData == null || siteData.siteList == null) {
                    ToastUtil.show("没有二级站点");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("second_site_data_type", dataType);
                bundle.putInt("page_date_type", dateType);
                bundle.putString("second_site_selected_date_key", selectedDate.toString("yyyy-MM-dd"));
                bundle.putString("site_uibean_arr_json", JsonSerializer.toJson(siteData.siteList));
                ActivityNavigator.getInstance()
                        .target(SelectSecondSiteActivity.class)
                        .extras(bundle)
                        .start();
                break;
            }
            case R.id.txtDay: {
                // The value changes only when it differs, so tapping the active tab again sends no
                // request.
                if (dateType != 1) {
                    dateType = 1;
                    updateDateTabs(dateType);
                    reload();
                }
                break;
            }
            case R.id.txtMonth: {
                if (dateType != 2) {
                    dateType = 2;
                    updateDateTabs(dateType);
                    reload();
                }
                break;
            }
        }
    }

    /**
     * Moves a monthly selection to a canonical day. In latestDate's month it takes the current
     * time, so the request ends today; any other month goes to its 1st at midnight.
     */
    private void normalizeSelectedDate() {
        //如果是本月再查本月，重置为当前时间，不然默认为1号
        if (selectedDate.toString("YYYY-MM").equals(latestDate.toString("YYYY-MM"))) {
            selectedDate = DateUtil.now();
        } else {
            selectedDate = DateTime.parse(selectedDate.toString("YYYY-MM") + "-01");
        }
    }

    private void initViews() {
        billRequest = new ZcjbSiteBillReqBean();
        // Fixed when the screen is created, so the limits do not move while the screen stays open.
        latestDate = DateUtil.now();
        contrastBtn.setSelected(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Row taps pass on the item name, the item id and the date text as shown, which is
        // yyyy-MM-dd or yyyy-MM depending on dateType.
        listAdapter = new SecondSiteListAdapter(this) {
            @Override
            protected void onItemSelected(ValidSignDetailResModel.ValidSignItemResModel item) {
                if (dataType == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("date_name", item.name);
                    bundle.putLong("site_id", item.id);
                    bundle.putString("date_time", selectDateTV.getText().toString());
                    ActivityNavigator.getInstance()
                            .extras(bundle)
                            .target(SendDetailChartActivity.class)
                            .start();
                }
            }
        };
        recyclerView.setAdapter(listAdapter);
    }

    private void updateDateTabs(int dateType) {
        // Any value other than 1, including 0, selects the month tab.
        if (dateType == 1) {//按日
            mTxtDay.setSelected(true);
            mTxtMonth.setSelected(false);
        } else {
            mTxtDay.setSelected(false);
            mTxtMonth.setSelected(true);
        }
    }

    @Override
    public void reload() {
        // Before initData has supplied a date and created the presenter, this returns without
        // sending anything.
        if (selectedDate == null || presenter == null) {
            return;
        }
        switch (dateType) {
            case 1:
                selectDateTV.setText(selectedDate.toString("yyyy-MM-dd"));
                // The daily range runs from the start to the end of the selected day, using
                // DateUtil.
                billRequest.fromtime = DateUtil.startOfDay(selectedDate);
                billRequest.totime = DateUtil.endOfDay(selectedDate);
                billRequest.sitecode = AppConfig3.getInstance().getSiteInfo().siteCode;
                break;
            case 2:
                selectDateTV.setText(selectedDate.toString("yyyy-MM"));
                // The monthly range starts on the first day of selectedDate's month.
                billRequest.fromtime = selectedDate.dayOfMonth().withMinimumValue();
                //如果要查询月份就是当前月就只查询到今天
                if (latestDate.getYear() == selectedDate.getYear() && latestDate.getMonthOfYear() == selectedDate.getMonthOfYear()) {
                    billRequest.totime = latestDate;
                } else {
                    billRequest.totime = selectedDate.dayOfMonth().withMaximumValue();
                }
                // Extends either end value to the end of its day.
                billRequest.totime = DateUtil.endOfDay(billRequest.totime);
                billRequest.sitecode = AppConfig3.getInstance().getSiteInfo().siteCode;
                break;
        }

        // The waiting indicator shown here is hidden in showItems or showError.
        showWaiting();
        presenter.loadSiteBill(billRequest, dataType);
    }

    @Override
    public void initData(Bundle data) {
        // With no Bundle, nothing is set, not even the presenter, so the list stays empty.
        if (data == null)
            return;

        if (data.containsKey("second_site_selected_date_key")) {
            selectedDate = DateTime.parse(data.getString("second_site_selected_date_key"));
        }

        if (data.containsKey("second_site_data_type")) {
            dataType = data.getInt("second_site_data_type");
        }

        // Header text and column layout follow dataType; 3 leaves the layout unchanged and sets
        // the toolbar title instead.
        switch (dataType) {
            case 1:
                mTxtSecondTitle.setText("出件量");
                applyTypeLayout(true);
                break;
            case 2:
                mTxtSecondTitle.setText("有效签收量");
                applyTypeLayout(false);
                break;
            case 3:
                toolbar.setTitle("二级站点签收件量详情");
                break;
            case 4:
                mTxtSecondTitle.setText("派件量");
                applyTypeLayout(false);
                break;
        }

        if (data.containsKey("page_date_type")) {
            dateType = data.getInt("page_date_type");
        }

        // The display mode is set before any data arrives, so the first showItems already uses it.
        listAdapter.setDisplayMode(dataType);
        // Without a date, the method logs and returns before creating the presenter, so reload
        // stays inert.
        if (selectedDate == null) {
            Logger.log("SecondSitePieChartActivity", "mSelectedTime is null");
            return;
        }

        updateDateTabs(dateType);
        presenter = new SecondSitePresenterImpl(this);
        reload();
    }

    @Override
    public void showItems(List<ValidSignDetailResModel.ValidSignItemResModel> items) {
        // Titles the toolbar by dataType, then hands the rows to the adapter.
        hideWaiting();
        switch (dataType) {
            case 1:
                toolbar.setTitle("一二级站点出件量");
                break;
            case 2:
                toolbar.setTitle("一二级站点有效签收");
                break;
            case 3:
                toolbar.setTitle("二级站点签收件量详情");
                break;
            case 4:
                toolbar.setTitle("一二级站点派件量详情");
                break;
        }
        listAdapter.setValidSignItems(items);
    }

    /**
     * true gives three header columns at 35%, 35% and 30%, with start margins of 35% and 70%, and
     * shows the weight column. false gives two columns at 50% each and hides the weight column.
     */
    private void applyTypeLayout(boolean invisibleRate) {
        PercentRelativeLayout.LayoutParams lpSiteName = (PercentRelativeLayout.LayoutParams) mTxtSiteName.getLayoutParams();
        PercentLayoutHelper.PercentLayoutInfo nameLayoutInfo = lpSiteName.getPercentLayoutInfo();
        PercentRelativeLayout.LayoutParams lpSecondDesc = (PercentRelativeLayout.LayoutParams) mTxtSecondTitle.getLayoutParams();
        PercentLayoutHelper.PercentLayoutInfo secondDescLayoutInfo = lpSecondDesc.getPercentLayoutInfo();
        PercentRelativeLayout.LayoutParams lpWeightDesc = (PercentRelativeLayout.LayoutParams) mTxtWeightTile.getLayoutParams();
        PercentLayoutHelper.PercentLayoutInfo weightDescLayoutInfo = lpWeightDesc.getPercentLayoutInfo();
        if (invisibleRate) {
            nameLayoutInfo.widthPercent = 0.35f;
            secondDescLayoutInfo.widthPercent = 0.35f;
            secondDescLayoutInfo.startMarginPercent = 0.35f;
            weightDescLayoutInfo.widthPercent = 0.3f;
            weightDescLayoutInfo.startMarginPercent = 0.7f;
            mTxtWeightTile.setVisibility(View.VISIBLE);
        } else {
            nameLayoutInfo.widthPercent = 0.5f;
            secondDescLayoutInfo.widthPercent = 0.5f;
            secondDescLayoutInfo.startMarginPercent = 0.5f;
            weightDescLayoutInfo.widthPercent = 0.0f;
            weightDescLayoutInfo.startMarginPercent = 0.0f;
            mTxtWeightTile.setVisibility(View.GONE);
        }
        // The changed percentages only take effect on the next layout pass, so each view requests
        // one.
        mTxtSiteName.requestLayout();
        mTxtSecondTitle.requestLayout();
        mTxtWeightTile.requestLayout();
    }

    @Override
    public void showError(String msg) {
        // Hides the waiting indicator shown by reload and shows the message as a toast.
        hideWaiting();
        ToastUtil.show(msg);
    }
}
