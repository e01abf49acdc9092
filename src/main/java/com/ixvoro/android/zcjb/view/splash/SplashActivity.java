/*
 * Shows a full-screen splash with a two-second skip countdown, then routes the user onward. When
 * the timer finishes or the skip label is tapped, goToNextPage checks the stored user: a login
 * dated today with a non-empty token and site code opens the main screen, anything else opens
 * login for a result. The splash finishes right after opening the main screen, or when login
 * returns. The timer is shared by onFinish, the skip click and onDestroy, and the back key is
 * ignored throughout.
 */
package com.ixvoro.android.zcjb.view.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.config.AppConfig3;
import com.ixvoro.android.zcjb.util.DateFormatUtil;
import com.ixvoro.android.zcjb.view.login.LoginActivity;
import com.ixvoro.android.zcjb.view.main.MainActivity;
import com.ixvoro.android.zcjb.view.manager.ActivityNavigator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.umeng.analytics.MobclickAgent;

/**
 * 启动页
 */
@SuppressLint("NonConstantResourceId")
public class SplashActivity extends Activity {

    @BindView(R.id.activity_splash_picture)
    ImageView adPicIv;
    @BindView(R.id.activity_splash_time)
    TextView dropTv;

    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the window is created with it.
        setTheme(R.style.CurAppTheme);
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework rejects the
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        /**
         * 设置全屏
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(R.layout.activity_splash);
        // Binding has to follow setContentView so the lookups find the layout's views;
        // initSplashTimer uses dropTv, so it must come after this.
        ButterKnife.bind(this);
        initSplashTimer();

        // Only obtains the shared analytics instance; the returned object is not kept.
        FirebaseAnalytics.getInstance(this);
    }

    @Override
    protected void onResume() {
        // 统计时长
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // 统计时长
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // countDownTimer is always assigned during onCreate through initSplashTimer. Cancelling
        // here keeps onFinish from navigating after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.activity_splash_time)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_splash_time:
                // Cancelling first stops onFinish from calling goToNextPage a second time.
                countDownTimer.cancel();
                goToNextPage();
                dropTv.setVisibility(View.GONE);
                break;
            default:
        }
    }

    /**
     * 初始化-跳转定时器
     */
    private void initSplashTimer() {
        dropTv.setVisibility(View.VISIBLE);
        startCountdown(2);
    }

    /**
     * 开始倒数
     */
    private void startCountdown(int time) {
        // startCountdown(2) gives 2000 ms in total with a tick every 1000 ms. The label uses
        // integer division, so 1999 ms remaining shows "跳过 1".
        countDownTimer = new CountDownTimer(time * 1000, 1000) {

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                dropTv.setText("跳过 " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                dropTv.setVisibility(View.GONE);
                goToNextPage();
            }
        }.start();
    }

    /**
     * 前往首页
     */
    private void goToNextPage() {
        if (isUserLoggedIn()) {
            ActivityNavigator.getInstance().target(MainActivity.class).start();
            finish();
        } else {
            // Request code 1000 is not checked; onActivityResult finishes the splash for any
            // returning result.
            startActivityForResult(new Intent(this, LoginActivity.class), 1000);
        }
    }

    /**
     * 用户是否已经登录
     */
    private boolean isUserLoggedIn() {
        // Today's date is formatted from the current millis and compared as a string with the
        // stored login date. A login from an earlier day fails the check.
        String currentDateString = DateFormatUtil.format(System.currentTimeMillis() + "", "yyyy-MM-dd");
        UserBean userBean = AppConfig3.getInstance().getUser();
        //登录成功且登录时间为当天，不需要再次登录
        return TextUtils.equals(currentDateString, AppConfig3.getInstance().getLoginDate())
                && userBean != null
                && !TextUtils.isEmpty(userBean.newToken) && !TextUtils.isEmpty(userBean.siteCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request and result code, so the splash closes once login returns,
        // whatever the outcome.
        finish();
    }

    /**
     * The empty body swallows the back key, so the user cannot leave during the countdown.
     */
    @Override
    public void onBackPressed() {
        //禁用返回键
    }
}
