/*
 * Opens the course centre from the training home and checks its tabs and its search, with the stub
 * server reset and the user signed in by serverAndUser. The tab labels and counts come from the
 * server's seed data, so a change to that data must be matched in the expected texts.
 */
package com.ixvoro.android.training;

import static com.ixvoro.android.training.TrainingScreens.launch;
import static com.ixvoro.android.training.TrainingScreens.next;
import static com.ixvoro.android.training.TrainingScreens.serverAndUser;
import static com.ixvoro.android.training.TrainingScreens.texts;
import static com.ixvoro.android.training.TrainingScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.training.view.fragment.TrainingFragemnt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TrainingCourseCentreTest {

    @Test
    public void theCourseCentreHasATabPerKnowledgePointAndSearchesCourses() throws Exception {
        serverAndUser();
        BestActivity home = launch(new TrainingFragemnt());
        // Waiting for the home's list lets its first requests answer before the click starts
        // another activity.
        waitUntil(() -> texts(home.findViewById(R.id.recyclerView)).contains("最新课程"));
        home.findViewById(R.id.courseCenterEntry).performClick();
        BestActivity centre = next();
        TabLayout tabs = centre.findViewById(R.id.tabLayout);
        // Tabs are added when the request answers, so the count is polled; the first tab shows the
        // total of 6 courses and index 3 is the last of the four.
        waitUntil(() -> tabs.getTabCount() == 4);
        assertEquals("全部(6)", tabs.getTabAt(0).getText().toString());
        assertEquals("安全生产(2)", tabs.getTabAt(3).getText().toString());
        // The pager's pages load separately from the tabs, hence a second wait before the search.
        waitUntil(() -> texts(centre.findViewById(R.id.viewPager)).contains("仓内消防常识"));

        shadowOf(centre).clickMenuItem(R.id.menu_to_search);
        BestActivity search = next();
        ((EditText) search.findViewById(R.id.searchTv)).setText("扫描");
        search.findViewById(R.id.searchBtn).performClick();
        RecyclerView found = search.findViewById(R.id.recyclerView);
        waitUntil(() -> texts(found).contains("派件扫描与签收"));
        // The search filters: a course whose title lacks the query must be absent from the
        // results.
        assertFalse(texts(found).contains("仓内消防常识"));
    }
}
