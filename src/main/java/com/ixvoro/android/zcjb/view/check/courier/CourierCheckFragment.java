/*
 * Shows one day's list of couriers for the current user's site. The user can move that day with
 * previous/next buttons or a date picker, but the day can go no later than yesterday.
 * onViewCreated sets both selectedDate and maxDate to the end of yesterday, creates the presenter
 * and an empty adapter, and then loadData sends a full-day request through the presenter. Results
 * return through the contract's onDetailLoaded or onLoadFailed, and both hide the waiting
 * indicator. selectedDate is the state that every date control edits, and the adapter receives the
 * date text so that tapping a row opens details for that day.
 */
package com.ixvoro.android.zcjb.view.check.courier;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.model.bean.request.CourierCheckReqDetailBean;
import com.ixvoro.android.zcjb.model.bean.response.CourierCheckDetailResBean;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog;
import com.ixvoro.android.zcjb.view.ZCJBPullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class CourierCheckFragment extends BaseFragment implements CourierCheckContract.View {
    @BindView(R.id.fragment_courier_check_lastDay)
    ImageButton lastDay;
    @BindView(R.id.fragment_courier_check_nextDay)
    ImageButton nextDay;
    @BindView(R.id.fragment_courier_check_dateTv)
    TextView dateTv;
    @BindView(R.id.fragment_courier_check_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_courier_check_recyclerParentLayout)
    ZCJBPullToRefreshLayout recyclerParentLayout;

    CourierCheckContract.Presenter presenter;
    CourierCheckListAdapter adapter;
    /**
     * This holds only the first, empty list given to the adapter; onDetailLoaded swaps in the
     * response list instead.
     */
    List<CourierCheckDetailResBean.CourierItemData> courierItems;
    /**
     * maxDate is fixed at the end of yesterday when the view is created and caps next-day
     * stepping. selectedDate is the day currently shown.
     */
    private DateTime maxDate;
    private DateTime selectedDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu below is never called and the refresh item never
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_courier_check, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must run before loadData, because loadData reads selectedDate and presenter, which
        // are set here.
        fetchDataIfReady();
        loadData();
    }

    /**
     * 初始化数据
     */
    private void fetchDataIfReady() {
        // Both dates start at the end of yesterday, so the first load covers yesterday and the
        // next-day button already sits at its limit.
        maxDate = selectedDate = ChartDataUtils.getYesterdayEnd();
        dateTv.setText(selectedDate.toString("yyyy-MM-dd"));
        presenter = new CourierCheckPresenter(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new CourierCheckListAdapter(getActivity());
        courierItems = new ArrayList<>();
        // The empty list is registered first, so getItemCount returns 0 until data arrives.
        adapter.setData(courierItems, dateTv.getText().toString());
        recyclerView.setAdapter(adapter);
    }

    /**
     * 获取数据
     */
    @Override
    public void loadData() {
        showWaiting();
        CourierCheckReqDetailBean bean = new CourierCheckReqDetailBean();
        // The request spans the whole selected day, from its start to its end, whatever time of
        // day selectedDate holds.
        bean.begintime = ChartDataUtils.startOfDay(selectedDate);
        bean.endtime = ChartDataUtils.endOfDay(selectedDate);
        // The current user is dereferenced here, so a user must be set before any load.
        bean.sitecode = AppPrefs.getInstance().getCurrentUser().siteCode;
        presenter.loadCourierCheckDetail(bean);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_btn_refresh, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_refresh:
                FirebaseEvent.trackFirebaseEvent("站点考核-业务员", "数据更新");
                loadData();
                break;
        }
        // The refresh tap is not consumed; the result falls through to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.fragment_courier_check_lastDay, R.id.fragment_courier_check_dateTv, R.id.fragment_courier_check_nextDay})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_courier_check_lastDay:
                // Stepping back has no lower bound; each tap moves one day earlier and loads
                // again.
                selectedDate = selectedDate.minusDays(1);
                dateTv.setText(selectedDate.toString("yyyy-MM-dd"));
                // Keeps the date that row taps pass on in step with the label.
                adapter.setDate(dateTv.getText().toString());
                loadData();
                break;
            case R.id.fragment_courier_check_dateTv:
                SdkDatePickerDialog dialog = new SdkDatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months count from 0, hence month + 1; a picked month of 0 is
                        // written as 1. Parsing gives the start of that day.
                        DateTime dateTime = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                        // The start of the picked day is compared with the end of yesterday. Any
                        // day up to yesterday passes; today or later shows a toast and keeps the
                        // old date.
                        if (dateTime.getMillis() > ChartDataUtils.getYesterdayEnd().getMillis()) {
                            ToastUtil.show("最大查询日期不能超过" + ChartDataUtils.getYesterdayEnd().toString("yyyy-MM-dd"));
                            return;
                        }
                        selectedDate = dateTime;
                        dateTv.setText(selectedDate.toString("yyyy-MM-dd"));
                        loadData();
                    }
                }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());
                // millisOfDay().withMaximumValue() moves to the last millisecond of yesterday, so
                // yesterday itself stays selectable.
                dialog.getDatePicker().setMaxDate(ChartDataUtils.getYesterdayEnd().millisOfDay().withMaximumValue().getMillis());// 设置不能选择今天以后的日期
                dialog.show();
                adapter.setDate(dateTv.getText().toString());
                break;
            case R.id.fragment_courier_check_nextDay:
                FirebaseEvent.trackFirebaseEvent("站点考核-业务员", "查询后一天");
                // The day is re-read from the label, so the comparison below uses the day the user
                // sees.
                selectedDate = DateTime.parse(dateTv.getText().toString());
                // If the shown day equals maxDate, the step is refused with a toast and no request
                // is sent. Otherwise one day is added and the data is loaded again. For example,
                // when both are yesterday, only the toast appears.
                if (selectedDate.toString("YYYY-MM-dd").equals(maxDate.toString("YYYY-MM-dd"))) {
                    ToastUtil.show("已选择到最近日期~");
                } else {
                    selectedDate = selectedDate.plusDays(1);
                    dateTv.setText(selectedDate.toString("yyyy-MM-dd"));
                    loadData();
                }
                adapter.setDate(dateTv.getText().toString());
                break;
        }
    }

    @Override
    public void onDetailLoaded(CourierCheckDetailResBean data) {
        hideWaiting();
        // An empty list shows the no-data view instead of the list. usersigndatalist is
        // dereferenced, so the response must carry a non-null list.
        if (data.usersigndatalist.isEmpty()) {
            recyclerParentLayout.showNoDataView();
        } else {
            recyclerParentLayout.showContentView();
            // The current label is passed along with the rows, so row taps use the shown day.
            adapter.setData(data.usersigndatalist, dateTv.getText().toString());
        }
    }

    @Override
    public void onLoadFailed(String message) {
        hideWaiting();
        // A failure shows only the message; the list and view state stay as they were.
        ToastUtil.show(message);
    }
}
