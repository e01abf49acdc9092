/*
 * Wires each of the eight TextView fields of the bill-info fragment to its view in the inflated
 * layout, and clears them again on unbind. The constructor looks up every id under the given root
 * and casts it to TextView. ButterKnife's required lookup throws when a view is missing, naming
 * the field in the message. unbind may run only once per binding.
 */
package com.ixvoro.android.zcjb.view.billtrace;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class BillInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the bindings as cleared.
   */
  private BillInfoFragment target;

  @UiThread
  public BillInfoFragment_ViewBinding(BillInfoFragment target, View source) {
    this.target = target;

    // The quoted field description is used only in the error message when the id is absent from
    // the layout.
    target.tvBaseInfo = Utils.findRequiredViewAsType(source, R.id.fragment_billinfo_tvBaseInfo, "field 'tvBaseInfo'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.fragment_billinfo_tvFreight, "field 'tvFreight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.fragment_billinfo_tvWeight, "field 'tvWeight'", TextView.class);
    target.tvFreightCollect = Utils.findRequiredViewAsType(source, R.id.fragment_billinfo_tvFreightCollect, "field 'tvFreightCollect'", TextView.class);
    target.tvInsureValue = Utils.findRequiredViewAsType(source, R.id.fragment_billinfo_tvInsureValue, "field 'tvInsureValue'", TextView.class);
    target.tvCodCharge = Utils.findRequiredViewAsType(source, R.id.fragment_billinfo_tvCodCharge, "field 'tvCodCharge'", TextView.class);
    target.tvSendMan = Utils.findRequiredViewAsType(source, R.id.fragment_billinfo_tvSendMan, "field 'tvSendMan'", TextView.class);
    target.tvReceiveMan = Utils.findRequiredViewAsType(source, R.id.fragment_billinfo_tvReceiveMan, "field 'tvReceiveMan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillInfoFragment target = this.target;
    // A second unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the fragment from holding views after its view hierarchy is
    // gone.
    target.tvBaseInfo = null;
    target.tvFreight = null;
    target.tvWeight = null;
    target.tvFreightCollect = null;
    target.tvInsureValue = null;
    target.tvCodCharge = null;
    target.tvSendMan = null;
    target.tvReceiveMan = null;
  }
}
