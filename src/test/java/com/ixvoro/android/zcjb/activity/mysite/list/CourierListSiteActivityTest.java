/*
 * Walks from site management to the salesman list and checks its four rows. It then checks that
 * the search box filters the rows by phone number and brings all of them back when cleared.
 * Finally it opens the first salesman's wallet and confirms the unbinding dialog. The last
 * assertion reads the server store, so it proves the unbinding request changed the stored status
 * and not only the screen.
 */
package com.ixvoro.android.zcjb.activity.mysite.list;

import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.click;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.next;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.settle;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.stubserver.Json;
import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.mysite.SiteManagementActivity;
import com.ixvoro.android.zcjb.activity.mysite.result.UntiedResultActivity;
import com.ixvoro.android.zcjb.activity.mysite.wallet.WalletInfoActivity;
import com.ixvoro.android.zcjb.view.ZCJBSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CourierListSiteActivityTest {

    /**
     * A RecyclerView that was never measured or laid out has no view holders, so
     * findViewHolderForAdapterPosition would return null. The list is laid out at 1080x1920 first,
     * which is enough room for the rows read here.
     */
    private static String nameAt(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.listview_courier_list_item_tvName)).getText().toString();
    }

    @Test
    public void listsTheSalesmenFiltersThemAndConfirmsAnUnbinding() throws Exception {
        StubServer server = signIn("zhangsan");
        SiteManagementActivity management = Robolectric.buildActivity(SiteManagementActivity.class).setup().get();
        click(management.findViewById(R.id.activity_site_walletLayout));
        CourierListSiteActivity couriers = next(CourierListSiteActivity.class);
        settle(couriers);
        RecyclerView list = couriers.findViewById(R.id.activity_courier_list_recycler_view);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("王伟", nameAt(list, 0));

        // The search matches names and phone numbers of the loaded list.
        ZCJBSearchView search = couriers.findViewById(R.id.activity_courier_list_searchView);
        search.setEditText("13900000012");
        // Idling the main looper lets any filtering queued by setEditText run before the adapter
        // count is read. Without it the count could still be 4.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("李娜", nameAt(list, 0));
        // An empty query must restore every loaded row, not just the last match.
        search.setEditText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, list.getAdapter().getItemCount());

        click(list.findViewHolderForAdapterPosition(0).itemView);
        WalletInfoActivity wallet = next(WalletInfoActivity.class);
        settle(wallet);
        assertEquals("860.5", ((TextView) wallet.findViewById(R.id.activity_site_walt_money)).getText().toString());

        // The unbind button opens an AlertDialog. Pressing its positive button sends the unbinding
        // request, and settle then waits for that answer.
        click(wallet.findViewById(R.id.activity_site_walt_untied_btn));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(wallet);
        // The result screen must be the next started activity, otherwise next fails the test.
        next(UntiedResultActivity.class);
        // A status of 1 on the first salesMen row of the mySiteWallet table shows the server
        // recorded the unbinding.
        assertEquals(1, Json.lng(server.store().table("mySiteWallet", "salesMen").get(0), "status"));
    }
}
