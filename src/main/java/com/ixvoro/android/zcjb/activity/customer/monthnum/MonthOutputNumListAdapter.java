/*
 * Adapter for the per-customer list of monthly outbound counts. setItems replaces the whole list
 * and redraws. Each row is inflated from view_day_output_list_item, and its holder fills in name,
 * count and percentage, green for growth and red otherwise. Row clicks go to onItemClick, an empty
 * hook that users override, as MonthOutputNumFragment does.
 */
package com.ixvoro.android.zcjb.activity.customer.monthnum;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.model.bean.response.CustomerOutBoundCountResModel;
import com.ixvoro.android.zcjb.util.ChartDataUtils;

import java.util.List;

public class MonthOutputNumListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setItems is called. getItemCount treats null as an empty list, so no row is bound
     * before then.
     */
    private List<CustomerOutBoundCountResModel.CustomerOrderModel> items;

    public void setItems(List<CustomerOutBoundCountResModel.CustomerOrderModel> items) {
        this.items = items;
        // The whole list is redrawn. There is no per-item change tracking.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DayOutputNumListItemHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_day_output_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DayOutputNumListItemHolder) holder).bind(items.get(position));
        // The listener is replaced on every bind and captures the position as of that bind, which
        // onRowClick then looks up in the current items.
        holder.itemView.setOnClickListener(v -> onRowClick(position, v));
    }

    private void onRowClick(int position, View v) {
        onItemClick(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Empty by default, so clicks do nothing unless a subclass overrides it.
     */
    public void onItemClick(CustomerOutBoundCountResModel.CustomerOrderModel model) {

    }


    /**
     * Holds one row's views. The two triangle drawables are loaded once per holder, not on every
     * bind.
     */
    static class DayOutputNumListItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_day_output_list_item_siteNameTv)
        TextView siteNameTv;
        @BindView(R.id.view_day_output_list_item_todayOutNumTv)
        TextView todayOutNumTv;
        @BindView(R.id.view_day_output_list_item_percentTv)
        TextView percentTv;
        private Drawable upTriangle;
        private Drawable downTriangle;

        DayOutputNumListItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Resources res = itemView.getContext().getResources();
            upTriangle = res.getDrawable(R.drawable.up_triangle);
            downTriangle = res.getDrawable(R.drawable.down_triangle);
        }

        @SuppressLint("SetTextI18n")
        public void bind(CustomerOutBoundCountResModel.CustomerOrderModel item) {
            siteNameTv.setText(item.name);
            // The count has to be turned into a string, because an int passed to setText would be
            // read as a resource id.
            todayOutNumTv.setText("" + item.count);
            if (item.percent > 0) {//增加用绿色
                // percent is a fraction, so 0.05 is shown as 5 after multiplying by 100.
                percentTv.setText("+" + ChartDataUtils.formatTwoDecimals(item.percent * 100) + "%");
                percentTv.setCompoundDrawablesWithIntrinsicBounds(upTriangle, null, null, null);
                // The same color is used for the count text and the percentage background.
                todayOutNumTv.setTextColor(Color.parseColor("#57D1C2"));
                percentTv.setBackgroundColor(Color.parseColor("#57D1C2"));
            } else {//减少用红色
                // Zero and negative values have no "+" sign, and they take the red style.
                percentTv.setText(ChartDataUtils.formatTwoDecimals(item.percent * 100) + "%");
                percentTv.setCompoundDrawablesWithIntrinsicBounds(downTriangle, null, null, null);
                todayOutNumTv.setTextColor(Color.parseColor("#D23D38"));
                percentTv.setBackgroundColor(Color.parseColor("#D23D38"));
            }
        }
    }
}
