/*
 * Wires the views of the invalid-sign detail screen into the fields of an
 * InValidSignDetailActivity and sends taps on five of them to the activity's single onClick
 * method. The constructor looks up each view by id in the source view, casts it to the field's
 * type and stores it on the target. It also keeps each clickable view privately, so that unbind
 * can detach the listeners after the target's fields are nulled. unbind may run only once, because
 * the first call clears the target and a second call then throws.
 */
package com.ixvoro.android.zcjb.activity.operation.invalidsign.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InValidSignDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
     */
    private InValidSignDetailActivity target;

    /**
     * These five references exist only so unbind can remove the click listeners, since the
     * matching target fields are nulled before the listeners are detached.
     */
    private View lastIVView;
    private View dateTVView;
    private View nextIVView;
    private View mTxtDayView;
    private View mTxtMonthView;

    /**
     * Each findRequired lookup throws if the id is absent from the source view, so the layout must
     * contain every id below; the quoted text names the field in that error message.
     */
    @UiThread
    public InValidSignDetailActivity_ViewBinding(InValidSignDetailActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_in_valid_sign_toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.activity_in_valid_sign_lastIV, "field 'lastIV' and method 'onClick'");
        target.lastIV = Utils.castView(view, R.id.activity_in_valid_sign_lastIV, "field 'lastIV'", ImageView.class);
        lastIVView = view;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so one quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same onClick, which must tell them apart by
                // v.getId().
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_in_valid_sign_dateTV, "field 'dateTV' and method 'onClick'");
        target.dateTV = Utils.castView(view, R.id.activity_in_valid_sign_dateTV, "field 'dateTV'", TextView.class);
        dateTVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_in_valid_sign_nextIV, "field 'nextIV' and method 'onClick'");
        target.nextIV = Utils.castView(view, R.id.activity_in_valid_sign_nextIV, "field 'nextIV'", ImageView.class);
        nextIVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_in_valid_sign_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.numTV = Utils.findRequiredViewAsType(source, R.id.activity_in_valid_sign_numTV, "field 'numTV'", TextView.class);
        target.courierTitleTV = Utils.findRequiredViewAsType(source, R.id.activity_in_valid_sign_courierTitleTV, "field 'courierTitleTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txtDay, "field 'mTxtDay' and method 'onClick'");
        target.mTxtDay = Utils.castView(view, R.id.txtDay, "field 'mTxtDay'", TextView.class);
        mTxtDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtMonth, "field 'mTxtMonth' and method 'onClick'");
        target.mTxtMonth = Utils.castView(view, R.id.txtMonth, "field 'mTxtMonth'", TextView.class);
        mTxtMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.smlRefresh = Utils.findRequiredViewAsType(source, R.id.smlRefresh, "field 'smlRefresh'", SmartRefreshLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        InValidSignDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else so that any later call fails at the check
        // above instead of nulling fields twice.
        this.target = null;

        target.toolbar = null;
        target.lastIV = null;
        target.dateTV = null;
        target.nextIV = null;
        target.recyclerView = null;
        target.numTV = null;
        target.courierTitleTV = null;
        target.mTxtDay = null;
        target.mTxtMonth = null;
        target.smlRefresh = null;

        // Each anonymous listener captured the activity, so removing it stops these views from
        // keeping the activity reachable after unbinding.
        lastIVView.setOnClickListener(null);
        lastIVView = null;
        dateTVView.setOnClickListener(null);
        dateTVView = null;
        nextIVView.setOnClickListener(null);
        nextIVView = null;
        mTxtDayView.setOnClickListener(null);
        mTxtDayView = null;
        mTxtMonthView.setOnClickListener(null);
        mTxtMonthView = null;
    }
}
