/*
 * Shows a full-screen QR code for a customer to scan, and closes once the scan result arrives.
 * onCreate runs initViews to size the container and build the service, lists and user, then wires
 * the pickers, then runs initData. In the detail flow initData requests a code at once. In the
 * settings flow it first loads agreement types, and non-employees also load employees and must
 * pick one. Every request goes through the one shared qrCodeReq that the pickers also update. Each
 * successful code replaces the image and restarts a five-second poll, until a scan result of type
 * "1" is posted on EventBus and the activity finishes.
 */
package com.ixvoro.android.zcjb.activity.customer.inviteCustomer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.databinding.DialogInviteCustomerBinding;
import com.ixvoro.android.zcjb.event.InviteCustomerScanEvent;
import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.model.bean.request.InviteCustomerQrCodeReq;
import com.ixvoro.android.zcjb.model.bean.request.InviteCustomerScanResultReq;
import com.ixvoro.android.zcjb.model.bean.request.RealNameRelationEmployeeReq;
import com.ixvoro.android.zcjb.model.bean.response.AgreementTypeResp;
import com.ixvoro.android.zcjb.model.bean.response.InviteCustomerQrCodeResp;
import com.ixvoro.android.zcjb.model.bean.response.InviteCustomerScanResultResp;
import com.ixvoro.android.zcjb.model.bean.response.RealNameRelationEmployeeResp;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.DebouncedClickListener;
import com.ixvoro.android.zcjb.util.wheel.WheelItem;
import com.ixvoro.android.zcjb.util.wheel.WheelPickerPopup;
import com.ixvoro.android.zcjb.view.waiting.WaitingView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class InviteCustomerDialog extends FragmentActivity {
    private DialogInviteCustomerBinding binding;
    private WaitingView waitingView;
    private RequestService apiService;
    /**
     * Filled from the agreement-type response; the f picker refuses to open while this list is
     * empty.
     */
    private List<WheelItem> agreementTypes;
    /**
     * Filled only by loadEmployees, which employees never reach, and the i picker refuses to open
     * while this list is empty.
     */
    private List<WheelItem> employeeList;
    /**
     * One request object reused by every QR request; initData and both pickers write into it, so
     * each request carries the latest type and employee.
     */
    private InviteCustomerQrCodeReq qrCodeReq;
    /**
     * Handle of the running five-second poll; it is disposed before a new poll starts and in
     * onDestroy.
     */
    private Disposable scanDisposable;
    /**
     * Set once a success result is posted, so poll replies that arrive afterwards are ignored
     * instead of posting a second event.
     */
    private boolean resultPosted = false;
    private UserBean userBean;
    /**
     * Defaults to the settings flow; the typeSource intent extra replaces it, and TYPE_DETAIL_ADD
     * selects the detail flow that sends dealType 1.
     */
    private String typeSource = "TYPE_SETTING_ADD";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_invite_customer);
        setContentView(binding.getRoot());
        // initViews must run first because it creates apiService, the lists and userBean that the
        // listeners and initData use.
        initViews();
        bindClickListeners();
        initData();
    }

    private void initData() {
        qrCodeReq = new InviteCustomerQrCodeReq();
        // The extra overrides the default only when present; a missing extra keeps
        // TYPE_SETTING_ADD.
        if (getIntent() != null && getIntent().getStringExtra("typeSource") != null) {
            typeSource = getIntent().getStringExtra("typeSource");
        }

        if (typeSource.equals("TYPE_DETAIL_ADD")) {//详情添加
            if (getIntent() != null && getIntent().getStringExtra("") != null) {
                qrCodeReq.setCusCode(getIntent().getStringExtra(""));
            }
            // Hiding e and d makes requestQrCode skip both its employee check and its type check
            // in this flow.
            binding.e.setVisibility(View.GONE);
            binding.d.setVisibility(View.GONE);
            // Passing true makes requestQrCode fill the employee id from preferences, or null when
            // the stored id is -1.
            requestQrCode(true);
        } else {//设置添加
            showWaiting();
            // In the settings flow the first agreement type is preselected into both the label and
            // qrCodeReq before any code is requested.
            apiService.getCustomerAgreementTypes(new RequestService.ResultCallback<AgreementTypeResp>() {
                @Override
                public void onSuccess(AgreementTypeResp response) {
                    hideWaiting();
                    if (response == null) {
                        AppUtils.showToast("");
                        return;
                    }
                    if (response.success) {
                        if (response.getData() != null && response.getData().size() != 0) {
                            binding.f.setText(response.getData().get(0).getCnCodeName());
                            agreementTypes.clear();
                            agreementTypes.addAll(response.getData());
                            qrCodeReq.setCusType(response.getData().get(0).getCodeX());
                            // Employees get a code at once with their own id; others load
                            // employees, and the code is requested only after they pick one.
                            if (AppPrefs.getInstance().isEmployee() || typeSource.equals("TYPE_DETAIL_ADD")) {
                                requestQrCode(true);
                            } else {
                                loadEmployees();
                            }
                        } else {
                            // Clearing on an empty reply drops stale entries, so the picker shows
                            // its empty toast.
                            agreementTypes.clear();
                            AppUtils.showToast("");
                        }
                    } else {
                        AppUtils.showToast(response.errorMessageCN);
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    hideWaiting();
                    AppUtils.showToast(msg);
                    DevLog.error("InviteCustomerDialog", msg);
                }
            });
        }

    }


    private void bindClickListeners() {
        binding.f.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (agreementTypes.size() == 0) {
                    AppUtils.showToast("协约类型为空");
                    return;
                }
                WheelPickerPopup.getInstance(InviteCustomerDialog.this)
                        .setItems(agreementTypes)
                        .setOnSelectListener(new WheelPickerPopup.ItemSelectListener() {
                            @Override
                            public void selectItem(WheelItem item) {
                                binding.f.setText(item.getNameOne());
                                qrCodeReq.setCusType(item.getStringCode());
                                // Employees pass true so their stored id is filled in again;
                                // others keep the employee they already picked.
                                requestQrCode(AppPrefs.getInstance().isEmployee());
                            }
                        })
                        .setHideSearch(true)
                        .show(getWindow().getDecorView());
            }
        });

        binding.i.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (employeeList.size() == 0) {
                    AppUtils.showToast("");
                    return;
                }
                WheelPickerPopup.getInstance(InviteCustomerDialog.this)
                        .setItems(employeeList)
                        .setOnSelectListener(new WheelPickerPopup.ItemSelectListener() {
                            @Override
                            public void selectItem(WheelItem item) {
                                binding.i.setText(item.getNameOne());
                                qrCodeReq.setEmployeeId(item.getStringCode());
                                // Passing false keeps the id just chosen instead of overwriting it
                                // from preferences.
                                requestQrCode(false);
                            }
                        })
                        .show(getWindow().getDecorView());
            }
        });

        binding.a.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }

    /**
     * 请求二维码
     */
    private void requestQrCode(boolean isTypeAfter) {
        // When e is visible a non-empty employee id is required; this check runs before the refill
        // below, so the refill cannot satisfy it.
        if (binding.e.getVisibility() == View.VISIBLE && TextUtils.isEmpty(qrCodeReq.getEmployeeId())) {
            AppUtils.showToast("");
            return;
        }
        if (isTypeAfter) {
            // Example: a stored id of 42 is sent as "42", while -1 means no employee and sends
            // null.
            qrCodeReq.setEmployeeId(AppPrefs.getInstance().getEmployeeId() == -1 ? null : String.valueOf(AppPrefs.getInstance().getEmployeeId()));
        }
        if (binding.d.getVisibility() == View.VISIBLE && TextUtils.isEmpty(qrCodeReq.getCusType())) {
            AppUtils.showToast("");
            return;
        }

        // The site fields and dealType are set again on every request from userBean and
        // typeSource.
        showWaiting();
        qrCodeReq.setSiteId(userBean.id);
        qrCodeReq.setSiteName(userBean.siteName);
        if (typeSource.equals("TYPE_DETAIL_ADD")) {
            qrCodeReq.setDealType("1");
        } else {
            qrCodeReq.setDealType("0");
        }
        apiService.getInviteCustomerQrCode(qrCodeReq, new RequestService.ResultCallback<InviteCustomerQrCodeResp>() {
            @Override
            public void onSuccess(InviteCustomerQrCodeResp response) {
                hideWaiting();
                if (response != null && response.success && response.getData() != null) {
                    // The old poll stops only after a new code arrives, so a failed request leaves
                    // the previous code and its poll running.
                    if (scanDisposable != null && !scanDisposable.isDisposed()) {
                        scanDisposable.dispose();
                    }
                    try {
                        // A bad Base64 string or image is only logged; polling still starts with
                        // the new identifier.
                        byte[] bytes = Base64.decode(response.getData().getBase64(), Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        binding.b.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                        DevLog.error("InviteCustomerDialog", e.getMessage());
                    }
                    startPolling(response.getData().getUniqueIdentifier());
                } else {
                    AppUtils.showToast(response == null ? "" : ("" + response.message));
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                hideWaiting();
                AppUtils.showToast(msg);
                DevLog.error("InviteCustomerDialog", msg);
            }
        });
    }

    /**
     * 轮询接口
     */
    private void startPolling(String uniqueIdentifier) {
        // The first check runs after five seconds and then every five seconds until disposed; each
        // tick sends its own query, so slow replies can overlap.
        scanDisposable = io.reactivex.Observable.interval(5, 5, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        queryScanResult(uniqueIdentifier);
                    }
                });
    }

    /**
     * 查询扫码结果
     */
    private void queryScanResult(String uniqueIdentifier) {
        InviteCustomerScanResultReq req = new InviteCustomerScanResultReq();
        req.setUniqueIdentifier(uniqueIdentifier);
        apiService.queryInviteCustomerScanResult(req, new RequestService.ResultCallback<InviteCustomerScanResultResp>() {
            @Override
            public void onSuccess(InviteCustomerScanResultResp response) {
                hideWaiting();
                if (response != null && response.success && response.getData() != null) {
                    // This stops a second post when an earlier reply has already set resultPosted.
                    if (resultPosted) return;
                    // Only types 1, 2 and 3 are handled; type 1 posts the result, types 2 and 3
                    // close after a toast, and any other value keeps polling.
                    switch (response.getData().getOperationType()) {
                        case "1":
                            postScanResult(response.getData());
                            break;
                        case "2":
                            AppUtils.showToast("");
                            finish();
                            break;
                        case "3":
                            AppUtils.showToast("");
                            finish();
                            break;
                    }
                } else {
                    AppUtils.showToast(response == null ? "" : ("" + response.errorMessageCN));
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                hideWaiting();
                AppUtils.showToast(msg);
                DevLog.error("InviteCustomerDialog", msg);
            }
        });
    }

    /**
     * 发送扫码结果
     */
    private void postScanResult(InviteCustomerScanResultResp.Data data) {
        // The flag is set before posting, so replies already in flight cannot post again.
        resultPosted = true;
        // The event carries typeSource, so the receiver can tell which flow produced the result.
        EventBus.getDefault().post(new InviteCustomerScanEvent(typeSource, data));
        finish();
    }

    @SuppressLint("")
    private void initViews() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        FrameLayout frameLayout = findViewById(com.ixvoro.android.zcjb.R.id.ll_container);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
        // Sizes the container to the display, one pixel short in each direction; for example, a
        // 1080 by 2340 display gives 1079 by 2339.
        layoutParams.width = widthPixels - 1;
        layoutParams.height = heightPixels - 1;
        frameLayout.setLayoutParams(layoutParams);

        waitingView = new WaitingView(this);
        apiService = new RequestService();
        agreementTypes = new ArrayList<>();
        employeeList = new ArrayList<>();
        userBean = AppPrefs.getInstance().getCurrentUser();
        binding.l.setText(userBean.siteName + " - " + userBean.userName);
        // requestQrCode checks the visibility of e, so this line decides whether an employee must
        // be picked before a code is requested.
        if (AppPrefs.getInstance().isEmployee()) {
            binding.e.setVisibility(View.GONE);
        } else {
            binding.e.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the employees of the current user's site only; it requests no code itself, so a code
     * appears only after a pick from i.
     */
    private void loadEmployees() {
        showWaiting();
        RealNameRelationEmployeeReq realNameRelationEmployeeReq = new RealNameRelationEmployeeReq();
        List<Long> ownerSiteIds = new ArrayList<>();
        ownerSiteIds.add(AppPrefs.getInstance().getCurrentUser().id);
        realNameRelationEmployeeReq.setOwnerSiteIds(ownerSiteIds);
        apiService.searchRealNameEmployees(realNameRelationEmployeeReq, new RequestService.ResultCallback<RealNameRelationEmployeeResp>() {
            @Override
            public void onSuccess(RealNameRelationEmployeeResp response) {
                hideWaiting();
                // On success the list is replaced, and a null list leaves it empty.
                if (response != null && response.success) {
                    employeeList.clear();
                    if (response.getVoList() != null) {
                        employeeList.addAll(response.getVoList());
                    }
                } else {
                    AppUtils.showToast(response == null ? "" : ("" + response.errorMessageCN));
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                hideWaiting();
                AppUtils.showToast(msg);
                DevLog.error("InviteCustomerDialog", msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideWaiting();
        // Stopping the poll here means no query is sent after the activity is destroyed.
        if (scanDisposable != null && !scanDisposable.isDisposed()) {
            scanDisposable.dispose();
        }
        if (apiService != null) {
            apiService.disposeAll();
        }
    }


    /**
     * Both helpers return quietly when waitingView is null, which is the case before initViews has
     * run.
     */
    protected void showWaiting() {
        WaitingView waiting = waitingView;
        if (waiting == null) return;
        waiting.show();
    }

    protected void hideWaiting() {
        WaitingView waiting = waitingView;
        if (waiting == null) return;
        waiting.hide();
    }
}
