package com.ixvoro.android.zcjb.activity.oa;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.activity.message.MessageManagerFragment;
import com.ixvoro.android.zcjb.activity.message.Refreshable;
import com.ixvoro.android.zcjb.activity.nonOaMessage.NonOaMsgListActivity;
import com.ixvoro.android.zcjb.activity.oa.system_msg.SystemMsgActivity;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.databinding.FragmentOaBinding;
import com.ixvoro.android.zcjb.model.bean.request.NonOaListReqModel;
import com.ixvoro.android.zcjb.model.bean.request.OAReqModel;
import com.ixvoro.android.zcjb.model.bean.request.SysMsgReqModel;
import com.ixvoro.android.zcjb.model.bean.response.BizOANewsResModel;
import com.ixvoro.android.zcjb.model.bean.response.NonOaListResModel;
import com.ixvoro.android.zcjb.model.bean.response.OANewsResModel;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 制度
 */

public class OAFragment extends BaseFragment implements Refreshable, OAContract.OAListView {

    private FragmentOaBinding binding;
    private OAPresenter presenter;
    private OAAdapter adapter;
    /**
     * 1-based page shared by the OA news request and the non-OA list request. A refresh sets it
     * back to 1.
     */
    private int page = 1;
    /**
     * Read and cleared only by tryLoad. When true, the next time the fragment is shown it reloads
     * from page 1.
     */
    private boolean needsRefresh;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentOaBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();

    }

    private void initViews() {
        presenter = new OAPresenter(this);

        binding.refreshLayout.setEnableLoadMore(false);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            // load more
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadMessages();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and also reloads the system message count, not just
                // the list.
                page = 1;
                presenter.requestNews(new SysMsgReqModel(1));
                loadMessages();
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),LinearLayoutManager.VERTICAL));
        adapter = new OAAdapter() {
            @Override
            public void onNewsClick(OANewsResModel item, int position) {
                Log.e("OAFragment", "jump to " + item.getNewsTitle());
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", item);
                Intent intent = new Intent(OAFragment.this.getContext(), OADetailActivity.class);
                intent.putExtras(bundle);
                // Uses the same request code as the system message screen, so returning from
                // either reloads the system message count.
                OAFragment.this.startActivityForResult(intent, 2123);
            }
        };
        adapter.setLoadMoreEnabled(true);
        binding.recyclerView.setOnLoadMoreLister(() -> {
            OAFragment.this.loadNextPage();
        });
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.autoRefresh();

        binding.ivStart.setOnClickListener(this::onNonOaClick);
        binding.llContainer.setOnClickListener(this::onSystemMsgClick);

    }

    private void loadNextPage() {
        page++;
        loadMessages();
    }

    private void onNonOaClick(View view) {
        // Opening the non-OA list clears the parent's red dot before navigating.
        notifyParentUnread(false);

        ActivityStack
                .jump()
                .findActivity(NonOaMsgListActivity.class)
                .start();
    }

    private void onSystemMsgClick(View view) {
        Intent intent = new Intent(getContext(), SystemMsgActivity.class);
        startActivityForResult(intent, 2123);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return, including pressing back, triggers the reload.
        if (requestCode == 2123) {
            presenter.requestNews(new SysMsgReqModel(1));
        }
    }

    /**
     * Both requests use the current page. The non-OA list asks for 50 entries per page.
     */
    private void loadMessages() {
        presenter.fetchNews(new OAReqModel(
                page,
                AppPrefs.getInstance().getCurrentUser().siteName,
                AppPrefs.getInstance().getCurrentUser().userName
        ));

        NonOaListReqModel reqModel = new NonOaListReqModel();
        reqModel.current = page;
        reqModel.size = 50;
        presenter.loadList(reqModel);
    }

    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showList(NonOaListResModel list) {
        // This only ever raises the red dot. A zero unread count leaves it as it is; onNonOaClick
        // is what clears it.
        if (list == null) {
            return;
        }
        if (list.unreadCount > 0) {
            notifyParentUnread(true);
        }
    }

    private void notifyParentUnread(boolean hasUnread) {
        // Does nothing unless the fragment is hosted inside MessageManagerFragment.
        Fragment parent = getParentFragment();
        if (parent instanceof MessageManagerFragment) {
            ((MessageManagerFragment) parent).setRedDotVisible(hasUnread);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onNewsLoaded(BizOANewsResModel news) {
        // A null result or zero count hides the banner. Otherwise the count appears in the title,
        // e.g. 3 gives "(3)".
        if (news != null && news.count > 0) {
            binding.llContainer.setVisibility(View.VISIBLE);
            binding.tvTitle.setText("你有新的制度待查看(" + news.count + ")");
        } else {
            binding.llContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNews(BizOANewsResModel news) {
        // Runs before the null check, so the refresh layout is updated on every response, null
        // included.
        binding.refreshLayout.finishRefresh();
        if (news == null) {
            return;
        }

        // Page 1 replaces the adapter's data; later pages append to it.
        if (page == 1) {
            adapter.setData(page < news.count, news.data);
        } else {
            adapter.appendData(page < news.count, news.data);
        }
    }

    @Override
    public void onError(String error) {
        // A failed system message load hides the banner instead of keeping an old count.
        binding.llContainer.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        binding.refreshLayout.finishRefresh();
        AppUtils.showToast(error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void refresh() {
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again reloads only when needsRefresh is set.
        if (!hidden) {
            tryLoad();
        }
    }

    @Override
    public void loadData() {
    }

    public void tryLoad() {
        if (needsRefresh) {
            needsRefresh = false;
            page = 1;
            loadMessages();
        }

    }
}
