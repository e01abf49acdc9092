/*
 * Shows a web page in a WebView under a toolbar, taking the title and URL from intent extras
 * stored under the companion object's keys. Either extra may be absent, which leaves the title as
 * it is or loads no page.
 */
package com.ixvoro.android.zcjb.view.webview

import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.activity.web.BaseWebViewClient
import com.ixvoro.android.zcjb.activity.base.BaseActivity

class CommonWebViewActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_web_view)
        val toolbar = findViewById<Toolbar>(R.id.tb_common_webview)
        val wv = findViewById<WebView>(R.id.wv_common)
        wv.webViewClient = UrlLoadingWebViewClient(wv)
        if (intent.hasExtra(WEB_VIEW_TITLE)) {
            toolbar.title = intent.getStringExtra(WEB_VIEW_TITLE)
        }
        setupToolbar(toolbar)
        if (intent.hasExtra(WEB_VIEW_URL)) {
            wv.loadUrl(intent.getStringExtra(WEB_VIEW_URL))
        }
    }

    override fun refreshData() {}
    override fun initData(savedInstanceState: Bundle?) {}

    /**
     * Back finishes the activity straight away; this override does not step back through the
     * WebView's page history.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Adds nothing to BaseWebViewClient except answering false from shouldInterceptUri for every
     * Uri.
     */
    class UrlLoadingWebViewClient(webView: WebView) : BaseWebViewClient(webView) {

        override fun shouldInterceptUri(uri: Uri): Boolean {
            return false
        }
    }

    companion object {
        const val WEB_VIEW_TITLE = "webView_title"
        const val WEB_VIEW_URL = "webView_url"
    }
}
