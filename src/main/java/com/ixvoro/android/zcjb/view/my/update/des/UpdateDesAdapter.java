/*
 * Shows each UpdateDesUIBean as one row with title, time and description text. setItems replaces
 * the list and calls notifyDataSetChanged; before that, or when the list is null, getItemCount
 * returns 0 and no rows are drawn. onCreateViewHolder inflates the item layout, and the holder
 * binds its three TextViews through ButterKnife. onBindViewHolder copies one bean's fields into
 * them.
 */
package com.ixvoro.android.zcjb.view.my.update.des;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.bean.UpdateDesUIBean;

import java.util.List;

public class UpdateDesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Created once from the context and reused for every row inflation.
     */
    private final LayoutInflater inflater;

    private List<UpdateDesUIBean> items;

    public UpdateDesAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(List<UpdateDesUIBean> items) {
        // The caller's list is kept by reference. Later changes to it are not shown until
        // notifyDataSetChanged is called again.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; parent only supplies
        // the layout parameters.
        View view = inflater.inflate(R.layout.view_update_des_list_item, parent, false);
        return new UpdateDesViewHolder(view);
    }

    /**
     * The cast is valid because onCreateViewHolder only ever creates UpdateDesViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((UpdateDesViewHolder) holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Declared static, so a holder keeps no reference to the adapter.
     */
    static class UpdateDesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_update_des_list_item_titleTv)
        TextView titleTv;
        @BindView(R.id.view_update_des_list_item_timeTv)
        TextView timeTv;
        @BindView(R.id.view_update_des_list_item_detailTv)
        TextView detailTv;

        UpdateDesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The bean's fields are set directly as text, with no null checks or formatting.
         */
        public void bind(UpdateDesUIBean updateDesUIBean) {
            titleTv.setText(updateDesUIBean.title);
            timeTv.setText(updateDesUIBean.time);
            detailTv.setText(updateDesUIBean.des);
        }
    }
}
