/*
 * Adapter for the courier list. setCouriers replaces the backing list and redraws, and each row
 * holder shows one courier's status, name and phone. Tapping a row serializes that courier to JSON
 * and opens WalletInfoActivity with it under "key_sale_man". The list is held by reference as
 * given.
 */
package com.ixvoro.android.zcjb.view.mysite.list;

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

import com.ixvoro.android.androidlibs.common.json.JsonSerializer;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.model.bean.response.SalesManResModel;
import com.ixvoro.android.zcjb.util.StringUtils;
import com.ixvoro.android.zcjb.view.manager.ActivityNavigator;
import com.ixvoro.android.zcjb.view.mysite.wallet.WalletInfoActivity;

import java.util.List;

public class CourierListSiteAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Null until setCouriers is first called; getItemCount treats null as zero rows, so
     * onBindViewHolder is not reached before a list exists.
     */
    private List<SalesManResModel> couriers;

    public CourierListSiteAdapter(Context context) {
        this.context = context;
    }

    public void setCouriers(List<SalesManResModel> couriers) {
        this.couriers = couriers;
        // Redraws every row because the new list can differ in size and order; no changes are
        // computed for single items.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_courier_list_item, parent, false);
        return new CourierListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourierListHolder courierListHolder = (CourierListHolder) holder;
        // The position indexes the current list directly, which holds because getItemCount reports
        // the size of that same list.
        courierListHolder.bind(position, couriers.get(position));
    }

    @Override
    public int getItemCount() {
        return couriers == null ? 0 : couriers.size();
    }

    public class CourierListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.listview_courier_list_item_tvName)
        TextView tvName;
        @BindView(R.id.listview_courier_list_item_tvPhone)
        TextView tvPhone;
        @BindView(R.id.listview_courier_list_item_ivPhoto)
        ImageView ivPhoto;
        @BindView(R.id.listview_courier_list_item_tvStatues)
        TextView tvStatus;
        /**
         * Set on every bind, so the click listener, created once per holder, sends the courier
         * shown now even after the holder is recycled.
         */
        SalesManResModel salesMan;


        public CourierListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key_sale_man", JsonSerializer.toJson(salesMan));
                    ActivityNavigator.builder()
                            .target(WalletInfoActivity.class)
                            .extras(bundle)
                            .start();
                }
            });
        }

        public void bind(int position, SalesManResModel courier) {
            this.salesMan = courier;
            // The status text comes from StringUtils.formatStatus, while the name and phone are
            // shown as received.
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(StringUtils.formatStatus(courier.status));
            tvName.setText(courier.userName);
            tvPhone.setText(courier.phonenumber);
        }
    }
}
