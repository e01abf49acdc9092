/*
 * Lets the current user create a wallet account with a phone number, an SMS code and a six-digit
 * password entered twice. The get-code button checks the phone number, starts a 60-second
 * countdown that disables the button, and asks WalletRegisterPresenterImpl to send the code. The
 * register button checks the code and both passwords, hashes each password with the user id and
 * sends the request. Presenter callbacks hide the waiting indicator; an error also ends the
 * countdown early so a new code can be requested, and success closes the screen through
 * ActivityStack.
 */
package com.ixvoro.android.zcjb.activity.my.wallet.register;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.model.bean.request.WalletRegisterReqModel;
import com.ixvoro.android.zcjb.model.bean.request.WalletRegisterVerifyReqModel;
import com.ixvoro.android.zcjb.model.bean.response.WalletAccountResModel;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.StringUtils;

/**
 * 钱包注册
 */
public class WalletRegisterActivity extends BaseActivity implements WalletRegisterContract.WalletRegisterView {

    /**
     * Opens the screen through ActivityStack with no extras.
     */
    public static void start() {
        ActivityStack.jump().findActivity(WalletRegisterActivity.class).start();
    }

    @BindView(R.id.activity_wallet_register_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_wallet_register_phoneEdit)
    EditText phoneEdit;
    @BindView(R.id.activity_wallet_register_codeEdit)
    EditText codeEdit;
    @BindView(R.id.activity_wallet_register_pwd1Edit)
    EditText pwd1Edit;
    @BindView(R.id.activity_wallet_register_pwd2Edit)
    EditText pwd2Edit;
    @BindView(R.id.activity_wallet_register_getCodeBtn)
    Button getCodeBtn;
    @BindView(R.id.activity_wallet_register_registerBtn)
    Button registerBtn;

    /**
     * Null until the first code request; cancelCountdown checks for null because an error or
     * onDestroy can come before any countdown exists.
     */
    private CountDownTimer countDownTimer;
    /**
     * Typed as the implementation class because requestCode and register are declared there, not
     * on the contract's presenter interface.
     */
    private WalletRegisterPresenterImpl presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_register);
        ButterKnife.bind(this);

        // Toolbar
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Presenter
        presenter = new WalletRegisterPresenterImpl(this);

        // Puts the code button in the selected state, the same state onFinish restores, so the
        // button starts in its ready look.
        resetCodeButton();
    }

    private void resetCodeButton() {
        getCodeBtn.setSelected(true);
    }

    @OnClick({
            R.id.activity_wallet_register_getCodeBtn
            , R.id.activity_wallet_register_registerBtn
    })
    void onClick(View view) {

        // Read once for both branches, since the code request and the register request each send
        // this number.
        String phoneNumber = phoneEdit.getText().toString();

        switch (view.getId()) {
            case R.id.activity_wallet_register_getCodeBtn:
                // 获取验证码
                if (StringUtils.isNullOrEmpty(phoneNumber)) {
                    AppUtils.showToast("请输入手机号码");
                    return;
                }
                if (!StringUtils.isMobileNumber(phoneNumber)) {
                    AppUtils.showToast("请检查您的手机号码");
                    return;
                }

                // 调用接口获取验证码
                WalletRegisterVerifyReqModel verifyReqModel = new WalletRegisterVerifyReqModel();
                verifyReqModel.phoneNumber = phoneNumber;
                // The request carries the current user's id from AppPrefs along with the phone
                // number.
                verifyReqModel.userId = AppPrefs.getInstance().getCurrentUser().userId;

                showWaiting();
                // The countdown starts before the request returns; if the request fails, showError
                // calls cancelCountdown, which resets the button.
                startCountdown();

                presenter.requestCode(verifyReqModel);

                break;
            case R.id.activity_wallet_register_registerBtn:
                // 注册
                // 验证码
                String code = codeEdit.getText().toString();
                if (StringUtils.isNullOrEmpty(code)) {
                    AppUtils.showToast("请输入验证码");
                    return;
                }
                // 第1次密码
                String pwd1 = pwd1Edit.getText().toString();
                if (StringUtils.isNullOrEmpty(pwd1)) {
                    AppUtils.showToast("请输入密码");
                    return;
                }
                // Checks run in order: code, first password, second password, then equality, and
                // the first failure shows its toast and stops; for example "12345" fails the
                // six-digit check before any comparison is made.
                if (!StringUtils.isSixDigitCode(pwd1)) {
                    AppUtils.showToast("密码格式要是6位数字");
                    return;
                }
                // 第2次密码
                String pwd2 = pwd2Edit.getText().toString();
                if (StringUtils.isNullOrEmpty(pwd2)) {
                    AppUtils.showToast("请输入确认密码");
                    return;
                }
                if (!StringUtils.isSixDigitCode(pwd2)) {
                    AppUtils.showToast("确认密码格式要是6位数字");
                    return;
                }
                // 判断两次密码是否相同
                if (!pwd1.equals(pwd2)) {
                    AppUtils.showToast("您两次输入的密码不相同");
                    return;
                }

                WalletRegisterReqModel registerReqModel = new WalletRegisterReqModel();
                registerReqModel.phoneNumber = phoneNumber;
                registerReqModel.code = code;
                // 密码
                registerReqModel.tradersPassword = StringUtils.md5(AppPrefs.getInstance().getCurrentUser().userId + pwd1);
                registerReqModel.reTradersPassword = StringUtils.md5(AppPrefs.getInstance().getCurrentUser().userId + pwd2);
                registerReqModel.userId = AppPrefs.getInstance().getCurrentUser().userId;

                // The indicator stays up until the presenter calls showRegisterSuccess or
                // showError.
                showWaiting();
                presenter.register(registerReqModel);

                break;
        }
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void refreshData() {
    }

    /**
     * 开始倒计时
     */
    private synchronized void startCountdown() {
        // Unclickable and unselected while counting so another code request cannot start; onFinish
        // reverses both.
        getCodeBtn.setClickable(false);
        getCodeBtn.setSelected(false);
        // Runs 60 000 ms with 1 000 ms ticks; onTick shows whole seconds left by integer division,
        // so 59 400 ms left displays "59 秒".
        countDownTimer = new CountDownTimer(1 * 60 * 1000, 1 * 1000) {
            @Override
            public void onTick(long l) {
                getCodeBtn.setText(l / 1000 + " 秒");
            }

            @Override
            public void onFinish() {
                // onFinish is also called directly by cancelCountdown; in that case cancel stops
                // pending ticks so they do not overwrite the reset label.
                countDownTimer.cancel();
                getCodeBtn.setSelected(true);
                getCodeBtn.setClickable(true);
                getCodeBtn.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    /**
     * 取消倒计时
     */
    private void cancelCountdown() {
        if (null != countDownTimer) {
            // Calls onFinish rather than only cancel, so the button is restored at once as well.
            countDownTimer.onFinish();
        }
    }

    @Override
    public void showCodeSent() {
        hideWaiting();
        AppUtils.showToast("验证码已发送成功");
    }

    @Override
    public void showRegisterSuccess(WalletAccountResModel account) {
        hideWaiting();
        AppUtils.showToast("注册成功");
        // Closes the top activity in ActivityStack, leaving this screen after registration.
        ActivityStack.getInstance().finishLast();
    }

    @Override
    public void showError(String error) {
        hideWaiting();
        // Ends the countdown after any failure, including a failed register request, so the user
        // can ask for a new code right away.
        cancelCountdown();
        AppUtils.showToast(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so the timer no longer updates the button after the activity is
        // destroyed.
        cancelCountdown();
    }

}
