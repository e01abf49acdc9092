/*
 * Base for activities. It sets a translucent status bar, registers each instance with
 * ActivityNavigator from onCreate until onDestroy, and calls the subclass's initData once, on the
 * first onStart. After setTokenExpired(true), the next onStart calls reload() and flags each
 * BaseFragment child to refetch in its own onStart. It also offers a loading dialog, a waiting
 * overlay that back presses close first, and a token-expired dialog that shows only one at a time.
 */
package com.ixvoro.android.zcjb.view.base;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.util.Logger;
import com.ixvoro.android.zcjb.view.login.LoginActivity;
import com.ixvoro.android.zcjb.view.manager.ActivityNavigator;
import com.ixvoro.android.zcjb.view.widget.LoadingDialog;
import com.ixvoro.android.zcjb.view.widget.waiting.WaitingView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 所有Activity的基类
 *
 */

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Every subclass logs under this same tag.
     */
    private static String logTag = "BaseActivity";
    /**
     * Cleared on the first onStart so initData runs once per instance; a recreated activity is a
     * new instance and runs it again.
     */
    private boolean firstStart = true;

    /**
     * 被强制登出后，是否显示弹出框
     */
    private AtomicBoolean dialogShowing = new AtomicBoolean(false);
    /**
     * 标记是否被强制登出过，用于在重新登陆后reload
     */
    private boolean tokenExpired = false;

    /**
     * Holds the dialog made by the latest showLoadingDialog call.
     */
    protected LoadingDialog loadingDialog;
    /**
     * Created in onCreate, so showWaiting, hideWaiting and onBackPressed assume onCreate has run.
     */
    protected WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //放在Titlebar下面
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The translucent status flag exists from KitKat (API 19) on, hence the version check.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        //设置状态栏颜色
        com.b.a.a tintManager = new com.b.a.a(this);
        tintManager.a(true);
        tintManager.a(getResources().getColor(R.color.style_color_primary_dark));

        // Paired with unregister in onDestroy, so the navigator's record of activities tracks this
        // instance's lifetime; popActivity in onBackPressed goes through the same navigator.
        ActivityNavigator.getInstance().register(this);
        // Made in onCreate, so subclasses can call showWaiting from initData, which runs later in
        // onStart.
        waitingView = new WaitingView(this);
    }

    /**
     * The toolbar must be non-null, and it becomes the support action bar; its up arrow is routed
     * to onBackPressed by onOptionsItemSelected.
     */
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    protected void onStart() {
        // reload and the fragment flags run before super.onStart, because super.onStart starts the
        // fragments, so each BaseFragment already sees its flag in its own onStart. If the flag is
        // set on the very first start, reload runs before initData.
        if (tokenExpired) {
            reload();
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            if (fragmentList != null) {
                // Only top-level fragments of this activity's manager are walked, and only
                // BaseFragment instances are flagged.
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof BaseFragment) {
                        BaseFragment baseFragment = (BaseFragment) fragment;
                        //设置强制登出过，页面的Fragment在onStart里面重新加载数据
                        baseFragment.setTokenExpired(true);
                    }
                }

            }
            // Reset so a later restart without another forced logout does not reload again.
            tokenExpired = false;
        }
        super.onStart();

        if (firstStart) {
            firstStart = false;
            // Receives the launch intent's extras, which are null when the intent carried none.
            initData(getIntent().getExtras());
        }
        Logger.log(logTag, "onStart");
    }


    @Override
    public void onResume() {
        super.onResume();
        Logger.log(logTag, "onResume");
        // Paired with the onPause call so the analytics agent can track the time this activity is
        // in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log(logTag, "onPause");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.log(logTag, "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.log(logTag, "onDestroy");
        // Hides the overlay before unregistering, so it does not stay up after the activity is
        // destroyed.
        hideWaiting();
        ActivityNavigator.getInstance().unregister(this);
    }

    /**
     * 设置数据，只在第一次创建Activity时调用一次
     */
    public abstract void initData(Bundle args);

    /**
     * 重新加载数据，被强制登出过后在onStart时调用
     */
    public abstract void reload();

    public void showLoadingDialog() {
        // Posted to the UI thread so callers on background threads can use it; each call creates a
        // new LoadingDialog.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog = LoadingDialog.create(BaseActivity.this);
                loadingDialog.display();
            }
        });
    }

    protected void showWaiting() {
        waitingView.show();
    }

    protected void hideWaiting() {
        waitingView.hide();
    }

    public void showTokenExpiredDialog() {
        // compareAndSet lets only one call build a dialog; later calls are dropped until cancel or
        // either button sets the flag back to false. Posting to the decor view builds the dialog
        // on the UI thread, so callers may be on any thread.
        if (dialogShowing.compareAndSet(false, true)) {
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(BaseActivity.this)
                            .setTitle("用户信息过期，请重新登录.")
                            .setIcon(R.mipmap.ic_launcher)
                            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    dialogShowing.set(false);
                                }
                            })
                            .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Opens LoginActivity with clearTop, then releases the guard
                                    // so a later expiry can show the dialog again.
                                    ActivityNavigator.builder()
                                            .to(LoginActivity.class)
                                            .clearTop(true)
                                            .start();
                                    dialogShowing.set(false);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialogShowing.set(false);
                                }
                            }).show();
                }
            });

        }
    }

    @Override
    public void onBackPressed() {
        // A showing overlay takes the back press; only the next press pops the activity, through
        // ActivityNavigator rather than the default finish.
        if (waitingView.isShowing()) {
            waitingView.hide();
            return;
        }
        ActivityNavigator.getInstance().popActivity();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow is handled as a back press, so it also closes the waiting
            // overlay first.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The next onStart reads this flag and clears it.
     */
    public void setTokenExpired(boolean tokenExpired) {
        this.tokenExpired = tokenExpired;
    }

}
