/*
 * Exercises the pickup order list: assigning an order to a courier and transferring an order to
 * another site. Each test waits for the site's five orders, opens the change dialog from the first
 * row, types into its field and taps an entry in the suggestion popup. The assignment test then
 * checks the server store, the list row and the detail screen. The transfer test holds the confirm
 * step's background work on a TestScheduler until a later search has emptied the suggestions, and
 * then checks that the tapped site was still stored.
 */
package com.ixvoro.android.zcjb.activity.wantSendBest;

import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.click;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.next;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.open;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.settle;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.signIn;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.text;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvoro.android.stubserver.Json;
import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WantSendBestActivityTest {

    @Test
    public void aPickupOrderAssignedToACourierShowsUnderThatCourier() throws Exception {
        StubServer server = signIn("zhangsan");
        WantSendBestActivity screen = open(WantSendBestActivity.class);
        settle(screen);
        RecyclerView orders = screen.findViewById(R.id.brvList);
        // today's five orders of the site, in the order the stand-in keeps them
        waitUntil(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 5 && orders.getChildCount() > 0);
        View first = orders.getChildAt(0);
        // The first order starts with no courier assigned.
        assertEquals("", text(first, R.id.tvWantSendBestItemEmployeeName));

        click(first.findViewById(R.id.btnWantSendBestItemChangeEmployee));
        settle(screen);
        View dialog = screen.getSupportFragmentManager().findFragmentByTag("dialog").getView();
        EditText employee = dialog.findViewById(R.id.etEmployee);
        long now = SystemClock.uptimeMillis();
        // A touch-up is sent to the field before typing; the suggestions are awaited only after
        // both.
        employee.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        employee.setText("李");
        // Waits for the popup's list to hold exactly one match for the typed text.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.lv_data_select)).getCount() == 1);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView found = popup.getContentView().findViewById(R.id.lv_data_select);
        // Taps the first suggestion as a user would, with a view built from the adapter at
        // position 0.
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        click(dialog.findViewById(R.id.btnConfirm));

        // The store is checked first, then the list, which shows the change only after it reloads.
        waitUntil(() -> "李娜".equals(Json.str(
                server.store().table("waybills", "pickupOrders").get(0), "recGoodsManName")));
        waitUntil(() -> orders.getChildCount() > 0 && "李娜".equals(text(orders.getChildAt(0), R.id.tvWantSendBestItemEmployeeName)));

        // 详情: the order's time and status
        JsonObject order = server.store().table("waybills", "pickupOrders").get(0);
        click(orders.getChildAt(0).findViewById(R.id.btnWantSendBestItemDetail));
        WantSendDetailActivity detail = next(WantSendDetailActivity.class);
        // The detail screen shows the date and hour joined by one space.
        assertEquals(Json.str(order, "date") + " " + Json.str(order, "hour"), text(detail, R.id.tvWantSendBestSendBillsDate));
        assertEquals("已分配业务员", text(detail, R.id.tvWantSendBestSendStatusInner));
    }

    @Test
    public void aTransferConfirmedJustBeforeASearchAnswerEmptiesTheListIsStillSent() throws Exception {
        StubServer server = signIn("zhangsan");
        WantSendBestActivity screen = open(WantSendBestActivity.class);
        settle(screen);
        RecyclerView orders = screen.findViewById(R.id.brvList);
        waitUntil(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 5 && orders.getChildCount() > 0);

        click(orders.getChildAt(0).findViewById(R.id.btnWantSendBestItemChangeExpress));
        settle(screen);
        View dialog = screen.getSupportFragmentManager().findFragmentByTag("dialog").getView();
        EditText site = dialog.findViewById(R.id.etExpress);
        site.setText("上海");
        // The typed text matches three sites; the first is tapped.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.lv_data_select)).getCount() == 3);
        ListView found = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.lv_data_select);
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);

        // the check of the tapped site waits in the background while a later search empties the list
        TestScheduler background = new TestScheduler();
        // The IO scheduler is replaced only while the confirm click runs, so only the work started
        // by that click is held on the TestScheduler; the finally block restores the normal
        // handler so the search below runs normally.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> background);
        try {
            click(dialog.findViewById(R.id.btnConfirm));
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // A search for another name empties the suggestion list while the held check is still
        // pending.
        site.setText("北京");
        waitUntil(() -> found.getAdapter().getCount() == 0);
        // Releasing the held check after the list is empty shows the transfer uses the site that
        // was tapped, not the list's contents at that moment.
        background.triggerActions();
        settle(screen);

        // The first order's site is now the tapped site's code.
        assertEquals("310102", Json.str(server.store().table("waybills", "pickupOrders").get(0), "site"));
    }
}
