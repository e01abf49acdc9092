/*
 * Tests the value-added output screens and the electronic sheet count screen against StubServer
 * data after signIn. Expected counts are computed here from the store's viewOnly outBills table.
 * bills keeps the bills dated inside an inclusive range, optionally of one customer, and inWeight
 * counts those in a weight range. siteWeek repeats the chart's date window. Dialogs are answered
 * through pickDate and pickItem, and fragment content is found with fragmentView, which looks for
 * the shown fragment of a type. Lists filled asynchronously are awaited with waitUntil before
 * their rows are read.
 */
package com.ixvoro.android.zcjb.view;

import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.chartTotal;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.click;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.next;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.rowText;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.settle;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.signIn;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.text;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonObject;
import com.ixvoro.android.stubserver.Figures;
import com.ixvoro.android.stubserver.Json;
import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.express_sheet.ExpressSheetStoreFragment;
import com.ixvoro.android.zcjb.view.customer.reconciliation.CodeReconciliationActivity;
import com.ixvoro.android.zcjb.view.express_sheet.ExpressSheetCommunalFragment;
import com.ixvoro.android.zcjb.view.express_sheet.ExpressSheetCountActivity;
import com.ixvoro.android.zcjb.view.vip.VIPActivity;
import com.ixvoro.android.zcjb.view.vip.customer.CustomerOutDistributionActivity;
import com.ixvoro.android.zcjb.view.vip.out.CustomerOutWeightActivity;
import com.ixvoro.android.zcjb.view.vip.out.area.CustomerAreaDivisionFragment;
import com.ixvoro.android.zcjb.view.vip.out.area.detail.CustomerAreaDetailActivity;
import com.ixvoro.android.zcjb.view.vip.out.weight.CustomerWeightDivisionFragment;
import com.ixvoro.android.zcjb.view.vip.site.SiteOutDistributionActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The value-added screens (customer output by weight and by area, site output by weight range) behind
 * their permission check, and the 55 electronic sheets left per second site, courier, customer and store.
 */
@RunWith(RobolectricTestRunner.class)
public class VipAndSheetCountScreensTest {

    @Test
    public void customerOutputByWeightListsTheCustomersAndOpensOnesWeightShares() throws Exception {
        StubServer server = signIn();
        // The first rows are compared with figures for the store's yesterday alone, the range the
        // screen starts with.
        LocalDate yesterday = server.store().today().minusDays(1);
        CustomerOutWeightActivity out = openFromVip(R.id.activity_vip_customer_out_distribute, CustomerOutWeightActivity.class);
        View tab = fragmentView(out, CustomerWeightDivisionFragment.class);
        RecyclerView rows = tab.findViewById(R.id.fragment_cus_distributed_MyRecyclerView);
        // Five customers are expected; the rows arrive asynchronously, hence the wait on the
        // adapter count.
        waitUntil(() -> rows.getAdapter().getItemCount() == 5);
        List<JsonObject> day = firstCustomer(server, yesterday, yesterday);
        assertEquals("静安服饰旗舰店", rowText(rows, 0, R.id.view_customer_reconciliation_name));
        assertEquals(count(day), rowText(rows, 0, R.id.view_customer_reconciliation_out));
        // The fee column holds the average weight rounded to two decimals: a total of 7 kg over 3
        // bills gives 2.333, times 100 is 233.3, rounded to 233, shown as 2.33.
        assertEquals(String.valueOf(Math.round(Figures.sum(day, "weight") / day.size() * 100) / 100.0),
                rowText(rows, 0, R.id.view_customer_reconciliation_fee));
        assertEquals("共有5个客户", ((TextView) tab.findViewById(R.id.fragment_cus_reconciliation_number)).getText().toString());

        // From six days earlier on, the counts cover the week.
        click(tab.findViewById(R.id.fragment_time_start));
        pickDate(yesterday.minusDays(6));
        List<JsonObject> week = firstCustomer(server, yesterday.minusDays(6), yesterday);
        waitUntil(() -> rowText(rows, 0, R.id.view_customer_reconciliation_out).equals(count(week)));

        click(rows.findViewHolderForAdapterPosition(0).itemView);
        CustomerOutDistributionActivity shares = next(CustomerOutDistributionActivity.class);
        settle(shares);
        assertEquals("静安服饰旗舰店", text(shares, R.id.activity_customer_out_distribution_nameTV));
        assertEquals("出件量总计:  " + count(week) + "件", text(shares, R.id.activity_customer_out_distribution_outCountTV));
        PieChart pie = shares.findViewById(R.id.activity_customer_out_distribution_pieChart);
        // The pie is expected to have three weight slices, and the selected-slice text starts with
        // the first range, over 0 and up to 0.5 kg.
        assertEquals(3, pie.getData().getDataSetByIndex(0).getEntryCount());
        assertTrue(text(shares, R.id.activity_customer_out_distribution_setlectDataTV)
                .startsWith("0kg~0.5kg  " + inWeight(week, 0, 0.5) + "件"));

        // The reconciliation button opens the reconciliation by code.
        click(tab.findViewById(R.id.fragment_cus_reconciliation_search));
        assertEquals(CodeReconciliationActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void customerOutputByAreaCountsProvincesAndOpensTheDestinations() throws Exception {
        StubServer server = signIn();
        LocalDate yesterday = server.store().today().minusDays(1);
        CustomerOutWeightActivity out = openFromVip(R.id.activity_vip_customer_out_distribute, CustomerOutWeightActivity.class);
        ((TabLayout) out.findViewById(R.id.activity_customer_out_weight_tabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = fragmentView(out, CustomerAreaDivisionFragment.class).findViewById(R.id.fragment_cus_distributed_MyRecyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() == 5);
        List<JsonObject> day = firstCustomer(server, yesterday, yesterday);
        // Groups the day's bills by destination in first-seen order; the row's fee column is
        // expected to hold the number of distinct destinations.
        Map<String, Long> perDest = day.stream().collect(Collectors.groupingBy(b -> Json.str(b, "dest"), LinkedHashMap::new, Collectors.counting()));
        assertEquals(String.valueOf(perDest.size()), rowText(rows, 0, R.id.view_customer_reconciliation_fee));

        click(rows.findViewHolderForAdapterPosition(0).itemView);
        CustomerAreaDetailActivity detail = next(CustomerAreaDetailActivity.class);
        settle(detail);
        assertEquals("出件量总计：" + day.size(), text(detail, R.id.activity_customer_area_detail_sendNum));
        RecyclerView dests = detail.findViewById(R.id.activity_customer_area_detail_MyRecyclerView);
        assertEquals(perDest.size(), dests.getAdapter().getItemCount());
        // the most bills first
        Map.Entry<String, Long> top = Collections.max(perDest.entrySet(), Map.Entry.comparingByValue());
        assertEquals(top.getKey(), rowText(dests, 0, R.id.view_customer_reconciliation_name));
        assertEquals(String.valueOf(top.getValue()), rowText(dests, 0, R.id.view_customer_reconciliation_out));
        // The share is a percentage with one decimal: 2 bills of 3 gives 2 × 1000 / 3 = 666.7,
        // rounded to 667, divided by 10 is 66.7%.
        assertEquals(Math.round(top.getValue() * 1000.0 / day.size()) / 10.0 + "%", rowText(dests, 0, R.id.view_customer_reconciliation_fee));
    }

    @Test
    public void siteOutputChartsTheWeekOfTheChosenWeightRange() throws Exception {
        StubServer server = signIn();
        SiteOutDistributionActivity site = openFromVip(R.id.activity_vip_site_out_distribute, SiteOutDistributionActivity.class);
        click(site.findViewById(R.id.activity_site_out_distribution_weightRegionTV));
        // These picks are the third weight range and the first province; the range label then
        // reads 0.5kg~3kg, and the chart total must equal the site's bills over 0.5 and up to 3 kg
        // in the chart's days.
        pickItem(2);
        click(site.findViewById(R.id.activity_site_out_distribution_provinceTV));
        pickItem(0);
        assertEquals("0.5kg~3kg", text(site, R.id.activity_site_out_distribution_weightRegionTV));
        click(site.findViewById(R.id.activity_site_out_distribution_searchBtn));
        settle(site);
        CombinedChart chart = site.findViewById(R.id.activity_site_out_distribution_combinedChart);
        assertEquals(siteWeek(server, 0.5, 3), chartTotal(chart));

        // All weights: every parcel of the week.
        click(site.findViewById(R.id.activity_site_out_distribution_weightRegionTV));
        // The first weight range covers all weights, compared with a count from above 0 up to
        // Double.MAX_VALUE.
        pickItem(0);
        click(site.findViewById(R.id.activity_site_out_distribution_searchBtn));
        settle(site);
        assertEquals(siteWeek(server, 0, Double.MAX_VALUE), chartTotal(chart));
    }

    @Test
    public void withoutTheServicePermissionTheEntriesStayClosed() throws Exception {
        StubServer server = signIn();
        // Replacing the user's menus with only the customer entry takes away the site output
        // permission, so the tap starts nothing and shows the permission message.
        server.store().user("zhangsan").add("menus", Json.array(Collections.singletonList("APP_ZCJB_CUSTOMER")));
        VIPActivity vip = Robolectric.buildActivity(VIPActivity.class).setup().get();
        settle(vip);
        click(vip.findViewById(R.id.activity_vip_site_out_distribute));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("您没有此应用的使用权限"));
    }

    @Test
    public void theSheetCountShowsWhatIsLeftPerSecondSiteCourierAndStore() throws Exception {
        StubServer server = signIn();
        ExpressSheetCountActivity count = Robolectric.buildActivity(ExpressSheetCountActivity.class).setup().get();
        RecyclerView sites = fragmentView(count, ExpressSheetCommunalFragment.class).findViewById(R.id.recyclerView);
        // Two second sites are expected; the first row's name and remaining count are fixed values
        // of the store.
        waitUntil(() -> sites.getAdapter().getItemCount() == 2);
        assertEquals("上海静安二部", rowText(sites, 0, R.id.txtName));
        assertEquals("640", rowText(sites, 0, R.id.txtCount));

        TabLayout tabs = count.findViewById(R.id.tabLayout);
        // The couriers tab reuses the same fragment class; fragmentView returns the one not
        // hidden, so the lookup after the switch finds the couriers list.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView couriers = fragmentView(count, ExpressSheetCommunalFragment.class).findViewById(R.id.recyclerView);
        waitUntil(() -> couriers.getAdapter().getItemCount() == 3);
        assertEquals("王伟", rowText(couriers, 0, R.id.txtName));
        assertEquals("120", rowText(couriers, 0, R.id.txtCount));

        // Index 3 is the store tab, shown by a different fragment class.
        tabs.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView stores = fragmentView(count, ExpressSheetStoreFragment.class).findViewById(R.id.recyclerView);
        // The empty view is one row too: wait for a data row (view type 0).
        waitUntil(() -> stores.getAdapter().getItemCount() == 1 && stores.getAdapter().getItemViewType(0) == 0);
        assertEquals("静安服饰天猫店", rowText(stores, 0, R.id.shopNameText));
        assertEquals("260", rowText(stores, 0, R.id.remainNumText));
    }

    @Test
    public void theSheetCountShowsOneListAfterItIsRecreated() throws Exception {
        signIn();
        ActivityController<ExpressSheetCountActivity> controller = Robolectric.buildActivity(ExpressSheetCountActivity.class).setup();
        ((TabLayout) controller.get().findViewById(R.id.tabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Only fragments placed in the container and not hidden are counted; after the recreate
        // exactly one must remain.
        int shown = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fragment_container && !f.isHidden()) {
                shown++;
            }
        }
        assertEquals(1, shown);
    }

    /** Opens the value-added page and taps one of its entries (the signed-in manager may use both). */
    private static <T extends FragmentActivity> T openFromVip(int entry, Class<T> type) throws Exception {
        // The entry is tapped only after settle, and next picks up the page the tap started.
        VIPActivity vip = Robolectric.buildActivity(VIPActivity.class).setup().get();
        settle(vip);
        click(vip.findViewById(entry));
        return next(type);
    }

    /** The view of the shown fragment of the type. */
    private static View fragmentView(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Takes the first fragment of the type that is not hidden and has a view; if there is
            // none, the test fails naming the type.
            if (type.isInstance(f) && !f.isHidden() && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private static void pickDate(LocalDate day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so the LocalDate month is lowered by one; the
        // positive button applies the date.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickItem(int position) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // A fresh row view is taken from the adapter so performItemClick reaches the dialog's list
        // listener with that position.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The sent bills ("viewOnly" outBills) of from..to, of the first customer or all. */
    private static List<JsonObject> bills(StubServer server, LocalDate from, LocalDate to, String customer) {
        // Both range ends are inclusive, so a bill dated on from or on to is kept; a null customer
        // keeps every customer.
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : server.store().table("viewOnly", "outBills")) {
            LocalDate day = Figures.parseDay(Json.str(b, "date"));
            if (!day.isBefore(from) && !day.isAfter(to) && (customer == null || customer.equals(Json.str(b, "customer")))) {
                list.add(b);
            }
        }
        return list;
    }

    private static List<JsonObject> firstCustomer(StubServer server, LocalDate from, LocalDate to) {
        // The first customer's code is a fixed value of the store's data.
        return bills(server, from, to, "C310101001");
    }

    private static String count(List<JsonObject> bills) {
        return String.valueOf(bills.size());
    }

    /** How many of the bills weigh over min and up to max kg. */
    private static long inWeight(List<JsonObject> bills, double min, double max) {
        // Over min and up to max: with 0 and 0.5, a 0.5 kg bill is counted and a 0 kg one is not.
        return bills.stream().filter(b -> Json.num(b, "weight") > min && Json.num(b, "weight") <= max).count();
    }

    /** The site's bills of a weight range on the chart's days (up to seven, ending yesterday, within its month). */
    private static long siteWeek(StubServer server, double min, double max) {
        LocalDate yesterday = server.store().today().minusDays(1);
        // The window is seven days ending yesterday, cut at the first of the month: if yesterday
        // is the 3rd, it runs from the 1st to the 3rd.
        LocalDate from = yesterday.minusDays(6);
        if (from.getMonthValue() != yesterday.getMonthValue()) {
            from = yesterday.withDayOfMonth(1);
        }
        return inWeight(bills(server, from, yesterday, null), min, max);
    }
}
