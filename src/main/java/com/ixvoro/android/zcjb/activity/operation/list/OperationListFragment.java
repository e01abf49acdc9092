/*
 * Shows a site's monthly operation totals for a chosen month and opens the matching detail chart
 * screen when a total is tapped. tryLoad fills the request with the current user's site code and
 * sets the selected date to the end of today. loadMonthData then turns the selected month into a
 * start and end time and asks the presenter for data, which comes back through showOperationData
 * or showMessage. Month changes by arrow or date picker are limited to the current month and the
 * five before it. Each change updates selectedDate, the date text and its tag together, because
 * the detail screens read the date from the tag.
 */
package com.ixvoro.android.zcjb.activity.operation.list;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.activity.bean.OperationListActivityUIBean;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.activity.operation.invalidsign.InValidSignChartActivity;
import com.ixvoro.android.zcjb.activity.operation.leave.LeaveChartActivity;
import com.ixvoro.android.zcjb.activity.operation.outsend.OutSendChartActivity;
import com.ixvoro.android.zcjb.activity.operation.problem.ProblemChartActivity;
import com.ixvoro.android.zcjb.activity.operation.send.SendChartActivity;
import com.ixvoro.android.zcjb.activity.operation.validsign.ValidSignChartActivity;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.model.bean.request.OperationDataReq;
import com.ixvoro.android.zcjb.model.bean.request.SiteDataReqBean;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.view.SpinnerDatePickerDialog;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.umeng.analytics.MobclickAgent;

import org.joda.time.DateTime;

@SuppressLint("NonConstantResourceId")
public class OperationListFragment extends BaseFragment implements OperationListContract.OperationListView {

    @BindView(R.id.activity_operation_list_toolbar)
    Toolbar toolbar;

    @BindView(R.id.fragment_first_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * The field name and the view id differ: this field shows validSignAmount in the view whose id
     * says dispatch.
     */
    @BindView(R.id.activity_operation_list_tvDispatchAmount)
    TextView tvValidSignAmount;
    /**
     * Shows invalidSignAmount in the view whose id says sign.
     */
    @BindView(R.id.activity_operation_list_tvSignAmount)
    TextView tvInvalidSignAmount;
    @BindView(R.id.activity_operation_list_tvProblemAmount)
    TextView tvProblemAmount;
    @BindView(R.id.activity_operation_list_tvLeaveAmount)
    TextView tvLeaveAmount;
    @BindView(R.id.activity_operation_list_tvCurrentDate)
    TextView tvCurrentDate;
    @BindView(R.id.activity_operation_list_tvSendAmount)
    TextView tvSendAmount;
    /**
     * Created in onViewCreated, so it is null until the view exists.
     */
    private OperationListPresenterImpl presenter;
    private SiteDataReqBean requestParams;
    private String extraTag;

    /**
     * A moment inside the chosen month. It starts at the last millisecond of today and becomes
     * midnight of the picked day after a picker choice.
     */
    private DateTime selectedDate;
    @BindView(R.id.txt_operation_send)
    TextView mTxtOperationSend;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_operation_list, container, false);
        // This fills the @BindView fields, so it must run before any of them is used.
        ButterKnife.bind(this, view);
        // Without this, onCreateOptionsMenu is not called and the refresh item never appears.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new OperationListPresenterImpl(this);
        tryLoad();
    }

    private void tryLoad() {
        requestParams = new SiteDataReqBean();
        requestParams.sitecode = AppPrefs.getInstance().getCurrentUser().siteCode;
        // millisOfDay().withMaximumValue() keeps the day and moves the time to 23:59:59.999.
        selectedDate = DateTime.now().millisOfDay().withMaximumValue();
        toolbar.setTitle("");
        toolbar.setTitleTextColor(Color.WHITE);
        if (getActivity() != null)
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // The expanded title is fully transparent, so the title only shows once the toolbar is
        // collapsed.
        collapsingToolbarLayout.setExpandedTitleColor(Color.parseColor("#00000000"));
        collapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        tvCurrentDate.setText(selectedDate.toString("yyyy-MM"));
        // The tag carries the DateTime that the detail-screen bundles are built from.
        tvCurrentDate.setTag(selectedDate);
        resetAndLoad();
    }

    private void resetAndLoad() {
        // 0 marks a normal load. The menu refresh sets 1 before loading.
        refreshFlag = 0;
        loadMonthData();
    }

    //点击事件
    @OnClick({R.id.ll_operation_send, R.id.activity_operation_list_ivDateLastDate, R.id.activity_operation_list_llProblem,
            R.id.activity_operation_list_llDispatch, R.id.activity_operation_list_llLeave, R.id.activity_operation_list_llSend,
            R.id.activity_operation_list_llCurrentDate, R.id.activity_operation_list_ivDateNextDate, R.id.activity_operation_list_llSign
    })
    public void onClick(View v) {
        // Built before the switch even for the arrow and picker cases. Building it also resets
        // extraTag to empty.
        Bundle bundle = createBundle();
        switch (v.getId()) {
            case R.id.activity_operation_list_ivDateLastDate:
                FirebaseEvent.trackFirebaseEvent("OperationListFragment", "");
                MobclickAgent.onEvent(getContext(), "click_operational_query_lastMonth");
                // If the current month is M, going back from M-5 shows the toast, so only M-5
                // through M can be reached: six months.
                if (selectedDate.toString("YYYY-MM").equals(today.minusMonths(5).toString("YYYY-MM"))) {
                    AppUtils.showToast("最多只能查询6个月~");
                } else {
                    // Joda clamps the day when the earlier month is shorter. For example, the 31st
                    // becomes the 30th, and that day then carries into later moves.
                    selectedDate = selectedDate.minusMonths(1);
                    tvCurrentDate.setText(selectedDate.toString("yyyy-MM"));
                    tvCurrentDate.setTag(selectedDate);
                    loadMonthData();
                }

                break;
            case R.id.activity_operation_list_ivDateNextDate:
                FirebaseEvent.trackFirebaseEvent("OperationListFragment", "");
                MobclickAgent.onEvent(getContext(), "click_operational_query_nextMonth");
                // Forward navigation stops at the current month.
                if (selectedDate.toString("YYYY-MM").equals(today.toString("YYYY-MM"))) {
                    AppUtils.showToast("已选择到最近月份~");
                } else {
                    selectedDate = selectedDate.plusMonths(1);
                    tvCurrentDate.setText(selectedDate.toString("yyyy-MM"));
                    tvCurrentDate.setTag(selectedDate);
                    loadMonthData();
                }

                break;
            case R.id.activity_operation_list_llProblem:
                MobclickAgent.onEvent(getContext(), "click_operational_problem_count_month");
                FirebaseEvent.trackFirebaseEvent("OperationListFragment", extraTag + "");
                // The problem chart receives only the year and month from the tag.
                bundle.putString("dateTime", ((DateTime) tvCurrentDate.getTag()).toString("YYYY-MM"));
                ActivityStack.jump().setTarget(ProblemChartActivity.class).setExtras(bundle).start();
                break;
            case R.id.activity_operation_list_llDispatch:
                MobclickAgent.onEvent(getContext(), "click_operational_valid_sign_count_month");
                FirebaseEvent.trackFirebaseEvent("OperationListFragment", extraTag + "有效签收件量详情");
                // For the current month, the date sent is one day before the tag's date. A tag on
                // the 10th sends the 9th, and on the 1st it sends the last day of the previous
                // month.
                if (selectedDate.toString("yyyy-MM").equals(today.toString("yyyy-MM"))) {
                    bundle.putString("dateTime", ((DateTime) tvCurrentDate.getTag()).minusDays(1).toString("YYYY-MM-dd"));
                } else {
                    bundle.putString("dateTime", ((DateTime) tvCurrentDate.getTag()).toString("YYYY-MM-dd"));
                }
                bundle.putString("valid_sign_chart_site_code", AppPrefs.getInstance().getCurrentUser().siteCode);
                ActivityStack.jump().setTarget(ValidSignChartActivity.class).setExtras(bundle).start();
                break;
            case R.id.activity_operation_list_llLeave:
                MobclickAgent.onEvent(getContext(), "click_operational_keep_count_month");
                FirebaseEvent.trackFirebaseEvent("OperationListFragment", extraTag + "");
                if (selectedDate.toString("yyyy-MM").equals(today.toString("yyyy-MM"))) {
                    // Same one-day rule, but only the year and month are kept. On the 1st of the
                    // current month, the leave screen therefore receives the previous month.
                    bundle.putString("dateTime", ((DateTime) tvCurrentDate.getTag()).minusDays(1).toString("YYYY-MM"));
                } else {
                    bundle.putString("dateTime", ((DateTime) tvCurrentDate.getTag()).toString("YYYY-MM"));
                }
                ActivityStack.jump().setTarget(LeaveChartActivity.class).setExtras(bundle).start();
                break;
            case R.id.activity_operation_list_llSend:
                MobclickAgent.onEvent(getContext(), "click_operational_outCount_month");
                FirebaseEvent.trackFirebaseEvent("OperationListFragment", extraTag + "");
                // The send chart receives the tag's full date with no one-day adjustment.
                bundle.putString("dateTime", ((DateTime) tvCurrentDate.getTag()).toString("YYYY-MM-dd"));
                bundle.putString("send_chart_site_code", AppPrefs.getInstance().getCurrentUser().siteCode);
                ActivityStack.jump().setTarget(SendChartActivity.class).setExtras(bundle).start();
                break;
            case R.id.activity_operation_list_llCurrentDate:
                FirebaseEvent.trackFirebaseEvent("OperationListFragment", "");
                // The picked values come back through onDateSet, which adds one to the 0-based
                // month again.
                SpinnerDatePickerDialog datePicker = new SpinnerDatePickerDialog(getContext(),
                        R.style.SpinnerDatePickerDialogTheme,
                        (picker, year, monthOfYear, dayOfMonth) -> onDateSet(picker, year, monthOfYear, dayOfMonth),
                        selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, //注意：这里对DateTime更改，月份需要-1
                        selectedDate.getDayOfMonth(), true, true);
                datePicker.show();
                break;
            case R.id.activity_operation_list_llSign:
                MobclickAgent.onEvent(getContext(), "click_operational_invalid_sign_count_month");
                FirebaseEvent.trackFirebaseEvent("OperationListFragment", extraTag + "无效签收件量详情");
                if (selectedDate.toString("yyyy-MM").equals(today.toString("yyyy-MM"))) {
                    bundle.putString("dateTime", ((DateTime) tvCurrentDate.getTag()).minusDays(1).toString("YYYY-MM-dd"));
                } else {
                    bundle.putString("dateTime", ((DateTime) tvCurrentDate.getTag()).toString("YYYY-MM-dd"));
                }
                bundle.putString("invalid_sign_chart_site_code", AppPrefs.getInstance().getCurrentUser().siteCode);
                ActivityStack.jump().setTarget(InValidSignChartActivity.class).setExtras(bundle).start();
                break;
            case R.id.ll_operation_send: //外井数量详情
                // This reuses the event name sent by the leave tile.
                MobclickAgent.onEvent(getContext(), "click_operational_keep_count_month");
                FirebaseEvent.trackFirebaseEvent("OperationListFragment", extraTag + "");
                bundle.putString("dateTime", ((DateTime) tvCurrentDate.getTag()).toString("YYYY-MM-dd"));
                ActivityStack.jump().setTarget(OutSendChartActivity.class).setExtras(bundle).start();
        }
    }

    private void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Builds the picked month (picker month plus one) and rejects it if it lies after today's
        // end-of-day, which only a future month does.
        if (DateTime.parse(year + "-" + (monthOfYear + 1)).isAfter(today)) {
            AppUtils.showToast("已选择到最近月份~");
            return;
        }
        // Compares "yyyy-MM" strings, which sort in date order for four-digit years. Months
        // earlier than five months before today are rejected.
        if (DateTime.parse(year + "-" + (monthOfYear + 1)).toString("yyyy-MM").compareTo(today.minusMonths(5).toString("yyyy-MM")) < 0) {
            AppUtils.showToast("最多只能查询6个月~");
            return;
        }
        // The picked day is kept, so selectedDate becomes midnight of that day rather than the end
        // of the day.
        selectedDate = DateTime.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        tvCurrentDate.setText(selectedDate.toString("yyyy-MM"));
        tvCurrentDate.setTag(selectedDate);
        loadMonthData();
    }

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        // The default dateTime is the shown "yyyy-MM" text. Every tile case except the sign tile
        // overwrites it.
        bundle.putString("dateTime", tvCurrentDate.getText().toString());
        // Every detail screen receives page_date_type 2.
        bundle.putInt("page_date_type", 2);
        extraTag = "";
        return bundle;
    }

    /**
     * Passed to the presenter with each load. Once a menu refresh sets it to 1, it is not reset by
     * later arrow or picker loads.
     */
    private int refreshFlag = 0;
    /**
     * Computed once when the fragment instance is created, as the end of that day. All month
     * limits compare against it.
     */
    private final DateTime today = DateTime.now().millisOfDay().withMaximumValue();

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_btn_refresh, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == R.id.menu_refresh) {
            FirebaseEvent.trackFirebaseEvent("OperationListFragment", "");
            // The flag is set before the load so this request carries 1.
            refreshFlag = 1;
            loadMonthData();
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadMonthData() {
        showWaiting();
        // For the current month, the range runs from the first of yesterday's month to the end of
        // yesterday. If the date is unchanged and today is the 10th, that is the 1st at 00:00
        // through the end of the 9th. On the 1st, it is the whole previous month.
        if (selectedDate.toString("yyyy-MM").equals(today.toString("yyyy-MM"))) {
            DateTime start = ChartDataUtils.startOfDay(selectedDate.minusDays(1).dayOfMonth().withMinimumValue());
            DateTime end = selectedDate.minusDays(1).toString("yyyy-MM").equals(today.minusDays(1).toString("yyyy-MM")) ? today.minusDays(1) : selectedDate.minusDays(1).dayOfMonth().withMaximumValue();
            requestParams.fromtime = start;
            requestParams.totime = ChartDataUtils.endOfDay(end);
            presenter.loadOperationData(requestParams, refreshFlag);
        } else {
            // A past month covers its first day's start through its last day's end.
            requestParams.fromtime = ChartDataUtils.startOfDay(selectedDate.dayOfMonth().withMinimumValue());
            requestParams.totime = ChartDataUtils.endOfDay(selectedDate.dayOfMonth().withMaximumValue());
            presenter.loadOperationData(requestParams, refreshFlag);
        }
    }

    @Override
    public OperationDataReq getQueryParams() {
        // Unlike loadMonthData, the range starts on the first of the selected month. When the day
        // before selectedDate falls in yesterday's month, it ends at the end of today rather than
        // yesterday: for today on the 10th, from the 1st at 00:00 to the 10th at 23:59:59.999,
        // both as epoch milliseconds.
        OperationDataReq mOperationDataReq = new OperationDataReq();
        DateTime startOfDay = ChartDataUtils.startOfDay(selectedDate.dayOfMonth().withMinimumValue());
        DateTime end = selectedDate.minusDays(1).toString("yyyy-MM").equals(today.minusDays(1).toString("yyyy-MM")) ? today : selectedDate.dayOfMonth().withMaximumValue();
        mOperationDataReq.setBeginDate(startOfDay.millisOfDay().withMinimumValue().getMillis());
        mOperationDataReq.setEndDate(end.millisOfDay().withMaximumValue().getMillis());
        return mOperationDataReq;
    }

    @Override
    public void loadData() {

    }

    @SuppressLint("")
    @Override
    public void showOperationData(OperationListActivityUIBean bean) {
        // Each count is shown as plain text through string concatenation.
        hideWaiting();
        tvSendAmount.setText(bean.sendAmount + "");
        tvValidSignAmount.setText(bean.validSignAmount + "");
        tvInvalidSignAmount.setText(bean.invalidSignAmount + "");
        tvProblemAmount.setText(bean.problemAmount + "");
        tvLeaveAmount.setText(bean.leaveAmount + "");
        mTxtOperationSend.setText(bean.dispCount + "");
    }

    @Override
    public void showMessage(String message) {
        hideWaiting();
        AppUtils.showToast(message);
        // On failure, each total shows "--" instead of keeping the previous month's numbers.
        tvSendAmount.setText("--");
        tvValidSignAmount.setText("--");
        tvInvalidSignAmount.setText("--");
        tvProblemAmount.setText("--");
        tvLeaveAmount.setText("--");
        mTxtOperationSend.setText("--");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter was created in onViewCreated, so its refresh is tied to the view's
        // lifetime rather than the fragment's.
        presenter.refresh();
    }
}
