/*
 * Lets the user withdraw wallet balance to a bound WeChat or Alipay account. onCreate builds the
 * presenter, installs an input filter that limits the amount to two decimals, and asks the
 * presenter for account data. showAccountInfo stores that data and makes clickable only the payout
 * rows whose status is 2. The confirm button checks the chosen method and the amount against the
 * stored usable balance; a password dialog then collects the trade password before the presenter
 * sends the request. Each response callback (result, account data or error) hides the waiting
 * indicator that refreshData and the password callback show.
 */
package com.ixvoro.android.zcjb.activity.my.wallet.withdraw;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.UrlConfig;
import com.ixvoro.android.zcjb.model.bean.request.WalletWithdrawReqModel;
import com.ixvoro.android.zcjb.model.bean.response.WalletAccountResModel;
import com.ixvoro.android.zcjb.model.bean.response.WalletWithdrawResModel;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.util.StringUtils;
import com.ixvoro.android.zcjb.view.password.PasswordInputDialog;

import java.util.regex.Pattern;

public class WalletWithdrawActivity extends BaseActivity implements WalletWithdrawContract.View{

    @BindView(R.id.activity_wallet_withdraw_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_wallet_withdraw_balanceTV)
    TextView balanceTV;
    @BindView(R.id.activity_wallet_withdraw_weiXinAccountTV)
    TextView weiXinAccountTV;
    @BindView(R.id.activity_wallet_withdraw_weiXinLayout)
    LinearLayout weiXinLayout;
    @BindView(R.id.activity_wallet_withdraw_aliPayAccountTV)
    TextView aliPayAccountTV;
    @BindView(R.id.activity_wallet_withdraw_aliPayLayout)
    LinearLayout aliPayLayout;
    @BindView(R.id.activity_wallet_withdraw_moneyEdit)
    EditText moneyEdit;
    @BindView(R.id.activity_wallet_withdraw_sureBtn)
    Button sureBtn;
    @BindView(R.id.activity_wallet_withdraw_wxChoiceIV)
    ImageView wxChoiceIV;
    @BindView(R.id.activity_wallet_withdraw_alipayChoiceIV)
    ImageView alipayChoiceIV;
    @BindView(R.id.activity_wallet_withdraw_weixinIV)
    ImageView weixinIV;
    @BindView(R.id.activity_wallet_withdraw_alipayIV)
    ImageView alipayIV;

    /**
     * Account data from the last successful load. It is null until showAccountInfo runs, and the
     * balance check on confirm reads it.
     */
    private WalletAccountResModel accountInfo;
    private WalletWithdrawContract.Presenter presenter;

    public static void open() {
        ActivityStack.jump().to(WalletWithdrawActivity.class).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_withdraw);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The presenter must exist before refreshData runs, because refreshData calls
        // presenter.loadAccount.
        presenter = new WalletWithdrawPresenter(this);
        applyMoneyFilter();
        refreshData();// 刷新账户信息

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    private void applyMoneyFilter() {
        moneyEdit.setFilters(new InputFilter[]{amountFilter});
    }

    /**
     * Decides each edit to the amount field. Returning source accepts the edit, returning an empty
     * string rejects it, and returning null keeps it unchanged.
     */
    InputFilter amountFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            String tmp = dest.toString();

            // An empty source is a deletion and passes through unchanged.
            if (TextUtils.isEmpty(source))
                return null;

            // A dot is refused when the field is empty or already has one, so ".5" and "1.2.3"
            // cannot be typed, while "0." can.
            if (source.equals(".")) {
                if (tmp.contains(".") || tmp.length() == 0) {
                    return "";
                }

                return source;
            }

            if (tmp.contains(".")) {
                int index = tmp.indexOf('.');
                // dig counts the decimals. For dest 12.34 the dot is at index 2 and dig is 2, so a
                // character inserted after the dot is refused and one inserted before it is
                // accepted; for dest 12.3, dig is 1 and the insert passes. This branch returns
                // source without the digit check below.
                int dig = tmp.length() - (index + 1);
                if (dig >= 2 && dstart > tmp.indexOf('.')) {
                    return "";
                }
                return source;
            } else {
                // A lone 0 takes no further character here, so 05 and 00 are blocked; a dot after
                // it was already allowed above.
                if (tmp.startsWith("0") && tmp.length() == 1) {
                    return "";
                }
            }

            // Outside the dot case, source must be exactly one digit, so a pasted string of
            // several characters is refused as a whole.
            Pattern inputPattern = Pattern.compile("[0-9]");

            if (!inputPattern.matcher(source).matches()) {
                return "";
            }

            return source;
        }
    };

    /********************************************************************************************
     *                                          刷新
     ********************************************************************************************/
    @Override
    public void refreshData() {
        showWaiting();// 展示进度条
        // Account data arrives later in showAccountInfo or showError, and each of them hides the
        // waiting indicator shown here.
        presenter.loadAccount();
    }


    /********************************************************************************************
     *                                          基础
     ********************************************************************************************/
    @OnClick({R.id.activity_wallet_withdraw_weiXinLayout,R.id.activity_wallet_withdraw_aliPayLayout,R.id.activity_wallet_withdraw_sureBtn})
    void onClick(View view){
        // The two payout rows act as a radio pair by toggling the selected state of the two choice
        // icons; the confirm branch reads that state.
        switch (view.getId()){
            case R.id.activity_wallet_withdraw_weiXinLayout:// 微信
                wxChoiceIV.setSelected(true);
                alipayChoiceIV.setSelected(false);
                break;
            case R.id.activity_wallet_withdraw_aliPayLayout:// 支付宝
                wxChoiceIV.setSelected(false);
                alipayChoiceIV.setSelected(true);
                break;
            case R.id.activity_wallet_withdraw_sureBtn:// 确定
                // Neither icon selected means no payout method was picked.
                if (!wxChoiceIV.isSelected() && !alipayChoiceIV.isSelected()){
                    AppUtils.showToast("请选择提现方式");
                    return;
                }
                String amountTx = moneyEdit.getText().toString();
                if (StringUtils.isNullOrEmpty(amountTx)){
                    AppUtils.showToast("");
                    return;
                }

                // 隐藏键盘
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before the validation toasts and the dialog appear.
                inputManager.hideSoftInputFromWindow(moneyEdit.getWindowToken(), 0);

                try{
                    // A non-numeric string makes Double.valueOf throw, and the catch at the end
                    // turns that into a toast.
                    final Double amount = Double.valueOf(amountTx);
                    if (amount == null){
                        AppUtils.showToast("输入格式不准确");
                        return;
                    }
                    if (amount <= 0){
                        AppUtils.showToast("您提现金额不能为0.00元");
                        return;
                    }
                    // Example: a usable balance of 100 and an amount of 150 give -50, so the
                    // request is refused; an amount equal to the balance passes.
                    if ((accountInfo.usablebalance -  amount) < 0){
                        AppUtils.showToast("您提现金额不能超过"+accountInfo.usablebalance+"");
                        return;
                    }
                    // The request is built only after the password is entered; closing the dialog
                    // does nothing.
                    final PasswordInputDialog dialog = new PasswordInputDialog(WalletWithdrawActivity.this);
                    dialog.setListener(new PasswordInputDialog.OnPasswordListener() {
                        @Override
                        public void onInputComplete(String pw) {
                            WalletWithdrawReqModel reqModel = new WalletWithdrawReqModel();
                            reqModel.appId = UrlConfig.getAppKey();
                            // Alipay is chosen whenever the WeChat icon is not selected, which
                            // after the check above means the Alipay icon is.
                            if (wxChoiceIV.isSelected())
                                reqModel.target = "Weixin";
                            else
                                reqModel.target = "Alipay";
                            reqModel.totalFee = amount;// 提现总金额
                            reqModel.userId = AppPrefs.getInstance().getCurrentUser().userId;
                            // The trade password is sent as StringUtils.md5 over the user id
                            // followed by the typed password.
                            reqModel.tradersPassword = StringUtils.md5(AppPrefs.getInstance().getCurrentUser().userId+pw);
                            showWaiting();
                            presenter.withdraw(reqModel);// 发起提现请求
                        }

                        @Override
                        public void onClose() {

                        }
                    }).show();
                }catch (Exception e){
                    AppUtils.showToast("");
                }
                break;
        }
    }


    @Override
    public void onWithdrawResult(WalletWithdrawResModel model) {
        hideWaiting();
        AppUtils.showToast("");
    }

    @Override
    public void showAccountInfo(WalletAccountResModel model) {
        hideWaiting();
        accountInfo = model;
        // Status 2 counts as bound, and the null check avoids unboxing a missing status. An
        // unbound row is made unclickable so it cannot be chosen; its account text view is left as
        // it was.
        if (accountInfo.weixinbindaccountstatus != null && accountInfo.weixinbindaccountstatus == 2){// 微信已绑定
            weixinIV.setSelected(true);
            weiXinLayout.setClickable(true);
            weiXinAccountTV.setVisibility(View.VISIBLE);
            weiXinAccountTV.setText(accountInfo.weixinusername);
        }else {// 微信未绑定
            weixinIV.setSelected(false);
            weiXinLayout.setClickable(false);
        }
        if (accountInfo.alipaybindaccountstatus != null && accountInfo.alipaybindaccountstatus == 2){// 支付宝已绑定
            alipayIV.setSelected(true);
            aliPayLayout.setClickable(true);
            aliPayAccountTV.setVisibility(View.VISIBLE);
            aliPayAccountTV.setText(accountInfo.alipaybindaccountname);
        }else {// 支付宝未绑定
            alipayIV.setSelected(false);
            aliPayLayout.setClickable(false);
        }
        // The hint shows the usable balance through formatTwoDecimals, while the balance text
        // shows its default string form.
        moneyEdit.setHint(""+ ChartDataUtils.formatTwoDecimals(accountInfo.usablebalance.doubleValue())+"");
        balanceTV.setText(""+accountInfo.usablebalance);// 账户使用余额
    }

    @Override
    public void showError(String error) {
        hideWaiting();
        // Errors from either presenter call end here, after the waiting indicator is hidden.
        AppUtils.showToast(error);
    }

}
