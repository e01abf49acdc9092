/*
 * Runs the about page. It shows the app name with its version name, and lets the user open the
 * update notes, check for an update, or open the download QR page. A check uses the shared
 * AppUpdater singleton: it sets this page's callback, the main base URL and the stored user's site
 * code, then starts the check. updateCallback turns the check result into toasts and drives a
 * horizontal progress dialog through download start, progress, error and success. The dialog is
 * built once in initView, before any click can start a download that reports to it.
 */
package com.ixvoro.android.zcjb.activity.mySetting;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.appupdate.AppUpdater;
import com.ixvoro.android.appupdate.UpdateCallback;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.UrlConfig;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.util.AppUtils;

/**
 * <p>
 * desc : app检测更新页面
 * <p>
 */


public class MySettingAboutActivity extends BaseActivity {
    @BindView(R.id.activity_app_update_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_app_update_desLayout)
    RelativeLayout desLayout;
    @BindView(R.id.activity_app_update_checkLayout)
    RelativeLayout checkLayout;
    @BindView(R.id.activity_app_update_checkPatchLayout)
    RelativeLayout checkPatchLayout;
    @BindView(R.id.activity_app_download_qrcode)
    RelativeLayout updateQrCode;

    @BindView(R.id.activity_app_update_versionTv)
    TextView versionTv;
    @BindView(R.id.activity_app_update_desTv)
    TextView desTv;

    /**
     * Created in initView and shared by the click handler and every download callback.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_update);
        ButterKnife.bind(this);
        toolbar.setTitle("关于");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // initView touches bound views, so it must run after ButterKnife.bind.
        initView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    private void initView() {
        versionTv.setText("招财进宝" + AppUtils.getInstance().getVersionName());
        desLayout.setOnClickListener(clickListener);
        checkLayout.setOnClickListener(clickListener);
        updateQrCode.setOnClickListener(clickListener);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("后台下载中...");
        // The dialog bar reads progress values out of 100.
        progressDialog.setMax(100);
        progressDialog.setCanceledOnTouchOutside(true);
        // Back or a tap outside cancels the dialog and fires the cancel listener. The download
        // itself goes on.
        progressDialog.setCancelable(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Runs only when the user cancels, not on the dismiss from onDownloadError or
                // onDownloadSuccess.
                AppUtils.showToast("下载在后台继续...");
            }
        });

    }

    @Override
    public void refreshData() {

    }

    //控制点击事件
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.activity_app_update_desLayout: //跳转更新说明界面
                    ActivityStack.jump().findActivity(UpdateDesActivity.class).start();
                    break;
                case R.id.activity_app_update_checkLayout://检测更新
                    {
                    // With no stored user nothing happens: no check, no toast.
                    UserBean mUserBean = AppPrefs.getInstance().getCurrentUser();
                    if (mUserBean != null) {
                        // The callback, URL and site code are set again on each tap because the
                        // updater is a shared singleton.
                        AppUpdater.getInstance().setCallback(updateCallback).setUrl(UrlConfig.getMainBaseUrl()).setSiteCode(mUserBean.siteCode).check(MySettingAboutActivity.this);
                        // This runs after check, so a download already in progress shows the
                        // dialog again if an earlier cancel hid it. The isShowing test avoids a
                        // second show.
                        if (AppUpdater.getInstance().isDownloading() && !progressDialog.isShowing()) {
                            progressDialog.show();
                        }
                    }
                    break;
                }
                case R.id.activity_app_download_qrcode:
                    ActivityStack.jump().findActivity(AppDownloadQrCodeActivity.class).start();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * AppUpdate升级回调，提示检测结果和下载状态，没有新版本提示没有新版本
     */
    private UpdateCallback updateCallback = new UpdateCallback() {
        @Override
        public void onDownloadStart() {
            // The same dialog is reused on each start. Its progress is not reset here.
            progressDialog.show();
            AppUtils.showToast("新版本已经开始下载");
        }

        @Override
        public void onCheckStart() {

        }

        @Override
        public void onDownloadProgress(long progress) {
            // The long from the updater is cast to int for the dialog.
            progressDialog.setProgress((int) progress);
        }

        @Override
        public void onDownloadError(String msg, Throwable e) {
            // Dismiss closes the dialog without firing the cancel listener, so only the failure
            // toast appears.
            progressDialog.dismiss();
            AppUtils.showToast("新版本下载失败");
        }

        @Override
        public void onDownloadSuccess() {
            progressDialog.dismiss();
            AppUtils.showToast("新版本下载成功");
        }

        @Override
        public void onCheckResult(boolean hasNewVersion) {
            // Reports the check outcome only. Any download is announced separately through
            // onDownloadStart.
            if (hasNewVersion) {
                AppUtils.showToast("检测到新版本");
            } else {
                AppUtils.showToast("未检测到新版本");
            }
        }

        @Override
        public void onCheckError(String msg, Throwable e) {
            AppUtils.showToast("检测失败~~");
        }
    };

}
