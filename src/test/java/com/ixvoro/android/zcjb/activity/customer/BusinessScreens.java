package com.ixvoro.android.zcjb.activity.customer;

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

import androidx.recyclerview.widget.RecyclerView;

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

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Signs the site manager in on the shared stand-in server and opens the customer, finance,
 * booking, waybill and goods screens the way the home tiles do (ActivityStack.jump()).
 */
public final class BusinessScreens {

    private BusinessScreens() {
    }

    /** The shared stand-in server with fresh seed data, and the user stored as the login screen stores it. */
    public static StubServer signIn(String login) throws Exception {
        StubServer server = StubServer.shared();
        server.store().reset();
        ActivityStack.getInstance().getActivities().clear();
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
        AppPrefs.getInstance().setCurrentUser(bean);
        AppPrefs.getInstance().setEmployee(!session.courierCode().isEmpty());
        return server;
    }

    /** Opens a screen as its home tile does and builds it. */
    public static <T extends Activity> T open(Class<T> type) {
        ActivityStack.jump().setTarget(type).start();
        return next(type);
    }

    /** Builds the activity that the app started last, which must be of the type. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, started).setup();
        return controller.get();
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

    /** Waits until the screen's waiting view is gone, i.e. its requests have been answered. */
    public static void settle(Activity activity) throws Exception {
        Thread.sleep(50);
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

    /**
     * Clicks a view and waits out the app's debounced listeners, which take one click per half
     * second of wall-clock time.
     */
    public static void click(View view) throws InterruptedException {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Thread.sleep(520);
    }

    /** Waits until the list holds the number of rows. */
    public static void waitForRows(RecyclerView list, int rows) throws Exception {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
    }

    /**
     * Lays a list out at its current size when it holds items but no row views yet (a screen
     * started behind another one is not drawn by Robolectric), and returns the row views.
     */
    public static View row(RecyclerView list, int index) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index);
        if (holder == null && list.getAdapter() != null && list.getAdapter().getItemCount() > index) {
            list.scrollToPosition(index);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            holder = list.findViewHolderForAdapterPosition(index);
        }
        return holder == null ? null : holder.itemView;
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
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
