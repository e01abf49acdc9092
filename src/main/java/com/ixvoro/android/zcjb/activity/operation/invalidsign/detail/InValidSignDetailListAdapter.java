/*
 * Supplies the rows of the invalid-sign detail list. The base adapter calls buildViewHolder, which
 * inflates view_valid_sign_detail_item and wraps the row in an InValidSignItemViewHolder. Each
 * holder binds its text views and fills them from one item, writing the name only when the hosting
 * activity reports that it has a request model.
 */
package com.ixvoro.android.zcjb.activity.operation.invalidsign.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.adapter.BaseRecyclerAapter;
import com.ixvoro.android.zcjb.activity.base.adapter.BaseViewHolder;
import com.ixvoro.android.zcjb.model.bean.response.InValidSignDetailResModel;

public class InValidSignDetailListAdapter extends BaseRecyclerAapter {

    public InValidSignDetailListAdapter(Context context) {
        super(context);

    }

    public InValidSignItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving the attaching to the RecyclerView.
        View view = inflater.inflate(R.layout.view_valid_sign_detail_item, parent, false);
        return new InValidSignItemViewHolder(view);
    }

    @Override
    public BaseViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    static class InValidSignItemViewHolder extends BaseViewHolder<InValidSignDetailResModel.ZcjbInvalidSignItemResModel> {

        private InValidSignDetailResModel.ZcjbInvalidSignItemResModel item;

        @BindView(R.id.view_in_valid_sign_detail_item_waybillCodeTV)
        TextView codeTV;
        @BindView(R.id.view_in_valid_sign_detail_item_nameTV)
        TextView nameTV;

        InValidSignDetailActivity activity;

        InValidSignItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The row's context must be the InValidSignDetailActivity itself, otherwise this cast
            // throws ClassCastException; bind later asks the activity whether to show names.
            activity = (InValidSignDetailActivity) view.getContext();
        }

        @Override
        public void bind(InValidSignDetailResModel.ZcjbInvalidSignItemResModel item) {
            this.item = item;
            codeTV.setText(item.billCode);
            if (activity.hasRequestModel()) {
                nameTV.setText(item.signManName);
            }
        }
    }
}
