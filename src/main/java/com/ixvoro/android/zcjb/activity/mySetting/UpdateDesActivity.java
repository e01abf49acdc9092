/*
 * Shows the update notes as a vertical list with dividers. The notes are a JSON array kept in a
 * string resource; it is parsed into UpdateDesUIBean items and given to an UpdateDesAdapter, after
 * the toolbar is set up as the action bar with an up arrow.
 */
package com.ixvoro.android.zcjb.activity.mySetting;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.androidlibs.common.json.JsonUtils;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.bean.UpdateDesUIBean;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

/**
 * <p>
 * desc : 升级说明界面
 * <p>
 */


public class UpdateDesActivity extends BaseActivity {
    @BindView(R.id.activity_update_des_toolBar)
    Toolbar toolbar;
    @BindView(R.id.activity_update_des_recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_des);
        // Must follow setContentView so that toolbar and recyclerView are found in the inflated
        // layout.
        ButterKnife.bind(this);
        toolbar.setTitle("更新说明");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void refreshData() {
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(decoration);
        UpdateDesAdapter adapter = new UpdateDesAdapter(this);
        // The adapter is attached empty and gets its items once the resource is parsed below.
        recyclerView.setAdapter(adapter);

        // The appUpdateDes string resource must hold a JSON array whose elements match
        // UpdateDesUIBean.
        String content = getResources().getString(R.string.appUpdateDes);

        // The anonymous TypeReference subclass keeps the generic type List<UpdateDesUIBean> for
        // Jackson, which a plain class literal cannot carry.
        List<UpdateDesUIBean> list = JsonUtils.fromJson(content, new TypeReference<List<UpdateDesUIBean>>() {
        });

        adapter.setItems(list);
    }
}
