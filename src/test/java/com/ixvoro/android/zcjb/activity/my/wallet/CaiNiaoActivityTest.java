/*
 * Checks that the Cainiao screen, once launched for a signed-in user, loads a page address in its
 * web view. That address joins the server's base URL, the web/cainiao path and the site code
 * 310101.
 */
package com.ixvoro.android.zcjb.activity.my.wallet;

import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.next;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.settle;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaiNiaoActivityTest {

    @Test
    public void opensTheCainiaoPageTheServerNames() throws Exception {
        StubServer server = signIn("zhangsan");
        CaiNiaoActivity.launch();
        CaiNiaoActivity cainiao = next(CaiNiaoActivity.class);
        // Settling first lets the server reply that names the page arrive before the web view's
        // last loaded URL is read.
        settle(cainiao);
        assertEquals(server.url() + "web/cainiao?siteCode=310101",
                shadowOf((WebView) cainiao.findViewById(R.id.activity_wallet_web_webView)).getLastLoadedUrl());
    }
}
