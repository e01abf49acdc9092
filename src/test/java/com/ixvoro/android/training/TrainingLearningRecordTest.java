/*
 * Walks from the training home to the learning records and their search. The records first show an
 * empty-state message, selecting the first status tab fills the type tabs with counts from the
 * seed data, and the search screen filters tasks by a type chosen in a spinner and a typed query.
 * Each step waits on the main looper, because every list and tab fills from a stub server request.
 */
package com.ixvoro.android.training;

import static com.ixvoro.android.training.TrainingScreens.launch;
import static com.ixvoro.android.training.TrainingScreens.next;
import static com.ixvoro.android.training.TrainingScreens.serverAndUser;
import static com.ixvoro.android.training.TrainingScreens.texts;
import static com.ixvoro.android.training.TrainingScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.training.view.fragment.TrainingFragemnt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TrainingLearningRecordTest {

    @Test
    public void learningRecordsHaveStatusTabsAndSearchTasksByType() throws Exception {
        serverAndUser();
        BestActivity home = launch(new TrainingFragemnt());
        waitUntil(() -> texts(home.findViewById(R.id.recyclerView)).contains("最新课程"));
        home.findViewById(R.id.learnRecordEntry).performClick();
        BestActivity records = next();
        TextView empty = records.findViewById(R.id.noDataTv);
        // The empty-state text is the first sign the records screen has answered; contentEquals
        // compares the CharSequence directly.
        waitUntil(() -> "暂时没有已完成的任务/课程".contentEquals(empty.getText()));

        TabLayout status = records.findViewById(R.id.tabLayoutType);
        // Selecting the first status tab reloads the type tabs: four appear, the first with a
        // count of 1.
        status.getTabAt(0).select();
        TabLayout types = records.findViewById(R.id.tabLayout);
        waitUntil(() -> types.getTabCount() == 4);
        assertEquals("每日一考(1)", types.getTabAt(0).getText().toString());
        waitUntil(() -> texts(records.findViewById(R.id.viewPager)).contains("每日一考"));

        records.findViewById(R.id.homeQueryLl).performClick();
        BestActivity search = next();
        Spinner spinner = search.findViewById(R.id.spinner);
        // The spinner gets its adapter only when its five options arrive, so null is checked
        // before the count; index 1 selects the second option.
        waitUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == 5);
        spinner.setSelection(1);
        EditText input = search.findViewById(R.id.searchTv);
        input.setText("服务");
        // This screen searches from the keyboard's search action rather than a button, so the
        // action is sent after the text is set.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> texts(search.findViewById(R.id.recyclerView)).contains("十二月服务规范考试"));
        List<String> shown = texts(search.findViewById(R.id.recyclerView));
        // Besides the first match, the results hold the other month's exam and rows with other
        // status labels, so the query does not narrow them to one status.
        assertTrue(shown.containsAll(Arrays.asList("未开始", "已过期", "十一月服务规范考试")));
    }
}
