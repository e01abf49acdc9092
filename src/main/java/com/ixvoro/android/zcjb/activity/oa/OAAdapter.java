/*
 * Renders OA news items into layout_oa_item rows and marks an item read when its row is tapped.
 * The generic bindItem and onItemClick hooks from BindingAdapter cast the binding to
 * LayoutOaItemBinding and hand off to renderNews and the typed onItemClick. Title colour depends
 * on the emergency and read flags, with read items using the 55-prefixed colour variants.
 * Subclasses supply onNewsClick; once it returns, the item is flagged read and its row is rebound
 * so renderNews applies the read colours.
 */
package com.ixvoro.android.zcjb.activity.oa;

import android.annotation.SuppressLint;

import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.databinding.LayoutOaItemBinding;
import com.ixvoro.android.zcjb.model.bean.response.OANewsResModel;
import com.ixvoro.android.zcjb.view.recyclerview.BindingAdapter;

import org.joda.time.DateTime;

public abstract class OAAdapter extends BindingAdapter{

    public OAAdapter() {
        super(R.layout.layout_oa_item);
    }

    @Override
    public void onItemClick(ViewDataBinding vh, int position) {
        onItemClick((LayoutOaItemBinding) vh, position);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(ViewDataBinding vh, int position) {
        renderNews((LayoutOaItemBinding) vh, position);
    }

    @SuppressLint("SetTextI18n")
    public void renderNews(LayoutOaItemBinding vh, int position) {
        // If getItem gives null, the method returns before touching any view, so the row keeps
        // whatever it showed before.
        OANewsResModel item = (OANewsResModel) getItem(position);
        if (item == null) {
            return;
        }
        vh.titleView.setText(item.getNewsTitle());
        if (item.isEmergency()) {
            vh.titleView.setTextColor(item.isRead() ? vh.getRoot().getResources().getColor(R.color.COLOR_55D23D38) : vh.getRoot().getResources().getColor(R.color.COLOR_D23D38));
        } else {
            vh.titleView.setTextColor(item.isRead() ? vh.getRoot().getResources().getColor(R.color.COLOR_5522261E) : vh.getRoot().getResources().getColor(R.color.COLOR_22261E));
        }
        // Without a creation date a dashed placeholder follows the fixed prefix instead of a
        // formatted timestamp.
        if (item.getNewsCreateDate() != null) {
            vh.dateTimeView.setText("发布时间：" + new DateTime(item.getNewsCreateDate()).toString("YYYY-MM-dd HH:mm:ss"));
        } else {
            vh.dateTimeView.setText("发布时间：----");
        }
        vh.dateTimeView.setTextColor(item.isRead() ? vh.getRoot().getResources().getColor(R.color.COLOR_5522261E) : vh.getRoot().getResources().getColor(R.color.COLOR_22261E));
    }

    public void onItemClick(LayoutOaItemBinding vh, int position) {
        OANewsResModel item = (OANewsResModel) getItem(position);
        if (item != null) {
            onNewsClick(item, position);
            // The read flag is set only after onNewsClick, so the callback still sees the item's
            // previous read state.
            item.setRead(true);
            // Rebinding this one position makes renderNews switch the title and date to the read
            // colours.
            notifyItemChanged(position);
        }
    }

    public abstract void onNewsClick(OANewsResModel item, int position);


}
