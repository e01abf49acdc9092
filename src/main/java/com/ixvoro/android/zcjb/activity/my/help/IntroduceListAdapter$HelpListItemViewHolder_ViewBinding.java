/*
 * Binds the five views of one help list row (title text, answer text, answer container, expand
 * arrow and title container) into a row view holder, and releases them on unbind.
 */
package com.ixvoro.android.zcjb.activity.my.help;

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
        // Kept so that unbind knows which holder to clear.
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is absent from
        // the row layout or the view has the wrong type.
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
        // Guards against unbinding twice; the target reference is cleared before its fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the holder's view fields are null and must not be used.
        target.titleTv = null;
        target.answerTv = null;
        target.answerLayout = null;
        target.openImg = null;
        target.titleLayout = null;
    }
}
