/*
 * Shows and edits the target sign-for percentage drawn in a CircleProgressView. On start the value
 * comes from the "default" extra when any extras exist, otherwise from DispatchPercentStore, or 88
 * if nothing is stored, and it is written back to the store either way. The button opens
 * DataSettingActivity for result with request code 1, and a returned result with code 1001 updates
 * both the view and the store.
 */
package com.ixvoro.android.zcjb.view.courier.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.courier.setting.DataSettingActivity;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.model.setting.dispatch.DispatchPercentStore;
import com.ixvoro.android.zcjb.model.setting.dispatch.DispatchPercent;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.view.CircleProgressView;

public class DispatchPercentSettingActivity extends BaseActivity {

    @BindView(R.id.activity_dispatch_percent_setting_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_dispatch_percent_setting_circleProgressView)
    CircleProgressView circleProgressView;
    @BindView(R.id.activity_dispatch_percent_setting_btnSetDispatchPercent)
    Button btnSetDispatchPercent;
    /**
     * Holds the value chosen in setupToolbar; results coming back later update the view and store
     * but not this field.
     */
    private double percent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispatch_percent_setting);
        ButterKnife.bind(this);
        setupToolbar();
        setupListeners();
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1 is the request code used in onClick and 1001 the code DataSettingActivity sets when it
        // saves.
        if (requestCode == 1 && resultCode == 1001) {
            // An empty "dataResult" falls back to the same default of 88 used at startup.
            if (!"".equals(data.getExtras().getString("dataResult"))) {
                circleProgressView.setData(Double.parseDouble(data.getExtras().getString("dataResult")));
                DispatchPercentStore.save(Double.parseDouble(data.getExtras().getString("dataResult")));
            } else {
                circleProgressView.setData(88);
                DispatchPercentStore.save(88);
            }
        }
    }

    private void setupToolbar() {
        toolbar.setTitle("签收率设置");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The extras can exist without a "default" key, and then getDoubleExtra still returns 88.
        if (getIntent().getExtras() != null) {
            percent = getIntent().getDoubleExtra("default", 88);
        } else {
            DispatchPercent dispatchPercent = DispatchPercentStore.load();
            if (dispatchPercent == null) {
                percent = 88;
            } else {
                percent = dispatchPercent.getPercent();
            }
        }
        circleProgressView.setData(percent);
        // Saving here makes the store hold the value shown, including the default 88 or a value
        // that came from the intent.
        DispatchPercentStore.save(percent);

    }

    private void setupListeners() {

    }

    @OnClick(R.id.activity_dispatch_percent_setting_btnSetDispatchPercent)
    public void onClick() {
        FirebaseEvent.trackFirebaseEvent("签收率设置", "设置达标签收率");
        Bundle bundle = new Bundle();
        // The title 签收率设置 together with type "NUMBER" makes the editor accept whole numbers only
        // and clamp them to 1–100.
        bundle.putString("tag", "签收率设置");
        bundle.putString("title", "签收率设置");
        bundle.putString("type", "NUMBER");
        bundle.putString("hint", "请输入1-100之间的整数");
        Intent intent = new Intent(this, DataSettingActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }
}
