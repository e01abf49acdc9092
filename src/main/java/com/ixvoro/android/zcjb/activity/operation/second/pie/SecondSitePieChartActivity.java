/*
 * Lists sites with their counts for a selected day or month and lets the user step, pick or switch
 * the period. initData reads the selected date, data type and date mode from a Bundle, sets the
 * latest allowed date, adjusts the header columns, creates the presenter and calls refreshData.
 * refreshData fills the shared request with a time range and site code, shows a wait indicator and
 * asks the presenter to load bills. showSignDetails hides the indicator, fills the adapter and
 * keeps the site list that the compare button passes to SelectSecondSiteActivity; showMessage
 * hides the indicator and shows a toast.
 */
package com.ixvoro.android.zcjb.activity.operation.second.pie;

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

import com.ixvoro.android.androidlibs.common.json.JsonUtils;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.bean.SecondSiteDataUIBean;
import com.ixvoro.android.zcjb.activity.bean.SiteUIBean;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.activity.operation.second.chart.SendDetailChartActivity;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;
import com.ixvoro.android.zcjb.model.bean.response.ValidSignDetailResModel;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog;
import com.ixvoro.android.zcjb.view.SpinnerDatePickerDialog;
import com.ixvoro.android.zcjb.view.operation.second.select.SelectSecondSiteActivity;

import java.util.List;

import org.joda.time.DateTime;

@SuppressLint("NonConstantResourceId")
public class SecondSitePieChartActivity extends BaseActivity implements SecondSitePieChartContract.View {

    @BindView(R.id.activity_second_site_send_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_second_site_send_selectDateTV)
    TextView selectDateTV;
    @BindView(R.id.txtDay)
    TextView mTxtDay;
    @BindView(R.id.txtMonth)
    TextView mTxtMonth;
    /**
     * The header row uses the same ids as the item row, so these three views are the column titles
     * above the list.
     */
    @BindView(R.id.view_second_site_list_item_siteNameTV)
    TextView mTxtSiteName;
    @BindView(R.id.view_second_site_list_item_siteNumTV)
    TextView mTxtSecondTitle;
    @BindView(R.id.view_second_site_list_item_sitePercentTV)
    TextView mTxtWeightTile;
    @BindView(R.id.activity_second_site_send_contrastBtn)
    Button contrastBtn;
    @BindView(R.id.activity_second_site_send_recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initData; until then refreshData does nothing.
     */
    private SecondSitePieChartContract.Presenter presenter;
    private DateTime selectedDate;
    /**
     * Latest date that can be queried: the end of today, or the end of yesterday for data type 2.
     * The next button and the month pickers stop here.
     */
    private DateTime maxDate;
    /**
     * One request object serves every load; refreshData overwrites its range and site code each
     * time.
     */
    private ZcjbSiteBillReqBean request;
    private SecondSiteListAdapter adapter;
    private SecondSiteDataUIBean siteData;
    /**
     * Data type from the Bundle (1, 2, 3 or 4 in the switches below); it picks titles, header
     * layout, item fields and whether a row tap opens details.
     */
    private int dataType = 0;
    /**
     * 1 is day mode and 2 is month mode; while it is 0 the date buttons change no date and
     * refreshData sets no range.
     */
    private int dateType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_site_send);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The action bar exists here because the toolbar was installed as it on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_btn_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_refresh) {
            refreshData();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.activity_second_site_send_beforeDateBtn,
            R.id.activity_second_site_send_nextDateBtn,
            R.id.activity_second_site_send_selectDateTV,
            R.id.activity_second_site_send_contrastBtn,
            R.id.txtDay, R.id.txtMonth})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_second_site_send_beforeDateBtn:
                switch (dateType) {
                    case 2:
                        // Month mode can go back to five months before maxDate, six months
                        // counting both ends; yyyy-MM strings compare in date order. Example: with
                        // maxDate in month 8, stepping back stops at month 3.
                        if (selectedDate.toString("yyyy-MM").compareTo(maxDate.minusMonths(5).toString("yyyy-MM")) <= 0) {
                            AppUtils.showToast("最多只能查询6个月~");
                            return;
                        }
                        // minusMonths keeps the day of month, but refreshData widens the range to
                        // the whole month anyway.
                        selectedDate = selectedDate.minusMonths(1);
                        selectDateTV.setText(selectedDate.toString("yyyy-MM"));
                        break;
                    case 1:
                        // Day mode uses the same bound per day: the earliest reachable day is
                        // maxDate minus five months, and yyyy-MM-dd strings also compare in date
                        // order.
                        if (selectedDate.toString("yyyy-MM-dd").compareTo(maxDate.minusMonths(5).toString("yyyy-MM-dd")) <= 0) {
                            AppUtils.showToast("最多只能查询6个月~");
                            return;
                        }
                        selectedDate = selectedDate.minusDays(1);
                        selectDateTV.setText(selectedDate.toString("yyyy-MM-dd"));
                        break;
                }
                refreshData();
                break;
            case R.id.activity_second_site_send_nextDateBtn:
                switch (dateType) {
                    case 2:
                        // Stepping forward stops at the month that holds maxDate.
                        if (selectedDate.toString("yyyy-MM").equals(maxDate.toString("yyyy-MM"))) {
                            AppUtils.showToast("最新数据只能查询到："+maxDate.toString("yyyy-MM"));
                            return;
                        }
                        selectedDate = selectedDate.plusMonths(1);
                        selectDateTV.setText(selectedDate.toString("yyyy-MM"));
                        break;
                    case 1:
                        // Days likewise stop at maxDate's day.
                        if (selectedDate.toString("yyyy-MM-dd").equals(maxDate.toString("yyyy-MM-dd"))) {
                            AppUtils.showToast("最新数据只能查询到："+maxDate.toString("yyyy-MM-dd"));
                            return;
                        }
                        selectedDate = selectedDate.plusDays(1);
                        selectDateTV.setText(selectedDate.toString("yyyy-MM-dd"));
                        break;
                }
                refreshData();
                break;
            case R.id.activity_second_site_send_selectDateTV:
                switch (dateType) {
                    case 2:
                        if (dataType == 1 || dataType == 4) {
                            new SpinnerDatePickerDialog(this, R.style.SpinnerDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                    // DatePicker months start at 0, hence month + 1; the month is
                                    // represented by its first day at midnight.
                                    DateTime pickedMonth = new DateTime(year, month + 1, 1, 0, 0);
                                    // A picked month is kept only if its first day is not after
                                    // maxDate, so the month that holds maxDate is still allowed.
                                    if (pickedMonth.isAfter(maxDate)) {
                                        AppUtils.showToast("最新数据只能查询到："+maxDate.toString("yyyy-MM"));
                                        return;
                                    }
                                    selectedDate = pickedMonth;
                                    selectDateTV.setText(selectedDate.toString("yyyy-MM"));
                                    refreshData();
                                }
                            }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth(), true, true).show();
                        } else {
                            new SpinnerDatePickerDialog(this, R.style.SpinnerDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                    DateTime pickedMonth = new DateTime(year, month + 1, 1, 0, 0);
                                    if (pickedMonth.isAfter(maxDate)) {
                                        AppUtils.showToast("最新数据只能查询到："+maxDate.toString("yyyy-MM"));
                                        return;
                                    }
                                    selectedDate = pickedMonth;
                                    selectDateTV.setText(selectedDate.toString("yyyy-MM"));
                                    refreshData();
                                }
                            }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth(), true).show();
                        }
                        break;
                    case 1:
                        // For types 1 and 4 the day picker allows dates up to the end of today;
                        // other types stop at the end of yesterday. Both reach back to five months
                        // before yesterday's end.
                        if (dataType == 1 || dataType == 4) {
                            SdkDatePickerDialog dialog1 = new SdkDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                    DateTime dateTime = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                                    // The parsed day is at midnight, so picking today gives a time
                                    // before now and is kept; only later days are rejected.
                                    if (dateTime.getMillis() > DateTime.now().getMillis()) {
                                        AppUtils.showToast("最大查询日期不能超过" + DateTime.now().toString("yyyy-MM-dd"));
                                        return;
                                    }
                                    selectedDate = dateTime;
                                    selectDateTV.setText(selectedDate.toString("yyyy-MM-dd"));
                                    refreshData();
                                }
                            }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());
                            DatePicker datePicker1 = dialog1.getDatePicker();
                            datePicker1.setMaxDate(DateTime.now().millisOfDay().withMaximumValue().getMillis());
                            datePicker1.setMinDate(ChartDataUtils.getYesterdayEnd().minusMonths(5).millisOfDay().withMaximumValue().getMillis());
                            dialog1.show();
                        } else {
                            SdkDatePickerDialog dialog2 = new SdkDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                    DateTime dateTime = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                                    // Other types reject any day after yesterday's end; yesterday
                                    // itself parses to its midnight and passes.
                                    if (dateTime.getMillis() > ChartDataUtils.getYesterdayEnd().getMillis()) {
                                        AppUtils.showToast("最大查询日期不能超过" + ChartDataUtils.getYesterdayEnd().toString("yyyy-MM-dd"));
                                        return;
                                    }
                                    selectedDate = dateTime;
                                    selectDateTV.setText(selectedDate.toString("yyyy-MM-dd"));
                                    refreshData();
                                }
                            }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());
                            DatePicker datePicker2 = dialog2.getDatePicker();
                            datePicker2.setMaxDate(ChartDataUtils.getYesterdayEnd().millisOfDay().withMaximumValue().getMillis());
                            datePicker2.setMinDate(ChartDataUtils.getYesterdayEnd().minusMonths(5).millisOfDay().withMaximumValue().getMillis());
                            dialog2.show();
                        }
                        break;

                }
                refreshData();
                break;

            case R.id.activity_second_site_send_contrastBtn:
                // siteData is null until showSignDetails has received a list, so the button only
                // works after a load has returned data.
                if (siteData == null || siteData.siteList == null) {
                    AppUtils.showToast("没有二级站点");
                    return;
                }
                // SelectSecondSiteActivity gets the data type, the date mode, the selected date as
                // yyyy-MM-dd and the site list as JSON.
                Bundle bundle = new Bundle();
                bundle.putInt("second_site_data_type", dataType);
                bundle.putInt("page_date_type", dateType);
                bundle.putString("second_site_selected_date_key", selectedDate.toString("yyyy-MM-dd"));
                bundle.putString("site_uibean_arr_json", JsonUtils.toJson(siteData.siteList));
                ActivityStack.jump().setTarget(SelectSecondSiteActivity.class).setExtras(bundle).start();
                break;

            case R.id.txtDay:
                // The switch happens only when the mode changes, so a repeat tap does not reload;
                // the selected date is kept and refreshData reformats it for the new mode.
                if (dateType != 1) {
                    dateType = 1;
                    setDateType(dateType);
                    refreshData();
                }
                break;

            case R.id.txtMonth:
                if (dateType != 2) {
                    dateType = 2;
                    setDateType(dateType);
                    refreshData();
                }
                break;

            default:
                break;
        }
    }

    private void initList() {
        request = new ZcjbSiteBillReqBean();
        contrastBtn.setSelected(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Only data type 1 opens the per-site detail chart. It passes the item name, the id and
        // the date text as shown, which is yyyy-MM in month mode and yyyy-MM-dd in day mode.
        adapter = new SecondSiteListAdapter(this) {
            @Override
            protected void onItemClick(ValidSignDetailResModel.ValidSignItemResModel data) {
                if (dataType == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("date_name", data.name);
                    bundle.putLong("site_id", data.id);
                    bundle.putString("date_time", selectDateTV.getText().toString());
                    ActivityStack.jump().setExtras(bundle).setTarget(SendDetailChartActivity.class).start();
                }
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * 设置日期类型
     *
     * @param dateType
     */
    private void setDateType(int dateType) {
        // Value 1 selects the day tab; any other value selects the month tab.
        if (dateType == 1) {
            mTxtDay.setSelected(true);
            mTxtMonth.setSelected(false);
        } else {
            mTxtDay.setSelected(false);
            mTxtMonth.setSelected(true);
        }
    }

    @Override
    public void refreshData() {
        // Nothing loads until initData has set both the selected date and the presenter.
        if (selectedDate == null || presenter == null) {
            return;
        }
        switch (dateType) {
            case 2:
                selectDateTV.setText(selectedDate.toString("yyyy-MM"));
                // The month range starts on the first day of the selected month. It ends on the
                // month's last day, or at maxDate when the selected month is maxDate's month, so
                // the query never runs past the latest allowed date; the end is then pushed to the
                // end of that day.
                request.fromtime = selectedDate.dayOfMonth().withMinimumValue();
                if (maxDate.getYear() == selectedDate.getYear() && maxDate.getMonthOfYear() == selectedDate.getMonthOfYear()) {
                    request.totime = maxDate;
                } else {
                    request.totime = selectedDate.dayOfMonth().withMaximumValue();
                }
                request.totime = ChartDataUtils.endOfDay(request.totime);
                request.sitecode = AppPrefs.getInstance().getCurrentUser().siteCode;
                break;
            case 1:
                selectDateTV.setText(selectedDate.toString("yyyy-MM-dd"));
                // The day range spans the selected day from its start to its end.
                request.fromtime = ChartDataUtils.startOfDay(selectedDate);
                request.totime = ChartDataUtils.endOfDay(selectedDate);
                request.sitecode = AppPrefs.getInstance().getCurrentUser().siteCode;
                break;
        }
        // The waiting state set here is ended by hideWaiting in showSignDetails or showMessage.
        showWaiting();
        presenter.loadBills(request, dataType);
    }

    @Override
    public void initData(Bundle bundle) {
        if (bundle == null)
            return;
        //先获取选择时间
        if (bundle.containsKey("second_site_selected_date_key")) {
            selectedDate = DateTime.parse(bundle.getString("second_site_selected_date_key"));
        }

        //获取对应一二级站点数据类型
        if (bundle.containsKey("second_site_data_type")) {
            dataType = bundle.getInt("second_site_data_type");
        }

        //根据类型初始化数据
        maxDate = DateTime.now().millisOfDay().withMaximumValue();
        // Each type sets the count column title and header widths; type 3 only sets the toolbar
        // title and keeps the header as laid out.
        switch (dataType) {
            case 1:
                mTxtSecondTitle.setText("出件量");
                setSecondTitleWeight(true);
                break;
            case 2:
                mTxtSecondTitle.setText("有效签收量");
                selectedDate.minusDays(1);
                maxDate = ChartDataUtils.getYesterdayEnd();
                setSecondTitleWeight(false);
                break;
            case 3:
                toolbar.setTitle("二级站点签收件量详情");
                break;
            case 4:
                mTxtSecondTitle.setText("派件量");
                setSecondTitleWeight(false);
                break;
        }
        // The date mode is read after the type switch; setDateType selects the month tab for any
        // value other than 1.
        if (bundle.containsKey("page_date_type")) {
            dateType = bundle.getInt("page_date_type");
        }

        // The adapter gets the same data type, so its rows match the header columns.
        adapter.setDataType(dataType);

        // Without a selected date the screen stays empty: no presenter is created, so refreshData
        // keeps returning early.
        if (selectedDate == null) {
            DevLog.error("SecondSitePieChartActivity", "mSelectedTime is null");
            return;
        }
        setDateType(dateType);
        presenter = new SecondSitePieChartPresenter(this);
        refreshData();
    }

    @Override
    public void showSignDetails(List<ValidSignDetailResModel.ValidSignItemResModel> data) {
        hideWaiting();
        // The toolbar title follows the data type; any other value keeps the current title.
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
        adapter.setData(data);
        // The sites shown are the site list 站点对比 offers; none without a list.
        siteData = data == null ? null : new SecondSiteDataUIBean();
        // Each item becomes a SiteUIBean holding its name and its id as a string.
        for (int i = 0; data != null && i < data.size(); i++) {
            SiteUIBean site = new SiteUIBean();
            site.siteName = data.get(i).name;
            site.siteNum = String.valueOf(data.get(i).id);
            siteData.siteList.add(site);
        }
    }

    /**
     * Header version of the holder's column layout: the same 35/35/30 or 50/50 split, applied to
     * the title views and without the arrow icon.
     */
    private void setSecondTitleWeight(boolean weightVisible) {
        PercentLayoutHelper.PercentLayoutInfo nameInfo = ((PercentRelativeLayout.LayoutParams) mTxtSiteName.getLayoutParams()).getPercentLayoutInfo();
        PercentLayoutHelper.PercentLayoutInfo numInfo = ((PercentRelativeLayout.LayoutParams) mTxtSecondTitle.getLayoutParams()).getPercentLayoutInfo();
        PercentLayoutHelper.PercentLayoutInfo percentInfo = ((PercentRelativeLayout.LayoutParams) mTxtWeightTile.getLayoutParams()).getPercentLayoutInfo();

        if (weightVisible) {
            nameInfo.widthPercent = 0.35f;
            numInfo.widthPercent = 0.35f;
            numInfo.startMarginPercent = 0.35f;
            percentInfo.widthPercent = 0.30f;
            percentInfo.startMarginPercent = 0.70f;
            mTxtWeightTile.setVisibility(View.VISIBLE);
        } else {
            nameInfo.widthPercent = 0.50f;
            numInfo.widthPercent = 0.50f;
            numInfo.startMarginPercent = 0.50f;
            percentInfo.widthPercent = 0;
            percentInfo.startMarginPercent = 0;
            mTxtWeightTile.setVisibility(View.GONE);
        }
        mTxtSiteName.requestLayout();
        mTxtSecondTitle.requestLayout();
        mTxtWeightTile.requestLayout();
    }

    @Override
    public void showMessage(String message) {
        hideWaiting();
        AppUtils.showToast(message);
    }

}
