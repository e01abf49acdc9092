/*
 * Tests the customer screen against the stub server. The first test checks the list, an invite
 * started from a customer's detail screen, and the day tab's output figure, which is recomputed
 * from the store's daily rows. The second test picks a date in the day tab's date dialog, then
 * presses the step button, and checks the date shown.
 */
package com.ixvoro.android.zcjb.activity.customer;

import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.click;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.next;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.open;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.row;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.settle;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.signIn;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.text;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.waitForRows;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixvoro.android.stubserver.Figures;
import com.ixvoro.android.stubserver.Json;
import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.customer.inviteCustomer.InviteCustomerDialog;
import com.ixvoro.android.zcjb.activity.customer.list.detail.CustomerDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class MyCustomerActivityTest {

    @Test
    public void listsTheCustomersAndShowsYesterdaysOutputOnTheDayTab() throws Exception {
        StubServer server = signIn("zhangsan");
        MyCustomerActivity screen = open(MyCustomerActivity.class);
        settle(screen);
        RecyclerView list = screen.findViewById(R.id.brvList);
        // The list is expected to hold one row for each row of the store's customers table.
        waitForRows(list, server.store().table("customers").size());

        // an invite from the detail of a customer not yet authorised carries that customer
        click(row(list, 2));
        CustomerDetailActivity detail = next(CustomerDetailActivity.class);
        click(detail.findViewById(R.id.rl_customer_detail_invite));
        ImageView qrCode = next(InviteCustomerDialog.class).findViewById(R.id.ivQrCode);
        waitUntil(() -> qrCode.getDrawable() != null);
        // The recorded invite carries the code of the customer whose detail screen was opened.
        assertEquals("C310101003", Json.str(server.store().table("customersFinance", "invites").get(0), "cusCode"));

        ((TabLayout) screen.findViewById(R.id.activity_my_customer_tabLayout)).getTabAt(1).select();
        LocalDate yesterday = server.store().today().minusDays(1);
        // The expected figure sums the out field over the store's daily rows for yesterday alone,
        // since from and to are the same day. The cast drops any fraction, so a sum of 37.0 is
        // compared as the text 37, not 37.0.
        long expected = (long) Figures.sum(Figures.rows(server.store(), "customerDaily", yesterday, yesterday, "customer", null), "out");
        waitUntil(() -> text(screen, R.id.fragment_day_output_num_numTv).equals(String.valueOf(expected)));
        // LocalDate.toString gives the yyyy-MM-dd form that the date field is expected to show.
        assertEquals(yesterday.toString(), text(screen, R.id.fragment_day_output_num_dateTv));
    }

    @Test
    public void theDayTabGoesNoFurtherThanYesterdayAfterYesterdayIsPicked() throws Exception {
        signIn("zhangsan");
        MyCustomerActivity screen = open(MyCustomerActivity.class);
        settle(screen);
        ((TabLayout) screen.findViewById(R.id.activity_my_customer_tabLayout)).getTabAt(1).select();
        settle(screen);
        // This date comes from the device clock, where the first test takes it from the store's
        // today.
        LocalDate yesterday = LocalDate.now().minusDays(1);

        // yesterday picked in the date dialog, then 后一天
        click(screen.findViewById(R.id.fragment_day_output_num_dateTv));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so the month value is lowered by one.
        picker.updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        settle(screen);
        // After yesterday is picked, this step button must leave the date where it is, as the
        // assertion below checks.
        click(screen.findViewById(R.id.fragment_day_output_num_lastDay));
        settle(screen);
        assertEquals(yesterday.toString(), text(screen, R.id.fragment_day_output_num_dateTv));
    }
}
