/*
 * Site management menu: after the layout is set and Butter Knife binds the toolbar and click
 * targets, the toolbar becomes the action bar with an up button. onClick, attached by the
 * generated binding, opens MySiteActivity for the my-site row or CourierListSiteActivity for the
 * wallet row.
 */
package com.ixvoro.android.zcjb.activity.mysite;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.mysite.list.CourierListSiteActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;

/**
 * Name：SiteManagementActivity
 * Description：网点管理页面
 */
public class SiteManagementActivity extends BaseActivity {

    @BindView(R.id.activity_site_management_toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_management);
        // Binding must follow setContentView, because the views it looks up exist only after the
        // layout is inflated.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setupViews();
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void refreshData() {

    }

    @OnClick({R.id.activity_site_mySiteLayout, R.id.activity_site_walletLayout})
    void onClick(View view) {
        // Only the two ids in the OnClick annotation reach here, so no default branch is needed.
        switch (view.getId()) {
            case R.id.activity_site_mySiteLayout:
                MySiteActivity.start();
                break;
            case R.id.activity_site_walletLayout:
                ActivityStack.jump()
                        .findActivity(CourierListSiteActivity.class)
                        .start();
                break;
        }
    }

    private void setupViews() {
    }
}
