/*
 * Starts an Alipay payment by loading the server's prepayStr into a WebView built in code.
 * AlipayWebViewClient hands any alipay URL to the system and reports failures to the PayHandler
 * through the message obtained here. The WebView is destroyed when the activity is destroyed.
 */
package com.ixvoro.android.zcjb.activity.charge

import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.ixvoro.android.zcjb.model.bean.response.PayParamsResp
import io.reactivex.disposables.Disposable

class AlipayStrategy : PayMethodStrategy {

    companion object

    private var disposable: Disposable? = null

    override fun pay(
        activity: AppCompatActivity, handler: PayMethodContext.PayHandler, payParamsResp: PayParamsResp
    ) {
        // This message is given to the web view client, which sends a filled copy of it when the
        // Alipay handoff fails or the URL is empty.
        val message = handler.obtainMessage()
        // Missing data is reported as STATE_ERROR at once, and no WebView is created.
        if (payParamsResp.data == null) {
            message.what = PayMethodContext.STATE_ERROR
            message.obj = "支付参数异常"
            handler.sendMessage(message)
            return
        }

        val webView = WebView(activity)
        webView.settings.apply {
            useWideViewPort = true
            domStorageEnabled = true
            javaScriptEnabled = true
            defaultTextEncodingName = "UTF-8"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Mixed content is blocked from API 21 on, since older releases lack this setting.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
        }
        webView.webViewClient = AlipayWebViewClient(message, handler, activity)
        // Each call adds its own observer, so every WebView created here is destroyed on
        // ON_DESTROY.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                webView.destroy()
            }
        })
        webView.loadUrl(payParamsResp.data!!.prepayStr)
    }

    override fun cancel() {
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
        }
    }
}
