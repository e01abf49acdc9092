/*
 * Shows the installed version name and two rows: one opens the update-notes screen, the other asks
 * the shared AppUpdater to check for an update for the current user's site code. Before each check
 * the click listener registers updateListener on the AppUpdater singleton. Its callbacks toast the
 * results and drive one horizontal progress dialog, which is built once in initView. The dialog is
 * shown when a download starts, or when the check row is tapped while a download is already
 * running, and it is dismissed on download success or error.
 */
package com.ixvoro.android.zcjb.view.my.update;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.appupdate.AppUpdateListener;
import com.ixvoro.android.appupdate.AppUpdater;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.AppConfig2;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.view.my.update.des.UpdateDesActivity;

public class AppUpdateActivity extends BaseActivity {
    @BindView(R.id.activity_app_update_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_app_update_desLayout)
    RelativeLayout desLayout;
    @BindView(R.id.activity_app_update_checkLayout)
    RelativeLayout checkLayout;
    @BindView(R.id.activity_app_update_versionTv)
    TextView versionTv;
    @BindView(R.id.activity_app_update_desTv)
    TextView desTv;
    @BindView(R.id.activity_app_update_checkPatchLayout)
    RelativeLayout checkPatchLayout;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_update);
        // Fills the @BindView fields through AppUpdateActivity_ViewBinding, so it must run before
        // anything below touches toolbar or the other views.
        ButterKnife.bind(this);
        toolbar.setTitle("版本更新");
        setSupportActionBar(toolbar);
        // setSupportActionBar has to come first, or getSupportActionBar would not refer to this
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initView();
    }

    private void initView() {
        // The version name is appended directly to the fixed label, with no separator.
        String version = ToastUtil.getAppInfo().getVersionName();
        versionTv.setText("招财进宝" + version);
        desLayout.setOnClickListener(clickListener);
        checkLayout.setOnClickListener(clickListener);

        // One dialog instance per activity is reused for every download, so the callbacks' show
        // and dismiss calls all act on the same object.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("后台下载中...");
        // With a max of 100, the value passed to setProgress is read against 100. For example, 50
        // draws the bar half full.
        progressDialog.setMax(100);
        progressDialog.setCanceledOnTouchOutside(true);
        // The user can close the dialog with back or an outside touch. Nothing here stops the
        // download; only the cancel listener's toast runs.
        progressDialog.setCancelable(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Runs only when the user cancels the dialog, not when the download callbacks call
        // dismiss().
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ToastUtil.show("下载在后台继续...");
            }
        });
    }

    /**
     * A single listener serves both rows and branches on the clicked view's id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.activity_app_update_desLayout:
                    ActivityStack.jump().setTarget(UpdateDesActivity.class).start();
                    break;
                case R.id.activity_app_update_checkLayout:
                    //检查更新
                    UserBean userBean = AppPrefs.getInstance().getCurrentUser();
                    // With no current user the tap does nothing at all: no check and no toast.
                    if (userBean != null) {
                        // The listener is set again before every check, so the callbacks reach
                        // this activity's dialog. Each setter returns the updater, which lets the
                        // calls chain.
                        AppUpdater.getInstance().setListener(updateListener).setAppId(AppConfig2.updateAppId)
                                .setSiteCode(userBean.siteCode).checkUpdate(AppUpdateActivity.this);
                        // Reopens the dialog when a download is already in progress, for instance
                        // after the user cancelled it. The isShowing test keeps a dialog that is
                        // already visible from being shown a second time.
                        if (AppUpdater.getInstance().isDownloading() && !progressDialog.isShowing()) {
                            progressDialog.show();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The callbacks only update the dialog and show toasts; onCheckStart is left empty.
     */
    private AppUpdateListener updateListener = new AppUpdateListener() {
        @Override
        public void onCheckStart() {

        }

        @Override
        public void onCheckError(String msg, Throwable t) {
            ToastUtil.show("检测失败~~");
        }

        @Override
        public void onCheckResult(boolean isUpdate) {
            if (isUpdate) {
                ToastUtil.show("检测到新版本");
            } else {
                ToastUtil.show("未检测到新版本");
            }
        }

        @Override
        public void onDownloadStart() {
            progressDialog.show();
            ToastUtil.show("新版本已经开始下载");
        }

        @Override
        public void onDownloadProgress(long current) {
            // The long is cast to int and used directly as the bar position against the max of
            // 100.
            progressDialog.setProgress((int) current);
        }

        @Override
        public void onDownloadError(String msg, Throwable t) {
            // Uses dismiss rather than cancel, so the cancel-listener toast does not appear here.
            progressDialog.dismiss();
            ToastUtil.show("新版本下载失败");
        }

        @Override
        public void onDownloadSuccess() {
            progressDialog.dismiss();
            ToastUtil.show("新版本下载成功");
        }
    };

    /**
     * Left empty; all setup happens in onCreate through initView.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void refreshData() {

    }
}
