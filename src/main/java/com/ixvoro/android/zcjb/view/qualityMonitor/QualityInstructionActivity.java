/*
 * Shows the indicator-explanation screen: it inflates the layout, binds the toolbar through
 * ButterKnife, titles it and installs it as the action bar with up navigation.
 */
package com.ixvoro.android.zcjb.view.qualityMonitor;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.base.BaseActivity;

public class QualityInstructionActivity extends BaseActivity {

    @BindView(R.id.view_toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality_monitor);
        // Binding has to follow setContentView so that the toolbar view exists before it is titled
        // and installed.
        ButterKnife.bind(this);
        toolbar.setTitle("指标说明");
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar has been called.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void reload() {

    }
}
