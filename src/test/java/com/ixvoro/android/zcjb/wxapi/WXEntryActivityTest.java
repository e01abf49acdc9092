/*
 * Checks that the WeChat callback activity passes a sign-in reply on as a broadcast the login
 * screen listens for, then finishes. onResp is called directly with a successful SendAuth.Resp
 * rather than going through the WeChat SDK.
 */
package com.ixvoro.android.zcjb.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void weChatSignInReplyGoesToTheLoginScreensBroadcast() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-code-1";
        entry.onResp(resp);

        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The reply's broadcast is the most recent one sent, so the last intent in the list is
        // taken.
        Intent login = broadcasts.get(broadcasts.size() - 1);
        assertEquals("com.ixvoro.android.uclogin", login.getAction());
        // The package is set to the app's own, which limits the broadcast to this app.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), login.getPackage());
        assertEquals("wx-code-1", login.getStringExtra("code"));
        assertEquals(0, login.getIntExtra("errCode", -1));
        assertTrue(entry.isFinishing());
    }
}
