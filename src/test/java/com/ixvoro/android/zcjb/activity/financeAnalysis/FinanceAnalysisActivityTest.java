/*
 * Checks the finance analysis screen against the stub server's balance entries. The first test
 * sums this month's settlement entries into the expected income and expense, then adds a fine that
 * these sums leave out. It then opens the screen and compares both totals, and checks that every
 * row on the fine tab shows one leading minus sign. The second test reads the income shown,
 * recreates the activity as a rotation would, and waits for the same text to come back.
 */
package com.ixvoro.android.zcjb.activity.financeAnalysis;

import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.open;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.row;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.settle;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.signIn;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.text;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvoro.android.stubserver.Figures;
import com.ixvoro.android.stubserver.Json;
import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class FinanceAnalysisActivityTest {

    @Test
    public void showsThisMonthsIncomeAndExpenseOfTheSiteEntries() throws Exception {
        StubServer server = signIn("zhangsan");
        // The month starts at the store's own "today", not the device clock, so the expected
        // figures follow the server's dates.
        LocalDate first = server.store().today().withDayOfMonth(1);
        double income = 0;
        double expense = 0;
        for (JsonObject e : server.store().table("customersFinance", "balanceEntries")) {
            LocalDate day = Figures.parseDay(Json.str(e, "date"));
            // Only settlement entries count, and `!isBefore` keeps the first of the month itself;
            // older entries and other kinds are skipped.
            if ("settlement".equals(Json.str(e, "kind")) && !day.isBefore(first)) {
                double sum = Json.num(e, "sum");
                // Positive sums go to income and negative ones add their size to expense: a sum of
                // -12.5 adds 0 to income and 12.5 to expense.
                income += Math.max(0, sum);
                expense += Math.max(0, -sum);
            }
        }
        // A fine of today of a category of its own: the month's fines are of two categories at least.
        server.store().table("customersFinance", "balanceEntries").add(Json.obj("date", Figures.day(server.store().today()),
                "kind", "fine", "categoryName", "其他", "typeName", "违规罚款", "sum", -30.0));
        // The fine is added after the totals are summed and is not of kind "settlement", so the
        // expected income and expense do not include it.
        FinanceAnalysisActivity screen = open(FinanceAnalysisActivity.class);
        settle(screen);
        // The expected text uses two decimals to match the view, e.g. 1234.5 becomes "1234.50".
        String incomeText = String.format("%.2f", income);
        // The screen's figures arrive asynchronously, so the test waits for the income; the
        // expense is then read without a wait of its own.
        waitUntil(() -> text(screen, R.id.incomeView).equals(incomeText));
        assertEquals(String.format("%.2f", expense), text(screen, R.id.outcomeView));

        // The fine tab's rows of the first category: each fine once as a deduction ("-30.0", not "--30.0").
        RecyclerView fines = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Keeps the recycler view of the last `FineFragment` in the fragment manager's list;
            // `fines` stays null if there is none.
            fines = f instanceof FineFragment ? f.getView().findViewById(R.id.recyclerView) : fines;
        }
        // An effectively final copy of the list, so the lambdas below can use it.
        RecyclerView rows = fines;
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            String sum = text(row(rows, i), R.id.sumView);
            // The pattern accepts "-30" or "-30.0" but rejects "--30.0" and unsigned sums, so a
            // deduction must carry exactly one minus sign.
            assertTrue(sum, sum.matches("-\\d+(\\.\\d+)?"));
        }
    }

    @Test
    public void showsTheFiguresAgainAfterARotation() throws Exception {
        signIn("zhangsan");
        // `setup()` takes the activity through create, start and resume, so its requests start as
        // on a real launch.
        ActivityController<FinanceAnalysisActivity> controller = Robolectric.buildActivity(FinanceAnalysisActivity.class).setup();
        waitUntil(() -> !text(controller.get(), R.id.incomeView).isEmpty());
        String incomeText = text(controller.get(), R.id.incomeView);

        // `recreate()` destroys the activity and builds a new one, so `controller.get()` must be
        // read again afterwards to reach the new instance.
        controller.recreate();
        FinanceAnalysisActivity screen = controller.get();
        waitUntil(() -> text(screen, R.id.incomeView).equals(incomeText));
    }
}
