/*
 * Robolectric tests of the site check screen that compute, from the StubServer's store, each
 * figure the screen should show and compare it with the shown text. dispatchAndSign totals a day's
 * courierDaily rows, signHours averages the viewOnly signTimes rows, and two formats a number the
 * way the screen does. assertSiteDay checks the whole site tab for one day. Each test signs in
 * first, builds the activity, lets it settle, and settles again after every click, so each check
 * sees the reloaded answer.
 */
package com.ixvoro.android.zcjb.view.check;

import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.click;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.next;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.rowText;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.settle;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.signIn;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.text;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.ixvoro.android.stubserver.Figures;
import com.ixvoro.android.stubserver.Json;
import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.check.courier.detail.CourierCheckDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;
import java.util.Locale;

/**
 * 站点考核: the site tab shows the chosen day's dispatch, sign and on-time rate of the site, the
 * courier tab each courier's on-time rate of the day, and a courier's row his own figures.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteCheckScreensTest {

    /**
     * Rounds half up to two places before formatting, and Locale.ROOT keeps a dot as the decimal
     * separator whatever the default locale; e.g. 66.6666 scales to 6666.66, rounds to 6667 and
     * gives "66.67".
     */
    private static String two(double value) {
        return String.format(Locale.ROOT, "%.2f", Math.round(value * 100) / 100.0);
    }

    /**
     * Returns {dispatch, sign}, each summed over the day's rows for the given courier;
     * assertSiteDay passes null to take the whole site.
     */
    private static double[] dispatchAndSign(StubServer server, LocalDate day, String courier) {
        List<JsonObject> rows = Figures.rows(server.store(), "courierDaily", day, day, "courier", courier);
        return new double[]{Figures.sum(rows, "dispatch"), Figures.sum(rows, "sign")};
    }

    /** Mean hours from dispatch to sign of the day's signed bills ("viewOnly" signTimes), one courier's or all. */
    private static double signHours(StubServer server, LocalDate day, String courier) {
        double hours = 0;
        int signed = 0;
        for (JsonObject t : server.store().table("viewOnly", "signTimes")) {
            if (Json.str(t, "date").equals(day.toString()) && (courier == null || courier.equals(Json.str(t, "courier")))) {
                hours += Json.num(t, "hours");
                signed++;
            }
        }
        // With no matching rows the mean is 0 rather than 0/0; rows of 2 and 4 hours give 3.
        return signed == 0 ? 0 : hours / signed;
    }

    private static void assertSiteDay(SiteCheckActivity screen, StubServer server, LocalDate day) {
        double[] ds = dispatchAndSign(server, day, null);
        assertEquals(day.toString(), text(screen, R.id.fragment_site_check_dateTv));
        // The sums are doubles, so the long casts drop the ".0" that the count text doesn't carry;
        // 120.0 gives "120件".
        assertEquals((long) ds[0] + "件", text(screen, R.id.fragment_site_check_send_number));
        assertEquals((long) ds[1] + "件", text(screen, R.id.fragment_site_check_sign_number));
        // Sign rate in percent to two places: 90 signed of 120 dispatched gives "75.00%".
        assertEquals(two(ds[1] * 100 / ds[0]) + "%", text(screen, R.id.fragment_site_check_percent));
        assertEquals(two(signHours(server, day, null)) + "时", text(screen, R.id.fragment_site_check_sign_time));
        // The second rate is the mean of the four days' rates before the day (0 for a day without dispatches).
        double four = 0;
        // Walks from day-4 up to day-1, four days, leaving the day itself out.
        for (LocalDate before = day.minusDays(4); before.isBefore(day); before = before.plusDays(1)) {
            double[] b = dispatchAndSign(server, before, null);
            // An empty day adds 0 but still counts in the divide by 4 below; rates 80, 90 and 70
            // with one empty day give 60.00%.
            four += b[0] == 0 ? 0 : b[1] * 100 / b[0];
        }
        assertEquals(two(four / 4) + "%", text(screen, R.id.fragment_site_check_sign_rate));
        // The chart's last point of the week up to the day is the day's rate.
        LineChart chart = screen.findViewById(R.id.fragment_site_check_chart_lineChart);
        // The chart starts at the later of the month's first day and six days back, so its last
        // index is the day of month minus one in the first week, else 6; the 3rd gives index 2,
        // the 20th gives 6.
        int last = Math.min(day.getDayOfMonth(), 7) - 1;
        // The same rate as the percent text, rounded to two places and compared within 0.01.
        assertEquals(Math.round(ds[1] * 100 / ds[0] * 100) / 100.0,
                chart.getData().getDataSetByIndex(0).getEntryForIndex(last).getY(), 0.01);
    }

    @Test
    public void theSiteTabShowsTheDaysFiguresAndTheDayBeforeChangesThem() throws Exception {
        StubServer server = signIn();
        // The screen opens on yesterday, so that is the day expected before any click.
        LocalDate yesterday = server.store().today().minusDays(1);
        SiteCheckActivity screen = Robolectric.buildActivity(SiteCheckActivity.class).setup().get();
        settle(screen);
        assertSiteDay(screen, server, yesterday);

        // The before-day button moves the tab back one day; settle lets the reload finish before
        // the figures are read.
        click(screen.findViewById(R.id.fragment_site_check_beforeDay));
        settle(screen);
        assertSiteDay(screen, server, yesterday.minusDays(1));
    }

    @Test
    public void theCourierTabListsTheCouriersRatesAndARowOpensHisMonth() throws Exception {
        StubServer server = signIn();
        LocalDate yesterday = server.store().today().minusDays(1);
        SiteCheckActivity screen = Robolectric.buildActivity(SiteCheckActivity.class).setup().get();
        settle(screen);
        RecyclerView rows = screen.findViewById(R.id.fragment_courier_check_recyclerView);
        // One row per courier in the couriers table, in table order, so row 1 is the table's
        // second courier.
        List<JsonObject> couriers = server.store().table("couriers");
        assertEquals(couriers.size(), rows.getAdapter().getItemCount());
        JsonObject second = couriers.get(1);
        double[] ds = dispatchAndSign(server, yesterday, Json.str(second, "employeeCode"));
        assertEquals(Json.str(second, "name"), rowText(rows, 1, R.id.view_courier_check_name));
        // The row rounds the ratio to two places before scaling, so it shows a whole percent: 2 of
        // 3 gives 0.67 and "67.00%", where the detail below shows "66.67%".
        assertEquals(two(Math.round(ds[1] / ds[0] * 100) / 100.0 * 100) + "%", rowText(rows, 1, R.id.view_courier_check_percent));

        click(rows.findViewHolderForAdapterPosition(1).itemView);
        // next picks up the activity that the row click started.
        CourierCheckDetailActivity detail = next(CourierCheckDetailActivity.class);
        settle(detail);
        assertEquals(Json.str(second, "name"), text(detail, R.id.activity_courier_check_detail_nameTV));
        // The detail opens on the same day as the list and shows plain counts with no unit.
        assertEquals(String.valueOf((long) ds[0]), text(detail, R.id.activity_courier_check_detail_dispatchNumTV));
        assertEquals(String.valueOf((long) ds[1]), text(detail, R.id.activity_courier_check_detail_signNumTV));
        assertEquals(two(ds[1] * 100 / ds[0]) + "%", text(detail, R.id.activity_courier_check_detail_signPercentTV));
        // The mean sign time here is signHours limited to this courier's employee code.
        assertEquals(two(signHours(server, yesterday, Json.str(second, "employeeCode"))), text(detail, R.id.activity_courier_check_detail_timeAverageTV));

        // lastDay moves the detail back one day; only the two counts are checked for it.
        click(detail.findViewById(R.id.activity_courier_check_detail_lastDay));
        settle(detail);
        double[] before = dispatchAndSign(server, yesterday.minusDays(1), Json.str(second, "employeeCode"));
        assertEquals(String.valueOf((long) before[0]), text(detail, R.id.activity_courier_check_detail_dispatchNumTV));
        assertEquals(String.valueOf((long) before[1]), text(detail, R.id.activity_courier_check_detail_signNumTV));
    }
}
