/*
 * Shows the download QR code screen. After inflating the layout and binding its views, it installs
 * the toolbar as the action bar with an up arrow, then writes the app's version name and version
 * code into one text view.
 */
package com.ixvoro.android.zcjb.activity.mySetting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.util.AppUtils;

/**
 * <p>
 * desc : 我的设置--关于(下载二维码)
 * <p>
 */


public class AppDownloadQrCodeActivity extends BaseActivity {
    @BindView(R.id.activity_about_app_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_about_app_versionNameTv)
    TextView versionNameTv;
    @BindView(R.id.activity_about_app_patchInfoTV)
    TextView patchInfoTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        // Binding has to come after setContentView, because the annotated fields are looked up in
        // the inflated layout and stay null until this call.
        ButterKnife.bind(this);
        toolbar.setTitle("下载二维码");
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed on the previous line, so the order of
        // these two calls matters.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        showVersionInfo();
    }


    //显示版本信息
    private void showVersionInfo() {
        // The version name and code are joined with a hyphen, so name "1.2.0" with code 12 is
        // shown as "1.2.0-12".
        versionNameTv.setText(AppUtils.getInstance().getVersionName() + "-" + AppUtils.getInstance().getVersionCode());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @OnClick(R.id.activity_about_app_codeIV)
    void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void refreshData() {
    }
}
