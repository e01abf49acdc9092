/*
 * Shows one courier's profile and this month's sign count, and lets the user edit three stored
 * values. Extras read in initData set the courier code, site and id. refreshData then asks
 * CourierPresenter for the profile and, behind a waiting dialog, for the month's dispatch detail;
 * the presenter answers through showCourierInfo, showSignCount or showError. Tapping an editable
 * row opens DataSettingActivity with a request code, and onActivityResult uses that code to store
 * the returned value through the presenter and reload the profile.
 */
package com.ixvoro.android.zcjb.activity.courier.detail.courier;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.bean.CourierInfoUIBean;
import com.ixvoro.android.zcjb.activity.courier.setting.DataSettingActivity;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.model.bean.request.SalesmanDetailReqBean;
import com.ixvoro.android.zcjb.util.AppUtils;

import org.joda.time.DateTime;

/**
 * 业务员资料: the courier's cached profile, this month's sign total, and the basic salary, piece
 * salary and comment kept on the device (edited through DataSettingActivity).
 */
public class CourierDetailActivity extends BaseActivity implements CourierContract.View {
    /**
     * Request codes tie each DataSettingActivity result back to the row that opened it.
     */
    private static final int REQUEST_BASIC_SALARY = 1;
    private static final int REQUEST_PIECE_SALARY = 2;
    private static final int REQUEST_COMMENT = 3;

    private Toolbar toolbar;
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvMonthTotal;
    private TextView tvBasicSalary;
    private TextView tvPieceSalary;
    private TextView tvComment;

    private CourierPresenter presenter;
    /**
     * courierCode keys the stored salary and comment values, while courierId and siteId select the
     * profile and the dispatch counts.
     */
    private String courierCode;
    private int siteId;
    private long courierId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courier_detail);
        toolbar = findViewById(R.id.activity_courier_detail_toolbar);
        tvName = findViewById(R.id.activity_courier_detail_tvName);
        tvPhone = findViewById(R.id.activity_courier_detail_tvPhone);
        tvMonthTotal = findViewById(R.id.activity_courier_detail_tvMonthTotal);
        tvBasicSalary = findViewById(R.id.activity_courier_detail_tvBasicSalary);
        tvPieceSalary = findViewById(R.id.activity_courier_detail_tvPieceSalary);
        tvComment = findViewById(R.id.activity_courier_detail_tvComment);
        toolbar.setTitle("业务员资料");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        findViewById(R.id.activity_courier_detail_llBasicSalary).setOnClickListener(this::onClick);
        findViewById(R.id.activity_courier_detail_llPieceSalary).setOnClickListener(this::onClick);
        findViewById(R.id.activity_courier_detail_llComment).setOnClickListener(this::onClick);
        presenter = new CourierPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // refresh disposes the presenter's pending requests, as BasePresenter describes, once the
        // screen is gone.
        presenter.refresh();
    }

    @Override
    public void initData(Bundle bundle) {
        // Without extras nothing is loaded, and the fields keep their zero and null defaults.
        if (bundle == null) return;
        courierCode = bundle.getString("courierCode");
        siteId = bundle.getInt("site_id");
        courierId = bundle.getLong("courier_id");
        refreshData();
    }

    @Override
    public void refreshData() {
        presenter.loadCourierInfo(courierId);
        // This month up to yesterday, as on the dispatch detail screen.
        DateTime month = DateTime.now().minusDays(1);
        SalesmanDetailReqBean reqBean = new SalesmanDetailReqBean();
        // Both bounds are midnight in the default time zone: begin is the 1st of yesterday's
        // month, and end is the 1st of the month after it. On the 15th this covers the whole
        // current month. On the 1st, yesterday lies in the previous month, so that whole month is
        // counted.
        reqBean.beginDate = month.dayOfMonth().withMinimumValue().millisOfDay().withMinimumValue().getMillis();
        reqBean.endDate = month.plusMonths(1).dayOfMonth().withMinimumValue().millisOfDay().withMinimumValue().getMillis();
        reqBean.siteId = siteId;
        reqBean.empId = courierId;
        // Only the dispatch request is waited on. showSignCount or showError hides the dialog, and
        // the profile load does not touch it.
        showWaiting();
        presenter.loadDispatchDetail(reqBean);
    }

    private void onClick(View v) {
        Bundle bundle = new Bundle();
        int requestCode;
        // Each row sends its current text as the starting value. Any view other than the two
        // salary rows is treated as the comment row.
        switch (v.getId()) {
            case R.id.activity_courier_detail_llBasicSalary:
                FirebaseEvent.trackFirebaseEvent("业务员资料", "底薪设置");
                bundle.putString("title", "底薪设置");
                bundle.putString("type", "NUMBER");
                bundle.putString("hint", "请输入底薪");
                bundle.putString("text", tvBasicSalary.getText().toString());
                requestCode = REQUEST_BASIC_SALARY;
                break;
            case R.id.activity_courier_detail_llPieceSalary:
                FirebaseEvent.trackFirebaseEvent("业务员资料", "计件工资设置");
                bundle.putString("title", "计件工资设置");
                bundle.putString("type", "NUMBER");
                bundle.putString("hint", "请输入每件工资");
                bundle.putString("text", tvPieceSalary.getText().toString());
                requestCode = REQUEST_PIECE_SALARY;
                break;
            default:
                FirebaseEvent.trackFirebaseEvent("业务员资料", "备注");
                bundle.putString("title", "备注");
                bundle.putString("type", "TEXT");
                bundle.putString("hint", "请输入备注");
                bundle.putString("text", tvComment.getText().toString());
                requestCode = REQUEST_COMMENT;
                break;
        }
        // Every case sends the courier code as the tag.
        bundle.putString("tag", courierCode);
        Intent intent = new Intent(this, DataSettingActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // DataSettingActivity answers 1001 with the entered text when it is saved.
        if (resultCode != 1001 || data == null) {
            return;
        }
        String result = data.getStringExtra("dataResult");
        switch (requestCode) {
            case REQUEST_BASIC_SALARY:
                // Salary results are parsed as floats, so "3500" becomes 3500.0f. The comment is
                // stored as typed.
                presenter.setBasicSalary(courierCode, Float.parseFloat(result));
                break;
            case REQUEST_PIECE_SALARY:
                presenter.setPieceSalary(courierCode, Float.parseFloat(result));
                break;
            case REQUEST_COMMENT:
                presenter.setComment(courierCode, result);
                break;
            default:
                return;
        }
        // Reloads the profile so the row shows the stored value. An unknown request code returns
        // above and skips this.
        presenter.loadCourierInfo(courierId);
    }

    @Override
    public void showCourierInfo(CourierInfoUIBean courierInfoBean) {
        tvName.setText(courierInfoBean.courierName);
        tvPhone.setText(courierInfoBean.courierPhoneNumber);
        tvBasicSalary.setText(String.valueOf(courierInfoBean.basicSalary));
        tvPieceSalary.setText(String.valueOf(courierInfoBean.pieceSalary));
        tvComment.setText(courierInfoBean.comment);
    }

    @Override
    public void showSignCount(Long count) {
        hideWaiting();
        // A null count shows as 0件, and 12 shows as 12件.
        tvMonthTotal.setText((count == null ? 0 : count) + "件");
    }

    @Override
    public void showError(String message) {
        // Hides the waiting dialog opened in refreshData before showing the message.
        hideWaiting();
        AppUtils.showToast(message);
    }
}
