/*
 * Connects UnsignNewActivity's annotated fields and click handler to the views of a given root
 * view, and undoes that connection on unbind. The constructor looks up each required view, casts
 * it to the field's type and stores it on the activity. Each of the six clickable views gets a
 * listener that forwards to the activity's onClick. Those views are also kept here so unbind can
 * detach their listeners.
 */
package com.ixvoro.android.zcjb.view.operation.sign;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class UnsignNewActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null afterwards marks the bindings as
     * released.
     */
    private UnsignNewActivity target;

    /**
     * Kept only so unbind can remove the click listeners; reset, sure and search have no matching
     * field on the activity.
     */
    private View tomorrowView;
    private View threeView;
    private View weekView;
    private View resetView;
    private View sureView;
    private View searchView;

    @UiThread
    public UnsignNewActivity_ViewBinding(final UnsignNewActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description is used in the exception message if the view is missing or not of
        // the expected class.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_unsign_toolbar, "field 'toolbar'", Toolbar.class);
        target.planSignTv = Utils.findRequiredViewAsType(source, R.id.activity_unsign_plan_sign, "field 'planSignTv'", TextView.class);
        target.planArriveTv = Utils.findRequiredViewAsType(source, R.id.activity_unsign_plan_arrive, "field 'planArriveTv'", TextView.class);
        target.firstPlanDeliveryTv = Utils.findRequiredViewAsType(source, R.id.activity_unsign_first_plan_delivery, "field 'firstPlanDeliveryTv'", TextView.class);
        target.secondPlanDeliveryTV = Utils.findRequiredViewAsType(source, R.id.activity_unsign_second_plan_delivery, "field 'secondPlanDeliveryTV'", TextView.class);
        target.otherPlanDeliveryTV = Utils.findRequiredViewAsType(source, R.id.activity_unsign_other_plan_delivery, "field 'otherPlanDeliveryTV'", TextView.class);
        target.firstPlanSignTv = Utils.findRequiredViewAsType(source, R.id.activity_unsign_first_plan_sign, "field 'firstPlanSignTv'", TextView.class);
        target.secondPlanSignTV = Utils.findRequiredViewAsType(source, R.id.activity_unsign_second_plan_sign, "field 'secondPlanSignTV'", TextView.class);
        target.otherPlanSignTV = Utils.findRequiredViewAsType(source, R.id.activity_unsign_other_plan_sign, "field 'otherPlanSignTV'", TextView.class);
        target.searchLl = Utils.findRequiredViewAsType(source, R.id.activity_unsign_searchLl, "field 'searchLl'", LinearLayout.class);
        // Found first as a plain View so the same reference can serve both the field cast and the
        // listener.
        view = Utils.findRequiredView(source, R.id.activity_unsign_search_tor, "field 'tomorrowTv' and method 'onClick'");
        target.tomorrowTv = Utils.castView(view, R.id.activity_unsign_search_tor, "field 'tomorrowTv'", TextView.class);
        tomorrowView = view;
        // The debouncing listener suppresses rapid repeat clicks before passing the tapped view to
        // onClick, which dispatches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_unsign_search_three, "field 'threeTv' and method 'onClick'");
        target.threeTv = Utils.castView(view, R.id.activity_unsign_search_three, "field 'threeTv'", TextView.class);
        threeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_unsign_search_week, "field 'weekTv' and method 'onClick'");
        target.weekTv = Utils.castView(view, R.id.activity_unsign_search_week, "field 'weekTv'", TextView.class);
        weekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Reset, sure and search have no field on the activity, so they are looked up only to
        // attach the click handler.
        view = Utils.findRequiredView(source, R.id.activity_unsign_search_reset, "method 'onClick'");
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_unsign_search_sure, "method 'onClick'");
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_unsign_search, "method 'onClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UnsignNewActivity target = this.target;
        // A second unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call hits the check above.
        this.target = null;

        // Nulling the activity's view fields lets the views be released while the activity object
        // lives on.
        target.toolbar = null;
        target.planSignTv = null;
        target.planArriveTv = null;
        target.firstPlanDeliveryTv = null;
        target.secondPlanDeliveryTV = null;
        target.otherPlanDeliveryTV = null;
        target.firstPlanSignTv = null;
        target.secondPlanSignTV = null;
        target.otherPlanSignTV = null;
        target.searchLl = null;
        target.tomorrowTv = null;
        target.threeTv = null;
        target.weekTv = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks into the activity.
        tomorrowView.setOnClickListener(null);
        tomorrowView = null;
        threeView.setOnClickListener(null);
        threeView = null;
        weekView.setOnClickListener(null);
        weekView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        sureView.setOnClickListener(null);
        sureView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
