/*
 * Shows a web-based recharge page in a WebView and links it to native actions. interceptUrl
 * screens each link the page opens, and bestapp-scheme links save a screenshot of the payment
 * code, go to login, or jump back to the site balance screen. The last intercepted link is kept in
 * callbackUri and saved across recreation. onPayResult reads it to send the payment result back to
 * the page. Saving a screenshot runs through a storage permission check, a confirm prompt, a JPEG
 * write and a media scan.
 */
package com.ixvoro.android.zcjb.view.recharge;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.netstate.NetworkUtils;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.util.StorageUtils;
import com.ixvoro.android.zcjb.util.AppSettingsNavigator;
import com.ixvoro.android.zcjb.util.ToastUtils;
import com.ixvoro.android.zcjb.util.RequestParams;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.my.site.balance.SiteBalanceActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.view.web.UrlInterceptWebViewClient;
import com.ixvoro.android.zcjb.view.widget.BottomDialog;
import com.ixvoro.android.zcjb.view.widget.ScreenshotSaver;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;

import org.joda.time.DateTime;

import rx.functions.Action0;
import rx.functions.Action1;

public class RechargeActivity extends BaseActivity {

    /**
     * Bundle key that holds callbackUri as a string across activity recreation.
     */
    private static final String SAVE_INSTANCE_STATE_KEY = "save_instance_state_key";

    @BindView(R.id.activity_recharge_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_recharge_webView)
    WebView webView;

    /**
     * 最近拦截到的链接
     */
    private Uri callbackUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);

        // Toolbar设置
        toolbar.setTitle("充值");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was just called
        // with the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initWebView();
    }

    @Override
    public void onResume() {
        // onDestroy sets webView to null, so these checks keep the lifecycle hooks from failing
        // after teardown.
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
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history and leaves the activity only when the page
        // has no earlier entry.
        if (webView.canGoBack()) {
            // WebView有前一页的记录，先返回前一页
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void initWebView() {
        // The client is installed before loadRechargeUrl, so link handling is in place when the
        // page first loads.
        webView.setWebViewClient(new UrlInterceptWebViewClient(webView) {
            @Override
            public boolean interceptUrl(Uri uri) {
                if (uri == null) {
                    return false;
                }

                // Every non-null link is recorded, not only bestapp ones, so callbackUri holds
                // whatever the page opened last. onPayResult later reads its complete_url
                // parameter.
                callbackUri = uri;

                // Only bestapp links whose host is download, login or location are consumed. Any
                // other scheme or host leaves this false, and the WebView handles the link itself.
                boolean handled = false;
                if ("bestapp".equals(uri.getScheme())) {
                    switch (uri.getHost()) {
                        case "download":
                            FirebaseEvent.trackFirebaseEvent("充值", "扫码支付");
                            // Only the /image path opens the save dialog, but every download link
                            // counts as handled.
                            if ("/image".equals(uri.getPath())) {
                                final Dialog dialog = new BottomDialog(RechargeActivity.this, R.style.BottomDialog, R.layout.view_bottom_dialog);
                                dialog.show();
                                TextView save = (TextView) dialog.findViewById(R.id.tv_save);
                                TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                save.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        FirebaseEvent.trackFirebaseEvent("充值", "截屏保存");
                                        dialog.dismiss();
                                        requestStoragePermissionAndSave();
                                    }
                                });
                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        FirebaseEvent.trackFirebaseEvent("充值", "截屏取消");
                                        dialog.dismiss();
                                    }
                                });
                            }
                            handled = true;
                            break;
                        case "login":
                            goToLogin();
                            handled = true;
                            break;
                        case "location":
                            // A location link with any other path is still consumed, but nothing
                            // happens.
                            if ("/sitebalance".equals(uri.getPath())) {
                                // 返回网点余额页面
                                ActivityStack.jump().setTarget(SiteBalanceActivity.class).setClearTop(true).start();
                            }
                            handled = true;
                            break;
                    }
                }

                return handled;
            }
        });
        loadRechargeUrl();
    }

    private void requestStoragePermissionAndSave() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one Permission result for each requested permission, here just the
        // storage write permission.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Permission>() {
            @Override
            public void call(Permission permission) {
                // A denial that can still be asked again matches neither branch, so nothing
                // happens. Only a denial with "don't ask again" set, where the rationale flag is
                // false, shows the dialog that leads to app settings.
                if (permission.granted) {
                    // 授予了sd卡权限
                    FirebaseEvent.trackFirebaseEvent("充值", "截屏保存");
                    captureAndSaveScreen();
                } else if (!permission.shouldShowRequestPermissionRationale) {
                    // 用户打开了"以后不再询问"
                    // 点击按钮弹出一个系统权限设置的界面

                    AlertDialog.Builder builder = new AlertDialog.Builder(RechargeActivity.this);
                    builder.setMessage("前往设置打开SD卡权限");

                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            AppSettingsNavigator.openAppSettings(RechargeActivity.this);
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
            @Override
            public void call(Throwable throwable) {
            }
        }, new Action0() {
            @Override
            public void call() {

            }
        });
    }

    private static final int PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE = 5;

    @Override
    public void loadRechargeUrl() {
        // Without a connection only a toast is shown and nothing loads, so the page stays blank
        // until loadRechargeUrl runs again.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show("请检查您的网络");
            return;
        }

        String rechargeUrlHead = "https://wallet.example/boxweb/SiteCharge?";
        // The query string from RequestParams is appended directly after the '?' that already ends
        // the base address.
        String url = rechargeUrlHead + RequestParams.getQueryString();

        webView.loadUrl(url);
    }

    @Override
    public void onPayResult(Bundle bundle) {
        // Only bundles that carry the payment response code are acted on; anything else is
        // ignored.
        if (bundle != null && bundle.containsKey("weixin_pay_response_code")) {
            // 微信支付回调
            String completeUrl = callbackUri == null ? null : callbackUri.getQueryParameter("complete_url");
            // The result is logged and dropped if no link was recorded, complete_url is missing,
            // or it is not an http(s) address with a host.
            if (!isWebUrl(completeUrl)) {
                DevLog.error("RechargeActivity", "complete_url is not an http(s) url");
                return;
            }
            // The response code goes on as a result_status parameter, so a code of "0" makes the
            // WebView load complete_url followed by "?result_status=0".
            String url = completeUrl + "?result_status=" + bundle.getString("weixin_pay_response_code");
            webView.loadUrl(url);
        }
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && uri.getHost() != null && !uri.getHost().isEmpty();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE:
                // An empty grantResults array is treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    captureAndSaveScreen();
                } else {
                    Toast.makeText(this, "未获取权限，无法保存图片...", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    // 截屏保存
    private void captureAndSaveScreen() {
        View view = getWindow().getDecorView();
        // The drawing cache must be enabled before getDrawingCache renders the whole decor view,
        // toolbar included, into a bitmap. A null bitmap skips saving without any message.
        view.setDrawingCacheEnabled(true);
        final Bitmap bmp = view.getDrawingCache();
        if (bmp != null) {
            ScreenshotSaver saver = new ScreenshotSaver(this);
            saver.confirmSave(bmp, new ScreenshotSaver.OnSaveListener() {
                @Override
                public void onSave() {
                    saveBitmapToFile(bmp);
                }
            });
        }
    }

    //保存文件
    private void saveBitmapToFile(Bitmap bitmap) {
        final String externalPath = StorageUtils.getRootPath() + File.separator + "充值";
        File appDir = new File(externalPath);
        DateTime now = DateTime.now();
        // The name holds month and day, then hours, minutes and seconds. A save at 14:05:09 ends
        // in "_140509.jpg", so two saves in the same second share one name, and the second
        // overwrites the first.
        String fileName = "扫码支付" + now.toString("MM月dd日_HHmmss") + ".jpg";
        File file = new File(appDir, fileName);
        try {
            // The results of mkdirs and createNewFile are not checked. If either step fails,
            // opening the stream throws, and the catch below reports it.
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // Written as JPEG at quality 90. The finally block closes the stream even when
                // compress or flush throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
            } finally {
                fos.close();
            }

        } catch (Exception e) {
            // Any exception shows a failure toast and returns before the media scan, so a failed
            // write is never announced to the gallery.
            Toast.makeText(this, "图片保存失败...", Toast.LENGTH_LONG).show();
            DevLog.error("RechargeActivity", e.getMessage());
            return;
        }

        // 最后通知图库更新
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));

        Toast.makeText(this, "图片保存成功!", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (callbackUri != null) {
            outState.putString(SAVE_INSTANCE_STATE_KEY, callbackUri.toString());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The key is missing when onSaveInstanceState found callbackUri null, and callbackUri then
        // stays null.
        if (savedInstanceState.containsKey(SAVE_INSTANCE_STATE_KEY)) {
            String uriString = savedInstanceState.getString(SAVE_INSTANCE_STATE_KEY);
            if (uriString != null) {
                callbackUri = Uri.parse(uriString);
            }
        }
    }
}
