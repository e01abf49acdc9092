/*
 * Exercises the wallet screen for a signed-in user. The first test reads the balance, the WeChat
 * account and the Alipay verify marker, then follows the balance to the detail screen and the
 * history menu item to a web page. The second test taps the Alipay row and checks that a refused
 * authorisation leaves the verify marker shown.
 */
package com.ixvoro.android.zcjb.activity.my.wallet;

import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.click;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.lastToast;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.next;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.settle;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.my.wallet.detail.WalletDetailActivity;
import com.ixvoro.android.zcjb.activity.my.wallet.web.WalletWebActivity;
import com.ixvoro.android.zcjb.activity.mysite.SiteScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    /**
     * Reads a TextView's text as a String; the cast fails if the id names another view type.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheServersWalletItsDetailAndRecords() throws Exception {
        StubServer server = signIn("zhangsan");
        WalletActivity.launch();
        WalletActivity wallet = next(WalletActivity.class);
        settle(wallet);
        // The wallet shows 1520.00 here, while the detail screen below reports 1400.00 as
        // withdrawable and +320.50 in total.
        assertEquals("余额  ¥1520.00", text(wallet, R.id.activity_wallet_balanceTV));
        assertEquals("张三", text(wallet, R.id.activity_wallet_weiXinAccountTV));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.activity_wallet_aliPayVerifyTV).getVisibility());

        click(wallet.findViewById(R.id.activity_wallet_balanceTV));
        WalletDetailActivity detail = next(WalletDetailActivity.class);
        settle(detail);
        assertEquals("¥ 1400.00", text(detail, R.id.activity_wallet_detail_canWithdrawTV));
        assertEquals("+320.50", text(detail, R.id.activity_wallet_detail_totalTV));

        shadowOf(wallet).clickMenuItem(R.id.menu_wallet_history);
        WalletWebActivity web = next(WalletWebActivity.class);
        String page = shadowOf((WebView) web.findViewById(R.id.activity_wallet_web_webView)).getLastLoadedUrl();
        // Only the prefix is compared because the address ends in a token the test does not fix;
        // passing the page as the message makes a failure show the whole URL.
        assertTrue(page, page.startsWith(server.url() + "web/Records/Transaction?token="));
    }

    @Test
    public void alipayAuthorisationThatIsNotGrantedLeavesAlipayUnbound() throws Exception {
        signIn("zhangsan");
        WalletActivity.launch();
        WalletActivity wallet = next(WalletActivity.class);
        settle(wallet);

        click(wallet.findViewById(R.id.activity_wallet_aliPayLayout));
        // waitUntil keeps checking until the newest toast carries the refusal text, so the verify
        // marker is read only after the refusal was handled.
        SiteScreens.waitUntil(() -> "授权失败".equals(lastToast()));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.activity_wallet_aliPayVerifyTV).getVisibility());
    }
}
