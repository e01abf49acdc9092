/*
 * Shows a list of arrival-port items under a toolbar. onCreate sets the bound layout, the toolbar
 * with an up arrow, a vertical list and an empty adapter, and takes the title from the launching
 * intent. initData then sets the count heading and fills the adapter from a Bundle, so it relies
 * on onCreate having already created binding and adapter.
 */
package com.ixvoro.android.zcjb.activity.first.arrival_port;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.databinding.ActivityArrivalPortDetailBinding;
import com.ixvoro.android.zcjb.model.bean.response.ArrivalPortItemModel;

import java.util.ArrayList;

public class ArrivalPortDetailActivity extends BaseActivity {

    private ArrivalPortDetailAdapter adapter;

    ActivityArrivalPortDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_arrival_port_detail);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ArrivalPortDetailAdapter(R.layout.layout_arrival_port_item);
        binding.recyclerView.setAdapter(adapter);
        // The title is set only when the extras carry a "title" key; otherwise the toolbar keeps
        // the title from its layout.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("title")) {
            binding.toolbar.setTitle(bundle.getString("title"));
        }
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void initData(Bundle bundle) {
        // bundle must not be null. A missing "is_arrival" key reads as false and selects the
        // second heading.
        if (bundle.getBoolean("is_arrival", false)) {
            binding.countTitleView.setText("应到未到量");
        } else {
            binding.countTitleView.setText("抵达未派量");
        }
        if (bundle.containsKey("data")) {
            ArrayList<ArrivalPortItemModel> items = bundle.getParcelableArrayList("data");
            adapter.setData(false, items);
        }
    }
}
