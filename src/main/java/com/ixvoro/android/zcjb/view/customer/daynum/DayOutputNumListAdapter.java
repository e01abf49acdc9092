/*
 * Lists per-customer outbound rows for one day, each showing a name, a count and a percent change.
 * setItems replaces the list whole and redraws every row. Until it is called, the item count is 0.
 * Tapping a row looks up its item and passes it to onItemClick, an empty hook that a subclass
 * overrides, as the day fragment does.
 */
package com.ixvoro.android.zcjb.view.customer.daynum;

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

public class DayOutputNumListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored by reference and null until setItems. getItemCount treats null as empty.
     */
    private List<CustomerOutBoundCountResModel.CustomerOrderModel> items;

    public DayOutputNumListAdapter() {

    }

    public void setItems(List<CustomerOutBoundCountResModel.CustomerOrderModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new DayOutputNumListItemHolder(inflater.inflate(R.layout.view_day_output_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DayOutputNumListItemHolder) holder).bind(items.get(position));
        // The listener keeps the position given at bind time. On a click it fetches the item at
        // that position from the current list.
        holder.itemView.setOnClickListener(v -> handleItemClick(position, v));
    }

    private void handleItemClick(int position, View view) {
        CustomerOutBoundCountResModel.CustomerOrderModel item = items.get(position);
        onItemClick(item);
    }

    /**
     * Does nothing here; override it to act on a tapped row.
     */
    public void onItemClick(CustomerOutBoundCountResModel.CustomerOrderModel item) {
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class DayOutputNumListItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_day_output_list_item_siteNameTv)
        TextView siteNameTv;
        @BindView(R.id.view_day_output_list_item_percentTv)
        TextView percentTv;
        @BindView(R.id.view_day_output_list_item_todayOutNumTv)
        TextView todayOutNumTv;

        private Drawable upTriangle;
        private Drawable downTriangle;

        CustomerOutBoundCountResModel.CustomerOrderModel model;

        DayOutputNumListItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            Resources res = view.getContext().getResources();
            // Loaded once per holder and reused on every bind.
            upTriangle = res.getDrawable(R.drawable.up_triangle);
            downTriangle = res.getDrawable(R.drawable.down_triangle);
        }

        @SuppressLint("SetTextI18n")
        public void bind(CustomerOutBoundCountResModel.CustomerOrderModel model) {
            this.model = model;
            siteNameTv.setText(model.name);
            todayOutNumTv.setText("" + model.count);
            // Both branches set the text, icon, text color and background, so a recycled row never
            // keeps its previous item's look. For example, percent 0.1 formats from 10.0 with '+'.
            // A zero change falls to the down branch and formats from 0.0 with no sign.
            if (model.percent > 0) {
                percentTv.setText("+" + DateUtil.formatDecimal(model.percent * 100) + "%");
                percentTv
                        .setCompoundDrawablesWithIntrinsicBounds(upTriangle, null, null, null);
                todayOutNumTv.setTextColor(Color.parseColor("#57D1C2"));
                percentTv.setBackgroundColor(
                        Color.parseColor("#57D1C2"));
            } else {
                percentTv.setText(DateUtil.formatDecimal(model.percent * 100) + "%");
                percentTv
                        .setCompoundDrawablesWithIntrinsicBounds(downTriangle, null, null, null);
                todayOutNumTv.setTextColor(Color.parseColor("#D23D38"));
                percentTv.setBackgroundColor(Color.parseColor("#D23D38"));
            }
        }
    }
}
