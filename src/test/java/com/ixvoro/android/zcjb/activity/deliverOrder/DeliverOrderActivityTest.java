/*
 * Tests the delivery booking screens against the stub server. The list opens with the seed's one
 * booking, and the add screen refuses a submit until an unloading area and then a truck are
 * chosen. A full submit adds a booking to the store, the list reloads with it, and cancelling it
 * with a reason changes its stored status and drops it from the list. pickMiddle confirms wheel
 * popups, and lastDialogRoot finds the cancel dialog by its fragment tag.
 */
package com.ixvoro.android.zcjb.activity.deliverOrder;

import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.click;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.lastToast;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.next;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.open;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.row;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.settle;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.signIn;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.text;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.waitForRows;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvoro.android.stubserver.Json;
import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeliverOrderActivityTest {

    @Test
    public void anIncompleteBookingIsRefusedACompleteOneIsListedAndCancellingRemovesIt() throws Exception {
        StubServer server = signIn("zhangsan");
        DeliverOrderActivity list = open(DeliverOrderActivity.class);
        settle(list);
        RecyclerView records = list.findViewById(R.id.brvList);
        waitForRows(records, 1); // the seed's booking, sent yesterday and complete

        click(list.findViewById(R.id.btn_add_deliver_order));
        AddDeliverOrderActivity add = next(AddDeliverOrderActivity.class);
        settle(add);
        // the center of the last booking is filled in, with its unloading areas to tick
        assertEquals("上海转运中心", text(add, R.id.tvCenter));
        LinearLayout areas = add.findViewById(R.id.llResource);
        // Each unloading area is added as a CheckBox, and three of them are expected once the
        // center's areas have loaded.
        waitUntil(() -> areas.getChildCount() == 3);

        // Areas are checked before the truck: with nothing ticked the toast is about the area, and
        // after one is ticked it is about the truck.
        click(add.findViewById(R.id.btnSubmit));
        assertEquals("请选择交件区域", lastToast());
        ((CheckBox) areas.getChildAt(0)).setChecked(true);
        click(add.findViewById(R.id.btnSubmit));
        assertEquals("请选择交件车辆", lastToast());
        List<JsonObject> bookings = server.store().table("customersFinance", "bookings");
        // Both refused submits left the store with only the seed's booking, so neither reached the
        // server.
        assertEquals(1, bookings.size());

        // The truck and the driver are each chosen through their wheel popup before the submit
        // that succeeds.
        pickMiddle(add.findViewById(R.id.tvTruck));
        pickMiddle(add.findViewById(R.id.tvDriver));
        click(add.findViewById(R.id.btnSubmit));
        waitUntil(() -> bookings.size() == 2);
        settle(add);
        assertEquals("预约成功", lastToast());
        // The new booking is stored as UNSTART, and its first detail row holds the resource name
        // of the area ticked.
        assertEquals("UNSTART", Json.str(bookings.get(1), "status"));
        assertEquals("A区卸货口", Json.str(Json.objects(bookings.get(1), "detailVOs").get(0), "resourceName"));

        // the list reloads on the booking's event and offers cancelling the new one only
        waitUntil(() -> records.getAdapter().getItemCount() == 2 && row(records, 1) != null);
        // The seed's booking in row 0 must hide its cancel button, either INVISIBLE or GONE.
        assertEquals(View.INVISIBLE == row(records, 0).findViewById(R.id.btnCancel).getVisibility()
                || View.GONE == row(records, 0).findViewById(R.id.btnCancel).getVisibility(), true);
        // Cancel opens a dialog fragment, which lastDialogRoot finds under the tag dialog.
        click(row(records, 1).findViewById(R.id.btnCancel));
        View dialog = lastDialogRoot(list);
        ((CheckBox) dialog.findViewById(R.id.cbReasonCar)).setChecked(true);
        click(dialog.findViewById(R.id.btnConfirm));
        waitUntil(() -> "SITE_OFF".equals(Json.str(bookings.get(1), "status")));
        // Once the booking is SITE_OFF the list reloads to the seed's one row.
        waitUntil(() -> records.getAdapter().getItemCount() == 1);
    }

    /** Opens the wheel behind a field and confirms its middle entry. */
    private static void pickMiddle(View field) throws Exception {
        // The click opens a PopupWindow, taken from the application's shadow as the latest one
        // shown.
        click(field);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming without scrolling accepts the entry the wheel starts on.
        click(popup.getContentView().findViewById(R.id.tv_dialog_wheel_picker_confirm));
    }

    private static View lastDialogRoot(DeliverOrderActivity activity) {
        // Throws a NullPointerException if no fragment is tagged dialog.
        androidx.fragment.app.Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("dialog");
        return dialog.getView();
    }
}
