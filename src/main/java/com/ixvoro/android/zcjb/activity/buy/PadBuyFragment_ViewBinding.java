/*
 * Connects PadBuyFragment's mWebView field to the WebView with id fragment_pad_buy_webView inside
 * the given root view, and clears that field again on unbind.
 */
package com.ixvoro.android.zcjb.activity.buy;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class PadBuyFragment_ViewBinding implements Unbinder {
  private PadBuyFragment target;

  @UiThread
  public PadBuyFragment_ViewBinding(PadBuyFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_pad_buy_webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PadBuyFragment target = this.target;
    // A second unbind throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
