/*
 * Shows a list of customer bill beans in a RecyclerView, one row per bill, and opens the bill
 * detail screen when a row is tapped. setList replaces the backing list and appendList grows it in
 * place; both redraw every row through notifyDataSetChanged. Each holder receives the adapter's
 * dateType at creation and sends it to the detail screen together with the tapped bill's id and
 * customer code. Because a holder keeps the bill it was last bound to, a tap always refers to the
 * row currently shown, even after recycling.
 */
package com.ixvoro.android.zcjb.view.customer.billnum.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.bean.CustomerBillUIBean;
import com.ixvoro.android.zcjb.view.customer.bill.detail.CustomerBillDetailActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;

import java.util.List;

public class CustomerOutputStateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;

    /**
     * Null until setList runs, and the adapter then reports zero items. The list is held by
     * reference, so appendList adds into the very list passed to setList.
     */
    private List<CustomerBillUIBean> billList;

    /**
     * Fixed at construction and handed to every holder, which forwards it as page_date_type.
     */
    private int dateType;

    public CustomerOutputStateListAdapter(Context context,int dateType) {
        this.dateType = dateType;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setList(List<CustomerBillUIBean> data) {
        billList = data;
        notifyDataSetChanged();
    }

    /**
     * Does nothing before setList has supplied a list or when data is null; e.g. appending 10
     * bills to 20 shown gives 30 rows.
     */
    public void appendList(List<CustomerBillUIBean> data) {
        if (billList != null && data != null) {
            billList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomerOutputStateListItemHolder(inflater.inflate(R.layout.view_customer_output_state_list_item, parent, false),dateType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        CustomerOutputStateListItemHolder holder = (CustomerOutputStateListItemHolder) viewHolder;
        holder.bind(billList.get(position));
    }

    @Override
    public int getItemCount() {
        return billList == null ? 0 : billList.size();
    }


    static class CustomerOutputStateListItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_customer_output_state_list_item_numTv)
        TextView numTv;
        @BindView(R.id.view_customer_output_state_list_item_sendNameTv)
        TextView sendNameTv;
        @BindView(R.id.view_customer_output_state_list_item_receiveNameTv)
        TextView receiveNameTv;
        @BindView(R.id.view_customer_output_state_list_item_expressNameTv)
        TextView expressNameTv;

        /**
         * Reassigned on each bind, so the listener installed once in the constructor reads the
         * row's current bill as holders are reused.
         */
        CustomerBillUIBean bill;

        CustomerOutputStateListItemHolder(View itemView,int dateType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //单击查看运单详情
                    Bundle bundle = new Bundle();
                    // The detail screen gets the bill id, the customer code and the list's date
                    // type as extras.
                    bundle.putString("bill_id", bill.id);
                    bundle.putString("customer_id", bill.customerCode);
                    bundle.putInt("page_date_type", dateType);
                    ActivityStack.jump().setTarget(CustomerBillDetailActivity.class).setExtras(bundle).start();
                }
            });
        }

        public void bind(CustomerBillUIBean bill) {
            this.bill = bill;
            numTv.setText(bill.id);
            sendNameTv.setText(bill.sendName);
            receiveNameTv.setText(bill.receiveName);
            // The fourth label displays the bill's first send time.
            expressNameTv.setText(bill.firstSendTime);
        }
    }
}
