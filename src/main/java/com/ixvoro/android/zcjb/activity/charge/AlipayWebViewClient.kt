/*
 * Watches the payment page's navigation. An empty URL is reported as STATE_ERROR. A URL starting
 * with alipay is handed to the system as a VIEW intent, with STATE_CANCEL sent if no app can take
 * it. Any other URL loads in the WebView as usual. The remaining callbacks only log. Every report
 * is a copy of the template message, so it already targets the PayHandler.
 */
package com.ixvoro.android.zcjb.activity.charge

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

class AlipayWebViewClient(
    private val message: Message,
    private val payHandler: PayMethodContext.PayHandler,
    private val activity: AppCompatActivity,
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        Log.i("AlipayStrategy", "支付地址：$url")
        if (TextUtils.isEmpty(url)) {
            // Message.obtain(message) copies target, what and obj from the template, so the
            // template itself is never sent and can be copied again for a later report.
            val errorMessage = Message.obtain(message)
            errorMessage.what = PayMethodContext.STATE_ERROR
            errorMessage.obj = "支付参数异常，url为空"
            payHandler.sendMessage(errorMessage)
            return true
        } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            try {
                Log.i("AlipayStrategy", "调起支付宝：$url")
                activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
            } catch (e: Exception) {
                Log.i("AlipayStrategy", "调起支付宝异常：${e.message}")
                val cancelMessage = Message.obtain(message)
                cancelMessage.what = PayMethodContext.STATE_CANCEL
                cancelMessage.obj = "支付宝未安装"
                payHandler.sendMessage(cancelMessage)
            }
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError,
    ) {
        super.onReceivedError(view, request, error)
        Log.i("AlipayStrategy", "onReceivedError")
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        super.onReceivedSslError(view, handler, error)
        Log.i("AlipayStrategy", "onReceivedSslError")
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        Log.i("AlipayStrategy", "onPageFinished")
    }
}
