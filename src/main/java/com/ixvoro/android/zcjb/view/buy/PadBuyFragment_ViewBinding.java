/*
 * Binds PadBuyFragment's WebView field by id from source, throwing if it is absent or not a
 * WebView. unbind nulls that field and the target, and a second call throws.
 */
package com.ixvoro.android.zcjb.view.buy;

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
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
