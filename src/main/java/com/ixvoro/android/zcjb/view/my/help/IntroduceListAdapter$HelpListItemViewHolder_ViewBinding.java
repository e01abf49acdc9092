/*
 * Fills the five view fields of IntroduceListAdapter.HelpListItemViewHolder from one inflated list
 * row, and clears them again in unbind. The holder's constructor runs this through
 * ButterKnife.bind before it touches titleLayout, so every field here must be set by then.
 */
package com.ixvoro.android.zcjb.view.my.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class IntroduceListAdapter$HelpListItemViewHolder_ViewBinding implements Unbinder {
    private IntroduceListAdapter.HelpListItemViewHolder target;

    @UiThread
    public IntroduceListAdapter$HelpListItemViewHolder_ViewBinding(IntroduceListAdapter.HelpListItemViewHolder target, View source) {
        this.target = target;

        // Lookups search only within source, the single row view, so each id resolves to a child
        // of that row.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.help_list_item_titleTv, "field 'titleTv'", TextView.class);
        target.answerTv = Utils.findRequiredViewAsType(source, R.id.help_list_item_answerTv, "field 'answerTv'", TextView.class);
        target.answerLayout = Utils.findRequiredViewAsType(source, R.id.help_list_item_answerLayout, "field 'answerLayout'", RelativeLayout.class);
        target.openImg = Utils.findRequiredViewAsType(source, R.id.help_list_item_openImg, "field 'openImg'", ImageView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.help_list_item_titleLayout, "field 'titleLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntroduceListAdapter.HelpListItemViewHolder target = this.target;
        // Unbinding twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.answerTv = null;
        target.answerLayout = null;
        target.openImg = null;
        target.titleLayout = null;
    }
}
