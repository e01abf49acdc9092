/*
 * Shows customers as a vertical list of rows, each with a name and phone, and opens a detail
 * screen when a row is tapped. setItems swaps in a new list and redraws every row. RecyclerView
 * then creates holders from the row layout and binds each position's customer into one. Each
 * holder remembers the customer it last bound. Its tap handler, fixed once at creation, therefore
 * sends the customer currently shown, even after the holder is recycled.
 */
package com.ixvoro.android.zcjb.view.customer.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.application.BaseApplication;
import com.ixvoro.android.zcjb.model.bean.response.CustomerListResModel;
import com.ixvoro.android.zcjb.activity.customer.list.detail.CustomerDetailActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CustomerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CustomerListResModel.CustomerResModel> items;

    /**
     * Keeps the given list reference rather than a copy, so later changes to that list show only
     * after another notify.
     */
    public void setItems(List<CustomerListResModel.CustomerResModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_customer_list_item, parent, false);
        return new CustomerListItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CustomerListItemHolder itemHolder = (CustomerListItemHolder) holder;
        itemHolder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before the first setItems.
        return items == null ? 0 : items.size();
    }

    static class CustomerListItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_customer_list_item_nameTv)
        TextView nameTv;
        @BindView(R.id.view_customer_list_item_phoneTv)
        TextView phoneTv;

        CustomerListResModel.CustomerResModel customer;

        CustomerListItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View view) {
            // 友盟统计：进入客户信息详情
            MobclickAgent.onEvent(BaseApplication.getAppContext(), "click_my_clients_info");

            Bundle bundle = new Bundle();
            // Passed under the key "customer", the same key CustomerDetailActivity.initData reads
            // back.
            bundle.putParcelable("customer", customer);

            ActivityStack.jump().setTarget(CustomerDetailActivity.class).setExtras(bundle).start();
        }

        public void bind(CustomerListResModel.CustomerResModel customer) {
            this.customer = customer;

            nameTv.setText(customer.cusName);
            phoneTv.setText(customer.cusPhone);
        }
    }
}
