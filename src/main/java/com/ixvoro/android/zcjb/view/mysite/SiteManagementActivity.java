/*
 * Menu screen with a toolbar that has back navigation and two entries. The site entry opens
 * MySiteActivity, and the wallet entry opens CourierListSiteActivity. Clicks on both reach onClick
 * through the ButterKnife binding.
 */
package com.ixvoro.android.zcjb.view.mysite;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.ixvoro.android.zcjb.view.manager.ActivityNavigator;
import com.ixvoro.android.zcjb.view.mysite.list.CourierListSiteActivity;

public class SiteManagementActivity extends BaseActivity {

    @BindView(R.id.activity_site_management_toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_management);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Calls the private no-argument initData, which is empty; it is a different method from
        // the overridden initData(Bundle).
        initData();
    }

    @Override
    public void initData(Bundle bundle) {

    }

    private void initData() {

    }

    @Override
    public void reload() {

    }

    @OnClick({R.id.activity_site_mySiteLayout, R.id.activity_site_walletLayout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_site_mySiteLayout:
                MySiteActivity.open();
                break;
            case R.id.activity_site_walletLayout:
                ActivityNavigator.builder()
                        .target(CourierListSiteActivity.class)
                        .start();
                break;
        }
    }
}
