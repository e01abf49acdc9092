/*
 * Shows the user's wallet (balances, phone number and WeChat and Alipay binding state) and starts
 * binding and navigation from it. Each onResume calls refreshData, which shows a waiting indicator
 * and asks WalletPresenterImpl for the account. The presenter answers through the WalletView
 * callbacks, which hide the indicator and then either fill the screen and cache the model in
 * accountInfo or reset it. The WeChat authorization result arrives through EventBus, and Alipay
 * authorization runs AuthTask on an io thread. Both then ask the presenter to bind, and the bind
 * results patch accountInfo in place.
 */
package com.ixvoro.android.zcjb.activity.my.wallet;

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
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.buy.PadBuyActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.activity.my.site.balance.SiteBalanceActivity;
import com.ixvoro.android.zcjb.activity.my.wallet.account.AccountSafeActivity;
import com.ixvoro.android.zcjb.activity.my.wallet.auth.AlipayAuthResult;
import com.ixvoro.android.zcjb.activity.my.wallet.detail.WalletDetailActivity;
import com.ixvoro.android.zcjb.activity.my.wallet.register.WalletRegisterActivity;
import com.ixvoro.android.zcjb.activity.my.wallet.web.WalletWebActivity;
import com.ixvoro.android.zcjb.activity.my.wallet.withdraw.WalletWithdrawActivity;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.UrlConfig;
import com.ixvoro.android.zcjb.config.WxConfig;
import com.ixvoro.android.zcjb.model.bean.request.BindAlipayReqModel;
import com.ixvoro.android.zcjb.model.bean.response.BindAlipayResModel;
import com.ixvoro.android.zcjb.model.bean.response.BindWeixinResModel;
import com.ixvoro.android.zcjb.model.bean.response.WalletAccountResModel;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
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

public class WalletActivity extends BaseActivity implements WalletContract.WalletView {

	@BindView(R.id.activity_wallet_toolbar)
	Toolbar toolbar;
	@BindView(R.id.activity_wallet_registerBtn)
	Button registerBtn;
	@BindView(R.id.activity_wallet_balanceTV)
	TextView balanceTV;
	@BindView(R.id.activity_wallet_canWithdrawTV)
	TextView canWithdrawTV;
	@BindView(R.id.activity_wallet_freezeEarnsMoneyTV)
	TextView freezeEarnsMoneyTV;
	@BindView(R.id.activity_wallet_withdrawBtn)
	Button withdrawBtn;
	@BindView(R.id.activity_wallet_rechargeLayout)
	LinearLayout rechargeLayout;
	@BindView(R.id.activity_wallet_padBuyLayout)
	LinearLayout padBuyLayout;
	@BindView(R.id.activity_wallet_accountSafePhoneTV)
	TextView phoneTV;
	@BindView(R.id.activity_wallet_accountSafeLayout)
	LinearLayout accountSafeLayout;

	@BindView(R.id.activity_wallet_weiXinAccountTV)
	TextView weiXinAccountTV;
	@BindView(R.id.activity_wallet_weiXinVerifyTV)
	TextView weiXinVerifyTV;
	@BindView(R.id.activity_wallet_weiXinLayout)
	LinearLayout weiXinLayout;
	@BindView(R.id.activity_wallet_aliPayAccountTV)
	TextView aliPayAccountTV;
	@BindView(R.id.activity_wallet_aliPayVerifyTV)
	TextView aliPayVerifyTV;
	@BindView(R.id.activity_wallet_aliPayLayout)
	LinearLayout aliPayLayout;

	@BindView(R.id.activity_wallet_accountLayout)
	LinearLayout accountLayout;

	@BindView(R.id.activity_wallet_weiXinTV)
	TextView weiXinTV;
	@BindView(R.id.activity_wallet_aliPayTV)
	TextView aliPayTV;

	/**
	 * Receives this activity as its WalletView and calls back into the methods below.
	 */
	private WalletPresenterImpl presenter;
	/**
	 * Created and registered with the configured app id in onCreate; used to check that WeChat is
	 * installed and to send the authorization request.
	 */
	private IWXAPI wxApi;

	/**
	 * Last account model passed to showAccount, or null before the first load and after
	 * clearAccount. While null, the history menu, withdraw, account-safety and both binding clicks
	 * do nothing useful, and the bind callbacks write their results into this object.
	 */
	private WalletAccountResModel accountInfo;

	public static void launch() {
		ActivityStack.jump().to(WalletActivity.class).setFlag(false).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet);
		ButterKnife.bind(this);

		setSupportActionBar(toolbar);
		// getSupportActionBar is non-null right after setSupportActionBar(toolbar), so the up
		// arrow can be enabled directly.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// The presenter must exist before onResume, which follows onCreate, triggers refreshData.
		presenter = new WalletPresenterImpl(this);
		wxApi = WXAPIFactory.createWXAPI(this, WxConfig.getWxAppId());
		// The app id is registered with the WeChat API so that sendReq can later launch
		// authorization.
		wxApi.registerApp(WxConfig.getWxAppId());

		// Subscribes onEventMainThread to SendAuth.Resp events; the matching unregister in
		// onDestroy stops delivery to a destroyed activity.
		EventBus.getDefault().register(this);

		//充值入口只对 siteType 为 29 的网点显示
		if (AppPrefs.getInstance().getCurrentUser().siteType == 29) {
			rechargeLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void initData(Bundle savedInstanceState) {

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_wallet_history, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_wallet_history:
				// Without a loaded account the history item falls through to the superclass
				// handling, so no page opens.
				if (accountInfo == null) {
					return super.onOptionsItemSelected(item);
				} else {
					// The transaction-record page opens in the in-app web activity, with the auth
					// query parameters appended after '?'.
					String url = UrlConfig.getServerUrl() + "web/Records/Transaction?" + AppUtils.getAuthParams();
					WalletWebActivity.open(url, false, null);
					return true;
				}

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * EventBus delivers the WeChat SendAuth response on the main thread, so the UI calls need no
	 * thread switch. Only ERR_OK carries a usable code. That code goes to the presenter's
	 * bindWeixin behind a waiting indicator, and the answer arrives in onWeixinBound or showError.
	 * Every other error code only shows a toast.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(SendAuth.Resp resp) {
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				//用户同意授权
				showWaiting();
				presenter.bindWeixin(resp.code);
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				//取消授权
				AppUtils.showToast("取消授权");
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				//用户拒绝授权
				AppUtils.showToast("您已拒绝授权");
				break;
			default:
				AppUtils.showToast("异常返回");
				break;
		}
	}

	/**
	 * One handler for all eight bound click targets, dispatched by view id.
	 */
	@OnClick({R.id.activity_wallet_registerBtn, R.id.activity_wallet_balanceTV, R.id.activity_wallet_withdrawBtn,
			R.id.activity_wallet_rechargeLayout, R.id.activity_wallet_padBuyLayout,R.id.activity_wallet_accountSafeLayout,
			R.id.activity_wallet_weiXinLayout,R.id.activity_wallet_aliPayLayout})
	void onClick(View view) {
		switch (view.getId()) {
			case R.id.activity_wallet_registerBtn:
				WalletRegisterActivity.start();
				break;

			case R.id.activity_wallet_balanceTV:
				WalletDetailActivity.start();
				break;

			case R.id.activity_wallet_withdrawBtn:
				// Withdrawal needs a loaded account with at least one bind status equal to 2. For
				// example, alipay 2 with weixin 0 passes, while both at 0 shows the bind prompt.
				if (accountInfo == null || (accountInfo.alipaybindaccountstatus != 2 && accountInfo.weixinbindaccountstatus != 2)) {
					AppUtils.showToast("请先绑定支付宝或者微信");
				} else {
					WalletWithdrawActivity.open();
				}
				break;
			case R.id.activity_wallet_rechargeLayout:
				SiteBalanceActivity.launch();
				break;
			case R.id.activity_wallet_padBuyLayout:
				FirebaseEvent.trackFirebaseEvent("WalletActivity", "掌上淘");
				ActivityStack.jump().to(PadBuyActivity.class).start();
				break;

			case R.id.activity_wallet_accountSafeLayout:
				// The account-safety, WeChat and Alipay rows return early while accountInfo is
				// null: the first passes the cached phone number, and the binding callbacks later
				// write into accountInfo.
				if(accountInfo == null){
					return;
				}
				AccountSafeActivity.open(accountInfo.phonenumber);
				break;

			case R.id.activity_wallet_weiXinLayout:
				if(accountInfo == null){
					return;
				}

				// Nothing is sent unless WeChat is installed. The authorization request uses the
				// userinfo scope and a fixed state, and its answer comes back later in
				// onEventMainThread.
				if (!wxApi.isWXAppInstalled()) {
					AppUtils.showToast("您未安装微信，无法绑定");
				} else {
					SendAuth.Req req = new SendAuth.Req();
					req.scope = "snsapi_userinfo";
					req.state = "zcjb_app";
					wxApi.sendReq(req);
				}
				break;
			case R.id.activity_wallet_aliPayLayout:
				if(accountInfo == null){
					return;
				}

				// Alipay binding takes two steps: the presenter first fetches auth info, which
				// arrives in authAlipay, and that method then runs the SDK authorization.
				showWaiting();
				presenter.requestAlipayAuthInfo();
				break;

			default:
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading in onResume refreshes the account whenever the user returns from a screen
		// opened here, such as registration or withdrawal.
		refreshData();
	}

	@Override
	public void refreshData() {
		// The waiting indicator shown here is hidden by whichever callback the presenter answers
		// with: showAccount, clearAccount or showError.
		showWaiting();
		presenter.fetchAccount();
	}

	@Override
	public void showAccount(WalletAccountResModel resModel) {
		hideWaiting();
		// Caching the model enables the guarded click targets. The register button is hidden and
		// the account block shown.
		accountInfo = resModel;

		registerBtn.setVisibility(View.GONE);
		accountLayout.setVisibility(View.VISIBLE);

		// Each amount goes through formatTwoDecimals before its label prefix is added.
		balanceTV.setText("余额  ¥" + ChartDataUtils.formatTwoDecimals(resModel.balance));
		canWithdrawTV.setText("可提现余额: " + ChartDataUtils.formatTwoDecimals(resModel.usablebalance));
		freezeEarnsMoneyTV.setText("冻结收益: " + ChartDataUtils.formatTwoDecimals(resModel.frozenbalance));

		phoneTV.setText(resModel.phonenumber);

		// Status 2 is the only value treated as bound. In that case the row shows the status
		// description and user name, hides the verify prompt and stops taking clicks. Any other
		// value restores the unbound look and makes the row clickable again so binding can start.
		if (resModel.weixinbindaccountstatus == 2) {
			weiXinTV.setText("微信账号 （" + resModel.weixinbindaccountstatusdescription + ")");
			weiXinAccountTV.setVisibility(View.VISIBLE);
			weiXinAccountTV.setText(resModel.weixinusername);
			weiXinVerifyTV.setVisibility(View.GONE);
			weiXinLayout.setClickable(false);
		} else {
			weiXinTV.setText("微信账号");
			weiXinAccountTV.setVisibility(View.GONE);
			weiXinVerifyTV.setVisibility(View.VISIBLE);
			weiXinLayout.setClickable(true);
		}

		if (resModel.alipaybindaccountstatus == 2) {
			aliPayTV.setText("支付宝账号 （" + resModel.alipaybindaccountstatusdescription + ")");
			aliPayAccountTV.setVisibility(View.VISIBLE);
			aliPayAccountTV.setText(resModel.alipaybindaccountname);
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
		// Resets to the unregistered look: register button visible, account block hidden, both
		// binding rows unbound, and accountInfo null so the guarded clicks stop.
		hideWaiting();

		accountInfo = null;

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
	public void onWeixinBound(BindWeixinResModel model) {
		hideWaiting();

		// A null model means binding failed and only a toast appears. Otherwise the row switches
		// to the bound look and the WeChat fields of accountInfo are overwritten, so the withdraw
		// check sees the new status without a reload.
		if (model != null) {
			weiXinTV.setText("微信账号 （" + model.weixinbindaccountstatusdescription + ")");
			weiXinAccountTV.setVisibility(View.VISIBLE);
			weiXinAccountTV.setText(model.weixinusername);
			weiXinVerifyTV.setVisibility(View.GONE);

			accountInfo.weixinbindaccountstatusdescription = model.weixinbindaccountstatusdescription;
			accountInfo.weixinusername = model.weixinusername;
			accountInfo.weixinbindaccountstatus = model.weixinbindaccountstatus;
			// The open id from the response is stored as the bound WeChat account.
			accountInfo.weixinbindaccount = model.weixinopenid;
			weiXinLayout.setClickable(false);
		} else {
			AppUtils.showToast("微信绑定失败");
		}
	}

	@Override
	public void onAlipayBound(BindAlipayResModel model) {
		hideWaiting();
		// Mirrors onWeixinBound for Alipay; the response's alipayusername is stored as
		// alipaybindaccountname.
		if (model != null) {
			aliPayTV.setText("支付宝账号 （" + model.alipaybindaccountstatusdescription + ")");
			aliPayAccountTV.setVisibility(View.VISIBLE);
			aliPayAccountTV.setText(model.alipayusername);
			aliPayVerifyTV.setVisibility(View.GONE);

			accountInfo.alipaybindaccountstatusdescription = model.alipaybindaccountstatusdescription;
			accountInfo.alipaybindaccountname = model.alipayusername;
			accountInfo.alipaybindaccountstatus = model.alipaybindaccountstatus;
			accountInfo.alipaybindaccount = model.alipaybindaccount;
			aliPayLayout.setClickable(false);
		} else {
			AppUtils.showToast("支付宝绑定失败");
		}
	}

	@Override
	public void showError(String errMsg) {
		// Any presenter error ends the waiting state and is shown as a toast.
		hideWaiting();
		AppUtils.showToast(errMsg);
	}

	@Override
	public void authAlipay(final String authInfo) {
		hideWaiting();
		if (authInfo != null) {
			Observable.create(new Observable.OnSubscribe<Map<String, String>>() {
				@Override
				public void call(Subscriber<? super Map<String, String>> subscriber) {
					AuthTask authTask = new AuthTask(WalletActivity.this);
					Map<String, String> result = authTask.authV2(authInfo, true);
					// Only onNext is emitted; the observer acts on that value alone.
					subscriber.onNext(result);
				}
			}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Map<String, String>>() {
				@Override
				public void onCompleted() {

				}

				@Override
				public void onError(Throwable e) {

				}

				@Override
				public void onNext(Map<String, String> map) {
					// Wraps the result map to read the status, result code, open id and auth code.
					AlipayAuthResult authResult = new AlipayAuthResult(map, true);
					String resultStatus = authResult.getResultStatus();

					// resultStatus 为“9000”且 result_code 为“200”时授权成功，其余视为失败
					if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
						// On success the open id and auth code go into a bind request. A new
						// waiting indicator then covers bindAlipay, whose answer arrives in
						// onAlipayBound or showError.
						BindAlipayReqModel reqModel = new BindAlipayReqModel();
						reqModel.alipayopenid = authResult.getAlipayOpenId();
						reqModel.authcode = authResult.getAuthCode();

						showWaiting();
						presenter.bindAlipay(reqModel);
					} else {
						AppUtils.showToast("授权失败");
					}
				}
			});
		} else {
			AppUtils.showToast("服务器连接失败");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Balances the register in onCreate.
		EventBus.getDefault().unregister(this);
	}


}
