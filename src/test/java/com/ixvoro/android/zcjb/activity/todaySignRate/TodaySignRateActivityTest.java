/*
 * Opens the today sign-rate screen as a signed-in user, waits for its rate list, then edits a sign
 * target in the screen's dialog. The new value is submitted, checked in the server store and
 * checked again when the dialog is reopened. currentPage finds the visible page fragment, and
 * openTargets opens the target dialog and returns its view once the fragment manager has created
 * it.
 */
package com.ixvoro.android.zcjb.activity.todaySignRate;

import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.click;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.lastToast;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.open;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.settle;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.signIn;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.text;
import static com.ixvoro.android.zcjb.activity.customer.BusinessScreens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.stubserver.Json;
import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TodaySignRateActivityTest {

    @Test
    public void showsEachCouriersRatesAndANewTargetShowsWhenTheDialogOpensAgain() throws Exception {
        StubServer server = signIn("zhangsan");
        TodaySignRateActivity screen = open(TodaySignRateActivity.class);
        settle(screen);
        // The page fragment has to be found first because the list and the rate text belong to its
        // view, not to the activity.
        Fragment page = currentPage(screen);
        RecyclerView rates = page.getView().findViewById(R.id.brvList);
        // the 全部 page: a title, the site, a title, the four couriers
        waitUntil(() -> rates.getAdapter() != null && rates.getAdapter().getItemCount() == 7);

        // The dialog opens showing the current target, formatted with one decimal.
        View target = openTargets(screen, page);
        assertEquals("60.0", ((EditText) target.findViewById(R.id.et1400)).getText().toString());
        // the field takes no typing after a decimal digit, so the old target is cleared first
        ((EditText) target.findViewById(R.id.et1400)).setText("");
        ((EditText) target.findViewById(R.id.et1400)).setText("70");
        // Submitting is asynchronous; the toast marks the server's answer.
        click(target.findViewById(R.id.btnConfirm));
        waitUntil(() -> "提交成功".equals(lastToast()));
        // The store keeps the target in the waybills section under signTargets.fourteenSignTarget;
        // a delta of 0 demands exactly 70.0.
        assertEquals(70.0, Json.num(Json.child(server.store().section("waybills"), "signTargets"), "fourteenSignTarget"), 0);

        // Reopening shows 70.0, not the 60.0 seen first, so the dialog reads the updated target.
        View again = openTargets(screen, page);
        assertEquals("70.0", ((EditText) again.findViewById(R.id.et1400)).getText().toString());
    }

    /**
     * Clicks the page's rate text, then waits until the fragment tagged "dialog" exists and has
     * created its view, because the dialog commit is asynchronous and getView is null until then.
     */
    private static View openTargets(TodaySignRateActivity screen, Fragment page) throws Exception {
        click(page.getView().findViewById(R.id.rateText));
        settle(screen);
        waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("dialog") != null
                && screen.getSupportFragmentManager().findFragmentByTag("dialog").getView() != null);
        return screen.getSupportFragmentManager().findFragmentByTag("dialog").getView();
    }

    private static Fragment currentPage(TodaySignRateActivity screen) throws Exception {
        // Fragments are added asynchronously, so the list is awaited before it is scanned.
        waitUntil(() -> !screen.getSupportFragmentManager().getFragments().isEmpty());
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Only a sign-rate fragment with a created view qualifies; the first such one is
            // returned.
            if (f instanceof TodaySignRateFragment && f.getView() != null) {
                return f;
            }
        }
        // Fails the test outright when no page has a view.
        throw new AssertionError("no sign-rate page");
    }
}
