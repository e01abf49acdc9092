/*
 * Shows the reconciliation record for one shipment number passed in through start. start puts the
 * number into a Bundle under "Reconciliation_Code", and initData reads it back and calls
 * refreshData. refreshData builds a request, hands it to the presenter created in onCreate, and
 * then shows a waiting indicator. The presenter answers through onQuerySuccess or onQueryFailed.
 * onQuerySuccess hides the indicator and copies the response fields into the bound views, while
 * onQueryFailed only hides it.
 */
package com.ixvoro.android.zcjb.view.customer.reconciliation.detail;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.model.bean.request.ReconciliationReqBean;
import com.ixvoro.android.zcjb.model.bean.response.ReconciliationResBean;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;

public class ReconciliationDetailActivity extends BaseActivity implements ReconciliationContract.View {
    /**
     * The key used here must match the one read in initData, or the detail screen queries with no
     * number.
     */
    public static void start(String code) {
        Bundle bundle = new Bundle();
        bundle.putString("Reconciliation_Code", code);
        ActivityStack.jump().setTarget(ReconciliationDetailActivity.class).setExtras(bundle).start();
    }

    /**
     * Assigned in initPresenter from onCreate. refreshData calls it directly, so it must not run
     * before onCreate has set it.
     */
    ReconciliationContract.Presenter presenter;
    @BindView(R.id.activity_code_reconciliation_detail_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_code_reconciliation_detail_code)
    TextView codeTv;
    String reconciliationCode;
    @BindView(R.id.activity_code_reconciliation_detail_receiveName)
    TextView receiveNameTv;
    @BindView(R.id.activity_code_reconciliation_detail_destinationName)
    TextView destinationNameTv;
    @BindView(R.id.activity_code_reconciliation_detail_sendName)
    TextView sendNameTv;
    @BindView(R.id.activity_code_reconciliation_detail_inTime)
    TextView inTimeTv;
    @BindView(R.id.activity_code_reconciliation_detail_courierName)
    TextView courierNameTv;
    @BindView(R.id.activity_code_reconciliation_detail_receiveTime)
    TextView receiveTimeTv;
    @BindView(R.id.activity_code_reconciliation_detail_transportMethod)
    TextView transportMethodTv;
    @BindView(R.id.activity_code_reconciliation_detail_generationPackage)
    TextView generationPackageTv;
    @BindView(R.id.activity_code_reconciliation_detail_originalWeighing)
    TextView originalWeighingTv;
    @BindView(R.id.activity_code_reconciliation_detail_isScan)
    TextView isScanTv;
    @BindView(R.id.activity_code_reconciliation_detail_feeWeighing)
    TextView feeWeighingTv;
    @BindView(R.id.activity_code_reconciliation_detail_foamWeight)
    TextView foamWeightTv;
    @BindView(R.id.activity_code_reconciliation_detail_fee_number)
    TextView feeNumberTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_reconciliation_detail);
        ButterKnife.bind(this);
        toolbar.setTitle("单号对账详情");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initPresenter();
    }

    private void initPresenter() {
        presenter = new ReconciliationPresenter(this);
    }

    @Override
    public void refreshData() {
        ReconciliationReqBean reqBean = new ReconciliationReqBean();
        reqBean.code = reconciliationCode;
        presenter.queryReconciliation(reqBean);
        // The indicator appears after the query is issued, and both callbacks hide it again.
        showWaiting();
    }

    @Override
    public void initData(Bundle data) {
        // Without the key, reconciliationCode stays null and refreshData still sends the request
        // with a null code.
        if (data.containsKey("Reconciliation_Code")) {
            reconciliationCode = data.getString("Reconciliation_Code");
        }
        refreshData();
    }

    @Override
    public void onQuerySuccess(ReconciliationResBean resBean) {
        hideWaiting();
        bindData(resBean);
    }

    /**
     * Runs only on success, overwriting each filled view with the matching response field.
     */
    private void bindData(ReconciliationResBean resBean) {
        codeTv.setText(resBean.code);
        receiveNameTv.setText(resBean.cusName);
        destinationNameTv.setText(resBean.dest);
        sendNameTv.setText(resBean.sendPeople);
        // Both timestamps use the same 24-hour pattern with seconds; a null recordTime or signTime
        // would throw here.
        inTimeTv.setText(resBean.recordTime.toString("yyyy-MM-dd HH:mm:ss"));
        courierNameTv.setText(resBean.courier);
        receiveTimeTv.setText(resBean.signTime.toString("yyyy-MM-dd HH:mm:ss"));
        transportMethodTv.setText(resBean.transportType);
        // Appending "" turns the value into its text form before it reaches setText.
        originalWeighingTv.setText(resBean.originalWeight + "");
        // A true subScan shows "是", and false shows "无".
        if (resBean.subScan) {
            isScanTv.setText("是");
        } else {
            isScanTv.setText("无");
        }
        feeWeighingTv.setText(resBean.feeWeight + "");
        feeNumberTv.setText(resBean.fee + "");
    }

    @Override
    public void onQueryFailed() {
        hideWaiting();
    }
}
