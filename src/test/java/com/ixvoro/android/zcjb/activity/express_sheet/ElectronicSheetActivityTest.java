/*
 * Tests the electronic sheet screen against the stub server, with store tables held as lists that
 * are read again after each request. The first test sends sheets to a courier from the couriers'
 * tab, checks the over-limit toast, the stock and record changes, and the courier's record screen.
 * The second test opens the real-name linking dialog from the pdd tab, recreates the activity, and
 * links a customer in the rebuilt dialog. Tabs are found by their titles, and each tab's list
 * comes from the shown fragment whose sheet_type argument matches.
 */
package com.ixvoro.android.zcjb.activity.express_sheet;

import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.click;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.lastToast;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.next;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.open;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.settle;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.signIn;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.text;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvoro.android.stubserver.Figures;
import com.ixvoro.android.stubserver.Json;
import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ElectronicSheetActivityTest {

    @Test
    public void dispatchingToACourierMovesSheetsFromTheSiteAndAddsARecordButNotOverTheStock() throws Exception {
        StubServer server = signIn("zhangsan");
        // The site's stock object is held here and read after the dispatch to see the stored count
        // change.
        JsonObject stock = Json.child(server.store().section("waybills"), "siteStock");
        List<JsonObject> holders = server.store().table("waybills", "sheetHolders");
        // The holder at index 2 is the courier expected in the list's first row.
        JsonObject wangWei = holders.get(2);
        List<JsonObject> records = server.store().table("waybills", "sheetRecords");
        int recordsBefore = records.size();

        ElectronicSheetActivity screen = open(ElectronicSheetActivity.class);
        settle(screen);
        // the couriers' tab: its list shows the couriers holding sheets
        ((com.google.android.material.tabs.TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(tabOf(screen, "业务员")).select();
        // The couriers' page is the fragment whose sheet_type argument is Employee.
        RecyclerView list = sheetList(screen, "Employee");
        // getChildCount counts row views that are laid out, not adapter items.
        waitUntil(() -> list.getChildCount() == 3);
        View row = list.getChildAt(0);
        assertEquals("王伟", text(row, R.id.tvElectronicSheetSmallSiteName));

        click(row.findViewById(R.id.tvElectronicSheetSmallSiteSend));
        settle(screen);
        View dialog = screen.getSupportFragmentManager().findFragmentByTag("dialog").getView();
        EditText count = dialog.findViewById(R.id.countEdit);
        // The toast shows as soon as the text changes, with no click, because of the check that
        // reads the typed count.
        count.setText("5001");
        assertTrue(lastToast().startsWith("最大不能超过5000"));
        count.setText("100");
        click(dialog.findViewById(R.id.confirmButton));
        waitUntil(() -> records.size() == recordsBefore + 1);
        // The store shows the stock left at the site and the courier's count after the 100 sheets
        // were sent.
        assertEquals(4900, Json.lng(stock, "OWN"));
        assertEquals(220, Json.lng(wangWei, "remainBillNumber"));
        assertEquals(100, Json.lng(records.get(recordsBefore), "billNumber"));
        // The row's count field refreshes to the courier's new total.
        waitUntil(() -> text(list.getChildAt(0), R.id.tvElectronicSheetSmallSiteNum).contains("220"));

        // 记录: the courier's records, newest first, each with its day
        click(list.getChildAt(0).findViewById(R.id.tvElectronicSheetSmallSiteOperation));
        RecyclerView log = next(ElectronicSheetRecordActivity.class).findViewById(R.id.rv_record);
        // Two record rows are expected: the one just added, dated with the store's today, on top,
        // and below it a row whose date matches the table's first record.
        waitUntil(() -> log.getChildCount() == 2);
        assertEquals(Figures.day(server.store().today()), text(log.getChildAt(0), R.id.tvElectronicSheetItemDate));
        assertEquals(Json.str(records.get(0), "date"), text(log.getChildAt(1), R.id.tvElectronicSheetItemDate));
    }

    @Test
    public void theRealNameDialogRebuiltAfterRotationStillLinksTheStoreItWasOpenedFor() throws Exception {
        StubServer server = signIn("zhangsan");
        List<JsonObject> links = server.store().table("waybills", "realNameLinks");
        ActivityStack.jump().setTarget(ElectronicSheetActivity.class).start();
        ActivityController<ElectronicSheetActivity> controller = Robolectric.buildActivity(ElectronicSheetActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        settle(controller.get());
        // the pdd tab: the tea shop's store has no real name, so 发放 opens the linking dialog
        ((com.google.android.material.tabs.TabLayout) controller.get().findViewById(R.id.tabLayout))
                .getTabAt(tabOf(controller.get(), "拼多多")).select();
        RecyclerView list = sheetList(controller.get(), "Pdd");
        waitUntil(() -> list.getChildCount() == 1);
        click(list.getChildAt(0).findViewById(R.id.tvElectronicSheetSmallSiteSend));
        waitUntil(() -> relationDialog(controller.get()) != null);

        // the screen turns: the system builds the dialog anew, then a customer is linked in it
        controller.recreate();
        waitUntil(() -> relationDialog(controller.get()) != null);
        settle(controller.get());
        RealNameRelationDialog dialog = relationDialog(controller.get());
        // A bare ACTION_UP event, built with zero times and coordinates, is dispatched to the
        // customer field so that it loads its customer list.
        dialog.getView().findViewById(R.id.etCustomer).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // The dialog's listView field is read by reflection; it stays null, or empty, until the
        // customer list has loaded.
        waitUntil(() -> ReflectionHelpers.getField(dialog, "listView") != null
                && ((ListView) ReflectionHelpers.getField(dialog, "listView")).getCount() > 0);
        ListView customers = ReflectionHelpers.getField(dialog, "listView");
        // Clicks the first customer, with no row view and an id of 0.
        customers.performItemClick(null, 0, 0);
        click(dialog.getView().findViewById(R.id.btnConfirm));
        // Waits until the store holds a link with the asserted associatId and provideType values.
        waitUntil(() -> links.stream().anyMatch(l -> Json.lng(l, "associatId") == 3003 && Json.lng(l, "provideType") == 3));
    }

    private static RealNameRelationDialog relationDialog(ElectronicSheetActivity screen) {
        Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag("dialog");
        // Returns null unless the tagged fragment is a RealNameRelationDialog with a view, so
        // callers wait until it is built.
        return dialog instanceof RealNameRelationDialog && dialog.getView() != null ? (RealNameRelationDialog) dialog : null;
    }

    private static int tabOf(ElectronicSheetActivity screen, String title) {
        com.google.android.material.tabs.TabLayout tabs = screen.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // getText returns a CharSequence, so contentEquals compares the characters with the
            // title.
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                return i;
            }
        }
        // A missing title fails the test here instead of selecting a wrong tab.
        throw new AssertionError("no tab " + title);
    }

    private static RecyclerView sheetList(ElectronicSheetActivity screen, String sheetType) throws Exception {
        // The one-element array lets the lambda hand the found fragment out of waitUntil.
        Fragment[] page = new Fragment[1];
        waitUntil(() -> {
            // A fragment matches only if it is of the right type, has the wanted sheet_type
            // argument, is not hidden and has a view; if several match, the last one is kept.
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof ElectronicSheetFragment && sheetType.equals(f.getArguments().getString("sheet_type"))
                        && !f.isHidden() && f.getView() != null) {
                    page[0] = f;
                }
            }
            return page[0] != null;
        });
        return page[0].getView().findViewById(R.id.brvList);
    }
}
