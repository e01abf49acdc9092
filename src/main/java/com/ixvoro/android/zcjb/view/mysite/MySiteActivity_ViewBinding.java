/*
 * Binds the site screen's views into MySiteActivity's fields and sends clicks on the two district
 * rows to its onClick. unbind undoes all of this. The constructor needs an inflated view tree that
 * holds every listed id. unbind may run only once, and afterwards the activity's fields are null.
 */
package com.ixvoro.android.zcjb.view.mysite;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class MySiteActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    private MySiteActivity target;

    /**
     * Kept only so unbind can detach the click listener from the response-district row.
     */
    private View responseDistrictView;
    private View notResponseDistrictView;

    public MySiteActivity_ViewBinding(final MySiteActivity target, View source) {
        this.target = target;

        View view;
        target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.activity_my_site_tvName, "field 'tvSiteName'", TextView.class);
        target.tvSiteContact = Utils.findRequiredViewAsType(source, R.id.activity_my_site_tvContact, "field 'tvSiteContact'", TextView.class);
        target.tvSiteResponsible = Utils.findRequiredViewAsType(source, R.id.activity_my_site_tvResponsible, "field 'tvSiteResponsible'", TextView.class);
        target.tvSitePhoneNumber = Utils.findRequiredViewAsType(source, R.id.activity_my_site_tvPhone, "field 'tvSitePhoneNumber'", TextView.class);
        target.tvSiteAddress = Utils.findRequiredViewAsType(source, R.id.activity_my_site_tvAddress, "field 'tvSiteAddress'", TextView.class);
        // The row is fetched as a plain View because it is both a field and a click source.
        // castView then checks that it is a RelativeLayout and fails with the quoted description
        // if it is not.
        view = Utils.findRequiredView(source, R.id.activity_my_site_rlResponseDistrict, "field 'rlResponseDistrict' and method 'onClick'");
        target.rlResponseDistrict = Utils.castView(view, R.id.activity_my_site_rlResponseDistrict, "field 'rlResponseDistrict'", RelativeLayout.class);
        responseDistrictView = view;
        // The debouncing listener drops a repeat click that comes before the previous one has been
        // handled. Both rows call the same onClick, which tells them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_my_site_rlNotResponseDistrict, "field 'rlNotResponseDistrict' and method 'onClick'");
        target.rlNotResponseDistrict = Utils.castView(view, R.id.activity_my_site_rlNotResponseDistrict, "field 'rlNotResponseDistrict'", RelativeLayout.class);
        notResponseDistrictView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsing = Utils.findRequiredViewAsType(source, R.id.activity_my_site_collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
    }

    @Override
    public void unbind() {
        MySiteActivity target = this.target;
        // Guards against a second unbind, which would otherwise reach the already cleared fields
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSiteName = null;
        target.tvSiteContact = null;
        target.tvSiteResponsible = null;
        target.tvSitePhoneNumber = null;
        target.tvSiteAddress = null;
        target.rlResponseDistrict = null;
        target.rlNotResponseDistrict = null;
        target.toolbar = null;
        target.collapsing = null;

        // Removing the listeners frees the anonymous classes that capture the activity, so the
        // views stop referring to it.
        responseDistrictView.setOnClickListener(null);
        responseDistrictView = null;
        notResponseDistrictView.setOnClickListener(null);
        notResponseDistrictView = null;
    }
}
