/*
 * Lists customers for the region view, one row per CustomerOutResModel, and opens a detail screen
 * for a tapped row. The fragment feeds it pages through setData for the first page and appendData
 * for later pages. Each call also stores the date range that row clicks pass on. Holders are
 * created with one click listener each, and bind only swaps the displayed item.
 */
package com.ixvoro.android.zcjb.view.vip.out.area;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.model.bean.response.CustomerOutResModel;
import com.ixvoro.android.zcjb.view.vip.out.area.detail.CustomerAreaDetailActivity;

import java.util.List;

import org.joda.time.DateTime;

public class CustomerAreaDivisionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private final LayoutInflater inflater;
    /**
     * The list given to setData is stored, not copied, so appendData adds later pages into that
     * same caller-owned list object.
     */
    private List<CustomerOutResModel> items;


    /**
     * Each adapter instance keeps its own range. The click handler reads whichever range the
     * latest setData or appendData on this adapter stored.
     */
    DateTime startDate;
    DateTime endDate;

    public CustomerAreaDivisionAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the whole list and range and redraws every row. A null list makes the adapter show
     * zero rows.
     */
    public void setData(List<CustomerOutResModel> items, DateTime startDateIn, DateTime endDateIn) {
        endDate = endDateIn;
        startDate = startDateIn;
        this.items = items;
        notifyDataSetChanged();
    }

    public void appendData(List<CustomerOutResModel> items, DateTime startDateIn, DateTime endDateIn) {
        endDate = endDateIn;
        startDate = startDateIn;
        // If setData has not yet stored a list, or the new page is null, only the dates change and
        // no rows are added or redrawn.
        if (this.items != null && items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.view_customer_reconciliation_item, parent, false);
        return new CustomerListItemHolder(itemView);
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns CustomerListItemHolder, whatever
     * the viewType.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CustomerListItemHolder) holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list, from before any setData or after setData(null, ...), reports zero rows, so
        // onBindViewHolder is never asked for one.
        return items == null ? 0 : items.size();
    }


    class CustomerListItemHolder extends RecyclerView.ViewHolder {
        /**
         * Set by bind on every rebind of a recycled holder, so the click listener opens whichever
         * customer the row shows now.
         */
        CustomerOutResModel item;

        @BindView(R.id.view_customer_reconciliation_name)
        TextView nameTv;
        @BindView(R.id.view_customer_reconciliation_out)
        TextView outNumberTv;
        @BindView(R.id.view_customer_reconciliation_fee)
        TextView feeNumberTv;


        CustomerListItemHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // The listener is attached once per holder. It reads item, startDate and endDate when
            // the row is tapped, not when it is created.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CustomerAreaDetailActivity.open(startDate, endDate, item);
                }
            });
        }

        public void bind(CustomerOutResModel item) {
            this.item = item;
            nameTv.setText(item.cusName);
            // Prefixing an empty string makes the argument a String, so the CharSequence overload
            // of setText is used.
            outNumberTv.setText("" + item.sendNum);//件数
            feeNumberTv.setText("" + item.provinceCount);//涉及省份
        }
    }

}
