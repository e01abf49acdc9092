/*
 * Attaches the fragment's recycler view field to the view with id
 * fragment_use_introduce_recyclerView inside the given root, and detaches it on unbind. A missing
 * id or a view of another type makes the lookup throw.
 */
package com.ixvoro.android.zcjb.activity.my.help;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.MyRecyclerView;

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
        // Unbinding twice throws; the target reference is cleared first, then its field is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
