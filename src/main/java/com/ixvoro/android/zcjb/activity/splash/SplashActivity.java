/*
 * Shows a full-screen splash with a two-second skip countdown, then decides where the user goes
 * next. When the countdown ends or the skip text is tapped, a user who has accepted the privacy
 * policy moves on at once, while anyone else gets a non-cancelable dialog that either records
 * agreement and continues or exits the process. Moving on means MainActivity when the stored login
 * date is today and the saved user has both a token and a site code, otherwise LoginActivity
 * started for a result, whose return closes this screen.
 */
package com.ixvoro.android.zcjb.activity.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.login.LoginActivity;
import com.ixvoro.android.zcjb.activity.main.MainActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.UrlConfig;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.databinding.DialogPrivacyPolicyBinding;
import com.ixvoro.android.zcjb.util.TimestampFormatter;
import com.ixvoro.android.zcjb.view.webview.CommonWebViewActivity;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("NonConstantResourceId")
public class SplashActivity extends Activity {
    @BindView(R.id.activity_splash_picture)
    ImageView adPicIv;// 广告页面背景
    @BindView(R.id.activity_splash_time)
    TextView dropTv;//广告退出页面按钮
    /**
     * Created in onCreate by showSkipButton, and cancelled by a skip tap and in onDestroy.
     */
    CountDownTimer countDownTimer;

    private AlertDialog privacyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies to the window and views created
        // afterwards.
        setTheme(R.style.CurAppTheme);
        super.onCreate(savedInstanceState);
        // Window features and full-screen flags must be requested before setContentView, since
        // features can't change once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // Fills adPicIv and dropTv through SplashActivity_ViewBinding; it has to follow
        // setContentView and come before showSkipButton, which uses dropTv.
        ButterKnife.bind(this);
        showSkipButton();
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
        countDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.activity_splash_time)
    public void onClick(View v) {
        if (v.getId() == R.id.activity_splash_time) {
            // Stopping the timer first keeps onFinish from starting a second navigation or dialog
            // after the tap has already handled it.
            countDownTimer.cancel();
            if (AppPrefs.getInstance().isPrivacyPolicyStatus()) {
                jumpToNext();
            } else {
                showPrivacyDialog();
            }
            dropTv.setVisibility(View.GONE);
        }
    }


    //设置跳过按钮
    private void showSkipButton() {
        dropTv.setVisibility(View.VISIBLE);
        startCountdown(2);//倒计时
    }


    private void startCountdown(int i) {
        // Total time is i seconds in milliseconds with a one-second tick; for i = 2 that is 2000
        // ms, and a tick with 1500 ms left shows 跳过 1 because l / 1000 drops the fraction.
        countDownTimer = new CountDownTimer(i * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long l) {
                dropTv.setText("跳过 " + l / 1000);
            }

            @Override
            public void onFinish() {
                // Unlike the skip tap, the timer ending without accepted policy leaves the skip
                // text visible behind the dialog.
                if (AppPrefs.getInstance().isPrivacyPolicyStatus()) {
                    dropTv.setVisibility(View.GONE);
                    jumpToNext();
                } else {
                    showPrivacyDialog();
                }
            }
        }.start();
    }


    private void showPrivacyDialog() {
        // The dialog is built once and reused, so repeated calls only re-show it and never stack a
        // second one; setCancelable(false) means only its two buttons close it.
        if (privacyDialog == null) {
            DialogPrivacyPolicyBinding privacyBinding = DialogPrivacyPolicyBinding.inflate(LayoutInflater.from(this), null, false);
            setPrivacyText(privacyBinding.operationText);
            privacyBinding.cancelText.setOnClickListener(this::onExitClick);
            privacyBinding.confirmText.setOnClickListener(this::onAgreeClick);
            privacyDialog = new AlertDialog.Builder(this)
                    .setView(privacyBinding.getRoot())
                    .setCancelable(false)
                    .create();
        }

        if (!privacyDialog.isShowing()) {
            privacyDialog.show();
        }
    }

    private void onExitClick(View v) {
        if (privacyDialog != null && privacyDialog.isShowing()) {
            privacyDialog.dismiss();
        }

        // Ends the whole process, not only this activity.
        System.exit(0); // 退出APP
    }

    private void onAgreeClick(View v) {
        if (privacyDialog != null && privacyDialog.isShowing()) {
            privacyDialog.dismiss();
        }

        dropTv.setVisibility(View.GONE);
        jumpToNext();
        // The acceptance is stored after navigation starts; from then on later launches skip the
        // dialog.
        AppPrefs.getInstance().setPrivacyPolicyStatus(true);
    }

    private void setPrivacyText(TextView textView) {
        String privacyText = "提示您注意：当您点击“同意”时，视为您已阅读和愿意接受《招财进宝隐私政策》的所有内容。请您理解，当您点击“不同意”时，我们将无法为您提供相关产品和服务，请停止使用并退出本APP。";
        SpannableString ss = new SpannableString(privacyText);
        // The span runs from 《 through 》: indexOf gives the closing mark's index and + 1 makes the
        // exclusive end include it, so the whole bracketed title is colored and clickable.
        int start = privacyText.indexOf("《");
        int end = privacyText.indexOf("》") + 1;
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF00C484")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);//去掉超链接的下划线
            }

            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("webView_title", "招财进宝隐私政策");
                bundle.putString("webView_url", UrlConfig.getServerUrl() + "web/privacy");
                // Opens the policy page at the server URL plus web/privacy, handing title and URL
                // to CommonWebViewActivity as extras.
                ActivityStack.jump().withExtras(bundle).target(CommonWebViewActivity.class).start();
            }
        };

        ss.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpan receive taps; the transparent
        // highlight keeps the tapped span from showing a background.
        textView.setMovementMethod(LinkMovementMethod.getInstance()); // 下面两行，移动的时候清除背景色
        textView.setHighlightColor(getResources().getColor(R.color.transparent));
        textView.setText(ss);
    }

    /**
     * Left empty so the back key can't leave this screen.
     */
    @Override
    public void onBackPressed() {

    }

    private void jumpToNext() {
        if (isLoggedInToday()) {
            ActivityStack.jump().target(MainActivity.class).start();
            // Finishes only on this branch; the login branch keeps the splash open until
            // onActivityResult.
            finish();
        } else {
            startActivityForResult(new Intent(this, LoginActivity.class), 1000);
        }
    }

    private boolean isLoggedInToday() {
        // The current time in milliseconds is passed as a string, the form
        // TimestampFormatter.formatTimestamp takes here.
        String currentTime = System.currentTimeMillis() + "";
        String today = TimestampFormatter.formatTimestamp(currentTime, "yyyy-MM-dd");
        UserBean userBean = AppPrefs.getInstance().getCurrentUser();
        // All four checks must hold: today's date equals the stored login date, a user is saved,
        // and its token and site code are non-empty; a login from an earlier day fails the first
        // check and sends the user to LoginActivity.
        return TextUtils.equals(today, AppPrefs.getInstance().getLoginDate())
                && userBean != null && !TextUtils.isEmpty(userBean.newToken) && !TextUtils.isEmpty(userBean.siteCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes for any request and result code, so returning from LoginActivity, whether by
        // success or backing out, closes the splash.
        finish();//关闭启动页面
    }
}
