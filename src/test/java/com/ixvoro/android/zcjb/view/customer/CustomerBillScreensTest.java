/*
 * Robolectric tests of the customer screens, each signing in to the StubServer, building a screen
 * from an intent with the extras its caller gives, and comparing shown text with store sums or
 * with fixed bill fields. openOutput opens the output screen on a day, out totals the customer's
 * "out" figure over a range, and search types a code into a search view and fires the keyboard's
 * search action. Screens load asynchronously, so tests wait with waitUntil or settle before each
 * check and after each click that reloads.
 */
package com.ixvoro.android.zcjb.view.customer;

import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.lastToast;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.chartTotal;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.click;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.next;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.rowText;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.settle;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.signIn;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.text;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.ixvoro.android.stubserver.Figures;
import com.ixvoro.android.stubserver.Json;
import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.scan.ScanCodeActivity;
import com.ixvoro.android.zcjb.view.billtrace.BillTraceActivity;
import com.ixvoro.android.zcjb.view.customer.bill.detail.CustomerBillDetailActivity;
import com.ixvoro.android.zcjb.view.customer.bill.search.CustomerBillSearchActivity;
import com.ixvoro.android.zcjb.view.customer.billnum.CustomerOutputActivity;
import com.ixvoro.android.zcjb.view.customer.list.set.SetPayTimeTypeActivity;
import com.ixvoro.android.zcjb.view.customer.reconciliation.CodeReconciliationActivity;
import com.ixvoro.android.zcjb.view.customer.reconciliation.detail.ReconciliationDetailActivity;
import com.ixvoro.android.zcjb.view.customer.reconciliation.list.CustomerReconciliationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/**
 * The view-only customer screens: a customer's bills and output trend, the bill search and a
 * bill's detail, the pay-time type, reconciliation by customer and by bill code.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerBillScreensTest {

    /**
     * The customer whose output, bills, pay-time setting and reconciliation rows the tests read.
     */
    private static final String CUSTOMER = "C310101001";

    /** The customer output screen as the day page of a customer's output opens it. */
    private static CustomerOutputActivity openOutput(LocalDate day) throws Exception {
        // The intent carries the customer's code and name, page date type 1 and the chosen day
        // formatted by Figures.day.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerOutputActivity.class)
                .putExtra("customer_code", CUSTOMER).putExtra("customer_name", "静安服饰旗舰店")
                .putExtra("page_date_type", 1).putExtra("select_date", Figures.day(day));
        // setup runs create, start and resume; settle then lets the first load finish before the
        // screen is handed back.
        CustomerOutputActivity output = Robolectric.buildActivity(CustomerOutputActivity.class, intent).setup().get();
        settle(output);
        return output;
    }

    private static String out(StubServer server, LocalDate from, LocalDate to) {
        // The float cast and String.valueOf match the screen's number format: a sum of 12 becomes
        // "12.0".
        return String.valueOf((float) Figures.sum(Figures.rows(server.store(), "customerDaily", from, to, "customer", CUSTOMER), "out"));
    }

    private static void search(Activity activity, int searchView, String code) {
        // Assumes the search view's first child is its EditText; the cast fails otherwise.
        EditText input = (EditText) ((android.view.ViewGroup) activity.findViewById(searchView)).getChildAt(0);
        input.setText(code);
        // Typing alone doesn't search; this fires the editor-action listener as the keyboard's
        // search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Runs the main looper's pending work so the search's posted steps, such as starting a
        // result screen, are done before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theOutputScreenListsTheDaysBillsAndChartsTheDays() throws Exception {
        StubServer server = signIn();
        LocalDate today = server.store().today();
        // Three days back holds one of the customer's bills and the following day the other, which
        // the range check below relies on.
        LocalDate day = today.minusDays(3);
        CustomerOutputActivity output = openOutput(day);
        RecyclerView bills = output.findViewById(R.id.fragment_customer_output_list_recyclerView);
        // The list fills asynchronously, so the test waits on its item count rather than reading
        // it at once.
        waitUntil(() -> bills.getAdapter().getItemCount() == 1);
        assertEquals("共 1 条", text(output, R.id.fragment_customer_output_list_totalNumTv));
        assertEquals("SF310101000001", rowText(bills, 0, R.id.view_customer_output_state_list_item_numTv));
        assertEquals(Figures.day(day) + " 09:12", rowText(bills, 0, R.id.view_customer_output_state_list_item_expressNameTv));

        // Up to the day after: the second bill joins.
        click(output.findViewById(R.id.fragment_customer_output_list_toDateLayout));
        LocalDate end = today.minusDays(2);
        // The picker is driven through its date-set listener; DatePickerDialog months are
        // zero-based, hence getMonthValue() - 1.
        shadowOf((DatePickerDialog) ShadowDialog.getLatestDialog()).getOnDateSetListenerCallback()
                .onDateSet(null, end.getYear(), end.getMonthValue() - 1, end.getDayOfMonth());
        // The new end date takes effect only when the search button is pressed.
        click(output.findViewById(R.id.fragment_customer_output_list_searchBtn));
        waitUntil(() -> bills.getAdapter().getItemCount() == 2);
        assertEquals("共 2 条", text(output, R.id.fragment_customer_output_list_totalNumTv));
        assertEquals("韩梅梅", rowText(bills, 1, R.id.view_customer_output_state_list_item_receiveNameTv));

        // The trend: the day's count, and the week up to it in the chart; the day before changes both.
        assertEquals("日出件量： " + out(server, day, day), text(output, R.id.fragment_customer_output_report_billNumTV));
        BarChart chart = output.findViewById(R.id.fragment_customer_output_report_barChart);
        // The chart spans up to seven days ending on the day but never before the month's first:
        // on the 4th it starts on the 1st, on the 20th on the 14th.
        LocalDate weekStart = day.minusDays(6).isBefore(day.withDayOfMonth(1)) ? day.withDayOfMonth(1) : day.minusDays(6);
        // The chart sums floats, so the total is compared within 0.5.
        assertEquals(Float.parseFloat(out(server, weekStart, day)), chartTotal(chart), 0.5);
        // The day-before button changes both the shown date and the day's count; settle waits for
        // the reload.
        click(output.findViewById(R.id.fragment_customer_output_report_beforeDateBtn));
        settle(output);
        LocalDate before = day.minusDays(1);
        assertEquals(Figures.day(before), text(output, R.id.fragment_customer_output_report_dateTV));
        assertEquals("日出件量： " + out(server, before, before), text(output, R.id.fragment_customer_output_report_billNumTV));
    }

    @Test
    public void aSearchedBillOpensItsDetailAndItsTrace() throws Exception {
        StubServer server = signIn();
        LocalDate today = server.store().today();
        CustomerOutputActivity output = openOutput(today.minusDays(3));
        // Searching from the output screen opens a separate search screen holding the results.
        search(output, R.id.fragment_customer_output_list_searchEdit, "000002");
        CustomerBillSearchActivity found = next(CustomerBillSearchActivity.class);
        RecyclerView bills = found.findViewById(R.id.activity_customer_bill_search_recyclerView);
        waitUntil(() -> bills.getAdapter().getItemCount() == 1);
        assertEquals("SF310101000002", rowText(bills, 0, R.id.view_customer_output_state_list_item_numTv));

        // A code the customer has no bill of shows the empty view, not the last answer.
        search(found, R.id.activity_customer_bill_search_searchEdit, "999999");
        // An answer with no bills hides the list instead of leaving the previous rows on screen.
        waitUntil(() -> bills.getVisibility() == View.GONE);
        // A code prefix matches both bills, so the list shows again with two rows.
        search(found, R.id.activity_customer_bill_search_searchEdit, "SF3101");
        waitUntil(() -> bills.getVisibility() == View.VISIBLE && bills.getAdapter().getItemCount() == 2);

        rowText(bills, 0, R.id.view_customer_output_state_list_item_numTv);
        // Row 0 is the first bill; clicking it opens that bill's detail.
        click(bills.findViewHolderForAdapterPosition(0).itemView);
        CustomerBillDetailActivity detail = next(CustomerBillDetailActivity.class);
        // The detail fills its fields after its own load, so the test waits until the bill id is
        // set.
        waitUntil(() -> !text(detail, R.id.activity_customer_bill_detail_billId).isEmpty());
        assertEquals("SF310101000001", text(detail, R.id.activity_customer_bill_detail_billId));
        assertEquals("李雷", text(detail, R.id.activity_customer_bill_detail_receiveSendNameTv));
        assertEquals("北京市朝阳区", text(detail, R.id.activity_customer_bill_detail_recordDestTv));
        assertEquals("一级站点称重： 1.20", text(detail, R.id.activity_customer_bill_detail_site1WeightTv));
        // The sign time is a day after the bill's day of today minus 3.
        assertEquals(Figures.day(today.minusDays(2)) + " 15:40", text(detail, R.id.activity_customer_bill_detail_signTimeTv));

        click(detail.findViewById(R.id.activity_customer_bill_detail_checkExpressDetailLayout));
        // The trace screen is checked only as the started intent with its billCode extra; it isn't
        // built.
        Intent trace = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BillTraceActivity.class.getName(), trace.getComponent().getClassName());
        assertEquals("SF310101000001", trace.getStringExtra("billCode"));
    }

    @Test
    public void thePayTimeTypeShowsAndChangesTheServersSetting() throws Exception {
        StubServer server = signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPayTimeTypeActivity.class).putExtra("customer_code", CUSTOMER);
        SetPayTimeTypeActivity payTime = Robolectric.buildActivity(SetPayTimeTypeActivity.class, intent).setup().get();
        View day = payTime.findViewById(R.id.activity_settlement_type_dayLayout);
        View month = payTime.findViewById(R.id.activity_settlement_type_monthLayout);
        // The month option becomes selected once the server's setting has loaded, and day stays
        // unselected.
        waitUntil(month::isSelected);
        assertFalse(day.isSelected());

        click(day);
        // Waiting on the store's first payTimeTypes row proves the server took type 1 before the
        // views are checked.
        waitUntil(() -> Json.num(server.store().table("viewOnly", "payTimeTypes").get(0), "payTimeType") == 1);
        assertTrue(day.isSelected());
        assertFalse(month.isSelected());
    }

    @Test
    public void reconciliationListsTheCustomersAndAScannedCodeOpensItsDetail() throws Exception {
        StubServer server = signIn();
        // A plain FragmentActivity hosts the list fragment; commitNow attaches it synchronously,
        // so getView is non-null on the next line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CustomerReconciliationFragment list = new CustomerReconciliationFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        RecyclerView rows = list.getView().findViewById(R.id.fragment_cus_distributed_MyRecyclerView);
        // The adapter may be set only after the load, so null is checked before the count.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 5);
        assertEquals("共有5个客户", ((TextView) list.getView().findViewById(R.id.fragment_cus_reconciliation_number)).getText().toString());
        assertEquals("静安服饰旗舰店", rowText(rows, 0, R.id.view_customer_reconciliation_name));
        assertEquals("2", rowText(rows, 0, R.id.view_customer_reconciliation_out));
        assertEquals("20.0", rowText(rows, 0, R.id.view_customer_reconciliation_fee));

        click(list.getView().findViewById(R.id.fragment_cus_reconciliation_search));
        CodeReconciliationActivity code = next(CodeReconciliationActivity.class);
        click(code.findViewById(R.id.activity_code_reconciliation_scan));
        // The scan button starts the scanner for a result; the test reads that request instead of
        // running the scanner.
        ShadowActivity.IntentForResult scan = shadowOf(code).getNextStartedActivityForResult();
        assertEquals(ScanCodeActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Delivering RESULT_OK with a scan_result extra fills the code field the way a real scan
        // would.
        shadowOf(code).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("scan_result", "SF310101000001"));
        assertEquals("SF310101000001", text(code, R.id.activity_code_reconciliation_codeEt));

        click(code.findViewById(R.id.activity_code_reconciliation_search));
        ReconciliationDetailActivity detail = next(ReconciliationDetailActivity.class);
        settle(detail);
        // The bill was entered three days back and signed the next day, as the in and receive
        // times show.
        LocalDate sent = server.store().today().minusDays(3);
        assertEquals("SF310101000001", text(detail, R.id.activity_code_reconciliation_detail_code));
        assertEquals("静安服饰旗舰店", text(detail, R.id.activity_code_reconciliation_detail_receiveName));
        assertEquals(Figures.day(sent) + " 09:12:00", text(detail, R.id.activity_code_reconciliation_detail_inTime));
        assertEquals(Figures.day(sent.plusDays(1)) + " 15:40:00", text(detail, R.id.activity_code_reconciliation_detail_receiveTime));
        assertEquals("王伟", text(detail, R.id.activity_code_reconciliation_detail_courierName));
        assertEquals("12.0", text(detail, R.id.activity_code_reconciliation_detail_fee_number));

        // A bill not signed yet is refused with the server's reason, shown as the screen opens.
        ((EditText) code.findViewById(R.id.activity_code_reconciliation_codeEt)).setText("SF310101000002");
        click(code.findViewById(R.id.activity_code_reconciliation_search));
        // The detail screen still opens for the refused code; the server's reason is read back as
        // the last toast.
        settle(next(ReconciliationDetailActivity.class));
        assertEquals("该单号尚未签收，不能对账", lastToast());
    }
}
