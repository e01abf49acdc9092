/*
 * Fills a list from a bundled string resource instead of the network, using the
 * fragment_use_introduce layout and its own RecyclerView id. Once the view exists, the JSON text
 * is parsed into QuestItemBean items and handed to IntroduceListAdapter, which also receives the
 * RecyclerView. loadData stays empty because nothing is fetched.
 */
package com.ixvoro.android.zcjb.activity.my.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fasterxml.jackson.core.type.TypeReference;
import com.ixvoro.android.androidlibs.common.json.JsonUtils;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.activity.bean.QuestItemBean;
import com.ixvoro.android.zcjb.view.MyRecyclerView;

import java.util.List;

/**
 * Help tab "使用说明": the questions and answers of the helpUseIntroduce string (a JSON array of
 * QuestItemBean), each answer opening under its question.
 */
public class UsezIntroduceListFragment extends BaseFragment {
    @BindView(R.id.fragment_use_introduce_recyclerView)
    MyRecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_use_introduce, container, false);
        // Binds recyclerView from this layout; onViewCreated relies on the field being set here.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        IntroduceListAdapter adapter = new IntroduceListAdapter(getContext(), recyclerView);
        recyclerView.setAdapter(adapter);
        // Parsed again each time the view is recreated; the anonymous TypeReference keeps the List
        // element type for Jackson.
        List<QuestItemBean> items = JsonUtils.fromJson(getString(R.string.helpUseIntroduce), new TypeReference<List<QuestItemBean>>() {
        });
        adapter.setItems(items);
    }

    @Override
    public void loadData() {
    }
}
