/*
 * Shows a list of courier beans as rows and reports row taps through an optional listener.
 * setCourierList replaces the list reference and redraws every row; until it is called, the list
 * is null and the count is 0. Each holder fills its labels from one courier and installs a tap
 * handler that carries that row's position and bean.
 */
package com.ixvoro.android.zcjb.view.courier.dispatchlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.bean.CourierDispatchInfoUIBean;

import java.util.List;

public class DispatchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CourierDispatchInfoUIBean> courierList;
    private ItemClickListener itemClickListener;

    public DispatchListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object itself, so later changes made to that list appear only after
     * the next notify.
     */
    public void setCourierList(List<CourierDispatchInfoUIBean> courierList) {
        this.courierList = courierList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent supplies only
        // the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.view_dispatch_list_item, parent, false);
        return new DispatchListItemHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder creates only DispatchListItemHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DispatchListItemHolder) holder).bind(position, courierList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before data arrives.
        return courierList == null ? 0 : courierList.size();
    }

    /**
     * RecyclerView每个item的点击事件
     */
    public interface ItemClickListener {
        void onItemClick(int position, Object object);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class DispatchListItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_dispatch_list_item_tvCourierName)
        TextView tvCourierName;
        @BindView(R.id.view_dispatch_list_item_tvTotalOutNum)
        TextView tvTotalOutNum;
        @BindView(R.id.view_dispatch_list_item_tvSign)
        TextView tvSign;
        @BindView(R.id.view_dispatch_list_item_tvSend)
        TextView tvSend;

        DispatchListItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * position is captured at bind time. Because setCourierList redraws every row, the
         * captured value matches the list after each replacement.
         */
        public void bind(final int position, final CourierDispatchInfoUIBean courier) {
            tvCourierName.setText(courier.courierName);
            tvTotalOutNum.setText("月总签收件量 " + courier.courierDispatchMonthTotal);
            tvSend.setText("有效 " + courier.courierDispatchDayTotal);
            tvSign.setText("无效 " + courier.courierSignDayTotal);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked at tap time, so a listener set after the row was bound still
                    // receives taps.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, courier);
                    }
                }
            });
        }
    }
}
