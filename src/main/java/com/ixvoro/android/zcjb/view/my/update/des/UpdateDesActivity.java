/*
 * Lists update notes. It reads a JSON array from the appUpdateDes string resource and parses it
 * into UpdateDesUIBean items with JsonUtils and a Jackson TypeReference. The items go to an
 * UpdateDesAdapter on a vertical RecyclerView with divider lines. ButterKnife.bind must run before
 * initView, because initView uses the bound recyclerView.
 */
package com.ixvoro.android.zcjb.view.my.update.des;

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

public class UpdateDesActivity extends BaseActivity {
    @BindView(R.id.activity_update_des_toolBar)
    Toolbar toolbar;
    @BindView(R.id.activity_update_des_recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_des);
        ButterKnife.bind(this);
        toolbar.setTitle("更新说明");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Adds a line between rows, matching the vertical layout orientation.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        UpdateDesAdapter adapter = new UpdateDesAdapter(this);
        recyclerView.setAdapter(adapter);

        String res = getResources().getString(R.string.appUpdateDes);
        // The anonymous TypeReference subclass keeps the full List<UpdateDesUIBean> element type,
        // which erasure would otherwise drop.
        List<UpdateDesUIBean> uiBeanList = JsonUtils.fromJson(res, new TypeReference<List<UpdateDesUIBean>>() {
        });
        // setItems calls notifyDataSetChanged. If the list were null, the screen would show no
        // rows, because getItemCount treats null as empty.
        adapter.setItems(uiBeanList);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void refreshData() {

    }
}
