/*
 * Drives the training home against the shared stub server to check collecting a course. A
 * successful collect appears on the collections screen with a counter and a selected collect
 * button, and that screen's search finds the course. A collect sent while the server setting
 * points at a closed port leaves the course uncollected. Each test resets the server data and
 * signs in through serverAndUser, opens the home with launch, and reads rows only after waitUntil,
 * because the lists fill from requests answered on the main looper.
 */
package com.ixvoro.android.training;

import static com.ixvoro.android.training.TrainingScreens.launch;
import static com.ixvoro.android.training.TrainingScreens.next;
import static com.ixvoro.android.training.TrainingScreens.row;
import static com.ixvoro.android.training.TrainingScreens.pointServerAtClosedPort;
import static com.ixvoro.android.training.TrainingScreens.serverAndUser;
import static com.ixvoro.android.training.TrainingScreens.texts;
import static com.ixvoro.android.training.TrainingScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.training.view.fragment.TrainingFragemnt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


/**
 * The tall 1600dp screen lets the lists lay out all their rows at once, so row() and texts(),
 * which only walk laid-out children, can reach every course.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TrainingCollectionTest {

    @Test
    public void aCourseCollectedOnTheHomeIsListedUnderCollectionsAndFoundBySearch() throws Exception {
        serverAndUser();
        BestActivity home = launch(new TrainingFragemnt());
        RecyclerView homeList = home.findViewById(R.id.recyclerView);
        // row() fails at once if no shown row has the title, so the home's list must have loaded
        // before it is used.
        waitUntil(() -> texts(homeList).contains("客户投诉应对技巧"));

        row(homeList, "客户投诉应对技巧").findViewById(R.id.collect).performClick();
        // The collect request answers asynchronously, so the latest toast is polled before the
        // collections screen is opened.
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        home.findViewById(R.id.collectionEntry).performClick();
        // next() consumes the intent the last click started, so each call must follow exactly one
        // click that opens a screen.
        BestActivity collections = next();
        RecyclerView collected = collections.findViewById(R.id.recyclerView);
        waitUntil(() -> texts(collected).contains("客户投诉应对技巧"));
        // One collected course gives a counter of 1 in this header text; collecting another course
        // first would change the expected string.
        assertEquals("学习课程：1", ((android.widget.TextView) collections.findViewById(R.id.noDataText)).getText().toString());
        assertTrue(row(collected, "客户投诉应对技巧").findViewById(R.id.collect).isSelected());

        // The menu item opens the search screen; the typed query is a substring of the collected
        // title.
        shadowOf(collections).clickMenuItem(R.id.menu_to_search);
        BestActivity search = next();
        ((EditText) search.findViewById(R.id.searchTv)).setText("投诉");
        search.findViewById(R.id.searchBtn).performClick();
        RecyclerView found = search.findViewById(R.id.recyclerView);
        waitUntil(() -> texts(found).contains("客户投诉应对技巧"));
    }

    @Test
    public void aCollectTheServerDidNotTakeLeavesTheCourseUncollected() throws Exception {
        serverAndUser();
        BestActivity home = launch(new TrainingFragemnt());
        RecyclerView homeList = home.findViewById(R.id.recyclerView);
        waitUntil(() -> texts(homeList).contains("客户投诉应对技巧"));

        // Keeps the previous setting so the finally block can restore it; otherwise tests run
        // after this one would also hit the closed port.
        String server = pointServerAtClosedPort();
        try {
            row(homeList, "客户投诉应对技巧").findViewById(R.id.collect).performClick();
            // Waiting for either toast ends the wait whichever way the request goes; the
            // assertions below then tell which one it was.
            waitUntil(() -> ShadowToast.showedToast("状态修改失败") || ShadowToast.showedToast("收藏成功"));
        } finally {
            System.setProperty("zcjb.server", server);
        }
        // The success toast must never have shown, and the row's collect button must still be
        // unselected.
        assertFalse(ShadowToast.showedToast("收藏成功"));
        assertFalse(row(homeList, "客户投诉应对技巧").findViewById(R.id.collect).isSelected());
    }
}
