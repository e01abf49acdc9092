/*
 * Shows a paged list of system messages. onCreate binds the layout and toolbar, then initViews
 * wires the pull-to-refresh layout, the list's load-more callback and an OAAdapter whose item taps
 * open OADetailActivity with the item parcelled under "data". Every fetch goes through
 * requestNews, which wraps the shared page counter in a SysMsgReqModel and hands it to
 * SystemMsgPresenter. The presenter answers through onNewsLoaded or onError. A refresh resets page
 * to 1 and replaces the list, while load-more increments page and appends, so page has to match
 * the last page requested for the has-more check to hold.
 */
package com.ixvoro.android.zcjb.activity.oa.system_msg;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.activity.oa.OAAdapter;
import com.ixvoro.android.zcjb.activity.oa.OADetailActivity;
import com.ixvoro.android.zcjb.databinding.ActivitySystemMsgBinding;
import com.ixvoro.android.zcjb.model.bean.request.SysMsgReqModel;
import com.ixvoro.android.zcjb.model.bean.response.BizOANewsResModel;
import com.ixvoro.android.zcjb.model.bean.response.OANewsResModel;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 系统消息
 */
public class SystemMsgActivity extends BaseActivity implements SystemMsgContract.SystemMsgResultView {
    private OAAdapter adapter;
    /**
     * Page number of the most recent request, starting at 1; written by refresh and load-more and
     * read again in onNewsLoaded to choose between replacing and appending.
     */
    private int page = 1;
    private SystemMsgPresenter presenter;
    private ActivitySystemMsgBinding binding;

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void refreshData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_system_msg);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
    }


    private void initViews() {
        presenter = new SystemMsgPresenter(this);
        // The refresh layout's own load-more is switched off, so its onLoadMore below does not
        // fire while this stays false; paging is driven by the RecyclerView's load-more callback
        // instead.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                requestNews();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                requestNews();
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        adapter = new OAAdapter() {
            @Override
            public void onNewsClick(OANewsResModel item, int position) {
                Log.e("SystemMsgActivity", "jump to "+item.getNewsTitle());
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", item);
                ActivityStack.jump()
                        .target(OADetailActivity.class)
                        .extras(bundle)
                        .start();
            }
        };
        adapter.setLoadMoreEnabled(true);

        // Reaching the end of the list asks for the next page, which onNewsLoaded then appends to
        // the adapter.
        binding.recyclerView.setOnLoadMoreLister(() -> loadNextPage());

        binding.recyclerView.setAdapter(adapter);

        // Starts the first load: autoRefresh triggers onRefresh, which sets page to 1 and requests
        // it.
        binding.refreshLayout.autoRefresh();
    }

    private void loadNextPage() {
        page++;
        requestNews();
    }

    private void requestNews() {
        SysMsgReqModel sysMsgReqModel = new SysMsgReqModel(page);
        presenter.requestNews(sysMsgReqModel);
    }

    @Override
    public void onNewsLoaded(BizOANewsResModel data) {
        // Stops the refresh spinner before the null check, so it is cleared even when no data
        // comes back.
        binding.refreshLayout.finishRefresh();

        if (data==null) {
            return;
        }

        // 后台返回所有消息数， 这里每页50条， 根据返回数量判断是否还有下一页
        if (page == 1) {
            // With count 120, page 1 gives 50 < 120, so more pages exist; page 2 gives 100 < 120,
            // still more; page 3 gives 150 < 120, false, so the adapter is told the list is
            // complete.
            adapter.setData(page * 50 < data.count, data.data);
        } else {
            adapter.appendData(page * 50 < data.count, data.data);
        }
    }

    @Override
    public void onError(String message) {
        // Ends the spinner here as well, so a failed refresh does not leave it running.
        binding.refreshLayout.finishRefresh();
        AppUtils.showToast(message);
    }

}
