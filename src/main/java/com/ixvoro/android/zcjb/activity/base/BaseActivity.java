/*
 * Base activity that tints the translucent status bar, registers itself with ActivityStack and
 * owns a WaitingView. The first onStart may draw a watermark with the current user and site, then
 * calls initData. A flag set through setNeedsRefresh makes the next onStart call refreshData and
 * mark each BaseFragment child to reload. Atomic flags stop the expired-login dialog and the
 * site-lock screen from being opened twice. The back key first dismisses a shown waiting view;
 * otherwise it closes the last activity through ActivityStack.
 */
package com.ixvoro.android.zcjb.activity.base;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.dialog.SiteLockDialogActivity;
import com.ixvoro.android.zcjb.activity.login.LoginActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.util.DensityUtil;
import com.ixvoro.android.zcjb.util.WatermarkUtils;
import com.ixvoro.android.zcjb.view.LoadingDialog;
import com.ixvoro.android.zcjb.view.waiting.WaitingView;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {
    private static String TAG = "BaseActivity";

    protected WaitingView waitingView;//等待框

    protected LoadingDialog loadingDialog;

    /**
     * Makes the watermark and initData run on the first onStart only, not each time the activity
     * comes back to the foreground.
     */
    private boolean firstStart = true;

    /**
     * Lets only one expired-login dialog show at a time. Closing the dialog in any way clears it.
     */
    private final AtomicBoolean expiredDialogShowing = new AtomicBoolean(false);
    /**
     * Set to true when the site-lock screen is launched. This class never sets it back to false,
     * so while it stays true, further calls to showSiteLockDialog do nothing.
     */
    public final AtomicBoolean siteLockShowing = new AtomicBoolean(false);

    /**
     * Consumed and reset by the next onStart.
     */
    private boolean needsRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status flag only exists from KitKat on, so older devices keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // 根据colorPrimaryDark统一状态栏颜色
        SystemBarTintManager statusBarTint = new SystemBarTintManager(this);
        statusBarTint.setStatusBarTintEnabled(true);
        statusBarTint.setTintColor(getResources().getColor(R.color.style_color_primary_dark));

        // Registration lets ActivityStack's finishLast and getLast reach this activity; onDestroy
        // removes it again.
        ActivityStack.getInstance().addActivity(this);
        waitingView = new WaitingView(this);
    }

    @Override
    protected void onStart() {
        // This runs before super.onStart because super.onStart dispatches onStart to the
        // fragments. The pendingLoad flags must already be set so each BaseFragment reloads in
        // that same pass.
        if (needsRefresh) {
            refreshData();
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof BaseFragment) {
                        ((BaseFragment) fragment).setPendingLoad(true);
                    }
                }
            }
            needsRefresh = false;
        }

        super.onStart();
        if (firstStart) {
            firstStart = false;
            if (shouldCheckUser()) {
                UserBean userBean = AppPrefs.getInstance().getCurrentUser();
                // Both the name and the site must be non-empty; for example, "user1" and "site1"
                // give the watermark text "user1,site1". The watermark is offset by the status bar
                // height plus the action bar height.
                if (userBean != null && !TextUtils.isEmpty(userBean.userName) && !TextUtils.isEmpty(userBean.siteName)) {
                    String text = String.format("%s,%s", userBean.userName, userBean.siteName);
                    WatermarkUtils.INSTANCE.setText(text)
                            .addWatermark(this,
                                    DensityUtil.getStatusBarHeight(this) + DensityUtil.getActionBarHeight(this));
                }
            }
            // Passes the intent extras, not a saved instance state; this may be null when the
            // intent has no extras.
            initData(getIntent().getExtras());
        }
    }

    /**
     * Subclasses return false to skip the user watermark.
     */
    protected boolean shouldCheckUser() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the waiting view before the activity is removed from the stack.
        hideWaiting();
        ActivityStack.getInstance().removeActivity(this);
    }

    /**
     * Can be called from any thread because it posts to the UI thread. Each call creates a new
     * LoadingDialog and replaces the one held in loadingDialog.
     */
    public void showLoading2(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog = LoadingDialog.newInstance(BaseActivity.this);
                loadingDialog.showLoading();
            }
        });
    }

    /**
     * 显示等待框
     */
    protected void showWaiting() {
        waitingView.showWaiting();
    }

    /**
     * 隐藏等待框
     */
    protected void hideWaiting() {
        waitingView.dismissWaiting();
    }

    /**
     * 加载数据
     */
    public abstract void initData(Bundle savedInstanceState);

    public abstract void refreshData();

    /**
     * The up arrow enabled here is routed by onOptionsItemSelected to onBackPressed.
     */
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void showExpiredDialog() {
        // Only the caller that flips the flag from false to true builds a dialog; concurrent calls
        // return at once.
        if (expiredDialogShowing.compareAndSet(false, true)) {
            // Posting to the decor view builds and shows the dialog on the UI thread whichever
            // thread called this method.
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(BaseActivity.this).setTitle("用户信息过期，请重新登录.").setIcon(R.mipmap.ic_launcher)
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // Resets the flag when the dialog closes in any way, including
                                    // by a touch outside it or the back key.
                                    expiredDialogShowing.set(false);
                                }
                            })
                            .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Brings LoginActivity to the front and clears the activities
                                    // above it.
                                    ActivityStack.jump().findActivity(LoginActivity.class).clearTop(true).start();
                                    expiredDialogShowing.set(false);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            expiredDialogShowing.set(false);
                        }
                    }).show();
                }
            });
        }
    }

    public void showSiteLockDialog() {
        if (siteLockShowing.compareAndSet(false, true)) {
            ActivityStack.jump().findActivity(SiteLockDialogActivity.class).start();
        }
    }

    @Override
    public void onBackPressed() {
        // A shown waiting view swallows the back press instead of closing the screen.
        if (waitingView.isWaitingShown()) {
            waitingView.dismissWaiting();
            return;
        }
        // Closes the last activity in ActivityStack rather than calling the default back handling.
        ActivityStack.getInstance().finishLast();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Takes effect at the next onStart, for example after returning from another screen.
     */
    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }
}
