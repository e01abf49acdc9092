/*
 * Runs the app's way in end to end against the shared stub server, plus three narrower checks of
 * the splash and of the ticket login. The long test first clears shared state (the activity stack,
 * the stored login, the privacy consent and the SDK's policy flag) and seeds an account with two
 * authorisations. It then moves from screen to screen with start(), which builds whichever
 * activity the previous one asked for and checks its class. Login taps are spaced by
 * afterTheTapPause because the button ignores fast repeats, and each login attempt passes the
 * rotate captcha through solveCaptcha, which reads the expected answer from the server. The last
 * test swaps the presenter's service by reflection to feed it an empty success.
 */
package com.ixvoro.android.zcjb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.ixvoro.android.stubserver.CaptchaEndpoints;
import com.ixvoro.android.stubserver.Json;
import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.verify.VerifyRotateView;
import com.ixvoro.android.zcjb.activity.login.LoginActivity;
import com.ixvoro.android.zcjb.activity.login.LoginContract;
import com.ixvoro.android.zcjb.activity.login.LoginPresenter;
import com.ixvoro.android.zcjb.activity.main.MainActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.activity.splash.SplashActivity;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.model.bean.response.NewLoginResModel;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.service.RequestServiceTest;
import com.test.sdklibrary.config.UcConstants;
import com.test.sdklibrary.prefs.UcSpConfig;
import com.test.sdklibrary.ui.login.UcLoginActivity;
import com.test.sdklibrary.ui.siteList.UcSiteListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

/**
 * The way in, as a new user takes it: splash, privacy consent, the account SDK's login (a wrong
 * password refused, then the right one with the captcha solved), the site chosen, and the main
 * tabs with the user's site and the 经营 tab's figures.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Test
    public void aNewUserGetsFromTheSplashToTheMainTabs() throws Exception {
        StubServer server = StubServer.shared();
        server.store().reset();
        // a fresh start: no screens left from other tests of this run
        ActivityStack.getInstance().getActivities().clear();
        // Logged out with both consent flags cleared, the splash asks for privacy consent and the
        // SDK for its agreement, as on a first install.
        AppPrefs.getInstance().logout();
        AppPrefs.getInstance().setPrivacyPolicyStatus(false);
        // The SDK's static application reference is set to the test application before any of its
        // screens start.
        UcConstants.application = RuntimeEnvironment.getApplication();
        UcSpConfig.getInstance().setPolicyChecked(false);
        // a phone's free storage (the host reports none; the cached screens fetch only with more than 10 MB free)
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 100000, 50000, 50000);
        // an account with two authorisations, so the site list shows
        JsonObject account = Json.obj("bestId", "lisi", "password", "Ls@2024", "bestUserName", "李四", "wxCode", "wx-lisi",
                "auths", Json.array(Arrays.asList(
                        Json.obj("primaryKey", "auth-3001", "nickName", "李四（上海静安一部）", "user", "zhangsan"),
                        Json.obj("primaryKey", "auth-3002", "nickName", "李四（快递员）", "user", "wangwei"))));
        // The account is removed again at the end, so the shared store does not keep it for later
        // tests.
        server.store().table("ucAccounts").add(account);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds of looper time let the splash's countdown run out, after which the privacy
        // dialog shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        // Confirming stores the consent, which the next line reads back, and lets the splash go on
        // to the login screen.
        privacy.findViewById(R.id.confirmText).performClick();
        assertTrue(AppPrefs.getInstance().isPrivacyPolicyStatus());

        LoginActivity login = start(splash, LoginActivity.class);
        // LoginActivity hands over to the SDK's login screen; the wrong password is typed first,
        // and its refusal toast is awaited before the right one is tried.
        UcLoginActivity ucLogin = start(login, UcLoginActivity.class);
        ((EditText) ucLogin.findViewById(com.test.sdklibrary.R.id.et_user_name)).setText("lisi");
        ((EditText) ucLogin.findViewById(com.test.sdklibrary.R.id.et_password)).setText("Ls@2025");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ucLogin.findViewById(com.test.sdklibrary.R.id.btn_login).performClick();
        // a new user first accepts the agreement
        ShadowDialog.getLatestDialog().findViewById(com.test.sdklibrary.R.id.txt_confirm).performClick();
        // The first tap only raised the agreement; waiting past the tap guard lets the next tap
        // count.
        afterTheTapPause();
        ucLogin.findViewById(com.test.sdklibrary.R.id.btn_login).performClick();
        // solveCaptcha answers the captcha this tap raised, so the login request can go out.
        solveCaptcha(server, ucLogin);
        // The refusal toast shows that the password check ran after a solved captcha.
        RequestServiceTest.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) ucLogin.findViewById(com.test.sdklibrary.R.id.et_password)).setText("Ls@2024");
        // The guard also covers the refused tap, so another pause comes before the right password
        // is sent.
        afterTheTapPause();
        ucLogin.findViewById(com.test.sdklibrary.R.id.btn_login).performClick();
        solveCaptcha(server, ucLogin);
        // Any started activity means the login passed; start() checks that it is the site list,
        // which shows because the account has two authorisations.
        RequestServiceTest.waitFor(() -> shadowOf(ucLogin).peekNextStartedActivity() != null);
        UcSiteListActivity sites = start(ucLogin, UcSiteListActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = sites.findViewById(com.test.sdklibrary.R.id.recycle_view);
        // Selects the first row and confirms; the site name asserted below must match what the
        // server returns for that choice.
        list.getChildAt(0).findViewById(com.test.sdklibrary.R.id.cb_select).performClick();
        sites.findViewById(com.test.sdklibrary.R.id.btn_choose).performClick();

        // the ticket comes back to LoginActivity, which logs in by it and opens the main screen
        RequestServiceTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The application-level queue is read because the main screen is started by LoginActivity,
        // not by the SDK screen.
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("上海静安一部", AppPrefs.getInstance().getCurrentUser().siteName);
        // The main screen is built from the very intent LoginActivity sent, extras included.
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        View window = mainActivity.getWindow().getDecorView();
        // The site name appears only after the main screen's requests answer, so the whole window
        // is polled.
        RequestServiceTest.waitFor(() -> shows(window, "上海静安一部"));
        assertEquals("首页", ((TextView) mainActivity.findViewById(R.id.txt_tab_home)).getText().toString());
        assertTrue(mainActivity.findViewById(R.id.txt_tab_home).isSelected());

        // the 经营 tab opens with the month's figures; the home's and its caches had room
        mainActivity.findViewById(R.id.cl_tab_operation).performClick();
        // Done when the send figure is on screen and no longer shows the placeholder dashes.
        RequestServiceTest.waitFor(() -> {
            TextView send = mainActivity.findViewById(R.id.activity_operation_list_tvSendAmount);
            return send != null && send.isShown() && !"--".contentEquals(send.getText());
        });
        // Only toasts with a custom view are searched for the low-storage message; the null check
        // skips the others.
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            assertFalse(toast.getView() != null && shows(toast.getView(), "您的手机存储不足~~"));
        }
        server.store().table("ucAccounts").remove(account);
    }

    @Test
    public void skippingTheSplashOnTheFirstStartStillAsksForConsent() {
        AppPrefs.getInstance().logout();
        AppPrefs.getInstance().setPrivacyPolicyStatus(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Clicking the countdown view skips the splash; with consent missing the dialog must still
        // show and no next activity may have started.
        splash.findViewById(R.id.activity_splash_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy != null && privacy.isShowing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aSplashRecreatedBeforeItsCountdownEndsOpensTheLoginOnce() {
        AppPrefs.getInstance().logout();
        AppPrefs.getInstance().setPrivacyPolicyStatus(true);
        // recreate() rebuilds the splash while its countdown is pending; three seconds of looper
        // time let every countdown still scheduled finish.
        Robolectric.buildActivity(SplashActivity.class).setup().recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int logins = 0;
        // Drains every intent the application started and counts those for LoginActivity; exactly
        // one means the rebuilt splash did not open the login twice.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            logins += LoginActivity.class.getName().equals(next.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, logins);
    }

    @Test
    public void aTicketLoginAnsweredWithoutItsTokensFailsInsteadOfWaiting() {
        // A one-element array lets the anonymous view set the flag, since inner classes can only
        // capture effectively final locals.
        final boolean[] failed = new boolean[1];
        LoginPresenter presenter = new LoginPresenter(new LoginContract.View() {
            @Override
            public void onLoginSuccess(String message) {
            }

            @Override
            public void onLoginFailed(String message) {
                failed[0] = true;
            }
        });
        // the gateway says success but sends no data
        ReflectionHelpers.setField(presenter, "mLoginService", new RequestService() {
            @Override
            public void loginByTicket(RequestService.ResultCallback<NewLoginResModel> resultCallback) {
                // An empty NewLoginResModel stands for a success that carries no tokens.
                resultCallback.onSuccess(new NewLoginResModel());
            }
        });
        // The fake service answers inside login(), so onLoginFailed must already have run when
        // login() returns.
        presenter.login();
        assertTrue(failed[0]);
    }

    /** The login button ignores a tap within 2 s (wall clock) of the last one. */
    private static void afterTheTapPause() throws InterruptedException {
        // The extra 100 ms keeps the next tap clear of the 2 s boundary; a real sleep is needed
        // because the looper's clock does not move the wall clock.
        Thread.sleep(2100);
    }

    /**
     * True when a visible text view at or under v shows exactly the text; hidden views and their
     * children are not searched.
     */
    private static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void solveCaptcha(StubServer server, UcLoginActivity activity) {
        // Idling first attaches the captcha fragment the tap added, so the lookup by tag finds it.
        shadowOf(Looper.getMainLooper()).idle();
        VerifyRotateView captcha = (VerifyRotateView) activity.getSupportFragmentManager()
                .findFragmentByTag(VerifyRotateView.class.getCanonicalName());
        SeekBar bar = captcha.getView().findViewById(com.test.sdklibrary.R.id.verifySb);
        // The seek bar is moved only once it is enabled.
        RequestServiceTest.waitFor(bar::isEnabled);
        CaptchaEndpoints captchas = server.endpoints(CaptchaEndpoints.class);
        // Progress is 360 minus the stored answer, so an answer of 90 sets progress 270; the
        // stop-tracking callback is then called by hand, because setProgress alone does not end a
        // drag.
        bar.setProgress(360 - Integer.parseInt(captchas.answer(captchas.latestInstance())));
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
