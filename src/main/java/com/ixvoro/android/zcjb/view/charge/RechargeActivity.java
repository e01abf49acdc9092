/*
 * Shows the recharge web page in a WebView and intercepts the URIs passed to its handleUri.
 * bestapp links open the site balance screen, raise the login-expired dialog, or offer to save a
 * screenshot, and every hierarchical URI carrying a complete_url query parameter is remembered in
 * currentUri. When initData later receives a bundle holding weixin_pay_response_code, that
 * complete_url is reloaded with result_status appended; currentUri survives recreation through the
 * instance-state bundle. A screenshot save runs as a storage permission request, then a capture of
 * the window's decor view, then a confirmation in ScreenshotHelper, then a JPEG write and a media
 * scan broadcast.
 */
package com.ixvoro.android.zcjb.view.charge;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.netstate.NetStateUtil;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.util.AppSettingsUtil;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.util.StorageUtils;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.web.BaseWebViewClient;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.activity.my.site.balance.SiteBalanceActivity;
import com.ixvoro.android.zcjb.view.widget.BottomDialog;
import com.ixvoro.android.zcjb.view.widget.ScreenshotHelper;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;

import org.joda.time.DateTime;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Hosts the recharge web page and handles its "bestapp" links. Keeps the last link with a
 * complete_url so a later WeChat pay result can be sent back to it.
 */
@Deprecated
public class RechargeActivity extends BaseActivity {

    @BindView(R.id.activity_recharge_toolbar)
    Toolbar toolbar;
    /**
     * Destroyed and set to null in onDestroy, which is why onResume and onPause check it before
     * forwarding the lifecycle call.
     */
    @BindView(R.id.activity_recharge_webView)
    WebView webView;

    /**
     * Latest URI given to handleUri that has a complete_url parameter, or null until one arrives;
     * initData builds the result URL from it and onSaveInstanceState keeps it as a string across
     * recreation.
     */
    private Uri currentUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks up toolbar and webView
        // by id and requires both to exist.
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        toolbar.setTitle("充值");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // initWebView installs the URI handler and only then calls refreshData, so the first page
        // load is already covered by handleUri.
        initWebView();
    }

    @Override
    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // After destroy() the WebView may not be used again; clearing the field lets the null
            // checks in onResume and onPause skip it.
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history, so the activity closes only when the page
        // has no earlier entry.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void initWebView() {
        // handleUri returns true for the location, login and download hosts of the bestapp scheme,
        // and false for a null URI, any other scheme or any other bestapp host.
        BaseWebViewClient mClient = new BaseWebViewClient(webView) {
            @Override
            public boolean handleUri(Uri uri) {
                if (uri == null) {
                    return false;
                } else {
                    // Stored before the scheme check, so currentUri holds the latest URI of any
                    // scheme that carries complete_url. initData reads complete_url from it.
                    if (uri.isHierarchical() && uri.getQueryParameter("complete_url") != null) {
                        currentUri = uri;
                    }
                    if ("bestapp".equals(uri.getScheme())) {
                        String host = uri.getHost();
                        switch (host) {
                            //跳转到站点余额
                            case "location":
                                // Other paths under the location host navigate nowhere but still
                                // count as handled.
                                if ("/sitebalance".equals(uri.getPath())) {
                                    ActivityStack.jump()
                                            .setTarget(SiteBalanceActivity.class)
                                            .setClearTop(true)
                                            .start();
                                }
                                return true;
                            //登录超时
                            case "login":
                                showTokenExpiredDialog();
                                return true;
                            case "download":
                                FirebaseEvent.trackFirebaseEvent("充值", "扫码支付");
                                final String imgPath = "/image";
                                // Only the /image path opens the save dialog; other download paths
                                // are still reported as handled, and the event above is logged for
                                // all of them.
                                if (imgPath.equals(uri.getPath())) {
                                    Dialog dialog = new BottomDialog(RechargeActivity.this, R.style.BottomDialog,
                                            R.layout.view_bottom_dialog);
                                    dialog.show();
                                    TextView save = (TextView) dialog.findViewById(R.id.tv_save);
                                    TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                    save.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            FirebaseEvent.trackFirebaseEvent("充值", "截屏保存");
                                            // Saving dismisses the dialog and only starts the
                                            // permission request; the capture happens in the
                                            // permission callback once access is granted.
                                            dialog.dismiss();
                                            requestScreenshotSave();
                                        }
                                    });
                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            FirebaseEvent.trackFirebaseEvent("充值", "截屏取消");
                                            dialog.dismiss();
                                        }
                                    });
                                }
                                return true;
                        }
                    }
                }

                return false;
            }
        };

        webView.setWebViewClient(mClient);
        refreshData();

    }

    /**
     * 申请读写权限，保存截屏图片
     */
    private void requestScreenshotSave() {
        // requestEach emits one Permission per requested name, so with only WRITE_EXTERNAL_STORAGE
        // asked the callback runs once.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        // A grant captures the screen; a denial marked never-ask-again offers the
                        // app settings screen; a plain denial, where a rationale could still be
                        // shown, does nothing.
                        if (permission.granted) {
                            // All requested permissions are granted
                            FirebaseEvent.trackFirebaseEvent("充值","截屏保存");
                            captureScreen();
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            // At least one denied permission with  ask never again
                            // Need to go to the settings
                            AlertDialog.Builder builder = new AlertDialog.Builder(RechargeActivity.this);
                            builder.setMessage("前往设置打开SD卡权限");
                            builder.setIcon(R.mipmap.ic_launcher);
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AppSettingsUtil.open(RechargeActivity.this);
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
                    // Empty error and completion handlers are passed so an error ends the stream
                    // here instead of going to RxJava's OnErrorNotImplementedException path.
                    @Override
                    public void call(Throwable throwable) {
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                    }
                });
    }

    @Override
    public void refreshData() {
        // Without a connection only a toast appears and no URL is loaded, so the WebView keeps
        // whatever it last showed.
        if (!NetStateUtil.isConnected()) {
            ToastUtil.show("请检查您的网络");
            return;
        }
        // The result of ChartDataUtils.getAuthParams is appended straight after the '?', so it
        // forms the whole query string.
        String url = "https://wallet.example/boxweb/SiteCharge?" + ChartDataUtils.getAuthParams();
        webView.loadUrl(url);
    }

    /**
     * 微信支付结果,返回参数加上result_status.之后再加载该url即可
     */
    @Override
    public void initData(Bundle data) {
        // Only a bundle that carries "weixin_pay_response_code" reloads the page, once a
        // complete_url is known.
        if (data == null) {
            return;
        }

        // Both a response code and a remembered currentUri are needed; a code that arrives before
        // the page sent complete_url is dropped.
        if (data != null && data.containsKey("weixin_pay_response_code") && currentUri != null) {
            // getQueryParameter returns the decoded value, so complete_url=pay%2Fdone with code 0
            // loads pay/done?result_status=0.
            String codeUrl = currentUri.getQueryParameter("complete_url") + "?result_status=" + data.getString("weixin_pay_response_code");
            webView.loadUrl(codeUrl);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Handles only request code 5 and decides on grantResults[0] alone; any other code falls
        // through with no action.
        switch (requestCode) {
            case 5: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    captureScreen();
                } else {
                    Toast.makeText(this, "未获取权限，无法保存图片...", Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    private void captureScreen() {
        // The decor view covers the whole window, toolbar included; with its drawing cache
        // enabled, getDrawingCache returns a bitmap of the current frame or null, and on null
        // nothing happens.
        View view = getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        final Bitmap bitmap = view.getDrawingCache();
        if (bitmap != null) {
            ScreenshotHelper helper = new ScreenshotHelper(this);
            // The bitmap is written only when the user confirms in ScreenshotHelper; declining
            // writes nothing.
            helper.show(bitmap, new ScreenshotHelper.Callback() {
                @Override
                public void onConfirm() {
                    saveBitmap(bitmap);
                }
            });
        }
    }


    private void saveBitmap(Bitmap b) {
        // Files go into a fixed subfolder of StorageUtils.getRootPath(), created on the first
        // save.
        String path = StorageUtils.getRootPath() + File.separator + "充值";
        File folder = new File(path);

        //生成文件名
        String pickName = "扫码支付" + DateTime.now().toString("MM月dd日_HHmmss") + ".jpg";
        File file = new File(folder, pickName);
        try {
            // If mkdirs or createNewFile creates nothing usable, the FileOutputStream constructor
            // throws and the catch below reports it.
            if (!folder.exists()) {
                folder.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fout = new FileOutputStream(file);
            // JPEG quality 90 on the 0 to 100 scale; the finally closes the stream even when
            // compress or flush throws, and the exception still reaches the catch.
            try {
                b.compress(Bitmap.CompressFormat.JPEG, 90, fout);
                fout.flush();
            } finally {
                fout.close();
            }
        } catch (Exception e) {
            Toast.makeText(this, "图片保存失败...", Toast.LENGTH_LONG).show();
            DevLog.error("RechargeActivity", e.getMessage());
            return;
        }
        // The scan is requested only after a successful write, since the catch returns early, and
        // for the same path that was just written.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(new File(file.getPath())))); // 通知图库更新
        Toast.makeText(this, "图片保存成功!", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved until the page has sent at least one URI with complete_url.
        if (currentUri == null) {
            return;
        }
        // Stored as its string form and parsed back with Uri.parse in onRestoreInstanceState, so a
        // pay result delivered after recreation can still find complete_url.
        outState.putString("save_instance_state_key", currentUri.toString());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The framework calls this only when saved state exists, so the bundle itself is not
        // null-checked; only the key and its value are.
        if (savedInstanceState.containsKey("save_instance_state_key")) {
            String saved = savedInstanceState.getString("save_instance_state_key");
            if (saved != null) {
                currentUri = Uri.parse(saved);
            }
        }
    }


}
