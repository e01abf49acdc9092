/*
 * Shows the current user's site balance, code, name, tier and direct-sale flag, and lets the user
 * request a recharge. onCreate binds the views, sets the toolbar, and calls bindData, which
 * creates BalancePresenterImpl and fills the views from AppConfig3's stored user. A throttled
 * recharge click shows the waiting indicator and calls presenter.requestRecharge. The presenter
 * replies through showError or openCharge, and both hide the indicator. The menu item opens
 * RechargeRecordsActivity.
 */
package com.ixvoro.android.zcjb.view.my.site.balance;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.AppConfig3;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.util.DateUtil;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.ixvoro.android.zcjb.view.charge.ChargeBalanceActivity;
import com.ixvoro.android.zcjb.view.charge.RechargeRecordsActivity;
import com.ixvoro.android.zcjb.view.manager.ActivityNavigator;

import java.util.concurrent.TimeUnit;

/**
 * 站点余额
 */
public class SiteBalanceActivity extends BaseActivity implements BalanceContract.ActivityContract {


    @BindView(R.id.activity_site_balance_toolbar)
    Toolbar toolbar;

    @BindView(R.id.activity_site_balance_balanceTV)
    TextView balanceTV;

    @BindView(R.id.activity_site_balance_siteCodeTV)
    TextView siteCodeTV;

    @BindView(R.id.activity_site_balance_accountSiteTV)
    TextView accountSiteTV;

    @BindView(R.id.activity_site_balance_siteTypeTV)
    TextView siteTypeTV;

    @BindView(R.id.activity_site_balance_isDirectImageView)
    ImageView isDirectImageView;

    @BindView(R.id.activity_site_balance_rechargeBtn)
    Button rechargeBtn;

    private BalanceContract.SitePresenter presenter;

    /**
     * Static entry point that navigates here without extras.
     */
    public static void openSiteBalance() {
        ActivityNavigator.builder().to(SiteBalanceActivity.class).navigate();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_site_balance);
        ButterKnife.bind(this);

        toolbar.setTitle("账户余额");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        bindData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void bindData() {

        // Created before the user check, so the presenter exists even when the early return leaves
        // the views unfilled.
        presenter = new BalancePresenterImpl(this);

        final UserBean userBean = AppConfig3.getInstance().getUser();
        // With no stored user, the views keep their layout defaults and no recharge click handler
        // is attached.
        if (userBean == null) {
            return;
        }

        balanceTV.setText(DateUtil.formatBalance(userBean.curBalance));
        // A null or empty code is shown as an empty string, and the same holds for the site name
        // below.
        siteCodeTV.setText(TextUtils.isEmpty(userBean.siteCode) ? "" : userBean.siteCode);
        accountSiteTV.setText(TextUtils.isEmpty(userBean.siteName) ? "" : userBean.siteName);
        // 站点类型: 29 一级站点, 32 二级站点
        if (userBean.siteType == 29) {
            // A tier-1 site gets a selected, clickable recharge button; a siteType that is neither
            // 29 nor 32 leaves the label and button as laid out.
            siteTypeTV.setText(getResources().getString(R.string.tier_1_site));
            rechargeBtn.setSelected(true);
            rechargeBtn.setClickable(true);
        } else if (userBean.siteType == 32) {
            siteTypeTV.setText(getResources().getString(R.string.tier_2_site));
            rechargeBtn.setSelected(false);
            rechargeBtn.setClickable(false);
        }

        // 当前站点是否直营
        if (userBean.directSale) {
            // The drawable is picked only from directSale; the text views are not involved.
            isDirectImageView.setImageResource(R.drawable.activity_site_balance_open);
        } else {
            isDirectImageView.setImageResource(R.drawable.activity_site_balance_close);
        }

        // recharge button clicks, at most one per second
        com.a.a.b.a.a(rechargeBtn).a(1L, TimeUnit.SECONDS).a((rx.b.b<Void>) aVoid -> onRechargeClicked(aVoid));
        // Attaching the click listener makes the button clickable, so tier-2 sites disable it again here.
        if (userBean.siteType == 32) {
            // This must stay after the listener is attached, or tier-2 sites would end up with a
            // clickable button.
            rechargeBtn.setClickable(false);
        }
    }

    /**
     * Runs at most once a second per the throttle; the indicator stays up until the presenter
     * calls showError or openCharge.
     */
    private void onRechargeClicked(Void aVoid) {
        showWaiting();
        presenter.requestRecharge();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_btn_bill_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The records screen opens, and the result from super is still returned for every item.
        if (item.getItemId() == R.id.menu_btn_bill_list) {
            ActivityNavigator.builder().to(RechargeRecordsActivity.class).navigate();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void reload() {
        // Only shows the waiting indicator; hiding it depends on a later showError or openCharge.
        showWaiting();
    }

    @Override
    public void showError(String msg) {
        hideWaiting();
        ToastUtil.show(msg);
    }

    @Override
    public void openCharge() {
        // Hides the indicator shown by onRechargeClicked before leaving for the charge screen.
        hideWaiting();
        ActivityNavigator.builder().to(ChargeBalanceActivity.class).navigate();
    }

}
