/*
 * Robolectric tests of operation screens under view that open each activity directly with the
 * extras its caller passes, then compare shown figures with ones computed from the server's store.
 * open builds and settles a screen and month makes the month-page extras. days, seeded, unsigned,
 * undispatched and out turn the siteDaily, courierDaily, customerDaily and viewOnly tables into
 * counts over a range, and week gives a chart's first day. Tests walk each page through its
 * clicks, pick up started screens with next, and settle after every reload so the following check
 * sees the new answer.
 */
package com.ixvoro.android.zcjb.view.operation;

import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.chartTotal;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.click;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.next;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.rowText;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.settle;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.signIn;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.ixvoro.android.stubserver.Figures;
import com.ixvoro.android.stubserver.Json;
import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.operation.second.pie.SecondSitePieChartActivity;
import com.ixvoro.android.zcjb.view.billtrace.BillTraceActivity;
import com.ixvoro.android.zcjb.view.operation.arrive.ArriveChartActivity;
import com.ixvoro.android.zcjb.view.operation.illegal.chart.IllegalChartActivity;
import com.ixvoro.android.zcjb.view.operation.illegal.detail.IllegalDetailActivity;
import com.ixvoro.android.zcjb.view.operation.second.compare.CompareLineChartHorizonalActivity;
import com.ixvoro.android.zcjb.view.operation.second.compare.SiteCompareActivity;
import com.ixvoro.android.zcjb.view.operation.second.select.SelectSecondSiteActivity;
import com.ixvoro.android.zcjb.view.operation.sign.UnsignNewActivity;
import com.ixvoro.android.zcjb.view.operation.unsign.UnsignActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.ToLongFunction;

/**
 * The operation pages that stand only under zcjb/view, started from their manifest entries with the
 * extras their callers give: the second-level site comparison (站点对比 of the second-level sites
 * page: choice, list and chart, landscape chart), the arrival and illegal-use charts (the latter down to its bills and a bill's trace), and
 * the two unsigned-bill pages; each shows the stand-in's figures and follows its date or range.
 */
@RunWith(RobolectricTestRunner.class)
public class OperationViewOnlyTest {

    private static <T extends Activity> T open(Class<T> type, Bundle extras) throws Exception {
        // The bundle's extras go into the intent, so the helpers' bundles supply the keys the
        // screen reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // settle waits for the first load, so callers can assert as soon as this returns.
        settle(activity);
        return activity;
    }

    private static Bundle month(LocalDate day) {
        Bundle bundle = new Bundle();
        // Year and month only: the first seven characters of an ISO date, "yyyy-MM".
        bundle.putString("dateTime", day.toString().substring(0, 7));
        // Page date type 2 is the month page these charts are opened on.
        bundle.putInt("page_date_type", 2);
        return bundle;
    }

    /** A per-day figure of siteDaily or customerDaily over from..to, each day mapped, summed. */
    private static long days(StubServer server, String table, String field, LocalDate from, LocalDate to,
                             int last, ToLongFunction<Double> perDay) {
        // The field's per-day values over the range, in the order Figures.perDay's map yields
        // them.
        List<Double> values = new ArrayList<>(Figures.perDay(Figures.rows(server.store(), table, from, to, null, null), field).values());
        // Keeps only the last `last` entries, maps each day through perDay and sums; rounding each
        // day first can differ from rounding the total, e.g. 2.4 and 2.4 give 4, not 5. last=31
        // keeps a whole month, last=1 just one day.
        return values.subList(Math.max(0, values.size() - last), values.size()).stream().mapToLong(perDay::applyAsLong).sum();
    }

    /** Rows of a "viewOnly" table dated from..to, of an illegal-use type or all (null). */
    private static List<JsonObject> seeded(StubServer server, String table, LocalDate from, LocalDate to, Integer type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : server.store().table("viewOnly", table)) {
            // Both range ends are inclusive.
            LocalDate day = Figures.parseDay(Json.str(r, "date"));
            // A null type keeps every row; otherwise the row's numeric type must equal it.
            if (!day.isBefore(from) && !day.isAfter(to) && (type == null || Json.num(r, "type") == type)) {
                list.add(r);
            }
        }
        return list;
    }

    /** The first day of the chart's last seven days up to yesterday, within its month. */
    private static LocalDate week(LocalDate yesterday) {
        // Yesterday on the 3rd gives the 1st; on the 15th it gives the 9th.
        return yesterday.minusDays(6).isBefore(yesterday.withDayOfMonth(1)) ? yesterday.withDayOfMonth(1) : yesterday.minusDays(6);
    }

    private static long unsigned(StubServer server, LocalDate from, LocalDate to) {
        // A null courier takes all couriers' rows.
        List<JsonObject> rows = Figures.rows(server.store(), "courierDaily", from, to, "courier", null);
        // Dispatched minus signed, rounded once: 40 dispatched and 35 signed give 5.
        return Math.round(Figures.sum(rows, "dispatch") - Figures.sum(rows, "sign"));
    }

    /** The bills that arrived on the day and were not dispatched. */
    private static long undispatched(StubServer server, LocalDate day) {
        // The day's arrivals (last=1 keeps just that day) minus all couriers' dispatches of it: 50
        // arrived and 42 dispatched give 8.
        return days(server, "siteDaily", "arrival", day, day, 1, Math::round)
                - Math.round(Figures.sum(Figures.rows(server.store(), "courierDaily", day, day, "courier", null), "dispatch"));
    }

    /** The outbound bills of from..to of a customer, or of all (null). */
    private static long out(StubServer server, String customer, LocalDate from, LocalDate to) {
        // The long cast truncates toward zero rather than rounding.
        return (long) Figures.sum(Figures.rows(server.store(), "customerDaily", from, to, "customer", customer), "out");
    }

    @Test
    public void twoChosenSecondLevelSitesAreComparedByMonthAndInLandscape() throws Exception {
        StubServer server = signIn();
        LocalDate yesterday = server.store().today().minusDays(1);
        // The second-level sites page as the outbound chart opens it; 站点对比 offers its sites.
        Bundle extras = new Bundle();
        extras.putInt("second_site_data_type", 1);
        extras.putInt("page_date_type", 2);
        extras.putString("second_site_selected_date_key", yesterday.toString());
        SecondSitePieChartActivity page = open(SecondSitePieChartActivity.class, extras);
        click(page.findViewById(R.id.activity_second_site_send_contrastBtn));
        SelectSecondSiteActivity select = next(SelectSecondSiteActivity.class);
        RecyclerView choice = select.findViewById(R.id.activity_select_second_site_recyclerView);
        // The choice lists three second-level sites.
        assertEquals(3, choice.getAdapter().getItemCount());
        assertEquals("静安一部江宁路点", rowText(choice, 2, R.id.view_constract_second_site_list_item_siteNameTV));
        // One site is not enough to compare.
        click(choice.findViewHolderForAdapterPosition(1).itemView);
        click(select.findViewById(R.id.activity_select_second_site_contrastBtn));
        // With a single site chosen, the contrast button starts no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A second site makes two, enough to open the comparison.
        click(choice.findViewHolderForAdapterPosition(2).itemView);
        click(select.findViewById(R.id.activity_select_second_site_contrastBtn));

        // Each site's customers' bills: 南京西路点 keeps 李娜 (C310101003), 江宁路点 刘洋 (C310101004).
        SiteCompareActivity compare = next(SiteCompareActivity.class);
        settle(compare);
        // The compare screen opens on yesterday's month, shown as year and month.
        LocalDate first = yesterday.withDayOfMonth(1);
        assertEquals(first.toString().substring(0, 7), text(compare, R.id.activity_site_compare_tvCurrentDate));
        RecyclerView list = compare.findViewById(R.id.activity_site_compare_recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("静安一部南京西路点", rowText(list, 0, R.id.view_site_compare_list_item_tvSiteName));
        assertEquals(String.valueOf(out(server, "C310101003", first, yesterday)), rowText(list, 0, R.id.view_site_compare_list_item_tvNumber));
        // A share to one decimal: round(part*1000/total)/10, so 7 of 30 gives 233.33, then 233,
        // then 23.3, shown as "23.3%" after the float cast.
        float percent = (float) (Math.round(out(server, "C310101004", first, yesterday) * 1000.0 / out(server, null, first, yesterday)) / 10.0);
        assertEquals(percent + "%", rowText(list, 1, R.id.view_site_compare_list_item_tvPercent));
        LineChart chart = compare.findViewById(R.id.activity_site_compare_lineChart);
        assertEquals(2, chart.getData().getDataSetCount());
        // The expected chart total is the first site's customer's count over week() up to
        // yesterday.
        assertEquals(out(server, "C310101003", week(yesterday), yesterday), chartTotal(chart));

        // The month before: its figures, then all its days in landscape.
        click(compare.findViewById(R.id.activity_site_compare_ivDateLastDay));
        settle(compare);
        // The whole previous month: its first day up to the day before this month's first.
        long lastMonth = out(server, "C310101003", first.minusMonths(1), first.minusDays(1));
        assertEquals(String.valueOf(lastMonth), rowText(list, 0, R.id.view_site_compare_list_item_tvNumber));
        click(compare.findViewById(R.id.activity_site_compare_ivHorizon));
        CompareLineChartHorizonalActivity landscape = next(CompareLineChartHorizonalActivity.class);
        LineChart wide = landscape.findViewById(R.id.activity_compare_line_chart_horizonal_lineChart);
        assertEquals(2, wide.getData().getDataSetCount());
        // The landscape chart draws every day of that month, so its total is the month's count,
        // not a week's.
        assertEquals(lastMonth, chartTotal(wide));
    }

    @Test
    public void theArrivalChartShowsTheMonthsSiteAndCentreArrivals() throws Exception {
        StubServer server = signIn();
        LocalDate yesterday = server.store().today().minusDays(1);
        LocalDate first = yesterday.withDayOfMonth(1);
        ArriveChartActivity arrive = open(ArriveChartActivity.class, month(yesterday));
        // Site arrivals come from siteDaily with each day rounded; 31 keeps every day of the
        // range.
        long site = days(server, "siteDaily", "arrival", first, yesterday, 31, Math::round);
        assertEquals(String.valueOf(site), text(arrive, R.id.activity_arrive_chart_tvSiteArrive));
        // Centre arrivals come from the viewOnly centreArrivals rows, not from siteDaily.
        assertEquals(String.valueOf((long) Figures.sum(seeded(server, "centreArrivals", first, yesterday, null), "arrival")),
                text(arrive, R.id.activity_arrive_chart_tvCenterArrive));
        // The centre line over the last seven days.
        assertEquals((long) Figures.sum(seeded(server, "centreArrivals", week(yesterday), yesterday, null), "arrival"),
                chartTotal(arrive.findViewById(R.id.activity_arrive_chart_lineChart)));

        // Back one month; settle waits for the reload before the site count is read.
        click(arrive.findViewById(R.id.activity_arrive_chart_ivDateLastDay));
        settle(arrive);
        assertEquals(String.valueOf(days(server, "siteDaily", "arrival", first.minusMonths(1), first.minusDays(1), 31, Math::round)),
                text(arrive, R.id.activity_arrive_chart_tvSiteArrive));
    }

    @Test
    public void chartsOpenedOnAnEarlierMonthDrawThatMonthsLastWeek() throws Exception {
        StubServer server = signIn();
        // The last day of the month before yesterday's: the first of yesterday's month minus one
        // day.
        LocalDate last = server.store().today().minusDays(1).withDayOfMonth(1).minusDays(1);
        ArriveChartActivity arrive = open(ArriveChartActivity.class, month(last));
        // A month's last day is at least the 28th, so the seven days ending on it all lie inside
        // that month and need no clipping.
        assertEquals((long) Figures.sum(seeded(server, "centreArrivals", last.minusDays(6), last, null), "arrival"),
                chartTotal(arrive.findViewById(R.id.activity_arrive_chart_lineChart)));
        IllegalChartActivity illegal = open(IllegalChartActivity.class, month(last));
        // The illegal-use chart's total counts type-1 rows only.
        assertEquals(seeded(server, "illegalUses", last.minusDays(6), last, 1).size(),
                chartTotal(illegal.findViewById(R.id.activity_illegal_chart_lineChart)));
    }

    @Test
    public void theIllegalUseChartLeadsToItsBillsAndABillsTrace() throws Exception {
        StubServer server = signIn();
        LocalDate yesterday = server.store().today().minusDays(1);
        LocalDate first = yesterday.withDayOfMonth(1);
        IllegalChartActivity chart = open(IllegalChartActivity.class, month(yesterday));
        // The illegal uses counted per type: 1 盗用, 0 被盗用, 2 未发放使用.
        List<JsonObject> embezzle = seeded(server, "illegalUses", first, yesterday, 1);
        assertEquals(String.valueOf(embezzle.size()), text(chart, R.id.activity_illegal_chart_tvEmbezzle));
        assertEquals(String.valueOf(seeded(server, "illegalUses", first, yesterday, 0).size()), text(chart, R.id.activity_illegal_chart_tvEmbezzled));
        assertEquals(String.valueOf(seeded(server, "illegalUses", first, yesterday, 2).size()), text(chart, R.id.activity_illegal_chart_tvNotUse));
        // The type-1 row shows its arrow, marking it as the row that opens its bills below.
        assertEquals(View.VISIBLE, chart.findViewById(R.id.activity_illegal_chart_ivEmbezzleArrow).getVisibility());
        LineChart lines = chart.findViewById(R.id.activity_illegal_chart_lineChart);
        // One line per illegal-use type.
        assertEquals(3, lines.getData().getDataSetCount());
        assertEquals(seeded(server, "illegalUses", week(yesterday), yesterday, 1).size(), chartTotal(lines));

        // 盗用量 lists the bills of that kind (query type 1); a bill's button opens its trace.
        click(chart.findViewById(R.id.activity_illegal_chart_llEmbezzle));
        IllegalDetailActivity detail = next(IllegalDetailActivity.class);
        settle(detail);
        // The expected list is the bill codes of the month's type-1 rows, in store order.
        List<String> bills = new ArrayList<>();
        for (JsonObject u : embezzle) {
            bills.add(Json.str(u, "billCode"));
        }
        RecyclerView list = detail.findViewById(R.id.activity_illegal_detail_recyclerView);
        assertEquals(bills.size(), list.getAdapter().getItemCount());
        assertEquals(bills.get(0), rowText(list, 0, R.id.view_illegal_detail_list_item_tvBillCode));
        // The search button inside the row opens the trace, rather than a click on the row itself.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_illegal_detail_list_item_btnSearch));
        // Checked as the started intent only; the trace screen isn't built.
        Intent trace = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BillTraceActivity.class.getName(), trace.getComponent().getClassName());
        assertEquals(bills.get(0), trace.getStringExtra("billCode"));

        // The month before shows its own totals.
        click(chart.findViewById(R.id.activity_illegal_chart_ivDateLastDay));
        // The chart screen stays alive behind the detail, so its own month button can still be
        // clicked and reloaded.
        settle(chart);
        assertEquals(String.valueOf(seeded(server, "illegalUses", first.minusMonths(1), first.minusDays(1), 1).size()),
                text(chart, R.id.activity_illegal_chart_tvEmbezzle));
    }

    @Test
    public void theUnsignedCountsFollowTheChosenRange() throws Exception {
        StubServer server = signIn();
        LocalDate day = server.store().today().minusDays(1);
        Bundle extras = new Bundle();
        // DATE carries the ISO day the page counts up to.
        extras.putString("DATE", day.toString());
        UnsignNewActivity unsign = open(UnsignNewActivity.class, extras);
        // Seven days up to the date at first, as the 7-day option counts them.
        assertEquals(String.valueOf(unsigned(server, day.minusDays(6), day)), text(unsign, R.id.activity_unsign_plan_sign));
        // Arrivals over the same seven days, each day rounded before summing.
        assertEquals(String.valueOf(days(server, "siteDaily", "arrival", day.minusDays(6), day, 31, Math::round)),
                text(unsign, R.id.activity_unsign_plan_arrive));

        // The menu's search item opens the range panel.
        shadowOf(unsign).clickMenuItem(R.id.menu_btn_search);
        assertEquals(View.VISIBLE, unsign.findViewById(R.id.activity_unsign_searchLl).getVisibility());
        click(unsign.findViewById(R.id.activity_unsign_search_three));
        // Sure closes the panel and reloads with three days, day-2 to day.
        click(unsign.findViewById(R.id.activity_unsign_search_sure));
        settle(unsign);
        assertEquals(View.GONE, unsign.findViewById(R.id.activity_unsign_searchLl).getVisibility());
        long three = unsigned(server, day.minusDays(2), day);
        assertEquals(String.valueOf(three), text(unsign, R.id.activity_unsign_plan_sign));
        // By day: the last, the day before, earlier.
        assertEquals(String.valueOf(unsigned(server, day, day)), text(unsign, R.id.activity_unsign_first_plan_sign));
        // The earlier bucket holds day-2, the first of the three days, counted as its undispatched
        // bills.
        assertEquals(String.valueOf(undispatched(server, day.minusDays(2))), text(unsign, R.id.activity_unsign_other_plan_delivery));
    }

    @Test
    public void anOptionLeftWithTheSearchButtonIsNotSearchedOnSure() throws Exception {
        StubServer server = signIn();
        LocalDate day = server.store().today().minusDays(1);
        Bundle extras = new Bundle();
        extras.putString("DATE", day.toString());
        UnsignNewActivity unsign = open(UnsignNewActivity.class, extras);
        // 3 days picked, the panel closed by search, then reopened on 7 days and confirmed.
        shadowOf(unsign).clickMenuItem(R.id.menu_btn_search);
        click(unsign.findViewById(R.id.activity_unsign_search_three));
        // Closing the panel with the search button leaves the three-day pick unconfirmed.
        click(unsign.findViewById(R.id.activity_unsign_search));
        shadowOf(unsign).clickMenuItem(R.id.menu_btn_search);
        click(unsign.findViewById(R.id.activity_unsign_search_sure));
        settle(unsign);
        // The seven-day figure shows that the unconfirmed three-day pick was dropped.
        assertEquals(String.valueOf(unsigned(server, day.minusDays(6), day)), text(unsign, R.id.activity_unsign_plan_sign));
    }

    @Test
    public void theOldUnsignedPageShowsTheDaysCountsAndThePreviousDays() throws Exception {
        StubServer server = signIn();
        LocalDate day = server.store().today().minusDays(1);
        Bundle extras = new Bundle();
        extras.putString("DATE", day.toString());
        UnsignActivity unsign = open(UnsignActivity.class, extras);
        // The day's dispatched but unsigned bills.
        long dispatched = unsigned(server, day, day);
        assertEquals(String.valueOf(dispatched), text(unsign, R.id.activity_unsign_proDisCountTV));
        // The total adds the day's arrivals that were never dispatched.
        assertEquals(String.valueOf(dispatched + undispatched(server, day)), text(unsign, R.id.activity_unsign_countTV));
        // day-7 to day inclusive, eight days in all.
        assertEquals(String.valueOf(unsigned(server, day.minusDays(7), day)), text(unsign, R.id.activity_unsign_totalDisTV));

        // Back one day; the shown date and the day's count both follow.
        click(unsign.findViewById(R.id.activity_unsign_ivDateLastDate));
        settle(unsign);
        assertEquals(day.minusDays(1).toString(), text(unsign, R.id.activity_unsign_dateTV));
        assertEquals(String.valueOf(unsigned(server, day.minusDays(1), day.minusDays(1))), text(unsign, R.id.activity_unsign_proDisCountTV));
    }
}
