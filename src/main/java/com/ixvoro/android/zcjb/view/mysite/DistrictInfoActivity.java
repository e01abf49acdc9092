/*
 * Shows one block of scrollable text under a toolbar. The title comes from the launching intent's
 * "title" extra. The body is the trimmed "content" string of the bundle passed to initData, with a
 * fixed fallback text when that string is absent.
 */
package com.ixvoro.android.zcjb.view.mysite;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.base.BaseActivity;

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
        initView();
    }

    @Override
    public void initData(Bundle bundle) {
        // A null bundle or a missing "content" key makes getString or trim throw
        // NullPointerException, which is caught here to show the fallback text instead.
        try {
            tvContent.setText(bundle.getString("content").trim());
        } catch (NullPointerException e){
            tvContent.setText("暂无信息");
        }
    }

    @Override
    public void reload() {

    }

    private void initView() {
        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Lets long content scroll inside the TextView itself when dragged.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }
}
