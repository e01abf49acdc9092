package com.ixvoro.android.zcjb.activity.mysite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.ixvoro.android.stubserver.Json;
import com.ixvoro.android.stubserver.Store;
import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.view.waiting.WaitingView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/** Signs a user in on the stand-in server, opens the screens the app starts and waits for their answers. */
public final class SiteScreens {

    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new IdentityHashMap<>();

    private SiteScreens() {
    }

    /** The shared stand-in server with its seed data, and the user stored as the login screen stores it. */
    public static StubServer signIn(String login) throws IOException {
        StubServer server = StubServer.shared();
        server.store().reset();
        ActivityStack.getInstance().getActivities().clear();
        CONTROLLERS.clear();
        JsonObject user = server.store().user(login);
        Store.Session session = server.store().openSession(user);
        JsonObject site = server.store().site();
        UserBean bean = new UserBean();
        bean.newToken = session.appToken;
        bean.token = session.deviceToken;
        bean.userId = Json.str(user, "guid");
        bean.userName = Json.str(user, "userName");
        bean.q9UserId = Json.lng(user, "q9UserId");
        bean.userCode = session.courierCode().isEmpty() ? null : session.courierCode();
        bean.id = Json.lng(site, "id");
        bean.siteCode = Json.str(site, "siteCode");
        bean.siteName = Json.str(site, "siteName");
        bean.siteType = (int) Json.lng(site, "siteType");
        bean.provinceName = Json.str(site, "provinceName");
        bean.cityName = Json.str(site, "cityName");
        bean.superiorSiteName = Json.str(site, "superiorSiteName");
        bean.principal = Json.str(site, "principal");
        bean.phone = Json.str(site, "phone");
        bean.directSale = Json.bool(site, "directSale");
        AppPrefs.getInstance().setCurrentUser(bean);
        return server;
    }

    /** Builds the activity that the app started last, which must be of the type. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, started).setup();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    /** Leaves a screen built by next and comes back to it, as returning from another app or screen does. */
    public static void pauseAndResume(Activity activity) {
        CONTROLLERS.get(activity).pause().resume();
    }

    /** Runs the main looper (the requests answer on it) until the condition holds, at most 60 s. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out waiting");
    }

    /** Waits until the screen's waiting view is gone, i.e. its request has been answered. */
    public static void settle(Activity activity) throws Exception {
        waitUntil(() -> !waiting(activity));
    }

    private static boolean waiting(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof WaitingView) {
                return true;
            }
        }
        return false;
    }

    /** Clicks a view and lets the click-once-per-frame listeners take the next click. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast (the toast helper may put it in a view of its own). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        if (toast == null || text != null && !text.isEmpty() || toast.getView() == null) {
            return text;
        }
        return textIn(toast.getView());
    }

    private static String textIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
