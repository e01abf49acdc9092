/*
 * Feeds a RecyclerView with one row per customer, showing the name, send count and average weight.
 * setData replaces the list and remembers the date range, and addData appends a further page to
 * that same list. Tapping a row opens the per-customer distribution screen for the range last
 * given to setData. Each change calls notifyDataSetChanged, so the whole list is redrawn.
 */
package com.ixvoro.android.zcjb.view.vip.out.weight;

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
import com.ixvoro.android.zcjb.view.vip.customer.CustomerOutDistributionActivity;

import java.util.List;

import org.joda.time.DateTime;

public class CustomerWeightDivisionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<CustomerOutResModel> data;
    private final LayoutInflater inflater;
    /**
     * The range handed to row clicks is read when the click happens, not when the row was bound.
     */
    DateTime startDate;
    DateTime endDate;

    public CustomerWeightDivisionAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<CustomerOutResModel> data, DateTime startDate, DateTime endDate) {
        this.endDate = endDate;
        this.startDate = startDate;
        this.data = data;
        notifyDataSetChanged();
    }

    public void addData(List<CustomerOutResModel> data) {
        // Appending needs a list from setData first; before that, or for a null page, the call
        // does nothing. addAll grows the list object that setData received.
        if (this.data == null || data == null) {
            return;
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomerListItemHolder(inflater.inflate(R.layout.view_customer_reconciliation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CustomerListItemHolder) holder).bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        // There are zero rows until setData supplies a list.
        return data == null ? 0 : data.size();
    }

    class CustomerListItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_customer_reconciliation_name)
        TextView nameTv;

        @BindView(R.id.view_customer_reconciliation_out)
        TextView outNumberTv;

        @BindView(R.id.view_customer_reconciliation_fee)
        TextView feeNumberTv;

        CustomerOutResModel model;

        CustomerListItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // One listener serves the holder for its whole life and reads model at click time, so
            // a recycled holder opens the customer it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomerOutDistributionActivity.start(startDate,endDate,model.cusCode);
                }
            });
        }

        public void bind(CustomerOutResModel model) {
            this.model = model;
            nameTv.setText(model.cusName);
            // Concatenating with an empty string hands setText the value's text form.
            outNumberTv.setText(model.sendNum + "");
            feeNumberTv.setText(model.avgWeight + "");
        }

    }

}
