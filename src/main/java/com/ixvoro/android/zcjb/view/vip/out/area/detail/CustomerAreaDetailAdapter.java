/*
 * Lists destination entries for the detail screen, one row per entry, each showing its destination
 * name, quantity and ratio. setData swaps in a new list and redraws every row; rows are inflated
 * from one layout and filled by the holder's bind method.
 */
package com.ixvoro.android.zcjb.view.vip.out.area.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.model.bean.response.CusDestRatioResModel;

import java.util.List;

public class CustomerAreaDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Null until setData runs; getItemCount then reports zero, so no row is ever bound against a
     * null list.
     */
    private List<CusDestRatioResModel> items;

    public CustomerAreaDetailAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<CusDestRatioResModel> itemList) {
        // Keeps the caller's list reference and redraws all rows, with no tracking of which items
        // changed.
        this.items = itemList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomerListItemHolder(inflater.inflate(R.layout.view_customer_reconciliation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        CustomerListItemHolder customerViewHolder = (CustomerListItemHolder) holder;
        customerViewHolder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class CustomerListItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_customer_reconciliation_name)
        TextView nameTv;
        @BindView(R.id.view_customer_reconciliation_out)
        TextView outNumberTv;
        @BindView(R.id.view_customer_reconciliation_fee)
        TextView feeNumberTv;

        CusDestRatioResModel item;

        CustomerListItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        @SuppressLint("SetTextI18n")
        public void bind(CusDestRatioResModel item) {
            this.item = item;
            nameTv.setText(item.dest);
            // The quantity is turned into text by string concatenation, and the ratio is shown
            // with a percent sign, so a ratio of 12 reads 12%.
            outNumberTv.setText(item.quantity + "");
            feeNumberTv.setText(item.ratio + "%");
        }
    }
}
