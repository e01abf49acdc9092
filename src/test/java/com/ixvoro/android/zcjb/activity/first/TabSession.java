package com.ixvoro.android.zcjb.activity.first;

import static org.junit.Assert.assertTrue;

import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.activity.login.LoginContract;
import com.ixvoro.android.zcjb.activity.login.LoginPresenter;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.service.RequestServiceTest;
import com.test.sdklibrary.config.UcConstants;

import org.robolectric.RuntimeEnvironment;

/**
 * The start of the tab tests: a clean stand-in server and app state, then a user signed in the way
 * LoginActivity does it (the account server's ticket, LoginPresenter's token and user info).
 */
public final class TabSession {

    private TabSession() {
    }

    public static StubServer fresh() {
        StubServer server;
        try {
            server = StubServer.shared();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        server.store().reset();
        AppPrefs.getInstance().logout();
        ActivityStack.getInstance().getActivities().clear();
        return server;
    }

    public static void login(StubServer server, String account) {
        // the account SDK's screen keeps the application for its preferences (UcLoginActivity)
        UcConstants.application = RuntimeEnvironment.getApplication();
        AppPrefs.getInstance().setUcTicket(server.store().issueTicket(server.store().user(account)));
        final boolean[] done = new boolean[2];
        new LoginPresenter(new LoginContract.View() {
            @Override
            public void onLoginSuccess(String message) {
                done[0] = true;
                done[1] = true;
            }

            @Override
            public void onLoginFailed(String message) {
                done[0] = true;
            }
        }).login();
        RequestServiceTest.waitFor(() -> done[0]);
        assertTrue("login failed", done[1]);
    }

    public static void waitFor(java.util.function.BooleanSupplier condition) {
        RequestServiceTest.waitFor(condition);
    }
}
