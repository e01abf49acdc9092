/*
 * Binds IndexItem rows into layout_index_item views, showing -- for a missing type or circumstance
 * text.
 */
package com.ixvoro.android.zcjb.view.first;

import android.text.TextUtils;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.databinding.LayoutIndexItemBinding;
import com.ixvoro.android.zcjb.model.bean.response.IndexItem;
import com.ixvoro.android.zcjb.view.widget.recyclerview.BindingAdapter;

public class IndexBindingAdapter extends BindingAdapter<LayoutIndexItemBinding, IndexItem> {

    public IndexBindingAdapter() {
        super(R.layout.layout_index_item);
    }

    @Override
    public void bindItem(LayoutIndexItemBinding binding, int position) {
        // A null item leaves the row as it was. A score of 8 out of 10 shows 8/10; an unscored
        // item out of 10 shows --/10.
        IndexItem item = getItem(position);
        if (item == null) {
            return;
        }
        binding.tvIndexType.setText(TextUtils.isEmpty(item.indexType) ? "--" : item.indexType);
        binding.tvReachCircumstances.setText(TextUtils.isEmpty(item.reachCircumstances) ? "--" : item.reachCircumstances);
        // a score of -1 means no score yet
        binding.tvScore.setText((item.score != -1 ? String.valueOf(item.score) : "--").concat("/").concat(String.valueOf(item.totalScore)));
    }
}
