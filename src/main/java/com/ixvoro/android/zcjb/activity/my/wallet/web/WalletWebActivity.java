/*
 * Hosts a wallet web page in a WebView, optionally under a toolbar, and connects it to the system
 * file picker and to WeChat share results. The open method packs the URL, the toolbar flag and the
 * title into extras. onCreate applies the toolbar, builds the WebView clients and registers with
 * EventBus; onDestroy destroys the WebView and unregisters. The chrome client stores the page's
 * upload callback in a field and opens the picker, and onActivityResult answers that callback with
 * the picked URIs and then clears it. pageUri is set by the web client hook; refreshData reloads
 * it and initData reads a payment completion URL from it.
 */
package com.ixvoro.android.zcjb.activity.my.wallet.web;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.activity.web.BaseWebViewClient;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletWebActivity extends BaseActivity {

    @BindView(R.id.activity_wallet_web_webView)
    WebView mWebView;
    @BindView(R.id.activity_wallet_web_toolbar)
    Toolbar toolbar;

    private BaseWebViewClient webClient;
    /**
     * Single-Uri upload callback from the openFileChooser variants. It is raw-typed so the
     * overload that takes a raw ValueCallback can store into it too. It is non-null only while a
     * picker launched from it is pending.
     */
    private ValueCallback uriCallback;
    /**
     * Multi-Uri callback from onShowFileChooser; onActivityResult answers it and then clears it.
     */
    private ValueCallback<Uri[]> uriArrayCallback;
    /**
     * Last URI passed to the web client's shouldInterceptUri hook; it stays null until that hook
     * runs.
     */
    private Uri pageUri;

    public static void open(String url, boolean hasToolbar, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putBoolean("CONTAIN_TOOLBAR", hasToolbar);
        // TITLE is written only when a title is given; onCreate falls back to an empty title when
        // the key is missing.
        if (title != null)
            bundle.putString("TITLE", title);
        ActivityStack.jump().to(WalletWebActivity.class).withFlag(false).withExtras(bundle).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_web);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // When CONTAIN_TOOLBAR is absent, the toolbar keeps the visibility the layout gives it.
        if (bundle.containsKey("CONTAIN_TOOLBAR")) {
            if (bundle.getBoolean("CONTAIN_TOOLBAR")) {
                toolbar.setTitle(bundle.getString("TITLE", ""));
                toolbar.setVisibility(View.VISIBLE);
                // The toolbar has to be installed as the action bar before the up arrow can be
                // enabled on it.
                setSupportActionBar(toolbar);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            } else {
                toolbar.setVisibility(View.GONE);
            }
        }
        initWebView();
        // This registration pairs with the unregister at the end of onDestroy; without it
        // onEventMainThread would never receive share responses.
        EventBus.getDefault().register(this);

    }

    /**
     * Receives WeChat send-message responses posted on EventBus on the main thread, so the toast
     * can be shown directly. OK, user cancel, auth denied and any other code each get their own
     * toast branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SendMessageToWX.Resp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                com.ixvoro.android.zcjb.util.ToastUtil.show(this, "");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                com.ixvoro.android.zcjb.util.ToastUtil.show(this, "");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                com.ixvoro.android.zcjb.util.ToastUtil.show(this, "");
                break;
            default:
                com.ixvoro.android.zcjb.util.ToastUtil.show(this, "");
        }
    }


    @Override
    public void onResume() {
        // onDestroy nulls mWebView, so the null checks here and in onPause skip a destroyed view.
        if (mWebView != null)
            mWebView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mWebView != null)
            mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // Child views are removed before destroy, and the field is nulled so later lifecycle
            // calls see no view.
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first; the activity closes only when there is no earlier
        // page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void initWebView() {
        // The anonymous subclass records each URI given to shouldInterceptUri into pageUri and
        // returns false for every one.
        webClient = new BaseWebViewClient(mWebView) {
            @Override
            public boolean shouldInterceptUri(Uri uri) {
                pageUri = uri;
                return false;
            }
        };
        mWebView.setWebViewClient(webClient);
        mWebView.setWebChromeClient(new WebChromeClient() {
            // These openFileChooser overloads override nothing in WebChromeClient. Older WebView
            // versions look them up by name and pass a single-Uri callback, which is stored in
            // uriCallback before the picker opens.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uriCallback = uploadMsg;
                openFilePicker();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uriCallback = uploadMsg;
                openFilePicker();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                        String capture) {
                uriCallback = uploadMsg;
                openFilePicker();
            }

            // Returning true tells the WebView that this client takes over filePathCallback and
            // will call onReceiveValue on it; onActivityResult does this once the picker returns.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]>
                    filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                uriArrayCallback = filePathCallback;

                openFilePicker();
                return true;
            }
        });

        // Loads pageUri if it is already set; while it is still null, nothing is loaded here.
        refreshData();
    }

    @Override
    public void refreshData() {
        if (pageUri != null) {
            mWebView.loadUrl(pageUri.toString());
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Nothing is restored without a saved bundle. A saved URL starting with bestapp is routed
        // through the web client's shouldOverrideUrlLoading instead of being loaded directly.
        if (savedInstanceState == null) {
            return;
        }
        if (savedInstanceState.containsKey("URL")) {
            String uri = savedInstanceState.getString("URL");
            if (uri.startsWith("bestapp")) {
                webClient.shouldOverrideUrlLoading(mWebView, uri);
            } else {
                mWebView.loadUrl(uri);
            }
        }
        if (savedInstanceState.containsKey("weixin_pay_response_code")) {
            // Appends the saved WeChat pay response code to the complete_url query parameter of
            // pageUri; for example, complete_url /pay/done and code 0 give
            // /pay/done?result_status=0.
            String uri = pageUri.getQueryParameter("complete_url") + "?result_status=" + savedInstanceState.getString("weixin_pay_response_code");
            mWebView.loadUrl(uri);
        }
    }

    /**
     * Asks for any openable image through a system chooser; request code 10000 is the value
     * onActivityResult matches.
     */
    private void openFilePicker() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");

        startActivityForResult(Intent.createChooser(i, ""), 10000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10000) {
            // The single-Uri callback is checked first. It gets null when the picker was cancelled
            // or returned no intent, and it is cleared so the next chooser request starts fresh.
            if (uriCallback != null) {
                Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                uriCallback.onReceiveValue(result);
                uriCallback = null;
            } else if (uriArrayCallback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES
                    .LOLLIPOP) {
                // For the array callback, results stays null on cancel, which the WebView reads as
                // no file chosen. Otherwise the clip data yields one URI per item, so picking
                // three images gives an array of three.
                Uri[] results = null;
                if (resultCode == RESULT_OK && data != null) {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();

                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    // a single picked file takes precedence over the clip data
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }

                // In this branch the callback is answered, even with null, and then cleared, so a
                // later chooser request is not left waiting.
                uriArrayCallback.onReceiveValue(results);
                uriArrayCallback = null;
            }
        }
    }
}
