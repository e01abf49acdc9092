/*
 * Shows dispatched and undispatched counts for one selected day, and lets the user move that day
 * within a short window. initData reads the starting date string from the bundle, creates the
 * presenter and starts the first load. onClick changes selectedDate through a date picker or the
 * previous and next arrows, then updates the label and calls refreshData. refreshData shows a
 * waiting indicator and asks the presenter to load; the presenter answers through showCounts or
 * showError, and both hide the indicator again. presenter and selectedDate are assigned only in
 * initData, so onClick and refreshData rely on initData having run first.
 */
package com.ixvoro.android.zcjb.view.operation.unsign;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.model.bean.response.UnsignResModel;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog;

import org.joda.time.DateTime;

public class UnsignActivity extends BaseActivity implements ArriveChartContract.ArriveChartView {
    @BindView(R.id.activity_unsign_dateTV)
    TextView dateTV;
    @BindView(R.id.activity_unsign_ivDateLastDate)
    ImageView lastDate;
    @BindView(R.id.activity_unsign_ivDateNextDate)
    ImageView nextDate;
    @BindView(R.id.activity_unsign_countTV)
    TextView countTV;
    @BindView(R.id.activity_unsign_proDisCountTV)
    TextView proDisCountTV;
    @BindView(R.id.activity_unsign_proUndisCountTV)
    TextView proUndisCountTV;
    @BindView(R.id.activity_unsign_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_unsign_totalDisTV)
    TextView totalDisTV;
    @BindView(R.id.activity_unsign_totalUndisTV)
    TextView totalUndisTV;

    private ArriveChartContract.ArriveChartPresenter presenter;
    /**
     * Parsed from a date-only string, so it holds the start of that day; every bound check
     * compares its millis against the limit from ChartDataUtils.getYesterdayEnd().
     */
    private DateTime selectedDate; //当前日期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unsign);
        ButterKnife.bind(this);
        setupToolbar(toolbar);
    }

    @OnClick({R.id.activity_unsign_dateTV, R.id.activity_unsign_ivDateLastDate, R.id.activity_unsign_ivDateNextDate})
    void onClick(View view) {
        // Read once per click, so the picker bounds and both arrow checks measure against the same
        // limit.
        DateTime now = ChartDataUtils.getYesterdayEnd();
        switch (view.getId()) {
            case R.id.activity_unsign_dateTV:
                //日期选择
                SdkDatePickerDialog dayPickerDialog = new SdkDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months count from zero, hence +1 here and -1 where the dialog
                        // is seeded from selectedDate.
                        DateTime myDateTime = DateTime.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        // A date past the limit only shows a toast, and selectedDate, the label
                        // and the data stay as they were.
                        if (myDateTime.getMillis() > ChartDataUtils.getYesterdayEnd().getMillis()) {
                            ToastUtil.show("最大查询日期不能超过" + ChartDataUtils.getYesterdayEnd().toString("yyyy-MM-dd"));
                            return;
                        }
                        selectedDate = myDateTime;
                        updateDateText(selectedDate);
                        refreshData();
                    }
                }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());
                //最大查询日期设定
                DatePicker masterDatePicker = dayPickerDialog.getDatePicker();
                // 7天内的数据可查看
                masterDatePicker.setMaxDate(now.getMillis());
                // The picker allows now and the six days before it, seven days in all.
                masterDatePicker.setMinDate(now.minusDays(6).getMillis());
                dayPickerDialog.show();
                break;
            case R.id.activity_unsign_ivDateNextDate:
                // For example, if selectedDate is the start of now's day, one more day lands past
                // now, so the step is refused.
                if (selectedDate.plusDays(1).getMillis() > now.getMillis()) {
                    ToastUtil.show("最大日期不能超过" + ChartDataUtils.getYesterdayEnd().toString("yyyy-MM-dd"));
                    return;
                }
                // The state changes only after the check passes: the label and the data are then
                // updated to match the new date.
                selectedDate = presenter.getNextDay(selectedDate);
                updateDateText(selectedDate);
                refreshData();
                break;
            case R.id.activity_unsign_ivDateLastDate:
                // The arrow's lower bound is now minus 7 days, which is measured separately from
                // the picker's minimum.
                if (selectedDate.minusDays(1).getMillis() < now.minusDays(7).getMillis()) {
                    ToastUtil.show("最小日期只能查询到" + now.minusDays(7).toString("yyyy-MM-dd"));
                    return;
                }
                selectedDate = presenter.getPreviousDay(selectedDate);
                updateDateText(selectedDate);
                refreshData();
                break;
            default:
                break;
        }
    }

    private void updateDateText(DateTime dateTime) {
        dateTV.setText(dateTime.toString("yyyy-MM-dd"));
    }

    @Override
    public void refreshData() {
        showWaiting();
        // showWaiting here is matched by hideWaiting in showCounts and showError.
        presenter.loadData(selectedDate);
    }

    @Override
    public void initData(Bundle bundle) {
        // The string is shown as given and also parsed into selectedDate, so it should use the
        // yyyy-MM-dd form that updateDateText writes.
        String date = bundle.getString("DATE");
        dateTV.setText(date);
        selectedDate = DateTime.parse(date);
        // The presenter is created here, so the first load runs with it already in place.
        presenter = new ArriveChartPresenterImpl(this);
        refreshData();
    }

    @Override
    public void showCounts(UnsignResModel res) {
        hideWaiting();
        // The headline count is the day's sum, for example 3 dispatched plus 5 undispatched shows
        // 8.
        countTV.setText(String.valueOf(res.dispatchCount + res.unDispatchCount));
        proDisCountTV.setText(String.valueOf(res.dispatchCount));
        proUndisCountTV.setText(String.valueOf(res.unDispatchCount));
        totalDisTV.setText(String.valueOf(res.totalDispatchCount));
        totalUndisTV.setText(String.valueOf(res.totalUnDispatchCount));
    }

    @Override
    public void showError(String message) {
        hideWaiting();
        ToastUtil.show(message);
    }
}
