/*
 * Lists non-OA messages in pages of 50, with pull-to-refresh and scroll-triggered loading of
 * further pages. pageNo is shared state: refresh resets it to 1, loadNextPage increments it, and
 * refreshData always requests the current value, so showList can tell from it whether to replace
 * or append rows. Tapping a row opens NonOaDetailActivity with the message id and marks the row
 * read locally at once. The presenter is created in onCreate before initView starts the first
 * refresh, and its requests are disposed in onDestroy.
 */
package com.ixvoro.android.zcjb.activity.nonOaMessage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.databinding.ActivityNonOaListBinding;
import com.ixvoro.android.zcjb.databinding.LayoutOaItemBinding;
import com.ixvoro.android.zcjb.model.bean.request.NonOaListReqModel;
import com.ixvoro.android.zcjb.model.bean.response.BizOANewsResModel;
import com.ixvoro.android.zcjb.model.bean.response.NonOaItem;
import com.ixvoro.android.zcjb.model.bean.response.NonOaListResModel;
import com.ixvoro.android.zcjb.view.recyclerview.BindingAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 非OA消息
 */
public class NonOaMsgListActivity extends BaseActivity implements NonOaListContract.ListView {
    private ActivityNonOaListBinding binding;
    private NonOaListPresenter presenter;

    /**
     * A raw BindingAdapter, so item and binding casts happen in the overrides, which both delegate
     * to helper methods of this same anonymous class.
     */
    private BindingAdapter<LayoutOaItemBinding, NonOaItem> adapter = new BindingAdapter(R.layout.layout_oa_item) {
        @Override
        public void onItemClick(ViewDataBinding itemBinding, int position) {
            openDetail((LayoutOaItemBinding) itemBinding, position);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void bindItem(ViewDataBinding itemBinding, int position) {
            bind((LayoutOaItemBinding) itemBinding, position);
        }

        @SuppressLint("SetTextI18n")
        public void bind(LayoutOaItemBinding itemBinding, int position) {
            // A null item at this position leaves the row's previous text and colours untouched.
            NonOaItem item = (NonOaItem) getItem(position);
            if (item == null) {
                return;
            }
            itemBinding.titleView.setText(TextUtils.isEmpty(item.topic) ? "" : item.topic);
            itemBinding.dateTimeView.setText("发布时间：" + (TextUtils.isEmpty(item.recTime) ? "" : item.recTime));
            //已读状态，展示效果调整
            if (item.readStatus) {
                itemBinding.titleView.setTextColor(getResources().getColor(R.color.c_6622261E));
                itemBinding.dateTimeView.setTextColor(getResources().getColor(R.color.c_662C3339));
            } else {
                itemBinding.titleView.setTextColor(getResources().getColor(R.color.c_22261E));
                itemBinding.dateTimeView.setTextColor(getResources().getColor(R.color.c_2C3339));
            }
        }

        //点击跳转详情
        public void openDetail(LayoutOaItemBinding itemBinding, int position) {
            NonOaItem item = (NonOaItem) getItem(position);
            if (item == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // The detail screen reads this key with getInt in its initData.
            bundle.putInt("detail_id", item.noticeMsgId);
            // jump to detail.
            ActivityStack.jump()
                    .findActivity(NonOaDetailActivity.class)
                    .withBundle(bundle)
                    .start();
            //点击完成后，将该条消息标为已读状态
            item.readStatus = true;
            // The row flips to read before the server confirms; the detail presenter sends the
            // read request once the detail loads.
            notifyItemChanged(position);
        }
    };
    /**
     * Page to request next, starting at 1.
     */
    private int pageNo = 1;

    @Override
    public void onError(String error) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_non_oa_list);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must exist before initView, because autoRefresh there leads to refreshData using it.
        presenter = new NonOaListPresenter(this);
        initView();
    }

    @Override
    public void initData(Bundle args) {

    }

    @Override
    public void refreshData() {
        NonOaListReqModel args = new NonOaListReqModel();
        args.current = pageNo;
        // This page size must match the factor of 50 used in showList to compute hasMore.
        args.size = 50;
        presenter.loadList(args);
    }

    @Override
    public void onNewsLoaded(BizOANewsResModel args) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.refresh();
    }

    /**
     * 界面初始化
     */
    private void initView() {
        // The refresh layout's own load-more is off; further pages come from the RecyclerView
        // listener set below, though onLoadMore also routes to loadNextPage.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                NonOaMsgListActivity.this.loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes showList replace the adapter data rather than append
                // to it.
                pageNo = 1;
                refreshData();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter.setLoadMoreEnabled(true);
        binding.recyclerView.setOnLoadMoreLister(() -> loadNextPage());
        binding.recyclerView.setAdapter(adapter);
        // Fires onRefresh, which sets pageNo to 1 and loads the first page; this is the screen's
        // initial load, since initData does nothing.
        binding.refreshLayout.autoRefresh();
    }

    private void loadNextPage() {
        // Incremented before the request is sent; a failed request does not roll it back.
        pageNo += 1;
        refreshData();
    }

    @Override
    public void showList(NonOaListResModel res) {
        // Stops the refresh indicator whether or not the response has data; a null response
        // changes nothing else.
        binding.refreshLayout.finishRefresh();
        if ((res != null) && (res.data != null)) {
            boolean hasMore;
            if (pageNo == 1) {
                // hasMore stays true while rows fetched so far are fewer than the total: page 2
                // with total 120 gives 100 < 120, so loading continues; page 3 gives 150, not
                // below 120, so it stops.
                hasMore = pageNo * 50 < res.data.total;
                adapter.setData(hasMore, res.data.rows);
            } else {
                hasMore = pageNo * 50 < res.data.total;
                // Later pages are appended to the rows already shown, with the same hasMore rule.
                adapter.appendData(hasMore, res.data.rows);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Called by the presenter on failure so the refresh indicator does not stay up.
        binding.refreshLayout.finishRefresh();
    }
}
