/*
 * Drives RequestService and a BaseRepository subclass against the StubServer, turning each
 * asynchronous callback into a blocking result with await and waitFor. Each test starts from a
 * reset store and a logged-out user. Where a signed-in user is needed, it gets a ticket from the
 * store, logs in with it and stores the returned tokens. The tests then check a successful reply,
 * an error code and message, the site-lock page after code 70001 and the login prompt after code
 * 403. The two screen tests open a real activity first, so the page each one starts can be read
 * from that activity's shadow.
 */
package com.ixvoro.android.zcjb.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.base.dialog.SiteLockDialogActivity;
import com.ixvoro.android.zcjb.activity.base.kotlin.BaseRepository;
import com.ixvoro.android.zcjb.activity.base.kotlin.BizResponseObserver;
import com.ixvoro.android.zcjb.activity.login.LoginActivity;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.model.bean.response.LoginInfoResBean;
import com.ixvoro.android.zcjb.model.bean.response.MenuResModel;
import com.ixvoro.android.zcjb.model.bean.response.NewLoginResModel;
import com.ixvoro.android.zcjb.view.webview.CommonWebViewActivity;

import io.reactivex.disposables.Disposable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The network layer as the screens use it: RequestService and a Kotlin repository on the stand-in
 * server, the interceptors' headers, the unwrapped reply, the error envelope, the site lock (70001)
 * and the expired token (HTTP 403).
 */
@RunWith(RobolectricTestRunner.class)
public class RequestServiceTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The server is shared across tests, so its store is reset here and again after each test;
        // logging out clears any user a previous test left.
        server = StubServer.shared();
        server.store().reset();
        AppPrefs.getInstance().logout();
    }

    @After
    public void tearDown() {
        server.store().reset();
    }

    @Test
    public void ticketLoginAndUserInfoCarryTheInterceptorsHeadersAndComeBackUnwrapped() {
        RequestService service = new RequestService();
        // the ticket goes out as X-ticket, the tokens of the stored user as X-Auth-Token
        AppPrefs.getInstance().setUcTicket(server.store().issueTicket(server.store().user("zhangsan")));
        // await blocks until a callback has run; the reply's app token and device token become the
        // stored user's newToken and token for the following calls.
        NewLoginResModel login = await(service::loginByTicket).value;
        UserBean user = new UserBean();
        user.newToken = login.data.appToken;
        user.token = login.data.deviceToken;
        AppPrefs.getInstance().setCurrentUser(user);

        LoginInfoResBean info = await(service::getLoginInfo).value;
        assertEquals("上海静安一部", info.data.siteVO.siteName);

        // the same call through a Kotlin repository and its observer
        MutableLiveData<LoginInfoResBean> fromRepository = new MutableLiveData<>();
        // The repository sets the LiveData only on success; its error handler is empty, so a
        // failing call would leave the value null and end in waitFor's timeout.
        new InfoRepository().load(fromRepository);
        waitFor(() -> fromRepository.getValue() != null);
        assertEquals("310101", fromRepository.getValue().data.siteVO.siteCode);
    }

    @Test
    public void anErrorEnvelopeReachesOnFailureWithItsCodeAndMessage() {
        // A ticket the store never issued is expected to come back through onFailure with the
        // server's code and message.
        AppPrefs.getInstance().setUcTicket("no-such-ticket");
        Outcome<NewLoginResModel> outcome = await(new RequestService()::loginByTicket);
        assertEquals("40101", outcome.code);
        assertEquals("登录凭证无效，请重新登录", outcome.message);
    }

    @Test
    public void aLockedSiteOpensTheSiteLockPage() {
        // The screen is opened before signing in so an activity exists whose shadow records the
        // page started on the lock code.
        BaseActivity screen = openScreen();
        signIn();
        // Setting the site's balance below zero is what makes the following menu call fail with
        // 70001.
        server.store().site().addProperty("balance", -100);

        Outcome<MenuResModel> outcome = await(new RequestService()::getAppMenuTree);
        assertEquals("70001", outcome.code);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(SiteLockDialogActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void anExpiredTokenAsksToLogInAgain() {
        BaseActivity screen = openScreen();
        UserBean user = new UserBean();
        // A token the store does not know makes the user-info call fail with HTTP status 403,
        // which arrives as the code text.
        user.newToken = "expired";
        AppPrefs.getInstance().setCurrentUser(user);

        Outcome<LoginInfoResBean> outcome = await(new RequestService()::getLoginInfo);
        assertEquals("403", outcome.code);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("用户信息过期，请重新登录.",
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Confirming the dialog and idling the looper lets the screen start the login page.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }

    /** A repository of the screens' kind: the gateway's user info through s9ApiService. */
    public static class InfoRepository extends BaseRepository {
        /**
         * Follows the screens' pattern: the call passes through the base repository's scheduler
         * transformer, the subscription is handed to addDisposable, and the result goes to the
         * LiveData.
         */
        public void load(MutableLiveData<LoginInfoResBean> out) {
            getS9ApiService().getLoginInfo()
                    .compose(this.<LoginInfoResBean>schedulerTransformer())
                    .subscribe(new BizResponseObserver<LoginInfoResBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void handleResponse(LoginInfoResBean response) {
                            // The base handling runs before the value is set, the same way the
                            // screens' observers extend it.
                            super.handleResponse(response);
                            out.setValue(response);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    private void signIn() {
        AppPrefs.getInstance().setUcTicket(server.store().issueTicket(server.store().user("zhangsan")));
        NewLoginResModel login = await(new RequestService()::loginByTicket).value;
        UserBean user = new UserBean();
        user.newToken = login.data.appToken;
        user.token = login.data.deviceToken;
        AppPrefs.getInstance().setCurrentUser(user);
    }

    private static BaseActivity openScreen() {
        Bundle extras = new Bundle();
        extras.putString(CommonWebViewActivity.WEB_VIEW_TITLE, "隐私政策");
        return Robolectric.buildActivity(CommonWebViewActivity.class,
                new Intent().putExtras(extras)).setup().get();
    }

    /**
     * done is set by either callback, so it tells a finished call apart from a success whose value
     * is null.
     */
    static final class Outcome<T> {
        T value;
        String code;
        String message;
        boolean done;
    }

    /**
     * Fits method references such as service::loginByTicket, which take only a result callback.
     */
    interface Call<T> {
        void run(RequestService.ResultCallback<T> callback);
    }

    /**
     * Runs the call, records whichever callback fires and returns once done is set or the wait
     * runs out; on success value is filled and code stays null, on failure the reverse.
     */
    static <T> Outcome<T> await(Call<T> call) {
        Outcome<T> outcome = new Outcome<>();
        call.run(new RequestService.ResultCallback<T>() {
            @Override
            public void onSuccess(T obj) {
                outcome.value = obj;
                outcome.done = true;
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                outcome.code = errorCode;
                outcome.message = msg;
                outcome.done = true;
            }
        });
        waitFor(() -> outcome.done);
        return outcome;
    }

    public static void waitFor(java.util.function.BooleanSupplier condition) {
        // 60_000_000_000 nanoseconds gives a deadline of sixty seconds.
        long deadline = System.nanoTime() + 60_000_000_000L;
        while (!condition.getAsBoolean() && System.nanoTime() < deadline) {
            // Idling the main looper each round runs the callbacks posted to it; the 10 ms sleep
            // gives background threads time to post.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of discarding it.
                Thread.currentThread().interrupt();
            }
        }
        // A last idle, then the check: if the deadline passed with the condition still false, the
        // test fails with the message timed out.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
