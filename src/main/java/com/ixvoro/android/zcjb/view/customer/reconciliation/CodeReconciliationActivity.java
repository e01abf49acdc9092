/*
 * Lets the user type or scan a shipment number and opens the reconciliation detail screen for it.
 * The scan button launches a scanner for a result, and onActivityResult writes that result into
 * the same input field the search button later reads. That field is the only state the two buttons
 * share.
 */
package com.ixvoro.android.zcjb.view.customer.reconciliation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.view.customer.reconciliation.detail.ReconciliationDetailActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.activity.scan.ScanCodeActivity;

public class CodeReconciliationActivity extends BaseActivity {
    /**
     * Static entry point, so callers can open this screen without building an Intent. It passes no
     * extras.
     */
    public static void start() {
        ActivityStack.jump().setTarget(CodeReconciliationActivity.class).start();
    }

    @BindView(R.id.activity_code_reconciliation_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_code_reconciliation_codeEt)
    EditText codeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_reconciliation);
        ButterKnife.bind(this);
        toolbar.setTitle("单号对账查询");
        // getSupportActionBar on the next line returns this toolbar only because it has already
        // been installed here.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initView();
    }

    /**
     * Both buttons route here, and the view id picks the branch.
     */
    @OnClick({R.id.activity_code_reconciliation_scan, R.id.activity_code_reconciliation_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_code_reconciliation_scan:
                Intent intent = new Intent(this, ScanCodeActivity.class);
                // Request code 1 must match the check in onActivityResult, or the scanned value is
                // never written back.
                this.startActivityForResult(intent, 1);
                break;
            case R.id.activity_code_reconciliation_search:
                // Whitespace-only input counts as empty after trim, so "  " shows the toast
                // instead of opening the detail screen. The same trimmed text is what gets passed
                // on.
                if (!TextUtils.isEmpty(codeTv.getText().toString().trim())) {
                    ReconciliationDetailActivity.start(codeTv.getText().toString().trim());
                } else {
                    ToastUtil.show("请先输入单号");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The scanned text is read from the "scan_result" extra and replaces whatever the
                // field held.
                String scanIds = data.getStringExtra("scan_result");
                codeTv.setText(scanIds);
            } else if (resultCode == RESULT_CANCELED) {
                codeTv.setText("");
            }
        }
    }

    @Override
    public void initData(Bundle data) {

    }

    @Override
    public void refreshData() {

    }

    private void initView() {


    }
}
