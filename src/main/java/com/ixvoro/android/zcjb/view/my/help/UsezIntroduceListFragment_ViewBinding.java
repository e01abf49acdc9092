/*
 * Gives UsezIntroduceListFragment its recyclerView, found by a list id different from the other
 * help fragment's. A missing view, or one that is not a MyRecyclerView, makes the constructor
 * throw.
 */
package com.ixvoro.android.zcjb.view.my.help;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.widget.MyRecyclerView;

public class UsezIntroduceListFragment_ViewBinding implements Unbinder {
    private UsezIntroduceListFragment target;

    @UiThread
    public UsezIntroduceListFragment_ViewBinding(UsezIntroduceListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_use_introduce_recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UsezIntroduceListFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
