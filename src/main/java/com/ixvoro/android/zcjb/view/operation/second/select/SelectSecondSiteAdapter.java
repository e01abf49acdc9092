/*
 * Shows the selectable sites as rows and tracks which rows the user has tapped. Each
 * SiteItemViewHolder records the adapter position it was last bound to. Its click listener flips
 * the row view's selected flag and writes the new value into the shared selectedStates map under
 * that position. bind restores the flag from the map, so a recycled view shows the state of its
 * new row, and getSelectedSites turns the map back into site objects.
 */
package com.ixvoro.android.zcjb.view.operation.second.select;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.bean.SiteUIBean;

import java.util.LinkedList;
import java.util.List;

/**
 * 站点选择列表的适配器，记录各列表项的选中状态
 */
public class SelectSecondSiteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SiteUIBean> sites;
    private final LayoutInflater inflater;

    /**
     * 记录哪些列表项被选择
     */
    private SparseBooleanArray selectedStates;

    public SelectSecondSiteAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.selectedStates = new SparseBooleanArray();
    }

    public void setSites(List<SiteUIBean> sites) {
        this.sites = sites;
        // Positions stored for the old list would point at unrelated rows of the new one, so the
        // map is emptied whenever the list is replaced.
        selectedStates.clear();
        notifyDataSetChanged();
    }

    /**
     * 获取所有被选择的站点
     */
    public List<SiteUIBean> getSelectedSites() {
        // Null here means no list has been set, and the activity treats it the same as too few
        // selections.
        if (selectedStates == null || sites == null) {
            return null;
        }
        // SparseBooleanArray iterates keys in ascending order, so sites come back in list order,
        // e.g. taps on row 3 and then row 1 yield [row 1, row 3].
        int length = selectedStates.size();
        List<SiteUIBean> selectedSites = new LinkedList<>();
        for (int i = 0; i < length; i++) {
            int pos = selectedStates.keyAt(i);
            boolean isSelected = selectedStates.valueAt(i);
            if (isSelected) {
                // setSites clears selectedStates, so stored positions always refer to the
                // current list.
                selectedSites.add(sites.get(pos));
            }
        }
        return selectedSites;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SiteItemViewHolder(inflater.inflate(R.layout.view_constract_second_site_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SiteItemViewHolder viewHolder = (SiteItemViewHolder) holder;
        SiteUIBean site = sites.get(position);
        viewHolder.bind(site, position);
    }

    @Override
    public int getItemCount() {
        if (sites == null) {
            return 0;
        }
        return sites.size();
    }

    class SiteItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_constract_second_site_list_item_siteNameTV)
        TextView siteNameTV;
        @BindView(R.id.view_constract_second_site_list_item_numUserNameTV)
        TextView numUserNameTV;

        //当前项目的位置
        private int position;

        //记录当前的item视图，用于设置选中状态
        private View itemRootView;

        SiteItemViewHolder(View itemView) {
            super(itemView);
            this.itemRootView = itemView;
            ButterKnife.bind(this, itemView);

            //处理点击事件，切换选中状态
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The view's own selected flag drives the toggle, and the map is updated to
                    // match so the two stay in step.
                    if (view.isSelected()) {
                        view.setSelected(false);
                        selectedStates.put(position, false);
                    } else {
                        view.setSelected(true);
                        selectedStates.put(position, true);
                    }
                }
            });
        }

        /**
         * position is refreshed on every bind because the holder is reused for different rows, and
         * the click listener reads this field.
         */
        public void bind(SiteUIBean site, int position) {
            this.position = position;
            // get returns false for positions never tapped, so a recycled view that was selected
            // for an earlier row is cleared.
            itemRootView.setSelected(selectedStates.get(position));

            siteNameTV.setText(site.siteName);
            numUserNameTV.setText(site.siteNum);
        }
    }
}
