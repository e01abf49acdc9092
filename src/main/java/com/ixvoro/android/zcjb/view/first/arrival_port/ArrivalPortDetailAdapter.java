/*
 * Fills one arrival-port row from the item at a position: the two scan times, the dispatch batch
 * and the count.
 */
package com.ixvoro.android.zcjb.view.first.arrival_port;

import android.text.TextUtils;

import com.ixvoro.android.zcjb.databinding.LayoutArrivalPortItemBinding;
import com.ixvoro.android.zcjb.model.bean.response.ArrivalPortItemModel;
import com.ixvoro.android.zcjb.view.widget.recyclerview.BindingAdapter;

public class ArrivalPortDetailAdapter extends BindingAdapter<LayoutArrivalPortItemBinding, ArrivalPortItemModel> {

    public ArrivalPortDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void bindItem(LayoutArrivalPortItemBinding binding, int position) {
        ArrivalPortItemModel item = getItem(position);
        // A null item returns early and leaves the recycled row showing whatever was bound to it
        // last.
        if (item == null) {
            return;
        }
        // Empty or null scan times show "--" instead of blank text; the start time gets the same
        // treatment on the next line.
        binding.tvScanEndTime.setText(TextUtils.isEmpty(item.scanEndTime) ? "--" : item.scanEndTime);
        binding.tvScanStartTime.setText(TextUtils.isEmpty(item.scanStartTime) ? "--" : item.scanStartTime);
        // Unlike the times, the batch has no "--" fallback, so an empty value shows as blank.
        binding.tvDispBatch.setText(item.dispBatch);
        // The count goes through String.valueOf, so a count of 7 is shown as the text "7".
        binding.tvCount.setText(String.valueOf(item.count));
    }
}
