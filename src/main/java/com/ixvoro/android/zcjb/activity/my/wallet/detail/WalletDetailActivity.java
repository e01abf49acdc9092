/*
 * Shows the signed-in user's wallet figures and routes to ledger pages and the withdrawal screen.
 * onCreate binds views, sets up the toolbar, creates a WalletDetailPresenterImpl with this
 * activity as its view and calls refreshData, which shows a waiting indicator and asks the
 * presenter to load the balance. The presenter answers through showBalance or showError, and each
 * of these hides the indicator. showBalance also keeps the model in balanceDetail, which the
 * withdraw button checks later. The menu item and the total layout open server pages in
 * WalletWebActivity, with auth parameters appended to the URL.
 */
package com.ixvoro.android.zcjb.activity.my.wallet.detail;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.activity.my.wallet.web.WalletWebActivity;
import com.ixvoro.android.zcjb.activity.my.wallet.withdraw.WalletWithdrawActivity;
import com.ixvoro.android.zcjb.config.UrlConfig;
import com.ixvoro.android.zcjb.model.bean.response.WalletBalanceDetailResModel;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.ChartDataUtils;

/**
 * 钱包
 */
public class WalletDetailActivity extends BaseActivity implements WalletDetailContract.WalletDetailView {

    /**
     * Opens this screen through ActivityStack with no extras, so all content comes from the
     * balance request made in onCreate.
     */
    public static void start() {
        ActivityStack.jump().findActivity(WalletDetailActivity.class).start();
    }

    @BindView(R.id.activity_wallet_detail_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_wallet_detail_balanceTV)
    TextView balanceTV;
    @BindView(R.id.activity_wallet_detail_canWithdrawTV)
    TextView canWithdrawTV;
    @BindView(R.id.activity_wallet_detail_freezeTV)
    TextView freezeTV;
    @BindView(R.id.activity_wallet_detail_totalTV)
    TextView totalTV;
    @BindView(R.id.activity_wallet_detail_dayAndNumTV)
    TextView dayAndNumTV;
    @BindView(R.id.activity_wallet_detail_withdrawBtn)
    Button withdrawBtn;

    /**
     * Created in onCreate before refreshData runs, because refreshData calls it directly.
     */
    private WalletDetailContract.WalletDetailPresenter presenter;
    /**
     * Null until the first successful showBalance; the withdraw click treats null the same as no
     * bound account.
     */
    private WalletBalanceDetailResModel balanceDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_detail);
        ButterKnife.bind(this);

        // Toolbar
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Presenter
        presenter = new WalletDetailPresenterImpl(this);

        refreshData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu._menu_wallet_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_wallet_detail:
                // 跳转到流水账
                String webUrl = UrlConfig.getServerUrl() + "web/Records/BalanceTrans?";
                // The path ends in '?', so the getAuthParams output becomes the query string.
                webUrl += AppUtils.getAuthParams();
                WalletWebActivity.open(webUrl, false, null);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @OnClick({
            R.id.activity_wallet_detail_totalLayout
            , R.id.activity_wallet_detail_withdrawBtn
    })
    void onClick(View view) {
        // Both ids come from the @OnClick list, and any other id falls through the switch with no
        // action.
        switch (view.getId()) {
            case R.id.activity_wallet_detail_totalLayout:
                // 收益明细
                String webUrl = UrlConfig.getServerUrl() + "web/Records/IncomeDetail?";
                webUrl += AppUtils.getAuthParams();
                WalletWebActivity.open(webUrl, false, null);
                break;
            // Withdrawal opens only after a balance has loaded and at least one of the two bind
            // status fields equals 2; otherwise a toast is shown and the method returns.
            case R.id.activity_wallet_detail_withdrawBtn:
                // 提现
                // 判断是否绑定了微信或者支付宝
                if (null == balanceDetail
                        || (balanceDetail.alipaybindaccountstatus != 2
                        && balanceDetail.weixinbindaccountstatus != 2)) {
                    AppUtils.showToast("请先绑定支付宝或者微信");
                    return;
                }
                WalletWithdrawActivity.open();
                break;
        }
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void refreshData() {
        // The indicator shown here is hidden by whichever of showBalance or showError the
        // presenter calls back.
        showWaiting();
        presenter.loadBalance();
    }

    @Override
    public void showBalance(WalletBalanceDetailResModel balanceDetail) {
        hideWaiting();

        // Stored before the texts are set, so the withdraw check uses the latest response.
        this.balanceDetail = balanceDetail;

        // 余额
        balanceTV.setText("¥ " + ChartDataUtils.formatTwoDecimals(balanceDetail.balance));
        // 可提现
        canWithdrawTV.setText("¥ " + ChartDataUtils.formatTwoDecimals(balanceDetail.usablebalance));
        // 冻结
        freezeTV.setText("¥ " + ChartDataUtils.formatTwoDecimals(balanceDetail.frozenbalance));
        // 总收益
        if (balanceDetail.totalrebate >= 0.01) {
            // Amounts of at least 0.01 get a leading '+'; smaller values such as 0 or 0.005 are
            // printed without one.
            totalTV.setText("+" + ChartDataUtils.formatTwoDecimals(balanceDetail.totalrebate));
        } else {
            totalTV.setText("" + ChartDataUtils.formatTwoDecimals(balanceDetail.totalrebate));
        }
        // 最近一次收益的时间和金额
        if (balanceDetail.lastrebateamount >= 0.01) {
            // Uses the same 0.01 threshold as the total: the line reads time, two spaces, an
            // optional '+', the formatted amount and the suffix "元".
            dayAndNumTV.setText(balanceDetail.lastrebatetime + "  +" + ChartDataUtils.formatTwoDecimals(balanceDetail.lastrebateamount) + "元");
        } else {
            dayAndNumTV.setText(balanceDetail.lastrebatetime + "  " + ChartDataUtils.formatTwoDecimals(balanceDetail.lastrebateamount) + "元");
        }
    }

    @Override
    public void showError(String error) {
        // Matches showWaiting in refreshData, so the indicator does not stay up after a failure.
        hideWaiting();
        AppUtils.showToast(error);
    }

}
