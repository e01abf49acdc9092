/*
 * Tests that the express cost screen's sent-bill total matches the sum of the store's daily out
 * figures over the date range the screen opens with.
 */
package com.ixvoro.android.zcjb.activity.expressCost;

import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.open;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.settle;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.signIn;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.text;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.waitUntil;

import com.ixvoro.android.stubserver.Figures;
import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class ExpressCostActivityTest {

    @Test
    public void showsTheBillsSentInTheChosenDaysForAllCustomers() throws Exception {
        StubServer server = signIn("zhangsan");
        ExpressCostActivity screen = open(ExpressCostActivity.class);
        settle(screen);
        // The range is read back from the screen's own date fields, so they must hold yyyy-MM-dd
        // text for LocalDate.parse.
        LocalDate from = LocalDate.parse(text(screen, R.id.tvStartDate));
        LocalDate to = LocalDate.parse(text(screen, R.id.tvEndDate));
        long bills = (long) Figures.sum(Figures.rows(server.store(), "customerDaily", from, to, "customer", null), "out");
        // contains is used, so the total may sit among other text in the field.
        waitUntil(() -> text(screen, R.id.tvTotalSendBills).contains(String.valueOf(bills)));
    }
}
