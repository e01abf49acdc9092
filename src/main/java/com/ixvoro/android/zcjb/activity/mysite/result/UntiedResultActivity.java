/*
 * Result screen opened after an unbind succeeds: it sets up a toolbar with an up arrow and closes
 * itself when its single button is pressed.
 */
package com.ixvoro.android.zcjb.activity.mysite.result;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;

public class UntiedResultActivity extends BaseActivity {
    @BindView(R.id.activity_site_untied_result_toolbar)
    Toolbar toolbar;
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void refreshData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_untied_result);
        // Binding has to follow setContentView so the toolbar field is found in the inflated
        // layout before it is handed to setSupportActionBar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setupToolbar();
    }

    private void setupToolbar() {

    }

    @OnClick(R.id.activity_site_walt_untied_result_btn)
    void onClick(View v){
        // Only the return button is routed here, and pressing it just closes the screen.
        if(v.getId() == R.id.activity_site_walt_untied_result_btn){
            //返回
            finish();
        }
    }
}
