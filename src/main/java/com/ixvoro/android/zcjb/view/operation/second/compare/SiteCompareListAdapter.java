/*
 * Shows one row per site comparison entry in a RecyclerView. setBeans supplies the list and forces
 * a full redraw, and each row is inflated from a single layout. The row's holder fills in the
 * name, count and percentage, and tints a dot with a palette colour picked by row position.
 * ButterKnife injects the holder's views when the holder is built.
 */
package com.ixvoro.android.zcjb.view.operation.second.compare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.bean.SiteCompareUIBean;
import com.ixvoro.android.zcjb.view.operation.second.ChartColors;
import com.ixvoro.android.zcjb.view.widget.CircleDotView;

import java.util.List;

public class SiteCompareListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SiteCompareUIBean> beans;

    public SiteCompareListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the given list as is and redraws every row; passing null makes the list show no rows.
     */
    public void setBeans(List<SiteCompareUIBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_site_compare_list_item, parent, false);
        return new SiteCompareListItemHolder(itemView);
    }

    /**
     * The cast holds because onCreateViewHolder is the only source of holders here and always
     * creates a SiteCompareListItemHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SiteCompareListItemHolder) holder).bindData(beans.get(position), position);
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    static class SiteCompareListItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_site_compare_list_item_dotView)
        CircleDotView dotView;
        @BindView(R.id.view_site_compare_list_item_tvSiteName)
        TextView tvSiteName;
        @BindView(R.id.view_site_compare_list_item_tvNumber)
        TextView tvNumber;
        @BindView(R.id.view_site_compare_list_item_tvPercent)
        TextView tvPercent;

        SiteCompareListItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(SiteCompareUIBean bean, int position) {
            // Colours cycle with position: with a five-entry palette, row 7 would use index 7 % 5
            // = 2.
            dotView.setCircleColor(ChartColors.colors[position % ChartColors.colors.length]);
            tvSiteName.setText(bean.siteName);
            tvNumber.setText(String.valueOf(bean.num));
            // Appends the sign to the value, so a percent of 12 shows as "12%".
            tvPercent.setText(bean.percent + "%");
        }
    }


}
