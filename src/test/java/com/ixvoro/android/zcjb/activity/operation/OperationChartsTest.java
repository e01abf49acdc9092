/*
 * Opens the operation chart screens directly with the extras the operation tab gives them. Each
 * shown figure is compared with sums of the server's daily seed tables, computed through
 * OperationScreens.sum and Figures. Every chart gets a dateTime and page_date_type 2. Sign and
 * stay figures run to yesterday and the other counts to today. Several tests follow a chart
 * onward: invalid signs to the per-courier bill list and its day and month switch, outbound to the
 * second-level site pie and one site's chart, and valid signs to the pie, whose date label must
 * keep the chosen month.
 */
package com.ixvoro.android.zcjb.activity.operation;

import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.click;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.next;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.settle;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.signIn;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.rowText;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.sum;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvoro.android.stubserver.Figures;
import com.ixvoro.android.stubserver.Json;
import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.operation.invalidsign.InValidSignChartActivity;
import com.ixvoro.android.zcjb.activity.operation.invalidsign.detail.InValidSignDetailActivity;
import com.ixvoro.android.zcjb.activity.operation.leave.LeaveChartActivity;
import com.ixvoro.android.zcjb.activity.operation.outsend.OutSendChartActivity;
import com.ixvoro.android.zcjb.activity.operation.problem.ProblemChartActivity;
import com.ixvoro.android.zcjb.activity.operation.second.chart.SendDetailChartActivity;
import com.ixvoro.android.zcjb.activity.operation.second.pie.SecondSitePieChartActivity;
import com.ixvoro.android.zcjb.activity.operation.send.SendChartActivity;
import com.ixvoro.android.zcjb.activity.operation.validsign.ValidSignChartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.List;

/**
 * The operation charts opened from the tab (with the extras the tab gives them): each shows its
 * figure for the chosen month, the invalid-sign chart leads to the per-courier bill list, the
 * outbound chart to its weight pie and a second-level site's own chart (站点对比 from there:
 * OperationViewOnlyTest).
 */
@RunWith(RobolectricTestRunner.class)
public class OperationChartsTest {

    /**
     * The screen is built and settled before it is returned, so each chart's figures are already
     * loaded when the caller reads them.
     */
    private static <T extends Activity> T open(Class<T> type, Bundle extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(activity);
        return activity;
    }

    /**
     * Every chart in this class gets page_date_type 2. dateTime is either a full yyyy-MM-dd date
     * or a yyyy-MM month.
     */
    private static Bundle monthOf(String dateTime) {
        Bundle bundle = new Bundle();
        bundle.putString("dateTime", dateTime);
        bundle.putInt("page_date_type", 2);
        return bundle;
    }

    @Test
    public void theInvalidSignChartOpensTheBillsAndTheDaySwitchKeepsTheDate() throws Exception {
        StubServer server = signIn();
        // Invalid signs count up to yesterday, so the month runs from the first day of yesterday's
        // month. On the first of a month, yesterday is the last day of the previous month, and the
        // range covers that whole month.
        LocalDate yesterday = server.store().today().minusDays(1);
        String monthTotal = sum(server, "courierDaily", "invalidSign", yesterday.withDayOfMonth(1), yesterday);
        Bundle extras = monthOf(yesterday.toString());
        extras.putString("invalid_sign_chart_site_code", "310101");
        InValidSignChartActivity chart = open(InValidSignChartActivity.class, extras);
        assertEquals(monthTotal, text(chart, R.id.view_operation_detail_bottom_day_tvTotal));

        click(chart.findViewById(R.id.activity_invalid_sign_chart_detailBtn));
        InValidSignDetailActivity detail = next(InValidSignDetailActivity.class);
        settle(detail);
        // The month view labels the date with the first seven characters of the ISO date, which
        // are the year and month.
        assertEquals(yesterday.toString().substring(0, 7), text(detail, R.id.activity_in_valid_sign_dateTV));
        assertEquals("(仅限本站点)无效签收数量：" + monthTotal, text(detail, R.id.activity_in_valid_sign_numTV));
        RecyclerView bills = detail.findViewById(R.id.activity_in_valid_sign_recyclerView);
        // The bill list holds at most 20 rows. With 35 invalid signs it shows 20; with 7 it shows
        // 7.
        assertEquals(Math.min(20, Integer.parseInt(monthTotal)), bills.getAdapter().getItemCount());
        // Newest day first: the last courier with an invalid sign that day signed the first bill.
        List<JsonObject> rows = Figures.rows(server.store(), "courierDaily", yesterday.withDayOfMonth(1), yesterday, "courier", null);
        // The search starts at the last row and steps back until a row has a nonzero invalidSign.
        // If the last three rows have counts 2, 0 and 0, the loop stops on the row with 2.
        JsonObject first = rows.get(rows.size() - 1);
        for (int i = rows.size() - 1; Json.num(first, "invalidSign") == 0; i--) {
            first = rows.get(i);
        }
        // The row's courier field is an employee code. The first bill row must show that courier's
        // name from the couriers table.
        assertEquals(Json.str(server.store().find("couriers", "employeeCode", Json.str(first, "courier")), "name"),
                rowText(bills, 0, R.id.view_in_valid_sign_detail_item_nameTV));

        // Day and month keep the chosen date: yesterday's bills, then its month's again.
        click(detail.findViewById(R.id.txtDay));
        // In day view the count is yesterday's own sum, and the date label shows the full date
        // instead of the month.
        settle(detail);
        assertEquals(yesterday.toString(), text(detail, R.id.activity_in_valid_sign_dateTV));
        assertEquals("(仅限本站点)无效签收数量：" + sum(server, "courierDaily", "invalidSign", yesterday, yesterday),
                text(detail, R.id.activity_in_valid_sign_numTV));
        // Switching back to month view restores the month total, which shows the switch kept the
        // chosen date.
        click(detail.findViewById(R.id.txtMonth));
        settle(detail);
        assertEquals("(仅限本站点)无效签收数量：" + monthTotal, text(detail, R.id.activity_in_valid_sign_numTV));
    }

    @Test
    public void theOutboundChartShowsTheWeightsAndASecondLevelSitesChart() throws Exception {
        StubServer server = signIn();
        // Outbound counts run to today: from the first of the month for the month figure, and from
        // the first of the year for the year figure.
        LocalDate today = server.store().today();
        Bundle extras = monthOf(today.toString());
        extras.putString("send_chart_site_code", "310101");
        SendChartActivity chart = open(SendChartActivity.class, extras);
        assertEquals("本月总出件量：" + sum(server, "customerDaily", "out", today.withDayOfMonth(1), today),
                text(chart, R.id.txtMonthCount));
        assertEquals("本年总出件量：" + sum(server, "customerDaily", "out", today.withDayOfYear(1), today),
                text(chart, R.id.txtYearCount));

        click(chart.findViewById(R.id.view_operation_detail_bottom_day_secondSiteDetailBtn));
        SecondSitePieChartActivity sites = next(SecondSitePieChartActivity.class);
        settle(sites);
        RecyclerView list = sites.findViewById(R.id.activity_second_site_send_recyclerView);
        // The pie list has three rows: the site and its second-level sites in the seed.
        assertEquals(3, list.getAdapter().getItemCount());
        // 静安一部南京西路点 keeps 李娜, whose customer is C310101003.
        String siteOut = String.valueOf((long) Figures.sum(Figures.rows(server.store(), "customerDaily",
                today.withDayOfMonth(1), today, "customer", "C310101003"), "out"));
        // The expected figure is the month's out sum over one customer's rows only, because
        // C310101003 is passed as the owner filter to Figures.rows.
        assertEquals(siteOut, rowText(list, 1, R.id.view_second_site_list_item_siteNumTV));

        // Tapping row 1 opens that site's own send chart. Its month count must equal the figure
        // shown in the row.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        SendDetailChartActivity site = next(SendDetailChartActivity.class);
        settle(site);
        assertEquals("静安一部南京西路点", text(site, R.id.txt_name));
        assertEquals("本月出件量：" + siteOut, text(site, R.id.txtMonthCount));
    }

    @Test
    public void theValidSignChartsSecondLevelSitesShowTheChartsMonth() throws Exception {
        StubServer server = signIn();
        // a month picked as "yyyy-MM" starts on its first day
        LocalDate lastMonth = server.store().today().withDayOfMonth(1).minusDays(1);
        // Only the yyyy-MM part is passed here, unlike the full dates the other tests pass.
        Bundle extras = monthOf(lastMonth.toString().substring(0, 7));
        extras.putString("valid_sign_chart_site_code", "310101");
        ValidSignChartActivity chart = open(ValidSignChartActivity.class, extras);
        click(chart.findViewById(R.id.view_operation_detail_bottom_day_secondSiteDetailBtn));
        SecondSitePieChartActivity sites = next(SecondSitePieChartActivity.class);
        settle(sites);
        // The pie screen must label the chart's month, not the current month.
        assertEquals(lastMonth.toString().substring(0, 7), text(sites, R.id.activity_second_site_send_selectDateTV));
    }

    @Test
    public void theProblemLeaveAndDispatchChartsShowTheMonthsTotals() throws Exception {
        StubServer server = signIn();
        LocalDate today = server.store().today();
        LocalDate yesterday = today.minusDays(1);

        // last month, to the end of its last day
        LocalDate lastMonth = today.withDayOfMonth(1).minusDays(1);
        // Problems are summed over the whole previous month, from its first day to its last.
        ProblemChartActivity problem = open(ProblemChartActivity.class, monthOf(lastMonth.toString().substring(0, 7)));
        assertEquals(sum(server, "courierDaily", "problem", lastMonth.withDayOfMonth(1), lastMonth),
                text(problem, R.id.activity_problem_chart_tvProblem));

        // Leave figures use the month that contains yesterday and count up to yesterday, as the
        // sign figures do.
        LeaveChartActivity leave = open(LeaveChartActivity.class, monthOf(yesterday.toString().substring(0, 7)));
        assertEquals(sum(server, "courierDaily", "stay", yesterday.withDayOfMonth(1), yesterday),
                text(leave, R.id.activity_leave_chart_tvLeave));

        // Dispatch gets today's full date and counts from the first of the month to today.
        OutSendChartActivity dispatch = open(OutSendChartActivity.class, monthOf(today.toString()));
        assertEquals(sum(server, "courierDaily", "dispatch", today.withDayOfMonth(1), today),
                text(dispatch, R.id.view_operation_detail_bottom_day_tvMonthTotal));
    }
}
