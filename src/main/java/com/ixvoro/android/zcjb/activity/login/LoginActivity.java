/*
 * Sign-in screen. On creation it tints the status bar and checks for an app update, then clicks
 * its own button at once to open the external login screen. When that screen hands back a ticket
 * through the registered listener, the ticket is stored, a waiting view is shown and the presenter
 * runs the login. The presenter answers through onLoginSuccess or onLoginFailed, and both hide the
 * waiting view. A back press first closes an open waiting view; otherwise it takes a second press
 * within two seconds to exit.
 */
package com.ixvoro.android.zcjb.activity.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.ixvoro.android.appupdate.AppUpdater;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.main.MainActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.UrlConfig;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.view.waiting.WaitingView;
import com.test.sdklibrary.config.UcLoginConfig;
import com.test.sdklibrary.ui.login.UcLoginActivity;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends Activity implements LoginContract.View {
    @BindView(R.id.tv_goto_login)
    @SuppressLint("NonConstantResourceId")
    TextView tvGotoLogin;
    LoginContract.Presenter presenter;
    private WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status bar flag exists only from KitKat on; the tint manager below then
        // draws the primary dark colour behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        SystemBarTintManager statusBarTint = new SystemBarTintManager(this);
        statusBarTint.setStatusBarTintEnabled(true);
        statusBarTint.setTintColor(getResources().getColor(R.color.style_color_primary_dark));
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        waitingView = new WaitingView(this);
        presenter = new LoginPresenter(this);
        // If a user was saved earlier, the update check includes that user's site code; without
        // one, the check runs with the base URL only.
        UserBean userBean = AppPrefs.getInstance().getCurrentUser();
        if (userBean != null) {
            AppUpdater.getInstance()
                    .setUrl(UrlConfig.getMainBaseUrl())
                    .setSiteCode(userBean.siteCode)
                    .check(this);
        } else {
            AppUpdater.getInstance()
                    .setUrl(UrlConfig.getMainBaseUrl())
                    .check(this);
        }
        // This has to run after ButterKnife.bind, because setupListeners uses the bound button
        // field.
        setupListeners();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The presenter's refresh calls disposeAll on its request service, so the service's
        // tracked requests are disposed when this screen goes away.
        super.onDestroy();
        if (presenter != null) {
            presenter.refresh();
        }
    }

    private void setupListeners() {
        // The listener is kept by a shared config singleton and receives both the ticket and the
        // login activity that produced it.
        UcLoginConfig.getInstance().setOnTicketResponseListener((ucTicket, activity) -> finishLogin(ucTicket, activity));
        tvGotoLogin.setOnClickListener(this::gotoLogin);
        // The programmatic click opens the external login screen as soon as this activity is set
        // up, without waiting for the user.
        tvGotoLogin.performClick();
    }

    /**
     * Here activity is the external login screen, not this one: it gets RESULT_OK with this
     * activity's intent and is finished, so the user comes back here. The ticket is saved before
     * presenter.login is called.
     */
    private void finishLogin(String ucTicket, Activity activity) {
        activity.setResult(RESULT_OK, getIntent());
        activity.finish();
        AppPrefs.getInstance().setUcTicket(ucTicket);
        waitingView.show();
        presenter.login();
    }

    private void gotoLogin(View v) {
        startActivity(new Intent(this, UcLoginActivity.class));
    }


    /**
     * Time of the last back press that showed the exit toast; 0 means there has been none yet.
     */
    long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        if (waitingView.isShowing()) {
            waitingView.hide();
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Example: presses at t=10000 and t=11500 ms differ by 1500, which is not over 2000, so
        // the second press exits. A press at t=12500 after one at 10000 only shows the toast again
        // and restarts the window.
        if (currentTimeMillis - lastBackPressTime > 2000) {
            Toast.makeText(this, "再点击一次退出招财进宝", Toast.LENGTH_SHORT).show();
            lastBackPressTime = currentTimeMillis;
            return;
        }
        // Every activity held by the stack is finished, then this one, with RESULT_OK.
        ActivityStack.getInstance().finishAll();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onLoginSuccess(String message) {
        waitingView.hide();
        AppUtils.showToast("");
        // An empty stack starts the main screen. Otherwise the top activity is flagged to refresh,
        // and this screen closes back onto it.
        if (ActivityStack.getInstance().getActivities().size() == 0) {
            ActivityStack.jump().target(MainActivity.class).start();
        } else {
            ActivityStack.getInstance().getActivities().getLast().setNeedsRefresh(true);
        }
        finish();

    }

    @Override
    public void onLoginFailed(String message) {
        waitingView.hide();
        AppUtils.showToast(message);
    }
}
