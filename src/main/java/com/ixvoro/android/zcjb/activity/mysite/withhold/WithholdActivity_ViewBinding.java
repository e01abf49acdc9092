/*
 * Connects WithholdActivity to its layout. The constructor finds each view by id and requires it
 * to exist and to match the field's type. The previous-day button, the date text and the next-day
 * button each get a field and a click listener that forwards to onClick. The count, toolbar,
 * collapsing layout and list get fields only. unbind runs once, nulling every field and detaching
 * the three listeners.
 */
package com.ixvoro.android.zcjb.activity.mysite.withhold;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class WithholdActivity_ViewBinding implements Unbinder {
  private WithholdActivity target;

  /**
   * One reference per clickable view, kept only so unbind can remove its listener.
   */
  private View lastDateBtnView;

  private View dateTvView;

  private View nextDateTvView;

  @UiThread
  public WithholdActivity_ViewBinding(final WithholdActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view yields a message
    // about both bindings.
    view = Utils.findRequiredView(source, R.id.activity_withhold_lastDateBtn, "field 'lastDateBtn' and method 'onClick'");
    // castView checks that the found view is an ImageButton before storing it, and throws on any
    // other type.
    target.lastDateBtn = Utils.castView(view, R.id.activity_withhold_lastDateBtn, "field 'lastDateBtn'", ImageButton.class);
    lastDateBtnView = view;
    // A repeat tap before the main looper runs again is dropped on any debounced view, so one tap
    // moves the date by one day.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_withhold_dateTv, "field 'dateTv' and method 'onClick'");
    target.dateTv = Utils.castView(view, R.id.activity_withhold_dateTv, "field 'dateTv'", TextView.class);
    dateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_withhold_nextDateTv, "field 'nextDateTv' and method 'onClick'");
    target.nextDateTv = Utils.castView(view, R.id.activity_withhold_nextDateTv, "field 'nextDateTv'", ImageButton.class);
    nextDateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.numTv = Utils.findRequiredViewAsType(source, R.id.activity_withhold_numTv, "field 'numTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_withhold_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.activity_withhold_collapsingToolbarLayout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_withhold_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithholdActivity target = this.target;
    // target is nulled just below, so a second call ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lastDateBtn = null;
    target.dateTv = null;
    target.nextDateTv = null;
    target.numTv = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.recyclerView = null;

    lastDateBtnView.setOnClickListener(null);
    lastDateBtnView = null;
    dateTvView.setOnClickListener(null);
    dateTvView = null;
    nextDateTvView.setOnClickListener(null);
    nextDateTvView = null;
  }
}
