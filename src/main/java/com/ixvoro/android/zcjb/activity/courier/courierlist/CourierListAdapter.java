/*
 * Feeds courier beans to a recycler view, one row per bean, showing the name and phone.
 * setCouriers swaps the whole list and redraws every row. Each holder binds its row and forwards
 * clicks, with the row's position and bean, to one listener set by the owner.
 */
package com.ixvoro.android.zcjb.activity.courier.courierlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.bean.CourierInfoUIBean;

import java.util.List;

public class CourierListAdapter extends RecyclerView.Adapter {


    private Context context;
    /**
     * Held by reference. It is null until setCouriers is called, and getItemCount treats that as
     * zero rows.
     */
    private List<CourierInfoUIBean> couriers;
    private ItemClickListener itemClickListener;

    public CourierListAdapter(Context context) {
        this.context = context;
    }

    public void setCouriers(List<CourierInfoUIBean> couriers) {
        this.couriers = couriers;
        // The whole-set notification rebinds every visible row.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the recycler view adds the row itself while the
        // parent's layout params still apply.
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_courier_list_item, parent, false);
        return new CourierListHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast holds. The position stays within
        // couriers because getItemCount is sized from it.
        CourierListHolder courierListHolder = (CourierListHolder) holder;
        courierListHolder.bind(position, couriers.get(position));
    }

    @Override
    public int getItemCount() {
        return couriers == null ? 0 : couriers.size();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class CourierListHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.listview_courier_list_item_ivPhoto)
        ImageView ivPhoto;
        @BindView(R.id.listview_courier_list_item_tvName)
        TextView tvName;
        @BindView(R.id.listview_courier_list_item_tvPhone)
        TextView tvPhone;


        public CourierListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position, final CourierInfoUIBean courier) {
            tvName.setText(courier.courierName);
            tvPhone.setText(courier.courierPhoneNumber);
            // A new listener is set on each bind, so the captured position and bean match the
            // current row. The owner's listener is read at click time, so it may be set or changed
            // after binding.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, courier);
                    }
                }
            });
        }
    }

    public interface ItemClickListener{
        /**
         * The item is typed as Object, and this adapter always passes a CourierInfoUIBean.
         */
        void onItemClick(int position, Object item);
    }
}
