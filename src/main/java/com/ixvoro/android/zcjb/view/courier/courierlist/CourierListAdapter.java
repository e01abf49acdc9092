/*
 * Adapts a list of courier beans to RecyclerView rows that show a name and a phone number, and
 * reports taps to a listener set by the screen. updateData swaps the list and redraws every row.
 * When a holder is bound, it installs a click handler that passes its position and bean to the
 * current listener.
 */
package com.ixvoro.android.zcjb.view.courier.courierlist;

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
import com.ixvoro.android.zcjb.view.bean.CourierInfoUIBean;

import java.util.List;

public class CourierListAdapter extends RecyclerView.Adapter {
    private List<CourierInfoUIBean> courierList;

    private Context context;


    private OnItemClickListener listener;


    public interface OnItemClickListener {
        void onItemClick(int position, Object object);
    }

    public CourierListAdapter(Context context) {
        this.context = context;
    }

    public void updateData(List<CourierInfoUIBean> courierList) {
        // Stores the caller's list reference. Later changes the caller makes to that list only
        // appear after another notify.
        this.courierList = courierList;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_courier_list_item, parent, false);
        return new CourierListHolder(v);
    }

    /**
     * The cast holds because onCreateViewHolder only creates CourierListHolder. This runs only
     * when getItemCount is above zero, so courierList is non-null here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((CourierListHolder) holder).bind(position, courierList.get(position));
    }

    @Override
    public int getItemCount() {
        // Before the first updateData, or after one called with null, the list shows zero rows.
        return courierList == null ? 0 : courierList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class CourierListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.listview_courier_list_item_ivPhoto)
        ImageView ivPhoto;

        @BindView(R.id.listview_courier_list_item_tvName)
        TextView tvName;

        @BindView(R.id.listview_courier_list_item_tvPhone)
        TextView tvPhone;


        public CourierListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        public void bind(final int position, final CourierInfoUIBean courierInfo) {
            tvName.setText(courierInfo.courierName);
            tvPhone.setText(courierInfo.courierPhoneNumber);

            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so a listener set after binding still
                    // gets the tap, and with none set the tap is ignored. The position passed on
                    // is the one captured when the row was bound.
                    if (listener != null) {
                        listener.onItemClick(position, courierInfo);
                    }
                }
            });
        }
    }
}
