/*
 * Tests the discovery WebActivity, opened through its static start helper; the intent is captured
 * from the host's shadow and launched by hand. The first test checks that a token query parameter
 * is appended to the page address and that the toolbar takes the last start argument as its title.
 * It also checks that the share item opens a list dialog of targets and that a cancelled share
 * result posted on the EventBus shows a toast. The second test feeds a share scheme with a title
 * but no link, and checks that copying puts the page address on the clipboard.
 */
package com.ixvoro.android.discovery.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.ixvoro.android.discovery.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void articlePageLoadsWithTokenSharesAndHearsTheShareResult() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.start(host, "周报", "本周快递行业周报", null, "http://127.0.0.1:1/web/news/1", "快递资讯");
        Intent intent = shadowOf(host).getNextStartedActivity();
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // Drains the main looper so that the WebView shadow records the page load requested during
        // creation.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("http://127.0.0.1:1/web/news/1?token=zz_admin", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("快递资讯", activity.getSupportActionBar().getTitle().toString());

        shadowOf(activity).clickMenuItem(R.id.menu_wxshare);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("发送给微信好友", items.getAdapter().getItem(0));
        assertEquals("在浏览器中打开", items.getAdapter().getItem(3));

        // WeChat's answer arrives through the app's WeChat entry activity, which posts it on the EventBus
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.transaction = "discovery_web1";
        resp.errCode = -2;
        EventBus.getDefault().post(resp);
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageShareLinkWithoutLinkCopiesThePageAddress() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.start(host, "周报", "本周快递行业周报", null, "http://127.0.0.1:1/web/news/1", "快递资讯");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // the page asks for the share menu with a title but no link
        assertTrue(activity.handleShareScheme("bestapp://share_wx?title=%E5%91%A8%E6%8A%A5"));
        activity.copyLink();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no link in the scheme, copyLink falls back to the page address as passed to start,
        // without the token.
        assertEquals("http://127.0.0.1:1/web/news/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
