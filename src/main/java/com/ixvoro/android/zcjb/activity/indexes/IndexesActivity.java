/*
 * Shows a site's network indexes for one day or one month, moving through dates with previous and
 * next arrows or a picker. Each change of mode or date updates the date text and calls
 * requestData. That method builds an IndexesReqModel from the current mode and date and hands it
 * to IndexesPresenter, which answers through showIndexes or showEmpty. The adapter's reload hook
 * calls requestData again. The date fields, isDayMode and the adapter are shared by all these
 * paths, and onCreate must bind the views and create the presenter before initViews fires the
 * first request.
 */
package com.ixvoro.android.zcjb.activity.indexes;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.first.IndexBindingAdapter;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.model.bean.request.IndexesReqModel;
import com.ixvoro.android.zcjb.model.bean.response.IndexesResModel;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog;
import com.ixvoro.android.zcjb.view.SpinnerDatePickerDialog;
import com.ixvoro.android.zcjb.view.recyclerview.BestRecyclerView;

import org.joda.time.DateTime;

public class IndexesActivity extends BaseActivity implements IndexesContract.IndexesView {

    @BindView(R.id.view_toolbar)
    Toolbar mViewToolbar;//头部标题
    @BindView(R.id.txtDay)
    TextView mTxtDay;//日按钮
    @BindView(R.id.txtMonth)
    TextView mTxtMonth;//月按钮
    @BindView(R.id.txtPreTip)
    ImageView mTxtPreTip;
    @BindView(R.id.txtDate)
    TextView mTxtDate;
    @BindView(R.id.txtNextTip)
    ImageView mTxtNextTip;
    @BindView(R.id.txtName)
    TextView mTvName;
    @BindView(R.id.rv_indexes)
    BestRecyclerView mRvIndexes;
    @BindView(R.id.tvPerformance)
    TextView mTvPerformance;
    @BindView(R.id.llRank)
    LinearLayout mLlRank;

    private IndexBindingAdapter adapter;

    private IndexesPresenter requestData;

    /**
     * 最大日期
     */
    private final DateTime maxDate = DateTime.now().minusDays(2);
    /**
     * maxDate is fixed at two days before the activity was created and stays the latest selectable
     * day; the day selection starts there, while the month selection starts at the current month.
     */
    private DateTime selectedDate = maxDate;

    private DateTime selectedMonth = DateTime.now();

    /**
     * Chooses between the day query with queryDate and the month query with queryYear and
     * queryMonth; initViews' simulated day click sets it to true again.
     */
    private boolean isDayMode = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_indexes);

        // Must run before any field access below, since it fills the @BindView fields and wires
        // the click handler.
        ButterKnife.bind(this);

        mViewToolbar.setTitle(getResources().getString(R.string.network_indexes));

        setSupportActionBar(mViewToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Created before initViews, because initViews' simulated click already sends the first
        // request through it.
        requestData = new IndexesPresenter(this);

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Has the presenter call disposeAll on its request service as the screen closes.
        requestData.refresh();
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void initData(Bundle bundle) {
    }

    public void requestData() {
        // Clears any error state left by an earlier showEmpty before the new request goes out.
        adapter.setErrorState(false);

        IndexesReqModel reqModel = new IndexesReqModel();
        reqModel.siteName = AppPrefs.getInstance().getCurrentUser().siteName;
        // Only the fields of the current mode are set. Month mode sends the four-digit year and
        // two-digit month, so a selectedMonth in March gives queryMonth "03". Day mode sends the
        // epoch millis of the start of selectedDate, since millisOfDay at its minimum value is
        // midnight in that DateTime's zone.
        if (!isDayMode) {
            reqModel.queryYear = selectedMonth.toString("YYYY");
            reqModel.queryMonth = selectedMonth.toString("MM");
        } else {
            reqModel.queryDate = this.selectedDate.millisOfDay().withMinimumValue().getMillis();
        }

        // The waiting indicator is hidden again by showIndexes or showEmpty, whichever the
        // presenter calls.
        showWaiting();
        requestData.loadIndexes(reqModel, isDayMode);
    }

    private void initViews() {
        mRvIndexes.setLayoutManager(new LinearLayoutManager(this));

        // reload first runs the adapter's own handling, then repeats the request with the current
        // mode and date, so a retry from the error state reaches the server.
        adapter = new IndexBindingAdapter() {
            @Override
            public void reload() {
                super.reload();
                requestData();
            }
        };

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.c_EDEDED)));
        mRvIndexes.addItemDecoration(dividerItemDecoration);
        mRvIndexes.setAdapter(adapter);

        // Fires the day button's click handler, which selects day mode, shows the date and sends
        // the first request.
        mTxtDay.performClick();
    }

    @OnClick({R.id.txtDate, R.id.txtDay, R.id.txtMonth, R.id.txtPreTip, R.id.txtNextTip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Switching mode keeps both selectedDate and selectedMonth, so returning to a mode
            // resumes at the date it last showed.
            case R.id.txtDay:
                isDayMode = true;
                mTxtDay.setSelected(true);
                mTxtMonth.setSelected(false);
                updateDateText();
                requestData();
                break;
            case R.id.txtMonth:
                isDayMode = false;
                mTxtDay.setSelected(false);
                mTxtMonth.setSelected(true);
                updateDateText();
                requestData();
                break;
            // Previous has no lower bound; it steps one day or one month back in the current mode.
            case R.id.txtPreTip:
                if (isDayMode) {
                    selectedDate = selectedDate.minusDays(1);
                } else {
                    selectedMonth = selectedMonth.minusMonths(1);
                }
                requestData();
                updateDateText();
                break;
            case R.id.txtDate:
                if (isDayMode) {
                    // Joda months run 1 to 12 while the picker's run 0 to 11, hence the minus one;
                    // onDayPicked adds it back. Only the day picker is capped at maxDate.
                    SdkDatePickerDialog sdkDateDialog = new SdkDatePickerDialog(this, (datePicker, year, month, dayOfMonth) -> onDayPicked(datePicker, year, month, dayOfMonth), selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());
                    sdkDateDialog.getDatePicker().setMaxDate(maxDate.getMillis());
                    sdkDateDialog.show();
                } else {
                    // The month picker opens on selectedMonth; onMonthPicked keeps only the picked
                    // year and month.
                    SpinnerDatePickerDialog monthDateDialog = new SpinnerDatePickerDialog(this, R.style.SpinnerDatePickerDialogTheme, (datePicker, year, month, dayOfMonth) -> onMonthPicked(datePicker, year, month, dayOfMonth), selectedMonth.getYear(), selectedMonth.getMonthOfYear() - 1, selectedMonth.getDayOfMonth());
                    monthDateDialog.show();
                }
                break;
            case R.id.txtNextTip:
                if (isDayMode) {
                    // Next stops once selectedDate's calendar day equals maxDate's; comparing
                    // formatted strings ignores the time of day.
                    if (selectedDate.toString("YYYY-MM-dd").equals(maxDate.toString("YYYY-MM-dd"))) {
                        AppUtils.showToast("已选择到最近日期~");
                        return;
                    }
                    selectedDate = selectedDate.plusDays(1);
                } else {
                    // Fixed-width, zero-padded year-month strings compare in calendar order, so
                    // this stops the month from advancing once it has reached maxDate's month.
                    if (selectedMonth.toString("YYYY-MM").compareTo(maxDate.toString("YYYY-MM")) >= 0) {
                        AppUtils.showToast("已选择到最近月份~");
                        return;
                    }
                    selectedMonth = selectedMonth.plusMonths(1);
                }
                updateDateText();
                requestData();
                break;
        }
    }

    private void onDayPicked(DatePicker view, int year, int month, int dayOfMonth) {
        if (selectedDate.getMillis() > maxDate.getMillis()) {
            AppUtils.showToast("最大查询日期不能超过" + maxDate.toString("yyyy-MM-dd"));
            return;
        }
        // The picker month is zero-based, so one is added before the year-month-day string is
        // built and parsed into selectedDate.
        month += 1;
        String temp = year + "-" + month + "-" + dayOfMonth;
        selectedDate = DateTime.parse(temp);
        updateDateText();
        requestData();
    }

    private void onMonthPicked(DatePicker view, int year, int month, int dayOfMonth) {
        // dayOfMonth is dropped, so selectedMonth carries just the picked year and month.
        month += 1;
        String temp = year + "-" + month;
        selectedMonth = DateTime.parse(temp);
        updateDateText();
        requestData();
    }

    private void updateDateText() {
        if (isDayMode) {
            mTxtDate.setText(selectedDate.toString("YYYY-MM-dd"));
        } else {
            mTxtDate.setText(selectedMonth.toString("YYYY-MM"));
        }
    }

    @Override
    public void showIndexes(IndexesResModel respModel, boolean mIsDayMode) {
        // Called only with non-null data and siteIndexs, which the presenter checks first. In
        // month mode the rank row appears and a totalScore or siteRank of -1 is shown as "--"; day
        // mode hides the row.
        hideWaiting();
        adapter.setData(false, respModel.data.siteIndexs);
        if (mIsDayMode) {
            mLlRank.setVisibility(View.GONE);
        } else {
            mLlRank.setVisibility(View.VISIBLE);
            mTvName.setText("本月得分：".concat(respModel.data.totalScore == -1 ? "--" : String.valueOf(respModel.data.totalScore)));
            mTvPerformance.setText("全国排名：".concat(respModel.data.siteRank != -1 ? String.valueOf(respModel.data.siteRank) : "--"));
        }
    }

    @Override
    public void showEmpty() {
        hideWaiting();
        // The adapter stays in its error state until requestData clears it, for example after
        // reload.
        adapter.setErrorState(true);
    }
}
