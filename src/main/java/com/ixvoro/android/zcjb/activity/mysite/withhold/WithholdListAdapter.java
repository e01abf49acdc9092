/*
 * Shows withhold entries in a RecyclerView where position 0 is either a title row or, when the
 * list holds just one entry, a no-data placeholder, and every later position is an amount row.
 * setItems replaces the whole list and redraws. The view type chosen in getItemViewType drives
 * both which layout onCreateViewHolder inflates and how onBindViewHolder fills it. Amount rows
 * open WithholdActivity for their entry when their arrow is visible, passing the date selected in
 * the hosting activity.
 */
package com.ixvoro.android.zcjb.activity.mysite.withhold;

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
import com.ixvoro.android.zcjb.activity.bean.WithholdItemUIBean;
import com.ixvoro.android.zcjb.util.ChartDataUtils;

import java.util.List;

/**
 * Description：代扣list适配器
 */
public class WithholdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;

    private List<WithholdItemUIBean> items;

    public WithholdListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row since no per-item change
     * is computed.
     */
    public void setItems(List<WithholdItemUIBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * With items [title, a, b] the positions map to types 1, 2, 2; with [title] alone position 0
     * maps to 3, so a lone first entry shows as the placeholder and its name is not displayed.
     */
    @Override
    public int getItemViewType(int position) {
        // 1: title row, 2: list item, 3: no data
        if (position == 0 && (items == null || items.size() == 1)) {
            return 3;
        }
        if (position == 0) {
            return 1;
        }
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new TitleItemViewHolder(inflater.inflate(R.layout.view_withhold_title_item, parent, false));
            case 2:
                return new WithholdListItemViewHolder(inflater.inflate(R.layout.view_withhold_list_item, parent, false));
            case 3:
                return new NoDataViewHolder(inflater.inflate(R.layout.view_withhold_no_data, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from position, which gives the same value the holder was created
        // for because it depends only on position and the current list.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 1:
                TitleItemViewHolder titleHolder = (TitleItemViewHolder) holder;
                // The title text comes from the first entry's name; the placeholder type 3 has
                // nothing to bind.
                titleHolder.setTitle(items.get(position).name);
                break;
            case 2:
                ((WithholdListItemViewHolder) holder).bind(items.get(position));
                break;

        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows at all, so the placeholder appears only for a one-entry list.
        return items == null ? 0 : items.size();
    }

    static class TitleItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_withhold_title_item_titleTV)
        TextView titleTV;

        /**
         * ButterKnife fills titleTV from itemView through the generated binding class for this
         * holder.
         */
        TitleItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setTitle(String title) {
            titleTV.setText(title);
        }
    }

    static class NoDataViewHolder extends RecyclerView.ViewHolder {

        NoDataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class WithholdListItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_withhold_list_item_nameTV)
        TextView nameTV;
        @BindView(R.id.view_withhold_list_item_numTV)
        TextView numTV;
        @BindView(R.id.view_withhold_list_item_enterIV)
        ImageView enterIV;

        /**
         * Set in bind and read by the click listener, so a click acts on whichever entry the
         * recycled holder shows at that moment.
         */
        private WithholdItemUIBean item;

        WithholdListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The arrow's visibility doubles as the navigation switch, so a row is
                    // clickable only when bind has left the arrow visible.
                    if (enterIV.getVisibility() == View.VISIBLE) {
                        // The row must be inflated with a WithholdActivity context or this cast
                        // throws; the selected date is read at click time, not at bind time.
                        WithholdActivity.start(item.type, ((WithholdActivity) itemView.getContext()).getSelectedDate(), item.name);
                    }
                }
            });
        }

        public void bind(WithholdItemUIBean item) {
            this.item = item;
            nameTV.setText(item.name);
            // Concatenating with an empty string makes setText receive a String whatever type the
            // formatter returns.
            numTV.setText(ChartDataUtils.formatTwoDecimals(item.num) + "");
            switch (item.type) {
                case 1:
                case 11:
                case 12:
                case 13:
                case 14:
                default:
                    enterIV.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
