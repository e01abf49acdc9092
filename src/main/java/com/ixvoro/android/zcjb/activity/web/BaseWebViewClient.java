/*
 * Sets up a WebView's settings and download handling, then decides in shouldOverrideUrlLoading
 * what each navigation does. Alipay launch URLs are sent to an external app through launchIntent,
 * and the hosting activity finishes when the launch succeeds. URLs with the "bestapp" scheme pick
 * an action by host: close, full-screen open, Alipay or WeChat payment, or sharing. Every other
 * URL goes to the subclass's shouldInterceptUri. The WebView's context must be an Activity,
 * because several branches cast it to one.
 */
package com.ixvoro.android.zcjb.activity.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.ixvoro.android.zcjb.activity.my.wallet.web.WalletWebActivity;
import com.ixvoro.android.zcjb.activity.web.alipay.AlipayResult;
import com.ixvoro.android.zcjb.activity.web.wechat.WeChatPay;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.util.AppUtils;

import java.net.URLDecoder;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * description: webviewclient 需要处理的逻辑
 */
public abstract class BaseWebViewClient extends WebViewClient {
    /**
     * The WebView configured in the constructor. The "bestapp" branches use this field, not the
     * callback's view, to finish the activity and to load the payment result.
     */
    private WebView webView;
    /**
     * Set to every URL seen by shouldOverrideUrlLoading before any branch runs; nothing in this
     * class reads it.
     */
    private String lastUrl;

    public BaseWebViewClient(WebView webView) {
        this.webView = webView;
        WebSettings webSettings = this.webView.getSettings();
        //设置是否支持js
        webSettings.setJavaScriptEnabled(true);
        //设置弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //禁用保存密码提醒
        webSettings.setSavePassword(false);
        //设置页面显示方式
        webSettings.setLoadWithOverviewMode(true);
        //设置DOM储存api
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCachePath(this.webView.getContext().getCacheDir().getAbsolutePath());
        //在WebView中可否访问文件
        webSettings.setAllowFileAccess(true);
        //启动或禁用 WebView 使用 HTML5 应用程序缓存API。
        webSettings.setAppCacheEnabled(false);
        // Older WebView versions register this JavaScript interface by default; removing it stops
        // page scripts from calling into it.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // setMixedContentMode exists only from Lollipop; compatibility mode lets some http
        // subresources load on https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        initWebSettings();
        // Downloads open in an external app through ACTION_VIEW; catching Throwable keeps a
        // missing handler from crashing the page.
        this.webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                    long contentLength) {
                try {
                    // use external browser to download file
                    webView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        // These are also default interfaces on older WebViews; they are removed again at the start
        // of every page load.
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书错误时不继续加载
        handler.cancel();
    }

    /**
     * The checks run in order: the three Alipay URL forms, then the "bestapp" actions, then the
     * subclass hook. Returning true means the WebView does not load the URL itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        this.lastUrl = url;
        if (url.startsWith("intent://platformapi/startapp")) {
            String payIntentUrl = url.replaceFirst("intent://platformapi/startapp\\?", "alipays://platformapi/startApp?");

            // 启动intent, 启动成功后关闭当前页面
            if (launchIntent(view.getContext(), payIntentUrl)) {
                ((Activity) view.getContext()).finish();
            } else {
                // 支付宝跳转失败，则尝试返回上一页
                try {
                    view.goBack();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        // 从 scheme 参数中取出支付宝跳转地址
        if (url.contains("mobilecodec") && url.contains("alipays") && url.contains("platformapi")
                && url.contains("startapp")) {
            String payIntentUrl = Uri.parse(Uri.parse(url).getQueryParameter("scheme"))
                    .buildUpon()
                    .appendQueryParameter("_t", String.valueOf(System.currentTimeMillis()))
                    .toString();
            // 启动intent, 启动成功后关闭当前页面
            if (launchIntent(view.getContext(), payIntentUrl)) {
                ((Activity) view.getContext()).finish();
            } else {
                // 支付宝跳转失败，在当前页面加载原链接
                view.loadUrl(url);
            }
            return true;
        }

        if (url.startsWith("alipays://platformapi/startapp?")) {
            if (launchIntent(view.getContext(), url)) {
                // 启动intent, 启动成功后关闭当前页面
                ((Activity) view.getContext()).finish();
            } else {
                // 支付宝跳转失败，则尝试返回上一页
                try {
                    view.goBack();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        // For "bestapp" URLs the host names the action and the query carries its arguments;
        // unknown hosts fall through to the subclass.
        Uri uri = Uri.parse(url);
        if ("bestapp".equals(uri.getScheme())) {
            final String host = uri.getHost();
            switch (host) {
                case "close":
                    ((Activity) webView.getContext()).finish();

                    return true;
                case "fullscreen":
                    // Opens the page given by the "url" query parameter in WalletWebActivity.
                    WalletWebActivity.open(uri.getQueryParameter("url"), false, null);
                    return true;
                case "alipaypay":
                    FirebaseEvent.trackFirebaseEvent("支付方式", "支付宝支付");
                    // The presence of qr_pay_url picks the path: if it is present, that page opens
                    // in WalletWebActivity; if it is absent, the Alipay SDK pays with pay_params.
                    String qrPayUrl = uri.getQueryParameter("qr_pay_url");
                    if (qrPayUrl == null) {
                        // PayTask.pay blocks until payment ends, so it runs on the io scheduler;
                        // the result is observed on the main thread, where WebView calls belong.
                        Observable.create(new Observable.OnSubscribe<String>() {
                                    @Override
                                    public void call(Subscriber<? super String> subscriber) {
                                        try {
                                            String result = new PayTask((Activity) webView.getContext())
                                                    .pay(uri.getQueryParameter("pay_params"), true);
                                            // A value is emitted only when payment returns
                                            // normally; after an exception the only effect is a
                                            // toast, and no page loads.
                                            subscriber.onNext(new AlipayResult(result).getResultStatus());
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                            AppUtils.showToast("支付宝支付失败，参数错误");
                                        }
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<String>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(String resultStatus) {
                                        String url = uri.getQueryParameter("complete_url") + "?result_status=" + resultStatus;
                                        webView.loadUrl(url);
                                    }
                                });
                    } else {
                        WalletWebActivity.open(qrPayUrl, true, " ");
                    }

                    return true;
                case "weixinpay":
                    FirebaseEvent.trackFirebaseEvent("支付方式", "微信支付");
                    WeChatPay pay;
                    try {
                        pay = new WeChatPay((Activity) webView.getContext(), uri);
                        // registerAndCheckInstalled must run first because it creates the API
                        // object that sendPayRequest uses.
                        if (pay.registerAndCheckInstalled()) {
                            if (!pay.sendPayRequest()) {
                                AppUtils.showToast("微信支付失败，参数错误");
                            }
                        } else {
                            AppUtils.showToast("未安装最新版本微信，无法支付");
                        }
                    } catch (Exception ex) {
                        AppUtils.showToast("微信支付失败，参数错误");
                    }
                    // The subclass also sees the weixinpay URI, but its result is ignored and true
                    // is returned either way.
                    shouldInterceptUri(uri);
                    return true;
                case "share_wx":
                    FirebaseEvent.trackFirebaseEvent("支付方式", "分享链接");
                    try {
                        // title, desc and icon are URL-decoded a second time after
                        // getQueryParameter's own decoding; link is used as returned. A missing
                        // parameter makes decode throw, and the catch below handles it.
                        String title = URLDecoder.decode(uri.getQueryParameter("title"), "utf-8");
                        String desc = URLDecoder.decode(uri.getQueryParameter("desc"), "utf-8");
                        String icon = URLDecoder.decode(uri.getQueryParameter("icon"), "utf-8");
                        String link = uri.getQueryParameter("link");
                        ShareData shareData = new ShareData();
                        shareData.title = title;
                        shareData.description = desc;
                        shareData.iconUrl = icon;
                        shareData.link = link;
                        shareData.cacheKey = "webpage" + System.currentTimeMillis();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return true;
                case "share_img":
                    FirebaseEvent.trackFirebaseEvent("支付方式", "分享图片");
                    try {
                        // Only type "0" or "1" reaches handleShare; any other value does nothing,
                        // and a missing type throws in the switch and is caught.
                        String type = uri.getQueryParameter("type");
                        String imgUrl = URLDecoder.decode(uri.getQueryParameter("url"), "utf-8");
                        ShareData shareData = new ShareData();
                        shareData.iconUrl = imgUrl;
                        shareData.cacheKey = "img" + System.currentTimeMillis();
                        switch (type) {
                            case "0":
                                shareData.type = 0;
                                handleShare(shareData);
                                break;
                            case "1":
                                shareData.type = 1;
                                handleShare(shareData);
                                break;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return true;
                default:
                    break;
            }
        }
        // Non-"bestapp" URLs and unknown hosts end here, and the subclass's boolean decides
        // whether the WebView loads them.
        return shouldInterceptUri(uri);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    /**
     * 调起支付宝
     *
     * @return 是否启动成功
     */
    private boolean launchIntent(Context ctx, String uri) {
        // Any Throwable from startActivity, such as no app handling the scheme, leaves the result
        // false; the analytics event is logged only after a successful start.
        boolean ok = false;
        try {
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
            FirebaseEvent.trackFirebaseEvent("支付方式", "支付宝SDK支付转扫码");
            ok = true;
        } catch (Throwable e) {
        }
        return ok;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void initWebSettings() {
    }

    /**
     * 拦截 uri 处理
     *
     * @return true 拦截
     */
    public abstract boolean shouldInterceptUri(Uri uri);

    private void handleShare(ShareData shareData) {
    }

    /**
     * Holder for share fields; cacheKey is "webpage" or "img" plus the current millis, and type is
     * 0 or 1 from share_img.
     */
    private static class ShareData {
        public String title; public String description;
        @NonNull
        public String cacheKey;
        public String iconUrl;
        public String link;
        public int type;
    }
}
