/*
 * Screen that shows the app's version text under a toolbar with an up arrow. In onCreate,
 * ButterKnife fills the annotated fields from the layout, and then the version label is set once.
 */
package com.ixvoro.android.zcjb.view.my.about;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;

public class AboutAppActivity extends BaseActivity {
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
        // This must come after setContentView, because binding looks the views up in the inflated
        // layout; the toolbar and labels stay null until it runs.
        ButterKnife.bind(this);
        toolbar.setTitle("关于招财进宝");
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar that setSupportActionBar just installed, so
        // these two calls must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        showVersionName();
    }

    private void showVersionName() {
        // Joins two strings with a hyphen: a version name "2.1" and build info "b7" show as
        // "2.1-b7".
        versionNameTv.setText(ToastUtil.getInstance().getVersionName() + "-" + ToastUtil.getInstance().getBuildInfo());
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @OnClick({R.id.activity_about_app_codeIV})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_about_app_codeIV:
                break;
        }
    }

    @Override
    public void refreshData() {

    }
}
