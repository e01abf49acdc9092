/*
 * Shows system notices from the last three months in a paged list with pull-to-refresh and
 * load-more. Refresh resets pageIndex to 1 and load-more increments it; either way
 * fetchDataIfReady builds a request for that page and passes it to SystemMessagePresenter. Results
 * are handled in onMessagesLoaded and failures in onLoadError. The first page replaces the adapter
 * data and later pages append, and load-more is enabled only while pages fetched so far cover
 * fewer rows than the reported total.
 */
package com.ixvoro.android.zcjb.view.message.system;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.databinding.FragmentSysMessageBinding;
import com.ixvoro.android.zcjb.databinding.LayoutSystemMessageItemBinding;
import com.ixvoro.android.zcjb.model.bean.request.SystemMessageReqModel;
import com.ixvoro.android.zcjb.model.bean.response.SystemMessageResModel;
import com.ixvoro.android.zcjb.util.DateUtil;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.base.BaseFragment;
import com.ixvoro.android.zcjb.view.message.MessageTab;
import com.ixvoro.android.zcjb.view.widget.recyclerview.BindingAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.joda.time.DateTime;

/**
 * 描述：系统消息
 */

public class SystemMessageFragment extends BaseFragment implements MessageTab, SystemMessageContract.View {
    private FragmentSysMessageBinding binding;
    private SystemMessagePresenter presenter;
    /**
     * 1-based number of the most recently requested page; shared by the refresh listener, the
     * request builder and both result callbacks.
     */
    private int pageIndex = 1;
    private static final int PAGE_SIZE = 50;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSysMessageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before the listeners and autoRefresh below, since any refresh calls into it.
        presenter = new SystemMessagePresenter(this);
        // Load-more stays off until a response shows more rows exist.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                fetchDataIfReady();

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                fetchDataIfReady();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        binding.recyclerView.setAdapter(messageAdapter);
        // Triggers the refresh listener, so the first page loads as soon as the view is ready.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void fetchData() {

    }

    private void fetchDataIfReady() {
        SystemMessageReqModel reqModel = new SystemMessageReqModel();
        reqModel.current = pageIndex;
        reqModel.size = PAGE_SIZE;
        // The window runs from three months ago to now and is recomputed on every request.
        reqModel.endRecTime = DateUtil.formatEndTime(DateTime.now());
        reqModel.beginRecTime = DateUtil.formatBeginTime(DateTime.now().minusMonths(3));
        presenter.loadMessages(reqModel);
    }

    BindingAdapter<LayoutSystemMessageItemBinding, SystemMessageResModel.Item> messageAdapter = new BindingAdapter<LayoutSystemMessageItemBinding, SystemMessageResModel.Item>(R.layout.layout_system_message_item) {
        @Override
        @SuppressLint("SetTextI18n")
        public void onBindView(LayoutSystemMessageItemBinding binding, int i) {
            SystemMessageResModel.Item item = getItem(i);
            if (item == null)
                return;
            // Empty or missing fields show a placeholder instead of a blank.
            binding.topicText.setText(TextUtils.isEmpty(item.topic) ? "----" : item.topic);
            binding.timeText.setText(item.recTime == null ? "----" : item.recTime.toString("yyyy-MM-dd HH:mm:ss"));
            binding.contentText.setText(!TextUtils.isEmpty(item.content) ? item.content : "----");
        }
    };

    @Override
    public void autoRefresh() {
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void onMessagesLoaded(SystemMessageResModel resModel) {
        // Both spinners are stopped whether or not the response carries data.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (resModel != null && resModel.data != null) {
            // For example, page 2 of 50 rows has covered 100; a total of 130 keeps load-more on, a
            // total of 100 turns it off. The same flag goes to the adapter.
            binding.refreshLayout.setEnableLoadMore(pageIndex * PAGE_SIZE < resModel.data.total);
            // Page 1 replaces the list, so a refresh drops earlier pages; later pages append.
            if (pageIndex == 1)
                messageAdapter.setData(pageIndex * PAGE_SIZE < resModel.data.total, resModel.data.rows);
            else
                messageAdapter.addData(pageIndex * PAGE_SIZE < resModel.data.total, resModel.data.rows);
        }
    }

    @Override
    public void onLoadError(String message) {
        // Rolls back a failed load-more so the next attempt asks for the same page; page 1 is
        // never decremented.
        if (pageIndex > 1)
            pageIndex--;
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        ToastUtil.show(message);
    }
}
