/*
 * Shows a site's network indexes for one day or one month, with a day/month toggle, previous and
 * next arrows, a date picker and a list. Every change to dayMode, selectedDay or selectedMonth
 * ends in updateDateText and loadIndexes. loadIndexes builds an IndexesReqModel and passes it to
 * the presenter, and results come back through showIndexes or showEmpty, the IndexesContract.View
 * methods. onCreate creates the presenter before initRecyclerView, because that method ends with a
 * click on the day tab that fires the first query.
 */
package com.ixvoro.android.zcjb.view.indexes;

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
import com.ixvoro.android.zcjb.config.AppConfig3;
import com.ixvoro.android.zcjb.model.bean.request.IndexesReqModel;
import com.ixvoro.android.zcjb.model.bean.response.IndexesResModel;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.ixvoro.android.zcjb.view.first.IndexBindingAdapter;
import com.ixvoro.android.zcjb.view.widget.DayPickerDialog;
import com.ixvoro.android.zcjb.view.widget.SpinnerDatePickerDialog;
import com.ixvoro.android.zcjb.view.widget.recyclerview.BestRecyclerView;

import org.joda.time.DateTime;

public class IndexesActivity extends BaseActivity implements IndexesContract.View {

    @BindView(R.id.view_toolbar)
    Toolbar mViewToolbar;
    @BindView(R.id.txtDay)
    TextView mTxtDay;
    @BindView(R.id.txtMonth)
    TextView mTxtMonth;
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

    /**
     * Fixed once, when the activity is created, at the current time minus two days, and never
     * moved afterwards. For example, an activity opened on the 10th caps queries at the 8th, even
     * if it stays open past midnight.
     */
    private final DateTime maxDate = DateTime.now().minusDays(2);   // 最大可查询的时间，只允许查询两天前的指标
    private DateTime selectedDay = maxDate;                         // 当前选择的天数，默认为最大可查询日期
    /**
     * Starts at the current month, which is never earlier than maxDate's month, so the next-month
     * arrow refuses to move until the user has gone back at least once.
     */
    private DateTime selectedMonth = DateTime.now();                // 当前选择的月份，默认为本月

    private IndexesPresenter presenter;
    /**
     * Decides which of the two selected dates drives the request, the date text, the arrows and
     * the picker.
     */
    private boolean dayMode = true;                                 // 是否以天为维度查询，否则为月

    private IndexBindingAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_indexes);
        ButterKnife.bind(this);

        mViewToolbar.setTitle(getResources().getString(R.string.network_indexes));
        setSupportActionBar(mViewToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must exist before initRecyclerView runs, because the click made there calls loadIndexes,
        // which uses the presenter.
        presenter = new IndexesPresenter(this);

        initRecyclerView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        presenter.destroy();
    }


    /**
     * 查询网点指标
     */
    public void loadIndexes() {
        // Clears a failure state left by an earlier showEmpty before the new query starts.
        adapter.setLoadFailed(false);

        IndexesReqModel reqModel = new IndexesReqModel();
        // The site name is read from the current user on every query, not cached.
        reqModel.siteName = AppConfig3.getInstance().getUser().siteName;
        // Only the fields for the current mode are filled. A month of March, for example, gives
        // queryMonth "03" next to the four-digit year.
        if (!dayMode) {
            // 按月查询
            reqModel.queryYear = selectedMonth.toString("YYYY");
            reqModel.queryMonth = selectedMonth.toString("MM");
        } else {
            // 按天查询
            reqModel.queryDate = selectedDay.millisOfDay().withMinimumValue().getMillis();
        }

        // The waiting indicator is hidden again in showIndexes or showEmpty.
        showWaiting();
        presenter.queryIndexes(reqModel, dayMode);
    }


    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        mRvIndexes.setLayoutManager(new LinearLayoutManager(this));
        // This anonymous subclass lets the adapter's retry action rerun loadIndexes with the
        // current mode and dates.
        adapter = new IndexBindingAdapter() {
            @Override
            public void onRetry() {
                super.onRetry();

                loadIndexes();
            }
        };
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.c_EDEDED)));
        mRvIndexes.addItemDecoration(divider);
        mRvIndexes.setAdapter(adapter);

        // The simulated click selects day mode and fires the first load. It has to come after
        // setAdapter, because loadIndexes uses the adapter.
        mTxtDay.performClick();
    }


    @OnClick({R.id.txtDay, R.id.txtMonth, R.id.txtPreTip, R.id.txtDate, R.id.txtNextTip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtDay:
                dayMode = true;
                mTxtDay.setSelected(true);
                mTxtMonth.setSelected(false);
                updateDateText();
                loadIndexes();
                break;

            case R.id.txtMonth:
                dayMode = false;
                mTxtDay.setSelected(false);
                mTxtMonth.setSelected(true);
                updateDateText();
                loadIndexes();
                break;

            // There is no lower bound here. loadIndexes reads the fields directly, so calling it
            // before the text refresh sends the same query.
            case R.id.txtPreTip:
                if (dayMode) {
                    selectedDay = selectedDay.minusDays(1);
                } else {
                    selectedMonth = selectedMonth.minusMonths(1);
                }
                loadIndexes();
                updateDateText();
                break;

            case R.id.txtDate:
                if (dayMode) {
                    // DatePicker months count from 0, hence the minus 1. setMaxDate keeps the
                    // picker from offering days after maxDate.
                    DayPickerDialog pickerDialog = new DayPickerDialog(IndexesActivity.this, this::onDayPicked, selectedDay.getYear(), selectedDay.getMonthOfYear() - 1, selectedDay.getDayOfMonth());
                    pickerDialog.getDatePicker().setMaxDate(maxDate.getMillis());
                    pickerDialog.show();
                } else {
                    // onMonthPicked uses only the year and month from this picker, so the day
                    // passed here has no effect.
                    new SpinnerDatePickerDialog(IndexesActivity.this, R.style.SpinnerDatePickerDialogTheme, this::onMonthPicked, selectedMonth.getYear(), selectedMonth.getMonthOfYear() - 1, selectedMonth.getDayOfMonth()).show();
                }
                break;

            case R.id.txtNextTip:
                if (dayMode) {
                    // Comparing formatted day strings ignores time of day, so reaching maxDate's
                    // date shows a toast and returns without reloading.
                    if (selectedDay.toString("YYYY-MM-dd").equals(maxDate.toString("YYYY-MM-dd"))) {
                        ToastUtil.show("已选择到最近日期~");
                        return;
                    }
                    selectedDay = selectedDay.plusDays(1);
                } else {
                    // The zero-padded "YYYY-MM" strings sort the same way as the months they stand
                    // for, so a string comparison is enough to stop at maxDate's month or later.
                    if (selectedMonth.toString("YYYY-MM").compareTo(maxDate.toString("YYYY-MM")) >= 0) {
                        ToastUtil.show("已选择到最近月份~");
                        return;
                    }
                    selectedMonth = selectedMonth.plusMonths(1);
                }
                updateDateText();
                loadIndexes();
                break;

            default:
                break;
        }
    }


    private void onDayPicked(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        if (selectedDay.getMillis() > maxDate.getMillis()) {
            ToastUtil.show("最大查询日期不能超过" + maxDate.toString("yyyy-MM-dd"));
            return;
        }
        // monthOfYear arrives 0-based from the picker, so 1 is added to build the calendar month
        // before parsing.
        selectedDay = DateTime.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        updateDateText();
        loadIndexes();
    }


    private void onMonthPicked(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // dayOfMonth is discarded, so only the year and month end up in selectedMonth.
        selectedMonth = DateTime.parse(year + "-" + (monthOfYear + 1));
        updateDateText();
        loadIndexes();
    }


    /**
     * Day mode shows "YYYY-MM-dd" and month mode shows "YYYY-MM".
     */
    private void updateDateText() {
        if (dayMode) {
            mTxtDate.setText(selectedDay.toString("YYYY-MM-dd"));
        } else {
            mTxtDate.setText(selectedMonth.toString("YYYY-MM"));
        }
    }


    /**
     * isDay comes with the result, so the rank panel follows the mode the query was made in, not
     * the current value of dayMode.
     */
    @Override
    public void showIndexes(IndexesResModel result, boolean isDay) {
        hideWaiting();

        adapter.setData(false, result.data.siteIndexs);
        if (isDay) {
            mLlRank.setVisibility(View.GONE);
        } else {
            mLlRank.setVisibility(View.VISIBLE);
            // A value of -1 means there is no score or rank and is shown as "--". A score of 87.5
            // is shown as its digits after the label.
            mTvName.setText("本月得分：".concat(result.data.totalScore == -1.0 ? "--" : String.valueOf(result.data.totalScore)));
            mTvPerformance.setText("全国排名：".concat(result.data.siteRank == -1 ? "--" : String.valueOf(result.data.siteRank)));
        }
    }


    @Override
    public void showEmpty() {
        hideWaiting();
        // Puts the list into its failed state, whose retry action calls loadIndexes again.
        adapter.setLoadFailed(true);
    }


    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void reload() {

    }

}
