/*
 * Fills each row of the arrival-port list. BindingAdapter's bindItem hook hands over the row
 * binding, which is cast to the arrival-port item binding and filled from the item at that
 * position.
 */
package com.ixvoro.android.zcjb.activity.first.arrival_port;

import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.zcjb.databinding.LayoutArrivalPortItemBinding;
import com.ixvoro.android.zcjb.model.bean.response.ArrivalPortItemModel;
import com.ixvoro.android.zcjb.view.recyclerview.BindingAdapter;

public class ArrivalPortDetailAdapter extends BindingAdapter {

    public ArrivalPortDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void bindItem(ViewDataBinding binding, int position) {
        // Only valid when the adapter was built with the arrival-port item layout; any other
        // layout makes this cast throw.
        bindItemView((LayoutArrivalPortItemBinding) binding, position);
    }

    public void bindItemView(LayoutArrivalPortItemBinding binding, int position) {
        ArrivalPortItemModel item = (ArrivalPortItemModel) getItem(position);
        // A null item leaves the row's views showing whatever they held before.
        if (item == null) {
            return;
        }
        // Null or empty scan times show "--".
        binding.endDateView.setText(TextUtils.isEmpty(item.scanEndTime) ? "--" : item.scanEndTime);
        binding.startDateView.setText(!TextUtils.isEmpty(item.scanStartTime) ? item.scanStartTime : "--");
        binding.tipView.setText(item.dispBatch);
        // count goes through String.valueOf because setText with an int would be read as a string
        // resource id.
        binding.countView.setText(String.valueOf(item.count));
    }
}
