/*
 * Checks what the training home builds from the stub server's data: a task section and the latest
 * courses, a banner whose page opens a web view titled after the banner, the server's order of
 * running tasks, and the placeholder rows shown when the server cannot be reached. Every test
 * resets the data through serverAndUser and waits on the home's list, because the rows appear only
 * after the main looper delivers the request answers.
 */
package com.ixvoro.android.training;

import static com.ixvoro.android.training.TrainingScreens.find;
import static com.ixvoro.android.training.TrainingScreens.launch;
import static com.ixvoro.android.training.TrainingScreens.next;
import static com.ixvoro.android.training.TrainingScreens.pointServerAtClosedPort;
import static com.ixvoro.android.training.TrainingScreens.serverAndUser;
import static com.ixvoro.android.training.TrainingScreens.texts;
import static com.ixvoro.android.training.TrainingScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.training.view.fragment.TrainingFragemnt;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TrainingHomeTest {

    @Test
    public void homeShowsTheServersBannerTasksAndCoursesAndTheBannerOpensItsPage() throws Exception {
        StubServer server = serverAndUser();
        BestActivity home = launch(new TrainingFragemnt());
        RecyclerView list = home.findViewById(R.id.recyclerView);

        waitUntil(() -> texts(list).contains("最新课程"));
        // The snapshot is taken after the wait; containsAll ignores order, which the next test
        // checks on its own.
        List<String> shown = texts(list);
        // two running tasks under their header, then the three latest courses not yet finished
        assertTrue(shown.containsAll(Arrays.asList("我的任务", "十二月服务规范考试", "新员工收派流程学习",
                "派件扫描与签收", "客户投诉应对技巧", "问题件处理流程")));
        Banner banner = home.findViewById(R.id.banner);
        // The cast relies on the banner keeping its ViewPager as its first child; the adapter
        // count of 2 is the number of banner entries in the seed data.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());

        // Jumping to page 0 without animation leaves no scroll pending when the page view is
        // clicked.
        pages.setCurrentItem(0, false);
        pages.getChildAt(0).performClick();
        BestActivity page = next();
        // The web view is found by type anywhere under the decor view; its last URL is the
        // server's base URL followed by the banner's relative path.
        WebView web = find(page.getWindow().getDecorView(), WebView.class);
        assertEquals(server.url() + "web/training/rules", shadowOf(web).getLastLoadedUrl());
        assertEquals("新版操作规范培训上线", page.getTitle().toString());
    }

    @Test
    public void theFirstTwoRunningTasksShowInTheServersOrder() throws Exception {
        serverAndUser();
        BestActivity home = launch(new TrainingFragemnt());
        RecyclerView list = home.findViewById(R.id.recyclerView);

        waitUntil(() -> texts(list).contains("最新课程"));
        List<String> shown = texts(list);
        // the server runs four tasks; the home shows its first two in their order
        assertTrue(shown.indexOf("新员工收派流程学习") >= 0);
        assertTrue(shown.indexOf("新员工收派流程学习") < shown.indexOf("十二月服务规范考试"));
    }

    @Test
    public void homeWithoutTheServerShowsItsPlaceholderRows() throws Exception {
        serverAndUser();
        // Set before launch so every request of the new home goes to the closed port; the finally
        // block restores the setting for later tests.
        String server = pointServerAtClosedPort();
        try {
            BestActivity home = launch(new TrainingFragemnt());
            RecyclerView list = home.findViewById(R.id.recyclerView);

            // The failed requests still end on the main looper, so the placeholder rows are waited
            // for like loaded data.
            waitUntil(() -> texts(list).contains("暂无最新课程"));
            assertTrue(texts(list).containsAll(Arrays.asList("我的任务", "你还没有领到任务哦！去课程中心看看", "最新课程")));
        } finally {
            System.setProperty("zcjb.server", server);
        }
    }
}
