/*
 * Shows a web page in a WebView built in code, with a thin progress bar along its top. load sets a
 * title and URL in LiveData. Once the view exists, setupViews configures the WebView, installs the
 * navigation and chrome clients and observes that LiveData, so a URL set before or after view
 * creation is loaded. Navigation is routed back through loadUrl, downloads go to an external app,
 * and Back steps through page history before leaving. The WebView's resume, pause and teardown
 * follow the fragment lifecycle.
 */
package com.ixvoro.android.kit.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class WebFragment extends BestFragment {
    /**
     * Null after onDestroy; loadUrl, handleKey and the resume and pause hooks check for that.
     */
    private WebView webView;
    private ProgressBar progressBar;
    private MutableLiveData<Pair<String, String>> urlData = new MutableLiveData<>();
    /**
     * Read by configureWebView and setupViews; nothing in this class changes them from these
     * defaults.
     */
    private boolean hardwareAccel = true, debugEnabled = false, clearCacheOnLoad = false;

    public WebFragment load(String title, String url) {
        // setValue must be called on the main thread; two calls made before the view exists leave
        // only the last pair to load.
        urlData.setValue(Pair.create(title, url));
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built with the application context, not the activity.
        webView = new WebView(requireContext().getApplicationContext());
        ViewGroup.LayoutParams webLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(webLayoutParams);

        // A horizontal bar out of 100 that shows 10 before the first progress report.
        progressBar = new ProgressBar(getActivity(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setProgress(10);
        progressBar.setIndeterminateDrawable(new ColorDrawable(Color.RED));
        // At density 2.0 the height is 3 px; at 1.5 it is 2.25, which the cast truncates to 2.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) dpToPx(1.5f));
        layoutParams.gravity = Gravity.TOP;
        progressBar.setLayoutParams(layoutParams);
        // Added as a child of the WebView, so the WebView alone is the fragment's whole view.
        webView.addView(progressBar);
        return webView;
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        // Settings are applied before the clients are installed and before any URL is loaded.
        configureWebView();
        if (clearCacheOnLoad) {
            // true also removes the cached files on disk, not just memory.
            webView.clearCache(true);
        }
        webView.setWebViewClient(new NavigationClient());
        ChromeClient chromeClient = new ChromeClient();
        webView.setWebChromeClient(chromeClient);
        // One object serves both progress updates and downloads.
        webView.setDownloadListener(chromeClient);
        // The observer is bound to this fragment's view lifecycle. Each value sets the title and loads
        // the URL, and a null pair is ignored.
        urlData.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                // The Observer is raw, so this cast is unchecked.
                handlePair((Pair<String, String>) o);
            }

            public void handlePair(Pair<String, String> pair) {
                if (pair != null) {
                    setTitle(pair.first);
                    loadUrl(pair.second);
                }
            }
        });
    }

    protected void configureWebView() {
        // Subclasses can override this to apply other settings; the default passes the fields to
        // the static configure.
        configure(webView, hardwareAccel, debugEnabled);
    }

    /**
     * Sub views can override this to provide load URL behaviour
     */
    protected void loadUrl(String url) {
        try {
            if (webView != null) {
                webView.loadUrl(url);
            }
        } catch (Exception e) {
            logError(e);
        }
    }

    public static void configure(WebView webView, boolean hardwareAccelerated, boolean debugEnabled) {
        // Works on any WebView, not only this fragment's; every change goes to that view's
        // WebSettings.
        WebSettings reusedSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http content.
            reusedSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This switch is process-wide and applies to every WebView in the app.
            WebView.setWebContentsDebuggingEnabled(debugEnabled);
        }
        if (hardwareAccelerated) {
            try {
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // Together these make pages fit the screen width, honouring a viewport tag when the page
        // has one.
        reusedSettings.setLoadWithOverviewMode(true);
        reusedSettings.setUseWideViewPort(true);

        reusedSettings.setJavaScriptEnabled(true);
        reusedSettings.setDomStorageEnabled(true);

        reusedSettings.setDisplayZoomControls(false);
        reusedSettings.setBuiltInZoomControls(false);
        // Fixed at 100% so the system font size does not scale page text.
        reusedSettings.setTextZoom(100);

        // 5 * 2 * 1024 * 1024 = 10485760 bytes; the cache lives in the app-private appcache
        // directory.
        reusedSettings.setAppCacheMaxSize(5 * 2 * 1024 * 1024); // 10MB
        reusedSettings.setAppCacheEnabled(true);
        reusedSettings.setAppCachePath(webView.getContext().getDir("appcache", 0).getPath());

        // File URLs may load, but on API 16 and later such pages cannot reach other file URLs or
        // other origins.
        reusedSettings.setAllowFileAccess(true);
        reusedSettings.setSavePassword(false);
        // Only applicable to API 11+ and below API 17
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                // Removes the Java objects the platform itself exposes to page script under these
                // names on those releases.
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        reusedSettings.setLoadsImagesAutomatically(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            reusedSettings.setAllowFileAccessFromFileURLs(false);
            reusedSettings.setAllowUniversalAccessFromFileURLs(false);
        }
    }

    public static boolean openExternal(Context ctx, String url) {
        try {
            // Any failure, such as no app to handle the URL, is caught and reported as false.
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public void onResume() {
        if (webView != null) {
            try {
                // Lets the WebView resume what it paused in onPause.
                webView.onResume();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (webView != null) {
            try {
                webView.onPause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            try {
                // Loads an empty page to stop the current one, then detaches the view from its
                // parent; destroy runs only after removal.
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                webView.clearHistory();
                if ((webView.getParent()) != null) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                webView.removeAllViews();
                webView.destroy();
                // Once this is null, loadUrl, handleKey and the resume and pause hooks do nothing.
                webView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean handleKey(int keyCode, KeyEvent keyEvent) {
        // Back walks the page history first; only with nothing to go back to does it fall through,
        // so the activity or dialog can close.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.handleKey(keyCode, keyEvent);
    }

    /**
     * Return true to handle a URL yourself; false lets NavigationClient load it in this WebView.
     */
    protected boolean shouldOverrideUrl(WebView view, String url) {
        return false;
    }

    /**
     * Every navigation stays inside this WebView: file URLs are left to the WebView's own handling,
     * and for others true is returned and the URL is reloaded through loadUrl unless
     * shouldOverrideUrl claims it. One overload serves older APIs and the other serves N and later.
     */
    public class NavigationClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null url skips the scheme check and is passed on as null to shouldOverrideUrl and
            // loadUrl.
            if (url != null && "file".equalsIgnoreCase(Uri.parse(url).getScheme())) {
                return false;
            }
            if (!shouldOverrideUrl(view, url)) {
                loadUrl(url);
            }
            return true;
        }

        @RequiresApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if ("file".equalsIgnoreCase(request.getUrl().getScheme())) {
                return false;
            }
            if (!shouldOverrideUrl(view, url)) {
                loadUrl(url);
            }
            return true;
        }
    }

    public class ChromeClient extends WebChromeClient implements DownloadListener {
        @Override
        public void onProgressChanged(WebView webView, int progress) {
            super.onProgressChanged(webView, progress);
            // 100 or more means loaded, so the bar is hidden; a lower value such as 40 on a new
            // navigation shows it again and moves it.
            if (progress >= 100) {//Hide loading bar when load finished.
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(progress);
            }
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Nothing is downloaded in-app: the URL is handed to an external viewer, and a false
            // result is ignored.
            openExternal(getContext(), url);
        }
    }
}
