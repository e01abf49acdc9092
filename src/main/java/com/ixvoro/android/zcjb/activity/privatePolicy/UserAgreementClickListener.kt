/*
 * On click, opens the user service agreement page in CommonWebViewActivity, passing the title and
 * URL as extras, in the same way as the privacy policy listener.
 */
package com.ixvoro.android.zcjb.activity.privatePolicy

import android.os.Bundle
import android.view.View
import com.ixvoro.android.zcjb.activity.manager.ActivityStack
import com.ixvoro.android.zcjb.config.UrlConfig
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.ixvoro.android.zcjb.view.webview.CommonWebViewActivity

internal class UserAgreementClickListener : DebouncedClickListener() {
    override fun onSingleClick(view: View) {
        val bundle = Bundle()
        bundle.putString("webView_title", "招财进宝用户服务协议")
        // The URL is web/agreement appended directly to the configured server URL, with no
        // separator inserted.
        bundle.putString("webView_url", UrlConfig.getServerUrl() + "web/agreement")
        ActivityStack.jump().withExtras(bundle).to(CommonWebViewActivity::class.java).start()
    }
}
