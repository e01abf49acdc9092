/*
 * Connects CourierListSiteActivity's five view fields to the views with the matching ids inside
 * source, cast to each field's type. The constructor fills the fields. unbind clears them and
 * drops the target reference, so the activity stops holding its views.
 */
package com.ixvoro.android.zcjb.activity.mysite.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.MyRecyclerView;
import com.ixvoro.android.zcjb.view.ZCJBPullToRefreshLayout;
import com.ixvoro.android.zcjb.view.ZCJBSearchView;

public class CourierListSiteActivity_ViewBinding implements Unbinder {
    private CourierListSiteActivity target;

    @UiThread
    public CourierListSiteActivity_ViewBinding(CourierListSiteActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the id is missing or the
        // view has another type.
        target.clToolbar = Utils.findRequiredViewAsType(source, R.id.activity_courier_list_toolbar, "field 'clToolbar'", Toolbar.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.activity_courier_list_searchView, "field 'searchView'", ZCJBSearchView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_courier_list_recycler_view, "field 'mRecyclerView'", MyRecyclerView.class);
        target.recyclerViewParentLayout = Utils.findRequiredViewAsType(source, R.id.activity_courier_list_recyclerViewParentLayout, "field 'recyclerViewParentLayout'", ZCJBPullToRefreshLayout.class);
        target.myCourierTv = Utils.findRequiredViewAsType(source, R.id.activity_courier_list_my_courier, "field 'myCourierTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourierListSiteActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clToolbar = null;
        target.searchView = null;
        target.mRecyclerView = null;
        target.recyclerViewParentLayout = null;
        target.myCourierTv = null;
    }
}
