/*
 * Shows one sales man's wallet details and lets the current site unbind them. initData decodes the
 * sales man passed as JSON and asks the presenter for fresh data, and showSalesMan then fills the
 * text views. The unbind button asks for confirmation and sends an unbind request. On success this
 * screen closes and UntiedResultActivity opens. Each presenter callback hides the waiting
 * indicator before it updates the screen.
 */
package com.ixvoro.android.zcjb.activity.mysite.wallet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.androidlibs.common.json.JsonUtils;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.activity.mysite.result.UntiedResultActivity;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.model.bean.request.UniteReqModel;
import com.ixvoro.android.zcjb.model.bean.response.SalesManResModel;
import com.ixvoro.android.zcjb.util.AppUtils;

public class WalletInfoActivity extends BaseActivity implements WalletContract.WalletView {
    @BindView(R.id.activity_site_walt_toolbar)
    Toolbar toolbar;

    @BindView(R.id.activity_site_walt_employeeCode)
    TextView codeTv;

    @BindView(R.id.activity_site_walt_siteCode)
    TextView siteCodeTv;

    @BindView(R.id.activity_site_walt_ali_pay)
    TextView aliPayTv;

    @BindView(R.id.activity_site_walt_weixin)
    TextView weiXinTv;

    @BindView(R.id.activity_site_walt_money)
    TextView moneyTv;

    @BindView(R.id.activity_site_walt_phone)
    TextView phoneTv;

    WalletContract.WalletPresenter presenter;
    /**
     * Decoded from the key_sale_man JSON in initData. Its userid drives both the query and the
     * unbind request, and its membercode fills the employee code field.
     */
    SalesManResModel salesMan;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_wallet_info);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // initData and the confirm dialog both call the presenter, so they rely on it having been
        // created here.
        initPresenter();
    }

    private void initPresenter() {
        presenter = new WalletPresenterImpl(this);
    }

    @OnClick({R.id.activity_site_walt_untied_btn})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_site_walt_untied_btn:
                //解绑
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("是否确认解绑?");
                // Nothing is sent until the user confirms. The negative button has no listener, so
                // cancelling only dismisses the dialog.
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showWaiting();
                        UniteReqModel reqModel = new UniteReqModel();
                        reqModel.stationid = AppPrefs.getInstance().getCurrentUser().siteCode;
                        // Uses the sales man decoded in initData and pairs that user with the
                        // current user's site code.
                        reqModel.targetuserid = salesMan.userid;
                        presenter.untie(reqModel);
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The JSON is decoded only when the key is present; without it salesMan stays null and no
        // query is made.
        if (savedInstanceState.containsKey("key_sale_man")) {
            salesMan = JsonUtils.fromJson(savedInstanceState.getString("key_sale_man"), SalesManResModel.class);
        }
        if (salesMan != null) {
            showWaiting();
            presenter.querySalesMan(salesMan.userid);
        }
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void showSalesMan(SalesManResModel bean) {
        hideWaiting();
        codeTv.setText(salesMan.membercode);
        siteCodeTv.setText(AppPrefs.getInstance().getCurrentUser().siteCode);
        aliPayTv.setText(bean.alipaybindaccountname);
        weiXinTv.setText(bean.weixinusername);
        phoneTv.setText(bean.phonenumber);
        // Concatenating with an empty string turns the balance into text for setText.
        moneyTv.setText("" + bean.balance);
    }

    @Override
    public void showError(String msg) {
        hideWaiting();
        AppUtils.showToast(msg);
    }

    @Override
    public void onUntieSuccess() {
        hideWaiting();
        // This screen is finished and the result screen is opened in its place.
        finish();
        ActivityStack.jump().findActivity(UntiedResultActivity.class).start();
    }

    @Override
    public void showUntieError(String msg) {
        // Handled the same way as showError. Network and server failures during an unbind arrive
        // through showError rather than here.
        hideWaiting();
        AppUtils.showToast(msg);
    }
}
