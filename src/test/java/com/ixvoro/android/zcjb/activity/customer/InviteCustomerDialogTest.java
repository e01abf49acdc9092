/*
 * Tests the customer invite flow on the customer screen against the stub server. A menu item
 * starts the invite screen, whose QR code appears once the server has recorded an invite; fetching
 * that invite's page then makes the server add a customer, and the customer screen shows an info
 * dialog to confirm. The second test posts the scan event on the event bus instead, then recreates
 * the activity to check that the rebuilt dialog keeps the scanned name.
 */
package com.ixvoro.android.zcjb.activity.customer;

import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.click;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.next;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.open;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.settle;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.signIn;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvoro.android.stubserver.Json;
import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.customer.inviteCustomer.InviteCustomerDialog;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.event.InviteCustomerScanEvent;
import com.ixvoro.android.zcjb.model.bean.response.InviteCustomerScanResultResp;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InviteCustomerDialogTest {

    @Test
    public void anInviteShowsItsQrCodeAndTheCustomerWhoScansItJoinsTheList() throws Exception {
        StubServer server = signIn("wangwei");
        // An employee id is stored in the prefs on top of the user that signIn stores.
        AppPrefs.getInstance().setEmployeeId(2001);
        // This list is read again after later requests, so the test relies on it showing rows the
        // server adds afterwards.
        List<JsonObject> customers = server.store().table("customers");
        MyCustomerActivity screen = open(MyCustomerActivity.class);
        settle(screen);
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add_customer));
        // The invite screen is an activity, so next checks and builds the one that the menu item
        // started.
        InviteCustomerDialog invite = next(InviteCustomerDialog.class);
        ImageView qrCode = invite.findViewById(R.id.ivQrCode);
        waitUntil(() -> qrCode.getDrawable() != null);
        // The invite row exists once the QR code has loaded, and its uniqueIdentifier forms the
        // page path fetched below.
        JsonObject sent = server.store().table("customersFinance", "invites").get(0);

        // a customer scans it: the code opens the stand-in's invite page
        try (InputStream page = new URL(server.url() + "web/invite/" + Json.str(sent, "uniqueIdentifier")).openStream()) {
            // Reading the whole body makes the request finish before the count is checked.
            page.readAllBytes();
        }
        // Fetching the page adds the scanning customer, so the table holds six rows and the
        // newcomer sits at index 5.
        assertEquals(6, customers.size());
        // the dialog polls every five seconds, then the customer screen asks for the new customer's info
        waitUntil(() -> infoDialog(screen) != null && infoDialog(screen).getView() != null);
        View info = infoDialog(screen).getView();
        EditText name = info.findViewById(R.id.etCusName);
        // The dialog opens already filled with the name the server stored for that customer.
        assertEquals(Json.str(customers.get(5), "name"), name.getText().toString());
        name.setText("愚园路文具");
        click(info.findViewById(R.id.btnConfirm));
        // Saving updates that same store row in place, which is why the held list sees the new
        // name.
        waitUntil(() -> "愚园路文具".equals(Json.str(customers.get(5), "name")));
        RecyclerView list = screen.findViewById(R.id.brvList);
        waitUntil(() -> list.getAdapter().getItemCount() == 6);
    }

    @Test
    public void theCustomerInfoDialogKeepsTheScannedCustomerWhenTheScreenIsRecreated() throws Exception {
        signIn("wangwei");
        ActivityStack.jump().setTarget(MyCustomerActivity.class).start();
        // These are the same steps as open, but the controller is kept so the activity can be
        // recreated.
        ActivityController<MyCustomerActivity> controller = Robolectric.buildActivity(MyCustomerActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        settle(controller.get());
        InviteCustomerScanResultResp.Data scanned = new InviteCustomerScanResultResp.Data();
        scanned.setCusName("愚园路文具");
        // Posting the scan event directly brings up the info dialog with no invite and no server
        // poll.
        EventBus.getDefault().post(new InviteCustomerScanEvent("TYPE_ADD", scanned));
        waitUntil(() -> infoDialog(controller.get()) != null && infoDialog(controller.get()).getView() != null);

        // the screen turns: the system builds the dialog anew
        controller.recreate();
        // After recreate the controller returns the new activity, so the dialog is looked up again
        // in that activity's fragment manager.
        waitUntil(() -> infoDialog(controller.get()) != null && infoDialog(controller.get()).getView() != null);
        EditText name = infoDialog(controller.get()).getView().findViewById(R.id.etCusName);
        assertEquals("愚园路文具", name.getText().toString());
    }

    private static Fragment infoDialog(MyCustomerActivity screen) {
        return screen.getSupportFragmentManager().findFragmentByTag("dialog");
    }
}
