/*
 * Shows the details of one bill: its number, sender and receiver, destinations, transport type,
 * the weight at each stage and key times. onCreate sets up the toolbar and creates the presenter.
 * initData then logs which screen opened this one, reads the customer and bill ids, and asks the
 * presenter to load the bill, which comes back through showBillDetail. Tapping the trace row opens
 * BillTraceActivity for the current bill id.
 */
package com.ixvoro.android.zcjb.view.customer.bill.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.view.bean.CustomerBillUIBean;
import com.ixvoro.android.zcjb.view.billtrace.BillTraceActivity;

public class CustomerBillDetailActivity extends BaseActivity implements CustomerBillContract.View {

	/**
	 * Created in onCreate and used by initData, so initData must not run before onCreate.
	 */
	CustomerBillContract.Presenter presenter;

	/**
	 * Each id is overwritten only when its key is in the bundle, so a missing key leaves the
	 * earlier value, which is null at first.
	 */
	public String customerId;
	public String billId;

	@BindView(R.id.activity_customer_bill_detail_toolbar)
	Toolbar toolbar;

	/**
	 * 运单号码
	 */
	@BindView(R.id.activity_customer_bill_detail_billId)
	TextView billIdTV;

	/**
	 * 查看运单轨迹
	 */
	@BindView(R.id.activity_customer_bill_detail_checkExpressDetailLayout)
	LinearLayout checkExpressDetailLayout;

	/**
	 * 寄件人
	 */
	@BindView(R.id.activity_customer_bill_detail_sendNameTv)
	TextView sendNameTv;
	/**
	 * 扫描目的地
	 */
	@BindView(R.id.activity_customer_bill_detail_scanDestTv)
	TextView scanDestTv;

	/**
	 * 收件人
	 */
	@BindView(R.id.activity_customer_bill_detail_receiveSendNameTv)
	TextView receiveSendNameTv;
	/**
	 * 录单目的地
	 */
	@BindView(R.id.activity_customer_bill_detail_recordDestTv)
	TextView recordDestTv;

	/**
	 * 签收的目的地
	 */
	@BindView(R.id.activity_customer_bill_detail_signDestTv)
	TextView signDestTv;

	/**
	 * 运输类型
	 */
	@BindView(R.id.activity_customer_bill_detail_transTypeTv)
	TextView transTypeTv;

	/**
	 * 一级站点  称重
	 */
	@BindView(R.id.activity_customer_bill_detail_site1WeightTv)
	TextView site1WeightTv;

	/**
	 * 二级站点  称重
	 */
	@BindView(R.id.activity_customer_bill_detail_site2WeightTv)
	TextView site2WeightTv;

	/**
	 * 分拨中心 称重
	 */
	@BindView(R.id.activity_customer_bill_detail_centerWeightTv)
	TextView centerWeightTv;

	/**
	 * 首次发件时间
	 */
	@BindView(R.id.activity_customer_bill_detail_firstTimeTv)
	TextView firstTimeTv;

	/**
	 * 最近更新时间
	 */
	@BindView(R.id.activity_customer_bill_detail_lastTimeTv)
	TextView lastTimeTv;

	/**
	 * 签收时间
	 */
	@BindView(R.id.activity_customer_bill_detail_signTimeTv)
	TextView signTimeTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer_bill_detail);
		ButterKnife.bind(this);
		toolbar.setTitle("运单详情");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		presenter = new CustomerBillDetailPresenter(this);
		bindListeners();
	}

	@Override
	public void refreshData() {

	}

	private void bindListeners() {
		checkExpressDetailLayout.setOnClickListener(checkExpressListener);
	}

	/**
	 * The switch on view id lets one listener serve several views. Only the trace row is handled,
	 * and it reads billId at click time, so it opens whatever id initData last stored.
	 */
	private View.OnClickListener checkExpressListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.activity_customer_bill_detail_checkExpressDetailLayout: {
					BillTraceActivity.open(billId);
					break;
				}
			}
		}
	};


	@Override
	public void initData(final Bundle bundle) {

		// A null bundle returns early, so no detail load is requested.
		if (bundle == null) return;

		if (bundle.containsKey("page_date_type")) {
			int type = bundle.getInt("page_date_type");
			// Only types 1, 2 and 1000 are logged; 1000 continues into default, which does nothing
			// more, and any other value skips logging.
			switch (type) {
				case 1:
					FirebaseEvent.trackFirebaseEvent("运单详情","从日出件详情进入的");
					DevLog.info("CustomerBillDetailActivity","从日出件详情进入的");
					break;
				case 2:
					FirebaseEvent.trackFirebaseEvent("运单详情","从月出件详情进入的");
					DevLog.info("CustomerBillDetailActivity","从月出件详情进入的");
					break;
				case 1000:
					FirebaseEvent.trackFirebaseEvent("运单详情","从单号查询进入的");
					DevLog.info("CustomerBillDetailActivity","从单号查询进入的");
				default:
					break;
			}
		}


		if (bundle.containsKey("customer_id")) {
			customerId = bundle.getString("customer_id");
		}
		if (bundle.containsKey("bill_id")) {
			billId = bundle.getString("bill_id");
		}
		// Called even when neither id was in the bundle, in which case both arguments may be null.
		presenter.loadBillDetail(this.billId, this.customerId);
	}

	@Override
	public void showBillDetail(final CustomerBillUIBean bean) {
		hideWaiting();
		billIdTV.setText(bean.id);
		sendNameTv.setText(bean.sendName);
		receiveSendNameTv.setText(bean.receiveName);
		scanDestTv.setText(bean.scanDestAddress);
		recordDestTv.setText(bean.recordDestAddress);
		signDestTv.setText(bean.signDestAddress);
		transTypeTv.setText(bean.transType);
		// String concatenation turns the weight into text, for example a site1Weight of 2.5 shows
		// "一级站点称重： 2.5", and a null value shows as "null".
		site1WeightTv.setText("一级站点称重： " + bean.site1Weight);
		site2WeightTv.setText("二级站点称重： " + bean.site2Weight);
		centerWeightTv.setText("分拨中心称重： " + bean.centerWeight);
		firstTimeTv.setText(bean.firstSendTime);
		lastTimeTv.setText(bean.lastUpdateTime);
		signTimeTv.setText(bean.signTime);
	}
}
