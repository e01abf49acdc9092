/*
 * Checks three home-page quality screens against the server's seed day: dispatches without a real
 * name, the stop-send intercept screen with its two counted tabs and day switch, and the wait-take
 * screen. Each test signs in, opens its screen with BusinessScreens.open and settles it. Each then
 * polls with waitUntil, because lists and tab titles can still fill after the waiting view is
 * gone. One test switches days quickly to check that an answer for a day already left behind does
 * not land in the list of the day now shown.
 */
package com.ixvoro.android.zcjb.activity.noRealName;

import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.click;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.open;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.settle;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.signIn;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.text;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.waitUntil;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.stopSendIntercept.StopSendInterceptActivity;
import com.ixvoro.android.zcjb.activity.waitTake.WaitTakeExpressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The three quality tiles of the home page that list parcels of the stand-in's day. */
@RunWith(RobolectricTestRunner.class)
public class WaybillQualityScreensTest {

    @Test
    public void todaysDispatchesWithoutRealNameAreListed() throws Exception {
        signIn("zhangsan");
        NoRealNameActivity screen = open(NoRealNameActivity.class);
        settle(screen);
        RecyclerView list = screen.findViewById(R.id.brvList);
        // The count is polled rather than asserted once, since the adapter may be filled after
        // settle returns.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void stopSendTabsCountTheInterceptedAndTheOthers() throws Exception {
        signIn("zhangsan");
        StopSendInterceptActivity screen = open(StopSendInterceptActivity.class);
        settle(screen);
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        // Each tab title carries its count in parentheses. contentEquals compares the CharSequence
        // titles directly.
        waitUntil(() -> "停发未拦截(3)".contentEquals(tabs.getTabAt(0).getText())
                && "停发拦截成功(2)".contentEquals(tabs.getTabAt(1).getText()));
        // the day before: its own bills and counts
        click(screen.findViewById(R.id.prevDayButton));
        RecyclerView list = screen.findViewById(R.id.brvList);
        // The condition checks that the bill-code view exists before calling text on it. While the
        // list is changing, the row at index 0 may not yet have that view.
        waitUntil(() -> "停发未拦截(1)".contentEquals(tabs.getTabAt(0).getText())
                && "停发拦截成功(1)".contentEquals(tabs.getTabAt(1).getText()) && list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.tvStopSendInterceptBillCode) != null
                && "773100012351".equals(text(list.getChildAt(0), R.id.tvStopSendInterceptBillCode)));
    }

    @Test
    public void aDayLeftBeforeItsListArrivedDoesNotMixItsRowsIntoTheNextDay() throws Exception {
        signIn("zhangsan");
        StopSendInterceptActivity screen = open(StopSendInterceptActivity.class);
        settle(screen);
        RecyclerView list = screen.findViewById(R.id.brvList);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // the day before, and back to today before the day before's list is shown
        screen.findViewById(R.id.prevDayButton).performClick();
        // The real sleeps let both answers arrive before settle runs the looper, so the older
        // answer can come in after the newer one.
        Thread.sleep(1000);
        screen.findViewById(R.id.nextDayButton).performClick();
        settle(screen);
        Thread.sleep(1000);
        settle(screen);
        // Three rows, with today's first bill at the top, show that the previous day's answer was
        // dropped and not merged into today's list.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("773100012347", text(list.getChildAt(0), R.id.tvStopSendInterceptBillCode));
    }

    @Test
    public void waitTakeShowsTodaysTotalAndACustomerRowEach() throws Exception {
        signIn("zhangsan");
        WaitTakeExpressActivity screen = open(WaitTakeExpressActivity.class);
        settle(screen);
        RecyclerView list = screen.findViewById(R.id.brvList);
        // The condition needs five rows and a count label starting with its prefix. The number
        // after the prefix is not checked.
        waitUntil(() -> list.getAdapter().getItemCount() == 5
                && text(screen, R.id.tvWaitTakeExpressCount).startsWith("客户出件总量："));
    }
}
