/*
 * Lists second-level site records in a RecyclerView whose rows change content and column layout by
 * display mode. On bind, each holder picks fields according to the mode, then resizes its
 * percent-based columns: three columns for mode 1, two for any other mode. Row taps pass through
 * onItemClick to onItemSelected, an empty hook a subclass can override.
 */
package com.ixvoro.android.zcjb.view.operation.second.pie;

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

    private List<ValidSignDetailResModel.ValidSignItemResModel> validSignItems;

    // 1: name/count/avgWeight, 2: siteName/validSignCount, 4: name/count1
    private int displayMode = 1;

    public SecondSiteListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        // The cast throws ClassCastException for any other context, so the adapter can only be
        // built from that activity.
        activity = (SecondSitePieChartActivity) context;
    }

    /**
     * 设置展示模式
     *
     * @param displayMode
     */
    public void setDisplayMode(int displayMode) {
        // Only stores the mode; rows already on screen keep the old mode until they are rebound,
        // for example by the next setValidSignItems call.
        this.displayMode = displayMode;
    }

    /**
     * 设置二级网点数据
     *
     * @param validSignItems
     */
    public void setValidSignItems(List<ValidSignDetailResModel.ValidSignItemResModel> validSignItems) {
        this.validSignItems = validSignItems;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = inflater.inflate(R.layout.view_second_site_list_item, parent, false);
        return new SecondSiteListItemHolder(itemView, activity);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ValidSignDetailResModel.ValidSignItemResModel validSignItem = validSignItems.get(position);
        ((SecondSiteListItemHolder) holder).bindData(validSignItem, displayMode);
        // A new listener is set on every bind, replacing the one from the row's previous item, so
        // a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener(v -> onItemClick(validSignItem, v));
    }

    private void onItemClick(ValidSignDetailResModel.ValidSignItemResModel item, View view) {
        if (item != null)
            onItemSelected(item);
    }

    /**
     * Does nothing here; override it to react to a tapped, non-null row item.
     */
    protected void onItemSelected(ValidSignDetailResModel.ValidSignItemResModel item) {

    }

    @Override
    public int getItemCount() {
        return validSignItems == null ? 0 : validSignItems.size();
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

        /**
         * 切换布局模式
         * <p>
         * 实际上通过设置percentWidth实现
         *
         * @param isPercentLayout 是否展示为百分比排列
         */

        private void applyPercentLayout(boolean isPercentLayout) {
            // The casts require each text view's layout params to be PercentRelativeLayout params,
            // and the percent info is changed in place.
            PercentLayoutHelper.PercentLayoutInfo info1 = ((PercentRelativeLayout.LayoutParams) siteNameTV.getLayoutParams()).getPercentLayoutInfo();
            PercentLayoutHelper.PercentLayoutInfo info2 = ((PercentRelativeLayout.LayoutParams) siteNumTV.getLayoutParams()).getPercentLayoutInfo();
            PercentLayoutHelper.PercentLayoutInfo info3 = ((PercentRelativeLayout.LayoutParams) sitePercentTV.getLayoutParams()).getPercentLayoutInfo();
            if (isPercentLayout) {
                // Three columns: name spans 0–35%, count 35–70% and percentage 70–100% of the row
                // width.
                info1.widthPercent = 0.35f;
                info2.widthPercent = 0.35f;
                info2.startMarginPercent = 0.35f;
                info3.widthPercent = 0.3f;
                info3.startMarginPercent = 0.7f;
                sitePercentTV.setVisibility(View.VISIBLE);
                sitePercentTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.enter, 0);
            } else {
                // Two columns split half and half; the percentage view is hidden and gets zero
                // width and no arrow icon.
                info1.widthPercent = 0.5f;
                info2.widthPercent = 0.5f;
                info2.startMarginPercent = 0.5f;
                info3.widthPercent = 0;
                info3.startMarginPercent = 0;
                sitePercentTV.setVisibility(View.GONE);
                sitePercentTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            // Changing the percent info fields does not start a layout pass by itself, so each
            // view asks for one.
            siteNameTV.requestLayout();
            siteNumTV.requestLayout();
            sitePercentTV.requestLayout();
        }

        @SuppressLint("SetTextI18n")
        public void bindData(ValidSignDetailResModel.ValidSignItemResModel model, int displayMode) {
            // A null model returns before any text or layout change, leaving whatever the recycled
            // row showed before.
            if (model == null) return;
            if (displayMode == 1) {
                siteNameTV.setText(model.name);
                // Concatenating with "" passes a String; an int given to setText would be read as
                // a string resource id.
                sitePercentTV.setText("" + model.avgWeight);
                siteNumTV.setText("" + model.count);
            } else if (displayMode == 2) {
                siteNumTV.setText("" + model.validSignCount);
                siteNameTV.setText(model.siteName);
            } else if (displayMode == 4) {
                siteNumTV.setText("" + model.count1);
                siteNameTV.setText(model.name);
            }
            // Any mode other than 1 gets the two-column layout, and an unrecognised mode also sets
            // no text.
            applyPercentLayout(displayMode == 1);
        }
    }
}
