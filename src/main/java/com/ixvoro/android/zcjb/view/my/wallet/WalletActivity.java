/*
 * Shows the user's wallet account and handles binding Weixin and Alipay accounts used for
 * withdrawal. Each resume calls reload, which asks the presenter for the account. The presenter
 * answers with showAccount, which stores the account and fills the views, with clearAccount, which
 * shows the register button, or with showError. For Weixin, a tap sends an auth request, and the
 * result arrives over EventBus in onEventMainThread, which passes the code to the presenter; the
 * presenter answers with onWeixinBound. For Alipay, a tap fetches auth info; authorize runs the
 * SDK on a background thread and passes the result to the presenter, which answers with
 * onAlipayBound. Most actions that touch the account do nothing until an account has loaded.
 */
package com.ixvoro.android.zcjb.view.my.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.analytics.EventTracker;
import com.ixvoro.android.zcjb.config.AppConfig;
import com.ixvoro.android.zcjb.config.AppConfig3;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.model.bean.request.BindAlipayReqModel;
import com.ixvoro.android.zcjb.model.bean.response.BindAlipayResModel;
import com.ixvoro.android.zcjb.model.bean.response.BindWeixinResModel;
import com.ixvoro.android.zcjb.model.bean.response.WalletAccountResModel;
import com.ixvoro.android.zcjb.util.DateUtil;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.ixvoro.android.zcjb.view.buy.PadBuyActivity;
import com.ixvoro.android.zcjb.view.manager.ActivityNavigator;
import com.ixvoro.android.zcjb.view.my.site.balance.SiteBalanceActivity;
import com.ixvoro.android.zcjb.view.my.wallet.account.AccountSafeActivity;
import com.ixvoro.android.zcjb.view.my.wallet.detail.WalletDetailActivity;
import com.ixvoro.android.zcjb.view.my.wallet.register.WalletRegisterActivity;
import com.ixvoro.android.zcjb.view.my.wallet.web.WalletWebActivity;
import com.ixvoro.android.zcjb.view.my.wallet.withdraw.WalletWithdrawActivity;
import com.ixvoro.android.zcjb.view.my.wallet.alipay.AlipayAuthResult;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @desc 钱包
 */
public class WalletActivity extends BaseActivity implements WalletContract.View {
    @BindView(R.id.activity_wallet_accountLayout)
    LinearLayout accountLayout;
    @BindView(R.id.activity_wallet_accountSafePhoneTV)
    TextView phoneTV;
    @BindView(R.id.activity_wallet_balanceTV)
    TextView balanceTV;
    @BindView(R.id.activity_wallet_canWithdrawTV)
    TextView canWithdrawTV;
    @BindView(R.id.activity_wallet_freezeEarnsMoneyTV)
    TextView freezeEarnsMoneyTV;
    @BindView(R.id.activity_wallet_withdrawBtn)
    Button withdrawBtn;
    @BindView(R.id.activity_wallet_weiXinTV)
    TextView weiXinTV;
    @BindView(R.id.activity_wallet_weiXinAccountTV)
    TextView weiXinAccountTV;
    @BindView(R.id.activity_wallet_weiXinLayout)
    LinearLayout weiXinLayout;
    @BindView(R.id.activity_wallet_weiXinVerifyTV)
    TextView weiXinVerifyTV;
    @BindView(R.id.activity_wallet_aliPayLayout)
    LinearLayout aliPayLayout;
    @BindView(R.id.activity_wallet_aliPayVerifyTV)
    TextView aliPayVerifyTV;
    @BindView(R.id.activity_wallet_aliPayTV)
    TextView aliPayTV;
    @BindView(R.id.activity_wallet_aliPayAccountTV)
    TextView aliPayAccountTV;
    @BindView(R.id.activity_wallet_registerBtn)
    Button registerBtn;
    @BindView(R.id.activity_wallet_accountSafeLayout)
    LinearLayout accountSafeLayout;
    @BindView(R.id.activity_wallet_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_wallet_rechargeLayout)
    LinearLayout rechargeLayout;
    @BindView(R.id.activity_wallet_padBuyLayout)
    LinearLayout padBuyLayout;

    /**
     * Stays null until showAccount runs and is reset by clearAccount. The click handlers and the
     * history menu check it first. The bind callbacks update its fields in place so the withdraw
     * check sees the new status without a reload.
     */
    private WalletAccountResModel account;
    private IWXAPI weixinApi;
    private WalletPresenter walletPresenter;

    public static void start() {
        ActivityNavigator.getInstance()
                .setTarget(WalletActivity.class)
                .setAnimate(false)
                .start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        walletPresenter = new WalletPresenter(this);
        // The same app id is used to create and to register the API; sendReq in onClick relies on
        // this registration.
        weixinApi = WXAPIFactory.createWXAPI(this, AppConfig.getWeixinAppId());
        weixinApi.registerApp(AppConfig.getWeixinAppId());
        // Registration lets the Weixin SendAuth.Resp reach onEventMainThread; onDestroy undoes it.
        EventBus.getDefault().register(this);
        UserBean user = AppConfig3.getInstance().getUser();
        // The recharge row is made visible only when siteType equals 29; otherwise it keeps the
        // layout's default visibility.
        if (user.siteType == 29) {
            rechargeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_wallet_history, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_wallet_history) {
            // Before an account has loaded, the history item falls through to the default
            // handling.
            if (account == null) {
                return super.onOptionsItemSelected(item);
            }
            WalletWebActivity.start("https://wallet.example/web/Records/Transaction?" + ToastUtil.getWalletQuery(), false, null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * ThreadMode.MAIN delivers the response on the UI thread, wherever it was posted. Only ERR_OK
     * goes on to binding; the presenter answers with onWeixinBound or showError.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SendAuth.Resp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                showWaiting();
                walletPresenter.bindWeixin(resp.code);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtil.show("取消授权");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtil.show("您已拒绝授权");
                break;
            default:
                ToastUtil.show("异常返回");
                break;
        }
    }

    @OnClick({R.id.activity_wallet_accountSafeLayout, R.id.activity_wallet_withdrawBtn, R.id.activity_wallet_weiXinLayout,
            R.id.activity_wallet_aliPayLayout, R.id.activity_wallet_rechargeLayout, R.id.activity_wallet_registerBtn,
            R.id.activity_wallet_padBuyLayout, R.id.activity_wallet_balanceTV
    })
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_wallet_accountSafeLayout:
                if (account == null) {
                    return;
                }
                AccountSafeActivity.start(account.phonenumber);
                break;
            case R.id.activity_wallet_withdrawBtn:
                // Withdrawal opens when at least one of the two bind statuses equals 2. For
                // example, alipay 2 and weixin 0 opens the screen, while 1 and 1 shows the toast.
                // A null account also shows the toast.
                if (account == null || (account.alipaybindaccountstatus != 2 && account.weixinbindaccountstatus != 2)) {
                    ToastUtil.show("请先绑定支付宝或者微信");
                } else {
                    WalletWithdrawActivity.start();
                }
                break;
            case R.id.activity_wallet_weiXinLayout:
                if (account == null) {
                    return;
                }
                // Without the Weixin app the auth request cannot be handled, so the user is told
                // instead of sending it.
                if (!weixinApi.isWXAppInstalled()) {
                    ToastUtil.show("您未安装微信，无法绑定");
                } else {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "zcjb_app";
                    // The response does not come back here; it arrives later as an EventBus event
                    // in onEventMainThread.
                    weixinApi.sendReq(req);
                }
                break;
            case R.id.activity_wallet_aliPayLayout:
                if (account == null) {
                    return;
                }
                showWaiting();
                // The presenter answers with authorize, passing the auth string, or with
                // showError.
                walletPresenter.getAlipayAuthInfo();
                break;
            // Recharge, register, pad-buy and balance detail do not need a loaded account.
            case R.id.activity_wallet_rechargeLayout:
                SiteBalanceActivity.start();
                break;
            case R.id.activity_wallet_registerBtn:
                WalletRegisterActivity.start();
                break;
            case R.id.activity_wallet_padBuyLayout:
                EventTracker.onEvent("WalletActivity", "掌上淘");
                ActivityNavigator.getInstance().setTarget(PadBuyActivity.class).start();
                break;
            case R.id.activity_wallet_balanceTV:
                WalletDetailActivity.start();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the data after returning from the register, withdraw
        // or safety screens.
        reload();
    }

    @Override
    public void reload() {
        showWaiting();
        // Each presenter callback (showAccount, clearAccount, showError) hides the waiting
        // indicator shown here.
        walletPresenter.getAccount();
    }

    @Override
    public void showAccount(WalletAccountResModel account) {
        hideWaiting();
        this.account = account;
        registerBtn.setVisibility(View.GONE);
        accountLayout.setVisibility(View.VISIBLE);
        // The three amounts are converted to double and formatted with DateUtil.formatMoney before
        // being shown.
        balanceTV.setText("余额  " + "\u00A5" + DateUtil.formatMoney(account.balance.doubleValue()));
        canWithdrawTV.setText("可提现余额: " + DateUtil.formatMoney(account.usablebalance.doubleValue()));
        freezeEarnsMoneyTV.setText("冻结收益: " + DateUtil.formatMoney(account.frozenbalance.doubleValue()));
        phoneTV.setText(account.phonenumber);

        // A status of 2 shows the bound name, hides the verify prompt and marks the row
        // non-clickable. Any other value restores the unbound look and makes the row clickable
        // again.
        if (account.weixinbindaccountstatus == 2) {
            weiXinTV.setText("微信账号 （" + account.weixinbindaccountstatusdescription + ")");
            weiXinAccountTV.setVisibility(View.VISIBLE);
            weiXinAccountTV.setText(account.weixinusername);
            weiXinVerifyTV.setVisibility(View.GONE);
            weiXinLayout.setClickable(false);
        } else {
            weiXinTV.setText("微信账号");
            weiXinAccountTV.setVisibility(View.GONE);
            weiXinVerifyTV.setVisibility(View.VISIBLE);
            weiXinLayout.setClickable(true);
        }

        // Alipay follows the same rule as Weixin above, using its own status, description and
        // account name.
        if (account.alipaybindaccountstatus == 2) {
            aliPayTV.setText("支付宝账号 （" + account.alipaybindaccountstatusdescription + ")");
            aliPayAccountTV.setVisibility(View.VISIBLE);
            aliPayAccountTV.setText(account.alipaybindaccountname);
            aliPayVerifyTV.setVisibility(View.GONE);
            aliPayLayout.setClickable(false);
        } else {
            aliPayTV.setText("支付宝账号");
            aliPayAccountTV.setVisibility(View.GONE);
            aliPayVerifyTV.setVisibility(View.VISIBLE);
            aliPayLayout.setClickable(true);
        }
    }

    @Override
    public void clearAccount() {
        hideWaiting();
        account = null;
        registerBtn.setVisibility(View.VISIBLE);
        accountLayout.setVisibility(View.GONE);
        phoneTV.setText("");
        weiXinTV.setText("微信账号");
        weiXinAccountTV.setVisibility(View.GONE);
        weiXinVerifyTV.setVisibility(View.VISIBLE);
        aliPayTV.setText("支付宝账号");
        aliPayAccountTV.setVisibility(View.GONE);
        aliPayVerifyTV.setVisibility(View.VISIBLE);
        phoneTV.setText("");
    }

    @Override
    public void onWeixinBound(BindWeixinResModel res) {
        hideWaiting();
        if (res != null) {
            weiXinTV.setText("微信账号 （" + res.weixinbindaccountstatusdescription + ")");
            weiXinAccountTV.setVisibility(View.VISIBLE);
            weiXinAccountTV.setText(res.weixinusername);
            weiXinVerifyTV.setVisibility(View.GONE);
            account.weixinbindaccountstatusdescription = res.weixinbindaccountstatusdescription;
            account.weixinusername = res.weixinusername;
            account.weixinbindaccountstatus = res.weixinbindaccountstatus;
            account.weixinbindaccount = res.weixinopenid;
            weiXinLayout.setClickable(false);
        } else {
            ToastUtil.show("微信绑定失败");
        }
    }

    @Override
    public void onAlipayBound(BindAlipayResModel res) {
        hideWaiting();
        // As in onWeixinBound, the result's fields are copied into account so the in-memory state
        // matches the screen.
        if (res != null) {
            aliPayTV.setText("支付宝账号 （" + res.alipaybindaccountstatusdescription + ")");
            aliPayAccountTV.setVisibility(View.VISIBLE);
            aliPayAccountTV.setText(res.alipayusername);
            aliPayVerifyTV.setVisibility(View.GONE);
            account.alipaybindaccountstatusdescription = res.alipaybindaccountstatusdescription;
            account.alipaybindaccountname = res.alipayusername;
            account.alipaybindaccountstatus = res.alipaybindaccountstatus;
            account.alipaybindaccount = res.alipaybindaccount;
            aliPayLayout.setClickable(false);
        } else {
            ToastUtil.show("微信绑定失败");
        }
    }

    @Override
    public void authorize(final String authInfo) {
        hideWaiting();
        if (authInfo != null) {
            // authV2 blocks while the Alipay flow runs, so it runs on Schedulers.io. The result is
            // observed on the main thread, where views and the presenter are touched.
            Observable.create(new Observable.OnSubscribe<Map<String, String>>() {
                @Override
                public void call(Subscriber<? super Map<String, String>> subscriber) {
                    //构造AuthTask 对象
                    AuthTask authTask = new AuthTask(WalletActivity.this);
                    //调用授权接口，获取授权结果
                    Map<String, String> result = authTask.authV2(authInfo, true);
                    // Emits exactly one result map per authorization attempt.
                    subscriber.onNext(result);
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Map<String, String>>() {
                        @Override
                        public void onNext(Map<String, String> authResult) {
                            // The raw result map is wrapped so its status, code, open id and auth
                            // code can be read.
                            AlipayAuthResult alipayAuthResult = new AlipayAuthResult(authResult, true);
                            //判断resultStatus 为“9000”且result_code
                            //为“200”则代表授权成功
                            if (TextUtils.equals(alipayAuthResult.getResultStatus(), "9000")
                                    && TextUtils.equals(alipayAuthResult.getResultCode(), "200")) {
                                BindAlipayReqModel req = new BindAlipayReqModel();
                                //获得AuthCode
                                req.alipayopenid = alipayAuthResult.getAlipayOpenId();
                                req.authcode = alipayAuthResult.getAuthCode();
                                // The waiting indicator is shown again because bindAlipay is a new
                                // presenter round trip that ends in onAlipayBound or showError.
                                showWaiting();
                                walletPresenter.bindAlipay(req);
                            } else {
                                // 其他状态值则为授权失败
                                ToastUtil.show("授权失败");
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        } else {
            ToastUtil.show("服务器连接失败");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate, so events are not delivered
        // to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showError(String msg) {
        // Any presenter failure hides the waiting indicator before showing the message.
        hideWaiting();
        ToastUtil.show(msg);
    }
}
