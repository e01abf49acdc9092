package com.ixvoro.android.zcjb.activity.operation;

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

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.JsonObject;
import com.ixvoro.android.stubserver.Figures;
import com.ixvoro.android.stubserver.Json;
import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.view.waiting.WaitingView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;
import java.time.LocalDate;
import java.util.concurrent.Callable;

/** Signs the site manager in on the stand-in server and drives the operation and courier screens. */
public final class OperationScreens {

    private OperationScreens() {
    }

    /** The shared stand-in server with its seed data, and its site manager stored as signed in. */
    public static StubServer signIn() throws Exception {
        StubServer server = StubServer.shared();
        server.store().reset();
        // Room on the device's storage: the cached screens fetch only with more than 10 MB free.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 100000, 50000, 50000);
        ActivityStack.getInstance().getActivities().clear();
        JsonObject user = server.store().user("zhangsan");
        JsonObject site = server.store().site();
        UserBean bean = new UserBean();
        bean.newToken = server.store().openSession(user).appToken;
        bean.userName = Json.str(user, "userName");
        bean.q9UserId = Json.lng(user, "q9UserId");
        bean.id = Json.lng(site, "id");
        bean.siteCode = Json.str(site, "siteCode");
        bean.siteName = Json.str(site, "siteName");
        bean.siteType = (int) Json.lng(site, "siteType");
        AppPrefs.getInstance().setCurrentUser(bean);
        return server;
    }

    /** Builds the activity that the app started last, which must be of the type. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Runs the main looper (requests answer on it) until the condition holds, at most 60 s. */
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

    /** Waits until the screen's waiting view is gone, i.e. its requests are answered. */
    public static void settle(Activity activity) throws Exception {
        waitUntil(() -> {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            for (int i = 0; i < decor.getChildCount(); i++) {
                if (decor.getChildAt(i) instanceof WaitingView) {
                    return false;
                }
            }
            return true;
        });
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A daily figure of the seed data summed over from..to. */
    public static String sum(StubServer server, String table, String field, LocalDate from, LocalDate to) {
        String owner = table.equals("customerDaily") ? "customer" : "courier";
        return String.valueOf((long) Figures.sum(Figures.rows(server.store(), table, from, to, owner, null), field));
    }

    /** The text of a view in a list row (the list is laid out first). */
    public static String rowText(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The sum of a chart's first data set. */
    public static long chartTotal(Chart<?> chart) {
        IDataSet<?> set = chart.getData().getDataSetByIndex(0);
        long total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += (long) set.getEntryForIndex(i).getY();
        }
        return total;
    }
}
