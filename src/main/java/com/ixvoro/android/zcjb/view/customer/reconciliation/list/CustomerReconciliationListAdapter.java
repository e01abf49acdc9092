/*
 * Feeds reconciliation rows to a RecyclerView, with one item layout per row showing the customer
 * name, out count and money. The fragment calls setData for a first page and appendData for later
 * pages. Both trigger a full notifyDataSetChanged rather than ranged updates.
 */
package com.ixvoro.android.zcjb.view.customer.reconciliation.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.model.bean.response.CusReconciliationResBean;

import java.util.List;

public class CustomerReconciliationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Holds the list passed to setData itself; appendData adds into that same list object, and
     * null means no rows.
     */
    private List<CusReconciliationResBean> reconciliations;

    public CustomerReconciliationListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<CusReconciliationResBean> reconciliations) {
        this.reconciliations = reconciliations;
        notifyDataSetChanged();
    }

    public void appendData(List<CusReconciliationResBean> list) {
        // Ignored until setData has supplied a non-null list, and a null page adds nothing.
        if (this.reconciliations != null && list != null) {
            this.reconciliations.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomerListItemHolder(inflater.inflate(R.layout.view_customer_reconciliation_item, parent,
                false));
    }

    /**
     * The cast holds because onCreateViewHolder only ever builds CustomerListItemHolder, whatever
     * the viewType is.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CustomerListItemHolder) holder).bind(reconciliations.get(position));
    }

    @Override
    public int getItemCount() {
        return reconciliations == null ? 0 : reconciliations.size();
    }

    static class CustomerListItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_customer_reconciliation_fee)
        TextView feeNumberTv;
        @BindView(R.id.view_customer_reconciliation_name)
        TextView nameTv;
        @BindView(R.id.view_customer_reconciliation_out)
        TextView outNumberTv;
        CusReconciliationResBean item;

        CustomerListItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        public void bind(CusReconciliationResBean item) {
            this.item = item;

            nameTv.setText(item.cusName);
            // Concatenating with "" turns the values into text, so setText shows them instead of
            // treating a value as a string resource id when it is an int.
            outNumberTv.setText(item.outCount + "");
            feeNumberTv.setText(item.money + "");
        }
    }
}
