/*
 * Binds IndexItem rows into layout_index_item. An empty indexType or reachCircumstances is shown
 * as "--", and a null item leaves the row untouched.
 */
package com.ixvoro.android.zcjb.activity.first;

import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.databinding.LayoutIndexItemBinding;
import com.ixvoro.android.zcjb.model.bean.response.IndexItem;
import com.ixvoro.android.zcjb.view.recyclerview.BindingAdapter;

public class IndexBindingAdapter extends BindingAdapter<LayoutIndexItemBinding, IndexItem> {
    public IndexBindingAdapter() {
        super(R.layout.layout_index_item);
    }

    @Override
    public void bindItem(LayoutIndexItemBinding viewDataBinding, int position) {
        bindIndexItem(viewDataBinding, position);
    }

    public void bindIndexItem(LayoutIndexItemBinding binding, int position) {
        IndexItem item = getItem(position);

        if (item == null) {
            return;
        }
        binding.a.setText(TextUtils.isEmpty(item.indexType) ? "--" : item.indexType);
        binding.c.setText(TextUtils.isEmpty(item.reachCircumstances) ? "--" : item.reachCircumstances);
        // A score of -1 means no score and shows as "--", while totalScore is always shown.
        // Example: score 8 with total 10 gives "8/10", and score -1 gives "--/10".
        binding.b.setText(new StringBuilder().append(item.score == -1 ? "--" : String.valueOf(item.score)).append("/").append(String.valueOf(item.totalScore)).toString());
    }
}
