/*
 * Drives the operation tab of the main screen with the site manager signed in, comparing each
 * shown figure with sums of the server's daily seed tables. The first test waits for this month's
 * figures, then steps to the month before. It opens the valid-sign chart on that month, then its
 * landscape chart and its second-level site list, and checks all three against the month's
 * valid-sign sum. The second test picks a month six months back in the date picker and checks that
 * the shown date stays the same.
 */
package com.ixvoro.android.zcjb.activity.operation;

import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.chartTotal;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.click;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.next;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.rowText;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.settle;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.signIn;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.sum;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.text;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.chart.BarChartHorizontalActivity;
import com.ixvoro.android.zcjb.activity.main.MainActivity;
import com.ixvoro.android.zcjb.activity.operation.second.pie.SecondSitePieChartActivity;
import com.ixvoro.android.zcjb.activity.operation.validsign.ValidSignChartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/**
 * The operation tab of the main screen: the month's figures from the stand-in's daily data, another
 * month's figures, and the valid-sign chart of the chosen month with its landscape chart and its
 * first- and second-level sites.
 */
@RunWith(RobolectricTestRunner.class)
public class OperationTabTest {

    @Test
    public void theTabShowsTheMonthsFiguresAndTheValidSignChartOfTheChosenMonth() throws Exception {
        StubServer server = signIn();
        // Building MainActivity and clicking the operation tab starts the tab's requests. The
        // figures are polled for afterwards.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.cl_tab_operation));

        // Signs and stays run to yesterday, the other counts to today.
        LocalDate today = server.store().today();
        LocalDate yesterday = today.minusDays(1);
        // signFrom is the first day of yesterday's month. On the first of a month this is the
        // previous month, while countFrom is this month's first day.
        LocalDate signFrom = yesterday.withDayOfMonth(1);
        LocalDate countFrom = today.withDayOfMonth(1);
        String send = sum(server, "customerDaily", "out", countFrom, today);
        // Only the send amount is polled. The other figures are then asserted directly, so they
        // are expected to be filled by the same time.
        waitUntil(() -> send.equals(text(main, R.id.activity_operation_list_tvSendAmount)));
        assertEquals(sum(server, "courierDaily", "validSign", signFrom, yesterday), text(main, R.id.activity_operation_list_tvDispatchAmount));
        assertEquals(sum(server, "courierDaily", "invalidSign", signFrom, yesterday), text(main, R.id.activity_operation_list_tvSignAmount));
        assertEquals(sum(server, "courierDaily", "stay", signFrom, yesterday), text(main, R.id.activity_operation_list_tvLeaveAmount));
        assertEquals(sum(server, "courierDaily", "problem", countFrom, today), text(main, R.id.activity_operation_list_tvProblemAmount));
        assertEquals(sum(server, "courierDaily", "dispatch", countFrom, today), text(main, R.id.txt_operation_send));

        // The month before: every figure over that whole month.
        click(main.findViewById(R.id.activity_operation_list_ivDateLastDate));
        // The previous month runs from one month before countFrom to the day before countFrom, so
        // it covers every day of that month, whatever its length.
        LocalDate from = countFrom.minusMonths(1);
        LocalDate to = countFrom.minusDays(1);
        String lastMonthSend = sum(server, "customerDaily", "out", from, to);
        String lastMonthValid = sum(server, "courierDaily", "validSign", from, to);
        // Both figures are polled, because they change only when the answers for the new month
        // arrive.
        waitUntil(() -> lastMonthSend.equals(text(main, R.id.activity_operation_list_tvSendAmount))
                && lastMonthValid.equals(text(main, R.id.activity_operation_list_tvDispatchAmount)));

        // The valid-sign chart opens on that month.
        click(main.findViewById(R.id.activity_operation_list_llDispatch));
        ValidSignChartActivity chart = next(ValidSignChartActivity.class);
        settle(chart);
        // The chart opens on the month chosen on the tab and shows it as year and month.
        assertEquals(from.toString().substring(0, 7), text(chart, R.id.activity_valid_sign_chart_tvCurrentDate));
        assertEquals(lastMonthValid, text(chart, R.id.view_operation_detail_bottom_day_tvMonthTotal));

        click(chart.findViewById(R.id.activity_valid_sign_chart_ivHorizon));
        BarChartHorizontalActivity landscape = next(BarChartHorizontalActivity.class);
        // chartTotal adds the Y values of the landscape chart's first data set, each truncated to
        // a long. The result must equal the month's valid signs.
        assertEquals(Long.parseLong(lastMonthValid), chartTotal(landscape.findViewById(R.id.activity_dispatch_detail_horizonal_barChart)));

        // The site and its two second-level sites share the month's valid signs.
        click(chart.findViewById(R.id.view_operation_detail_bottom_day_secondSiteDetailBtn));
        // The pie screen is opened from the chart, which stays open behind the landscape screen.
        SecondSitePieChartActivity sites = next(SecondSitePieChartActivity.class);
        settle(sites);
        RecyclerView list = sites.findViewById(R.id.activity_second_site_send_recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("静安一部南京西路点", rowText(list, 1, R.id.view_second_site_list_item_siteNameTV));
        // The three rows' numbers are summed. Their total must equal the month's valid signs,
        // showing that no sign is lost or counted twice among the sites.
        long shared = 0;
        for (int i = 0; i < 3; i++) {
            shared += Long.parseLong(rowText(list, i, R.id.view_second_site_list_item_siteNumTV));
        }
        assertEquals(Long.parseLong(lastMonthValid), shared);
    }

    @Test
    public void aMonthPickedMoreThanFiveMonthsBackIsRefused() throws Exception {
        StubServer server = signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.cl_tab_operation));
        // This is the date label before picking. It must be unchanged afterwards.
        String shown = text(main, R.id.activity_operation_list_tvCurrentDate);
        click(main.findViewById(R.id.activity_operation_list_llCurrentDate));
        LocalDate early = server.store().today().minusMonths(6);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, hence getMonthValue() - 1. Day 1 of the month six
        // months back is set.
        picker.updateDate(early.getYear(), early.getMonthValue() - 1, 1);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // An unchanged label shows the picked month was not taken.
        assertEquals(shown, text(main, R.id.activity_operation_list_tvCurrentDate));
    }
}
