/*
 * Adapts a list of salesman dispatch records to recycler rows, each showing a name, a monthly
 * total and two day counts. The list is replaced as a whole through setItems, and a click on a row
 * is forwarded with its bound position and record to the listener set by setOnItemClickListener,
 * if one is set.
 */
package com.ixvoro.android.zcjb.activity.courier.dispatchlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.bean.CourierDispatchInfoUIBean;

import java.util.List;

public class DispatchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CourierDispatchInfoUIBean> items;
    private DispatchListAdapter.OnItemClickListener itemClickListener;

    public DispatchListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<CourierDispatchInfoUIBean> items) {
        // Keeps the caller's list reference and redraws all rows; a null list gives zero rows.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_dispatch_list_item, parent, false);
        return new DispatchListItemHolder(view);
    }

    /**
     * Every holder comes from onCreateViewHolder, so the cast holds; position must be within
     * items.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DispatchListItemHolder) holder).bind(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the recycler view can ask before setItems has been
        // called.
        return items == null ? 0 : items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Object datum);
    }

    public void setOnItemClickListener(DispatchListAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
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
            // Fills the four annotated text views through the generated holder binding.
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position, final CourierDispatchInfoUIBean info) {
            tvCourierName.setText(info.courierName);
            // tvSend shows courierDispatchDayTotal under the 有效 label and tvSign shows
            // courierSignDayTotal under 无效.
            tvTotalOutNum.setText("月总签收件量 " + info.courierDispatchMonthTotal);
            tvSend.setText("有效 " + info.courierDispatchDayTotal);
            tvSign.setText("无效 " + info.courierSignDayTotal);
            // A new listener is set on each bind and captures that bind's position and record;
            // itemClickListener is read at click time, so a listener set after binding still gets
            // the click.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, info);
                    }
                }
            });
        }
    }

}
