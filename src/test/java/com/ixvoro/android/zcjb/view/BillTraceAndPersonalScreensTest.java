/*
 * Checks the bill lookup, real-name lookup, personal details and balance alarm screens against the
 * data the StubServer holds after signIn. Expected texts are read from the store's tables, so the
 * tests follow its data rather than fixed values. Screens are reached by clicking through from the
 * previous one and taking the next started activity. settle runs after each navigation or search,
 * before any text is read.
 */
package com.ixvoro.android.zcjb.view;

import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.lastToast;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.click;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.next;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.rowText;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.settle;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.signIn;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvoro.android.stubserver.Json;
import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.view.billtrace.BillTraceActivity;
import com.ixvoro.android.zcjb.view.billtrace.BillTraceMainActivity;
import com.ixvoro.android.zcjb.view.billtrace.realname.RealNameSearchActivity;
import com.ixvoro.android.zcjb.view.my.alarm.BalanceAlarmActivity;
import com.ixvoro.android.zcjb.view.my.personal.PersonalActivity;
import com.ixvoro.android.zcjb.view.setinput.SetInputActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * 快件查询: a typed bill code shows the bill's information and route, another code in the search box
 * another bill, an unknown code the server's message; the real-name search shows the sender's record.
 * 个人详情 shows the signed-in site; 余额预警提醒 keeps the switch and the amount typed on its input screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BillTraceAndPersonalScreensTest {

    /**
     * Types the code into each EditText directly inside the search view and fires the IME search
     * action on it, the same path as pressing search on the keyboard.
     */
    private static void searchAgain(BillTraceActivity trace, String code) throws Exception {
        ViewGroup box = trace.findViewById(R.id.activity_bill_trace_searchView);
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof EditText) {
                ((EditText) box.getChildAt(i)).setText(code);
                ((EditText) box.getChildAt(i)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            }
        }
        settle(trace);
    }

    /**
     * Freight and weight are shown with their labels in front; the route list must have one row
     * per track step, and only the first row's text is compared.
     */
    private static void assertBill(BillTraceActivity trace, JsonObject bill) {
        JsonObject info = bill.getAsJsonObject("billInfo");
        assertEquals(Json.str(info, "sender"), text(trace, R.id.fragment_billinfo_tvSendMan));
        assertEquals(Json.str(info, "consignee"), text(trace, R.id.fragment_billinfo_tvReceiveMan));
        assertEquals("运费：" + Json.str(info, "freight"), text(trace, R.id.fragment_billinfo_tvFreight));
        assertEquals("重量：" + Json.str(info, "weight"), text(trace, R.id.fragment_billinfo_tvWeight));
        JsonObject track = bill.getAsJsonObject("billTrack");
        assertEquals(Json.str(track, "status"), text(trace, R.id.fragment_bill_track_tvStatus));
        RecyclerView route = trace.findViewById(R.id.fragment_bill_track_rvBillTrace);
        List<JsonObject> steps = Json.objects(track, "billTrackListitem");
        assertEquals(steps.size(), route.getAdapter().getItemCount());
        assertEquals(Json.str(steps.get(0), "detailInfo"), rowText(route, 0, R.id.listitem_billtrace_tvContent));
    }

    @Test
    public void aTypedBillCodeShowsTheBillAndItsRouteAndTheRealNameRecord() throws Exception {
        // signIn returns the shared server, whose viewOnly tables supply the bill codes and the
        // expected texts.
        StubServer server = signIn();
        List<JsonObject> bills = server.store().table("viewOnly", "bills");
        BillTraceMainActivity main = Robolectric.buildActivity(BillTraceMainActivity.class).setup().get();
        EditText code = main.findViewById(R.id.activity_bill_trace_main_etBillNumber);
        code.setText(Json.str(bills.get(0), "billCode"));
        click(main.findViewById(R.id.activity_bill_trace_main_btnSearch));
        // The search button starts the trace screen, and next picks up that started activity.
        BillTraceActivity trace = next(BillTraceActivity.class);
        settle(trace);
        assertBill(trace, bills.get(0));

        // A second code typed into the trace screen's own search box replaces the first bill's
        // fields.
        searchAgain(trace, Json.str(bills.get(1), "billCode"));
        assertBill(trace, bills.get(1));

        // A code the server does not know: its message, and the fields are cleared.
        searchAgain(trace, "SF999999999999");
        // The unknown code leaves the server's message as the latest toast, an empty sender and a
        // freight shown as 0.
        assertEquals("未查到该运单", lastToast());
        assertEquals("", text(trace, R.id.fragment_billinfo_tvSendMan));
        assertEquals("运费：0", text(trace, R.id.fragment_billinfo_tvFreight));

        JsonObject record = server.store().table("viewOnly", "realNameRecords").get(0);
        // The code field on the main screen is reused, and the other search button leads to the
        // real-name lookup instead.
        code.setText(Json.str(record, "billcode"));
        click(main.findViewById(R.id.activity_bill_trace_main_true_btnSearch));
        RealNameSearchActivity realName = next(RealNameSearchActivity.class);
        settle(realName);
        assertEquals(Json.str(record, "sendman"), text(realName, R.id.activity_true_name_send_name));
        // The card type is a fixed label, and only the first ten characters of the send date, the
        // year-month-day part, are compared.
        assertEquals("身份证", text(realName, R.id.activity_true_name_card_type));
        assertEquals(Json.str(record, "cardid"), text(realName, R.id.activity_true_name_card_number));
        assertEquals(Json.str(record, "senddate").substring(0, 10), text(realName, R.id.activity_true_name_send_time));
    }

    @Test
    public void thePersonalScreenShowsTheSignedInSite() throws Exception {
        StubServer server = signIn();
        JsonObject site = server.store().site();
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        settle(personal);
        assertEquals(Json.str(site, "siteName"), text(personal, R.id.activity_personal_siteNameTV));
        assertEquals(Json.str(site, "siteCode"), text(personal, R.id.activity_personal_siteNumTV));
        assertEquals(Json.str(site, "superiorSiteName"), text(personal, R.id.activity_personal_siteBelongTV));
        assertEquals(Json.str(site, "principal"), text(personal, R.id.activity_personal_siteResponsiblePersonTV));
        // The site type label is a fixed text for the signed-in site, not a value read from the
        // store.
        assertEquals("一级网点", text(personal, R.id.activity_personal_siteTypeTV));
    }

    @Test
    public void theBalanceAlarmKeepsItsSwitchAndTheAmountTypedOnItsInputScreen() throws Exception {
        signIn();
        ActivityController<BalanceAlarmActivity> controller = Robolectric.buildActivity(BalanceAlarmActivity.class).setup();
        BalanceAlarmActivity alarm = controller.get();
        // Tapping the switch turns the alarm on both in the preferences and in the button's
        // selected state.
        click(alarm.findViewById(R.id.activity_balance_alarm_switchBtn));
        assertTrue(AppPrefs.getInstance().getAlertBalance().isOpen);
        assertTrue(alarm.findViewById(R.id.activity_balance_alarm_switchBtn).isSelected());

        click(alarm.findViewById(R.id.activity_balance_alarm_setLayout));
        SetInputActivity input = next(SetInputActivity.class);
        EditText amount = input.findViewById(R.id.activity_set_editText);
        // The input screen opens with the stored balance as its text, which is the double
        // concatenated to an empty string.
        assertEquals(AppPrefs.getInstance().getAlertBalance().balance + "", amount.getText().toString());
        amount.setText("3000");
        // Saving through the menu stores 3000 and finishes the input screen.
        shadowOf(input).clickMenuItem(R.id.menu_save);
        assertTrue(input.isFinishing());
        assertEquals(3000, AppPrefs.getInstance().getAlertBalance().balance, 0);

        // After the alarm screen is stopped and restarted, it is expected to show the values kept
        // in the preferences; the amount reads 3000.0 because it is held as a double.
        controller.pause().stop().restart().resume();
        assertEquals("3000.0", text(alarm, R.id.activity_balance_alarm_balanceTv));
        assertTrue(alarm.findViewById(R.id.activity_balance_alarm_switchBtn).isSelected());
    }

    @Test
    public void aLonePointAsTheAlarmAmountIsRefusedAndTheInputScreenStays() throws Exception {
        signIn();
        BalanceAlarmActivity alarm = Robolectric.buildActivity(BalanceAlarmActivity.class).setup().get();
        click(alarm.findViewById(R.id.activity_balance_alarm_switchBtn));
        click(alarm.findViewById(R.id.activity_balance_alarm_setLayout));
        SetInputActivity input = next(SetInputActivity.class);
        double before = AppPrefs.getInstance().getAlertBalance().balance;
        ((EditText) input.findViewById(R.id.activity_set_editText)).setText(".");
        shadowOf(input).clickMenuItem(R.id.menu_save);
        assertEquals("请输入余额", lastToast());
        assertFalse(input.isFinishing());
        assertEquals(before, AppPrefs.getInstance().getAlertBalance().balance, 0);
    }
}
