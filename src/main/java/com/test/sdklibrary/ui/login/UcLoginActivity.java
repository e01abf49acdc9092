/*
 * Drives the SDK's login screen: password login behind a verification challenge, WeChat
 * authorization login, and a switch between domain-account and ordinary-account modes. Both login
 * buttons go through a two-second debounce and an agreement check. Password login then runs
 * startVerify, whose result feeds doLogin and LoginPresenter.login. WeChat login sends an auth
 * request, and its outcome comes back as a broadcast to onWxAuthResult. The presenter answers
 * through onLoginSuccess or onLoginFailed. A single-auth result hands the token to the configured
 * ticket listener, while a multi-auth result opens the site list, and an OK result from that list
 * finishes this screen.
 */
package com.test.sdklibrary.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.ixvoro.android.verify.VerifyConfig;
import com.ixvoro.android.verify.VerifyManager;
import com.ixvoro.android.verify.VerifyResult;
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.test.sdklibrary.R;
import com.test.sdklibrary.config.UcConstants;
import com.test.sdklibrary.config.UcLoginConfig;
import com.test.sdklibrary.databinding.ActivityUcLoginBinding;
import com.test.sdklibrary.databinding.DialogInterceptLoginBinding;
import com.test.sdklibrary.net.model.request.UcLoginReqModel;
import com.test.sdklibrary.net.model.request.UcWechatLoginReqModel;
import com.test.sdklibrary.net.model.response.UcLoginResModel;
import com.test.sdklibrary.prefs.UcSpConfig;
import com.test.sdklibrary.ui.netWork.NetWorkDetectionActivity;
import com.test.sdklibrary.ui.siteList.UcSiteListActivity;
import com.test.sdklibrary.ui.web.WebActivity;
import com.test.sdklibrary.ui.widget.TextChangeWatcher;
import com.test.sdklibrary.ui.widget.WaitingView;

import java.util.ArrayList;

public class UcLoginActivity extends AppCompatActivity implements LoginContract.LoginView {

    private ActivityUcLoginBinding binding;

    private LoginPresenter presenter;

    private IWXAPI wxApi;

    /**
     * Time of the last accepted login tap in milliseconds. It starts at 0, so the first tap passes
     * the debounce.
     */
    private long lastLoginClickTime;

    private long lastWxClickTime;

    /**
     * Time of the last accepted successful WeChat result. It is used to drop repeats that arrive
     * within one second.
     */
    private volatile long lastWxAuthTime;


    private BroadcastReceiver wxReceiver;

    private WaitingView waitingView;

    /**
     * 1为域账号，否则为普通账号
     */
    private int selectedMode;

    /**
     * Mode read by the switch button and by the success report. It starts from
     * UcConstants.retryCount, and initLoginMode does not change it, so it keeps that value until
     * the first switch.
     */
    private int currentMode = UcConstants.retryCount;

    private AlertDialog agreementDialog;

    private DialogInterceptLoginBinding interceptBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UcConstants.application = getApplication();
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_uc_login);
        presenter = new LoginPresenter(this);

        //注册到微信
        wxApi = WXAPIFactory.createWXAPI(this, UcConstants.appSecret);
        // Registers with the WeChat SDK using the same id the API object was created with. The
        // auth and mini-program requests below are sent through this object.
        wxApi.registerApp(UcConstants.appSecret);

        //等待框
        waitingView = new WaitingView(this);

        //设置环境角标
        if (UcConstants.environment > 0) {
            // The badge is shown only for a positive value, which is used directly as a drawable
            // resource id.
            binding.ivEnvironment.setImageResource(UcConstants.environment);
        }

        initLoginMode(currentMode);

        binding.etUserName.setText(UcSpConfig.getInstance().getUserName());
        // Moves the cursor to the end of the restored name only when a name was stored and the
        // field holds at most 30 characters.
        if (!TextUtils.isEmpty(UcSpConfig.getInstance().getUserName()) && binding.etUserName.length() <= 30) {
            binding.etUserName.setSelection(UcSpConfig.getInstance().getUserName().length());
        }
        // The saved password is written only when a login succeeds with isRecordPwd true.
        binding.etPassword.setText(UcSpConfig.getInstance().getPassword());

        binding.cbShowPwd.setOnCheckedChangeListener((compoundButton, isChecked) -> onPasswordVisibleChanged(compoundButton, isChecked));
        binding.btnLogin.setOnClickListener(v -> onLoginClick(v));

        // Both fields are restored before the watchers are attached, so those setText calls do not
        // fire the toasting validators. updateLoginButton then sets the initial enabled state
        // silently.
        bindInputWatchers();
        updateLoginButton();

        binding.btnWechatLogin.setOnClickListener(v -> onWechatLoginClick(v));

        binding.tvMiniProgram.setOnClickListener(v -> onMiniProgramClick(v));

        binding.tvNetworkDetection.setOnClickListener(v -> onNetworkDetectClick(v));

        binding.tvSwitchAccount.setOnClickListener(v -> onSwitchAccountClick(v));


        //注册广播，用于获取微信授权成功后返回的code
        wxReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //获取微信授权成功后返回的code
                int errCode = intent.getIntExtra("errCode", -99);
                String code = intent.getStringExtra("code");
                onWxAuthResult(errCode, code);
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ixvoro.android.uclogin");
        // Android 13 and later take the not-exported flag directly. Older versions instead attach
        // a package-scoped permission string, so only senders holding that permission can deliver
        // to this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wxReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wxReceiver, intentFilter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
        setupAgreement();
    }

    private void onPasswordVisibleChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * A tap within 2000 ms of the last accepted one only shows a toast. For example, after an
     * accepted tap at 10000 ms, a tap at 11500 ms (gap 1500) is refused and a tap at 12001 ms is
     * accepted. The time is recorded before the agreement check, so a tap stopped by the agreement
     * dialog still starts a new window.
     */
    private void onLoginClick(View v) {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastLoginClickTime) > 2000) {
            lastLoginClickTime = System.currentTimeMillis();
            if (checkAgreementAccepted()) {
                return;
            }
            startVerify();
        } else {
            Toast.makeText(this, "您点击太快了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the same 2000 ms debounce and agreement check as password login. It requests the
     * snsapi_userinfo scope, and the result returns through the broadcast handled by
     * onWxAuthResult. If WeChat is not installed, it opens NoWxActivty and shows a toast instead.
     */
    private void onWechatLoginClick(View v) {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastWxClickTime) > 2000) {
            lastWxClickTime = System.currentTimeMillis();
            if (checkAgreementAccepted()) {
                return;
            }
            if (wxApi.isWXAppInstalled()) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "zcjb_app";
                wxApi.sendReq(req);
            } else {
                openNoWxPage();
                Toast.makeText(this, "您未安装微信，无法绑定", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "您点击太快了", Toast.LENGTH_SHORT).show();
        }
    }

    private void onMiniProgramClick(View v) {
        launchWxMiniProgram();
    }

    private void onNetworkDetectClick(View v) {
        Intent intent = new Intent(this, NetWorkDetectionActivity.class);
        startActivity(intent);
    }

    private void onSwitchAccountClick(View v) {
        switchLoginMode(currentMode);
    }

    /**
     * With registration enabled, this shows the agreement row and restores its tick from the
     * stored policy flag. The tip's 14-character lead-in comes before the first bracketed title,
     * which is why 14 is passed as the span start. With registration disabled, the row is gone and
     * checkAgreementAccepted never blocks.
     */
    private void setupAgreement() {
        if (UcConstants.registerEnabled) {
            binding.llAgreement.setVisibility(View.VISIBLE);
            binding.ivAgreement.setSelected(UcSpConfig.getInstance().isPolicyChecked());
            binding.ivAgreement.setOnClickListener(v -> onAgreementCheckClick(v));
            String loginPolicyTip = "勾选并登录代表您已阅读并同意" + "《" + UcConstants.privacyPolicyTitle + "》" + "、" + "《" + UcConstants.userAgreementTitle + "》";
            SpannableString spannableString = new SpannableString(loginPolicyTip);
            setClickableAgreement(spannableString, binding.tvAgreement, 14);
        } else {
            binding.llAgreement.setVisibility(View.GONE);
        }
    }

    private void onAgreementCheckClick(View v) {
        binding.ivAgreement.setSelected(!binding.ivAgreement.isSelected());
    }

    /**
     * Expects the text to hold, starting at start, the privacy title in 《》, one separator
     * character, then the user agreement title in 《》. With start 14 and titles of 4 and 6
     * characters, the first span covers 14 to 20 (bracket, 4 characters, bracket). The separator
     * sits at 20, and the second span covers 21 to 29. Each span is colored and clickable, and a
     * configured listener replaces opening the built-in web page.
     */
    private void setClickableAgreement(SpannableString spannableString, TextView textView, int start) {
        int firstEnd = start + UcConstants.privacyPolicyTitle.length() + 2;
        int secondStart = firstEnd + 1;
        int secondEnd = secondStart + UcConstants.userAgreementTitle.length() + +2;
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF00C484")), start, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF00C484")), secondStart, secondEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                if (UcLoginConfig.getInstance().loginListener != null) {
                    UcLoginConfig.getInstance().loginListener.onClick();
                } else {
                    openWebPage(UcConstants.sessionToken, UcConstants.privacyPolicyTitle);
                }
            }
        }, start, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                if (UcLoginConfig.getInstance().agreementListener != null) {
                    UcLoginConfig.getInstance().agreementListener.onClick();
                } else {
                    openWebPage(UcConstants.ticketUrl, UcConstants.userAgreementTitle);
                }
            }
        }, secondStart, secondEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan taps only fire with LinkMovementMethod set. The transparent highlight
        // hides the press background.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(getResources().getColor(android.R.color.transparent));
        textView.setText(spannableString);
    }

    /**
     * Does nothing when the URL is empty. Otherwise it starts WebActivity with the URL and title
     * as extras; this method serves both agreement links.
     */
    private void openWebPage(String ticketUrl, String userAgreementTitle) {
        if (!TextUtils.isEmpty(ticketUrl)) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("extras_data", ticketUrl);
            intent.putExtra("extras_title", userAgreementTitle);
            startActivity(intent);
        }
    }

    /**
     * Returns true when login must stop: registration is enabled, the agreement row is visible and
     * its tick is not selected. In that case it shows the blocking dialog, and both login buttons
     * return early.
     */
    private boolean checkAgreementAccepted() {
        if (UcConstants.registerEnabled && binding.llAgreement.getVisibility() == View.VISIBLE) {
            if (!binding.ivAgreement.isSelected()) {
                showAgreementDialog();
                return true;
            }
        }
        return false;
    }


    /**
     * Builds the dialog content and the dialog only once and reuses them afterwards. The tip's
     * 6-character lead-in puts the first title at index 6. The dialog cannot be cancelled, so only
     * its two buttons close it, and show is skipped while the dialog is already visible.
     */
    private void showAgreementDialog() {
        if (interceptBinding == null) {
            interceptBinding = DialogInterceptLoginBinding.inflate(LayoutInflater.from(this));
            interceptBinding.txtCancel.setOnClickListener(v -> onDialogCancel(v));
            interceptBinding.txtConfirm.setOnClickListener(v -> onDialogAgree(v));

            String dialogWithoutSelectTip = "请您认真阅读" + "《" + UcConstants.privacyPolicyTitle + "》、" + "《" + UcConstants.userAgreementTitle + "》的全部条款，接受后可开始使用我们的服务";
            SpannableString interceptMsg = new SpannableString(dialogWithoutSelectTip);
            setClickableAgreement(interceptMsg, interceptBinding.txtMsg, 6);
        }
        if (agreementDialog == null) {
            agreementDialog = new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setView(interceptBinding.getRoot())
                    .create();
        }
        if (!agreementDialog.isShowing()) {
            agreementDialog.show();
        }
    }

    private void onDialogCancel(View v) {
        agreementDialog.dismiss();
    }

    /**
     * Agreeing ticks the box but does not start a login; the user has to tap a login button again.
     */
    private void onDialogAgree(View v) {
        agreementDialog.dismiss();
        binding.ivAgreement.setSelected(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the receiver registration in onCreate.
        unregisterReceiver(wxReceiver);
    }

    /**
     * 拉起小程序
     */
    private void launchWxMiniProgram() {
        if (wxApi.isWXAppInstalled()) {
            System.out.println("UcLoginTag:miniProgramRegister");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            //小程序原始id
            req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";
            // In the SDK's mini-program type constants, 2 is the preview build and 0 the release
            // build. The choice follows UcConstants.ticketEnabled.
            req.miniprogramType = UcConstants.ticketEnabled ? 2 : 0;
            wxApi.sendReq(req);
        } else {
            Toast.makeText(this, "您未安装微信，无法跳转", Toast.LENGTH_SHORT).show();
        }
    }

    private void showWaiting() {
        waitingView.show();
    }

    private void hideWaiting() {
        waitingView.dismiss();
    }


    /**
     * Toggles from the mode passed in: 0 becomes 1 (domain account), and any other value becomes
     * 0. Labels, selectedMode and currentMode are updated together. Since it is called with
     * currentMode, a starting value outside 0 and 1 switches to 0 on the first tap.
     */
    private void switchLoginMode(int currentMode) {
        if (currentMode == 0) {
            binding.tvAccountType.setText("域账号");
            binding.tvSwitchAccount.setText("切换星辰账号登录");
            this.selectedMode = 1;
            this.currentMode = 1;
        } else {
            binding.tvAccountType.setText("星辰账号");
            binding.tvSwitchAccount.setText("切换域账号登录");
            this.selectedMode = 0;
            this.currentMode = 0;
        }
    }

    /**
     * Sets the labels and selectedMode from the given mode, where 1 means domain account and
     * anything else the ordinary account. Unlike switchLoginMode, it leaves the currentMode field
     * as it was.
     */
    private void initLoginMode(int currentMode) {
        if (currentMode == 1) {
            binding.tvAccountType.setText("域账号");
            binding.tvSwitchAccount.setText("切换星辰账号登录");
            this.selectedMode = 1;
        } else {
            binding.tvAccountType.setText("星辰账号");
            binding.tvSwitchAccount.setText("切换域账号登录");
            this.selectedMode = 0;
        }
    }

    /**
     * Handles the result code delivered by the broadcast receiver. On success, it shows the
     * waiting view, sends the code and app id to presenter.loginByWechat, and reports the event.
     * Denial, cancel and every other code only show a toast.
     */
    public void onWxAuthResult(int errCode, String code) {
        switch (errCode) {
            case ErrCode.ERR_OK://授权成功
                System.out.println("aaaa:ErrCode.ERR_OK_out" + System.currentTimeMillis() + ":" + lastWxAuthTime);
                // Drops a success that arrives within 1000 ms of the last accepted one. For
                // example, after an accepted result at 5000 ms, a repeat at 5600 ms (gap 600)
                // sends no second WeChat login.
                if ((System.currentTimeMillis() - lastWxAuthTime) > 1000) {
                    lastWxAuthTime = System.currentTimeMillis();
                    System.out.println("aaaa:ErrCode.ERR_OK_in" + lastWxAuthTime);

                    showWaiting();

                    Toast.makeText(this, "授权成功！", Toast.LENGTH_SHORT).show();
                    // 用户同意
                    UcWechatLoginReqModel model = new UcWechatLoginReqModel();
                    model.appName = UcConstants.appId;
                    model.wxCode = code;
                    presenter.loginByWechat(model);

                    if (UcLoginConfig.getInstance().resultCallback != null) {
                        UcLoginConfig.getInstance().resultCallback.onEvent("uclogin_tag", "微信账号登陆");
                    }
                }
                break;
            case ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(this, "您已拒绝授权", Toast.LENGTH_SHORT).show();
                break;
            case ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this, "取消授权", Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(this, "异常返回", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Clears the stored session, then builds the request from the trimmed fields, the three
     * verification values and the mode, which is "0" or "1" from selectedMode. The waiting view
     * stays up until onLoginSuccess or onLoginFailed hides it.
     */
    private void doLogin(VerifyResult verifyRes) {
        showWaiting();
        UcSpConfig.getInstance().saveSession("");
        UcLoginReqModel model = new UcLoginReqModel();
        model.bestId = binding.etUserName.getText().toString().trim();
        model.userPassword = binding.etPassword.getText().toString().trim();
        model.validate = verifyRes.content;
        model.code = verifyRes.hint;
        model.instanceId = verifyRes.description;
        model.appName = UcConstants.appId;
        model.mode = String.valueOf(selectedMode);
        presenter.login(model);
    }

    /**
     * Opens the verification challenge; both test mode and auto-dismiss follow ticketEnabled. The
     * observer is tied to this activity's lifecycle. Every emitted result with a non-empty hint
     * starts doLogin, while results without a hint are only printed.
     */
    private void startVerify() {
        //设置校验配置
        VerifyConfig config = new VerifyConfig()
                .setTestMode(UcConstants.ticketEnabled)
                .setAutoDismiss(UcConstants.ticketEnabled)
                .setVerifyType(UcConstants.rotatePic)
                .setAppKey(UcConstants.appKey);
        //获取校验结果
        LiveData<VerifyResult> data = VerifyManager.verify(getSupportFragmentManager(), config);
        data.observe(this, new Observer<VerifyResult>() {
            @Override
            public void onChanged(VerifyResult verifyResult) {
                if (!TextUtils.isEmpty(verifyResult.hint)) {
                    System.out.println("UcLoginTag:VerifyRes");
                    doLogin(verifyResult);
                }
                System.out.println("UcLoginTag:" + verifyResult.hint + ":" + verifyResult.content + ":" + verifyResult.description);
            }
        });
    }

    /**
     * Each edit re-validates the edited field with prompt false, which shows a toast and refocuses
     * the field on an empty value or a space. It then re-evaluates the button silently.
     */
    private void bindInputWatchers() {
        binding.etUserName.addTextChangedListener(new TextChangeWatcher() {
            @Override
            protected void onTextChange(CharSequence s) {
                validateUsername(s, false);
                updateLoginButton();
            }
        });
        binding.etPassword.addTextChangedListener(new TextChangeWatcher() {
            @Override
            protected void onTextChange(CharSequence s) {
                validatePassword(s, false);
                updateLoginButton();
            }
        });
    }

    /**
     * Enables login only when both fields are non-empty and contain no spaces. Passing true as
     * prompt keeps both checks silent.
     */
    private void updateLoginButton() {
        if (validateUsername(binding.etUserName.getText().toString(), true) &&
            validatePassword(binding.etPassword.getText().toString(), true)) {
            binding.btnLogin.setEnabled(true);
        } else {
            binding.btnLogin.setEnabled(false);
        }
    }

    /**
     * Returns false for empty text or text containing a space. With prompt false, it also shows a
     * toast and requests focus for the field; with prompt true, it only returns the result.
     */
    private boolean validateUsername(CharSequence s, boolean prompt) {
        if (TextUtils.isEmpty(s)) {
            if (!prompt) {
                Toast.makeText(this, "请输入用户名", Toast.LENGTH_SHORT).show();
                binding.etUserName.requestFocus();
            }
            return false;
        }
        if (s.toString().contains(" ")) {
            if (!prompt) {
                Toast.makeText(this, "用户名错误，不能含有空格", Toast.LENGTH_SHORT).show();
                binding.etUserName.requestFocus();
            }
            return false;
        }
        return true;
    }

    /**
     * Applies the same rules and prompt handling as validateUsername to the password field.
     */
    private boolean validatePassword(CharSequence s, boolean prompt) {
        if (TextUtils.isEmpty(s)) {
            if (!prompt) {
                Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                binding.etPassword.requestFocus();
            }
            return false;
        }
        if (s.toString().contains(" ")) {
            if (!prompt) {
                Toast.makeText(this, "密码错误，不能含有空格", Toast.LENGTH_SHORT).show();
                binding.etPassword.requestFocus();
            }
            return false;
        }
        return true;
    }

    private void openNoWxPage() {
        Intent intent = new Intent(this, NoWxActivty.class);
        startActivity(intent);
    }

    /**
     * Reports the login way from currentMode before looking at the response: 0 is ordinary, 1 is
     * domain, and any other value gives an empty string. It also marks the policy as accepted for
     * later launches. A null response stops right after the waiting view is hidden. A single-auth
     * response hands a non-empty token and this activity to the ticket listener. A multi-auth
     * response opens the site list under request code 10010.
     */
    @Override
    public void onLoginSuccess(UcLoginResModel res, boolean isRecordPwd) {

        if (UcLoginConfig.getInstance().resultCallback != null) {
            String loginWay = "";
            switch (currentMode) {
                case 0:
                    loginWay = "星辰账号登录";
                    break;
                case 1:
                    loginWay = "域账号登录";
                    break;
            }
            UcLoginConfig.getInstance().resultCallback.onEvent("uclogin_tag", loginWay);
        }

        UcSpConfig.getInstance().setPolicyChecked(true);

        hideWaiting();
        if (res == null) {
            return;
        }

        // Credentials are stored only when the presenter reports isRecordPwd true, and they are
        // taken from the fields as they are now.
        if (isRecordPwd) {
            UcSpConfig.getInstance().saveUserName(binding.etUserName.getText().toString().trim());
            UcSpConfig.getInstance().savePassword(binding.etPassword.getText().toString().trim());
        }

        UcSpConfig.getInstance().saveBestUserName(res.bestUserName);

        if (!res.isMultiAuth) {
            if (UcLoginConfig.getInstance().ticketListener != null) {
                if (!TextUtils.isEmpty(res.token)) {
                    UcLoginConfig.getInstance().ticketListener.onTicketResponse(res.token, this);
                } else {
                    Toast.makeText(this, "token为空", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "请设置setOnTicketResponseListener", Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent intent = new Intent(this, UcSiteListActivity.class);
            intent.putExtra("authToken", res.token);
            intent.putExtra("user_name", res.bestUserName);
            // A null authList leaves the extra out. The list is copied into an ArrayList because
            // the parcelable-list extra takes only that type.
            if (res.authList != null) {
                intent.putParcelableArrayListExtra("site_list", new ArrayList<>(res.authList));
            }
            if (!TextUtils.isEmpty(res.grantCode)) {
                intent.putExtra("grant_code", res.grantCode);
            }
            startActivityForResult(intent, 10010);
        }

    }

    /**
     * Hides the waiting view and shows the message in every case. Error code "40001" also launches
     * the mini program.
     */
    @Override
    public void onLoginFailed(String errorCode, String errorMessage) {
        hideWaiting();
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        if (TextUtils.equals(errorCode, String.valueOf(40001))) {
            launchWxMiniProgram();
        }
    }


    /**
     * Only an OK result from the site list (request 10010) closes this screen. Any other result
     * leaves it open for another try.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10010 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Back closes the screen with result code -2 in place of the default handling.
     */
    @Override
    public void onBackPressed() {
        setResult(-2);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
