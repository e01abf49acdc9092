/*
 * Shows the large-customer menu with a toolbar and entries for two distribution screens. onCreate
 * builds the presenter, shows the waiting indicator and asks it to load. The presenter reports
 * back through onRequestComplete or onRequestError, and both hide the indicator. A tap on either
 * distribution entry asks the presenter about a permission code, then opens that screen or shows a
 * no-permission dialog. launch opens this screen through ActivityStack.
 */
package com.ixvoro.android.zcjb.view.vip;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.view.vip.out.CustomerOutWeightActivity;
import com.ixvoro.android.zcjb.view.vip.site.SiteOutDistributionActivity;

/**
 * 大客户
 */
public class VIPActivity extends BaseActivity implements VipContract.View {

    @BindView(R.id.activity_vip_toolbar)
    Toolbar toolbar;

    private VipContract.Presenter presenter;

    /**
     * 启动会员界面
     */
    public static void launch() {
        ActivityStack.jump().setTarget(VIPActivity.class).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        ButterKnife.bind(this);
        setupToolbar(toolbar);
        initPresenter();
    }

    /**
     * 初始化presenter并加载数据
     */
    private void initPresenter() {
        // The presenter is created in onCreate, before any click can arrive, so onClick can use it
        // without a null check.
        presenter = new VipPresenter(this);
        // The indicator goes up before load so the callbacks below always have something to hide.
        showWaiting();
        presenter.load();
    }

    @OnClick({R.id.activity_vip_wait,
            R.id.activity_vip_customer_out_distribute,
            R.id.activity_vip_site_out_distribute})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_vip_customer_out_distribute:
                // Access to the customer outbound screen depends on this permission code.
                if(presenter.hasPermission("CODE_CUS_ANALYSE_DEST_RATIO"))
                    CustomerOutWeightActivity.start();
                else
                    showNoPermissionDialog();
                break;
            case R.id.activity_vip_site_out_distribute:
                // Access to the site distribution screen depends on a separate permission code.
                if(presenter.hasPermission("CODE_WEIGHT_DISTRIBUTE"))
                    SiteOutDistributionActivity.start();
                else
                    showNoPermissionDialog();
                break;

            // Other bound ids, including the wait view, reach this branch and do nothing.
            default:
                break;
        }
    }

    //显示无权限提示dialog
    private void showNoPermissionDialog() {
        // The dialog's single button only dismisses it; nothing is opened.
        new AlertDialog.Builder(VIPActivity.this)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("无权限提醒")
                .setMessage("您没有此应用的使用权限，请前往S9或者掌上淘的【示例S9服务】进行购买！")
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    @Override
    public void onRequestComplete() {
        hideWaiting();
    }

    @Override
    public void onRequestError(String errMsg) {
        hideWaiting();
        // The presenter's error text is shown to the user as given.
        ToastUtil.show(errMsg);
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void refreshData() {

    }
}
