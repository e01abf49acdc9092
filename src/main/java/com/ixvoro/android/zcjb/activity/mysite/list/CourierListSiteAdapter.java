/*
 * Supplies the RecyclerView rows for the courier list, one per SalesManResModel. setData swaps the
 * whole list and redraws. Each holder remembers the record it last bound, and a tap on the row
 * serializes that record to JSON and opens the wallet screen with it. The adapter reads the list
 * in place and never copies or changes it.
 */
package com.ixvoro.android.zcjb.activity.mysite.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.androidlibs.common.json.JsonUtils;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.activity.mysite.wallet.WalletInfoActivity;
import com.ixvoro.android.zcjb.model.bean.response.SalesManResModel;
import com.ixvoro.android.zcjb.util.StringUtils;

import java.util.List;

public class CourierListSiteAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Null until setData is first called; getItemCount then reports 0, so onBindViewHolder is
     * never reached with a null list.
     */
    private List<SalesManResModel> salesMen;

    public CourierListSiteAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's reference rather than a copy and redraws all rows without item-level
     * diffing.
     */
    public void setData(List<SalesManResModel> salesMen) {
        this.salesMen = salesMen;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_courier_list_item, parent, false);
        return new CourierListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourierListHolder courierListHolder = (CourierListHolder) holder;
        // The adapter position indexes straight into salesMen.
        courierListHolder.bind(position, salesMen.get(position));
    }

    @Override
    public int getItemCount() {
        return salesMen == null ? 0 : salesMen.size();
    }

    public class CourierListHolder extends RecyclerView.ViewHolder {
        /**
         * Set on every bind and read by the click listener. Because holders are recycled, a tap
         * always opens the record currently shown in the row.
         */
        SalesManResModel salesMan;

        @BindView(R.id.listview_courier_list_item_tvName)
        TextView tvName;
        @BindView(R.id.listview_courier_list_item_tvPhone)
        TextView tvPhone;
        @BindView(R.id.listview_courier_list_item_tvStatues)
        TextView tvStatus;
        @BindView(R.id.listview_courier_list_item_ivPhoto)
        ImageView ivPhoto;

        public CourierListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The record is passed as a JSON string under "key_sale_man", which the wallet
                    // screen must read with the same key.
                    bundle.putString("key_sale_man", JsonUtils.toJson(salesMan));
                    ActivityStack.jump().to(WalletInfoActivity.class).withBundle(bundle).start();
                 }
            });
        }

        public void bind(int position, SalesManResModel salesMan) {
            this.salesMan = salesMan;
            // Made visible on every bind so a recycled row always shows the status text.
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(StringUtils.getBindStatusText(salesMan.status));
            tvName.setText(salesMan.userName);
            tvPhone.setText(salesMan.phonenumber);
        }
    }
}
