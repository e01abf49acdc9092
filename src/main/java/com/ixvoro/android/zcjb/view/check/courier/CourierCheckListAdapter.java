/*
 * Feeds a RecyclerView with one row per courier, showing the courier's name and a rate as a
 * percentage. Tapping a row opens a detail screen for that courier on the date currently held.
 * setData replaces both the rows and the date and redraws; setDate changes only the date used by
 * later taps. Each holder keeps the item last bound to it, so its click listener, set once in the
 * constructor, acts on the row it is currently showing.
 */
package com.ixvoro.android.zcjb.view.check.courier;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.model.bean.response.CourierCheckDetailResBean;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.view.check.courier.detail.CourierCheckDetailActivity;

import java.util.List;

/**
 * 员工考核列表适配器
 */
public class CourierCheckListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is held by reference, not copied. It is null until setData runs, and getItemCount
     * treats null as zero rows.
     */
    private List<CourierCheckDetailResBean.CourierItemData> items;
    private Context context;
    /**
     * Date text passed to the detail screen when a row is tapped.
     */
    private String date;

    public CourierCheckListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CourierCheckDetailResBean.CourierItemData> items, String date) {
        this.items = items;
        this.date = date;
        notifyDataSetChanged();
    }

    public void setDate(String date){
        // There is no notify here: rows do not display the date, so nothing needs to be redrawn.
        this.date = date;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_courier_check_item, parent, false);
        return new CourierCheckListItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CourierCheckListItemHolder) holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class CourierCheckListItemHolder extends RecyclerView.ViewHolder {

        private CourierCheckDetailResBean.CourierItemData item;

        @BindView(R.id.view_courier_check_name)
        TextView tvCourierName;
        @BindView(R.id.view_courier_check_percent)
        TextView tvCourierPercent;

        CourierCheckListItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener reads item and date at tap time, not at creation, so a recycled holder
            // opens the courier it now shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a row without an employee code does nothing.
                    if(!TextUtils.isEmpty(item.employeecode)){
                        CourierCheckDetailActivity.start(item.employeecode, date);
                    }
                }
            });
        }

        public void bind(CourierCheckDetailResBean.CourierItemData item) {
            this.item = item;
            // An empty name blanks the text, so a recycled row does not keep the previous
            // courier's name.
            if (TextUtils.isEmpty(item.employeename)) {
                tvCourierName.setText("");
            } else {
                tvCourierName.setText(item.employeename);
            }
            // A null rate shows "0.00%". Otherwise the rate is treated as a fraction and scaled by
            // 100 before formatting; for example, 0.5 becomes 50.0 and gets a "%" suffix.
            if (item.timesignrate == null) {
                tvCourierPercent.setText("0.00%");
            } else {
                tvCourierPercent.setText(ChartDataUtils.formatTwoDecimals(item.timesignrate.doubleValue() * 100.0) + "%");
            }
        }
    }
}
