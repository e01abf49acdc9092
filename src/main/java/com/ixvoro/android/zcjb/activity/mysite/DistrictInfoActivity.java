/*
 * Shows one block of scrollable text under a toolbar title, used for a site's covered and
 * uncovered delivery ranges. The title comes from the intent's title extra when the toolbar is set
 * up in onCreate, while the text comes from the content entry of the bundle passed to initData.
 */
package com.ixvoro.android.zcjb.activity.mysite;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;

/**
 * 网点负责范围 / 网点不负责范围 页面
 */
public class DistrictInfoActivity extends BaseActivity {

    @BindView(R.id.activity_dispatch_info_tvContent)
    TextView tvContent;
    @BindView(R.id.activity_dispatch_info_toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_district_info);
        ButterKnife.bind(this);
        initToolbar();
    }

    @Override
    public void initData(Bundle bundle) {
        // A null bundle or a null content entry makes trim throw, and the catch turns either case
        // into an empty text view.
        try {
            tvContent.setText(bundle.getString("content").trim());
        } catch (NullPointerException e) {
            tvContent.setText("");
        }
    }

    private void initToolbar() {
        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void refreshData() {

    }
}
