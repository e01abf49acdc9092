/*
 * Robolectric tests of the login screen against the StubServer: input checks on the two fields,
 * the agreement dialog, password login through the rotate captcha, and WeChat login of an account
 * with several sites through the site list. setUp points UcConstants.application at the test
 * application and registers a ticket listener. The tests look each collected ticket up in the
 * server's store to learn which user logged in. waitFor polls a condition, draining the main
 * looper and sleeping between checks, and fails after 60 s of wall-clock time.
 */
package com.test.sdklibrary.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvoro.android.stubserver.CaptchaEndpoints;
import com.ixvoro.android.stubserver.Json;
import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.verify.VerifyRotateView;
import com.test.sdklibrary.R;
import com.test.sdklibrary.config.UcConstants;
import com.test.sdklibrary.config.UcLoginConfig;
import com.test.sdklibrary.prefs.UcSpConfig;
import com.test.sdklibrary.ui.siteList.UcSiteListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class UcLoginActivityTest {

    private StubServer server;
    /**
     * Filled by the listener set in setUp; each test instance gets its own list.
     */
    private final List<String> tickets = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        UcConstants.application = RuntimeEnvironment.getApplication();
        // The listener receives the ticket and the activity; only the ticket is kept.
        UcLoginConfig.getInstance().setOnTicketResponseListener((ticket, activity) -> tickets.add(ticket));
    }

    @Test
    public void accountAndPasswordMustBeFilledAndWithoutSpaces() {
        UcLoginActivity activity = Robolectric.buildActivity(UcLoginActivity.class).setup().get();
        EditText user = activity.findViewById(R.id.et_user_name);
        EditText password = activity.findViewById(R.id.et_password);
        View login = activity.findViewById(R.id.btn_login);

        // The password is set first, so each user-name change below is checked with a valid
        // password. Each bad value must show a toast naming the problem and leave the login button
        // disabled.
        password.setText("Zcjb@2024");
        user.setText("zhang san");
        assertEquals("用户名错误，不能含有空格", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isEnabled());
        user.setText("");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isEnabled());
        user.setText("zhangsan");
        // With both fields filled and free of spaces the button turns on, which shows the check
        // runs on every text change.
        assertTrue(login.isEnabled());
        password.setText("Zcjb 2024");
        assertEquals("密码错误，不能含有空格", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isEnabled());
        password.setText("");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isEnabled());
    }

    @Test
    public void loginWaitsForTheAgreement() {
        // With the agreement not yet accepted, tapping login must show a dialog instead of
        // starting the captcha. Confirming the dialog closes it and ticks the agreement box.
        UcSpConfig.getInstance().setPolicyChecked(false);
        UcLoginActivity activity = startWith("zhangsan", "Zcjb@2024");

        activity.findViewById(R.id.btn_login).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The captcha fragment is found by the tag of its canonical class name; null here shows
        // login did not go ahead.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(VerifyRotateView.class.getCanonicalName()));
        dialog.findViewById(R.id.txt_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.findViewById(R.id.iv_agreement).isSelected());
    }

    @Test
    public void passwordLoginPassesTheCaptchaAndHandsOverTheTicket() {
        UcSpConfig.getInstance().setPolicyChecked(true);
        UcLoginActivity activity = startWith("zhangsan", "Zcjb@2024");

        activity.findViewById(R.id.btn_login).performClick();
        // Runs the posted fragment transaction so the captcha fragment can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        VerifyRotateView captcha = (VerifyRotateView) activity.getSupportFragmentManager()
                .findFragmentByTag(VerifyRotateView.class.getCanonicalName());
        assertNotNull(captcha);
        SeekBar bar = captcha.getView().findViewById(R.id.verifySb);
        // Waits until the captcha's slider is enabled before moving it.
        waitFor(bar::isEnabled);
        String instanceId = server.endpoints(CaptchaEndpoints.class).latestInstance();
        // The slider is set to 360 minus the server's answer for the latest captcha instance; an
        // answer of 90 gives progress 270. The release is simulated by calling onStopTrackingTouch
        // directly, because setProgress does not fire it.
        bar.setProgress(360 - Integer.parseInt(server.endpoints(CaptchaEndpoints.class).answer(instanceId)));
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);

        waitFor(() -> !tickets.isEmpty());
        // The ticket handed to the listener is mapped back to a user in the store, whose login
        // must be the one typed.
        assertEquals("zhangsan", Json.str(server.store().userByTicket(tickets.get(0)), "login"));
    }

    @Test
    public void wechatLoginOfAnAccountWithTwoSitesGoesThroughTheSiteList() {
        // An account with WeChat code wx-lisi and two auths, each tied to a different user.
        // Choosing the second must log in as wangwei, not zhangsan.
        JsonObject account = Json.obj("bestId", "lisi", "password", "Ls@2024", "bestUserName", "李四", "wxCode", "wx-lisi",
                "auths", Json.array(Arrays.asList(
                        Json.obj("primaryKey", "auth-2001", "nickName", "李四（网点一）", "user", "zhangsan"),
                        Json.obj("primaryKey", "auth-2002", "nickName", "李四（网点二）", "user", "wangwei"))));
        server.store().table("ucAccounts").add(account);
        try {
            UcLoginActivity login = Robolectric.buildActivity(UcLoginActivity.class).setup().get();
            // what WXEntryActivity sends once WeChat granted the code
            login.sendBroadcast(new Intent("com.ixvoro.android.uclogin").putExtra("errCode", 0).putExtra("code", "wx-lisi"));
            // The broadcast's result arrives later, so this waits for the site list to be started.
            // peek leaves the intent in place for the get below.
            waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
            Intent siteIntent = shadowOf(login).getNextStartedActivity();
            assertEquals(UcSiteListActivity.class.getName(), siteIntent.getComponent().getClassName());

            // Robolectric does not launch started activities, so the site list is built by hand
            // from the captured intent.
            UcSiteListActivity sites = Robolectric.buildActivity(UcSiteListActivity.class, siteIntent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ListView list = sites.findViewById(R.id.recycle_view);
            // Row 1 is the second auth, shown by its nickName.
            assertEquals("李四（网点二）", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
            list.getChildAt(1).findViewById(R.id.cb_select).performClick();
            sites.findViewById(R.id.btn_choose).performClick();

            waitFor(() -> !tickets.isEmpty());
            assertEquals("wangwei", Json.str(server.store().userByTicket(tickets.get(0)), "login"));
        } finally {
            // Runs even when an assertion fails, so the added account does not stay in the
            // server's store for other tests.
            server.store().table("ucAccounts").remove(account);
        }
    }

    /**
     * Builds the login screen, fills both fields and moves the main looper clock 3 s ahead, past
     * the 2 s window, so a tap is accepted.
     */
    private UcLoginActivity startWith(String account, String password) {
        UcLoginActivity activity = Robolectric.buildActivity(UcLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_user_name)).setText(account);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        // the login button ignores taps within 2 s of the screen's clock start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return activity;
    }

    private static void waitFor(BooleanSupplier condition) {
        // Wall-clock time is used rather than looper time, since the awaited results do not come
        // from the looper's clock.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
