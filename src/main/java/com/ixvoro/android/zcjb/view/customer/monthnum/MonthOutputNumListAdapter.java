/*
 * Lists per-customer order counts for the month view, one row per CustomerOrderModel, with each
 * row showing a name, a count and a change percentage. setItems swaps the whole list and redraws,
 * and bind fills one row. Taps go to onItemSelected, an empty hook that the fragment overrides to
 * open a chart.
 */
package com.ixvoro.android.zcjb.view.customer.monthnum;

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
import com.ixvoro.android.zcjb.util.DateUtil;

import java.util.List;

public class MonthOutputNumListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CustomerOutBoundCountResModel.CustomerOrderModel> items;

    public void setItems(List<CustomerOutBoundCountResModel.CustomerOrderModel> items) {
        // The list reference is kept as given and not copied, so changes the caller makes later
        // show up after the next redraw.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_day_output_list_item, parent, false);
        return new DayOutputNumListItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DayOutputNumListItemHolder) holder).bind(items.get(position));
        // The position is captured at bind time, and the click reads the item at that index from
        // the current list.
        holder.itemView.setOnClickListener(view -> onItemClicked(position, view));
    }

    private void onItemClicked(int position, View view) {
        onItemSelected(items.get(position));
    }

    @Override
    public int getItemCount() {
        // Before setItems, or after null is passed, there are no rows, so onBindViewHolder never
        // reads a null list.
        return items == null ? 0 : items.size();
    }

    /**
     * Does nothing here; callers override it to react to a tapped row.
     */
    public void onItemSelected(CustomerOutBoundCountResModel.CustomerOrderModel customerOrderModel) {

    }

    static class DayOutputNumListItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_day_output_list_item_siteNameTv)
        TextView siteNameTv;
        @BindView(R.id.view_day_output_list_item_percentTv)
        TextView percentTv;
        @BindView(R.id.view_day_output_list_item_todayOutNumTv)
        TextView todayOutNumTv;

        private Drawable upDrawable;
        private Drawable downDrawable;

        DayOutputNumListItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Both triangle drawables are loaded once per holder and then reused on every bind.
            Resources resources = itemView.getContext().getResources();
            upDrawable = resources.getDrawable(R.drawable.up_triangle);
            downDrawable = resources.getDrawable(R.drawable.down_triangle);
        }

        @SuppressLint("SetTextI18n")
        public void bind(CustomerOutBoundCountResModel.CustomerOrderModel customerOutBoundCountModel) {
            siteNameTv.setText(customerOutBoundCountModel.name);
            todayOutNumTv.setText(customerOutBoundCountModel.count + "");
            // A positive percent gets a plus sign, the up triangle and one color for the count and
            // badge; zero or below gets the down triangle, the other color and no added sign.
            // Unlike the fragment's header, no leading spaces are added.
            if (customerOutBoundCountModel.percent > 0) {
                percentTv.setText("+" + DateUtil.formatNumber(customerOutBoundCountModel.percent * 100) + "%");
                percentTv.setCompoundDrawablesWithIntrinsicBounds(upDrawable, null, null, null);
                todayOutNumTv.setTextColor(Color.parseColor("#57D1C2"));
                percentTv.setBackgroundColor(Color.parseColor("#57D1C2"));
            } else {
                percentTv.setText(DateUtil.formatNumber(customerOutBoundCountModel.percent * 100) + "%");
                percentTv.setCompoundDrawablesWithIntrinsicBounds(downDrawable, null, null, null);
                todayOutNumTv.setTextColor(Color.parseColor("#D23D38"));
                percentTv.setBackgroundColor(Color.parseColor("#D23D38"));
            }
        }
    }
}
