/*
 * Shows a detail list of arrival-port items under a toolbar, built on data binding. onCreate
 * inflates the layout, sets up the toolbar and a vertical list with ArrivalPortDetailAdapter, and
 * takes an optional title from the launching intent. initData then picks the count label from the
 * "is_arrival" flag and hands the "data" list to the adapter. initData uses both binding and
 * adapter, so onCreate must have run first.
 */
package com.ixvoro.android.zcjb.view.first.arrival_port;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.databinding.ActivityArrivalPortDetailBinding;
import com.ixvoro.android.zcjb.model.bean.response.ArrivalPortItemModel;
import com.ixvoro.android.zcjb.view.base.BaseActivity;

import java.util.ArrayList;

public class ArrivalPortDetailActivity extends BaseActivity {
    /**
     * Created in onCreate and used again by initData to set the count label.
     */
    ActivityArrivalPortDetailBinding binding;
    private ArrivalPortDetailAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_arrival_port_detail);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ArrivalPortDetailAdapter(R.layout.layout_arrival_port_item);
        binding.recyclerView.setAdapter(adapter);

        Bundle extras = getIntent().getExtras();
        // When there are no extras, or no "title" key, the toolbar keeps the title it already has.
        if (extras != null && extras.containsKey("title")) {
            binding.toolbar.setTitle(extras.getString("title"));
        }
    }

    @Override
    public void initData(Bundle bundle) {

        // bundle is dereferenced directly, so it must not be null; a missing "is_arrival" key
        // reads as false and selects the second label.
        if (bundle.getBoolean("is_arrival", false)) {
            binding.tvCountLabel.setText("应到未到量");
        } else {
            binding.tvCountLabel.setText("抵达未派量");
        }

        // Without a "data" key the adapter is not touched, so the list keeps whatever it held
        // before.
        if (bundle.containsKey("data")) {
            ArrayList<ArrivalPortItemModel> models = bundle.getParcelableArrayList("data");
            adapter.setData(false, models);
        }
    }

    @Override
    public void reload() {

    }
}
