/*
 * Runs sign-in through an external login screen: onCreate tints the status bar, starts an update
 * check, registers a ticket listener with UcLoginConfig and opens UcLoginActivity straight away. A
 * received ticket is stored in UserConfig and handed to the presenter while a waiting view covers
 * the screen, and the presenter's success or failure callback dismisses it. Success either starts
 * MainActivity or flags the newest tracked activity, then closes this screen. A second back press
 * within two seconds closes every tracked activity.
 */
package com.ixvoro.android.zcjb.view.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.appupdate.UpdateManager;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.ServerConfig;
import com.ixvoro.android.zcjb.config.UserConfig;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.model.bean.request.DeviceReqBean;
import com.ixvoro.android.zcjb.tracking.Logger;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.ixvoro.android.zcjb.view.main.MainActivity;
import com.ixvoro.android.zcjb.view.manager.ActivityNavigator;
import com.ixvoro.android.zcjb.view.widget.waiting.WaitingView;
import com.igexin.sdk.PushManager;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.test.sdklibrary.config.UcLoginConfig;
import com.test.sdklibrary.ui.login.UcLoginActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Login screen. It opens UcLoginActivity at once, waits for the UcLoginConfig ticket callback,
 * stores the ticket and asks the presenter to log in. The presenter reports back through
 * onLoginSuccess or onLoginFailed.
 */
public class LoginActivity extends Activity implements LoginContract.LoginView {
    @BindView(R.id.tv_goto_login)
    @SuppressLint("NonConstantResourceId")
    TextView tvGotoLogin;

    LoginContract.LoginPresenter presenter;

    private WaitingView waitingView;

    /**
     * Held in one field because onDestroy compares by identity; a new method reference made at
     * each use would not equal the registered one, so the listener would never be cleared.
     */
    private final UcLoginConfig.OnTicketResponseListener ticketListener = this::onTicketReceived;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The translucent status flag needs KitKat or later; the tint manager below then paints
        // the bar area with the primary dark color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);

        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintColor(getResources().getColor(R.color.style_color_primary_dark));
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        waitingView = new WaitingView(this);
        presenter = new LoginPresenter(this);


        UserBean user = UserConfig.getInstance().getUser();

        // pass the site code to the update check when a user is already known
        if(user != null) {
            UpdateManager.getInstance()
                    .setAppCode(ServerConfig.APP_UPDATE_CODE)
                    .setSiteCode(user.siteCode)
                    .check(this);
        } else {
            UpdateManager.getInstance()
                    .setAppCode(ServerConfig.APP_UPDATE_CODE)
                    .check(this);
        }

        // Runs last, since the ticket callback it registers uses waitingView and presenter, which
        // are created above.
        setupLogin();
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
        super.onDestroy();
        // Cleared only while it is still this screen's, so a newer login screen keeps its own.
        if (UcLoginConfig.getInstance().ticketListener == ticketListener) {
            UcLoginConfig.getInstance().setOnTicketResponseListener(null);
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void setupLogin() {
        System.out.println("clientId：" + PushManager.getInstance().getClientid(this));
        // Registered before the click below opens the login screen, so a ticket sent back from it
        // always has a receiver.
        UcLoginConfig.getInstance().setOnTicketResponseListener(ticketListener);
        tvGotoLogin.setOnClickListener(this::onGotoLoginClick);
        // performClick runs onGotoLoginClick at once, so the login screen opens with no user
        // input; the text view still reopens it when tapped.
        tvGotoLogin.performClick();
    }

    private void onTicketReceived(String ticket, Activity activity) {
        // The activity handed over with the ticket gets RESULT_OK with this screen's intent and is
        // closed before the ticket is stored and the login starts.
        activity.setResult(RESULT_OK, getIntent());
        activity.finish();

        Toast.makeText(this, "ticket获取成功", Toast.LENGTH_SHORT).show();
        UserConfig.getInstance().setTicket(ticket);

        waitingView.show();
        presenter.login();
    }

    private void onGotoLoginClick(View v) {
        startActivity(new Intent(this, UcLoginActivity.class));
    }

    /**
     * Zero means no hint shown yet, so the first back press always shows the exit hint.
     */
    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        if (waitingView.isShowing()) {
            waitingView.dismiss();
            return;
        }
        long now = System.currentTimeMillis();

        // Example: a hint at 10000 ms and a press at 11500 ms differ by 1500, not over 2000, so
        // every tracked activity and this one close; a press at 12500 ms would show the hint again
        // and restart the window.
        if (now - lastBackPressTime > 2000) {
            Toast.makeText(this, "再点击一次退出招财进宝", Toast.LENGTH_SHORT).show();
            lastBackPressTime = now;
        } else {
            ActivityNavigator.getInstance().finishAll();
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onLoginSuccess(String msg) {
        waitingView.dismiss();
        ToastUtil.show("登录成功");
        // An empty tracked list starts MainActivity; otherwise the newest tracked activity, which
        // must be a BaseActivity or the cast throws ClassCastException, is only flagged with
        // setTokenExpired(true).
        if (ActivityNavigator.getInstance().getActivities().size() == 0) {
            ActivityNavigator.builder().setTarget(MainActivity.class).start();
        } else {
            ((BaseActivity) ActivityNavigator.getInstance().getActivities().getLast()).setTokenExpired(true);
        }

        finish();
    }

    @Override
    public void onLoginFailed(String msg) {
        waitingView.dismiss();
        ToastUtil.show(msg);
    }

    protected String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE
    };

    private DeviceReqBean deviceRequest;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only request code 1 is handled, and only the first grant result is checked, so a
        // multi-permission request counts as granted when its first entry is.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Logger.log("LoginActivity", " get permission  MY_READ_PHONE_STATE success");
                    // Device fields are filled only when a request object exists; deviceid takes
                    // the same value as imei.
                    if (deviceRequest == null) {
                        return;
                    }
                    deviceRequest.imsi = ToastUtil.getInstance().getImsi();
                    deviceRequest.imei = ToastUtil.getInstance().getImei();
                    deviceRequest.phonenumber = ToastUtil.getInstance().getPhoneNumber();
                    deviceRequest.deviceid = ToastUtil.getInstance().getImei();


                }
                else {
                    Logger.log("LoginActivity", " get permission MY_READ_PHONE_STATE fail");
                }
                break;
        }
    }
}
