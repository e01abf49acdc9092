/*
 * Shows withheld amounts for one site and one day, as a total and an item list. start packs the
 * type, date and title into a bundle. initData reads the type and date back, falling back to the
 * precomputed yesterday-end value, then builds the presenter and the request and loads. The
 * previous and next buttons, the date picker and the refresh menu item each change the day or
 * reload and then call refreshData. refreshData fills the request with that day's bounds and the
 * current site code, and the presenter answers through showList or showError.
 */
package com.ixvoro.android.zcjb.activity.mysite.withhold;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.bean.WithholdItemUIBean;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.model.bean.request.WithholdDetailReqBean;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.joda.time.DateTime;

public class WithholdActivity extends BaseActivity implements WithholdContract.WithholdView {
    private WithholdListAdapter adapter;
    @BindView(R.id.activity_withhold_lastDateBtn)
    ImageButton lastDateBtn;
    @BindView(R.id.activity_withhold_dateTv)
    TextView dateTv;
    @BindView(R.id.activity_withhold_nextDateTv)
    ImageButton nextDateTv;
    @BindView(R.id.activity_withhold_numTv)
    TextView numTv;
    @BindView(R.id.activity_withhold_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_withhold_collapsingToolbarLayout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.activity_withhold_recyclerView)
    RecyclerView recyclerView;

    private DateTime date;
    private int withholdType;
    /**
     * Set to 1 only by the refresh menu item. refreshData passes it to the presenter and then
     * resets it to 0, so only the load that item triggers carries 1.
     */
    private int refreshFlag; //0 不刷新  1 刷新

    /**
     * A final field evaluated once, when the activity is constructed, so it does not move while
     * the screen stays open. Both initData's fallback and the next-day limit use it.
     */
    private final DateTime today = ChartDataUtils.getYesterdayEnd();

    public DateTime getSelectedDate(){
        return date;
    }

    /**
     * Created in initData rather than onCreate. refreshData, the date buttons and the refresh item
     * all need both it and requestBean to be non-null.
     */
    private WithholdContract.WithholdPresenterContract presenter = null;
    private WithholdDetailReqBean requestBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withhold);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("toolbar_title_")) {
            toolbar.setTitle(bundle.getString("toolbar_title_"));
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The collapsed title is drawn in opaque white and the expanded title is fully
        // transparent, so the title appears only once the bar collapses.
        toolbarLayout.setCollapsedTitleTextColor(0xffffffff);
        toolbarLayout.setExpandedTitleColor(0x00000000);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new WithholdListAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void refreshData() {
        showWaiting();
        // One request object is reused and overwritten on each load, with from and to spanning the
        // start and end of the selected day.
        requestBean.fromtime = ChartDataUtils.startOfDay(date);
        requestBean.totime = ChartDataUtils.endOfDay(date);
        requestBean.sitecode = AppPrefs.getInstance().getCurrentUser().siteCode;
        presenter.loadDetail(requestBean,refreshFlag);
        refreshFlag = 0;
    }

    public static void start(int withholdType, DateTime date, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("withhold_type", withholdType);
        // Stored as yyyy-MM-dd text, and initData parses it back with DateTime.parse under the
        // same key.
        bundle.putString("date_str", date.toString("yyyy-MM-dd"));
        bundle.putString("toolbar_title_", title);
        ActivityStack.jump().withBundle(bundle).findActivity(WithholdActivity.class).start();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("date_str")) {
                date = DateTime.parse(savedInstanceState.getString("date_str"));
            }
            if (savedInstanceState.containsKey("withhold_type")) {
                withholdType = savedInstanceState.getInt("withhold_type");
            }
            // A bundle without date_str falls back to the fixed yesterday-end value.
            if (date == null) {
                date = today;
            }
        }
        dateTv.setText(date.toString("yyyy-MM-dd"));
        presenter = new WithholdPresenter(withholdType, this);
        requestBean = new WithholdDetailReqBean();
        refreshData();
    }

    @OnClick({R.id.activity_withhold_lastDateBtn, R.id.activity_withhold_dateTv, R.id.activity_withhold_nextDateTv})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_withhold_lastDateBtn: {
                //上一天
                date = date.minusDays(1);
                dateTv.setText(date.toString("yyyy-MM-dd"));
                refreshData();
                break;
            }
            case R.id.activity_withhold_dateTv: {
                //选择日期
                SdkDatePickerDialog datePickerDialog = new SdkDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, hence the +1. The picker is opened
                        // with getMonthOfYear() - 1 for the same reason.
                        DateTime selectedTime = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                        // A day later than yesterday is rejected with a toast and leaves date
                        // unchanged, even though the picker already caps the choices.
                        if(selectedTime.getMillis() > ChartDataUtils.getYesterdayEnd().getMillis()){
                            AppUtils.showToast("最大查询日期不能超过"+ChartDataUtils.getYesterdayEnd().toString("yyyy-MM-dd"));
                            return;
                        }
                        date = selectedTime;
                        dateTv.setText(date.toString("yyyy-MM-dd"));
                        refreshData();
                    }
                }, date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
                // The cap is the last millisecond of the day returned by getYesterdayEnd.
                datePickerDialog.getDatePicker().setMaxDate(ChartDataUtils.getYesterdayEnd().millisOfDay().withMaximumValue().getMillis());
                datePickerDialog.show();
                break;
            }
            case R.id.activity_withhold_nextDateTv: {
                // Compares the last millisecond of the selected day with the fixed today value. If
                // it lies later, the step forward is refused with a toast.
                if (date.millisOfDay().withMaximumValue().getMillis() > today.getMillis()) {
                    AppUtils.showToast("可查询最大日期为" + ChartDataUtils.getYesterdayEnd().toString("yyyy-MM-dd"));
                    return;
                }
                date = date.plusDays(1);
                dateTv.setText(date.toString("yyyy-MM-dd"));
                refreshData();
                break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_btn_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_refresh: {
                // Marks this load as a user-requested refresh; refreshData clears the flag after
                // passing it on.
                refreshFlag = 1;
                refreshData();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showList(WithholdItemUIBean data) {
        hideWaiting();
        // A null result only clears the waiting indicator, and the list and total keep their
        // previous contents.
        if(data == null){
            return;
        }
        WithholdItemUIBean detailTitle = new WithholdItemUIBean();
        detailTitle.name = "明细如下";
        // Inserts a header row at index 0 of the presenter's own list before handing that list to
        // the adapter.
        data.list.add(0,detailTitle);
        numTv.setText("" + ChartDataUtils.formatTwoDecimals(data.num));
        adapter.setItems(data.list);
    }

    @Override
    public void showError(String msg) {
        hideWaiting();
        AppUtils.showToast(msg);
    }

}
