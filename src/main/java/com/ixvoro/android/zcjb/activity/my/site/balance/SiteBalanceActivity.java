/*
 * Shows the logged-in user's site account balance, site code, site name, tier and direct-sale
 * flag, and lets a tier-one site start a recharge. onCreate binds the views, reads the isLockSite
 * extra, then calls bindData, which creates the presenter and fills the views from the stored
 * user. A recharge click shows a waiting indicator and asks the presenter to verify the wallet.
 * The presenter answers with navigateToCharge or showError, and both hide the indicator. The
 * menu's bill-list item opens the recharge records screen.
 */
package com.ixvoro.android.zcjb.activity.my.site.balance;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.charge.ChargeBalanceActivity;
import com.ixvoro.android.zcjb.activity.charge.RechargeRecordsActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.ChartDataUtils;

import java.util.concurrent.TimeUnit;

/**
 * 网点账户余额
 */
public class SiteBalanceActivity extends BaseActivity implements SiteBalanceContract.SiteBalanceView {
    /**
     * Created at the start of bindData, before the null-user check, so it exists even when the
     * views are left unfilled.
     */
    private SiteBalanceContract.SiteBalancePresenter presenter;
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
    // 传给充值界面的 isLockSite 标记
    private boolean lockSite = false;


    /**
     * Starts this screen through the activity stack helper without extras, so lockSite keeps its
     * false default.
     */
    public static void launch() {
        ActivityStack.jump().findActivity(SiteBalanceActivity.class).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_balance);
        // Must run after setContentView so the annotated view fields are filled before the toolbar
        // setup and bindData use them.
        ButterKnife.bind(this);
        toolbar.setTitle("账户余额");
        setSupportActionBar(toolbar);
        // setSupportActionBar just above makes the action bar available here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The extra is read only when present; otherwise lockSite stays false and is passed on
        // unchanged to the charge screen.
        if (getIntent().hasExtra("isLockSite")) {
            lockSite = getIntent().getBooleanExtra("isLockSite", false);
        }

        bindData();


    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Fills the views once, at creation. onRestart and refreshData do not read the user again, so
     * the balance shown is the one stored when the screen was created.
     */
    private void bindData() {
        presenter = new SiteBalancePresenterImpl(this);
        UserBean currentUser = AppPrefs.getInstance().getCurrentUser();
        if (currentUser == null) {
            // With no stored user the views keep their layout text and the click subscription
            // below is never made, so the recharge button does nothing.
            return;
        }
        balanceTV.setText(ChartDataUtils.formatTwoDecimals(currentUser.curBalance));
        // A null or empty site code or site name shows as blank text.
        siteCodeTV.setText(TextUtils.isEmpty(currentUser.siteCode) ? "" : currentUser.siteCode);
        accountSiteTV.setText(!TextUtils.isEmpty(currentUser.siteName) ? currentUser.siteName : "");
        //网点类型 （29,一级；32,二级 ）
        if (currentUser.siteType == 29) {
            // Only tier one enables recharging. Any siteType other than 29 or 32 leaves the tier
            // text and the button in their layout state.
            siteTypeTV.setText(getResources().getString(R.string.tier_1_site));
            rechargeBtn.setSelected(true);
            rechargeBtn.setClickable(true);
            rechargeBtn.setEnabled(true);
        } else if (currentUser.siteType == 32){
            siteTypeTV.setText(getResources().getString(R.string.tier_2_site));
            // While disabled the button gets no clicks, so the throttled subscription below never
            // fires for a tier-two site.
            rechargeBtn.setSelected(false);
            rechargeBtn.setClickable(false);
            rechargeBtn.setEnabled(false);
        }
        if (currentUser.directSale) {
            isDirectImageView.setImageResource(R.drawable.activity_site_balance_open);
        } else {
            isDirectImageView.setImageResource(R.drawable.activity_site_balance_close);
        }
        // 充值按钮点击，1秒内只处理一次
        com.jakewharton.rxbinding.view.RxView.clicks(rechargeBtn)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onRechargeClick);

    }

    /**
     * Receives each click that passes the one-second throttle. The indicator shown here is hidden
     * only by navigateToCharge or showError, the two outcomes of presenter.recharge.
     */
    private void onRechargeClick(Void aVoid) {
        showWaiting();
        presenter.recharge();
    }

    /**
     * Left empty; this screen loads its data in onCreate instead.
     */
    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_btn_bill_list, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, this one included, is still passed on to the superclass below.
        if (item.getItemId() == R.id.menu_btn_bill_list) {
            ActivityStack.jump().findActivity(RechargeRecordsActivity.class).start();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(String message) {
        // Closes the waiting indicator opened by onRechargeClick before the failure message is
        // shown.
        hideWaiting();
        AppUtils.showToast(message);
    }

    @Override
    public void navigateToCharge() {
        hideWaiting();
        Bundle bundle = new Bundle();
        // Forwards the isLockSite value this screen received, which is false when none was given.
        bundle.putBoolean("isLockSite", lockSite);
        ActivityStack.jump().withExtras(bundle).findActivity(ChargeBalanceActivity.class).start();
    }
}
