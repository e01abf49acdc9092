/*
 * Feeds the server list to a RecyclerView, one row per ServerInfo showing its name, speed label
 * and whether it is in use. Each row keeps the ServerInfo it was last bound to, and a tap on its
 * status text passes that object to the listener set by the activity, which performs the switch.
 */
package com.ixvoro.android.zcjb.view.login.netWork;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.model.bean.ServerInfo;

import java.util.List;

public class NetWorkDetectionAdapter extends RecyclerView.Adapter {
    private List<ServerInfo> serverList;
    private Context context;

    public NetWorkDetectionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself and redraws every row; the activity later sorts and updates
     * those same objects and calls this again.
     */
    public void setData(List<ServerInfo> serverList) {
        this.serverList = serverList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_network_detection_item, parent, false);
        return new CourierListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourierListHolder myHolder = (CourierListHolder) holder;
        myHolder.bind(position, serverList.get(position));
    }

    @Override
    public int getItemCount() {
        // Before setData the list is null, so the view shows no rows instead of failing.
        return serverList == null ? 0 : serverList.size();
    }

    public class CourierListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_network_detection_name)
        TextView tvName;

        @BindView(R.id.view_network_detection_speed)
        TextView tvSpeed;

        @BindView(R.id.view_network_detection_status)
        TextView tvStatus;

        ServerInfo serverInfo;

        public CourierListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position passed is always 0; listeners must use the ServerInfo argument,
                    // which is the row's bound item.
                    if (listener != null) {
                        listener.onServerClick(0, serverInfo);
                    }
                }
            });
        }

        public void bind(int position, ServerInfo serverInfo) {
            this.serverInfo = serverInfo;
            tvName.setText("" + serverInfo.serverName);
            // The fast label gets btn_green, the middle label COLOR_F27E5A, and every other state,
            // including slow, failed and not yet checked, gets COLOR_D23D38.
            if ("快".equals(serverInfo.serverState)) {
                tvSpeed.setTextColor(context.getResources().getColor(R.color.btn_green));
            } else if ("中".equals(serverInfo.serverState)) {
                tvSpeed.setTextColor(context.getResources().getColor(R.color.COLOR_F27E5A));
            } else {
                tvSpeed.setTextColor(context.getResources().getColor(R.color.COLOR_D23D38));
            }
            tvSpeed.setText("" + serverInfo.serverState);
            // The in-use row shows a plain status in COLOR_1D1D26; every other row shows a green
            // switch action that the click listener above handles.
            if (serverInfo.isNowUse) {
                tvStatus.setText("使用中");
                tvStatus.setTextColor(context.getResources().getColor(R.color.COLOR_1D1D26));
            } else {
                tvStatus.setText("切换");
                tvStatus.setTextColor(context.getResources().getColor(R.color.btn_green));
            }
        }
    }

    public interface OnServerClickListener {
        void onServerClick(int position, Object params);
    }

    private OnServerClickListener listener;

    public void setListener(OnServerClickListener listener) {
        this.listener = listener;
    }
}
