/*
 * Shows bill trace entries as a RecyclerView list, one row per entry with a symbol image, a time,
 * a date and a content text. setItems swaps in a new list and triggers a full rebind, and
 * getItemCount treats a missing list as empty. onCreateViewHolder inflates one row layout per
 * holder, and onBindViewHolder hands the holder its position and entry; the holder styles row 0
 * differently from all later rows.
 */
package com.ixvoro.android.zcjb.view.billtrace.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.bean.BillTrackListitemUIBean;

import java.util.List;

public class BillTrackAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference as passed to setItems; null until then, in which case getItemCount reports
     * zero rows.
     */
    private List<BillTrackListitemUIBean> items;
    private Context context;
    public BillTrackAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<BillTrackListitemUIBean> items) {
        this.items = items;
        // No per-item change information is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_billtrace_list_item, parent, false);
        return new BillTrackListitemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this holder type.
        BillTrackListitemHolder itemHolder = (BillTrackListitemHolder) holder;
        itemHolder.bindItem(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    /**
     * Inner (non-static) so bindItem can reach the adapter's context for colour resources.
     */
    public class BillTrackListitemHolder extends RecyclerView.ViewHolder {

        private ImageView symbolView;

        private TextView timeView;
        private TextView dateView;
        private TextView contentView;


        public BillTrackListitemHolder(View rootView) {
            super(rootView);
            symbolView = rootView.findViewById(R.id.listitem_billtrace_ivSymbol);

            timeView = rootView.findViewById(R.id.listitem_billtrace_tvTime);
            dateView = rootView.findViewById(R.id.listitem_billtrace_tvDate);
            contentView = rootView.findViewById(R.id.listitem_billtrace_tvContent);
        }

        public void bindItem(int position, BillTrackListitemUIBean item) {

            // The first entry is the latest trace step and is highlighted
            if (position == 0) {
                symbolView.setImageResource(R.drawable.view_billtrace_list_item_latest);

                // The highlight depends only on position, so reordering the list changes which
                // entry gets it.
                contentView.setTextColor(context.getResources().getColor(R.color.COLOR_EF655F));
            } else {
                // Both branches set both the image and the colour, so a holder recycled from
                // position 0 never keeps the highlight.
                symbolView.setImageResource(R.drawable.view_billtrace_list_item_former);
                contentView.setTextColor(context.getResources().getColor(R.color.COLOR_57D1C2));
            }
            // Text is set on every bind after styling, overwriting whatever a recycled holder
            // showed before.
            timeView.setText(item.dateTime);
            dateView.setText(item.dateDate);
            contentView.setText(item.detailInfo);
        }
    }
}
