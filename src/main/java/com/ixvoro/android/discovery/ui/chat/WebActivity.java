/*
 * Shows a URL passed in intent extras in a WebView built in code, and lets the user share the page
 * to WeChat, copy the link or open it in a browser. start packs the extras, then onCreate
 * configures the WebView, registers with EventCenter and calls loadFromIntent to load the page.
 * While pages load, WebViewClientImpl rewrites the share fields (`url`, `shareTitle`, `shareDesc`,
 * `shareIcon`) from query parameters and catches the share scheme. Non-web URLs are handed to
 * other apps. Sharing goes showShareMenu → shareToWeChat, which sends a request on a worker
 * thread; the result comes back through update. Refresh state and the file chooser link two
 * callback pairs: onOptionsItemSelected with onPageFinished, and ChromeClient with
 * onActivityResult.
 */
package com.ixvoro.android.discovery.ui.chat;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Browser;
import androidx.appcompat.app.ActionBar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.ixvoro.android.discovery.AppResources;
import com.ixvoro.android.discovery.config.AppConfig;
import com.ixvoro.android.discovery.config.UrlFilter;
import com.ixvoro.android.discovery.event.EventCenter;
import com.ixvoro.android.discovery.ui.base.BaseActivity;
import com.ixvoro.android.discovery.util.BitmapUtils;
import com.ixvoro.android.discovery.util.DensityUtil;
import com.ixvoro.android.discovery.util.PageTracker;
import com.ixvoro.android.discovery.util.ThreadUtil;
import com.ixvoro.android.discovery.util.ToastUtil;
import com.ixvoro.android.discovery.widget.customPopup.SharePopup;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ExecutionException;

/**
 * Web页
 */
public class WebActivity extends BaseActivity implements Observer {
    /**
     * Set to null in onDestroy after it is destroyed.
     */
    WebView webView;
    /**
     * `url` starts as the intent URL, but parseShareUrl and handleShareScheme may replace it with
     * a share link. Copy, browser and share all use the latest value, which may differ from the
     * page shown.
     */
    String url, pageTitle;
    /**
     * Filled from the extras, then overwritten only by non-empty query parameters. A null
     * `shareIcon` makes sharing fall back to the app icon.
     */
    String shareTitle, shareDesc, shareIcon;
    /**
     * True from a menu refresh until the next onPageFinished. While true, the refresh menu item is
     * disabled.
     */
    boolean refreshing;
    UrlFilter urlFilter;
    boolean needToken;

    IWXAPI wxApi;

    /**
     * The short form always asks for a token on web URLs.
     */
    public static void start(Context context, String sharetitle, String sharedes, String shareimg, String url, String webtitle) {
        start(context, sharetitle, sharedes, shareimg, url, webtitle, true);
    }

    public static void start(Context context, String sharetitle, String sharedes, String shareimg, String url, String webtitle, boolean needToken) {
        Intent it = new Intent(context, WebActivity.class);
        it.putExtra("extra_data", url);
        it.putExtra("extra_title", sharetitle);
        it.putExtra("extra_des", sharedes);
        it.putExtra("extra_webtitle", webtitle);
        it.putExtra("extra_needtoken", needToken);
        // The image extra is left out when empty, so `shareIcon` reads back as null.
        if (!TextUtils.isEmpty(shareimg)) {
            it.putExtra("extra_img", shareimg);
        }
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before content is set, hence before super.onCreate and
        // setContentView. This progress bar is fed by ChromeClient.onProgressChanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            requestWindowFeature(Window.FEATURE_PROGRESS);

        super.onCreate(savedInstanceState);

        PageTracker.onPageCreate("发现web");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Paired with deleteObserver in onDestroy. Through it, update receives share responses.
        EventCenter.getInstance().addObserver(this);

        AppConfig config = AppConfig.getInstance();
        // Only created here. Registration with the app id is put off until the first share, in
        // registerWxApp.
        wxApi = WXAPIFactory.createWXAPI(this, config.getWxAppId(), false);

        urlFilter = config.getUrlFilter();

        FrameLayout layout = new FrameLayout(this);
        webView = new WebView(this);
        layout.addView(webView);

        layout.setClipToPadding(true);
        layout.setFitsSystemWindows(true);
        setContentView(layout);
        webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);

        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        // If any of these settings throws, the stack trace is printed and setup continues, so the
        // page still loads.
        try {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        } catch (Exception e) {
            e.printStackTrace();
        }

        webView.setWebViewClient(new WebViewClientImpl());
        webView.setWebChromeClient(new ChromeClient());
        // Downloads are not handled in the WebView; the URL is passed to whatever app handles
        // ACTION_VIEW.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        loadFromIntent();
    }

    /**
     * Only URLs starting with "http" (which also matches "https") are loaded. An empty extra or
     * any other scheme finishes the activity.
     */
    private void loadFromIntent() {
        String urlStr = getIntent().getStringExtra("extra_data");
        if (TextUtils.isEmpty(urlStr)) {
            Toast.makeText(this, "数据错误", Toast.LENGTH_SHORT).show();
            Log.w("发现web", String.valueOf(urlStr));
            finish();
            return;
        }

        if (urlStr.startsWith("http")) {
            pageTitle = getIntent().getStringExtra("extra_webtitle");
            shareTitle = getIntent().getStringExtra("extra_title");
            shareDesc = getIntent().getStringExtra("extra_des");
            shareIcon = getIntent().getStringExtra("extra_img");

            this.url = urlStr;
            // Defaults to false when the extra is missing, but start always puts it.
            this.needToken = getIntent().getBooleanExtra("extra_needtoken", false);
            DensityUtil.setTitle(this, TextUtils.isEmpty(pageTitle) ? "" : pageTitle);

            // The token is appended only to the first load. Later navigations go through
            // shouldOverrideUrlLoading, which loads URLs unchanged.
            if (needToken && BitmapUtils.isWebUrl(url)) {
                webView.loadUrl(BitmapUtils.appendToken(url));
            } else {
                webView.loadUrl(url);
            }
        } else {
            // Both branches finish the activity. The error toast is skipped only when a filter
            // exists and rejects the URL.
            if (urlFilter != null && !urlFilter.shouldLoad(urlStr)) {
                Log.w("发现web", urlStr);
                finish();
            } else {
                Toast.makeText(this, "数据错误", Toast.LENGTH_SHORT).show();
                Log.w("发现web", urlStr);
                finish();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(AppResources.menu.menu_web, menu);
        MenuItem menuItem = menu.findItem(AppResources.id.menu_refresh);
        // Runs again on every invalidateOptionsMenu, so the refresh item follows `refreshing`.
        if (refreshing)
            menuItem.setEnabled(false);
        else
            menuItem.setEnabled(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == AppResources.id.menu_wxshare) {
            showShareMenu();
        } else if (item.getItemId() == AppResources.id.menu_refresh) {
            // The flag is set and the menu rebuilt, so refresh stays disabled until onPageFinished
            // clears it.
            webView.reload();
            refreshing = true;
            invalidateOptionsMenu();
        } else {
            ret = super.onOptionsItemSelected(item);
        }

        return ret;
    }

    public void openInBrowser() {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Tags the intent with this package as the application id. A missing browser is only
        // logged.
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("URLSpan", "Actvity was not found for intent, " + intent);
        }
    }

    public void copyLink() {
        // ClipData and this ClipboardManager API do not exist at or below this level, so only a
        // toast is shown.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            ToastUtil.show(this, "您的手机系统版本过低，不支持剪贴板复制功能");
        } else {
            String copystr = this.url;
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("copytext", copystr);
            cmb.setPrimaryClip(clipData);
            ToastUtil.show(this, "成功复制到剪贴板");
        }
    }

    /**
     * Installation is checked first, then the timeline scene is refused when the client's
     * supported API is below a fixed threshold. After registering the app, the message is built
     * off the main thread, because loading the icon through Glide blocks.
     */
    void shareToWeChat(final int scene) {
        if (!isWeChatInstalled()) {
            ToastUtil.show(this, "未检测到微信");
            return;
        }

        if (SendMessageToWX.Req.WXSceneTimeline == scene && wxApi.getWXAppSupportAPI() < 0x21020001) {
            ToastUtil.show(this, "微信版本不支持发送朋友圈");
            return;
        }

        registerWxApp();

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                final WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = shareTitle;
                msg.description = shareDesc;
                if (TextUtils.isEmpty(shareIcon)) {
                    // With no icon URL, the app icon is decoded and scaled to 120×120. The
                    // full-size bitmap is recycled once the scaled copy exists.
                    Bitmap thumb = BitmapFactory.decodeResource(getResources(), AppConfig.getInstance().getAppIcon());
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 120, 120, true);
                    thumb.recycle();
                    msg.thumbData = BitmapUtils.bitmapToBytes(thumbBmp, true);
                } else {
                    try {
                        // submit(120, 120).get() blocks until the image is ready or fails. On
                        // failure `thumbData` stays unset and the request is still sent without a
                        // thumbnail.
                        Bitmap bmp = Glide
                                .with(WebActivity.this)
                                .asBitmap()
                                .load(shareIcon)
                                .fitCenter()
                                .submit(120, 120)
                                .get();
                        msg.thumbData = BitmapUtils.bitmapToBytes(bmp, false);
                    } catch (InterruptedException | ExecutionException e) {
                        if (e instanceof InterruptedException) {
                            // Restores the interrupt flag that catching InterruptedException
                            // clears.
                            Thread.currentThread().interrupt();
                        }
                        e.printStackTrace();
                    }
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // update only reacts to responses whose transaction starts with this prefix. The
                // time suffix keeps each request's tag distinct.
                req.transaction = "discovery_web" + System.currentTimeMillis();
                req.message = msg;
                req.scene = scene;
                if (!wxApi.sendReq(req)) {
                    // This runs on the worker thread, so the toast is posted to the UI thread,
                    // using the context from AppConfig.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show(AppConfig.getInstance().getContext(), "微信版本不支持");
                        }
                    });
                }
            }
        });
    }

    /**
     * Set only when registerApp succeeds, so a failed registration is tried again on the next
     * share.
     */
    boolean wxRegistered;

    void registerWxApp() {
        if (wxRegistered)
            return;
        AppConfig config = AppConfig.getInstance();
        if (wxApi.registerApp(config.getWxAppId()))
            wxRegistered = true;
    }

    boolean isWeChatInstalled() {
        return wxApi.isWXAppInstalled();
    }

    @Override
    public void update(Observable observable, Object data) {
        // Expects every notification from EventCenter to carry a SendMessageToWX.Resp. Responses
        // from other senders are filtered out by the transaction prefix.
        if (observable instanceof EventCenter) {
            SendMessageToWX.Resp resp = (SendMessageToWX.Resp) data;
            if (resp.transaction != null && resp.transaction.startsWith("discovery_web")) {
                switch (resp.errCode) {
                    case 0:
                        // 分享成功
                        ToastUtil.show(this, "分享成功");
                        break;
                    case -4:
                        // 分享被拒绝
                        ToastUtil.show(this, "分享拒绝");
                        break;

                    case -2:
                        // 用户取消
                        ToastUtil.show(this, "取消分享");
                        break;

                    // Any error code other than the three above gets a generic toast.
                    default:
                        ToastUtil.show(this, "异常返回");

                        break;
                }
            }
        }
    }

    void parseShareUrl(String url) {
        if (url != null && url.startsWith("http")) {
            Uri uri = Uri.parse(url);
            boolean doShare = uri.getBooleanQueryParameter("canshare", false);
            if (doShare) {
                // 解析url参数的title desc icon link，用于微信分享
                String t = uri.getQueryParameter("title");
                if (!TextUtils.isEmpty(t)) {
                    shareTitle = t;
                }
                t = uri.getQueryParameter("desc");
                if (!TextUtils.isEmpty(t)) {
                    shareDesc = t;
                }
                t = uri.getQueryParameter("icon");
                if (!TextUtils.isEmpty(t)) {
                    shareIcon = t;
                }

                t = uri.getQueryParameter("link");
                if (!TextUtils.isEmpty(t)) {
                    this.url = t;
                } else {
                    this.url = url;
                }
            }
        }
    }

    /**
     * URLs starting with "bestapp" whose host is "share_wx" update the share fields and open the
     * share menu. Returning true stops navigation. Unlike parseShareUrl, a missing link leaves
     * `url` unchanged; any other host returns false.
     */
    boolean handleShareScheme(String url) {
        if (url != null && url.startsWith("bestapp")) {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();

            if (TextUtils.equals(host, "share_wx")) {
                String t = uri.getQueryParameter("title");
                if (!TextUtils.isEmpty(t)) {
                    shareTitle = t;
                }
                t = uri.getQueryParameter("desc");
                if (!TextUtils.isEmpty(t)) {
                    shareDesc = t;
                }
                t = uri.getQueryParameter("icon");
                if (!TextUtils.isEmpty(t)) {
                    shareIcon = t;
                }
                t = uri.getQueryParameter("link");
                if (!TextUtils.isEmpty(t)) {
                    this.url = t;
                }

                showShareMenu();

                return true;
            }
        }

        return false;
    }

    void showShareMenu() {
        // Derived from whether an app id is configured, not from the device. shareToWeChat checks
        // installation separately.
        boolean wxInstalled = !TextUtils.isEmpty(AppConfig.getInstance().getWxAppId());
        new SharePopup(this).setShareClickListener(new SharePopup.ShareClickListener() {
            @Override
            public void onTimelineClick() {
                shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
            }

            @Override
            public void onSessionClick() {
                shareToWeChat(SendMessageToWX.Req.WXSceneSession);
            }

            @Override
            public void onFavoriteClick() {
                shareToWeChat(SendMessageToWX.Req.WXSceneFavorite);
            }

            @Override
            public void onCopyLinkClick() {
                copyLink();
            }

            @Override
            public void onExplorerClick() {
                openInBrowser();
            }
        }).show(true, wxInstalled);
    }

    class ChromeClient extends WebChromeClient {


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The window progress range is 0–10000 and newProgress is 0–100, so 45 becomes 4500.
            // Only below Lollipop, where the feature was requested.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                setProgress(newProgress * 100);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Each page title replaces the title taken from the extras.
            DensityUtil.setTitle(WebActivity.this, title);
        }

        /**
         * These openFileChooser overloads keep the single-Uri callback in `fileCallback`.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            fileCallback = uploadMsg;
            launchFilePicker();
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            fileCallback = uploadMsg;
            launchFilePicker();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            fileCallback = uploadMsg;
            launchFilePicker();
        }

        /**
         * Returning true means this activity will call `filePathCallback`, which onActivityResult
         * always does.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            fileCallbacks = filePathCallback;
            launchFilePicker();
            return true;
        }
    }

    /**
     * onActivityResult answers `fileCallback` first and only reaches `fileCallbacks` when
     * `fileCallback` is null.
     */
    private ValueCallback<Uri> fileCallback;
    private ValueCallback<Uri[]> fileCallbacks;

    private void launchFilePicker() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // Request code 1111 is what onActivityResult matches to recognise this picker's result.
        startActivityForResult(Intent.createChooser(i, "选择图片"), 1111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1111) {
            if (fileCallback != null) {
                // A cancelled pick or missing intent passes null. The callback is then cleared so
                // a later pick does not reuse it.
                Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
                fileCallback.onReceiveValue(result);
                fileCallback = null;
            } else if (fileCallbacks != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Uri[] results = null;
                // 这里默认取消操作，是null。
                // Check that the response is a good one
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        // Each clip item fills one slot. A non-null data string below replaces the
                        // whole array, so a three-item clip that also has a data string yields one
                        // Uri.
                        results = new Uri[clipData.getItemCount()];
                        for (int m = 0; m < clipData.getItemCount(); m++) {
                            ClipData.Item item = clipData.getItemAt(m);
                            Uri uri = item.getUri();
                            results[m] = uri;
                        }
                    }

                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                }
                // Called even when `results` is null (cancel), then cleared.
                fileCallbacks.onReceiveValue(results);
                fileCallbacks = null;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean processed = true;
        // Back steps through WebView history first. Only when there is none does the activity
        // handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
        } else {
            processed = super.onKeyDown(keyCode, event);
        }
        return processed;
    }

    @Override
    public void onResume() {
        PageTracker.onPageResume("发现web");
        webView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onDestroy() {
        PageTracker.onPageDestroy("发现web");
        // `webView` is destroyed and released here; the observer is removed so update no longer
        // runs for this activity.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        EventCenter.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    class WebViewClientImpl extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // On every page start, two more JavaScript interfaces are removed and the share fields
            // are refreshed from the URL.
            if (view != null) {
                //移除js接口
                view.removeJavascriptInterface("accessibility");
                view.removeJavascriptInterface("accessibilityTraversal");


                parseShareUrl(url);

                // Loading a non-web URL is stopped, then the URL is handed to another app if there
                // is no filter or the filter allows it. A missing handler is only logged.
                if (!BitmapUtils.isWebUrl(url)) {
                    // 跳离app
                    view.stopLoading();
                    if (urlFilter == null || urlFilter.shouldLoad(url)) {
                        try {
                            Context context = view.getContext();
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Log.w("发现web", url);
                        }
                    }
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Always returns true, so the WebView never navigates on its own. Allowed web URLs are
            // loaded explicitly, unchanged.
            if (handleShareScheme(url))
                return true;

            // A URL the filter rejects is dropped with no navigation and no message. A failure to
            // start an external app is ignored.
            if (urlFilter == null || urlFilter.shouldLoad(url)) {
                parseShareUrl(url);
                if (BitmapUtils.isWebUrl(url)) {
                    view.loadUrl(url);
                } else {
                    try {// 跳离app
                        Context context = view.getContext();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(intent);
                    } catch (Exception e) {

                    }
                }
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs for every finished page, not only after a refresh, and re-enables the refresh
            // item.
            refreshing = false;
            invalidateOptionsMenu();
        }
    }
}
