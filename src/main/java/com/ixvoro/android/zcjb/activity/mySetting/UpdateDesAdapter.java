/*
 * Shows a list of update-description entries in a RecyclerView, one row per UpdateDesUIBean.
 * Callers hand a list to setItems, which triggers a full redraw. Each row is inflated by
 * onCreateViewHolder and then filled by the nested holder's bind with the bean's title, time and
 * description. The list is held by reference, so later changes to it are not signalled to the
 * RecyclerView until setItems or a notify call runs.
 */
package com.ixvoro.android.zcjb.activity.mySetting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.bean.UpdateDesUIBean;

import java.util.List;

public class UpdateDesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private List<UpdateDesUIBean> items;

    public UpdateDesAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<UpdateDesUIBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params resolve.
        return new UpdateDesViewHolder(inflater.inflate(R.layout.view_update_des_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates UpdateDesViewHolder.
        UpdateDesViewHolder viewHolder = (UpdateDesViewHolder) holder;
        viewHolder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setItems, counts as empty.
        return items == null ? 0 : items.size();
    }

    static class UpdateDesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_update_des_list_item_titleTv)
        TextView titleTv;
        @BindView(R.id.view_update_des_list_item_timeTv)
        TextView timeTv;
        @BindView(R.id.view_update_des_list_item_detailTv)
        TextView detailTv;

        UpdateDesViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(UpdateDesUIBean item) {
            titleTv.setText(item.title);
            timeTv.setText(item.time);
            detailTv.setText(item.des);
        }
    }
}
