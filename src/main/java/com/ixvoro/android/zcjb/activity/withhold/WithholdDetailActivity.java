/*
 * Lists the site's prepayment accounts, one row per account with its owner name and balance.
 * onCreate sets up the toolbar, the empty view and a RecyclerView whose inline adapter reads the
 * shared items list. refreshData then requests the details, refills items on success and toggles
 * the empty view. Its callbacks use emptyView and adapter, so it has to run after onCreate has set
 * them. onDestroy disposes the service's requests.
 */
package com.ixvoro.android.zcjb.activity.withhold;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.model.bean.request.WithholdDetailReqModel;
import com.ixvoro.android.zcjb.model.bean.response.WithholdDetailResModel;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 预付款: the site's prepayment accounts with their balances (the home tile "code_withhold").
 */
public class WithholdDetailActivity extends BaseActivity {

    private final RequestService service = new RequestService();
    /**
     * Backs the adapter; only onSuccess changes it, and it then notifies the adapter.
     */
    private final List<WithholdDetailResModel.ItemModel> items = new ArrayList<>();
    private TextView emptyView;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_withhold_detail);
        Toolbar toolbar = findViewById(R.id.home_withhold_detail_toolbar);
        toolbar.setTitle("预付款");
        setupToolbar(toolbar);
        emptyView = findViewById(R.id.home_withhold_detail_empty);
        RecyclerView recyclerView = findViewById(R.id.home_withhold_detail_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_withhold_detail, parent, false);
                // ViewHolder is abstract, so an empty anonymous subclass wraps the row view, and
                // binding looks up the row's text views each time.
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // An empty owner name or balance shows as --.
                WithholdDetailResModel.ItemModel item = items.get(position);
                ((TextView) holder.itemView.findViewById(R.id.home_withhold_detail_owner)).setText(TextUtils.isEmpty(item.ownerName) ? "--" : item.ownerName);
                ((TextView) holder.itemView.findViewById(R.id.home_withhold_detail_balance)).setText(TextUtils.isEmpty(item.accountBalance) ? "--" : item.accountBalance);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshData();
    }

    @Override
    public void refreshData() {
        showWaiting();
        service.getWithholdDetail(new WithholdDetailReqModel(), new RequestService.ResultCallback<WithholdDetailResModel>() {
            @Override
            public void onSuccess(WithholdDetailResModel result) {
                hideWaiting();
                // Clearing before refilling means a reply without rows empties the screen rather
                // than keeping the old accounts.
                items.clear();
                // A null result, data or rows leaves the list empty.
                if (result != null && result.data != null && result.data.rows != null) {
                    items.addAll(result.data.rows);
                }
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                hideWaiting();
                AppUtils.showToast(msg);
                // A failure keeps the accounts already shown; the empty view appears only if there
                // were none.
                emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        service.disposeAll();
    }
}
