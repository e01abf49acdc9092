/*
 * Shows a fixed screen: onCreate inflates the layout, binds the toolbar through ButterKnife, gives
 * it a title and installs it as the action bar with an up arrow. The data hooks are left empty.
 */
package com.ixvoro.android.zcjb.activity.qualityMonitor;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;

public class QualityInstructionActivity extends BaseActivity {

    @BindView(R.id.view_toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality_monitor);
        // bind must come after setContentView, because the toolbar is looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        toolbar.setTitle("指标说明");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void refreshData() {

    }
}
