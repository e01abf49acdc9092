/*
 * Drives the salesman performance screen against data signed in through the stub server and
 * compares what each of its three tabs shows with scores computed from the server's store. The
 * screen loads asynchronously, so every check first waits for the relevant list to reach the
 * expected row count or header text. Rows are read by adapter position, and position 0 of each
 * rank list is a title row, so courier i is compared at position i + 1.
 */
package com.ixvoro.android.zcjb.activity.performance;

import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.signIn;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.waitUntil;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.rowText;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixvoro.android.stubserver.CourierEndpoints;
import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.List;

/**
 * The salesman performance screen's three tabs: the month's overall rank, the rank by one
 * indicator, and one salesman's capability radar, computed from the stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
public class SalesmanPerformanceActivityTest {

    /**
     * Returns 0 while the list or its adapter is missing, so the waitUntil conditions can be
     * evaluated before the adapter is attached without throwing.
     */
    private static int count(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void theThreeTabsShowTheRanksAndTheRadarOfTheData() throws Exception {
        // The returned server's store is the source of every expected value below.
        StubServer server = signIn();
        SalesmanPerformanceActivity activity = Robolectric.buildActivity(SalesmanPerformanceActivity.class).setup().get();
        // Runs work posted to the main looper during setup so the tabs exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("分项排名", tabs.getTabAt(1).getText().toString());

        // The month's couriers by total score (a title row first).
        LocalDate yesterday = server.store().today().minusDays(1);
        // The range is the first of yesterday's month through yesterday. For example, if today is
        // the 10th it is the 1st to the 9th; if today is the 1st it is the whole previous month.
        List<CourierEndpoints.Scores> month = CourierEndpoints.scores(server.store(), yesterday.withDayOfMonth(1), yesterday);
        RecyclerView overall = activity.findViewById(R.id.rvComprehensiveRank);
        // More than 5 rows means the title plus the couriers have arrived; the loop then checks
        // every courier in the order the scores call returns them.
        waitUntil(() -> count(overall) > 5);
        for (int i = 0; i < month.size(); i++) {
            assertEquals(month.get(i).name(), rowText(overall, i + 1, R.id.tvComprehensiveRankName));
        }
        // The score is compared with String.valueOf of the total field, so the row must use that
        // exact formatting (a double 95.5 shows as "95.5").
        assertEquals(String.valueOf(month.get(0).total), rowText(overall, 1, R.id.tvComprehensiveRankScore));

        // By sign count, then by complaints (fewest first).
        RecyclerView partial = activity.findViewById(R.id.rvPartialRank);
        // One title row plus one row per courier of the month.
        waitUntil(() -> count(partial) == month.size() + 1);
        List<CourierEndpoints.Scores> bySigns = CourierEndpoints.scores(server.store(), yesterday.withDayOfMonth(1), yesterday);
        // Sorts descending on score[0], so only the first data row, the highest, is checked for
        // this indicator.
        bySigns.sort((a, b) -> Double.compare(b.score[0], a.score[0]));
        assertEquals(bySigns.get(0).name(), rowText(partial, 1, R.id.tvPartialRankName));
        TabLayout indicators = activity.findViewById(R.id.tabPartialRank);
        // Selecting the third indicator tab rebuilds the partial list for that indicator.
        indicators.getTabAt(2).select();
        List<CourierEndpoints.Scores> byComplaints = CourierEndpoints.scores(server.store(), yesterday.withDayOfMonth(1), yesterday);
        // The comparator orders by score[3] with b before a, and every row is compared against
        // that order.
        byComplaints.sort((a, b) -> Double.compare(b.score[3], a.score[3]));
        // Waiting for the title cell to show the new indicator's header makes sure the rows
        // compared next belong to it, not to the sign-count ordering still on screen.
        waitUntil(() -> "客诉量".equals(rowText(partial, 0, R.id.tvPartialRankTitleScoreIndex)));
        for (int i = 0; i < byComplaints.size(); i++) {
            assertEquals(byComplaints.get(i).name(), rowText(partial, i + 1, R.id.tvPartialRankName));
        }

        // A salesman picked from the site's list: his radar over yesterday.
        activity.findViewById(R.id.layoutSaleMan).performClick();
        // The picker popup opens asynchronously after the click.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming without moving the wheel accepts the picker's initial selection; the expected
        // name is checked once the radar has loaded.
        picker.getContentView().findViewById(R.id.tv_dialog_wheel_picker_confirm).performClick();
        RecyclerView radar = activity.findViewById(R.id.rvRadar);
        // Eight radar rows mark the picked salesman's data as loaded.
        waitUntil(() -> count(radar) == 8);
        assertEquals("王伟", text(activity, R.id.tvSaleMan));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.radarView).getVisibility());
        assertEquals("准点签收率", rowText(radar, 1, R.id.tvScoreName));
    }
}
