/*
 * Shows one row per customer with its name, count and change ratio, colored and marked by whether
 * the ratio rose. The fragment hands over the rows through setItems, which replaces the list and
 * redraws everything. It also subclasses the adapter anonymously to handle taps through the
 * onItemSelected hook. Each holder loads its two triangle drawables once and reuses them on every
 * bind.
 */
package com.ixvoro.android.zcjb.activity.customer.daynum;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.model.bean.response.CustomerOutBoundCountResModel;
import com.ixvoro.android.zcjb.util.ChartDataUtils;

import java.util.List;

public class DayOutputNumListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CustomerOutBoundCountResModel.CustomerOrderModel> items;
    public void setItems(List<CustomerOutBoundCountResModel.CustomerOrderModel> items) {
        // The given list is kept as it is rather than copied, and a null list shows no rows.
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated from view_day_output_list_item without being attached to the
        // parent, which RecyclerView does itself.
        return new DayOutputNumListItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_day_output_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((DayOutputNumListItemHolder) holder).bind(items.get(position));

        // The listener captures the position at bind time and is replaced whenever the row is
        // bound again.
        holder.itemView.setOnClickListener((v) -> onItemClicked(position, v));
    }

    private void onItemClicked(int position, View v) {
        onItemSelected(items.get(position));
    }

    @Override
    public int getItemCount() {
        // Before the first setItems the list is null, so the count is 0 and no rows are bound.
        return (items == null) ? 0 : items.size();
    }

    // 子类重写以处理条目点击
    public void onItemSelected(CustomerOutBoundCountResModel.CustomerOrderModel model) {}


    static class DayOutputNumListItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_day_output_list_item_siteNameTv)
        TextView siteNameTv;
        @BindView(R.id.view_day_output_list_item_todayOutNumTv)
        TextView todayOutNumTv;
        @BindView(R.id.view_day_output_list_item_percentTv)
        TextView percentTv;
        /**
         * The triangle drawables are read once per holder, so binding a row does no resource
         * lookups.
         */
        private Drawable upDrawable;
        private Drawable downDrawable;

        /**
         * This keeps the model from the most recent bind.
         */
        CustomerOutBoundCountResModel.CustomerOrderModel item;

        DayOutputNumListItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Resources resources = itemView.getContext().getResources();
            upDrawable = resources.getDrawable(R.drawable.up_triangle);
            downDrawable = resources.getDrawable(R.drawable.down_triangle);
        }

        @SuppressLint("SetTextI18n")
        public void bind(CustomerOutBoundCountResModel.CustomerOrderModel data) {
            item = data;
            siteNameTv.setText(data.name);
            todayOutNumTv.setText(data.count + "");
            // Only a ratio above zero gets the plus sign, the up triangle and the rise color on
            // both the count and the badge. Zero and negative ratios share the down styling. For
            // example, 0.3 is shown from 30.0 through formatTwoDecimals.
            if (data.percent > 0) {
                percentTv.setText("+" + ChartDataUtils.formatTwoDecimals(data.percent * 100.0) + "%");
                percentTv.setCompoundDrawablesWithIntrinsicBounds(upDrawable, null, null, null);
                // 设置颜色
                todayOutNumTv.setTextColor(Color.parseColor("#57D1C2"));
                percentTv.setBackgroundColor(Color.parseColor("#57D1C2"));
            } else {
                percentTv.setText(ChartDataUtils.formatTwoDecimals(data.percent * 100.0) + "%");
                percentTv.setCompoundDrawablesWithIntrinsicBounds(downDrawable, null, null, null);
                todayOutNumTv.setTextColor(Color.parseColor("#D23D38"));
                percentTv.setBackgroundColor(Color.parseColor("#D23D38"));
            }
        }
    }
}
