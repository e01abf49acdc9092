/*
 * Lets the user type or scan a bill number and opens one of two search screens for it. onCreate
 * inflates the layout and binds the views, then sets up the toolbar, which also connects the scan
 * icon to a camera-permission stream. When the permission is granted, ScanCodeActivity starts for
 * a result, and onActivityResult writes the scanned text into the bill field. The two search
 * buttons go through onClick into search, which rejects empty or invalid input before opening
 * either BillTraceActivity or RealNameSearchActivity with the entered text.
 */
package com.ixvoro.android.zcjb.view.billtrace;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.util.AppSettingsUtil;
import com.ixvoro.android.zcjb.util.BillCodeUtils;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.view.billtrace.realname.RealNameSearchActivity;
import com.ixvoro.android.zcjb.activity.scan.ScanCodeActivity;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action0;
import rx.functions.Action1;

public class BillTraceMainActivity extends BaseActivity {

    /**
     * Request code used by startScan and by the code-4 permission path, so onActivityResult can
     * recognise the scanner's reply. It has the same value as SEARCH_NORMAL, but the two are never
     * compared.
     */
    private static final int SCAN_REQUEST_CODE = 0x01;

    @BindView(R.id.activity_bill_trace_main_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_bill_trace_main_etBillNumber)
    EditText etBillNumber;
    @BindView(R.id.activity_bill_trace_main_ivScan)
    ImageView ivScan;
    @BindView(R.id.activity_bill_trace_main_btnSearch)
    Button btnSearch;

    /**
     * Search modes passed to search(). Any other value passes validation and then opens nothing.
     */
    private static final int SEARCH_TRUE_NAME = 0X02;
    private static final int SEARCH_NORMAL = 0X01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bill_trace_main);
        // Binding must come before initToolbar. The toolbar field is read there, and the RxView
        // listener installed later replaces the debouncing listener ButterKnife puts on the scan
        // icon, because a view holds only one OnClickListener.
        ButterKnife.bind(this);

        initToolbar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only the scanner's reply is handled here. RESULT_OK copies the scan_result extra into
        // the bill field, RESULT_CANCELED clears the field, and any other result code leaves it
        // unchanged.
        if (requestCode == SCAN_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                String result = intent.getStringExtra("scan_result");
                etBillNumber.setText(result);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                etBillNumber.setText("");
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Applies to request code 4 only. A grant opens the scanner the same way startScan
            // does, but without the analytics event. An empty grantResults array counts as a
            // refusal.
            case 4:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    DevLog.debug("快件查询-首页",  " get permission success");
                    Intent intent = new Intent(BillTraceMainActivity.this, ScanCodeActivity.class);
                    startActivityForResult(intent, SCAN_REQUEST_CODE);
                } else {
                    DevLog.debug("快件查询-首页", " get permission fail");
                    ToastUtil.show("已拒绝授权...");
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void refreshData() {

    }

    // Clicks on the scan icon are handled by the subscription set up in requestCameraPermission()
    @OnClick({R.id.activity_bill_trace_main_btnSearch, R.id.activity_bill_trace_main_ivScan, R.id.activity_bill_trace_main_true_btnSearch})
    public void onClick(View view) {
        // The scan icon has no case here because its clicks reach the Rx subscription instead. The
        // real-name case comes last, so it needs no break.
        switch (view.getId()) {
            case R.id.activity_bill_trace_main_btnSearch:
                search(SEARCH_NORMAL);
                break;
            case R.id.activity_bill_trace_main_true_btnSearch:
                search(SEARCH_TRUE_NAME);
        }
    }

    private void initToolbar() {
        toolbar.setTitle("快件查询");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns
        // non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The scan icon's handler is wired here, so it exists only after onCreate has bound the
        // views.
        requestCameraPermission();
    }

    private void search(int type) {
        // The event is logged before validation, so every tap counts, including taps that are then
        // rejected.
        FirebaseEvent.trackFirebaseEvent("快件查询-首页", "查询");
        String billNumber = etBillNumber.getText().toString();
        // Example: an empty field stops here with a toast and never reaches BillCodeUtils.isValid.
        if (TextUtils.isEmpty(billNumber)) {
            ToastUtil.show("请填写运单号");
            return;
        }

        if (!BillCodeUtils.isValid(billNumber)) {
            ToastUtil.show("运单号不符合规则");
            return;
        }

        if (type == SEARCH_NORMAL) {
            BillTraceActivity.open(etBillNumber.getText().toString());
        } else if (type == SEARCH_TRUE_NAME) {
            RealNameSearchActivity.start(etBillNumber.getText().toString());
        }
    }

    private void startScan() {
        FirebaseEvent.trackFirebaseEvent("快件查询-首页", "扫描");
        Intent intent = new Intent(BillTraceMainActivity.this, ScanCodeActivity.class);
        startActivityForResult(intent, SCAN_REQUEST_CODE);
    }

    private void requestCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions(BillTraceMainActivity.this);
        rxPermissions.setLogging(true);
        // Each click on the scan icon emits a Permission for CAMERA and asks the system again if
        // the permission is not yet held. The prompt can therefore reappear on later clicks until
        // the permission is granted or permanently denied.
        com.jakewharton.rxbinding.view.RxView.clicks(findViewById(R.id.activity_bill_trace_main_ivScan))
                .compose(rxPermissions.ensureEach(Manifest.permission.CAMERA))
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        // Opens the scanner when granted. Shows the settings dialog only when it is
                        // denied with "never ask again", and otherwise does nothing.
                        if (permission.granted) {
                            startScan();
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(BillTraceMainActivity.this);
                            builder.setMessage("前往设置打开照相权限");
                            builder.setIcon(R.mipmap.ic_launcher);
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Sends the user to this app's system settings page, where the
                                    // camera permission can be switched on after a permanent
                                    // denial.
                                    AppSettingsUtil.openAppSettings(BillTraceMainActivity.this);
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        }
                    }
                }, new Action1<Throwable>() {
                    // Supplying an error action stops RxJava from throwing
                    // OnErrorNotImplementedException, so any error on the click stream is dropped
                    // here.
                    @Override
                    public void call(Throwable throwable) {
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                    }
                });
    }
}
