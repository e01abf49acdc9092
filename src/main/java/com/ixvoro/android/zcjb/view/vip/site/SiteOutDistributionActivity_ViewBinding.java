/*
 * Connects the activity's layout views to its fields and routes clicks on seven of them to
 * SiteOutDistributionActivity.onClick through debounced listeners. The constructor looks up every
 * view by ID and stores the clickable ones. unbind later uses those stored views to null the
 * activity's fields and detach the listeners. The binding is single-use: after unbind the target
 * is cleared and a second call throws.
 */
package com.ixvoro.android.zcjb.view.vip.site;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.github.mikephil.charting.charts.CombinedChart;

/**
 * unbind depends on the constructor having stored every clickable view, so a new clickable field
 * needs both a stored reference and its own cleanup line.
 */
public class SiteOutDistributionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used there to detect a repeated call.
     */
    private SiteOutDistributionActivity target;

    /**
     * These views are held only so unbind can remove the listeners the constructor installed on
     * them.
     */
    private View dateViewClick;
    private View lastViewClick;
    private View nextViewClick;
    private View weightRegionViewClick;
    private View provinceViewClick;
    private View searchViewClick;
    private View phoneViewClick;

    @UiThread
    public SiteOutDistributionActivity_ViewBinding(SiteOutDistributionActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_site_out_distribution_toolbar, "field 'toolbar'", Toolbar.class);
        // Clickable views are first fetched as plain View, then cast for the field, so the same
        // object serves both as the field value and as the listener host.
        View dateView = Utils.findRequiredView(source, R.id.activity_site_out_distribution_dateTV, "field 'dateTV' and method 'onClick'");
        target.dateTV = Utils.castView(dateView, R.id.activity_site_out_distribution_dateTV, "field 'dateTV'", TextView.class);
        dateViewClick = dateView;
        // Each listener is a ButterKnife DebouncingOnClickListener, so rapid repeated taps do not
        // reach onClick several times, and all seven forward to the same onClick, which tells them
        // apart by ID.
        dateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View lastView = Utils.findRequiredView(source, R.id.activity_site_out_distribution_lastIV, "field 'lastIV' and method 'onClick'");
        target.lastIV = Utils.castView(lastView, R.id.activity_site_out_distribution_lastIV, "field 'lastIV'", ImageView.class);
        lastViewClick = lastView;
        lastView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View nextView = Utils.findRequiredView(source, R.id.activity_site_out_distribution_nextIV, "field 'nextIV' and method 'onClick'");
        target.nextIV = Utils.castView(nextView, R.id.activity_site_out_distribution_nextIV, "field 'nextIV'", ImageView.class);
        nextViewClick = nextView;
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View weightRegionView = Utils.findRequiredView(source, R.id.activity_site_out_distribution_weightRegionTV, "field 'weightRegionTV' and method 'onClick'");
        target.weightRegionTV = Utils.castView(weightRegionView, R.id.activity_site_out_distribution_weightRegionTV, "field 'weightRegionTV'", TextView.class);
        weightRegionViewClick = weightRegionView;
        weightRegionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View provinceView = Utils.findRequiredView(source, R.id.activity_site_out_distribution_provinceTV, "field 'provinceTV' and method 'onClick'");
        target.provinceTV = Utils.castView(provinceView, R.id.activity_site_out_distribution_provinceTV, "field 'provinceTV'", TextView.class);
        provinceViewClick = provinceView;
        provinceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View searchView = Utils.findRequiredView(source, R.id.activity_site_out_distribution_searchBtn, "field 'searchBtn' and method 'onClick'");
        target.searchBtn = Utils.castView(searchView, R.id.activity_site_out_distribution_searchBtn, "field 'searchBtn'", Button.class);
        searchViewClick = searchView;
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View phoneView = Utils.findRequiredView(source, R.id.activity_site_out_distribution_phoneIV, "field 'phoneIV' and method 'onClick'");
        target.phoneIV = Utils.castView(phoneView, R.id.activity_site_out_distribution_phoneIV, "field 'phoneIV'", ImageView.class);
        phoneViewClick = phoneView;
        phoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The chart takes no click handler, so it is only assigned to its field and not kept for
        // cleanup.
        target.combinedChart = Utils.findRequiredViewAsType(source, R.id.activity_site_out_distribution_combinedChart, "field 'combinedChart'", CombinedChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SiteOutDistributionActivity target = this.target;
        // A second unbind fails here before touching anything, since target is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared before the field cleanup, so even a failure further down leaves
        // the binding marked as used.
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbind.
        target.toolbar = null;
        target.dateTV = null;
        target.lastIV = null;
        target.nextIV = null;
        target.weightRegionTV = null;
        target.provinceTV = null;
        target.searchBtn = null;
        target.phoneIV = null;
        target.combinedChart = null;

        // Each stored view loses its listener and is then dropped, so neither side keeps a
        // reference to the other.
        dateViewClick.setOnClickListener(null);
        dateViewClick = null;
        lastViewClick.setOnClickListener(null);
        lastViewClick = null;
        nextViewClick.setOnClickListener(null);
        nextViewClick = null;
        weightRegionViewClick.setOnClickListener(null);
        weightRegionViewClick = null;
        provinceViewClick.setOnClickListener(null);
        provinceViewClick = null;
        searchViewClick.setOnClickListener(null);
        searchViewClick = null;
        phoneViewClick.setOnClickListener(null);
        phoneViewClick = null;
    }
}
