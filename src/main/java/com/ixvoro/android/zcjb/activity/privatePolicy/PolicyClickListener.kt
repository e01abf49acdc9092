/*
 * On click, opens the privacy policy page in CommonWebViewActivity, passing the title and URL as
 * extras through the onSingleClick hook of DebouncedClickListener.
 */
package com.ixvoro.android.zcjb.activity.privatePolicy

import android.os.Bundle
import android.view.View
import com.ixvoro.android.zcjb.activity.manager.ActivityStack
import com.ixvoro.android.zcjb.config.UrlConfig
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.ixvoro.android.zcjb.view.webview.CommonWebViewActivity

internal class PolicyClickListener : DebouncedClickListener() {
    override fun onSingleClick(view: View) {
        val args = Bundle()
        args.putString("webView_title", "招财进宝隐私政策")
        // Builds the URL by appending web/privacy directly to the configured server URL, with no
        // separator inserted.
        args.putString("webView_url", UrlConfig.getServerUrl() + "web/privacy")
        ActivityStack.jump().withExtras(args).to(CommonWebViewActivity::class.java).start()
    }
}
