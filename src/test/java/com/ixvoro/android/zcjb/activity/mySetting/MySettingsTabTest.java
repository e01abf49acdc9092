/*
 * Tests the my-settings tab of the main screen against a fresh server, logging in before each
 * test. openMySettings builds the main screen, waits for the home menu tiles and switches to the
 * tab. Each entry is then clicked; the helper next takes the intent that click recorded, because
 * Robolectric only records started activities, and the test builds that screen from it. Feedback
 * is judged by the rows the server store gains, logout by the login intent and the cleared user.
 */
package com.ixvoro.android.zcjb.activity.mySetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.bestCollege.BestCollegeActivity;
import com.ixvoro.android.zcjb.activity.feedback.FeedBackActivity;
import com.ixvoro.android.zcjb.activity.first.TabSession;
import com.ixvoro.android.zcjb.activity.login.LoginActivity;
import com.ixvoro.android.zcjb.activity.main.MainActivity;
import com.ixvoro.android.zcjb.activity.my.help.HelpActivity;
import com.ixvoro.android.zcjb.activity.privatePolicy.PrivateAboutActivity;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.view.webview.CommonWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/**
 * The my-settings tab: the user and site, the entries the home menu allowed, about with the
 * version and update notes, help, feedback to the stand-in server, logout.
 */
@RunWith(RobolectricTestRunner.class)
public class MySettingsTabTest {

    private StubServer server;

    @Before
    public void setUp() {
        // Runs before each test, so every test starts from the server fresh returns and a zhangsan
        // login.
        server = TabSession.fresh();
        TabSession.login(server, "zhangsan");
    }

    @Test
    public void theTabShowsTheUserAndItsEntriesOpenTheirScreens() {
        MainActivity main = openMySettings();
        assertEquals("上海静安一部 — 张三", text(main, R.id.tvMySettingName));
        // the entries of the site manager's menu; the collection account is not bound
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlMyBestCollege).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlMyHelp).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlMyBestPay).getVisibility());
        // The binding status is polled, since it has to read 未绑定 only after it has arrived.
        TabSession.waitFor(() -> "未绑定".equals(text(main, R.id.tvMyBestPayStatus)));

        main.findViewById(R.id.rlMyAbout).performClick();
        // Each screen is built by hand from the recorded intent, and setup takes it through its
        // lifecycle to a resumed, visible state.
        MySettingAboutActivity about = Robolectric.buildActivity(MySettingAboutActivity.class, next(main)).setup().get();
        assertEquals("招财进宝" + AppUtils.getInstance().getVersionName(), text(about, R.id.activity_app_update_versionTv));
        about.findViewById(R.id.activity_app_update_desLayout).performClick();
        UpdateDesActivity notes = Robolectric.buildActivity(UpdateDesActivity.class, next(about)).setup().get();
        RecyclerView noteList = notes.findViewById(R.id.activity_update_des_recyclerView);
        assertEquals(3, noteList.getAdapter().getItemCount());

        main.findViewById(R.id.rlMyHelp).performClick();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, next(main)).setup().get();
        ViewPager pages = help.findViewById(R.id.activity_help_viewPager);
        assertEquals(2, pages.getAdapter().getCount());
        RecyclerView questions = help.findViewById(R.id.fragment_help_list_recyclerView);
        // The help questions fill in after the pager is built, so the test waits for all 4 rows
        // before touching the first one.
        TabSession.waitFor(() -> questions.getChildCount() == 4);
        View first = questions.getChildAt(0);
        assertEquals(View.GONE, first.findViewById(R.id.help_list_item_answerLayout).getVisibility());
        // Tapping a question's title expands its answer from GONE to VISIBLE.
        first.findViewById(R.id.help_list_item_titleLayout).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.help_list_item_answerLayout).getVisibility());

        // the college page opens with the key the server gave
        main.findViewById(R.id.rlMyBestCollege).performClick();
        BestCollegeActivity college = Robolectric.buildActivity(BestCollegeActivity.class, next(main)).setup().get();
        WebView collegePage = college.findViewById(R.id.webView);
        TabSession.waitFor(() -> shadowOf(collegePage).getLastLoadedUrl() != null);
        // Only the part up to "key=BC-" is fixed, so the rest of the key the server issues may
        // vary.
        assertTrue(shadowOf(collegePage).getLastLoadedUrl().startsWith(server.url() + "web/college?key=BC-"));

        // the together-express code, valid for its minutes
        main.findViewById(R.id.rlMyTogetherExpress).performClick();
        TogetherExpressDialog share = Robolectric.buildActivity(TogetherExpressDialog.class, next(main)).setup().get();
        TabSession.waitFor(() -> text(share, R.id.messageText).length() > 0);
        assertEquals("请使用一起寄快递APP扫码，完成网点共配授权", text(share, R.id.messageText));
        assertEquals(View.GONE, share.findViewById(R.id.errorLayout).getVisibility());

        // privacy: the policy from the server's pages
        main.findViewById(R.id.rlMyPrivate).performClick();
        PrivateAboutActivity privacy = Robolectric.buildActivity(PrivateAboutActivity.class, next(main)).setup().get();
        privacy.findViewById(R.id.rl_private_policy).performClick();
        // The policy link is checked by its intent alone: the intent targets the common web view
        // activity and carries the server's privacy URL as an extra.
        Intent policy = next(privacy);
        assertEquals(CommonWebViewActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals(server.url() + "web/privacy", policy.getStringExtra(CommonWebViewActivity.WEB_VIEW_URL));
    }

    @Test
    public void feedbackRefusesAnEmptyTextAndSendsOneWithAPicture() throws Exception {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        feedback.findViewById(R.id.btnSubmit).performClick();
        // Idling lets any work posted by the empty submit run before the feedbacks table is
        // checked to still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.store().table("settings", "feedbacks").isEmpty());

        // a picture from the picker, copied and shown
        feedback.findViewById(R.id.ivAddPhoto).performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File shot = new File(feedback.getFilesDir(), "shot.jpg");
        Files.write(shot.toPath(), new byte[]{1, 2, 3, 4});
        Uri picture = Uri.fromFile(shot);
        // The picker is answered with a four-byte file the test wrote, and the photo counter moves
        // to 1/3.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals("1/3", text(feedback, R.id.tvPhotoCount));

        // The submit and photo clicks just before would fall inside the listeners' 500 ms guard,
        // so time passes before the next submit.
        pause();
        ((EditText) feedback.findViewById(R.id.etContent)).setText("扫码页面偶尔黑屏");
        feedback.findViewById(R.id.btnSubmit).performClick();
        List<JsonObject> sent = server.store().table("settings", "feedbacks");
        TabSession.waitFor(() -> sent.size() == 1 && feedback.isFinishing());
        assertEquals("扫码页面偶尔黑屏", sent.get(0).get("opinionsContents").getAsString());
        String pictureUrl = sent.get(0).get("pictureContents").getAsString();
        assertTrue(pictureUrl.startsWith(server.url() + "web/feedback/photo/"));
        // A stored size of 4 matches the four bytes written to shot.jpg.
        assertEquals(4, server.store().table("settings", "photos").get(0).get("size").getAsInt());
    }

    @Test
    public void logoutEndsAtTheLoginScreen() {
        MainActivity main = openMySettings();
        main.findViewById(R.id.btnMySettingLoginOut).performClick();
        Intent login = next(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(AppPrefs.getInstance().getCurrentUser());
        assertTrue(main.isFinishing());
    }

    /** The app after login, on the my-settings tab once the home menu has set its flags. */
    private static MainActivity openMySettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tiles = main.findViewById(R.id.rv_panel);
        // The tab is switched only after the menu tiles have loaded, since the entries' visibility
        // follows the flags the home menu sets.
        TabSession.waitFor(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0);
        main.findViewById(R.id.cl_tab_my_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.findViewById(R.id.tvMySettingName));
        return main;
    }

    private static Intent next(Activity activity) {
        // Each call takes the next recorded start, so consecutive calls walk the screens in the
        // order they were opened; it fails with "no screen opened" when there is none.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen opened", intent);
        return intent;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Past the click listeners' 500 ms guard against double taps. */
    private static void pause() {
        // Both clocks move: the looper's by idling 600 ms and the real one by sleeping 600 ms,
        // which clears a 500 ms guard with 100 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the interruption is not lost to the caller.
            Thread.currentThread().interrupt();
        }
    }
}
