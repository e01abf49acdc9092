/*
 * Starts the app's launcher activity under Robolectric with native graphics, the way a launcher
 * would, and reports what it shows. The launcher intent is resolved through the package manager,
 * that activity is built, and the visible texts of its window and any showing dialog are
 * collected, printed and checked to be non-empty. The same list of windows goes to collect and to
 * save, with the activity's window first, because save treats the first entry as the backdrop and
 * centres every later one over it.
 */
package com.ixvoro.android.zcjb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvoro.android.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: starts the stand-in server, points the app at it, starts the manifest's launcher
 * activity as a launcher would, prints what the screen shows and saves a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void startsTheLauncherActivity() throws Exception {
        StubServer server = StubServer.shared();
        // The printed URL shows in the run's output which local server answers the app.
        System.out.println("[start] stand-in server at " + server.url());
        // a phone's free storage (the host reports none; the cached screens fetch only with more than 10 MB free)
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 100000, 50000, 50000);
        // Limiting the intent to this package keeps other packages' launcher activities out of the
        // query.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertFalse("no launcher activity in the manifest", found.isEmpty());
        String name = found.get(0).activityInfo.name;
        // The first resolved activity must be the splash screen; a different launcher in the
        // manifest fails here before anything is built.
        assertEquals("com.ixvoro.android.zcjb.activity.splash.SplashActivity", name);
        // The class is loaded from the resolved name and started with the launcher intent, so it
        // sees the same action and category as when opened from a home screen.
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), main).setup().get();
        // Idling runs posted work, such as a dialog the splash shows, before the windows are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<View> windows = new ArrayList<>();
        windows.add(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog counts, and only while it shows; adding it after the activity's
        // window makes save draw it on top.
        if (dialog != null && dialog.isShowing()) windows.add(dialog.getWindow().getDecorView());
        List<String> texts = new ArrayList<>();
        System.out.println("[start] " + name);
        for (View window : windows) collect(window, texts);
        for (String text : texts) System.out.println("[start]   " + text);
        save(activity, windows, "target/start-screen.png");
        System.out.println("[start] screenshot: target/start-screen.png");
        // Fails when neither window had any visible non-blank text.
        assertFalse("the launcher shows no text", texts.isEmpty());
    }

    /**
     * Adds each visible non-blank text prefixed with its view's class name; a hidden view ends the
     * recursion, so nothing under it is reported.
     */
    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(v.getClass().getSimpleName() + ": " + t);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Draws the activity's window and, over it, a showing dialog's window, centred as the system shows it. */
    private static void save(Activity activity, List<View> windows, String file) throws Exception {
        View root = windows.get(0);
        // Falls back to 480 by 800 when the root has no layout yet, so createBitmap never gets a
        // zero size.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows) {
            // A window with no width has not been laid out; measuring it at most the bitmap's size
            // and laying it out at the origin gives draw its bounds.
            if (window.getWidth() == 0) {
                window.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
                window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            }
            canvas.save();
            if (window != root) {
                // Each dialog first dims what is already drawn with translucent black, then is
                // centred: a 400-wide dialog on a 480-wide bitmap starts at x 40.
                canvas.drawColor(0x99000000);
                canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
            }
            window.draw(canvas);
            // restore() undoes the translation, so the next window starts again at the origin.
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
