/*
 * Shows measured servers in a RecyclerView. setServers swaps in a list and redraws it. Each row
 * shows the server name, a colored speed label, and either an in-use label or a switch label. Only
 * a tap on that status label reports the row's server to the registered listener.
 */
package com.test.sdklibrary.ui.netWork;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.test.sdklibrary.R;
import com.test.sdklibrary.net.model.ServerInfo;

import java.util.List;

public class NetWorkDetectionAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference as passed in; it is null until setServers and then counts as zero rows.
     */
    private List<ServerInfo> serverList;
    private OnItemClickListener listener;

    public NetWorkDetectionAdapter(Context context) {
        this.context = context;
    }

    public void setServers(List<ServerInfo> serverList) {
        this.serverList = serverList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.uc_view_network_detection_item, parent, false);
        return new CourierListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourierListHolder viewHolder = (CourierListHolder) holder;
        viewHolder.bind(position, serverList.get(position));
    }

    @Override
    public int getItemCount() {
        return serverList == null ? 0 : serverList.size();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class CourierListHolder extends RecyclerView.ViewHolder {
        /**
         * Updated on every bind, so a recycled holder's click reports the server it currently
         * shows, not the one it was created for.
         */
        ServerInfo server;
        TextView nameView;
        TextView statusView;
        TextView speedView;


        public CourierListHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.view_network_detection_name);
            speedView = itemView.findViewById(R.id.view_network_detection_speed);
            statusView = itemView.findViewById(R.id.view_network_detection_status);
            // Only the status label is clickable; the listener gets position 0 and the bound
            // server, and nothing happens while no listener is set.
            statusView.setOnClickListener(this::handleClick);
        }

        private void handleClick(View view) {
            if (listener != null) {
                listener.onItemClick(0, server);
            }
        }

        public void bind(int position, ServerInfo server) {
            this.server = server;
            nameView.setText(server.serverName + "");

            String serverState = server.serverState;
            // One color for fast, another for medium, and a third for every other state, including
            // slow, abnormal and unset.
            if ("快".equals(serverState)) {
                speedView.setTextColor(Color.parseColor("#57D1C2"));
            } else if ("中".equals(serverState)) {
                speedView.setTextColor(Color.parseColor("#F27E5A"));
            } else {
                speedView.setTextColor(Color.parseColor("#D23D38"));
            }
            speedView.setText(server.serverState + "");

            // A server flagged in use shows the in-use label in a dark color; all the others show
            // a switch label.
            if (server.isNowUse){
                statusView.setText("使用中");
                statusView.setTextColor(Color.parseColor("#1D1D26"));
            }else {
                statusView.setText("切换");
                statusView.setTextColor(Color.parseColor("#57D1C2"));
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Object item);
    }
}
