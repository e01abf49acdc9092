/*
 * Binds the activity's WebView and toolbar by view id when constructed, and releases them on
 * unbind. findRequiredViewAsType fails if either view is missing or has another type.
 */
package com.ixvoro.android.zcjb.view.my.wallet;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class CaiNiaoActivity_ViewBinding implements Unbinder {
  private CaiNiaoActivity target;

  @UiThread
  public CaiNiaoActivity_ViewBinding(CaiNiaoActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_wallet_web_webView, "field 'mWebView'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_wallet_web_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaiNiaoActivity target = this.target;
    // unbind works only once: it clears target, so a second call throws instead of writing to a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.toolbar = null;
  }
}
