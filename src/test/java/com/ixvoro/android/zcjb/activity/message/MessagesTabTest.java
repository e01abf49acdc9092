/*
 * Tests the messages tab of the main screen against the stub server. The tests cover OA news paged
 * and refreshed, a must-read news item opened and then counted as read, and a notice whose detail
 * marks it read on the server. They also cover push payloads fed to `ZcjbIntentService`, which
 * raise the tab's red point or post a notification, and `NotificationClickReceiver` routing its
 * tap to a detail screen or to login. The last test covers a system-notice load-more that fails
 * and is retried. Helpers find fragments by walking the fragment managers, drive the scroll and
 * load-more state through reflection, and read the intent saved in the latest notification.
 */
package com.ixvoro.android.zcjb.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.first.TabSession;
import com.ixvoro.android.zcjb.activity.login.LoginActivity;
import com.ixvoro.android.zcjb.activity.main.MainActivity;
import com.ixvoro.android.zcjb.activity.message.system.SystemMessageFragment;
import com.ixvoro.android.zcjb.activity.nonOaMessage.NonOaDetailActivity;
import com.ixvoro.android.zcjb.activity.nonOaMessage.NonOaMsgListActivity;
import com.ixvoro.android.zcjb.activity.oa.OADetailActivity;
import com.ixvoro.android.zcjb.activity.oa.OAFragment;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.model.bean.response.NonOaItem;
import com.ixvoro.android.zcjb.model.bean.response.OANewsResModel;
import com.ixvoro.android.zcjb.service.getui.NotificationClickReceiver;
import com.ixvoro.android.zcjb.service.getui.ZcjbIntentService;
import com.ixvoro.android.zcjb.view.recyclerview.BindingAdapter;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The messages tab: the stand-in's OA news page by page with pull to refresh, a must-read news and
 * a notice opened and then read, and push payloads: a red point, a notification whose tap opens
 * the message.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest {

    private StubServer server;

    @Before
    public void setUp() {
        // Each test starts from a reset store and a logged-out app, so table edits such as the 60
        // notices below do not leak between tests.
        server = TabSession.fresh();
    }

    @Test
    public void theNewsComePageByPageAndAnOpenedMustReadNewsIsRead() throws Exception {
        TabSession.login(server, "zhangsan");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the OA tab attaches the messages fragment; `oaFragment` waits until it and its
        // children exist.
        main.findViewById(R.id.cl_tab_oa).performClick();
        OAFragment oa = oaFragment(main);
        RecyclerView list = oa.getView().findViewById(R.id.recyclerView);
        TextView banner = oa.getView().findViewById(R.id.tvTitle);

        // The first page holds 50 news items, newest first.
        TabSession.waitFor(() -> items(list).size() == 50);
        assertEquals("关于做好春节期间揽派工作的通知（第56期）", ((OANewsResModel) items(list).get(0)).getNewsTitle());
        // The banner ends with the unread must-read count in parentheses, which falls from (3) to
        // (2) once one item is read.
        TabSession.waitFor(() -> banner.getText().toString().endsWith("(3)"));

        // on first view the envelope shows with its red point (unread notices) and opens the notices
        View envelope = oa.getParentFragment().getView().findViewById(R.id.ivMsg);
        // The red point shows because there are unread notices.
        TabSession.waitFor(() -> oa.getParentFragment().getView().findViewById(R.id.ivNonOaRedPoint).getVisibility() == View.VISIBLE);
        envelope.performClick();
        assertEquals(NonOaMsgListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // scrolled to the end of the first page: the last 6 news follow
        scrollToEnd(list);
        // Reaching the last row loads the second page: 50 + 6 = 56 items.
        TabSession.waitFor(() -> items(list).size() == 56);

        // pull to refresh: the first page again
        ((com.scwang.smartrefresh.layout.api.RefreshLayout) oa.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // A refresh replaces the list with the first page, so the count drops back to 50 rather
        // than adding to 56.
        TabSession.waitFor(() -> items(list).size() == 50);

        // the must-read news opens its page (the web view loads it as the app does) and is read
        list.scrollToPosition(0);
        TabSession.waitFor(() -> list.getChildCount() > 0);
        // Row 0 is the must-read news item; the screen is started for a result, so it is read
        // through `getNextStartedActivityForResult`.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        OADetailActivity detail = Robolectric.buildActivity(OADetailActivity.class, open).setup().get();
        // The URL the web view last loaded is fetched again with `page` to prove the server serves
        // that news page.
        String url = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url.startsWith(server.url() + "web/newsDetail?newsId=5056&"));
        assertTrue(page(url).contains("关于做好春节期间揽派工作的通知"));
        // The fragment's result callback is called by hand with its request code, since no detail
        // screen finishes here; the banner must then drop to (2).
        oa.onActivityResult(2123, 0, null);
        TabSession.waitFor(() -> banner.getText().toString().endsWith("(2)"));
    }

    @Test
    public void aNoticeOpensItsDetailAndIsThenRead() {
        TabSession.login(server, "zhangsan");
        NonOaMsgListActivity notices = Robolectric.buildActivity(NonOaMsgListActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        // The notice list holds 8 items, and the first starts unread.
        TabSession.waitFor(() -> items(list).size() == 8);
        NonOaItem first = (NonOaItem) items(list).get(0);
        assertFalse(first.readStatus);

        TabSession.waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent open = shadowOf(notices).getNextStartedActivity();
        // The tap passes the notice's id as the "detail_id" extra, 7001 for the first row.
        assertEquals(7001, open.getIntExtra("detail_id", 0));
        NonOaDetailActivity detail = Robolectric.buildActivity(NonOaDetailActivity.class, open).setup().get();
        TextView content = detail.findViewById(R.id.contentText);
        TabSession.waitFor(() -> content.getText().length() > 0);
        assertEquals("网点月度对账单已生成", ((TextView) detail.findViewById(R.id.titleText)).getText().toString());

        // the server keeps it read: a new list shows it so
        NonOaMsgListActivity again = Robolectric.buildActivity(NonOaMsgListActivity.class).setup().get();
        RecyclerView newList = again.findViewById(R.id.recyclerView);
        // A new list asks the server again: the first notice is now read while the second is still
        // unread, so only the opened notice changed.
        TabSession.waitFor(() -> items(newList).size() == 8 && ((NonOaItem) items(newList).get(0)).readStatus);
        assertFalse(((NonOaItem) items(newList).get(1)).readStatus);
    }

    @Test
    public void pushPayloadsRaiseTheRedPointAndOpenTheirMessage() throws Exception {
        TabSession.login(server, "zhangsan");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cl_tab_oa).performClick();
        Context context = RuntimeEnvironment.getApplication();
        // `setupService` creates the service so its payload callback can be called directly.
        ZcjbIntentService service = Robolectric.setupService(ZcjbIntentService.class);

        // a red-point payload marks the OA tab
        service.onReceiveMessageData(context, new GTTransmitMessage("{\"page\":\"redPoint\"}".getBytes(StandardCharsets.UTF_8)));
        // Tab 0 of the messages tab strip is the OA tab whose red point the payload sets.
        View tab = tabView(main, 0);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.red_point).getVisibility());

        // a message payload becomes a notification; tapping it opens that message
        service.onReceiveMessageData(context, new GTTransmitMessage(
                "{\"page\":\"oa\",\"title\":\"新制度\",\"content\":{\"otherPageId\":\"5055\"}}".getBytes(StandardCharsets.UTF_8)));
        // The notification's content intent is handed straight to the receiver, as a tap would
        // deliver it.
        Intent tap = tapOfLatestNotification(context);
        new NotificationClickReceiver().onReceive(context, tap);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(OADetailActivity.class.getName(), opened.getComponent().getClassName());
        // The payload's "otherPageId" string becomes the news id 5055 of the parcel passed to the
        // detail screen.
        assertEquals(5055, ((OANewsResModel) opened.getParcelableExtra("data")).getNewsId());

        service.onReceiveMessageData(context, new GTTransmitMessage(
                "{\"page\":\"normalMsg\",\"content\":{\"pushId\":\"7003\"}}".getBytes(StandardCharsets.UTF_8)));
        new NotificationClickReceiver().onReceive(context, tapOfLatestNotification(context));
        opened = shadowOf(main).getNextStartedActivity();
        assertEquals(NonOaDetailActivity.class.getName(), opened.getComponent().getClassName());
        // For a "normalMsg" payload the "pushId" becomes the notice detail's "detail_id".
        assertEquals(7003, opened.getIntExtra("detail_id", 0));

        // after logout a tap leads to the login screen
        AppPrefs.getInstance().logout();
        // Reuses the first tap's intent: with no user logged in, the receiver opens the login
        // screen instead of the message.
        new NotificationClickReceiver().onReceive(context, tap);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSystemNoticePageThatFailedToLoadComesOnTheNextPull() throws Exception {
        TabSession.login(server, "zhangsan");
        // 60 notices: a first page of 50 and a second of 10
        List<com.google.gson.JsonObject> notices = server.store().table("messages", "sysNotices");
        com.google.gson.JsonObject seed = notices.get(0);
        // Copies of the first notice get ids 9000 plus the current size, so each id is new: 9008
        // for a list of 8, and so on up to 60 entries.
        while (notices.size() < 60) {
            com.google.gson.JsonObject copy = seed.deepCopy();
            copy.addProperty("id", 9000 + notices.size());
            notices.add(copy);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cl_tab_oa).performClick();
        SystemMessageFragment system = (SystemMessageFragment) oaFragment(main).getParentFragment()
                .getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SystemMessageFragment).findFirst().get();
        RecyclerView list = system.getView().findViewById(R.id.recyclerView);
        com.scwang.smartrefresh.layout.SmartRefreshLayout layout = system.getView().findViewById(R.id.refreshLayout);
        // Also waits for load more to be enabled, which the layout needs before `pullUp` can load
        // the second page.
        TabSession.waitFor(() -> items(list).size() == 50 && layout.isEnableLoadMore());

        // the pull up for the second page fails (the server is away), the next one gets it
        int port = new URL(server.url()).getPort();
        server.stop();
        try {
            pullUp(layout);
        } finally {
            server.listen(port);
        }
        // The retry loads the second page; `pullUp` waits for the layout to settle, so the count
        // is checked without a further wait.
        pullUp(layout);
        assertEquals(60, items(list).size());
    }

    /** A pull up at the list's end: the layout loads more until its listener's call ends. */
    private static void pullUp(com.scwang.smartrefresh.layout.SmartRefreshLayout layout) throws Exception {
        // `startLoadMore` is not public, so it is called by reflection; the wait then holds until
        // the layout returns to `None`, whether the load succeeded or failed.
        Method start = com.scwang.smartrefresh.layout.SmartRefreshLayout.class.getDeclaredMethod("startLoadMore");
        start.setAccessible(true);
        start.invoke(layout);
        TabSession.waitFor(() -> layout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
    }

    private static OAFragment oaFragment(MainActivity main) {
        // The messages fragment is attached asynchronously after the tab click, so the test polls
        // for it first.
        TabSession.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MessageManagerFragment) {
                    return true;
                }
            }
            return false;
        });
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageManagerFragment) {
                // Its child pages are added later than the parent, so the test waits for them
                // before looking for the OA page.
                TabSession.waitFor(() -> !f.getChildFragmentManager().getFragments().isEmpty());
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (child instanceof OAFragment) {
                        return (OAFragment) child;
                    }
                }
            }
        }
        // Reached only if no child is an `OAFragment`.
        throw new AssertionError("no OA page");
    }

    private static View tabView(MainActivity main, int index) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageManagerFragment) {
                // The tab layout's first child is the strip that holds the tab views in order.
                ViewGroup strip = (ViewGroup) ((ViewGroup) f.getView().findViewById(R.id.tabLayout)).getChildAt(0);
                return strip.getChildAt(index);
            }
        }
        throw new AssertionError("no messages tab");
    }

    private static List<?> items(RecyclerView list) {
        return ((BindingAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** A user's scroll that stops at the last row. */
    private static void scrollToEnd(RecyclerView list) throws Exception {
        // Scrolls to the last row and lets the main looper lay it out before the scroll state
        // changes.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Method state = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        state.setAccessible(true);
        // The state is set to dragging and then idle around a second scroll, so listeners that
        // react when a drag ends see it end at the last row.
        state.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        state.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
    }

    private static Intent tapOfLatestNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service posts under one fixed id, so this reads the latest notification, which
        // replaces the one before it.
        Notification latest = shadowOf(manager).getNotification(ZcjbIntentService.notificationId);
        assertNotNull(latest);
        // The notification's channel must be registered with the manager.
        assertNotNull(manager.getNotificationChannel(latest.getChannelId()));
        Intent tap = shadowOf(latest.contentIntent).getSavedIntent();
        assertNotNull(tap);
        return tap;
    }

    private static String page(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); java.util.Scanner s = new java.util.Scanner(in, "UTF-8")) {
            // The `\A` delimiter makes the whole stream one token, so `next()` returns the full
            // page.
            return s.useDelimiter("\\A").next();
        }
    }
}
