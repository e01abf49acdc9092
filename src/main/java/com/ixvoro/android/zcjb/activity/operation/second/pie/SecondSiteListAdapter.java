/*
 * Shows a list of site rows, each with a name, a count and, for one data type, a weight column.
 * The activity hands in the list with setData and the data type with setDataType. onBindViewHolder
 * passes both to the holder, which picks the item fields to show and resizes the three columns to
 * match. Row taps go through a null check to the empty onItemClick hook, which a subclass
 * overrides to act on the tapped item.
 */
package com.ixvoro.android.zcjb.activity.operation.second.pie;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentLayoutHelper;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.model.bean.response.ValidSignDetailResModel;

import java.util.List;

public class SecondSiteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private SecondSitePieChartActivity activity;
    private List<ValidSignDetailResModel.ValidSignItemResModel> data;
    /**
     * Chooses which item fields a row shows; 1 is the only value that shows the weight column.
     */
    private int dataType = 1;

    public SecondSiteListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        // The context must be a SecondSitePieChartActivity; any other context fails this cast with
        // a ClassCastException.
        activity = (SecondSitePieChartActivity) context;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setData(List<ValidSignDetailResModel.ValidSignItemResModel> data) {
        // The list is kept by reference and may be null, which getItemCount reports as zero rows.
        this.data = data;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SecondSiteListItemHolder(this.inflater.inflate(R.layout.view_second_site_list_item, parent, false), activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ValidSignDetailResModel.ValidSignItemResModel data = this.data.get(position);
        ((SecondSiteListItemHolder) holder).bind(data, dataType);
        // The listener is set on every bind, so a recycled row always reports the item it
        // currently shows.
        holder.itemView.setOnClickListener(v -> onItemClicked(data, v));
    }

    private void onItemClicked(ValidSignDetailResModel.ValidSignItemResModel data, View v) {
        if (data != null)
            onItemClick(data);
    }

    /**
     * Does nothing here; override it to react to a tapped row, whose item is never null when this
     * runs.
     */
    protected void onItemClick(ValidSignDetailResModel.ValidSignItemResModel data) {

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : this.data.size();
    }

    @SuppressLint("NonConstantResourceId")
    static class SecondSiteListItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_second_site_list_item_siteNameTV)
        TextView siteNameTV;
        @BindView(R.id.view_second_site_list_item_siteNumTV)
        TextView siteNumTV;
        @BindView(R.id.view_second_site_list_item_sitePercentTV)
        TextView sitePercentTV;

        SecondSiteListItemHolder(View itemView, SecondSitePieChartActivity activity) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setWeightVisible(boolean weightVisible) {
            // These casts need the three text views to sit in a PercentRelativeLayout; the percent
            // values are changed in place and take effect through the requestLayout calls below.
            PercentLayoutHelper.PercentLayoutInfo nameInfo = ((PercentRelativeLayout.LayoutParams) siteNameTV.getLayoutParams()).getPercentLayoutInfo();
            PercentLayoutHelper.PercentLayoutInfo numInfo = ((PercentRelativeLayout.LayoutParams) siteNumTV.getLayoutParams()).getPercentLayoutInfo();
            PercentLayoutHelper.PercentLayoutInfo percentInfo = ((PercentRelativeLayout.LayoutParams) sitePercentTV.getLayoutParams()).getPercentLayoutInfo();

            if (weightVisible) {
                // With weight the columns are 35%, 35% and 30% wide, and start margins of 35% and
                // 70% place each column right after the one before it.
                nameInfo.widthPercent = 0.35f;
                numInfo.widthPercent = 0.35f;
                numInfo.startMarginPercent = 0.35f;
                percentInfo.widthPercent = 0.30f;
                percentInfo.startMarginPercent = 0.70f;
                sitePercentTV.setVisibility(View.VISIBLE);
                sitePercentTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.enter, 0);
            } else {
                // Without weight the name and count columns split the row 50/50, and the weight
                // column is collapsed to zero width and hidden.
                nameInfo.widthPercent = 0.50f;
                numInfo.widthPercent = 0.50f;
                numInfo.startMarginPercent = 0.50f;
                percentInfo.widthPercent = 0;
                percentInfo.startMarginPercent = 0;
                sitePercentTV.setVisibility(View.GONE);
                sitePercentTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            siteNameTV.requestLayout();
            siteNumTV.requestLayout();
            sitePercentTV.requestLayout();
        }

        @SuppressLint("SetTextI18n")
        public void bind(ValidSignDetailResModel.ValidSignItemResModel data, int dataType) {
            if (data == null)
                return;
            // Type 1 shows name, count and average weight; type 2 shows siteName with
            // validSignCount; type 4 shows name with count1; any other type writes no text.
            if (dataType == 1) {
                siteNameTV.setText(data.name);
                sitePercentTV.setText(data.avgWeight + "");
                siteNumTV.setText(data.count + "");
            } else if (dataType == 2) {
                siteNumTV.setText(data.validSignCount + "");
                siteNameTV.setText(data.siteName);
            } else if (dataType == 4) {
                siteNumTV.setText(data.count1 + "");
                siteNameTV.setText(data.name);
            }
            // The column layout is set again on every bind because dataType can change between
            // binds.
            setWeightVisible(dataType == 1);
        }
    }


}
