package com.ixvoro.android.training;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.training.common.SessionManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Opens training screens the way the app does and waits for the stand-in server's answers. */
final class TrainingScreens {

    static final String USER = "u-1001";

    private TrainingScreens() {
    }

    /** The shared stand-in server with its seed data, and the user signed in as the home tab does it. */
    static StubServer serverAndUser() throws IOException {
        StubServer server = StubServer.shared();
        server.store().reset();
        SessionManager.getInstance().login(USER, "", "张三", "1001", "310101", "上海静安一部", "", "", "100", "23")
                .setLocation("上海", "上海市", "静安区", "");
        return server;
    }

    /** Launches the fragment from the application (as the home and my-settings tabs do) and starts its activity. */
    static BestActivity launch(BestFragment fragment) {
        Application app = RuntimeEnvironment.getApplication();
        fragment.launch(app);
        return next();
    }

    /** Starts the activity the last click asked for. */
    static BestActivity next() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started == null) {
            fail("no activity was started");
        }
        return Robolectric.buildActivity(BestActivity.class, started).setup().get();
    }

    /** Runs the main looper (the requests answer on it) until the condition holds, at most 60 s. */
    /** Points the server setting at a port that nothing listens on; returns the setting it had. */
    static String pointServerAtClosedPort() throws IOException {
        String server = System.getProperty("zcjb.server");
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("zcjb.server", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        return server;
    }

    static void waitUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting");
    }

    /** The texts of the shown text views under the view. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The shown row of the list that has the text. */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        fail("no row shows " + text + ": " + texts(list));
        return null;
    }

    /** The first view of the type under the view, or null. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
