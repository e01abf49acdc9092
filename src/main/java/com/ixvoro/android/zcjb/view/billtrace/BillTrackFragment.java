/*
 * Shows a bill's tracking status and its list of track entries, or a no-data tip when there are
 * none. After the view is inflated and bound, onViewCreated builds the list with an adapter
 * wrapped in a slide-in animation, then reads the fragment arguments. A JSON string under
 * bill_track_data_json is parsed into a BillTrackUIBean and shown, and a null value clears the
 * display. showBillTrack and fetchDataIfReady are public but rely on billTrackAdapter and the
 * bound views, so they work only after onViewCreated.
 */
package com.ixvoro.android.zcjb.view.billtrace;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.androidlibs.common.json.JsonUtils;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.view.bean.BillTrackUIBean;
import com.ixvoro.android.zcjb.view.billtrace.adapter.BillTrackAdapter;
import com.ixvoro.android.zcjb.view.MyRecyclerView;

import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter;

public class BillTrackFragment extends BaseFragment {
    @BindView(R.id.fragment_bill_track_ivStatus)
    ImageView ivStatus;
    @BindView(R.id.fragment_bill_track_tvStatus)
    TextView tvStatus;
    @BindView(R.id.fragment_bill_track_rvBillTrace)
    MyRecyclerView rvBillTrace;
    /**
     * 状态标签外层
     */
    @BindView(R.id.fragment_bill_track_llStatus)
    LinearLayout llStatus;
    /**
     * 无数据内容
     */
    @BindView(R.id.view_no_data_tip)
    LinearLayout noData;
    /**
     * Created in setupRecyclerView and null until onViewCreated runs. The recycler view holds the
     * animation wrapper around this adapter, not the adapter itself.
     */
    private BillTrackAdapter billTrackAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lifecycle callbacks in this class only log their name and then delegate to the
        // superclass.
        Log.i("BillTrackFragment", "====onCreate====");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.i("BillTrackFragment", "====onCreateView====");
        View rootView = inflater.inflate(R.layout.fragment_bill_track, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Log.i("BillTrackFragment", "====onViewCreated====");
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views, which setupRecyclerView and the data it
        // loads depend on.
        setupRecyclerView();
    }

    @Override
    public void onStart() {
        Log.i("BillTrackFragment", "====onStart====");
        super.onStart();
    }

    @Override
    public void onResume() {
        Log.i("BillTrackFragment", "====onResume====");
        super.onResume();
    }

    @Override
    public void onPause() {
        Log.i("BillTrackFragment", "====onPause====");
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.i("BillTrackFragment", "====onStop====");
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        Log.i("BillTrackFragment", "====onDestroyView====");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Log.i("BillTrackFragment", "====onDestroy====");
        super.onDestroy();
    }

    @Override
    public void loadData() {

    }

    private void loadBillTrackData(Bundle arguments) {
        // Expects the fragment's arguments to be set. When the key is absent nothing changes, so
        // every view keeps the visibility it was inflated with.
        if (arguments.containsKey("bill_track_data_json")) {
            String json = arguments.getString("bill_track_data_json");
            // 如果有数据，则展示查询到的数据
            if (json != null) {
                BillTrackUIBean billTrackUIBean = JsonUtils.fromJson(json, BillTrackUIBean.class);
                showBillTrack(billTrackUIBean);
            } else {
                // A present key with a null value clears the status text and the list instead of
                // showing the no-data tip.
                fetchDataIfReady();
            }
        }
    }

    private void setupRecyclerView() {
        rvBillTrace.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvBillTrace.setItemAnimator(new DefaultItemAnimator());
        billTrackAdapter = new BillTrackAdapter(getActivity());
        SlideInLeftAnimationAdapter slideInLeftAnimationAdapter = new SlideInLeftAnimationAdapter(billTrackAdapter);
        // Each row slides in over 1000 ms with an overshoot. setFirstOnly(false) replays the
        // animation whenever a row is bound again, for example when scrolling back.
        slideInLeftAnimationAdapter.setDuration(1000);
        slideInLeftAnimationAdapter.setInterpolator(new OvershootInterpolator());
        slideInLeftAnimationAdapter.setFirstOnly(false);
        rvBillTrace.setAdapter(slideInLeftAnimationAdapter);

        Bundle arguments = getArguments();
        loadBillTrackData(arguments);
    }

    public void showBillTrack(BillTrackUIBean billTrackUIBean) {
        Log.i("BillTrackFragment", "====withdrawSuccess====");
        // A null list and an empty list are handled the same way: the status strip and the list
        // are hidden, and only the no-data tip shows.
        if (billTrackUIBean.billTrackListitem == null || billTrackUIBean.billTrackListitem.isEmpty()) {
            llStatus.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            // 当没有数据时候，隐藏掉无用的recyclerView
            rvBillTrace.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.GONE);
            llStatus.setVisibility(View.VISIBLE);
            // The status text is set only when there are items, so in the empty case it keeps its
            // previous value.
            tvStatus.setText(billTrackUIBean.status);
            rvBillTrace.setVisibility(View.VISIBLE);
            billTrackAdapter.setItems(billTrackUIBean.billTrackListitem);
        }
    }

    public void fetchDataIfReady() {
        Log.i("BillTrackFragment", "====clearBillTrack====");
        llStatus.setVisibility(View.GONE);
        tvStatus.setText("");
        // Unlike the empty case of showBillTrack, this leaves noData and the list's visibility
        // untouched; it only hides the status strip, blanks its text and clears the items.
        billTrackAdapter.setItems(null);
    }
}
