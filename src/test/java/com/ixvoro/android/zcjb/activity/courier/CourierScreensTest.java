/*
 * Signs in, opens the courier screens with Robolectric and checks their figures against the
 * StubServer store, summing its courierDaily rows with Figures for the day or month shown. The
 * first test walks from the dispatch list to one courier's dispatch detail and chart, then to that
 * courier's invalid-sign list. The second goes from the list's menu to the courier list, its
 * search and a profile, then to the target sign rate setting. enterSetting completes a round trip
 * to a screen started for a result. The last test sets a German default locale and restores it in
 * finally.
 */
package com.ixvoro.android.zcjb.activity.courier;

import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.click;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.next;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.settle;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.signIn;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.waitUntil;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.rowText;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.sum;
import static com.ixvoro.android.zcjb.activity.operation.OperationScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.ixvoro.android.stubserver.Figures;
import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.courier.courierlist.CourierListActivity;
import com.ixvoro.android.zcjb.activity.courier.detail.courier.CourierDetailActivity;
import com.ixvoro.android.zcjb.activity.courier.detail.dispatch.DispatchDetailActivity;
import com.ixvoro.android.zcjb.activity.operation.invalidsign.detail.InValidSignDetailActivity;
import com.ixvoro.android.zcjb.activity.courier.dispatchlist.DispatchListActivity;
import com.ixvoro.android.zcjb.activity.courier.setting.DataSettingActivity;
import com.ixvoro.android.zcjb.view.courier.setting.DispatchPercentSettingActivity;
import com.ixvoro.android.zcjb.view.ZCJBSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Locale;

/**
 * The couriers' screens: the day's counts per courier, a courier's dispatch detail, the courier list
 * from the cache the employee list fills, a courier's profile, and the target sign rate setting the
 * list opens, which keeps what was saved.
 */
@RunWith(RobolectricTestRunner.class)
public class CourierScreensTest {

    /** Types a value into the setting screen the activity started for a result and hands back what it saves. */
    private static void enterSetting(Activity caller, String value) {
        // Takes the Intent the caller last started for a result, so the caller must have just
        // opened the setting screen.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        // Built from that Intent so the setting screen gets the caller's extras.
        DataSettingActivity setting = Robolectric.buildActivity(DataSettingActivity.class, started.intent).setup().get();
        EditText input = setting.findViewById(R.id.activity_data_setting_etDataNumber);
        input.setText(value);
        // Saving through the menu item sets the setting screen's result code and data.
        shadowOf(setting).clickMenuItem(R.id.menu_save);
        // receiveResult hands that result to the caller's onActivityResult, which is how the
        // caller learns the new value.
        shadowOf(caller).receiveResult(started.intent, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
    }

    @Test
    public void theDispatchListShowsTheDaysCountsAndACouriersMonth() throws Exception {
        StubServer server = signIn();
        // Figures are compared for yesterday, since the list opens on the day before the store's
        // today.
        LocalDate yesterday = server.store().today().minusDays(1);
        DispatchListActivity list = Robolectric.buildActivity(DispatchListActivity.class).setup().get();
        settle(list);
        // The expected text is the summed count followed by 件.
        assertEquals(sum(server, "courierDaily", "validSign", yesterday, yesterday) + "件", text(list, R.id.activity_dispatch_list_tvDelivery_amount));
        assertEquals(sum(server, "courierDaily", "invalidSign", yesterday, yesterday) + "件", text(list, R.id.activity_dispatch_list_tvSign_amount));
        RecyclerView rows = list.findViewById(R.id.activity_dispatch_list_recyclerView);
        // The list shows four rows, one for each courier in the data.
        assertEquals(4, rows.getAdapter().getItemCount());

        // The day before changes every figure.
        LocalDate before = yesterday.minusDays(1);
        // The previous-date button moves the list back one day.
        click(list.findViewById(R.id.activity_dispatch_list_ivDateLastDate));
        settle(list);
        assertEquals(sum(server, "courierDaily", "validSign", before, before) + "件", text(list, R.id.activity_dispatch_list_tvDelivery_amount));
        // The valid signs of courier 310101003 on that day, cast to long so the text has no
        // decimal part.
        String liu = String.valueOf((long) Figures.sum(Figures.rows(server.store(), "courierDaily", before, before, "courier", "310101003"), "validSign"));
        // Row 2 is that courier's row and must show the same figure.
        assertEquals("有效 " + liu, rowText(rows, 2, R.id.view_dispatch_list_item_tvSend));

        click(rows.findViewHolderForAdapterPosition(2).itemView);
        DispatchDetailActivity detail = next(DispatchDetailActivity.class);
        settle(detail);
        // The detail keeps the day chosen on the list, so it shows the same count.
        assertEquals("有效签收件量：" + liu + "件", text(detail, R.id.activity_dispatch_detail_inValidSignNumTV));
        // The month runs from the first of yesterday's month to the day before the next month's
        // first; e.g. yesterday 15 March gives 1 to 31 March.
        LocalDate month = server.store().today().minusDays(1).withDayOfMonth(1);
        String monthSigns = String.valueOf((long) Figures.sum(Figures.rows(server.store(), "courierDaily", month,
                month.plusMonths(1).minusDays(1), "courier", "310101003"), "sign"));
        assertEquals("总签收件量: " + monthSigns + " 件", text(detail, R.id.activity_dispatch_detail_tvDispatchTotal));
        // The daily chart ends on yesterday, with that day's signs.
        IBarDataSet days = ((BarChart) detail.findViewById(R.id.activity_dispatch_detail_barChart)).getBarData().getDataSetByIndex(0);
        // A delta of 0, because the chart and the expected value come from the same sum.
        assertEquals(Figures.sum(Figures.rows(server.store(), "courierDaily", yesterday, yesterday, "courier", "310101003"), "sign"),
                days.getEntryForIndex(days.getEntryCount() - 1).getY(), 0);

        // 无效签收明细 lists this courier's invalid signs of the day shown, not the whole site's.
        click(detail.findViewById(R.id.activity_dispatch_detail_validSignDetailTV));
        InValidSignDetailActivity bills = next(InValidSignDetailActivity.class);
        settle(bills);
        // The date is read back from the screen, so the expected count uses whichever day it
        // shows.
        LocalDate day = LocalDate.parse(text(bills, R.id.activity_in_valid_sign_dateTV));
        assertEquals("(仅限本站点)无效签收数量：" + (long) Figures.sum(Figures.rows(server.store(), "courierDaily", day, day,
                "courier", "310101003"), "invalidSign"), text(bills, R.id.activity_in_valid_sign_numTV));
    }

    @Test
    public void theCourierListComesFromTheServersEmployeesAndTheTargetRateIsKept() throws Exception {
        // Only the session is needed here, not the returned server.
        signIn();
        DispatchListActivity list = Robolectric.buildActivity(DispatchListActivity.class).setup().get();
        settle(list);

        shadowOf(list).clickMenuItem(R.id.menu_courier_list);
        CourierListActivity couriers = next(CourierListActivity.class);
        RecyclerView names = couriers.findViewById(R.id.activity_courier_list_recycler_view);
        // The adapter fills asynchronously, so the count of four is polled.
        waitUntil(() -> names.getAdapter().getItemCount() == 4);
        assertEquals("陈静", rowText(names, 0, R.id.listview_courier_list_item_tvName));

        // the courier found by the search opens his profile
        ((ZCJBSearchView) couriers.findViewById(R.id.activity_courier_list_searchView)).setEditText("陈");
        waitUntil(() -> names.getAdapter().getItemCount() == 1);
        assertEquals("陈静", rowText(names, 0, R.id.listview_courier_list_item_tvName));
        click(names.findViewHolderForAdapterPosition(0).itemView);
        CourierDetailActivity profile = next(CourierDetailActivity.class);
        settle(profile);
        assertEquals("13900000014", text(profile, R.id.activity_courier_detail_tvPhone));
        click(profile.findViewById(R.id.activity_courier_detail_llComment));
        // The comment row's click has started the setting screen for a result, which enterSetting
        // then takes.
        enterSetting(profile, "曹家渡片区负责人");
        assertEquals("曹家渡片区负责人", text(profile, R.id.activity_courier_detail_tvComment));

        // 达标签收率设置 opens the target setting; a target of 96% is what it shows when opened again.
        click(list.findViewById(R.id.activity_dispatch_list_llDispatchSetting));
        DispatchPercentSettingActivity setting = next(DispatchPercentSettingActivity.class);
        // The button starts DataSettingActivity for a result from this setting screen.
        click(setting.findViewById(R.id.activity_dispatch_percent_setting_btnSetDispatchPercent));
        enterSetting(setting, "96");
        // Opening the setting again from the list must show the saved 96, so the value outlives
        // the first setting screen.
        click(list.findViewById(R.id.activity_dispatch_list_llDispatchSetting));
        View circle = next(DispatchPercentSettingActivity.class).findViewById(R.id.activity_dispatch_percent_setting_circleProgressView);
        // The looper is idled before the private displayText field is read by reflection, so
        // pending main-thread work has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("96", ReflectionHelpers.getField(circle, "displayText"));
    }

    @Test
    public void aTargetRateWithDecimalsShowsOnAPhoneWithADecimalComma() {
        Locale before = Locale.getDefault();
        // GERMANY writes decimals with a comma, yet the expected text keeps the point: 96.5, not
        // 96,5.
        Locale.setDefault(Locale.GERMANY);
        try {
            // The target is passed as a double extra under the key default.
            DispatchPercentSettingActivity setting = Robolectric.buildActivity(DispatchPercentSettingActivity.class,
                    new Intent().putExtra("default", 96.5)).setup().get();
            View circle = setting.findViewById(R.id.activity_dispatch_percent_setting_circleProgressView);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals("96.5", ReflectionHelpers.getField(circle, "displayText"));
        } finally {
            // Restored in finally, so later tests keep the original locale even when the assertion
            // fails.
            Locale.setDefault(before);
        }
    }
}
